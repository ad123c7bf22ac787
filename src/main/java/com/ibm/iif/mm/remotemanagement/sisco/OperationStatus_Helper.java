/*
 * Holds the schema metadata for OperationStatus and hands out its serializer and deserializer. The
 * static block fills one TypeDesc with two optional elements in the datacontract namespace:
 * message typed as xsd:string and statusCode typed as the service's StatusCode. getSerializer and
 * getDeserializer pass this same TypeDesc to each new OperationStatus_Ser or
 * OperationStatus_Deser. Those classes keep their own QName constants for the same element names,
 * so renaming an element here must be matched there.
 */
package com.ibm.iif.mm.remotemanagement.sisco;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class OperationStatus_Helper {
    // Type metadata
    private static final TypeDesc typeDesc =
        new TypeDesc(OperationStatus.class);

    static {
        typeDesc.setOption("buildNum", "cf10631.06");
        // A single FieldDesc variable is reused; each field must be added before the variable is
        // pointed at the next new ElementDesc.
        FieldDesc field;
        field = new ElementDesc();
        field.setFieldName("message");
        field.setXmlName(QNameTable.createQName(
            "http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService",
            "Message"));
        field.setXmlType(QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema", "string"));
        // Marks the element as optional (minOccurs 0), so a message that omits Message is still
        // valid.
        field.setMinOccursIs0(true);
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("statusCode");
        field.setXmlName(QNameTable.createQName(
            "http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService",
            "StatusCode"));
        field.setXmlType(QNameTable.createQName(
            "http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService",
            "StatusCode"));
        // StatusCode is optional too; on reading, a missing element leaves statusCode unset.
        field.setMinOccursIs0(true);
        typeDesc.addFieldDesc(field);
    };

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        // mechType is not used; each call builds a new serializer, but all of them share the one
        // static typeDesc.
        return 
          new OperationStatus_Ser(
            _javaType, _xmlType, typeDesc);
    } 

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return 
          new OperationStatus_Deser(
            _javaType, _xmlType, typeDesc);
    } 

}
