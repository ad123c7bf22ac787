/*
 * Rebuilds an OperationStatus from incoming XML for the web-services bean deserializer.
 * createValue creates the empty bean in the inherited value field, then the framework offers each
 * child element to the try hooks, which set the Message text or the StatusCode object and return
 * whether they handled it. Attributes and list values are never mapped.
 */
package com.ibm.iif.mm.remotemanagement.sisco;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class OperationStatus_Deser extends BeanDeserializer {
    
    public OperationStatus_Deser(Class javaType, QName xmlType, TypeDesc typeDesc) {
        
        super(javaType, xmlType, typeDesc);
        
    }
    
    public void createValue() 
    {
        value = new OperationStatus();
    }
    
    protected boolean tryElementSetFromString(QName qName, String strValue)
    {
        // QNames are compared with == rather than equals, so a match depends on the caller passing
        // the same QName instance.
        if (qName == QName_0_0) {
            ((OperationStatus) value).setMessage(strValue);
            return true;
        } else {
            return false;
        }
    }

    protected boolean tryAttributeSetFromString(QName qName, String strValue)
    {
        // OperationStatus has no XML attributes, so every attribute is reported as unhandled.
        return false;
    }

    protected boolean tryElementSetFromObject(QName qName, Object objValue)
    {
        // A null object counts as handled without touching the bean, so a nil StatusCode leaves
        // the field at its default.
        if (null == objValue) {
              return true;
        }         
        else if (qName == QName_0_1) {
            ((OperationStatus) value).setStatusCode((StatusCode) objValue);
            return true;
        } else {
            return false;
        }
    }

    protected boolean tryElementSetFromList(QName qName, List listValue)
    {
        // Neither field is list-valued, so list input is always reported as unhandled.
        return false;
    }

private static final QName QName_0_1 =
        QNameTable.createQName(
            "http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService",
            "StatusCode");
private static final QName QName_0_0 =
        QNameTable.createQName(
            "http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService",
            "Message");
}
