/*
 * Stand-in for the industrial framework's ModelMappingCache EJB (remote interface): model
 * mappings, the model instance tree, and class and property metadata. The stand-in bean is
 * standin.ModelMappingCacheBean.
 */
package com.ibm.frameworks.industrial.masa.cache;

import com.ibm.exception.NoRecordException;
import com.ibm.frameworks.industrial.maa.vo.ClassAndPropertiesVO;
import com.ibm.frameworks.industrial.maa.vo.ModelInstanceListVO;
import com.ibm.frameworks.industrial.maa.vo.ModelMappingVO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.naming.NamingException;

public interface ModelMappingCache extends EJBObject {

	public ModelMappingVO getModelMappingVO_ResourceID(long adapterId, String resourceId)
			throws RemoteException, NoRecordException, NamingException;

	public ModelMappingVO getModelMappingVO_Path(long adapterId, String path)
			throws RemoteException, NoRecordException, NamingException;

	public ClassAndPropertiesVO getClassAndPropertiesVO(long adapterId) throws RemoteException, NoRecordException, NamingException;

	public ModelInstanceListVO getModelInstanceListVO(long adapterId) throws RemoteException, NoRecordException, NamingException;
}
