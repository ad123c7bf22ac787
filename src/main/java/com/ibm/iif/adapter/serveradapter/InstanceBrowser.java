/*
 * Answers browse and get-properties requests against the model instance tree stored for an
 * adapter. Both public entry points first load the adapter's instance list through
 * ModelMappingServiceFacade. They keep it, together with the request, in fields that the private
 * builders read, so each call overwrites the state left by the previous one. Browse lists the
 * children of one item and describes each as an element with optional properties; get-properties
 * looks up each named item and attaches the requested properties. Property names and descriptions
 * come from PropertyLoader keys formed from a property key plus .name or .desc.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.frameworks.industrial.maa.vo.ModelInstanceListVO;
import com.ibm.frameworks.industrial.maa.vo.ModelInstanceVO;
import com.ibm.iif.adapter.data.BrowseInBO;
import com.ibm.iif.adapter.data.BrowseOutBO;
import com.ibm.iif.adapter.data.GetPropertiesInBO;
import com.ibm.iif.adapter.data.GetPropertiesOutBO;
import com.ibm.iif.adapter.exception.BrowseResponseException;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.utility.PropertyLoader;

import java.util.List;
import java.util.logging.Logger;

public class InstanceBrowser {
	private static final Logger m_log = Logger.getLogger(InstanceBrowser.class.getName());
	/**
	 * Instance list for the current request's adapter, replaced at the start of every browse or
	 * getProperties call.
	 */
	private ModelInstanceListVO modelInstanceListObj=null; 
	private BrowseInBO browseInput = null;
	private BrowseOutBO browseOutput = null;
	private GetPropertiesInBO getPropertiesInput = null;
	private GetPropertiesOutBO getPropertiesOutput = null;

	public InstanceBrowser() {
	}

	public BrowseOutBO browse(BrowseInBO browseInput)
			throws BrowseResponseException {
		try {
			// The input is stored before loading so createBrowseOut and the property helpers can
			// read the requested item name and property set.
			this.browseInput = browseInput;
			ModelMappingServiceFacade modelMappingServiceFacade = new ModelMappingServiceFacade();
			modelInstanceListObj = modelMappingServiceFacade.getModelInstanceListVO(browseInput.getAdapterId());
			createBrowseOut();
		} catch (ModelMappingException e) {
			m_log.severe("Model mapping exception while getting the model instance list");
			// Mapping failures are logged and rethrown as BrowseResponseException with the
			// original as cause.
			throw new BrowseResponseException(e);
		}
		return browseOutput;
	}

	private void createBrowseOut() throws BrowseResponseException {
		List<ModelInstanceVO> modelInstancesList = null;
		// A null instance list from the facade is reported as a BrowseResponseException with no
		// cause; a non-null list always yields a fresh output with one element per child returned
		// for the requested item name.
		if(null!=modelInstanceListObj){
			modelInstancesList = new ModelMappingServiceFacade().getChildren(modelInstanceListObj, browseInput.getItemName());
			browseOutput = new BrowseOutBO();
			for (ModelInstanceVO modelInstance : modelInstancesList) {
				addBrowseOutputElement(modelInstance);
			}
		} else {
			throw new BrowseResponseException();
		}
	}

	private void addBrowseOutputElement(ModelInstanceVO modelInstance) {
		List<BrowseOutBO.Element> browseOutputElements = browseOutput.getElementsList();
		BrowseOutBO.Element browseOutputElement = browseOutput.new Element();
		PropertyLoader props = new PropertyLoader();
		// Every element uses the same configured item path; the item name is the instance's
		// resource id, so clients address items by resource id.
		browseOutputElement.setItemPath(props.getString("itempath.resourceid"));
		browseOutputElement.setItemName(modelInstance.getResourceID());
		browseOutputElement.setName(modelInstance.getLabel());
		List<ModelInstanceVO> children = modelInstanceListObj.getChildren(modelInstance.getResourceID());
		// hasChildren is true only for a non-null, non-empty child list, while the item flag comes
		// separately from isLeaf.
		browseOutputElement.setHasChildren(children != null && children.size() > 0);
		browseOutputElement.setItem(modelInstanceListObj.isLeaf(modelInstance.getResourceID()));
		addItemProperties(browseOutputElement, modelInstance);
		browseOutputElements.add(browseOutputElement);
	}

	private void addItemProperties(BrowseOutBO.Element browseOutputElement,
			ModelInstanceVO modelInstance) {
		List<BrowseOutBO.ItemProperty> itemPropertiesList = browseOutputElement.getItemPropertyList();
		String instanceResourceId = modelInstance.getResourceID();
		// Each property is added only when its value is non-null and the request asked for it, so
		// an element may carry fewer properties than requested.
		if(null!=modelInstance.getResourceID() && browseInput.isPropertyRequested("property.resourceid")) {
			itemPropertiesList.add(addInstanceProperty("property.resourceid", instanceResourceId, modelInstance.getResourceID()));
		}
		if(null!=modelInstance.getParentResourceID() && browseInput.isPropertyRequested("property.parent")) {
			itemPropertiesList.add(addInstanceProperty("property.parent", instanceResourceId, modelInstance.getParentResourceID()));
		}
		if(null!=modelInstance.getTypeResourceID() && browseInput.isPropertyRequested("property.instancetype")) {
			itemPropertiesList.add(addInstanceProperty("property.instancetype", instanceResourceId, modelInstance.getTypeResourceID()));
		}
		if(null!=modelInstance.getDescription() && browseInput.isPropertyRequested("property.description")) {
			itemPropertiesList.add(addInstanceProperty("property.description", instanceResourceId, modelInstance.getDescription()));
		}
		if(null!=modelInstance.getLabel() && browseInput.isPropertyRequested("property.label")) {
			itemPropertiesList.add(addInstanceProperty("property.label", instanceResourceId, modelInstance.getLabel()));
		}
		if(null!=modelInstance.getPathName() && browseInput.isPropertyRequested("property.pathname")) {
			itemPropertiesList.add(addInstanceProperty("property.pathname", instanceResourceId, modelInstance.getPathName()));
		}
		// isleaf has no null check because isLeaf supplies the value, which is passed through as
		// the property's value object rather than as text.
		if(browseInput.isPropertyRequested("property.isleaf")) {
			itemPropertiesList.add(addInstanceProperty("property.isleaf", instanceResourceId, modelInstanceListObj.isLeaf(instanceResourceId)));
		}
	}

	/**
	 * Builds one property for an element: for key property.label the name and description are read
	 * from property.label.name and property.label.desc, and the result id is always S_OK.
	 */
	private BrowseOutBO.ItemProperty addInstanceProperty(String key, String instanceResourceId, Object propertyValue) {
		PropertyLoader props = new PropertyLoader();
		BrowseOutBO.ItemProperty property = browseOutput.new ItemProperty();
		property.setName(props.getString(key + ".name"));
		property.setDescription(props.getString(key + ".desc"));
		property.setItemPath(props.getString("itempath.resourceid"));
		property.setItemName(instanceResourceId);
		property.setValue(propertyValue);
		property.setResultId("S_OK");
		return property;
	}

	public GetPropertiesOutBO getProperties(GetPropertiesInBO getPropertiesInput) throws BrowseResponseException{
		try {
			// As in browse, the request is stored in a field before the list is loaded so the
			// private builders can read it.
			this.getPropertiesInput = getPropertiesInput;
			ModelMappingServiceFacade modelMappingServiceFacade = new ModelMappingServiceFacade();
			modelInstanceListObj = modelMappingServiceFacade.getModelInstanceListVO(getPropertiesInput.getAdapterId());
			createGetPropertiesOutput();
		} catch (ModelMappingException e) {
			m_log.severe("Model mapping exception while getting the model instance list");
			throw new BrowseResponseException(e);
		}
		return getPropertiesOutput;
	}
	
	private void createGetPropertiesOutput() {
		getPropertiesOutput = new GetPropertiesOutBO();
		ModelInstanceVO modelInstance = null;
		for (GetPropertiesInBO.GetPropertiesItem getPropertiesItem : getPropertiesInput.getItems()) {
			modelInstance = new ModelMappingServiceFacade().getModelInstance(modelInstanceListObj, getPropertiesItem.getItemName());
			// Items whose name matches no instance are skipped without error, so the output can
			// hold fewer elements than the request listed.
			if(modelInstance != null) {
				addGetPropertiesOutputElement(modelInstance);
			}
		}
	}

	private void addGetPropertiesOutputElement(ModelInstanceVO modelInstance) {
		GetPropertiesOutBO.GetPropertiesOutElement element = getPropertiesOutput.new GetPropertiesOutElement();
		PropertyLoader props = new PropertyLoader();
		element.setItemPath(props.getString("itempath.resourceid"));
		element.setItemName(modelInstance.getResourceID());
		addItemProperties(element, modelInstance);
		getPropertiesOutput.addPropertiesOutElement(element);
	}

	/**
	 * Mirrors the browse variant with the same null and requested checks, but adds name,
	 * description and value directly to the element.
	 */
	private void addItemProperties(GetPropertiesOutBO.GetPropertiesOutElement element, ModelInstanceVO modelInstance) {
		if(null!=modelInstance.getResourceID() && getPropertiesInput.isPropertyRequested("property.resourceid")) {
			addInstanceProperty(element, "property.resourceid", modelInstance.getResourceID());
		}
		if(null!=modelInstance.getParentResourceID() && getPropertiesInput.isPropertyRequested("property.parent")) {
			addInstanceProperty(element, "property.parent", modelInstance.getParentResourceID());
		}
		if(null!=modelInstance.getTypeResourceID() && getPropertiesInput.isPropertyRequested("property.instancetype")) {
			addInstanceProperty(element, "property.instancetype", modelInstance.getTypeResourceID());
		}
		if(null!=modelInstance.getDescription() && getPropertiesInput.isPropertyRequested("property.description")) {
			addInstanceProperty(element, "property.description", modelInstance.getDescription());
		}
		if(null!=modelInstance.getLabel() && getPropertiesInput.isPropertyRequested("property.label")) {
			addInstanceProperty(element, "property.label", modelInstance.getLabel());
		}
		if(null!=modelInstance.getPathName() && getPropertiesInput.isPropertyRequested("property.pathname")) {
			addInstanceProperty(element, "property.pathname", modelInstance.getPathName());
		}
		if(getPropertiesInput.isPropertyRequested("property.isleaf")) {
			// Looked up with isLeaf as the browse path does, and reported as text.
			addInstanceProperty(element, "property.isleaf", String.valueOf(modelInstanceListObj.isLeaf(modelInstance.getResourceID())));
		}
	}

	private void addInstanceProperty(GetPropertiesOutBO.GetPropertiesOutElement element, String key, String value) {
		PropertyLoader props = new PropertyLoader();
		element.addProperty(props.getString(key + ".name"), props.getString(key + ".desc"), value);
	}
}
