/*
 * The OPC item properties that a get-properties request can ask of a measurement item: their
 * names (compared ignoring case), descriptions, and the fixed access rights value.
 */
package com.ibm.iif.adapter.data;

/**
 * Each is-method compares the given name with one fixed property name, ignoring case, so
 * "PathName" and "PATHNAME" both match "pathName". A null name gives false, because
 * String.equalsIgnoreCase returns false for null.
 */
public class ItemProperty {

	private static final String PATHNAME = "pathName";
	private static final String PROPERTYID = "propertyId";
	private static final String ACCESSRIGHTS = "accessRights";
	private static final String DATATYPE = "dataType";
	private static final String QUALITY = "quality";
	private static final String SCANRATE = "scanRate";
	private static final String TIMESTAMP = "timestamp";
	private static final String VALUE = "value";

	public static boolean isPathname(String name) {
		return PATHNAME.equalsIgnoreCase(name);
	}

	public static boolean isPropertyid(String name) {
		return PROPERTYID.equalsIgnoreCase(name);
	}

	public static boolean isAccessrights(String name) {
		return ACCESSRIGHTS.equalsIgnoreCase(name);
	}

	public static boolean isDatatype(String name) {
		return DATATYPE.equalsIgnoreCase(name);
	}

	public static boolean isQuality(String name) {
		return QUALITY.equalsIgnoreCase(name);
	}

	public static boolean isScanrate(String name) {
		return SCANRATE.equalsIgnoreCase(name);
	}

	public static boolean isTimestamp(String name) {
		return TIMESTAMP.equalsIgnoreCase(name);
	}

	public static boolean isValue(String name) {
		return VALUE.equalsIgnoreCase(name);
	}

	/**
	 * The _desc methods return fixed description text. They take no item, so every item gets the
	 * same description for a property.
	 */
	public static String getPathname_desc() {
		return "Item Path Name";
	}

	public static String getPropertyid_desc() {
		return "Item Property Id";
	}

	public static String getAccessrights_desc() {
		return "Item Access Rights";
	}

	/**
	 * Every item reports the same access rights text, "readWritable", whatever the item is;
	 * nothing here looks at the item.
	 */
	public static String getAccessrights_value() {
		return "readWritable";
	}

	public static String getDatatype_desc() {
		return "Item Canonical DataType";
	}

	public static String getQuality_desc() {
		return "Item Quality";
	}

	public static String getScanrate_desc() {
		return "Server Scan Rate";
	}

	public static String getTimestamp_desc() {
		return "Item Timestamp";
	}

	public static String getValue_desc() {
		return "Item Value";
	}
}
