/*
 * Declares the access operations over GDA: starting queries for instance values and for classes
 * and properties, stepping through their results, converting between resource IDs and URIs,
 * reading and updating properties, creating resource IDs, and building filter nodes and joins. The
 * methods that start a query return handle DTOs, while the getNext methods and cancel take a long
 * id instead. Most methods declare both InvalidRequestException and TransientException.
 */
package com.ibm.iif.ims.adapt.rsm;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.GDAExtendedQuery.Join;
import com.ibm.GDAFilteredQuery.FilterNode;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.rsm.dto.AllClassesAndPropertiesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.AllClassesAndPropertiesRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.exception.SessionTimeoutException;

public interface IRsmAccess {

	public InstanceValuesHandleDto getInstanceValueForClass(InstanceValuesForClassReqDto instanceValuesForClassReq) throws InvalidRequestException, TransientException;

	public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto associatedInstanceValuesReq) throws InvalidRequestException, TransientException;

	/**
	 * Of the methods here, only this one, getNextClassesAndProperties and getNext also declare
	 * SessionTimeoutException.
	 */
	public InstanceValueRespDto getNextInstanceValue(long id) throws InvalidRequestException, SessionTimeoutException, TransientException;

	/**
	 * Declares no checked exceptions, unlike the getNext methods that take the same kind of id.
	 */
	public void cancel(long id);

	/**
	 * getURIs and getResourceIDs are converse signatures, each mapping a String array to a String
	 * array.
	 */
	public String[] getURIs(String[] resourceIDs) throws InvalidRequestException, TransientException;

	public String[] getResourceIDs(String[] uris) throws InvalidRequestException, TransientException;
	
    public ClassInformationDto getSpecificClassProperties(String uri) throws InvalidRequestException, TransientException;

	public AllClassesAndPropertiesRespDto getNextClassesAndProperties(long id) throws InvalidRequestException, SessionTimeoutException, TransientException;
	
	public AllClassesAndPropertiesHandleDto getAllClassesAndProperties(String filter) throws InvalidRequestException, TransientException;
	
	/**
	 * Returns Object, so callers must cast the result to the type they expect.
	 */
	public Object getNext(long id) throws InvalidRequestException, SessionTimeoutException, TransientException; 

	public PropertyValueDto[] getInstanceProperties(InstancePropertiesReqDtoList instancePropertiesList) throws InvalidRequestException, TransientException; 

	public ResourceIDSequence createResourceId(String classURI, int numIDs ) throws InvalidRequestException, TransientException;
	
	/**
	 * Takes one ResourceID plus two parallel groups, each made of a PropertyValueDto and an
	 * AssociationSpecificationDto array.
	 */
	public void apply_Updates(ResourceID resourceID, PropertyValueDto ifValueDto, 
            AssociationSpecificationDto[] ifAssociatedValuesDto, PropertyValueDto mappsValueDto, 
            AssociationSpecificationDto[] mappsAssociatedValuesDto) throws InvalidRequestException, TransientException;
	
	public FilterNode createPropertyFilterNode(String propertyURI, String propValue) throws InvalidRequestException; 

	/**
	 * Builds a node from a raw int opcode and an untyped value, and declares no checked
	 * exceptions.
	 */
	public FilterNode createValueFilterNode(int opcode, Object value); 
	
	public FilterNode createOpFilterNode(FilterNodeDto filterNodeDto) throws InvalidRequestException; 

	/**
	 * Combines existing FilterNode children under an opcode, whereas the FilterNodeDto overload
	 * takes a DTO.
	 */
	public FilterNode createOpFilterNode(int opcode, FilterNode[] children) throws InvalidRequestException, TransientException; 
	
	public Join createJoin(JoinDto joinDto) throws InvalidRequestException, TransientException;
}
