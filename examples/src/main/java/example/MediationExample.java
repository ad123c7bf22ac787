/*
 * Drives ConnectorCreatorProxy against a ConnectorCreator service. It creates two connectors from
 * OperationBO query descriptions, deletes the first one again, then fetches the service address
 * with a plain GET and prints the body. operation and column build the request objects. The
 * proxy's default endpoint is used unless the first argument replaces it before any call.
 */
package example;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.ibm.iif.mediation.ConnectorCreatorProxy;
import com.ibm.iif.mediation.MeaurementColumnDetails;
import com.ibm.iif.mediation.OperationBO;

/**
 * Creates two connectors through ConnectorCreatorProxy, deletes one, and prints what the
 * ConnectorCreator service holds. Start the stand-in service first (see README); the first
 * argument, if given, is the service address.
 */
public class MediationExample {

	public static void main(String[] args) throws Exception {
		ConnectorCreatorProxy proxy = new ConnectorCreatorProxy();
		if (args.length > 0) {
			proxy.setEndpoint(args[0]);
		}
		System.out.println("ConnectorCreator at " + proxy.getEndpoint());

		proxy.createConnector("FlowMeters", "Flow meter readings", operation("FLOW", "RATE", "TOTAL"), "HSDA", "DB2");
		System.out.println("Created FlowMeters (HSDA over DB2)");
		proxy.createConnector("TankLevels", "Tank level history", operation("LEVEL", "HEIGHT", "VOLUME"), "TSDA", "H2");
		System.out.println("Created TankLevels (TSDA over H2)");
		// Deletion names the connector by the same name and the same two type strings that were
		// given when it was created.
		proxy.deleteConnectorInstance("FlowMeters", "HSDA", "DB2");
		System.out.println("Deleted FlowMeters");

		// The whole response is read as UTF-8 and printed as is, showing what the service holds
		// after the create and delete calls.
		try (InputStream in = new URL(proxy.getEndpoint()).openStream()) {
			System.out.print("The service holds " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	private static OperationBO operation(String table, String firstColumn, String secondColumn) {
		OperationBO bo = new OperationBO();
		bo.setJndiName("jdbc/" + table);
		bo.setUsername("reader");
		bo.setPassword("reader-pw");
		// For table FLOW with RATE and TOTAL this gives SELECT TAG, TS, RATE, TOTAL, Q FROM
		// FLOW_READINGS; the tag, timestamp and quality columns set below name columns of this
		// query.
		bo.setPoiQuery("SELECT TAG, TS, " + firstColumn + ", " + secondColumn + ", Q FROM " + table + "_READINGS");
		bo.setWhereCls("SITE = 'North'");
		bo.setTagColumn("TAG");
		bo.setTimestampColumn("TS");
		bo.setQualityColumn("Q");
		bo.setTimestampFormat("yyyy-MM-dd HH:mm:ss");
		bo.setTimezone("UTC");
		bo.setMeasurementColumnNames(new MeaurementColumnDetails[] { column(firstColumn, "0"), column(secondColumn, "0") });
		return bo;
	}

	private static MeaurementColumnDetails column(String name, String defaultValue) {
		MeaurementColumnDetails column = new MeaurementColumnDetails();
		column.setColumnName(name);
		column.setDefaultValue(defaultValue);
		return column;
	}
}
