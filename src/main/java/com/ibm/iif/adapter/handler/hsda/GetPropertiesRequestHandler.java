/*
 * Handles a GetProperties request. The request's items and property names are copied into a
 * GetPropertiesInBO, and the items are split in two: model instances go to InstanceBrowser and
 * measurement items go to ItemBrowser. An item is a measurement item when it is addressed by model
 * path, or when its name carries a property part after the instance's {HEX} resource id (for
 * example {000003E8-00000001-00000001-00000003}:MeasurementValue.value); any other item is a model
 * instance, addressed by its resource id as browse reports it. ItemBrowser reads the instance id
 * from the item name, so a model path item is named by the {HEX} resource id of its model mapping
 * for that call, and its own name is put back on its property list. The response lists the model
 * instances' property lists first, then the measurement items'.
 */
package com.ibm.iif.adapter.handler.hsda;

import com.ibm.exception.NoRecordException;
import com.ibm.iif.adapter.data.GetPropertiesInBO;
import com.ibm.iif.adapter.data.GetPropertiesOutBO;
import com.ibm.iif.adapter.exception.BrowseResponseException;
import com.ibm.iif.adapter.exception.CreateException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.hsda.binding.GetProperties;
import com.ibm.iif.adapter.hsda.binding.GetPropertiesResponse;
import com.ibm.iif.adapter.hsda.binding.ItemIdentifier;
import com.ibm.iif.adapter.hsda.binding.ItemProperty;
import com.ibm.iif.adapter.hsda.binding.PropertyReplyList;
import com.ibm.iif.adapter.serveradapter.InstanceBrowser;
import com.ibm.iif.adapter.serveradapter.ItemBrowser;
import com.ibm.iif.adapter.serveradapter.ModelMappingCacheFactory;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ResourceIDFormatter;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.datatype.DatatypeConfigurationException;

/**
 * Handles GetProperties request
 *
 */
public class GetPropertiesRequestHandler extends HSDARequestHandler {

