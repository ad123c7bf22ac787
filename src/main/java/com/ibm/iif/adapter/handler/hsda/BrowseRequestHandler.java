/*
 * Handles a Browse request: it copies the item name and the requested property names into a
 * BrowseInBO, checks that the item exists in the adapter's model tree, and lets InstanceBrowser
 * list the item's children. The response has one BrowseElement per child, with the properties that
 * InstanceBrowser attached to it.
 */
package com.ibm.iif.adapter.handler.hsda;

import com.ibm.iif.adapter.data.BrowseInBO;
import com.ibm.iif.adapter.data.BrowseOutBO;
import com.ibm.iif.adapter.exception.BrowseResponseException;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.hsda.binding.Browse;
import com.ibm.iif.adapter.hsda.binding.BrowseElement;
import com.ibm.iif.adapter.hsda.binding.BrowseResponse;
import com.ibm.iif.adapter.hsda.binding.ItemProperty;
import com.ibm.iif.adapter.serveradapter.InstanceBrowser;
import com.ibm.iif.adapter.serveradapter.ModelMappingServiceFacade;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.namespace.QName;

/**
 * Handles Browse request
 *
 */
public class BrowseRequestHandler extends HSDARequestHandler {

	/**
	 * This is the same object as the inherited requestIn, typed as BrowseInBO; getRequestDetails
	 * sets both.
	 */
	private BrowseInBO browseInput = null;
	/**
	 * InstanceBrowser fills this, and the inner BrowseResponseCreator reads it through the
	 * enclosing handler instance.
	 */
	private BrowseOutBO browseOutput = null;

	/**
	 * The steps must run in this order: checkItemName and browse both read browseInput, which
	 * getRequestDetails builds. The check comes before browse, so an unknown item ends with
	 * ModelMappingException (E_UNKNOWNITEMNAME in FaultHandler) and InstanceBrowser is never
	 * called. Each call overwrites the per-request fields, so one handler instance should serve
	 * one request at a time.
	 */
	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		Browse browseRequest = (Browse)rootRequestObject;
		getRequestDetails(browseRequest);
		checkItemName();
		this.browseOutput = new InstanceBrowser().browse(this.browseInput);
		return new BrowseResponseCreator().createBrowseResponse();
	}

	private void getRequestDetails(Browse browseRequest) throws BrowseResponseException {
		// requestIn is set before anything else, so the base handler sees this BrowseInBO;
		// adapterId comes from the base handler.
		this.requestIn = new BrowseInBO();
		this.browseInput = (BrowseInBO)this.requestIn;
		this.browseInput.setAdapterId(this.adapterId);
		this.browseInput.setClientRequestHandle(browseRequest.getClientRequestHandle());
		this.browseInput.setItemName(browseRequest.getItemName());
		this.browseInput.setReturnAllProperties(browseRequest.isReturnAllProperties());
		this.browseInput.getProperties().addAll(browseRequest.getPropertyNames());
		try {
			// A DatatypeConfigurationException is wrapped as a BrowseResponseException, which
			// FaultHandler answers with E_FAIL.
			this.browseInput.setRequestReceiveTime(new XMLGregorianCalendarGenerator().getCurrentTime());
		} catch (DatatypeConfigurationException e) {
			throw new BrowseResponseException(e);
		}
	}

	/**
	 * An item name that is neither the root id nor a mapped model instance is refused as an unknown
	 * item, before InstanceBrowser is asked for its children.
	 */
	private void checkItemName() throws ModelMappingException {
		String itemName = this.browseInput.getItemName();
		ModelMappingServiceFacade modelMappingServiceFacade = new ModelMappingServiceFacade();
		// A null name is refused without any lookup. Otherwise the adapter's model instance list
		// is read again on every browse.
		if (itemName == null || modelMappingServiceFacade.getModelInstance(
				modelMappingServiceFacade.getModelInstanceListVO(this.adapterId), itemName) == null) {
			throw new ModelMappingException();
		}
	}

	private class BrowseResponseCreator extends ResponseCreator {

		private BrowseResponseCreator() {
			super();
		}

		/**
		 * The reply base comes from ResponseCreator, and its failure also ends as E_FAIL. Elements
		 * are added in the order that getElementsList gives them.
		 */
		private BrowseResponse createBrowseResponse() throws BrowseResponseException {
			BrowseResponse browseResponse = new BrowseResponse();
			try {
				browseResponse.setBrowseResult(createReplyBase());
			} catch (DatatypeConfigurationException e) {
				throw new BrowseResponseException(e);
			}
			BrowseElement browseElement = null;
			for (BrowseOutBO.Element element : browseOutput.getElementsList()) {
				browseElement = new BrowseElement();
				browseElement.setName(element.getName());
				browseElement.setItemPath(element.getItemPath());
				browseElement.setItemName(element.getItemName());
				browseElement.setIsItem(element.isItem());
				browseElement.setHasChildren(element.isHasChildren());
				for (BrowseOutBO.ItemProperty itemProperty : element.getItemPropertyList()) {
					browseElement.getProperties().add(createItemProperty(itemProperty));
				}
				browseResponse.getElements().add(browseElement);
			}
			return browseResponse;
		}

		private ItemProperty createItemProperty(BrowseOutBO.ItemProperty itemProperty) {
			ItemProperty property = new ItemProperty();
			property.setName(itemProperty.getName());
			property.setDescription(itemProperty.getDescription());
			property.setItemPath(itemProperty.getItemPath());
			property.setItemName(itemProperty.getItemName());
			property.setValue(itemProperty.getValue());
			// The result id is set only when present. QName.valueOf accepts either
			// "{namespace}local" or a plain local name.
			if (itemProperty.getResultId() != null) {
				property.setResultID(QName.valueOf(itemProperty.getResultId()));
			}
			return property;
		}
	}
}
