package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ReplyAnnotationList complex type; nothing uses its content.
 * 
 */
@XmlType(name = "ReplyAnnotationList", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
public class ReplyAnnotationList {
}