	private GetPropertiesInBO getPropertiesInput = null;
	private GetPropertiesInBO instanceInput = null;
	private GetPropertiesInBO itemInput = null;
	private GetPropertiesOutBO getPropertiesOutput = null;

	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		GetProperties getPropertiesRequest = (GetProperties)rootRequestObject;
		getRequestDetails(getPropertiesRequest);
		this.getPropertiesOutput = new GetPropertiesOutBO();
		if (this.instanceInput.getItems().size() > 0) {
			this.getPropertiesOutput.getElementsList().addAll(
					new InstanceBrowser().getProperties(this.instanceInput).getElementsList());
		}
		if (this.itemInput.getItems().size() > 0) {
			List<String> itemNames = new ArrayList<String>();
			for (GetPropertiesInBO.GetPropertiesItem item : this.itemInput.getItems()) {
				itemNames.add(item.getItemName());
				if (isModelPath(item)) {
					item.setItemName(getResourceID(item.getItemName()));
				}
			}
			List<GetPropertiesOutBO.GetPropertiesOutElement> elements = new ItemBrowser().getProperties(this.itemInput).getElementsList();
			for (int i = 0; i < elements.size(); i++) {
				elements.get(i).setItemName(itemNames.get(i));
			}
			this.getPropertiesOutput.getElementsList().addAll(elements);
		}
		return new GetPropertiesResponseCreator().createGetPropertiesResponse();
	}

	private void getRequestDetails(GetProperties getPropertiesRequest) throws BrowseResponseException {
		this.requestIn = createInput(getPropertiesRequest);
		this.getPropertiesInput = (GetPropertiesInBO)this.requestIn;
		this.getPropertiesInput.setClientRequestHandle(getPropertiesRequest.getClientRequestHandle());
		try {
			this.getPropertiesInput.setRequestReceiveTime(new XMLGregorianCalendarGenerator().getCurrentTime());
		} catch (DatatypeConfigurationException e) {
			throw new BrowseResponseException(e);
		}
		this.instanceInput = createInput(getPropertiesRequest);
		this.itemInput = createInput(getPropertiesRequest);
		GetPropertiesInBO.GetPropertiesItem getPropertiesItem = null;
		for (ItemIdentifier itemIdentifier : getPropertiesRequest.getItemIDs()) {
			getPropertiesItem = this.getPropertiesInput.new GetPropertiesItem();
			getPropertiesItem.setItemPath(itemIdentifier.getItemPath());
			getPropertiesItem.setItemName(itemIdentifier.getItemName());
			this.getPropertiesInput.getItems().add(getPropertiesItem);
			if (isMeasurementItem(getPropertiesItem)) {
				this.itemInput.getItems().add(getPropertiesItem);
			} else {
				this.instanceInput.getItems().add(getPropertiesItem);
			}
		}
	}

	/**
	 * @return a business object with the adapter id and the requested properties, and no items yet
	 */
	private GetPropertiesInBO createInput(GetProperties getPropertiesRequest) {
		GetPropertiesInBO input = new GetPropertiesInBO();
		input.setAdapterId(this.adapterId);
		input.setReturnAllProperties(getPropertiesRequest.isReturnAllProperties());
		input.getProperties().addAll(getPropertiesRequest.getPropertyNames());
		return input;
	}

	private boolean isModelPath(GetPropertiesInBO.GetPropertiesItem item) {
		return new PropertyLoader().getString("serveradapter.itempath.itempath").equalsIgnoreCase(item.getItemPath());
	}

	/**
	 * @return the {HEX} resource id that the adapter's model mapping gives the model path; a path
	 *         without a mapping throws
	 */
	private String getResourceID(String modelPath) throws BrowseResponseException {
		try {
			return ResourceIDFormatter.convertLONGToHEX(ModelMappingCacheFactory.getModelMappingCacheFactory().createModelMappingCache()
					.getModelMappingVO_Path(this.adapterId, modelPath).getResourceID());
		} catch (CreateException | RemoteException | NoRecordException | NamingException e) {
			throw new BrowseResponseException(e);
		}
	}

	private boolean isMeasurementItem(GetPropertiesInBO.GetPropertiesItem item) {
		if (isModelPath(item)) {
			return true;
		}
		String itemName = item.getItemName();
		int end = itemName == null ? -1 : itemName.indexOf('}');
		return end != -1 && itemName.indexOf('{') != -1 && end < itemName.length() - 1;
	}

	private class GetPropertiesResponseCreator extends ResponseCreator {

		private GetPropertiesResponseCreator() {
			super();
		}

		private GetPropertiesResponse createGetPropertiesResponse() throws BrowseResponseException {
			GetPropertiesResponse getPropertiesResponse = new GetPropertiesResponse();
			try {
				getPropertiesResponse.setGetPropertiesResult(createReplyBase());
			} catch (DatatypeConfigurationException e) {
				throw new BrowseResponseException(e);
			}
			PropertyReplyList propertyReplyList = null;
			List<ItemProperty> properties = null;
			ItemProperty property = null;
			for (GetPropertiesOutBO.GetPropertiesOutElement element : getPropertiesOutput.getElementsList()) {
				propertyReplyList = new PropertyReplyList();
				propertyReplyList.setItemPath(element.getItemPath());
				propertyReplyList.setItemName(element.getItemName());
				properties = propertyReplyList.getProperties();
				for (GetPropertiesOutBO.Property elementProperty : element.getProperties()) {
					property = new ItemProperty();
					property.setName(elementProperty.getName());
					property.setDescription(elementProperty.getDescription());
					property.setValue(elementProperty.getValue());
					properties.add(property);
				}
				getPropertiesResponse.getPropertyLists().add(propertyReplyList);
			}
			return getPropertiesResponse;
		}
	}
}
