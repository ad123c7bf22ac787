/*
 * Reads model-mapping data for an adapter through a ModelMappingCache and reshapes it for callers.
 * It sets a BO's item id from a mapping found by resource id or by path, returns class and
 * property metadata, and builds, filters and caches the adapter's model instance tree. Resource
 * ids holding an '_' are converted from LONG to HEX with ResourceIDFormatter after loading, and
 * the braced part of a requested item name is converted from HEX to LONG before a lookup. The
 * instance list for each adapter is kept in a static map, filled on first request and emptied only
 * by cleanup. getModelInstance and getChildren work on such a list and supply a configured root
 * node above the top instance.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.exception.NoRecordException;
import com.ibm.frameworks.industrial.maa.vo.ClassAndPropertiesVO;
import com.ibm.frameworks.industrial.maa.vo.ClassMetadataVO;
import com.ibm.frameworks.industrial.maa.vo.ClassPropertiesVO;
import com.ibm.frameworks.industrial.maa.vo.ModelInstanceListVO;
import com.ibm.frameworks.industrial.maa.vo.ModelInstanceVO;
import com.ibm.frameworks.industrial.maa.vo.ModelMappingListVO;
import com.ibm.frameworks.industrial.maa.vo.ModelMappingVO;
import com.ibm.frameworks.industrial.maa.vo.PropertiesMetadataVO;
import com.ibm.frameworks.industrial.masa.cache.ModelMappingCache;
import com.ibm.iif.adapter.data.ModelMappingBO;
import com.ibm.iif.adapter.exception.CreateException;
import com.ibm.iif.adapter.exception.DataAccessServiceException;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ResourceIDFormatter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class ModelMappingServiceFacade {

	private static final Logger m_log = Logger.getLogger(ModelMappingServiceFacade.class.getName());
	/**
	 * Shared by every instance of the class and created lazily in getModelInstanceListVO. Keys are
	 * String.valueOf(adapterId), so adapter 42 is stored under "42", and entries stay until
	 * cleanup runs.
	 */
	private static Map<String,ModelInstanceListVO> modelInstanceListMap = null;

	/**
	 * Empties the cached instance lists, so the next getModelInstanceListVO call for each adapter
	 * reloads from the cache and the mapping pairs. Does nothing if no list was ever requested.
	 */
	public static void cleanup(){
		if(modelInstanceListMap != null){
			modelInstanceListMap.clear();
		}
	}
	/**
	 * Returns an instance of the Model Mapping Service 
	 * @return ModelMappingCache
	 * @throws CreateException
	 */
	private ModelMappingCache getModelMappingService() throws CreateException{
		// A new cache object is requested from the factory on each call, and this class keeps no
		// reference to it.
		return ModelMappingCacheFactory.getModelMappingCacheFactory().createModelMappingCache();

	}

	/**
	 * Used instead of the cache lookup when PropertyLoader reports testing mode. It ignores
	 * adapterId and always sets the same fixed item id.
	 */
	public void stubGetModelMapping(long adapterId, ModelMappingBO modelMappingBO)throws ModelMappingException{
		//Hard Code the Model Mapping object
		modelMappingBO.setItemId("6410/12-1##maatable##GOR");
	}

	/**
	 * Looks up the Model Mapping for the item in the BO and stores its property as the item id of the BO.
	 * @param adapterId - the AdapterId
	 * @param modelMappingBO - 
	 *  The itempath from the BO selects whether the item name is looked up as a resource id or as a path.
	 *  For a resource id the part between { and } is translated from HEX to LONG before the lookup.
	 * @throws ModelMappingException
	 */
	public void getModelMapping(long adapterId, ModelMappingBO modelMappingBO)throws ModelMappingException{

		PropertyLoader props = new PropertyLoader();
		if(props.isTesting()){
			stubGetModelMapping(adapterId,modelMappingBO);
		}
		else{

			ModelMappingCache modelMappingCache = null;
			try{
				modelMappingCache = getModelMappingService();
			}
			catch(CreateException ce){
				throw new ModelMappingException(ce);
			}
			ModelMappingVO modelMappingObj = null;
			String itemPath = modelMappingBO.getItemPath();
			try {
				// The item path is compared, ignoring case, with two configured values: one
				// selects lookup by resource id, the other lookup by path. If it matches neither,
				// modelMappingObj stays null and the BO keeps its current item id.
				if(itemPath.equalsIgnoreCase(props.getString("serveradapter.itempath.itemid"))){
					// Before the lookup, the item name is reduced to its braced part in LONG form,
					// as getInstanceID builds it.
					modelMappingObj = modelMappingCache.getModelMappingVO_ResourceID(adapterId, getInstanceID(modelMappingBO.getItemName()));
				}
				else if(itemPath.equalsIgnoreCase(props.getString("serveradapter.itempath.itempath"))){
					modelMappingObj = modelMappingCache.getModelMappingVO_Path(adapterId, modelMappingBO.getItemName());
				}
			} 
			catch (RemoteException e) {
				// Remote, missing-record and naming failures are all wrapped in
				// ModelMappingException, so callers deal with one exception type.
				throw new ModelMappingException(e);
			} catch (NoRecordException e) {
				throw new ModelMappingException(e);
			} catch (NamingException e) {
				throw new ModelMappingException(e);
			}
			if(modelMappingObj != null){
				// Only the mapping's property is copied into the BO, and a null mapping leaves the
				// BO untouched.
				modelMappingBO.setItemId(modelMappingObj.getProperty());
			}
		}
	}
	/**
	 * Gets the string between the { and }, including them, and translates the
	 * HEX string to a LONG string
	 */
	private String getInstanceID(String itemName){
		String itemNameHex = null;
		if(itemName != null){
			// Takes the text from the first '{' through the first '}' inclusive. For "pre{X}post",
			// the string passed to the converter is "{X}".
			int start = itemName.indexOf('{');
			int end = itemName.indexOf('}');
			itemNameHex = itemName.substring(start, end+1); 
			itemNameHex = ResourceIDFormatter.convertHEXToLONG(itemNameHex);
			//Strip off the first and last characters of the converted id
			int len = itemNameHex.length();
			// If the converter returns a string of length n, characters 1 to n-2 are returned. A
			// null itemName returns null without any conversion.
			itemNameHex = itemNameHex.substring(1, len-1);
		}
		return itemNameHex;
	}

	public ClassAndPropertiesVO getClassAndPropertiesVO(long adapterId) throws ModelMappingException{

		ModelMappingCache modelMappingCache = null;

		ClassAndPropertiesVO classAndPropertiesObj = null;
		try{
			modelMappingCache = getModelMappingService();
		}
		catch(CreateException ce){
			throw new ModelMappingException(ce);
		}

		try {
			classAndPropertiesObj = modelMappingCache.getClassAndPropertiesVO(adapterId);
		} catch (RemoteException e) {
			throw new ModelMappingException(e);
		} catch (NoRecordException e) {
			throw new ModelMappingException(e);
		} catch (NamingException e) {
			throw new ModelMappingException(e);
		}
		//Convert the resource ids from LONG to HEX
		formatClassAndPropertiesVO(classAndPropertiesObj);

		return classAndPropertiesObj;
	}

	/**
	 * After getting the Classes, Properties, and Properties Metadata from the Model Mapping db the resource ids
	 * containing an "_" are converted from LONG to HEX, and the descriptions of the Properties Metadata are cleaned up.
	 */
	private void formatClassAndPropertiesVO(ClassAndPropertiesVO classAndPropertiesObj) {
		List<ClassMetadataVO> classMetadataList = (List<ClassMetadataVO>)classAndPropertiesObj.getClassMetadataListVO().getClassMetadataList();
		String resourceID = null;
		// Each of the three lists is scanned once. An id without '_' is left exactly as returned
		// by the cache.
		for(ClassMetadataVO md : classMetadataList){
			//Only convert the ids that contain an "_"
			if(md.getResourceID().indexOf('_') != -1){
				resourceID = ResourceIDFormatter.convertLONGToHEX(md.getResourceID());
				md.setResourceID(resourceID);
			}
		}
		List<ClassPropertiesVO> classPropertiesList = (List<ClassPropertiesVO>)classAndPropertiesObj.getClassPropertiesListVO().getClassPropertiesList();
		for(ClassPropertiesVO cp : classPropertiesList){
			// The class id and the property id of each pair are checked separately, so one may be
			// converted while the other is not.
			if(cp.getClassResourceID().indexOf('_') != -1){
				resourceID = ResourceIDFormatter.convertLONGToHEX(cp.getClassResourceID());
				cp.setClassResourceID(resourceID);
			}
			if(cp.getPropertiesResourceID().indexOf('_') != -1){
				resourceID = ResourceIDFormatter.convertLONGToHEX(cp.getPropertiesResourceID());
				cp.setPropertiesResourceID(resourceID);
			}
		}
		PropertyLoader props = new PropertyLoader();
		String propertyDesc = null;
		List<PropertiesMetadataVO> propertiesMetadataList = (List<PropertiesMetadataVO>)classAndPropertiesObj.getPropertiesMetadataListVO().getPropertiesMetadataList();
		for(PropertiesMetadataVO pm : propertiesMetadataList){
			// Descriptions are only adjusted for entries whose resource id holds an '_'. Other
			// entries keep their stored description.
			if(pm.getResourceID().indexOf('_') != -1){
				resourceID = ResourceIDFormatter.convertLONGToHEX(pm.getResourceID());
				pm.setResourceID(resourceID);
				//Fix the description for the Properties node
				propertyDesc = pm.getDescription();
				if(propertyDesc.indexOf("cim:") > -1){
					pm.setDescription(propertyDesc.replaceAll("cim:", ""));
				}
				// The lookup key is the original description, taken before "cim:" was removed, and
				// a match overrides the stripped text. "cim:Foo" becomes "Foo", unless the
				// properties hold a key "cim:Foo", in which case that key's value is used.
				if(props.containsKey(propertyDesc)){
					pm.setDescription(props.getString(propertyDesc));
				}
			}
		}
	}

	public ModelInstanceListVO getModelInstanceListVO(long adapterId) throws ModelMappingException{
		ModelMappingCache modelMappingCache = null;
		
		ModelMappingListVO modelmappingsListObj = null;
		if(modelInstanceListMap == null){
			modelInstanceListMap = new HashMap<String, ModelInstanceListVO>();
		}
		// On a cache hit, the list that was already filtered and formatted is returned with no
		// cache or data-access call.
		ModelInstanceListVO modelInstanceListObj = modelInstanceListMap.get(String.valueOf(adapterId));
		if(modelInstanceListObj == null){
			try{
				modelMappingCache = getModelMappingService();
			}
			catch(CreateException ce){
				throw new ModelMappingException(ce);
			}
			try {
				modelInstanceListObj = modelMappingCache.getModelInstanceListVO(adapterId);
			} catch (RemoteException e) {
				throw new ModelMappingException(e);
			} catch (NoRecordException e) {
				throw new ModelMappingException(e);
			} catch (NamingException e) {
				throw new ModelMappingException(e);
			}
			try {
				//Get the Model Mappings for the Adapter so we can set the isMapped flag
				modelmappingsListObj = new DataAccessServiceFacade().getModelMappingPairs(Long.toString(adapterId));
			} catch (DataAccessServiceException e) {
				throw new ModelMappingException(e);
			}
			//Set the Model Instances attributes that are being Mapped for this Adapter and pre format the object for use
			//by the method callers
			modelInstanceListObj = setMappedInstances(modelInstanceListObj, modelmappingsListObj);
			formatModelInstanceList(modelInstanceListObj);
			// Stored only after every step above succeeds. An exception leaves no entry, so the
			// next call tries again.
			modelInstanceListMap.put(String.valueOf(adapterId), modelInstanceListObj);
		}
		return modelInstanceListObj;
	}
	/**
	 * Marks every mapped model instance and its ancestors as mapped and returns only the mapped instances.
	 * @param modelInstanceListObj - the model instances
	 * @param modelmappingsListObj - the Model Mappings from the Model Mapping table
	 * @return ModelInstanceListVO - the model instances that are flagged as mapped
	 */
	private ModelInstanceListVO setMappedInstances(ModelInstanceListVO modelInstanceListObj, ModelMappingListVO modelmappingsListObj) {

		String resourceId;
		// Each mapping marks its instance and climbs through its ancestors. An empty mapping list
		// leaves every instance unmarked and the returned list empty.
		for(ModelMappingVO modelMapping : modelmappingsListObj.getModelMappingList()){
			resourceId = modelMapping.getResourceID();
			browseTree(modelInstanceListObj, resourceId);
		}
		ArrayList<ModelInstanceVO> mappedModelInstancesList = new ArrayList<ModelInstanceVO>();
		// Keeps the order of the original list, dropping every instance no mapping reached.
		for(ModelInstanceVO mi : modelInstanceListObj.getModelInstanceVO()){
			if(mi.isMapped()){
				mappedModelInstancesList.add(mi);
			}
		}
		ModelInstanceListVO mappedModelInstanceListObj = new ModelInstanceListVO();
		mappedModelInstanceListObj.setModelInstanceVO(mappedModelInstancesList);
		return mappedModelInstanceListObj;
	}
	/**
	 * Marks the instance whose id equals resourceId, ignoring case, then repeats for its parent.
	 * Example: a mapping for C, whose parent is B, whose parent is A with parent "null", marks C,
	 * B and A. A later mapping for D with parent B marks D and stops at B, which is already
	 * marked.
	 */
	private void browseTree(ModelInstanceListVO modelInstanceListObj, String resourceId){

		String nextResourceId = null;
		//Find the node to be mapped
		for(ModelInstanceVO mi : modelInstanceListObj.getModelInstanceVO()){
			if(mi.getResourceID().equalsIgnoreCase(resourceId)){
				// An instance that is already mapped leaves nextResourceId null, which ends the
				// climb, so shared ancestors are not walked again.
				if(!mi.isMapped()){
					mi.setMapped(true);
					nextResourceId = mi.getParentResourceID();
				}
				break;
			}
		}
		//Continue with the parent until the root node of the tree or an already mapped node is reached
		if(nextResourceId != null && !nextResourceId.equalsIgnoreCase("null")){
			browseTree(modelInstanceListObj, nextResourceId);
		}
	}
	/**
	 * Converts the resource ids of the model instances from LONG to HEX and prefixes the path names.
	 * @param modelInstanceListObj - List of the Model Instances
	 */
	private void formatModelInstanceList(ModelInstanceListVO modelInstanceListObj) {
		List<ModelInstanceVO> modelInstances = modelInstanceListObj.getModelInstanceVO();
		String resourceID = null;
		for(ModelInstanceVO mi : modelInstances){
			//Only convert the ids that contain an "_"
			if(mi.getResourceID().indexOf('_') != -1){
				resourceID = ResourceIDFormatter.convertLONGToHEX(mi.getResourceID());
				mi.setResourceID(resourceID);
			}
			// Parent and type ids get the same conversion as the instance ids, so a converted
			// parent id still equals its parent's converted resource id.
			if(mi.getParentResourceID() != null && mi.getParentResourceID().indexOf('_') != -1){
				resourceID = ResourceIDFormatter.convertLONGToHEX(mi.getParentResourceID());
				mi.setParentResourceID(resourceID);
			}
			if(mi.getTypeResourceID().indexOf('_') != -1){
				resourceID = ResourceIDFormatter.convertLONGToHEX(mi.getTypeResourceID());
				mi.setTypeResourceID(resourceID);
			}
			String pathName = mi.getPathName();
			if(pathName != null){
				//Prefix the path name with the model name
				mi.setPathName(new StringBuilder().append("IECTC57PhysicalModel:").append(pathName).toString());
			}
		}

	}
	/**
	 * Returns the first instance in list order whose resource id equals instanceID, ignoring case.
	 * instanceID must not be null, since equalsIgnoreCase is called on it.
	 */
	public ModelInstanceVO getModelInstance(ModelInstanceListVO modelInstanceListObj, String instanceID)  {
		ModelInstanceVO instanceFound = null;
		for(ModelInstanceVO mi : modelInstanceListObj.getModelInstanceVO()){
			if(instanceID.equalsIgnoreCase(mi.getResourceID())){
				instanceFound = mi;
				break;
			}
		}
		//If the root ID is requested and not found create the root node instance
		PropertyLoader props = new PropertyLoader();
		// The root fallback applies only when no listed instance has the requested id. Any other
		// unknown id returns null.
		if(instanceFound == null && instanceID.equalsIgnoreCase(props.getString("property.rootclass.resourceid.value"))){
			instanceFound = createRootNodeInstance();
		}
		return instanceFound;
	}
	/**
	 * This method will create a Model InstanceVO for the ROOT node and return it
	 * @return ModelInstanceVO
	 */
	private ModelInstanceVO createRootNodeInstance() {
		// A new object is built from configured values on each call and is not added to any list.
		ModelInstanceVO rootnodeInstance = new ModelInstanceVO(); 
		PropertyLoader props = new PropertyLoader();
		rootnodeInstance.setDescription(props.getString("property.rootclass.resourceid.desc"));
		rootnodeInstance.setLabel(props.getString("property.rootclass.label.value"));
		rootnodeInstance.setParentResourceID(props.getString("property.rootclass.parent.value"));
		rootnodeInstance.setResourceID(props.getString("property.rootclass.resourceid.value"));
		rootnodeInstance.setTypeResourceID(props.getString("property.rootclass.type.value"));
		return rootnodeInstance;
	}
	public List<ModelInstanceVO> getChildren(ModelInstanceListVO modelInstanceListObj, String itemName){
		List<ModelInstanceVO> modelInstancesList = new ArrayList<ModelInstanceVO>();
		PropertyLoader props = new PropertyLoader();
		ModelInstanceVO rootModelInstance = null;
		//The only child of the root ID is the top model instance
		if(itemName.equalsIgnoreCase(props.getString("property.rootclass.resourceid.value"))){
			rootModelInstance = findRootModelInstance(modelInstanceListObj);
			// This changes the instance in place. When the list came from getModelInstanceListVO,
			// the cached instance keeps the root id as its parent for later calls. A list with no
			// top instance gives the root no children.
			if(rootModelInstance != null){
				rootModelInstance.setParentResourceID(itemName);
				modelInstancesList.add(rootModelInstance);
			}
		}
		else{
			// Any other item's children come from the list's own getChildren.
			modelInstancesList = modelInstanceListObj.getChildren(itemName);
		}
		return modelInstancesList;
	}
	/**
	 * Find the root node of the tree: the first instance without a parent or with the root id as parent
	 * @param modelInstanceListObj
	 * @return ModelInstanceVO
	 */
	private ModelInstanceVO findRootModelInstance(ModelInstanceListVO modelInstanceListObj) {
		ModelInstanceVO rootModelInstance = null;
		PropertyLoader props = new PropertyLoader();
		String rootid = props.getString("property.rootclass.resourceid.value");
		for(ModelInstanceVO mi : modelInstanceListObj.getModelInstanceVO()){
			// A parent counts as absent when it is null, the text "null", or the configured root
			// id. The first such instance in list order wins, and null is returned if none
			// qualifies.
			if(mi.getParentResourceID() == null || mi.getParentResourceID().equalsIgnoreCase("null") || mi.getParentResourceID().equalsIgnoreCase(rootid)){
				rootModelInstance = mi;
				break;
			}
		}
		return rootModelInstance; 
	}
}
