/*
 * Writes an OperationStatus bean out as XML. serialize opens the element with the attributes from
 * addAttributes, writes the Message and StatusCode children through addElements, then closes the
 * element. addAttributes adds no attributes; it only registers the datacontract namespace for the
 * two child names with the context, and it runs before startElement. The QName constants mirror
 * the element names and types declared in OperationStatus_Helper.
 */
package com.ibm.iif.mm.remotemanagement.sisco;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class OperationStatus_Ser extends BeanSerializer 
{
    public OperationStatus_Ser(Class javaType, QName xmlType, TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    } 

    public void serialize(QName elemQName, Attributes attributes,
              Object value, SerializationContext context)
            throws IOException 
    {
        context.startElement(elemQName, addAttributes(attributes, value, context));
        addElements(value, context);
        // Closes the element opened by startElement; both children are written in between, Message
        // first, then StatusCode.
        context.endElement();
    }

    protected Attributes addAttributes(Attributes attributes, Object value,
            SerializationContext context) throws IOException
    {
                // Registers the element namespaces with the context
                context.qName2String(QName_0_0, true);
                // Registering the names here, before the outer element starts, lets the context
                // map their namespace to a prefix; the incoming attributes are returned unchanged.
                context.qName2String(QName_0_1, true);

        return attributes;
    }

    protected void addElements(Object value, SerializationContext context)
	    throws IOException
    {
                // The cast throws ClassCastException if the framework passes anything other than
                // an OperationStatus.
                OperationStatus bean = (OperationStatus) value;
                QName qName;
                Object propValue;
                qName = QName_0_0;

                propValue = bean.getMessage();
        {
        String str = ((propValue == null) ? null : propValue.toString());
        // A non-null message is written as a plain element without type information unless the
        // context must send xsi:type.
        if (str != null && !context.shouldSendXSIType()) {
              context.simpleElement(qName, null, str);
        } else {
              
              // A null message, or one that needs an xsi:type, goes through serializeChild with
              // xsd:string as its declared type.
              serializeChild(qName, null, propValue, QName_1_2, false, null, context);
        }
        }
                qName = QName_0_1;

                propValue = bean.getStatusCode();
                // StatusCode is an object, so it always goes through serializeChild; QName_0_1
                // serves as both the element name and the XML type, matching the helper's
                // metadata.
                serializeChild(qName, null, propValue, QName_0_1, false, null, context);
    }

private static final QName QName_0_1 =
        QNameTable.createQName(
            "http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService",
            "StatusCode");
private static final QName QName_0_0 =
        QNameTable.createQName(
            "http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService",
            "Message");
/**
 * The xsd:string type, used only when Message is written through serializeChild.
 */
private static final QName QName_1_2 =
        QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema", "string");
}
