package com.ibm.iif.mediation;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class MeaurementColumnDetails_Deser extends BeanDeserializer {
	public MeaurementColumnDetails_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }


    /**  Creates the target object that the element values are set on.
     */
    public void createValue() {
        value = new com.ibm.iif.mediation.MeaurementColumnDetails();
    }


    /**  No attributes are mapped for this type.
     *
     * @return always false
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        return false;
    }
    
      /** No object-valued elements are mapped for this type.
     *
     * @return always false
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        return false;
    }
    
       
    /** Sets the string-valued element matching <b>qName</b> on the target.
     *
     * @return true if the element was recognized and set, false otherwise
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        if (qName == columnNameQName)
          {
            ((MeaurementColumnDetails)value).setColumnName(strValue);
            return true;
          }
        if (qName == defaultValueQName)
          {
            ((MeaurementColumnDetails)value).setDefaultValue(strValue);
            return true;
          }
        return false;
    }
    
    
	protected boolean tryElementSetFromList(QName qName, List listValue) {
		return false;
	}


    private final static QName defaultValueQName = QNameTable.createQName("", "defaultValue");
    private final static QName columnNameQName = QNameTable.createQName("", "columnName");
    
  } // class MeaurementColumnDetails_Deser
