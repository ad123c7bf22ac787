/*
 * Gives clients paged reads and writes against a GDA resource model: instance values of a class,
 * instances linked by an association, multi-class joins, class metadata, and create, update and
 * delete of instances. Each operation borrows an ExtendedGDAObject with getGdaObject and gives it
 * back with returnGdaObject, normally in a finally block. A paged query registers its iterator in
 * the process-wide RsmSession singleton, keyed by the iterator handle and tagged with a method id.
 * Later pages come through getNext or the matching getNext* method, always locked on the stored
 * RsmPayload. When max_left reaches zero, cancel removes the entry and destroys the iterator. For
 * navigation requests, createContext turns a flat list of join steps into a chain of Context
 * nodes, and processContext walks that chain recursively, pairing each parent record with its
 * child rows.
 */
package com.ibm.iif.ims.adapt.rsm;

import com.ibm.DAFDescriptions.PropertyValue;
import com.ibm.DAFDescriptions.PropertyValueSequence;
import com.ibm.DAFDescriptions.ResourceDescription;
import com.ibm.DAFDescriptions.ResourceDescriptionIterator;
import com.ibm.DAFDescriptions.ResourceDescriptionSequence;
import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAFDescriptions.SimpleValue_tagV;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.DAFIdentifiers.URISequence;
import com.ibm.DAFQuery.Association;
import com.ibm.DAFQuery.QueryError;
import com.ibm.DAFQuery.UnknownAssociation;
import com.ibm.DAFQuery.UnknownResource;
import com.ibm.DAFUpdate.DifferenceModel;
import com.ibm.DAFUpdate.PreconditionFailed;
import com.ibm.DAFUpdate.UpdateError;
import com.ibm.GDAExtendedQuery.AssociationJoin;
import com.ibm.GDAExtendedQuery.Join;
import com.ibm.GDAExtendedQuery.JoinSequence;
import com.ibm.GDAExtendedQuery.Join_u;
import com.ibm.GDAExtendedQuery.ResourceDescriptionSequenceIterator;
import com.ibm.GDAExtendedQuery.ResourceDescriptionSequences;
import com.ibm.GDAExtensions.ExtendedGDAObject;
import com.ibm.GDAFilteredQuery.FilterNode;
import com.ibm.GDAFilteredQuery.FilterNode_n;
import com.ibm.GDAFilteredQuery.FilterNodes;
import com.ibm.GDAFilteredQuery.OpFilterNode;
import com.ibm.GDAFilteredQuery.PropertyFilterNode;
import com.ibm.GDAFilteredQuery.ValueFilterNode;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AllClassesAndPropertiesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.AllClassesAndPropertiesRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.Context;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.events.IRsmObserver;
import com.ibm.iif.ims.adapt.rsm.events.RsmEventsManager;
import com.ibm.iif.ims.adapt.rsm.exception.SessionTimeoutException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stateless apart from the page size; every iterator and context lives in RsmSession, so any
 * RsmAccess instance can serve a later page for a handle another instance opened.
 */
public class RsmAccess extends RsmAccessBase implements IRsmAccess {
    
    /**
     * Default page size used by every overload that takes no explicit count. Each constructor
     * overwrites the initial 100, from configuration or from its argument.
     */
    int maxGdaInstancesToFetch = 100;
    /** list of associations that are known to be reflexive */
    public static String[] selfAssoc = null;
    /**
     * Shared by all instances so context handles from getJoinValues(ContextNavigationDto[]) stay
     * unique across the whole process.
     */
    private static final AtomicLong lastContextHandle = new AtomicLong();

    /**
     * Default route: the base class builds the GDA access object from its own settings, and the
     * page size comes from RsmConfig.
     */
    public RsmAccess() throws TransientException {
        super();
        m_log.fine("Create RsmAccess ...");
        createGDAObject();
        // Read after createGDAObject, so a failure to build the access object stops the
        // constructor before configuration is consulted.
        maxGdaInstancesToFetch = RsmConfig.getMaxGdaInstancesToFetch();
        m_log.fine("Created RSM Access");
    }

    /**
     * MQ transport variant; the page size comes from the caller rather than RsmConfig.
     */
    public RsmAccess(String host, String qManager, String qChannel, String serverID, String serverPath, int noOfConnection, int timeout, int maxGdaInstancesToFetch, long maxGDAInactiveInterval) throws TransientException{
        super();
        
        m_log.fine(new StringBuilder("RsmAccess created:").append(host).append(" MqChannel:").append(qChannel).append(" QManager:").append(qManager).toString());
        // Set before the connection is created so the field holds the caller's value even if
        // createGDAObjectMQ throws.
        this.maxGdaInstancesToFetch=maxGdaInstancesToFetch;
        
        createGDAObjectMQ(host,qManager,qChannel,serverID, serverPath, noOfConnection, timeout,maxGDAInactiveInterval);
    }
    
    /**
     * JMS transport variant; jardir is passed to the base class unchanged together with the
     * connection pool size and timeout.
     */
    public RsmAccess(String host, long port, String broker, String initialContextFactory, String providerUrl,  String[] jardir, String serverID, String serverPath,int noOfConnection, int timeout, int maxGdaInstancesToFetch, long maxGDAInactiveInterval) throws TransientException {
        super();
        m_log.fine(new StringBuilder("RsmAccess created:").append(host).append(" port:").append(port).append(" broker:").append(broker).toString());
        this.maxGdaInstancesToFetch=maxGdaInstancesToFetch;
        
        // Connection details, pool size, timeout and inactivity interval all go to the base class;
        // this class only keeps the page size.
        createGDAObjectJMS( host, port, broker, initialContextFactory, providerUrl, jardir, serverID, serverPath, noOfConnection, timeout,maxGDAInactiveInterval);

    }
    /**
     * XMS transport variant that names its connection through a single initial-context string.
     */
    public RsmAccess(String initialContext,String serverID, String serverPath, int noOfConnection, int timeout, int maxGdaInstancesToFetch, long maxGDAInactiveInterval) throws TransientException {
        super();
        m_log.fine(new StringBuilder("RsmAccess created:").append(initialContext).append(" serverID:").append(serverID).append(" serverPath:").append(serverPath).toString());
        this.maxGdaInstancesToFetch=maxGdaInstancesToFetch;     
        createGDAObjectXMS( initialContext, serverID, serverPath, noOfConnection, timeout,maxGDAInactiveInterval);
    }
    
    /**
     * Static because it changes the connection manager of the RsmSession singleton, so the client
     * info applies to every RsmAccess in the process, not to one instance.
     */
    public static void setClientInfo(String clientInfo) {
        RsmConnectionManager conManager = RsmSession.getInstance().getConManager();
        conManager.setClientInfo(clientInfo);
    }

    /**
     * The lock is on this instance only, so two different RsmAccess objects can call this at the
     * same time; RsmSession decides what a repeated initialization does.
     */
    public synchronized boolean initializeRsmEventsManager() throws TransientException {

        return RsmSession.getInstance().initializeRsmEventsManager();
    }

    /**
     * Requires initializeRsmEventsManager to have run first; otherwise the session has no events
     * manager and registration fails with TransientException. When it returns, the result is
     * always true.
     */
    public boolean registerForModelChangeEvent(IRsmObserver observer) throws TransientException {
        boolean retVal = true;
        RsmEventsManager rsmEventsManager = RsmSession.getInstance().getEventsManager();
        // A missing events manager is a TransientException, not a false return, so callers must
        // handle the exception rather than check the flag.
        if(rsmEventsManager != null) {
            rsmEventsManager.registerForModelChangeEvent(observer);
        } else {
            throw new TransientException("EventsManager is null,Unable to register for model change event");
        }   
        return retVal;
    }

    
    /**
     * Uses the configured page size as the size of the first page.
     */
    public InstanceValuesHandleDto getInstanceValueForClass(InstanceValuesForClassReqDto request) throws InvalidRequestException, TransientException {
        return getInstanceValueForClass(request, maxGdaInstancesToFetch);
    }

