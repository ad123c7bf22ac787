/*
 * Supplies a single shared factory that obtains the model mapping cache service through a
 * ServiceLocator lookup, unless PropertyLoader reports testing mode.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.frameworks.industrial.masa.cache.ModelMappingCache;
import com.ibm.iif.adapter.exception.CreateException;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ServiceLocator;

import java.lang.reflect.InvocationTargetException;

import javax.naming.NamingException;

public class ModelMappingCacheFactory {
	private static ModelMappingCacheFactory factory = null;
	private ModelMappingCacheFactory(){}

	/**
	 * @return ModelMappingCacheFactory
	 */
	public static ModelMappingCacheFactory getModelMappingCacheFactory(){
		// Created lazily on the first call, and the same instance is returned afterwards.
		if(null==factory){
			factory = new ModelMappingCacheFactory();
		}
		return factory;
	}
	
	/** Creates the cache object
	 * @return ModelMappingCache object
	 * @throws CreateException
	 */
	public ModelMappingCache createModelMappingCache() throws CreateException {
		PropertyLoader propsLoader = new PropertyLoader();
		ModelMappingCache cacheObj = null;
		try {
			// In testing mode no lookup is made and the method returns null, so callers must
			// accept a null cache.
			if(!propsLoader.isTesting()){
				// The provider URL, JNDI name and home class name all come from configuration; the
				// located object is cast to ModelMappingCache.
				cacheObj = (ModelMappingCache) new ServiceLocator(
					propsLoader.getWASProviderURL()).createServiceObject(
					propsLoader.getAdapterCacheServiceJNDI(),
					propsLoader.getAdapterCacheServiceHome());
			}
		} catch (ClassCastException e) {
			// Every lookup, reflection and cast failure is wrapped in the adapter's
			// CreateException with the original as cause.
			throw new CreateException(e);
		} catch (SecurityException e) {
			throw new CreateException(e);
		} catch (IllegalArgumentException e) {
			throw new CreateException(e);
		} catch (NamingException e) {
			throw new CreateException(e);
		} catch (ClassNotFoundException e) {
			throw new CreateException(e);
		} catch (NoSuchMethodException e) {
			throw new CreateException(e);
		} catch (IllegalAccessException e) {
			throw new CreateException(e);
		} catch (InvocationTargetException e) {
			throw new CreateException(e);
		}
		return cacheObj;
	}

}
