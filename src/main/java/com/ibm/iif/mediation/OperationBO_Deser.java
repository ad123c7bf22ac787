/*
 * Builds an OperationBO from an XML element. The engine first calls createValue to make an empty
 * bean, then offers each child element to the try methods. Each try method returns true when it
 * recognized the name and set a field. String elements are matched against ten element names and
 * passed to the matching setter. measurementColumnNames arrives as an object and is accepted
 * either as a List or as an array. Attributes and list values are never taken.
 */
package com.ibm.iif.mediation;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * The element names are compared by reference against the QNames below, so this class relies on
 * the engine supplying the same QName instances that QNameTable returns.
 */
public class OperationBO_Deser extends BeanDeserializer {
	public OperationBO_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }


    /**  Creates the target object that the element values are set on.
     */
    public void createValue() {
        // Runs before any field setter, since every try method casts value to OperationBO.
        value = new com.ibm.iif.mediation.OperationBO();
    }


    /**  No attributes are mapped for this type.
     *
     * @return always false
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        return false;
    }
    
      /** Sets the measurement column array, accepting either a List or an array.
     *
     * @return true if the element was recognized and set, false otherwise
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        // This is the only element set from an object; every other name falls through to false.
        if (qName == measurementColumnNamesQName)
          {
	            if (objValue instanceof List) {
	                // A List is copied into a typed array of the same size; for example, a list of
	                // three details becomes an array of length 3, in list order. Any other value
	                // is cast straight to an array.
	                MeaurementColumnDetails[] array = new MeaurementColumnDetails[((List)objValue).size()];
	                ((List)objValue).toArray(array);
	                ((OperationBO)value).setMeasurementColumnNames(array);
	            } else {
	                ((OperationBO)value).setMeasurementColumnNames((MeaurementColumnDetails[])objValue);
	            }
	            return true;
      	  }
        // Returning false tells the base deserializer this method did not handle the element.
        return false;
    }
    
    
    /** Sets the string-valued element matching <b>qName</b> on the target.
     *
     * @return true if the element was recognized and set, false otherwise
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
	    // Each branch sets one String field from the text and reports success. An element with no
	    // matching name is left unset.
	    if (qName == timestampColumnQName)
	      {
            ((OperationBO)value).setTimestampColumn(strValue);
            return true;
	      }
	    else if (qName == whereClsQName)
	      {
            ((OperationBO)value).setWhereCls(strValue);
            return true;
	      }
	    else if (qName == jndiNameQName)
	      {
            ((OperationBO)value).setJndiName(strValue);
            return true;
	      }
	    else if (qName == poiQueryQName)
	      {
            ((OperationBO)value).setPoiQuery(strValue);
            return true;
	      }
	    else if (qName == tagColumnQName)
	      {
            ((OperationBO)value).setTagColumn(strValue);
            return true;
	      }
	    else if (qName == usernameQName)
	      {
            ((OperationBO)value).setUsername(strValue);
            return true;
	      }
	    else if (qName == passwordQName)
	      {
            ((OperationBO)value).setPassword(strValue);
            return true;
	      }
	    else if (qName == timestampFormatQName)
	      {
            ((OperationBO)value).setTimestampFormat(strValue);
            return true;
	      }
	    else if (qName == timezoneQName)
	      {
            ((OperationBO)value).setTimezone(strValue);
            return true;
	      }
	    else if (qName == qualityColumnQName)
	      {
            ((OperationBO)value).setQualityColumn(strValue);
            return true;
	      }
	    // Reached for any name outside the ten string fields, including measurementColumnNames,
	    // which is handled only as an object.
	    return false;
	  }
    
    
	protected boolean tryElementSetFromList(QName qName, List listValue) {
		return false;
	}


  /**
   * These names have no namespace, so they match only unqualified child elements.
   */
  private final static QName timestampColumnQName = QNameTable.createQName("", "timestampColumn");
  private final static QName tagColumnQName = QNameTable.createQName("", "tagColumn");
  private final static QName qualityColumnQName = QNameTable.createQName("", "qualityColumn");
  private final static QName usernameQName = QNameTable.createQName("", "username");
  private final static QName jndiNameQName = QNameTable.createQName("", "jndiName");
  private final static QName timezoneQName = QNameTable.createQName("", "timezone");
  private final static QName timestampFormatQName = QNameTable.createQName("", "timestampFormat");
  private final static QName whereClsQName = QNameTable.createQName("", "whereCls");
  private final static QName poiQueryQName = QNameTable.createQName("", "poiQuery");
  private final static QName passwordQName = QNameTable.createQName("", "password");
  private final static QName measurementColumnNamesQName = QNameTable.createQName("", "measurementColumnNames");
    
  } // class OperationBO_Deser