    /*
     * This method is called when a request to fetch values for an instance was given by the client.
     * The class name is fetched and all the properties of it are fetched in the returned ResourceDescriptionIterator
     * A response will be sent to the client which will contain the URI,RdfType and values of properties specified 
     * If there are no more instances to be fetched the iterator will be destroyed 
     */
    public InstanceValuesHandleDto getInstanceValueForClass(InstanceValuesForClassReqDto request, long noOfInstancesToFetch) throws InvalidRequestException, TransientException{
        // Declared outside the try so the finally block can give back a borrowed GDA object if a
        // failure happens before it is returned early.
        ResourceID classID = null;
        ExtendedGDAObject m_gdaObject = null;
        InstanceValuesHandleDto instanceValuesHandleDto = null;
        m_log.fine("RsmAccess getInstanceValueForClass");
        try {
            // A null class URL raises InvalidRequestException; the handler below logs it and
            // throws a fresh one with the same message.
            String classURL=request.getClassName();
            if(classURL == null) {
                throw new InvalidRequestException("Class URL is null");
            }
            // If the class does not resolve to an id, the whole body is skipped and the method
            // returns null instead of throwing.
            classID = getClassResourceID(classURL);
            if(classID != null){
                // Property names are required even when the caller only wants URIs;
                // addStandardNames then adds the uri and type properties.
                String[] propertyNames = request.getPropertyNames();
                if(propertyNames == null) {
                    throw new InvalidRequestException("Property Names are null");
                }
                // After this the list holds no duplicates and no nulls, and its order follows the
                // HashSet rather than the request.
                propertyNames=addStandardNames(propertyNames);
                m_gdaObject=getGdaObject();
                m_log.fine("get property ids");
                // One batch lookup turns every property name into a ResourceID; an unknown name
                // surfaces as UnknownResource and becomes InvalidRequestException.
                ResourceIDSequence idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject,propertyNames);
                 
                ResourceDescriptionIterator itr = null;
                // With no filter the whole extent of the class is read; otherwise the filter DTO
                // tree is turned into a GDA FilterNode tree first.
                if(request.getFilterNodeDto() == null){
                    m_log.fine("get_extent_values");
                    itr = m_gdaObject.get_extent_values(idSeq,  classID);
                } 
                else {
                    m_log.fine("get_filtered_extent_values");
                    // createOpFilterNode can return null when building a value node fails, and
                    // that null is passed to the filtered query unchanged.
                    FilterNode filtNode=createOpFilterNode(request.getFilterNodeDto());
                    itr = m_gdaObject.get_filtered_extent_values( idSeq,  classID, filtNode);
                }
            
                // The GDA object is given back as soon as the iterator exists, because paging runs
                // only through the iterator. Setting the variable to null keeps the finally block
                // from returning it a second time.
                if(m_gdaObject != null) {
                    returnGdaObject(m_gdaObject);
                    m_gdaObject = null;
                }
                // Stores the iterator under its handle and tags it NEXT_INSTANCE_VALUE, so getNext
                // later sends pages for this handle to getNextInstanceValue.
                RsmPayload rsmPayload = RsmSession.getInstance().updateRsmSession(itr, RsmPayload.NEXT_INSTANCE_VALUE);
                // Holding the payload lock while reading the first page keeps a concurrent getNext
                // or cancel on the same handle from moving or destroying the iterator mid-read.
                synchronized(rsmPayload) {
                    PropertyValueDto[] propertyValueDto_A = getNextInstanceValue(itr, noOfInstancesToFetch);
                    instanceValuesHandleDto = new InstanceValuesHandleDto();
                    instanceValuesHandleDto.setPropertyValueDto(propertyValueDto_A);
                    // The handle returned to the client is the iterator's own id. If max_left is
                    // zero after the first page, cancel runs at once and the handle is dead on
                    // arrival; for example, 40 rows with a page size of 100 give one page and
                    // moreToCome false.
                    instanceValuesHandleDto.setResponseHandle(itr.getIterator());
                    //check if max_left is 0, destroy the iterator
                    if(itr.max_left() > 0){
                        instanceValuesHandleDto.setMoreToCome(true);
                    }
                    else{
                        instanceValuesHandleDto.setMoreToCome(false);
                        //destroy the iterator
                        cancel(itr.getIterator());
                    }
                }
            }
        } catch(QueryError e){
            // QueryError and UnknownResource mean the request itself was bad, so they become
            // InvalidRequestException. TransientException passes through, and any other Exception
            // or Throwable becomes TransientException.
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (UnknownResource e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (InvalidRequestException e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (TransientException e) {
            throw e;
        } catch (Exception e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            // Only runs a return when a failure happened between borrowing the object and the
            // early return above.
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
        m_log.fine("RsmAccess getInstanceValueForClass done");
        return instanceValuesHandleDto;
    }
    
    /**
     * Continues a paged read with the configured page size.
     */
    public InstanceValueRespDto getNextInstanceValue(long responseHandle) throws InvalidRequestException, SessionTimeoutException, TransientException { 
        return getNextInstanceValue(responseHandle, maxGdaInstancesToFetch);
    }
    
    /*
     * This method is called when there is more instances or rows to process.
     * The table which stores responseHandle and iterator is searched and handle is fetched which is present in the request
     * If the handle still exists it means it has more instances then call the private function getNextInstanceValue
     */
    public InstanceValueRespDto getNextInstanceValue(long responseHandle, long noOfInstancesToFetch) throws InvalidRequestException, SessionTimeoutException, TransientException{
        // Used both for extent queries and for associated-instance queries, since both register
        // their iterators as NEXT_INSTANCE_VALUE.
        InstanceValueRespDto instanceValueRespDto = null;
        PropertyValueDto[] propertyValueDto_A = null;
        m_log.fine("RsmAccess getNextInstanceValue");
        // The session entry disappears once cancel runs, so a missing payload is reported as a
        // session timeout.
        RsmPayload rsmPayload = RsmSession.getInstance().getRsmPayload(responseHandle);
        if(rsmPayload == null) {
            m_log.warning("session Timeout");
            throw new SessionTimeoutException("Session Timeout");
        }
        
        // Lock on the payload so two requests with the same handle cannot interleave next_n calls
        // on one iterator.
        synchronized(rsmPayload) {
            
            ResourceDescriptionIterator iterator = rsmPayload.getIterator();
            // A handle of zero means the iterator was already destroyed, which is also treated as
            // a timeout.
            if(iterator.getIterator() == 0){
                m_log.warning("session Timeout");
                throw new SessionTimeoutException("Session Timeout");
            }
           
            // Delegates to the iterator overload, which reads up to noOfInstancesToFetch rows and
            // fills in URIs that the rows lack.
            propertyValueDto_A = getNextInstanceValue(iterator, noOfInstancesToFetch);
            // The response carries no handle; the client keeps using the one from the first call.
            instanceValueRespDto = new InstanceValueRespDto();
            instanceValueRespDto.setPropertyValueDto(propertyValueDto_A);
            //check if max_left is 0, destroy the iterator
            if(iterator.max_left() > 0){
                // Same rule as the first page: more rows keep the session alive, and none left
                // triggers cancel.
                instanceValueRespDto.setMoreToCome(true);
            }
            else{
                // On the last page the iterator is destroyed inside the same lock, so a later call
                // with this handle sees a timeout.
                instanceValueRespDto.setMoreToCome(false);
                //destroy the iterator
                cancel(iterator.getIterator());
            }
        }
        m_log.fine("RsmAccess getNextInstanceValue done");
        return instanceValueRespDto;
    }
    
    /*
     * This method is called to close the respective iterator. This might happen in case of excpetions or cancel or when no more rows to send
     */
    public void cancel (long responseHandle){
        // Called by the paging methods when an iterator is exhausted, and usable by clients to
        // abandon a read early.
        m_log.fine("RsmAccess cancel");
        // Every failure is logged as a warning and swallowed, so calling cancel twice, or with an
        // unknown handle, never throws.
        try {
            // If no payload is found, the synchronized statement below fails on null and lands in
            // the generic handler.
            RsmPayload rsmPayload = RsmSession.getInstance().getRsmPayload(responseHandle);
            // Same lock the paging methods use, so cancel cannot destroy an iterator while another
            // thread is reading from it.
            synchronized(rsmPayload) {
                // The entry is removed before the iterator is destroyed, so a getNext that
                // acquires the lock later finds no payload.
                RsmSession.getInstance().getSessionTable().remove(new Long(responseHandle));
                // For join sessions this payload was created with a sequence iterator, so which
                // iterator this returns depends on RsmPayload.
                ResourceDescriptionIterator iterator = rsmPayload.getIterator();
                // Destroy only if the iterator still has a live handle.
                if(iterator.getIterator() != 0){
                    iterator.destroy();
                }
            }
        } catch(SessionTimeoutException e) {
            // Reported the same way as any other failure, so callers cannot tell a stale handle
            // from another error.
            m_log.warning("Iterators already destroyed or invalid handle");
        } catch(Exception e) {
            m_log.warning("Iterators already destroyed or invalid handle");
        }
        m_log.fine("RsmAccess cancel done");
    }
    
    /**
     * First page of the instances reachable over an association, using the configured page size.
     */
    public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request) throws InvalidRequestException, TransientException{
        return getAssociatedInstanceValues(request, maxGdaInstancesToFetch);
    }

    /*
     * This is called when values for the associated instances are required.
     */
    public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request, long noOfInstancesToFetch) throws InvalidRequestException, TransientException{
        // Borrowed GDA object and result are kept outside the try so the finally block and the
        // final return can reach them.
        InstanceValuesHandleDto instanceValuesHandleDto = null;
        ExtendedGDAObject m_gdaObject = null;
        // All lookups, query setup and the first page share one exception mapping, given by the
        // handlers at the end.
        try{
            m_log.fine("RsmAccess getAssociatedInstanceValues");
            String[] associationURI = null;
            // With a type, the URI array is [association, type], so index 1 of the resolved ids
            // restricts the target class.
            if(request.getType() != null){
                // Both entries resolve in one batch lookup, and their order decides which id is
                // the association and which the type.
                associationURI = new String[2];
                associationURI[0]=request.getAssociationName();
                associationURI[1]=request.getType();
            }else{
                // Without a type, only the association is resolved and it must not be null.
                associationURI = new String[1];
                associationURI[0]=request.getAssociationName();

                if(associationURI[0] == null){
                    throw new InvalidRequestException("Association URI is null");
                }
            }

            // One borrowed GDA object serves the instance lookup, both id lookups and the query
            // call.
            m_gdaObject=getGdaObject();
            // The source instance the association starts from, found by its URI.
            ResourceID instanceId = RsmResourceManager.getResourceId(m_gdaObject,request.getFromURI());
            ResourceIDSequence idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject,associationURI);
            // Traversal is always in the forward direction of the association (inverse false).
            Association aAssoc = new Association();
            // Forward direction: the query walks from the given instance along the association.
            aAssoc.setInverse(false);
            // The association id is always entry 0 of the first lookup, whether or not a type was
            // given.
            aAssoc.setProperty(idSeq.get(0));
            if(request.getType() != null){
                //this value is provided by UI in case if the association has any sub class
                aAssoc.setType(idSeq.get(1));
            }

            // The requested properties of the target instances; they must be present even if only
            // URIs are wanted.
            String[] propertyNames = request.getPropertyNames();
            if(propertyNames == null){
                throw new InvalidRequestException("PropertyNames are null");
            }
            // Adds the uri and type properties so every row can be identified, as in the extent
            // query.
            propertyNames=addStandardNames(propertyNames);
            // idSeq is reused; from here it holds property ids, not association ids.
            idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject,propertyNames);
            ResourceDescriptionIterator itr = null;
            // An optional filter narrows the linked instances before paging.
            FilterNodeDto filter = request.getFilter();
            // The filter DTO is turned into a GDA FilterNode tree before the query is issued.
            if(filter != null){
                FilterNode filtNode=createOpFilterNode(filter);
                itr = m_gdaObject.get_filtered_related_values( idSeq,  aAssoc,  instanceId,  filtNode);
            }
            else
            {
                // Unfiltered path: all instances linked by the association are returned.
                itr = m_gdaObject.get_related_values( idSeq,  aAssoc,  instanceId);
            }
            // Given back before paging, as in getInstanceValueForClass, so the object is not held
            // while the client reads pages.
            if(m_gdaObject != null) {
                returnGdaObject(m_gdaObject);
                m_gdaObject = null;
            }
            // Tagged NEXT_INSTANCE_VALUE because the rows are plain instances, so later pages come
            // through getNextInstanceValue just like extent queries.
            RsmPayload rsmPayload = RsmSession.getInstance().updateRsmSession(itr, RsmPayload.NEXT_INSTANCE_VALUE);
            // Same payload lock as the extent query, so the first page and a concurrent next page
            // cannot overlap.
            synchronized(rsmPayload) {
                PropertyValueDto[] propertyValueDto_A=getNextInstanceValue(itr, noOfInstancesToFetch);         
                instanceValuesHandleDto = new InstanceValuesHandleDto();
                instanceValuesHandleDto.setPropertyValueDto(propertyValueDto_A);
                // As with extent queries, the handle is the iterator id, and it is already
                // destroyed if everything fit in the first page.
                instanceValuesHandleDto.setResponseHandle(itr.getIterator());
                // More rows keep the session open; an exhausted iterator is cancelled at once.
                if(itr.max_left() > 0){
                    instanceValuesHandleDto.setMoreToCome(true);
                }
                else{
                    instanceValuesHandleDto.setMoreToCome(false);
                    //destroy the iterator
                    cancel(itr.getIterator());
                }
            }
        }
        catch(QueryError e) {
            // A malformed query is reported as a bad request, not as a server problem.
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        }
        catch(UnknownAssociation e) {
            // The GDA message is replaced by one built from the request fields, so the client sees
            // which association, type and source URI were rejected.
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(
                    new StringBuilder("Association Name=").append(request.getAssociationName()).append(" and Type=").append(request.getType()).append(" for  URI ").append(request.getFromURI()).append(" is not Valid ").toString());

        }
        catch(UnknownResource e) {
            // An unknown source URI or property name is a bad request.
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        }
        catch (TransientException e) {
            // Passed through unchanged so the caller can retry transient failures.
            throw e;
        }
        catch(InvalidRequestException e) {
            // Logged and rethrown as is, keeping its original message.
            m_log.severe(e.getMessage());
            throw e;
        } 
        catch (Exception e){
            // Anything unexpected is treated as transient.
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            // Only true when a failure happened before the early return above.
            if(m_gdaObject  != null){
                returnGdaObject(m_gdaObject);
            }
        }
        m_log.fine("RsmAccess getAssociatedInstanceValues done");
        return instanceValuesHandleDto;
    }
    
    /**
     * make sure property names list of length at least 2 including "uri" and "rdf:type"
     * 
     * @param propertyNames
     * @return array of property names with uri and rdfType added
     */
    private String[] addStandardNames (String[] propertyNames) {
        // avoid duplicating requests for these two standard properetis
        String dafUriName = RsmConfig.getRsmProperty("uri");
        // The two standard names come from RsmConfig keys "uri" and "type", not from literals.
        String rdfTypeName = RsmConfig.getRsmProperty("type");
        
        //using set to have the propertylist unique and not redundant.
        Set<String> names = new HashSet<String>();
        
        // A HashSet drops duplicates but gives up the caller's order; for example {"p1", null,
        // "p1"} becomes a set of three names (uri, type, p1) in hash order.
        names.add(dafUriName);
        names.add(rdfTypeName);
        
        // A null or empty input still yields the two standard names, so the result is never empty.
        if (propertyNames != null && propertyNames.length > 0) {
            for (int i = 0; i < propertyNames.length; i++){
                // Nulls are skipped, and a name equal to a standard name ignoring case is not
                // added again, because the set itself compares case-sensitively.
                if (propertyNames[i] != null 
                        && !propertyNames[i].equalsIgnoreCase(dafUriName)
                        && !propertyNames[i].equalsIgnoreCase(rdfTypeName)) {
                    // Exact duplicates of other names collapse here through the set.
                    names.add(propertyNames[i]);
                }
            }
        }
        // A new array is returned; the caller's array is not changed.
        return names.toArray(new String[0]);
    }
    
    /**
     * Reads one page from an iterator the caller already holds, with the configured page size.
     */
    public PropertyValueDto[] getNextInstanceValue(ResourceDescriptionIterator iterator) throws InvalidRequestException, TransientException{
        return getNextInstanceValue(iterator, maxGdaInstancesToFetch);
    }
    
    /*
     * This method iterates through all instances and fetch values through that for respective iterator
     * Before creating PropertyValueDto it check for the instanceUri by the passed resourceID
     */
    public PropertyValueDto[] getNextInstanceValue(ResourceDescriptionIterator iterator, long noOfInstancesToFetch) throws InvalidRequestException, TransientException{
        // Only borrowed when URIs must be fetched from the GDA server; the finally block gives it
        // back.
        ExtendedGDAObject m_gdaObject = null;
        // An exhausted iterator yields an empty array, never null.
        PropertyValueDto[] propertyValueDto_A = new PropertyValueDto[0];
        // Iterator reads, URI lookups and the cache fallback share one exception mapping.
        try{
            // With nothing left, the empty array is returned without touching the iterator.
            if(iterator.max_left() > 0){
                // The sequence next_n fills with the next page of rows.
                ResourceDescriptionSequence instanceData = new ResourceDescriptionSequence();
                // next_n fills at most noOfInstancesToFetch rows, so the array is sized from what
                // came back, not from the request.
                iterator.next_n(noOfInstancesToFetch,instanceData);
                // One DTO per row, in the iterator's order.
                propertyValueDto_A = new PropertyValueDto[instanceData.size()];
                m_log.fine(new StringBuilder("instance data count ").append(instanceData.size()).toString());

                // Collects the ids of rows whose description carried no uri value.
                ResourceIDSequence idSeq = new ResourceIDSequence();
                for(int i=0; i<instanceData.size();i++){
                    // The description's id is kept so its URI can be looked up or cached.
                    ResourceDescription instanceDescription = instanceData.get(i);
                    ResourceID instance_ID = instanceDescription.getId();
                    // The row's properties become one DTO; its URI is set only if the uri property
                    // came back.
                    PropertyValueDto propertyValueDto = getPropertyValueDto(instanceDescription);
                    propertyValueDto_A[i]=propertyValueDto;
                    // Rows without a URI are queued for a lookup. Rows with one feed the URI-to-id
                    // cache, so later lookups for that instance can skip the server.
                    if(propertyValueDto.getUri() == null){
                        // The queued ids keep row order so the returned URIs can be matched back
                        // by position.
                        idSeq.add(instance_ID);
                    }
                    else {
                        // Keeps the cache warm with each instance seen, keyed by its URI.
                        RsmResourceManager.updateCache(propertyValueDto.getUri(), instance_ID);
                    }
                }
                // The cache answers first; a null result counts as a miss, and the GDA server is
                // asked for every queued id.
                if(idSeq.size()>0){
                    // Only the queued ids are looked up, in row order.
                    String[] instanceUri_A = RsmResourceManager.getUriArrayFromCache(idSeq);
                    // A cache miss means the URIs must be fetched from the GDA server.
                    if (instanceUri_A == null) {
                        // The GDA object is borrowed only for this fallback lookup.
                        m_gdaObject=getGdaObject();
                        instanceUri_A=RsmResourceManager.getUriArray(m_gdaObject, idSeq);
                    }
                    // URIs are assigned by position across the whole page, so they are filled in
                    // only when every row lacked one. For example, 3 rows of which 1 lacks a URI
                    // give 1 URI against 3 rows, and the page fails with InvalidRequestException.
                    if (instanceUri_A.length==propertyValueDto_A.length) {
                        for(int i=0; i<instanceUri_A.length;i++){
                            propertyValueDto_A[i].setUri(instanceUri_A[i]);
                        }
                    }
                    else {
                        // The log line carries both lengths so a mismatch can be traced.
                        m_log.severe(
                                new StringBuilder("Unexpected: list of URIs ")
                                .append(instanceUri_A.length)
                                .append("not the same length as list of instances")
                                .append(propertyValueDto_A.length)
                                .toString());
                        // Raised inside the try but rethrown by the handler as a new
                        // InvalidRequestException, since QueryError and UnknownResource are not
                        // its types.
                        throw new InvalidRequestException("mismatched URI and instance lists");
                    }
                }
            }
        }   
        catch (UnknownResource e){
            // An unknown id during the URI lookup is reported as a bad request.
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        }
        catch (QueryError e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (TransientException e) {
            throw e;
        } catch (Exception e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            // Only set when the fallback lookup ran.
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
        // Empty when nothing was left, otherwise one DTO per row read.
        return propertyValueDto_A;
    }
    
    /*
     * convert ResourceID to URI
     */
    
    public String[] getURIs(String[] resourceID) throws InvalidRequestException, TransientException{
        // Each string is parsed into a ResourceID by the base class, then all are resolved in one
        // batch call.
        m_log.fine("RsmAccess getURIs");
        ExtendedGDAObject m_gdaObject= null;
        // Filled before any GDA object is borrowed, so a bad id string fails before a connection
        // is taken.
        ResourceIDSequence resSeq = new ResourceIDSequence();
        // A null array is a bad request; an empty array reaches the batch lookup with no ids.
        if(resourceID != null){
            for(int i=0;i<resourceID.length;i++){
                // Parsing happens outside the try, so a failure here escapes without the mapping
                // below.
                ResourceID classID = createResourceID(resourceID[i]);
                resSeq.add(classID);
            }

            try{

                // Borrowed only for the lookup and given back in finally, even on a direct return.
                m_gdaObject=getGdaObject();
                // The returned array follows the order of the input ids.
                return RsmResourceManager.getUriArray(m_gdaObject,resSeq);

            } catch (InvalidRequestException e) {
                // Rethrown unchanged so it is not wrapped as transient by the handler below.
                throw e;
            } catch (Exception e) {
                m_log.severe(e.getMessage());
                throw new TransientException(e.getMessage());
            } catch (Throwable t) {
                m_log.severe(t.getMessage());
                throw new TransientException(t.getMessage());
            } finally {
                if(m_gdaObject != null){
                    returnGdaObject(m_gdaObject);
                }
            }  
        }
        else {
            // Null input is rejected without contacting the server.
            throw new InvalidRequestException("ResourceID [] is null");
        }
    }
    /*
     * convert URI to ResourceID
     */
    @Override
    public String[] getResourceIDs(String[] uri)throws InvalidRequestException, TransientException{
        // Inverse of getURIs: URIs in, ResourceIDs as strings out, in the same order.
        m_log.fine("RsmAccess getResourceIDs");
        ExtendedGDAObject m_gdaObject=null;
        // A null array is a bad request; no GDA object is borrowed for it.
        if(uri != null){
            ResourceIDSequence idSeq = null;
            try{
                m_log.fine(new StringBuilder("get resource ids ").append(uri.length).toString());
                m_gdaObject=getGdaObject();
                // One batch lookup for all URIs; unknown ones show up through checkValidIdSeq
                // rather than as an exception here.
                idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject,uri);
                // Any invalid id in the sequence rejects the whole request, and the handler below
                // keeps it an InvalidRequestException.
                if (!checkValidIdSeq(idSeq)) {
                    throw new InvalidRequestException("Invalid URI");
                }
                // Ids are turned into strings by the base class in sequence order.
                return resourceIDToString(idSeq);
            } 
            catch (InvalidRequestException e) {
                // Kept distinct from transient failures so clients can tell a bad URI from an
                // outage.
                throw e;
            }
            catch (Exception e) {
                m_log.severe(e.getMessage());
                throw new TransientException(e.getMessage());
            } catch (Throwable t) {
                m_log.severe(t.getMessage());
                throw new TransientException(t.getMessage());
            } finally {
                if(m_gdaObject != null){
                    returnGdaObject(m_gdaObject);
                }
            }
        }
        else{
            // Null input is rejected before any GDA object is borrowed.
            throw new InvalidRequestException("URI is null");
        }
    }

    /*
     * convert URI to ResourceID
     */
    public ResourceIDSequence getResourceIdSeq(URISequence uriSeq)throws InvalidRequestException, TransientException{
        // A null sequence is a bad request and never reaches the try.
        if(uriSeq != null){
            m_log.fine("RsmAccess getResourceIdSeq");
            ExtendedGDAObject m_gdaObject=null;
            try{
                m_log.fine(new StringBuilder("get resource ids ").append(uriSeq.size()).toString());
                // Borrowed for the batch lookup and given back in finally.
                m_gdaObject=getGdaObject();
                // The URI sequence is flattened into a string array for the batch lookup.
                String[] uriArray = uriSequenceToStringArray(uriSeq);
                // Resolves all URIs in one call, keeping input order.
                ResourceIDSequence idSeq=RsmResourceManager.getResourceIDSequence(m_gdaObject,uriArray);
                // There is no separate handler for InvalidRequestException here, so an invalid URI
                // reaches the caller as TransientException through the generic handlers.
                if (!checkValidIdSeq(idSeq)){
                    throw new InvalidRequestException("Invalid URI");
                }
                // The sequence is returned as resolved, with no string conversion.
                return idSeq;
            } 
            catch (Exception e) {
                // Every failure, including the validity check above, leaves as TransientException.
                m_log.severe(e.getMessage());
                throw new TransientException(e.getMessage());
            } catch (Throwable t) {
                m_log.severe(t.getMessage());
                throw new TransientException(t.getMessage());
            } finally {
                if(m_gdaObject != null){
                    returnGdaObject(m_gdaObject);
                }
            }
        }
        else{
            // Only the null case surfaces as InvalidRequestException.
            throw new InvalidRequestException("URI is null");
        }
    }
    /*
     * get a sub model with all the information relating to a single class.
     * uri is the URI of the class
     */
    
    public ClassInformationDto getClassDetails(String uri)throws InvalidRequestException, TransientException {
        
        // Reads label and comment of one class and its property list; unlike
        // getSpecificClassProperties, the result is not cached.
        m_log.fine("RsmAccess getClassDetails");
        ClassInformationDto classInformationDto = new ClassInformationDto();
        
        // Literal property names, unlike getSpecificClassProperties, which takes its names from
        // RsmConfig.
        String[] propertyValue = {"rdfs:label","rdfs:comment"};
        InformationTripletDto classDto = new InformationTripletDto();
       
        try {
            // The class URI is resolved to its id before any property read.
            ResourceID classID = getClassResourceID(uri);           
            // Reads both properties of the class resource in one call.
            PropertyValueDto propertyValueDto = getPropertyValueDto(classID, propertyValue);
            // Missing values only log a warning; getPropertyValue then supplies whatever it
            // returns for the absent name.
            if (propertyValueDto.propertyName.length != propertyValue.length){
                m_log.warning(new StringBuilder("not all properties obtained, asked for ")
                    .append(propertyValue.length).append(" got ").append(propertyValueDto.propertyName.length)
                    .toString());
            }

            //dto class 
            classDto.setUri(uri);
            // The id is stored as a string, the same form getResourceIDs returns.
            classDto.setResourceID(resourceIDToString(classID));

            // Label and comment are read by name from the returned DTO.
            classDto.setLabel(propertyValueDto.getPropertyValue("rdfs:label"));
            classDto.setComment(propertyValueDto.getPropertyValue("rdfs:comment"));

            classInformationDto.setClassDto(classDto);

            // The base class returns a map whose "properties" entry is a Vector of
            // InformationTripletDto, copied into an array below.
            HashMap map = getClassProperties(classID);

            // The raw Vector is cast without a type check; its elements are cast one by one below.
            Vector properties = (Vector)map.get("properties");

            // Copied into an array in the Vector's order.
            InformationTripletDto[] propertiesDto = new InformationTripletDto[properties.size()];
            for(int i=0; i<properties.size(); i++){
                propertiesDto[i]=(InformationTripletDto)properties.get(i);
            }
            // Associations are not filled in here; only getSpecificClassProperties sets them.
            classInformationDto.setProperties(propertiesDto);

        }
        catch (UnknownResource e) {
            // An unknown class URI is a bad request.
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (QueryError e){
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (Exception e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        }
        m_log.fine("RsmAccess getClassDetails done");
        // Returned fresh on each call, since this path uses no cache.
        return classInformationDto;
    }
    
    /**
     * Returns cached metadata for the class when present. Otherwise it builds class, superclass,
     * properties and associations, and caches the result only if every step succeeded.
     */
    public ClassInformationDto getSpecificClassProperties(String uri) throws InvalidRequestException, TransientException{
        m_log.fine("RsmAccess getSpecificClassProperties");
        // A cache hit skips every GDA call.
        ClassInformationDto classInformationDto = RsmResourceManager.getClassInformationDto(uri);
        
        // A hit is returned as is, without checking it against the server.
        if (classInformationDto != null) {
            m_log.fine(new StringBuilder("Got cached class metadata ").append(uri).toString());
            return classInformationDto;
        }
        
        // Built fresh only on a cache miss.
        classInformationDto = new ClassInformationDto();
        // Label and subClassOf names come from RsmConfig so they match the model's vocabulary.
        String[] propertyValue = {RsmConfig.getRsmProperty("label"), RsmConfig.getRsmProperty("subClassOf")};
        InformationTripletDto classDto = new InformationTripletDto();
        
        
        try{

            // The class URI is resolved to its id before reading its properties.
            ResourceID classID = getClassResourceID(uri);           
            // Reads label and superclass reference of the class in one call.
            PropertyValueDto propertyValueDto = getPropertyValueDto(classID,propertyValue);
            if (propertyValueDto.propertyName.length != propertyValue.length){
                m_log.warning(new StringBuilder("not all properties obtained, asked for ")
                    .append(propertyValue.length).append(" got ").append(propertyValueDto.propertyName.length)
                    .toString());
            }
            
            //DTO of class
            classDto.setUri(uri);
            // The id is stored as a string, as getResourceIDs returns it.
            classDto.setResourceID(resourceIDToString(classID));

            // Label looked up by the same configured name that was requested.
            classDto.setLabel(propertyValueDto.getPropertyValue(RsmConfig.getRsmProperty("label")));
            classInformationDto.setClassDto(classDto);
            
            // Null when the class has no superclass or its lookup fails, so the superclass entry
            // stays null.
            InformationTripletDto subClassDto = getSuperClassDto(propertyValueDto);
            classInformationDto.setSubclassOfDto(subClassDto);
            // The base class supplies both lists in one map, under "associations" and
            // "properties".
            HashMap map = getClassPropertiesAndAssociations(classID);
            Vector associations = (Vector)map.get("associations");
            Vector properties = (Vector)map.get("properties");
            
            // Copied in the Vector's order; the element casts assume the map holds the expected
            // DTO types.
            InformationTripletDto[] propertiesDto = new InformationTripletDto[properties.size()];
            for(int i=0;i<properties.size();i++){
                propertiesDto[i]=(InformationTripletDto)properties.get(i);
            }
            classInformationDto.setProperties(propertiesDto);
            
            // Associations are copied the same way, each as an AssociationsDto.
            AssociationsDto[] associationsDto = new AssociationsDto[associations.size()];
            for(int i=0;i<associations.size();i++){
                associationsDto[i]=(AssociationsDto)associations.get(i);
            }
            classInformationDto.setAssociations(associationsDto);
        } 
       
        catch (UnknownResource e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (QueryError e){
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (Exception e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        }
        m_log.fine("RsmAccess getSpecificClassProperties done");
        // Reached only on success, so a failed build is retried on the next call instead of
        // caching a partial result.
        RsmResourceManager.saveClassInformationDto(uri, classInformationDto);
        m_log.fine(new StringBuilder("Cached class metadata ").append(uri).toString());
        return classInformationDto;
    }
    
    /**
     * Builds the superclass entry from the subClassOf value of the given DTO: it resolves that URI
     * to an id and reads its label. It returns null when there is no subClassOf value, the id does
     * not resolve, or any step throws; each failure is logged, so a broken superclass never fails
     * the caller.
     */
    private InformationTripletDto getSuperClassDto(PropertyValueDto propertyValueDto) {
        
        InformationTripletDto subClassDto = new InformationTripletDto();
        String subClassUri;
        try {
            // The value is a URI because it is resolved as a class next.
            subClassUri = propertyValueDto.getPropertyValue(RsmConfig.getRsmProperty("subClassOf"));
            // A class without a superclass is normal and logged as a warning only.
            if (subClassUri == null) {
                m_log.warning("Super class not available");
                return null;
            }
            // Resolved the same way as the class itself.
            ResourceID subClassID = getClassResourceID(subClassUri);
            if (subClassID == null) {
                m_log.warning("Super class information not available");
                return null;
            }
            // The DTO parameter is reused to hold the superclass's own label.
            propertyValueDto = getPropertyValueDto(subClassID, new String[]{RsmConfig.getRsmProperty("label")});
            subClassDto.setUri(subClassUri);
            subClassDto.setResourceID(resourceIDToString(subClassID));
            subClassDto.setLabel(propertyValueDto.getPropertyValue(RsmConfig.getRsmProperty("label")));
            return subClassDto;
        } catch (InvalidRequestException e) {
            // Each failure only logs, then falls through to the null return at the end.
            m_log.severe(e.getMessage());
        } catch (TransientException e) {
            m_log.severe(e.getMessage());
        } catch (QueryError e) {
            m_log.severe(e.getMessage());
        } catch (UnknownResource e) {
            m_log.severe(e.getMessage());         
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
        }
        // Reached only after a caught failure.
        return null;
    }
    
    
    /*
     *  Gets All classes and all the properties of it.
     */
    
    public AllClassesAndPropertiesHandleDto getAllClassesAndProperties(String uri) throws InvalidRequestException, TransientException{
        // Lists the extent of the given class, where each member is itself a class, and returns
        // metadata for each as a paged result.
        m_log.fine("RsmAccess getAllClassesAndProperties");
        AllClassesAndPropertiesHandleDto allClassesAndPropertiesHandleDto = null;
        // Resolved outside the try, so exceptions from this lookup escape without the mapping
        // below; a null id makes the method return null.
        ResourceID classID = getClassResourceID(uri);
        ResourceIDSequence idSeq = null;
        // The body, and any GDA borrow, runs only for a resolved class.
        if(classID != null){
            // Borrowed before the try; the finally block covers it only when the early return
            // below was skipped.
            ExtendedGDAObject m_gdaObject = getGdaObject();
             try{
                     // Only the uri property is requested, because full metadata for each row
                     // comes from getSpecificClassProperties.
                     idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject,new String[]{RsmConfig.getRsmProperty("uri")});
                 
                     // Iterator over every instance of the class; its members are themselves
                     // classes.
                     ResourceDescriptionIterator itr = m_gdaObject.get_extent_values(idSeq,  classID);
                 
                // Given back before paging, as in the other query methods.
                if(m_gdaObject != null) {
                     returnGdaObject(m_gdaObject);
                     m_gdaObject = null;
                 }
                 
                 // Tagged NEXT_CLASSES_PROPERTIES so getNext sends later pages to
                 // getNextClassesAndProperties.
                 RsmPayload rsmPayload = RsmSession.getInstance().updateRsmSession(itr, RsmPayload.NEXT_CLASSES_PROPERTIES);
                 
                 // The first page is read under the payload lock, like the other paged queries.
                 synchronized(rsmPayload) {
                        // Each row costs a URI lookup plus a metadata build or a cache hit, so a
                        // page can be slow on a cold cache.
                        ClassInformationDto[] classInformationDto = getNextClassesAndProperties(itr);
                        allClassesAndPropertiesHandleDto = new AllClassesAndPropertiesHandleDto();
                        allClassesAndPropertiesHandleDto.setClassInformationDto(classInformationDto);
                        // The handle is the iterator id and is already dead if the first page was
                        // the last.
                        allClassesAndPropertiesHandleDto.setResponseHandle(itr.getIterator());
                        // More rows keep the session; none left cancels it.
                        if(itr.max_left() > 0){
                            allClassesAndPropertiesHandleDto.setMoreToCome(true);
                        }
                        else{
                            allClassesAndPropertiesHandleDto.setMoreToCome(false);
                            //destroy the iterator
                            cancel(itr.getIterator());
                        }
                    }
            } 
            catch(QueryError e) {
                // A malformed query is a bad request.
                m_log.severe(e.getMessage());
                throw new InvalidRequestException(e.getMessage());
                
            } 
            catch(UnknownResource e) {
                m_log.severe(e.getMessage());
                throw new InvalidRequestException(e.getMessage());
            }
            
            catch (Exception e) {
                m_log.severe(e.getMessage());
                throw new TransientException(e.getMessage());
            } catch (Throwable t) {
                m_log.severe(t.getMessage());
                throw new TransientException(t.getMessage());
            } finally {
                // Only when a failure came before the early return.
                if(m_gdaObject != null){
                    returnGdaObject(m_gdaObject);
                }
            }
        }
        m_log.fine("RsmAccess getAllClassesAndProperties done");
        // Null when the class URI did not resolve.
        return allClassesAndPropertiesHandleDto;
    }
    
    /**
     * Takes no count, so these pages always use maxGdaInstancesToFetch, even when getNext was
     * given another number.
     */
    public AllClassesAndPropertiesRespDto getNextClassesAndProperties(long responseHandle) throws InvalidRequestException, SessionTimeoutException, TransientException{
        AllClassesAndPropertiesRespDto allClassesAndPropertiesRespDto = null;
        ClassInformationDto[] classInformationDto_A = null;
        m_log.fine("RsmAccess getNextClassesAndProperties");
        // A missing payload means the session ended.
        RsmPayload rsmPayload = RsmSession.getInstance().getRsmPayload(responseHandle);
        if(rsmPayload == null) {
            m_log.warning("session Timeout");
            throw new SessionTimeoutException("Session Timeout");
        }
        synchronized(rsmPayload){
            ResourceDescriptionIterator iterator = rsmPayload.getIterator();

            // A destroyed iterator is also reported as a timeout, without the warning log the
            // other paging methods write.
            if(iterator.getIterator() == 0){
                throw new SessionTimeoutException("Session Timeout");
            }

            // Delegates to the iterator overload, which builds metadata for each row.
            classInformationDto_A = getNextClassesAndProperties(iterator);
            allClassesAndPropertiesRespDto = new AllClassesAndPropertiesRespDto();
            allClassesAndPropertiesRespDto.setClassInformationDto(classInformationDto_A);
            //check if max_left is 0, destroy the iterator
            if(iterator.max_left() > 0){
                // As elsewhere, exhaustion triggers cancel inside the lock.
                allClassesAndPropertiesRespDto.setMoreToCome(true);
            }
            else{
                allClassesAndPropertiesRespDto.setMoreToCome(false);
                //destroy the iterator
                cancel(iterator.getIterator());
            }
        }
        m_log.fine("RsmAccess getNextClassesAndProperties done");
        return allClassesAndPropertiesRespDto;
    }
    /**
     * Reads one page of class rows and returns their metadata. It returns null, not an empty
     * array, when nothing is left.
     */
    public ClassInformationDto[] getNextClassesAndProperties(ResourceDescriptionIterator iterator) throws InvalidRequestException, TransientException{
        ClassInformationDto[] classInformationDto_A = null;
        try{
            // The page size is worked out below, bounded by max_left.
            long noOfInstances = 0;
            // With nothing left, the result stays null.
            if(iterator.max_left() > 0){
                long maxLeft = iterator.max_left();
                // Page size is min(max_left, maxGdaInstancesToFetch); for example, 30 left with a
                // page size of 100 reads 30.
                if (maxLeft < maxGdaInstancesToFetch) {
                    noOfInstances = maxLeft;
                }
                else {
                    noOfInstances = maxGdaInstancesToFetch;
                }

                // The sequence next_n fills with the next rows.
                ResourceDescriptionSequence instanceData = new ResourceDescriptionSequence();
                // Reads the bounded number of rows.
                iterator.next_n(noOfInstances,instanceData);
                // Sized from what next_n returned.
                classInformationDto_A = new ClassInformationDto[instanceData.size()];
                for(int i=0; i<instanceData.size(); i++){
                    ResourceDescription instanceDescription = instanceData.get(i);
                    ResourceID instance_ID = instanceDescription.getId();
                    // Each row is a class instance; its URI is fetched one by one from the base
                    // class.
                    String classUri = getURI(instance_ID);
                    // Metadata comes through the cache, so repeated classes across pages cost one
                    // build.
                    ClassInformationDto classInformationDto = getSpecificClassProperties(classUri);
                    classInformationDto_A[i] =  classInformationDto;
                }
            }
        } catch (Exception e) {
            // Every failure here, including InvalidRequestException, becomes TransientException.
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        }
        // Null when the iterator was empty.
        return classInformationDto_A;
    }
    /**
     * Generic continuation with the configured page size.
     */
    public Object getNext(long responseHandle) throws InvalidRequestException, SessionTimeoutException, TransientException{
        return getNext(responseHandle, maxGdaInstancesToFetch);
    }

    /**
     * Sends a handle to the right continuation method using the method id stored when the session
     * was created; an unknown id returns null.
     */
    public Object getNext(long responseHandle, long noOfInstancesToFetch) throws InvalidRequestException, SessionTimeoutException, TransientException{
        Object response = null;
        // Looked up again by the target method, which locks the payload it finds there.
        RsmPayload rsmPayload = RsmSession.getInstance().getRsmPayload(responseHandle);
        // Locks the payload for the whole dispatch, so no other page for this handle runs at the
        // same time.
        synchronized(rsmPayload) {
            // Set by the updateRsmSession call that opened the session.
            int methodID = rsmPayload.getMethodID();
            switch (methodID) {
            case RsmPayload.NEXT_INSTANCE_VALUE:
                response = getNextInstanceValue(responseHandle, noOfInstancesToFetch);
                break;
            case RsmPayload.NEXT_CLASSES_PROPERTIES:
                // The count is not passed, since class pages always use the configured size.
                response = getNextClassesAndProperties(responseHandle);
                break;
            case RsmPayload.NEXT_SEQUENCE_VALUE:
                // Join pages return a JoinInstanceRespDto built from the stored join definitions.
                response = getNextSequenceValue(responseHandle, noOfInstancesToFetch);
                break;
            case RsmPayload.NEXT_CONTEXT_VALUE:
                // Context sessions are resumed by re-walking the stored Context chain.
                response = getNextContextValue(responseHandle,noOfInstancesToFetch);
                break;
            // Unknown method ids fall through and the result stays null.
            default:
                break;
            }
        }
        return response;

    }
    /*
     * This method is called to get properties of the requested instances
     */
    public PropertyValueDto[] getInstanceProperties(InstancePropertiesReqDtoList request)throws InvalidRequestException, TransientException{
        // One slot per request, in request order; a slot stays null when its URI does not resolve.
        PropertyValueDto[] propertyValueDto= new PropertyValueDto[request.size()] ;
        
        // Requests are handled one at a time, each with its own lookup.
        for(int i=0;i<request.size();i++){
            InstancePropertiesReqDto instancePropertiesReqDto = request.get(i);
            String uri = instancePropertiesReqDto.getInstanceURI();
            String[] propertyNames = instancePropertiesReqDto.getPropertiesURI();
             
            // Instance URIs go through the same resolver as class URIs, outside the try, so its
            // exceptions escape without the mapping below.
            ResourceID instance_ID = getClassResourceID(uri);
           try{
                // Skipped entries keep the null set when the array was made.
                if(instance_ID != null) {
                    m_log.fine("got some properties ");
                    propertyValueDto[i] = getPropertyValueDto(instance_ID, propertyNames);
                    // The URI is copied from the request, so the DTO names the instance as the
                    // caller wrote it.
                    propertyValueDto[i].setUri(uri);
                }
                m_log.fine(new StringBuilder("instance ID ").append(instance_ID).toString());
            } catch (UnknownResource e) {
                // Any failure aborts the whole call; results for earlier requests are lost.
                m_log.severe(e.getMessage());
                throw new InvalidRequestException(e.getMessage());
            } catch(QueryError e){
                m_log.severe(e.getMessage());
                throw new InvalidRequestException(e.getMessage());
           } catch (Exception e) {
               // Unexpected failures are treated as transient.
               m_log.severe(e.getMessage());
               throw new TransientException(e.getMessage());
           } catch (Throwable t) {
               m_log.severe(t.getMessage());
               throw new TransientException(t.getMessage());
           } 
        }
        // Same length as the request list.
        return propertyValueDto;   
    }
    
    /**
     * Asks the GDA server to allocate noOfInstances new ids for the class. Any failure becomes
     * TransientException whose message includes the exception's string form.
     */
    public ResourceIDSequence createResourceId(String classOfNewRecord, int noOfInstances) throws InvalidRequestException, TransientException{
        m_log.fine("RsmAccess createResourceId");
        ResourceIDSequence idSeq = null;
        ResourceID instance_ID = null;
        ExtendedGDAObject m_gdaObject= null;
        try{
            // The class id scopes the new resource ids.
            instance_ID = getClassResourceID(classOfNewRecord);
            m_gdaObject=getGdaObject();
            // The ids are only allocated here; no property values are written.
            idSeq = m_gdaObject.create_resource_ids(instance_ID, noOfInstances);
        }
        catch(Exception e){
            // The exception's toString is used, so its class name appears in the message.
            String message = new StringBuilder("failed to create resource ").append(e).toString();
            m_log.severe(message);
            throw new TransientException(message);
        }catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
        m_log.fine("RsmAccess createResourceId done");
        return idSeq;
    }
    
    /*
     *  update resource described by ID
     */
    public void apply_Updates(ResourceID instanceID,PropertyValueDto valuesForNewRecord,AssociationSpecificationDto[] newAssociations,PropertyValueDto valuesForOldRecord,AssociationSpecificationDto[] oldAssociations) throws InvalidRequestException, TransientException{
        // Borrowed for the whole update and given back in finally.
        ExtendedGDAObject m_gdaObject=null;
        m_log.fine("RsmAccess apply_Updates");
        try{
            // One GDA object serves all id lookups and the final apply_updates call.
            m_gdaObject=getGdaObject();

            // Forward differences hold what the instance gains: new property values and new
            // association links.
            ResourceDescriptionSequence fwdSeq = null;

            //foward difference
            ResourceDescriptionSequence fwdSeqProc = null;
            // Properties are included only when names are present; values are matched to names by
            // index.
            if(valuesForNewRecord != null && valuesForNewRecord.getPropertyName() != null && valuesForNewRecord.getPropertyName().length >0){
                fwdSeqProc = getResourceDescription(instanceID,valuesForNewRecord.getPropertyName(),valuesForNewRecord.getPropertyValue()); 
                if(fwdSeqProc == null) {
                    String message = "failed to create resource";
                    m_log.warning(message);
                    throw new InvalidRequestException(message);
                }
            }
            // New association links for the forward side.
            ResourceDescriptionSequence fwdSeqAssos = null;
            // Associations are included only when given.
            if(newAssociations != null && newAssociations.length >0){
                fwdSeqAssos = getResourceDescriptionAssocition(instanceID,newAssociations); 
                if(fwdSeqAssos == null) {
                    String message = "failed to create association info";
                    m_log.warning(message);
                    throw new InvalidRequestException(message);
                }
            }
            
            // The base class merges the property and association parts; the check further down
            // treats a null result as nothing to apply on that side.
            fwdSeq=joinResourceDescriptionSequences(fwdSeqProc,fwdSeqAssos);
            ResourceDescriptionSequence revSeq = null;

            //reverse difference
            ResourceDescriptionSequence revSeqProc = null;
            // The reverse side lists old values and links to remove, built the same way as the
            // forward side.
            if(valuesForOldRecord != null && valuesForOldRecord.getPropertyName() != null && valuesForOldRecord.getPropertyName().length >0){
                revSeqProc = getResourceDescription(instanceID,valuesForOldRecord.getPropertyName(),valuesForOldRecord.getPropertyValue()); 
                if(revSeqProc == null) {
                    String message = "failed to create resource";
                    m_log.warning(message);
                    throw new InvalidRequestException(message);
                }
            }
            ResourceDescriptionSequence revSeqAssos = null;
            if(oldAssociations != null && oldAssociations.length >0){
                revSeqAssos = getResourceDescriptionAssocition(instanceID,oldAssociations); 
                if(revSeqAssos == null) {
                    String message = "failed to create association info";
                    m_log.warning(message);
                    throw new InvalidRequestException(message);
                }
            }
            // Merged the same way as the forward side.
            revSeq=joinResourceDescriptionSequences(revSeqProc,revSeqAssos);

            // A DifferenceModel pairs the values to add with the values to remove.
            DifferenceModel dModel = new DifferenceModel();
            dModel.setForwardDifferences(fwdSeq);
            dModel.setReverseDifferences(revSeq);
            // The update is sent only if either side's first description has values. When both
            // sides are null or empty, the call does nothing.
            if ((fwdSeq != null && fwdSeq.get(0).getValues().size() > 0) 
                    || (revSeq != null && revSeq.get(0).getValues().size() > 0)) {
                m_gdaObject.apply_updates(dModel);
            }
            

            m_log.fine("RsmAccess apply_Updates done");
        } catch(InvalidRequestException e) {
            // Input errors keep their type so clients can tell them from transient failures.
            throw e;
        } catch(Exception e){
            // toString of the cause goes into the message, as in createResourceId.
            String message = new StringBuilder("failed to update resource ").append(e).toString();
            m_log.severe(message);
            throw new TransientException(message);
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
    }
    
    /*
     * Invoked when a new record/resource has to be created. This will generate ResourceIDsequence based on the class name specified and then
     * calls apply update 
     */
    public String createAndAssociate(String classOfNewRecord, PropertyValueDto valuesForNewRecord, AssociationSpecificationDto[] associations) throws InvalidRequestException, TransientException{
        // Allocates one id, writes properties and links as forward differences only, then returns
        // the new instance's URI.
        m_log.fine("RsmAccess createAndAssociate");
        // Exactly one id is requested, so index 0 is the new instance.
        ResourceIDSequence idseq = createResourceId (classOfNewRecord,1);
        // No reverse side, since a new record has nothing to remove.
        apply_Updates(idseq.get(0),valuesForNewRecord,associations,null,null);
        m_log.fine("RsmAccess createAndAssociate done");
        // The URI comes from the server, not from the request.
        return getURI(idseq.get(0));
    
    }

    
    /*
     * Invoked when a existing record has to be updated. For updating the resource first we need to get the resourceID 
     * and it will call apply update.
     */
    public boolean updateInstance(String instanceUri,PropertyValueDto valuesForNewRecord,AssociationSpecificationDto[]  newAssociations,PropertyValueDto valuesForOldRecord,AssociationSpecificationDto[] oldAssociations)throws InvalidRequestException, TransientException{
        // Resolves the instance URI, then applies new and old values as forward and reverse
        // differences.
        m_log.fine("RsmAccess updateInstance");
        URISequence uriSeq = new URISequence();
        uriSeq.add(instanceUri);
        // Throws TransientException for an unknown URI, since getResourceIdSeq wraps its validity
        // failure.
        ResourceIDSequence idSequence=getResourceIdSeq(uriSeq);
        // A single URI was sent, so index 0 is the instance.
        ResourceID rid=idSequence.get(0);
        apply_Updates(rid,valuesForNewRecord,newAssociations,valuesForOldRecord,oldAssociations);
        m_log.fine("RsmAccess updateInstance done");
        // Always true when it returns; failures throw instead.
        return true;
    }
    
    /**
     * Deletes an instance by applying a reverse-only difference that lists every current property
     * value and every association link the class allows, as found on the instance. When nothing is
     * found, a description with no values is sent so the delete is still attempted.
     */
    public boolean deleteInstance(String uri)throws InvalidRequestException, TransientException {
        boolean response = false;
        ExtendedGDAObject m_gdaObject = null;
        InformationTripletDto[] propTriplets = null;
        AssociationsDto[] assocTriplets = null;
        // The instance's class decides which properties and associations are cleared.
        String classURI = getType(uri);
        // Class metadata may come from the cache filled by earlier reads.
        ClassInformationDto classInfodto = getSpecificClassProperties(classURI);
        propTriplets = classInfodto.getProperties();

        assocTriplets = classInfodto.getAssociations();
        // Sized from class metadata, so these steps fail if the class has no property or
        // association arrays.
        String[] properties = new String[propTriplets.length];
        String[] associations = new String[assocTriplets.length];

        // Collects the URIs of all properties defined on the class.
        for(int i=0;i<propTriplets.length;i++){
            properties[i] = propTriplets[i].getUri();
            
        }
        // Collects the association URIs the class defines.
        for(int i=0;i<assocTriplets.length;i++){
            associations[i] = assocTriplets[i].getAssociation().getUri();        
        }
        
        // Everything from here to the update uses one exception mapping.
        try {
            URISequence uriSeq = new URISequence();
            uriSeq.add(uri);
            ResourceIDSequence idSequence = getResourceIdSeq(uriSeq);
            ResourceID rid = idSequence.get(0);
            
            // Reads the current values so the reverse difference names exactly what is stored.
            PropertyValueDto propValue = getPropertyValueDto(rid,properties);

            ResourceDescriptionSequence revDiffSeqProp = null;
            // Properties with no values produce no reverse property part.
            if(propValue != null && propValue.propertyName.length >0) {
                revDiffSeqProp = getResourceDescription(rid, propValue.getPropertyName(),propValue.getPropertyValue());
            }
            
            ResourceDescriptionSequence revDiffSeqAssoc = null;
            // Each association is walked to find every instance currently linked.
            if(associations != null && associations.length >0){
                // Collects one AssociationSpecificationDto per existing link.
                ArrayList assocSpecList = new ArrayList();
                for(int i = 0; i<associations.length;i++) {
                    // Only the uri property is requested, since just the target instances' URIs
                    // are needed.
                    AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
                    request.setFromURI(uri);
                    request.setAssociationName(associations[i]);
                    // The request asks only for the uri property of each linked instance.
                    request.setPropertyNames(new String[] {RsmConfig.getRsmProperty("uri")});
                    // The handle DTO is held through its InstanceValueRespDto type so the paging
                    // loop below can reuse one variable for first and later pages.
                    InstanceValueRespDto resp = getAssociatedInstanceValues(request);
                    // The handle is taken from the first response only; later pages continue the
                    // same iterator.
                    long handle = (resp != null) ? ((InstanceValuesHandleDto)resp).getResponseHandle() : 0;
                    // Keeps pulling pages until moreToCome is false. The paging methods cancel the
                    // iterator themselves once it is exhausted.
                    while (resp != null && resp.getPropertyValueDto() != null) {
                        PropertyValueDto[] assocInstances = resp.getPropertyValueDto();
                        for (int j = 0; j < assocInstances.length; j++) {
                            AssociationSpecificationDto assocSpec = new AssociationSpecificationDto();
                            assocSpec.setAssociationURI(associations[i]);
                            assocSpec.setAssociatedInstanceURI(assocInstances[j].getUri());
                            assocSpecList.add(assocSpec);
                        }
                        // Each further page comes through getNextInstanceValue with the default
                        // page size.
                        resp = resp.isMoreToCome() ? getNextInstanceValue(handle) : null;
                    }
                }
                // Links are written as a reverse difference only when at least one exists.
                if (assocSpecList.size()>0) {
                    AssociationSpecificationDto[] assocSpecs = new AssociationSpecificationDto[assocSpecList.size()];
                    for (int i = 0; i < assocSpecList.size(); i++) {
                        assocSpecs[i]  = (AssociationSpecificationDto)assocSpecList.get(i);
                    }
                    revDiffSeqAssoc = getResourceDescriptionAssocition(rid, assocSpecs);
                }
            }

            // Null here means the instance had neither values nor links to list.
            ResourceDescriptionSequence revSeq = joinResourceDescriptionSequences(revDiffSeqProp,revDiffSeqAssoc);
            
            //revSeq is null when there are no properties or associations to remove
            if (revSeq == null) {
                // so still try to delete the object
                ResourceDescription des = new ResourceDescription();
                // An empty value sequence still names the instance, so the server is asked to
                // remove it.
                des.setValues(new PropertyValueSequence());
                des.setId(rid);
                revSeq = new ResourceDescriptionSequence();
                revSeq.add(0, des);
            }
            // Always true at this point because of the fallback above.
            if ((revSeq != null)) {
                // Borrowed only now, after all reads that borrow their own objects have finished.
                m_gdaObject=getGdaObject();
                DifferenceModel dModel = new DifferenceModel();
                dModel.setReverseDifferences(revSeq);
                //inverse apply updates operation will delete the properties and associations
                m_gdaObject.apply_updates(dModel);
            }
            // Set only after apply_updates returned without throwing.
            response= true;
            
        } catch (QueryError e) {
            // Query and update errors from the server are printed to standard error and reported
            // as bad requests.
            e.printStackTrace();
            throw new InvalidRequestException(e.getMessage());
        } catch (UnknownResource e) {
            e.printStackTrace();
            throw new InvalidRequestException(e.getMessage());
        } catch (PreconditionFailed e) {
            e.printStackTrace();
            throw new InvalidRequestException(e.getMessage());
        } catch (UpdateError e) {
            e.printStackTrace();
            throw new InvalidRequestException(e.getMessage());
        } catch (Exception e){
            // Anything else counts as transient.
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
        return response;
    }
    
    ////////////////////////////////Supporting Functions
    
    /*
     * generate the ResourceDescriptionSequence array which will contain ResourceDescription for all the properties in a resource
     */
    private ResourceDescriptionSequence getResourceDescription(ResourceID rId,String[] properURI,String[] values) throws InvalidRequestException, TransientException{
        // Always a single description carrying every property value, which merges as one resource
        // on the caller's side.
        ResourceDescriptionSequence retVal = new ResourceDescriptionSequence();
        ResourceDescription desc = new ResourceDescription();
        // Added before it is filled; the values are set through the same object.
        retVal.add(desc);
        desc.setId(rId);
        PropertyValueSequence pvs=new PropertyValueSequence();
        desc.setValues(pvs);
        ExtendedGDAObject m_gdaObject=null;
        try{
            m_gdaObject=getGdaObject();
            // The property ids resolve in one batch and keep the order of properURI.
            ResourceIDSequence propids = RsmResourceManager.getResourceIDSequence(m_gdaObject,properURI);
            // Assumes values is at least as long as properURI; values are paired with names by
            // index.
            for(int i=0;i<properURI.length;i++){
                // Type 3 stores each value as a plain string, whatever the property's declared
                // type.
                pvs.add(i,createPropertyValue(propids.get(i),3,values[i]));
            }
        } catch (Exception e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
        return retVal;
    }
    /*
     * generate the ResourceDescriptionSequence array which will contain ResourceDescription for all the association for a resourceid
     */
    private ResourceDescriptionSequence getResourceDescriptionAssocition(ResourceID rId,AssociationSpecificationDto[] assoData) throws InvalidRequestException, TransientException{
        // One description whose values are the links, each an association id pointing at a target
        // id.
        ResourceDescriptionSequence retVal = new ResourceDescriptionSequence();
        ResourceDescription desc = new ResourceDescription();
        retVal.add(desc);
        desc.setId(rId);
        PropertyValueSequence pvs=new PropertyValueSequence();
        desc.setValues(pvs);
        ExtendedGDAObject m_gdaObject=null;
        try{
            // Association and target URIs are interleaved so one batch lookup resolves both; for
            // example, links (A,x) and (B,y) become [A, x, B, y].
            String[] combine=new String[assoData.length*2];
            int k=0;
            // Even slots hold association URIs, odd slots the linked instance URIs.
            for (int j=0;j<combine.length;j=j+2){
                combine[j]=assoData[k].getAssociationURI();
                combine[j+1]=assoData[k].getAssociatedInstanceURI();
                k++;
            }
            m_gdaObject =getGdaObject();
            // Resolved ids keep the interleaved order.
            ResourceIDSequence combids = RsmResourceManager.getResourceIDSequence(m_gdaObject,combine);
            int i = 0;
            k=0;
            // Walks pairs: slot i is the association, slot i+1 the target, so [A, x, B, y] yields
            // A→x then B→y.
            while(i<combine.length){
                // Type 1 makes the value a resource reference rather than a string.
                pvs.add(k,createPropertyValue(combids.get(i),1,combids.get(i+1)));
                k++;
                i=i+2;
            }
        } catch (Exception e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
        return retVal;
    }
    /**
     * Wraps a value in a GDA PropertyValue. The type code picks the union member: 1 is a
     * ResourceID, 2 a URI string, 3 a plain string. Any other code is rejected, and a value of the
     * wrong class fails the cast.
     */
    private PropertyValue createPropertyValue(ResourceID propID,int type,Object value) throws InvalidRequestException{
        PropertyValue property = new PropertyValue();
        property.setProperty(propID);
        SimpleValue val = new SimpleValue();     
        SimpleValue_tagV v = new SimpleValue_tagV();
        val.setV(v);
        property.setValue(val);
        val.setType(type);
        // The type must match the member set, because the value is cast to that member's Java
        // type.
        switch(type){
        // Resource reference, used for association links.
        case 1:
            v.setResource_value((ResourceID)value);break;
        case 2:
            v.setUri_value((String)value);break;
        case 3:
            v.setString_value((String)value);break;
        // Unknown codes are rejected rather than silently stored.
        default:
            m_log.warning(new StringBuilder("unexpected property type ").append(type).toString());
            throw new InvalidRequestException(new StringBuilder("unexpected property type ").append(type).toString());
        }
        return property;
    }
    /**
     * Builds a type-2 filter node naming a class and one of its properties, resolved together in
     * one lookup. A non-Exception Throwable is only logged, and whatever node was built, possibly
     * null, is returned.
     */
    public FilterNode createPropertyFilterNode (String classURI, String propertyURI) throws InvalidRequestException{

        ExtendedGDAObject m_gdaObject = null;
        FilterNode propertyFilter =null;
        try {
            // Index 0 resolves to the class id and index 1 to the property id.
            String[] uriSequence= {classURI,propertyURI};
            m_gdaObject = getGdaObject();
            ResourceIDSequence idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject, uriSequence);
            propertyFilter = new FilterNode();
            // Type 2 marks a property node in the GDA filter union.
            propertyFilter.setType(2);
            propertyFilter.setN(new FilterNode_n());
            propertyFilter.getN().setProperty_node(new PropertyFilterNode());
            propertyFilter.getN().getProperty_node().setClass_id(idSeq.get(0));
            propertyFilter.getN().getProperty_node().setProperty_id(idSeq.get(1));
        } catch (InvalidRequestException e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        }catch (Exception e){
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (Throwable t) {
            // Unlike the Exception path, this does not rethrow.
            m_log.severe(t.getMessage());
        } finally {
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
        return propertyFilter;

    }
    /*
     * Sets the filter node with a property value
     */

    public FilterNode createValueFilterNode(int dataType, Object value){
        // Builds a type-3 value node; any failure, including an unsupported type, returns null
        // instead of throwing.
        try{
            FilterNode valueFilter = new FilterNode();
            // Type 3 marks a value node in the filter union.
            valueFilter.setType(3);
            valueFilter.setN(new FilterNode_n());
            valueFilter.getN().setValue_node(new ValueFilterNode());
            valueFilter.getN().getValue_node().setValue(new SimpleValue());
            valueFilter.getN().getValue_node().getValue().setV(new SimpleValue_tagV());
            // Codes 1 to 7 map to resource, URI, string, boolean, int, unsigned and double
            // members; the value's Java class must match the code or the cast fails.
            switch(dataType) {
            case 1:
                valueFilter.getN().getValue_node().getValue().setType(1);
                valueFilter.getN().getValue_node().getValue().getV().setResource_value((ResourceID) value);
                break;
            case 2:
                valueFilter.getN().getValue_node().getValue().setType(2);
                valueFilter.getN().getValue_node().getValue().getV().setUri_value((String) value);
                break;
            case 3:
                valueFilter.getN().getValue_node().getValue().setType(3);
                valueFilter.getN().getValue_node().getValue().getV().setString_value((String) value);
                break;
            case 4:
                valueFilter.getN().getValue_node().getValue().setType(4);
                valueFilter.getN().getValue_node().getValue().getV().setBoolean_value((Boolean) value);
                break;
            case 5:
                valueFilter.getN().getValue_node().getValue().setType(5);
                valueFilter.getN().getValue_node().getValue().getV().setInt_value(((Integer) value).intValue());
                break;
            // Unsigned values arrive as Long and are narrowed with intValue before storage.
            case 6:
                valueFilter.getN().getValue_node().getValue().setType(6);
                // Narrowing keeps only the low 32 bits of the Long.
                valueFilter.getN().getValue_node().getValue().getV().setUnsigned_value(((Long) value).intValue());
                break;
            case 7:
                valueFilter.getN().getValue_node().getValue().setType(7);
                valueFilter.getN().getValue_node().getValue().getV().setDouble_value(((Double) value).doubleValue());
                break;               
            // Unsupported codes throw, and the handler below turns this into a null return.
            default:
                m_log.warning(new StringBuilder("unexpected property type ").append(dataType).toString());
                throw new InvalidRequestException(new StringBuilder("unexpected property type ").append(dataType).toString());
            }         
            return valueFilter;
        } catch (Exception e){
            m_log.severe(e.getMessage());
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Turns a FilterNodeDto tree into a GDA filter tree. filterType 1 is a leaf comparison made of
     * a property node and a value node under the DTO's operator; filterType 0 combines child DTOs
     * recursively; any other type gives an operator node with no children.
     */
    public FilterNode createOpFilterNode(FilterNodeDto filterNodeDto) throws InvalidRequestException{
        try{    
            FilterNode oPFilter = new FilterNode();
            // Type 1 marks an operator node; its children follow in the nodes list.
            oPFilter.setType(1);
            oPFilter.setN(new FilterNode_n());
            oPFilter.getN().setOp_node(new OpFilterNode());
            // The DTO's operator code is copied as is; its meaning is defined by GDA.
            oPFilter.getN().getOp_node().setOp(filterNodeDto.getOperator());
            oPFilter.getN().getOp_node().setNodes(new FilterNodes());
            // Leaf: the operator applies to a property on one side and a value on the other, in
            // that order.
            if(filterNodeDto.getFilterType() == 1) {
                FilterNode propertyFilter = createPropertyFilterNode(filterNodeDto.getClassName(), filterNodeDto.getPropertyName());
                FilterNode valueFilter = createValueFilterNode(filterNodeDto.getDataType(), filterNodeDto.getPropertyValue());                  
                oPFilter.getN().getOp_node().getNodes().add(propertyFilter);
                oPFilter.getN().getOp_node().getNodes().add(valueFilter);
            } else if (filterNodeDto.getFilterType() == 0) {
                FilterNodeDto[] fNodes = filterNodeDto.getFNodes();
                // Assumes getFNodes is non-null for combination nodes; joinFilterNodeDtoPairs
                // always sets two children.
                for(int i=0; i<fNodes.length; i++) {
                    FilterNode fNode = createOpFilterNode(fNodes[i]);
                    oPFilter.getN().getOp_node().getNodes().add(fNode);    
                }
                
                return oPFilter;
            }
            // Leaves and unknown filter types return here.
            return oPFilter;
        } catch(InvalidRequestException e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (Exception e){
            m_log.severe(e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Wraps already built nodes under one operator; a null array ends in the handler, which
     * returns null.
     */
    public FilterNode createOpFilterNode(int operator, FilterNode[] filterNode){
        try{    
            FilterNode oPFilter = new FilterNode();
            oPFilter.setType(1);
            oPFilter.setN(new FilterNode_n());
            oPFilter.getN().setOp_node(new OpFilterNode());
            oPFilter.getN().getOp_node().setOp(operator);
            oPFilter.getN().getOp_node().setNodes(new FilterNodes());
            // Children are kept in the given order.
            for(int i=0;i<filterNode.length;i++){
                oPFilter.getN().getOp_node().getNodes().add(filterNode[i]);
            }
            return oPFilter;
        } catch (Exception e){
            m_log.severe(e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Builds one GDA Join from a JoinDto: resolves left and right property lists, each with the
     * standard names added, and for join type 0 the association between the left class and an
     * optional right class.
     */
    public Join createJoin(JoinDto joinDto) throws InvalidRequestException, TransientException{
        
        try{
        Join join= new Join();
        ResourceIDSequence idSeq = null;
        // The join type is copied first and checked again below to pick the union member.
        join.setJoinType(joinDto.getJoinType());
        String[] propertyURI = joinDto.getLeftPropertiesURI();
        // addStandardNames never returns null, so the check below always passes and the left list
        // always carries uri and type.
        propertyURI=addStandardNames(propertyURI);
        // Left properties are turned into ids through getResourceIdSeq.
        if(propertyURI != null){
            URISequence uriSeq = new URISequence();
            for(int i=0; i<propertyURI.length; i++){
                uriSeq.add(i,propertyURI[i]);
            }
            idSeq=getResourceIdSeq(uriSeq);
            join.setLeftProperties(idSeq);
        }
        // Right properties get the same treatment.
        propertyURI = joinDto.getRightPropertiesURI();
        propertyURI=addStandardNames(propertyURI);
        if(propertyURI != null){
            URISequence uriSeq = new URISequence();
            for(int i=0; i<propertyURI.length; i++){
                uriSeq.add(i,propertyURI[i]);
            }
            idSeq=getResourceIdSeq(uriSeq);
            join.setRightProperties(idSeq);
        }
        //setting up AssociationJoin
        join.setU(new Join_u());
        // Join type 0 is an association join: the URIs are [left class, association, optional
        // right class], resolved in one call.
        if(joinDto.getJoinType() == 0){
            URISequence uriSeq = new URISequence();
            uriSeq.add(0,joinDto.getClassURI());
            uriSeq.add(1,joinDto.getJoinURI());
            // Without a right class only two ids are resolved, and the size check below leaves the
            // type empty.
            if(joinDto.getRightClassURI()!= null){
            uriSeq.add(2,joinDto.getRightClassURI());
            }
            idSeq = getResourceIdSeq(uriSeq);
            join.getU().setAssocJoin(new AssociationJoin());
            join.getU().getAssocJoin().setLeftClass(idSeq.get(0));
            join.getU().getAssocJoin().setAssoc(new Association());
            join.getU().getAssocJoin().getAssoc().setInverse(false);
            join.getU().getAssocJoin().getAssoc().setProperty(idSeq.get(1));
            // Three ids means the right class restricts the association's type.
            if(idSeq.size() == 3){
            join.getU().getAssocJoin().getAssoc().setType(idSeq.get(2));
            }
            else {
                // An empty ResourceID stands for no type restriction.
                join.getU().getAssocJoin().getAssoc().setType(new ResourceID());
            }
        }
        
        else if(joinDto.getJoinType() == 1){
            // Type 1 is rejected with a message.
            throw (new InvalidRequestException("JOIN_PROPERTY is yet to be implemented"));
        }
        else {
            // Any other type is invalid.
            throw (new InvalidRequestException("JoinType is invalid"));
        }
        return join;
        } catch (InvalidRequestException e){
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch(TransientException e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch(Exception e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage()); 
        } catch(Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        }
    }
    /**
     * Join query with the configured page size for the first page.
     */
    public JoinInstanceHandleDto getJoinValues(JoinDto[] joinDtos, FilterNodeDto filter) throws InvalidRequestException, TransientException{
        return getJoinValues(joinDtos, filter, maxGdaInstancesToFetch);
    }

    /**
     * Runs a multi-class join. Each result row is a sequence of descriptions, one per joined
     * class, reordered to match the join order. The session keeps the join DTOs so later pages can
     * be reordered the same way.
     */
    public JoinInstanceHandleDto getJoinValues(JoinDto[] joinDtos, FilterNodeDto filter, long noOfInstancesToFetch) throws InvalidRequestException, TransientException{
        m_log.fine("RsmAccess getJoinValue start");
        ExtendedGDAObject m_gdaObject = null;
        JoinInstanceHandleDto joinInstanceHandleDto = null;
        try {
        // A null or empty join list is a bad request.
        if (joinDtos != null && joinDtos.length > 0) {
            JoinSequence joins = new JoinSequence();
            
            for(int i = 0; i < joinDtos.length; i++) {
                // Each DTO becomes one Join, and their order is kept in the JoinSequence.
                Join join = createJoin(joinDtos[i]);
                joins.add(join);
            }
            FilterNode filtNode = null;
            // filterType -1 means no filter, the same as passing null.
            if (filter != null && filter.getFilterType() != -1) {
                filtNode = createOpFilterNode(filter);
            }
            else {
                // The no-filter case still sends a node, with type 0.
                filtNode = new FilterNode();
                filtNode.setType(0);
            }
            m_gdaObject =getGdaObject();
            // Returns an iterator over row sequences rather than single descriptions.
            ResourceDescriptionSequenceIterator rdsItr = m_gdaObject.get_join_values(joins, filtNode);
            if(m_gdaObject != null) {
                returnGdaObject(m_gdaObject);
                m_gdaObject = null;
            }
            // The join DTOs are stored with the iterator and tagged NEXT_SEQUENCE_VALUE so getNext
            // can reorder later pages.
            RsmPayload rsmPayload = RsmSession.getInstance().updateRsmSession(joinDtos,rdsItr , RsmPayload.NEXT_SEQUENCE_VALUE);
            synchronized(rsmPayload) {
            // First page read under the payload lock.
            InstanceValueRespDto[] instanceValueRespDto = getNextSequenceValue(joinDtos, rdsItr, noOfInstancesToFetch);
            joinInstanceHandleDto = new JoinInstanceHandleDto();
            // The handle is the sequence iterator's id.
            joinInstanceHandleDto.setResponseHandle(rdsItr.getIterator());
            // Exhaustion cancels the session at once.
            if(rdsItr.max_left() > 0){
                joinInstanceHandleDto.setMoreToCome(true);
            }
            else{
                joinInstanceHandleDto.setMoreToCome(false);
                //destroy the iterator
                cancel(rdsItr.getIterator());
            }
            joinInstanceHandleDto.setInstanceValueRespDto(instanceValueRespDto);
            }
        }
        else{
            // Thrown inside the try and logged again by the handler below.
            throw new InvalidRequestException("No Join Details provided");
        }
        } catch(UnknownResource e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch(UnknownAssociation e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (QueryError e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch(InvalidRequestException e) {
            m_log.severe(e.getMessage());
            throw e;
        } catch (TransientException e) {
            m_log.severe(e.getMessage());
            throw e;
        } catch(Exception e) {
            // Unlike the other query methods, unexpected exceptions here become
            // InvalidRequestException.
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            if(m_gdaObject != null) {
                returnGdaObject(m_gdaObject);
            }
        }
        m_log.fine("RsmAccess getJoinValue done");
        return joinInstanceHandleDto;    
    }

    /**
     * Continuation with the configured page size.
     */
    private InstanceValueRespDto[] getNextSequenceValue(JoinDto[] joinDtos, ResourceDescriptionSequenceIterator iterator) throws InvalidRequestException, TransientException{
        return getNextSequenceValue(joinDtos, iterator, maxGdaInstancesToFetch);
    }


    /**
     * Reads up to noOfInstancesToFetch join rows and returns one response per row, each holding
     * the row's descriptions in join-class order. It returns null when nothing is left.
     */
    private InstanceValueRespDto[] getNextSequenceValue(JoinDto[] joinDtos, ResourceDescriptionSequenceIterator iterator, long noOfInstancesToFetch) throws InvalidRequestException, TransientException{
        ExtendedGDAObject m_gdaObject = null;
        InstanceValueRespDto[] respDto = null;
        try{
            long noOfInstances = 0;
            // Leaves the result null when exhausted.
            if(iterator.max_left() > 0){
                long maxLeft = iterator.max_left();
                // Page size is min(max_left, requested); for example, 7 left against 100 requested
                // reads 7.
                if (maxLeft < noOfInstancesToFetch) {
                    noOfInstances = maxLeft;
                }
                else {
                    noOfInstances = noOfInstancesToFetch;
                }

                ResourceDescriptionSequences rdSeqs = new ResourceDescriptionSequences();
                // Each element read is one join row, a sequence of descriptions.
                iterator.next_n(noOfInstances,rdSeqs);
                respDto = new InstanceValueRespDto[rdSeqs.size()];
                // The left class of each join gives the target position of its description.
                String[] classURIs = getJoinClassUriSequence(joinDtos);
                for(int i=0; i<rdSeqs.size();i++){
                    ResourceDescriptionSequence rdSeq = rdSeqs.get(i);
                    // One DTO per description in the row.
                    PropertyValueDto[] propertyValueDto_A = new PropertyValueDto[rdSeq.size()];
                    respDto[i] =  new InstanceValueRespDto();

                    for(int j=0; j<rdSeq.size();j++){
                        ResourceDescription rd=rdSeq.get(j);
                        propertyValueDto_A[j]=getPropertyValueDto(rd);
                    }
                    // Reorders in place so index i holds the description whose rdf:type is join
                    // i's class.
                    sortPropertyValueDto(propertyValueDto_A, classURIs);
                    respDto[i].setPropertyValueDto(propertyValueDto_A);
                }
            }
        } catch (UnknownResource e) {
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (QueryError e){
            m_log.severe(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        } catch (TransientException e){
            m_log.severe(e.getMessage());
            throw e;
        }catch (Exception e) {
            m_log.severe(e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Throwable t) {
            m_log.severe(t.getMessage());
            throw new TransientException(t.getMessage());
        } finally {
            if(m_gdaObject != null){
                returnGdaObject(m_gdaObject);
            }
        }
        return respDto;
    }
    /**
     * Continuation with the configured page size.
     */
    private JoinInstanceRespDto getNextSequenceValue(long responseHandle) throws InvalidRequestException, SessionTimeoutException, TransientException {
        return getNextSequenceValue(responseHandle, maxGdaInstancesToFetch);
    }

    /**
     * Continues a join session: it reads the next rows with the stored join DTOs and cancels the
     * session when exhausted.
     */
    private JoinInstanceRespDto getNextSequenceValue(long responseHandle, long noOfInstancesToFetch) throws InvalidRequestException, SessionTimeoutException, TransientException{
        m_log.fine("RsmAccess getNextSequenceValue start");
        JoinInstanceRespDto joinInstanceRespDto = null;
        PropertyValueDto[] propertyValueDto_A = null;
        m_log.fine("RsmAccess getNextInstanceValue");

        // A missing payload means the session is gone.
        RsmPayload rsmPayload = RsmSession.getInstance().getRsmPayload(responseHandle);
        if(rsmPayload == null) {
            m_log.warning("session Timeout");
            throw new SessionTimeoutException("Session Timeout");
        }
        synchronized(rsmPayload){
            // Join sessions store a sequence iterator rather than a plain one.
            ResourceDescriptionSequenceIterator iterator = rsmPayload.getSeqIterator();
            if(iterator.getIterator() == 0){
                m_log.warning("session Timeout");
                throw new SessionTimeoutException("Session Timeout");
            }
            // The same join DTOs used at creation drive the reordering of later pages.
            JoinDto[] joinDtos = rsmPayload.getJoinDtos();
            // Rows are read and reordered exactly as on the first page.
            InstanceValueRespDto[] respDto = getNextSequenceValue(joinDtos, iterator, noOfInstancesToFetch);
            joinInstanceRespDto = new JoinInstanceRespDto();
            joinInstanceRespDto.setInstanceValueRespDto(respDto);
            if(iterator.max_left() > 0){
                joinInstanceRespDto.setMoreToCome(true);
            }
            else{
                joinInstanceRespDto.setMoreToCome(false);
                //destroy the iterator
                cancel(iterator.getIterator());
            }
        }
        m_log.fine("RsmAccess getNextSequenceValue done");
        return joinInstanceRespDto;
    }
    /**
     * True only for an exact, case-sensitive match against the configured list. The list is loaded
     * once from the "selfAssociations" entry split on '#', then cached in the static selfAssoc
     * field for all instances.
     */
    private boolean isSelfAssociated(String associationURI) {
        boolean resp = false;
        // Lazy load, so configuration is read on first use only.
        if(selfAssoc == null){
            selfAssoc = RsmConfig.getRsmAssociation("selfAssociations").split("#");
        }
        // The split result is never null, so this check always passes once loaded.
        if(selfAssoc != null){
            for(int i =0;i<selfAssoc.length;i++){
                // The first match ends the scan.
                if(associationURI.equals(selfAssoc[i])){
                    resp = true;
                    break;
                }
            }
        }
        return resp;
    }
    /**
     * Turns navigation steps into a linked chain of Context nodes under a throwaway root, whose
     * sub-context is returned. Each self-associated step gets its own type-1 node. Runs of other
     * steps share a type-3 join node, and a run is split when a step's right class already appears
     * as a left class in the run. Each node that gets a child is set to fetch one record per
     * round.
     */
    public Context createContext(ContextNavigationDto[] contextNavigationDto) {
        Context rootContext = new Context();
        Context currentContext = rootContext;
        Context context = null;
        // Maps each left class URI in the current run to its join, to find where a run must be
        // split.
        Hashtable cTable = new Hashtable();
        ArrayList navigationList = null;
        ContextNavigationDto[]  contextNavigationDtoArray = null;
        // The outer loop starts a new run after a self-associated step has been given its own
        // node.
        for(int i=0;i<contextNavigationDto.length;) {
            navigationList = new ArrayList();
            // Runs until a self-associated step breaks out or the last step is consumed.
            for(boolean b=true; b;) {
                // i is advanced here, so i==1 below means this step is the first of the whole
                // list.
                ContextNavigationDto ithContextNavigationDto = contextNavigationDto[i++];
                JoinDto joinDto = ithContextNavigationDto.getJoinDto();
                // Self-associated steps cannot be joined with others and get their own chain node.
                if(isSelfAssociated(joinDto.getJoinURI())){
                    // Only a leading self-associated step gets a type-2 node in front, holding a
                    // copy of the step with the second filter.
                    if(i==1){
                        ContextNavigationDto instContextNavigationDto = new ContextNavigationDto();
                        instContextNavigationDto.setJoinDto(ithContextNavigationDto.getJoinDto());
                        // The first filter stays on the step and the second moves to the type-2
                        // node. This assumes a non-null filter array has at least one entry.
                        FilterNodeDto[] ithFilter = ithContextNavigationDto.getFilterNodeDto();
                        if(ithFilter != null) {
                            FilterNodeDto[] cFilter = new FilterNodeDto[1];
                            // The step keeps only filter 0.
                            cFilter[0] = ithFilter[0];
                            if(ithFilter.length > 1) {
                                FilterNodeDto[] pFilter = new FilterNodeDto[1];
                                // Filter 1, when present, applies to the type-2 copy.
                                pFilter[0] = ithFilter[1];
                                instContextNavigationDto.setFilterNodeDto(pFilter);
                            }
                            ithContextNavigationDto.setFilterNodeDto(cFilter);
                        }
                        context = new Context();
                        // Type 2 is processed as a plain class-extent query in processContext.
                        context.setType(2);
                        contextNavigationDtoArray= new ContextNavigationDto[1];
                        contextNavigationDtoArray[0] = instContextNavigationDto;
                        context.setContextNavigationDto(contextNavigationDtoArray);
                        
                        currentContext.setSubContext(context);
                        // The parent is set to fetch one record per round, so each parent instance
                        // is handled before the next.
                        currentContext.setNoOfRecords(1);
                        currentContext = context;
                    }

                    // Any pending run is closed into a type-3 node before the self-associated
                    // node, keeping the steps in order.
                    if(navigationList.size() > 0) {
                        context = new Context();
                        // Type 3 means a multi-step join that processContext runs through
                        // getJoinValues.
                        context.setType(3);
                        context.setContextNavigationDto(navigationList);
                        
                        currentContext.setSubContext(context);
                        currentContext.setNoOfRecords(1);
                        currentContext = context;
                        navigationList = new ArrayList();
                        cTable = new Hashtable();
                    }
                    // The self-associated step itself becomes a type-1 node, processed as an
                    // associated-instance query.
                    context = new Context();
                    // Type 1 tells processContext to follow the association from the parent
                    // record's URI.
                    context.setType(1);
                    contextNavigationDtoArray= new ContextNavigationDto[1];
                    contextNavigationDtoArray[0] = ithContextNavigationDto;
                    context.setContextNavigationDto(contextNavigationDtoArray);
                    
                    currentContext.setSubContext(context);
                    currentContext.setNoOfRecords(1);
                    currentContext = context;
                    // Leaves the inner loop; the outer loop then starts a fresh run list.
                    break;
                } else {
                    // The step's right class is already a left class in this run, so the run is
                    // closed before the step is added; for example, a run [A→B] followed by B→A
                    // starts a new node.
                    if(cTable.get(joinDto.getRightClassURI()) != null) {
                        if(navigationList.size() > 0) {
                        context = new Context();
                        context.setType(3);
                        context.setContextNavigationDto(navigationList);
                        
                        currentContext.setSubContext(context);
                        currentContext.setNoOfRecords(1);
                        currentContext = context;
                        navigationList = new ArrayList();
                        cTable = new Hashtable();
                        }
                    }
                    // The step joins the current run.
                    navigationList.add(ithContextNavigationDto);
                    // Records the step's left class for the split check of later steps.
                    cTable.put(joinDto.getClassURI(), joinDto);
                    // The last step ends both loops.
                    if(i==contextNavigationDto.length){
                        b=false;
                    }
                }
            }
        }
        // The trailing run, if any, becomes the final node in the chain.
        if(navigationList != null && navigationList.size() >0){
            context = new Context();
            context.setType(3);
            context.setContextNavigationDto(navigationList);
            
            currentContext.setSubContext(context);
            currentContext.setNoOfRecords(1);
            currentContext = context;
        }
        // The root is a placeholder; the caller receives the first real node.
        return rootContext.getSubContext();
    }
    /**
     * The left class URI of each join, in join order, used as the target order for each row's
     * descriptions.
     */
    private String[] getJoinClassUriSequence(JoinDto[] joinDtos) {
        String[] classURIs = new String[joinDtos.length];
        for(int i = 0; i<joinDtos.length; i++){
            classURIs[i] = joinDtos[i].getClassURI();
        }
        return classURIs;
    }
    /**
     * Reorders one join row in place. For each class i, it finds the first description whose
     * rdf:type equals it (ignoring case) and swaps it into position i. For example, classes [A,B]
     * and types [B,A] swap at i=0 and leave i=1 alone.
     */
    private void sortPropertyValueDto(PropertyValueDto[] propertyValueDto, String[] classURIs) {
        if(classURIs != null && classURIs.length > 0 ){
            // Each row is assumed to hold at least as many descriptions as there are join classes.
            for(int i = 0; i<classURIs.length; i++){
                String classURI = classURIs[i];
                for(int j = 0; j<propertyValueDto.length; j++){
                    // The literal "rdf:type" is used here, not the configured type name.
                    String insUri = propertyValueDto[j].getPropertyValue("rdf:type");
                    // Comparison ignores case.
                    if(classURI.equalsIgnoreCase(insUri)) {
                        PropertyValueDto temp1 = propertyValueDto[j];
                        PropertyValueDto temp2 = propertyValueDto[i];
                        // A description already in place is not swapped.
                        if(j != i) {
                            propertyValueDto[i] = temp1;
                            propertyValueDto[j] = temp2;
                        }
                        // Ends the inner loop after the first match.
                        j = propertyValueDto.length;
                    }
                }
            }
        }
    }
    /**
     * Continuation with the configured page size.
     */
    private JoinInstanceRespDto getNextContextValue(long responseHandle) throws InvalidRequestException, SessionTimeoutException, TransientException{
        return getNextContextValue(responseHandle, maxGdaInstancesToFetch);
    }
    /**
     * Resumes a context session by walking the stored Context chain again from its current state;
     * the chain's flags decide where reading continues.
     */
    private JoinInstanceRespDto getNextContextValue(long responseHandle, long noOfInstancesToFetch) throws InvalidRequestException, SessionTimeoutException, TransientException{
        RsmPayload rsmPayload = RsmSession.getInstance().getRsmPayload(responseHandle);
        // The Context object holds all paging state between calls.
        Context context = rsmPayload.getContext();
        InstanceValueRespDto[] responseDto = processContext(context, null);
        JoinInstanceRespDto handleDto = new JoinInstanceRespDto();
        handleDto.setInstanceValueRespDto(responseDto);
        // More remains while the chain is not expired or still has unread records.
        handleDto.setMoreToCome((!context.isHasContextExpired() || context.isHasMoreRecord()));
        return handleDto;
    }
    
    /**
     * Starts a navigation query: it builds the Context chain, registers it under a new handle, and
     * returns the first batch of up to maxGdaInstancesToFetch combined records.
     */
    public JoinInstanceHandleDto getJoinValues(ContextNavigationDto[] contextNavigationDto) throws InvalidRequestException, TransientException{
        Context context = createContext(contextNavigationDto);
        // The handle is the current time in milliseconds, raised to one past the previous handle
        // when needed; for example, a previous handle of 1000 and a clock reading of 990 give
        // 1001.
        long contextHandle = lastContextHandle.updateAndGet(h -> Math.max(h + 1, (new Date()).getTime()));
        // Registered before processing so getNext can resume it with NEXT_CONTEXT_VALUE.
        RsmSession.getInstance().updateRsmSession(contextHandle, context, RsmPayload.NEXT_CONTEXT_VALUE);
        // Processing mutates the Context, and that state carries into later pages.
        InstanceValueRespDto[] resDto = processContext(context, null);
        JoinInstanceHandleDto handleDto = new JoinInstanceHandleDto();
        handleDto.setInstanceValueRespDto(resDto);
        // Same moreToCome rule as getNextContextValue.
        handleDto.setMoreToCome((!context.isHasContextExpired() || context.isHasMoreRecord()));
        handleDto.setResponseHandle(contextHandle);
        return handleDto;
    }

    /**
     * Processes a context with the configured batch size.
     */
    public InstanceValueRespDto[] processContext(Context context, FilterNodeDto parentFilter) throws InvalidRequestException, TransientException{
        return processContext(context, parentFilter, maxGdaInstancesToFetch);

    }
    /**
     * Walks one Context node and, recursively, its sub-contexts. It returns up to count records,
     * each the parent's current record joined with one child row. A leaf returns its fetched rows
     * directly. Records that would repeat an instance URI are dropped as loop-backs. The result is
     * null when nothing was gathered.
     */
    public InstanceValueRespDto[] processContext(Context context, FilterNodeDto parentFilter, long count) throws InvalidRequestException, TransientException{
        String uriPropertyName = RsmConfig.getRsmProperty("uri");
        String[] assocURI = null;
        ArrayList gotRecords = new ArrayList();
        InstanceValueRespDto[] records = null;
        // Record remembered from an earlier call, reused when this node is resumed without
        // fetching.
        InstanceValueRespDto record_R = context.getRecord();
        ContextNavigationDto[] navigations = context.getContextNavigationDto();
        // The last step drives the type-1 and class queries and names the class in the child
        // filter.
        ContextNavigationDto nav = navigations[navigations.length-1];
        long size = count;
        // Parents were set to one record each by createContext, so they fetch one record per
        // round; a leaf fetches up to count.
        long numberOfRecords = count > context.getNoOfRecords() ? context.getNoOfRecords() : count;
        Context subContext = context.getSubContext();
        try {
            // Loops while fewer than count records are gathered and the node can still produce
            // rows: unread pages, an unexpired current record, or a pending query.
            while(gotRecords.size()<count && (context.isHasMoreRecord() || !context.isHasContextExpired() || context.isProcessContext())) {
                InstanceValueRespDto[] record_subR = null;
                // Expired means this node needs a new record, either the next page of an open
                // query or a new query.
                if(context.isHasContextExpired()) {
                    // An open query is continued through getNext with the stored handle.
                    if(context.isHasMoreRecord()) {
                        // Type-3 pages are join rows, already one response per row.
                        if(context.getType() == 3) {
                            assocURI = new String[navigations.length];
                            for(int i=0; i<navigations.length; i++) {
                                assocURI[i] = navigations[i].getJoinDto().getJoinURI();
                            }
                            // The cast assumes the session for this handle was opened as a join.
                            JoinInstanceRespDto respDto = (JoinInstanceRespDto)getNext(context.getHandle(),numberOfRecords);
                            if(respDto != null) {
                                record_subR = respDto.getInstanceValueRespDto();
                                context.setHasMoreRecord(respDto.isMoreToCome());
                            } else {
                                context.setHasMoreRecord(false);
                            }
                            
                        } else {
                            // Type 1 rows are tagged with the self association; other types carry
                            // no association URI.
                            if(context.getType() == 1) {
                                assocURI = new String[1];
                                assocURI[0] = nav.getJoinDto().getJoinURI();
                            } else {
                                assocURI = new String[1];
                            }
                            // Instance pages return all rows in one DTO, so each row is wrapped
                            // below as its own record.
                            InstanceValueRespDto respDto = (InstanceValueRespDto)getNext(context.getHandle(),numberOfRecords);
                            if(respDto != null) {
                                context.setHasMoreRecord(respDto.isMoreToCome());
                                PropertyValueDto[] pvs = respDto.getPropertyValueDto();
                                if(pvs != null && pvs.length > 0) {
                                    // One wrapper per row, so later steps treat instance rows and
                                    // join rows alike.
                                    record_subR = new InstanceValuesHandleDto[pvs.length];
                                    for(int i=0; i<pvs.length; i++) {
                                        record_subR[i] = new InstanceValuesHandleDto();
                                        record_subR[i].setPropertyValueDto(new PropertyValueDto[]{pvs[i]});
                                    }
                                }
                                context.setHasMoreRecord(respDto.isMoreToCome());
                            } else {
                                context.setHasMoreRecord(false);
                            }
                            
                        }
                    }   else if(context.isProcessContext()) {
                        // A pending query starts here; each node starts at most once per parent
                        // record because of the reset below.
                        if(context.getType() == 3) {
                            FilterNodeDto[] filters = new FilterNodeDto[navigations.length];
                            JoinDto[] joins = new JoinDto[navigations.length];
                            assocURI = new String[navigations.length];
                            for(int i=0; i<navigations.length; i++) {
                                joins[i] = navigations[i].getJoinDto();
                                assocURI[i] = navigations[i].getJoinDto().getJoinURI();
                                if(navigations[i].getFilterNodeDto() != null) {
                                    filters[i] = collateFilterNodeDtos(navigations[i].getFilterNodeDto());
                                }
                            }
                            // Every step's filters are combined with operator code 1 into one
                            // tree.
                            FilterNodeDto filter = collateFilterNodeDtos(filterFilterNodes(filters));
                            // The parent's filter pins the join to the parent's current instance.
                            filter = joinFilterNodeDtoPairs(parentFilter, filter, 1);
                            // Opens a join session, and its handle is stored for later pages.
                            JoinInstanceHandleDto respDto = getJoinValues(joins, filter, numberOfRecords);
                            if(respDto != null) {
                                context.setHandle(respDto.getResponseHandle());
                                context.setHasMoreRecord(respDto.isMoreToCome());
                                record_subR = respDto.getInstanceValueRespDto();
                            } else {
                                context.setHasMoreRecord(false);
                            }
                        }   else {
                            // Non-join nodes query instances, either over the association or
                            // across the class extent.
                            InstanceValuesHandleDto respDto = null;
                            // Type 1 follows the association from the parent's current instance.
                            if(context.getType() == 1) {
                                assocURI = new String[] {nav.getJoinDto().getJoinURI()};
                                AssociatedInstanceValuesReqDto req = new AssociatedInstanceValuesReqDto();
                                req.setAssociationName(nav.getJoinDto().getJoinURI());
                                req.setType(nav.getJoinDto().getRightClassURI());
                                // The parent filter's value is the parent instance's URI, set when
                                // the child filter is built below; type-1 nodes therefore need a
                                // parent filter.
                                req.setFromURI((String)parentFilter.getPropertyValue());
                                req.setFilter(collateFilterNodeDtos(nav.getFilterNodeDto()));
                                req.setPropertyNames(nav.getJoinDto().getRightPropertiesURI());
                                respDto = getAssociatedInstanceValues(req, numberOfRecords);
                            }   else {
                                // Other types, including type 2, read the extent of the step's
                                // left class.
                                InstanceValuesForClassReqDto req = new InstanceValuesForClassReqDto();
                                assocURI=new String[1];
                                req.setClassName(nav.getJoinDto().getClassURI());
                                req.setFilterNodeDto(collateFilterNodeDtos(nav.getFilterNodeDto()));
                                req.setPropertyNames(nav.getJoinDto().getLeftPropertiesURI());
                                // The node's own record count is the page size here, not count.
                                respDto = getInstanceValueForClass(req, context.getNoOfRecords());
                            }
                            if(respDto != null) {
                                context.setHandle(respDto.getResponseHandle());
                                context.setHasMoreRecord(respDto.isMoreToCome());
                                // Replaced by the first row below when a sub-context exists.
                                record_R = respDto;
                                PropertyValueDto[] pvs = record_R.getPropertyValueDto();
                                if(pvs != null && pvs.length > 0) {
                                    record_subR = new InstanceValuesHandleDto[pvs.length];
                                    for(int i=0; i<pvs.length; i++) {
                                        record_subR[i] = new InstanceValuesHandleDto();
                                        record_subR[i].setPropertyValueDto(new PropertyValueDto[]{pvs[i]});
                                    }
                                }
                            } else {
                                context.setHasMoreRecord(false);
                            }
                        }

                        // Cleared so the same query is not started again while the node is being
                        // drained.
                        context.setProcessContext(false);
                    }
                    // Nothing fetched ends this node's loop.
                    if(record_subR == null) {
                        break;
                    }

                    // Each row's descriptions are tagged with the association URIs they came
                    // through.
                    for(int i=0; i<record_subR.length; i++){
                        if(record_subR[i].getPropertyValueDto() != null){
                            // A single-description row takes the only association URI.
                            if(record_subR[i].getPropertyValueDto().length == 1) {
                                record_subR[i].getPropertyValueDto()[0].setAssocURI(assocURI[0]);	
                            } else {
                                // In a join row, description j is tagged with join j-1's
                                // association, and element 0 stays untagged.
                                for(int j=1; j<record_subR[i].getPropertyValueDto().length; j++) {
                                    record_subR[i].getPropertyValueDto()[j].setAssocURI(assocURI[j-1]);
                                }
                            }
                        }
                    }

                    // A leaf hands its rows straight back to the parent, which combines them.
                    if(subContext == null) {
                        return record_subR;
                    } else {
                        // Only the first row becomes the current record, since parents fetch one
                        // record at a time.
                        if(record_subR != null && record_subR.length > 0) {
                            // Stored so a later resume can continue this record's children.
                            record_R = record_subR[0];
                            context.setRecord(record_R);
                            context.setHasContextExpired(false);
                            if(record_R != null) {
                                // The sub-context is reset to start a fresh query for the new
                                // parent record.
                                subContext.setProcessContext(true);
                                subContext.setHasContextExpired(true);
                                subContext.setHasMoreRecord(false);
                                PropertyValueDto[] pvs = record_R.getPropertyValueDto();
                                // The last description identifies the instance the next step
                                // starts from.
                                PropertyValueDto pvDto = pvs[pvs.length-1];
                                // Leaf filter with operator code 3 on the uri property of the
                                // right class of this node's last step.
                                FilterNodeDto childFilter = new FilterNodeDto();
                                childFilter.setFilterType(1);
                                childFilter.setClassName(nav.getJoinDto().getRightClassURI());
                                childFilter.setOperator(3);
                                // Join children match on the uri property value as a string (type
                                // 3); other children get the instance URI (type 2), which type-1
                                // queries read as the source URI.
                                if(subContext.getType() == 3) {
                                    String instanceURI = pvDto.getPropertyValue(uriPropertyName);
                                    childFilter.setPropertyName(uriPropertyName);
                                    childFilter.setPropertyValue(instanceURI);
                                    childFilter.setDataType(3);
                                } else {
                                    // The DTO's own URI names the instance.
                                    String uri = pvDto.getUri();
                                    childFilter.setPropertyName(uriPropertyName);
                                    childFilter.setPropertyValue(uri);
                                    childFilter.setDataType(2);
                                }
                                // Children are drawn with the remaining target size.
                                record_subR = processContext(subContext, childFilter, size);
                            }
                        }
                    }
                }   else {
                    // The current record still has children, so the sub-context is resumed without
                    // a filter.
                    record_subR = processContext(subContext, null, size);
                    // This node expires only when its child is expired and has nothing left.
                    context.setHasContextExpired(subContext.isHasContextExpired() && !subContext.isHasMoreRecord());
                }
                // Parent and child rows are combined only when both exist.
                if(record_R != null && record_subR != null &&  record_subR.length > 0) {
                    for(int i=0; i<record_subR.length; i++) {
                        InstanceValueRespDto record = new InstanceValueRespDto();
                        ArrayList recordPVSList = new ArrayList();
                        // Tracks instance URIs already in this record; a repeat marks a loop back
                        // through the navigation.
                        Hashtable kTable = new Hashtable();
                        PropertyValueDto[] recordPVS = null;
                        boolean loopbackRecord = false;
                        int index=0;
                        // Parent descriptions go first, in order.
                        for(int j=0; j<record_R.getPropertyValueDto().length && !loopbackRecord; j++) {
                            PropertyValueDto pvTemp = (PropertyValueDto)kTable.get(record_R.getPropertyValueDto()[j].getUri());
                            if(pvTemp == null) {
                                recordPVSList.add(index++,record_R.getPropertyValueDto()[j]);
                                kTable.put(record_R.getPropertyValueDto()[j].getUri(), record_R.getPropertyValueDto()[j]);
                            }	else {
                                loopbackRecord = true;
                            }
                        }
                        // Starts the child copy at element 0 by default.
                        int j=0;
                        // Element 0 of a type-3 child row is skipped.
                        if(context.getSubContext().getType() == 3) {
                            j=1;
                        }
                        // Child descriptions follow the parent's, with the same repeat check.
                        for(;j<record_subR[i].getPropertyValueDto().length && !loopbackRecord; j++) {
                            PropertyValueDto pvTemp = (PropertyValueDto)kTable.get(record_subR[i].getPropertyValueDto()[j].getUri());
                            if(pvTemp == null) {
                                recordPVSList.add(index++,record_subR[i].getPropertyValueDto()[j]);
                                kTable.put(record_subR[i].getPropertyValueDto()[j].getUri(), record_subR[i].getPropertyValueDto()[j]);
                            }	else {
                                loopbackRecord = true;
                            }
                        }
                        
                        // Only records with no repeated instance are kept.
                        if(!loopbackRecord) {
                            recordPVS = new PropertyValueDto[recordPVSList.size()];
                            for(j=0; j<recordPVSList.size();j++){
                                recordPVS[j] = (PropertyValueDto)recordPVSList.get(j);
                            }
                            record.setPropertyValueDto(recordPVS);
                            gotRecords.add(record);
                        }   else {
                            // A dropped record raises size by one so it does not count toward the
                            // rows needed.
                            size++;
                        }
                        
                    }
                    // Net effect: size falls by the number of kept records; for example, 100 with
                    // 5 rows and 1 dropped becomes 96.
                    size = size-record_subR.length;
                }
            }
        } catch(SessionTimeoutException e) {
            // The trace is printed to standard error.
            e.printStackTrace();
            // A timed-out handle during navigation is reported as a bad request.
            throw new InvalidRequestException(e.getMessage());
        }
        // Null is returned when no record was gathered.
        if(gotRecords.size() > 0) {
            records = new InstanceValueRespDto[gotRecords.size()];
            for(int i=0; i<gotRecords.size(); i++) {
                records[i] = (InstanceValueRespDto)gotRecords.get(i);
            }
        } else {
            // Null when nothing was gathered.
            return records;
        }
        return records;
    }
    
    /**
     * Drops null entries, then folds the rest left to right with operator code 1. For example, [a,
     * b, c] becomes ((a,b),c), one filter gives itself, and none gives null.
     */
    private FilterNodeDto collateFilterNodeDtos(FilterNodeDto[] fNodes) {
        FilterNodeDto fNodeDto = null;
        // Null entries are removed first, so gaps in a step's filter array are allowed.
        fNodes = filterFilterNodes(fNodes);
        if(fNodes != null && fNodes.length > 0) {
            fNodeDto = fNodes[0];
            // Left fold, so the first filter ends up deepest.
            for(int i=1; i<fNodes.length; i++) {
                fNodeDto = joinFilterNodeDtoPairs(fNodeDto, fNodes[i], 1);
            }
        }   else {
            return fNodeDto;
        }
        return fNodeDto;
    }
    /**
     * Two non-null filters are wrapped in a new combination node (filterType 0) with the given
     * operator. If one is null the other is returned as is, and two nulls give null.
     */
    public FilterNodeDto joinFilterNodeDtoPairs(FilterNodeDto leftFNode, FilterNodeDto rightFNode, int operation) {
        FilterNodeDto fNode = null;
        // Only a non-null pair needs a combination node.
        if(leftFNode != null && rightFNode != null) {
            fNode = new FilterNodeDto();
            fNode.setFilterType(0);
            fNode.setOperator(operation);
            fNode.setFNodes(new FilterNodeDto[2]);
            fNode.getFNodes()[0] = leftFNode;
            fNode.getFNodes()[1] = rightFNode;
        } else if(leftFNode == null){
            // Covers the both-null case too, returning null.
            fNode = rightFNode;
        } else {
            fNode = leftFNode;
        }
        return fNode;

    }
    /**
     * Copies the array without nulls. A null or empty input gives null; an all-null input gives an
     * empty array.
     */
    private FilterNodeDto[] filterFilterNodes(FilterNodeDto[] fNodes) {
        FilterNodeDto[] resp = null;
        if(fNodes != null && fNodes.length > 0) {
            ArrayList listFilterNode = new ArrayList();
            // Non-null filters keep their order.
            for(int i=0; i<fNodes.length; i++){
                if(fNodes[i] != null) {
                    listFilterNode.add(fNodes[i]);
                }
            }
            // Sized to the non-null count.
            resp = new FilterNodeDto[listFilterNode.size()];
            for(int i=0; i<listFilterNode.size(); i++) {
                resp[i] = (FilterNodeDto)listFilterNode.get(i);
            }
        }   else {
            // The null result tells callers there were no filters.
            return resp;
        }
        return resp;
    }
    /**
     * Collects the leaf filters in a tree whose class name equals classURI, combined with operator
     * code 1, or returns null when none match. Combination nodes must have a non-null child array.
     */
    private FilterNodeDto findFilter(FilterNodeDto filter, String classURI) {
        FilterNodeDto respFilter = null;
        // Any type other than 1 is treated as a combination to search.
        if(filter.getFilterType() != 1) {
            FilterNodeDto[] filters = filter.getFNodes();
            for(int i=0; i<filters.length; i++) {
                FilterNodeDto filterTemp = findFilter(filters[i],classURI);
                if(respFilter == null) {
                    respFilter = filterTemp;
                }   else {
                    filterTemp = joinFilterNodeDtoPairs(respFilter, filterTemp, 1);
                    if(filterTemp != null) {
                        respFilter = filterTemp;
                    }
                }
            }
        } else {
            // Leaf match compares class names exactly.
            if(filter.getClassName().equals(classURI)) {
                respFilter = filter;
            }
        }
        return respFilter; 
    }
    /**
     * Returns the property URIs of a class from its cached metadata, or null when the class has
     * none.
     */
    private String[] getPropertiesList(String classURI) throws InvalidRequestException, TransientException{

        m_log.info("Start processing : getPropertiesList(String classURI)");
        String[] properties = null;

        // Goes through the metadata cache, so repeat calls are cheap.
        ClassInformationDto ciDto = getSpecificClassProperties(classURI);
        if (ciDto != null ) {
            InformationTripletDto[] infotrip = ciDto.getProperties(); 
            // An empty list is logged and yields null, not an empty array.
            if (infotrip != null && infotrip.length > 0) {
                properties = new String[infotrip.length];
                m_log.fine(new StringBuilder("Got properties list for: ").append(classURI).toString());
                for(int i=0;i<infotrip.length;i++) {
                    m_log.fine(new StringBuilder("property[").append(i).append("]: ").append(infotrip[i].getUri()).toString());
                    properties[i] = infotrip[i].getUri();
                }
            } else {
                m_log.warning("getPropertiesList()::Invalid properties List or null values");
            }
        } else {
            m_log.warning("getPropertiesList()::ClassInformationDto is null");
        }
        m_log.info("End processing : getPropertiesList(String classURI)");     

        // Null when metadata or properties were missing.
        return properties;
    }

    /**
     * Static call, so the cache it clears is the one every RsmAccess instance in the process
     * fills.
     */
    public void clearCache() {
        RsmResourceManager.clearCache();
    }
}
