/*
 * The connector's answer to an insert/replace history write; it carries nothing yet.
 */
package com.ibm.iif.adapter.data;

public class InsertReplaceOutBO {

}
