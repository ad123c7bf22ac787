package com.ibm.iif.ims.adapt.rt;

import com.ibm.DAIS.DuplicateName;
import com.ibm.DAIS.ItemErrors;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.SessionTimeoutException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList;

/**
 * IRTAccess interface defines the contracts for subscribing and getting the latest updates corresponding to it
 * 
 */
public interface IRTAccess {

	/**
	 * creates a session for the user.
	 * @param userCredentials
	 * @param heartBeatInterval
	 * @param urlIdentifier
	 * @return session identifier.
	 * @throws DuplicateName
	 * @throws SessionTimeoutException
	 *             exception.
	 */
	long createSession(UserCredentials userCredentials, long heartBeatInterval, String urlIdentifier) throws DuplicateName, SessionTimeoutException;

	/**
	 * creates a session for the user.
	 * @param userCredentials
	 * @param heartBeatInterval
	 * @param urlIdentifier
	 * @param clientName
	 * @return session identifier.
	 * @throws DuplicateName
	 * @throws SessionTimeoutException
	 *             exception.
	 */
	long createSession(UserCredentials userCredentials, long heartBeatInterval, String urlIdentifier, String clientName) throws DuplicateName, SessionTimeoutException;
	
	/**
	 * Subscribe the items with the api. subsseribe the items with the active
	 * status.
	 * 
	 * @param currentValueRequestDtoList
	 *            requests.
	 * @param forceReadFromDataSource
	 * @return long.
	 * @throws InvalidRequestException
	 *             exception.
	 * @throws TransientException
	 */
	long subscribe(CurrentValueRequestDtoList currentValueRequestDtoList, boolean forceReadFromDataSource) throws InvalidRequestException, TransientException;
	
	/**
	 * Subscribe the items with the api. subsseribe the items with the active
	 * status.
	 * 
	 * @param currentValueRequestDtoList
	 *            requests.
	 * @param forceReadFromDataSource
	 * @param retainedValueRequestDtoList
	 *            extra requests for last retained values.
	 * @return long.
	 * @throws InvalidRequestException
	 *             exception.
	 * @throws TransientException
	 */
	long subscribe(CurrentValueRequestDtoList currentValueRequestDtoList, boolean forceReadFromDataSource, CurrentValueRequestDtoList retainedValueRequestDtoList) throws InvalidRequestException, TransientException;
	
	/**
	 * Add values to the subscription
	 * 
	 * @param subscriptionHandle
	 * @param currentValueRequestDtoList
	 *            requests.
	 * @return true
	 * @throws SessionTimeoutException
	 * @throws InvalidRequestException
	 *             exception.
	 */
	boolean addToSubscription(long subscriptionHandle, CurrentValueRequestDtoList currentValueRequestDtoList) throws SessionTimeoutException, InvalidRequestException;
	
	/**
	 * Add values to the subscription
	 * 
	 * @param subscriptionHandle
	 * @param currentValueRequestDtoList
	 *            requests.
	 * @param retainedValueRequestDtoList
	 *            extra requests for last retained values.
	 * @return true
	 * @throws SessionTimeoutException
	 * @throws InvalidRequestException
	 *             exception.
	 */
	boolean addToSubscription(long subscriptionHandle, CurrentValueRequestDtoList currentValueRequestDtoList, CurrentValueRequestDtoList retainedValueRequestDtoList) throws SessionTimeoutException, InvalidRequestException;
	
	/**
	 * Un-subscribe the items with the api. un-subscribe the items the items
	 * 
	 * @param subscriptionHandle
	 * @return boolean
	 * @throws SessionTimeoutException
	 */
	boolean unSubscribe(long subscriptionHandle) throws SessionTimeoutException;

	/**
	 * deleteSubscribedItems
	 * @param subscriptionHandle
	 * @param currentValueRequestDtoList
	 * @return itemErrors
	 * @throws SessionTimeoutException
	 */
	public ItemErrors deleteSubscribedItems(long subscriptionHandle, CurrentValueRequestDtoList currentValueRequestDtoList) throws SessionTimeoutException;
	
	
	/**
	 * getLatestUpdates. the method returns the values have been subscribed.
	 * @param subscriptionHandle
	 * @return currentValueRequestResponseDtoList ClientHandleDtoList.
	 * @throws SessionTimeoutException
	 * @throws TransientException
	 */
	ClientHandleDtoList getLatestUpdates(long subscriptionHandle)
			throws SessionTimeoutException, TransientException;


	/**
	 * getLatestUpdates.
	 * 
	 * @param subscriptionHandle
	 * @param urls
	 * @return ClientHandleDtoList
	 * @throws SessionTimeoutException
	 * @throws TransientException 
	 */
	ClientHandleDtoList getLatestUpdates(long subscriptionHandle, String[] urls) throws SessionTimeoutException, TransientException;

	
	/**
	 * get registerSynchronouseRead.
	 * 
	 * @param sessionHandle
	 * @param requests
	 * 
	 * @return boolean
	 * @throws SessionTimeoutException
	 * @throws InvalidRequestException,
	 *             TransientException
	 */
    boolean registerSynchronouseRead( long sessionHandle, CurrentValueRequestDtoList requests) throws SessionTimeoutException, InvalidRequestException, TransientException;
	
    
	boolean addToSynchronousRead(long sessionHandle, CurrentValueRequestDtoList requests) throws SessionTimeoutException, InvalidRequestException, TransientException;
	
	/**
	 * get synchronousReadData. the method returns the values have been registered and it will be directly read from the data source
	 * @param sessionHandle
	 * @return currentValueRequestResponseDtoList.
	 * @throws SessionTimeoutException
	 *             exception.
	 * @throws TransientException
	 */
	ClientHandleDtoList synchronousReadData(long sessionHandle) throws SessionTimeoutException, TransientException;
	
	/**
	 * get synchronousReadData. the method returns the values have been registered and it will be directly read from the data source
	 * @param sessionHandle
	 * @param urls
	 * @return ClientHandleDtoList
	 * @throws SessionTimeoutException, TransientException
	 */
	ClientHandleDtoList synchronousReadData(long sessionHandle, String[] urls) throws SessionTimeoutException, TransientException;

	/**
	 * Send a session heart-beat request
	 * 
	 * @param sessionId
	 * @throws SessionTimeoutException
	 */
	void sendHeartBeat(long sessionId) throws SessionTimeoutException;
	
	/**
	 * 
	 * @param status
	 * @param message
	 * @return string
	 */
	public String reportSessionStatus(int status, String message);

}
