/*
 * Answers get-properties requests for measurement items by producing, for each requested item, one
 * output element carrying every requested property. getProperties loads the adapter's model
 * instance list into a field first, because the pathname property resolves the item against that
 * list. The other properties are fixed values, descriptions from ItemProperty, or ids the element
 * derives itself. The request and output are also kept in fields and replaced on each call.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.frameworks.industrial.maa.vo.ModelInstanceListVO;
import com.ibm.frameworks.industrial.maa.vo.ModelInstanceVO;
import com.ibm.iif.adapter.data.GetPropertiesInBO;
import com.ibm.iif.adapter.data.GetPropertiesOutBO;
import com.ibm.iif.adapter.data.ItemProperty;
import com.ibm.iif.adapter.exception.BrowseResponseException;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.hsda.binding.QualityBits;
import com.ibm.iif.adapter.utility.DateToStringConvertor;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * ItemBrowser class implements the logic for browsing property inputs 
 */
public class ItemBrowser {
	private static final Logger m_log = Logger.getLogger(ItemBrowser.class.getName());
	private GetPropertiesOutBO getPropertiesOutput = null;
	private GetPropertiesInBO getPropertiesInput = null;
	private ModelInstanceListVO modelInstanceListObj=null;

	/**
	 * method to browse the getProperties from input to output 
	 * @param getPropertiesInput GetPropertiesInBO
	 * @return GetPropertiesOutBO
	 * @throws BrowseResponseException
	 */
	public GetPropertiesOutBO getProperties(GetPropertiesInBO getPropertiesInput) throws BrowseResponseException {
		// The input is stored first so createGetPropertiesOutput and the element builder can read
		// its items and property names.
		this.getPropertiesInput = getPropertiesInput;
		try {
			modelInstanceListObj = new ModelMappingServiceFacade().getModelInstanceListVO(getPropertiesInput.getAdapterId());
		} catch (ModelMappingException e) {
			m_log.severe("Model mapping exception while getting the model instance list");
			throw new BrowseResponseException(e);
		}
		createGetPropertiesOutput();
		return getPropertiesOutput;
	}

	/**
	 * method to create GetPropertiesOutput from the GetPropertiesInput
	 * @throws BrowseResponseException
	 */
	private void createGetPropertiesOutput() throws BrowseResponseException {
		getPropertiesOutput = new GetPropertiesOutBO();
		List<GetPropertiesOutBO.GetPropertiesOutElement> elementList = getPropertiesOutput.getElementsList();
		List<GetPropertiesInBO.GetPropertiesItem> items = getPropertiesInput.getItems();
		// Elements are added in input order, one per item; an item unknown to the model is not
		// skipped but fails the whole request when its pathname is requested.
		for (GetPropertiesInBO.GetPropertiesItem item : items) {
			elementList.add(addPropertyOutElement(item));
		}
	}

	/**
	 * method to add each element of the property inputs to a property output
	 * @param item input GetPropertiesItem
	 * @return GetPropertiesOutBO.GetPropertiesOutElement
	 * @throws BrowseResponseException
	 */
	private GetPropertiesOutBO.GetPropertiesOutElement addPropertyOutElement(GetPropertiesInBO.GetPropertiesItem item) throws BrowseResponseException {
		GetPropertiesOutBO.GetPropertiesOutElement element = getPropertiesOutput.new GetPropertiesOutElement();
		element.setItemPath(item.getItemPath());
		element.setItemName(item.getItemName());
		PropertyLoader props = new PropertyLoader();
		// Each requested name is tested against every kind in turn, not as an else chain, so a
		// name that matches several tests gets one property per match.
		for (String propertyName : getPropertiesInput.getProperties()) {
			if (ItemProperty.isPathname(propertyName)) {
				element.addProperty(propertyName, ItemProperty.getPathname_desc(), getPathname(element));
			}
			// The resource id property is matched case-insensitively against the configured name,
			// while the other kinds use the ItemProperty tests.
			if (propertyName.equalsIgnoreCase(props.getString("property.resourceid.name"))) {
				element.addProperty(propertyName, props.getString("property.resourceid.desc"), element.getInstanceID());
			}
			if (ItemProperty.isPropertyid(propertyName)) {
				element.addProperty(propertyName, ItemProperty.getPropertyid_desc(), element.getPropertyID());
			}
			if (ItemProperty.isAccessrights(propertyName)) {
				element.addProperty(propertyName, ItemProperty.getAccessrights_desc(), ItemProperty.getAccessrights_value());
			}
			if (ItemProperty.isDatatype(propertyName)) {
				// Data type, quality, scan rate and value are constants here: String, GOOD, 0 and
				// 0, independent of the item.
				element.addProperty(propertyName, ItemProperty.getDatatype_desc(), "String");
			}
			if (ItemProperty.isQuality(propertyName)) {
				element.addProperty(propertyName, ItemProperty.getQuality_desc(), QualityBits.GOOD.toString());
			}
			if (ItemProperty.isScanrate(propertyName)) {
				element.addProperty(propertyName, ItemProperty.getScanrate_desc(), "0");
			}
			if (ItemProperty.isTimestamp(propertyName)) {
				// The timestamp is the current time when the response is built; a calendar
				// configuration failure is wrapped in BrowseResponseException.
				try {
					element.addProperty(propertyName, ItemProperty.getTimestamp_desc(),
							new DateToStringConvertor().convert(new XMLGregorianCalendarGenerator().getCurrentTime()));
				} catch (DatatypeConfigurationException e) {
					throw new BrowseResponseException(e);
				}
			}
			if (ItemProperty.isValue(propertyName)) {
				element.addProperty(propertyName, ItemProperty.getValue_desc(), "0");
			}
		}
		return element;
	}

	/**
	 * Resolves the element's instance id against the loaded list and appends the measurement value
	 * suffix, e.g. pathname Plant/Line1 gives Plant/Line1:MeasurementValue.value; an unknown id
	 * throws.
	 */
	private String getPathname(GetPropertiesOutBO.GetPropertiesOutElement element) throws BrowseResponseException {
		String instanceID = element.getInstanceID();
		ModelInstanceVO instance = new ModelMappingServiceFacade().getModelInstance(modelInstanceListObj, instanceID);
		if (null==instance) {
			throw new BrowseResponseException("Unknow Path " + instanceID);
		}
		return instance.getPathName() + ":MeasurementValue.value";
	}


}
