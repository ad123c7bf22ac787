-- Stand-in seed data: one server adapter (id 1) with a connector instance whose timestamps are
-- UTC text in the form yyyy-MM-dd HH:mm:ss, a small model tree, and mappings of three of its
-- measurements to connector items. Plant/Line1/Pressure is left unmapped.

INSERT INTO SA_CONNECTOR_INSTANCE (CONNECTOR_INSTANCE_ID, SERVICE_ENDPOINT_URL, TIME_ZONE, TIME_FORMAT)
	VALUES (1, 'http://localhost:9081/connector/plant', 'UTC', 'yyyy-MM-dd HH:mm:ss');

INSERT INTO SA_SERVER_ADAPTER (ADAPTER_ID, UIB_GUID, CONNECTOR_INSTANCE_ID)
	VALUES (1, '5F1C7D3A-2B4E-4C61-9A0B-7E2D8C4F1A00', 1);

INSERT INTO SA_UIB_CONFIGURATION (CONFIGURATION_ID, JMS_CONNECTION_FACTORY, JNDI_INITIAL_CONTEXT_FACTORY, JNDI_PROVIDER_URL,
	JMS_USER_NAME, JMS_PASSWORD, UIB_REGISTRAR_QUEUE_NAME, REQUEST_TIMEOUT, REGISTRAR_REQUEST_TIMEOUT, SESSION_HEARTBEAT)
	VALUES (1, 'jms/UIBConnectionFactory', 'com.ibm.websphere.naming.WsnInitialContextFactory', 'iiop://localhost:2809',
	'uib', '', 'UIB.REGISTRAR', NULL, NULL, NULL);

INSERT INTO MODEL_CLASS (RESOURCE_ID) VALUES ('2000_1_1_1'), ('2000_1_1_2'), ('2000_1_1_3');

INSERT INTO MODEL_PROPERTY (RESOURCE_ID, DESCRIPTION) VALUES
	('3000_1_1_1', 'cim:IdentifiedObject.name'),
	('3000_1_1_2', 'cim:MeasurementValue.value');

INSERT INTO MODEL_CLASS_PROPERTY (CLASS_RESOURCE_ID, PROPERTY_RESOURCE_ID) VALUES
	('2000_1_1_1', '3000_1_1_1'), ('2000_1_1_2', '3000_1_1_1'), ('2000_1_1_3', '3000_1_1_1'), ('2000_1_1_3', '3000_1_1_2');

INSERT INTO MODEL_INSTANCE (RESOURCE_ID, PARENT_RESOURCE_ID, TYPE_RESOURCE_ID, PATH_NAME, DESCRIPTION, LABEL) VALUES
	('1000_1_1_1', NULL, '2000_1_1_1', 'Plant', 'The plant', 'Plant'),
	('1000_1_1_2', '1000_1_1_1', '2000_1_1_2', 'Plant/Line1', 'Production line 1', 'Line1'),
	('1000_1_1_3', '1000_1_1_2', '2000_1_1_3', 'Plant/Line1/Pump1Flow', 'Flow of pump 1', 'Pump1Flow'),
	('1000_1_1_4', '1000_1_1_2', '2000_1_1_3', 'Plant/Line1/Pump2Flow', 'Flow of pump 2', 'Pump2Flow'),
	('1000_1_1_5', '1000_1_1_2', '2000_1_1_3', 'Plant/Line1/Temperature', 'Temperature of line 1', 'Temperature'),
	('1000_1_1_6', '1000_1_1_2', '2000_1_1_3', 'Plant/Line1/Pressure', 'Pressure of line 1', 'Pressure');

INSERT INTO SA_MODEL_MAPPING (ADAPTER_ID, RESOURCE_ID, PROPERTY) VALUES
	(1, '1000_1_1_3', 'PUMP1.FLOW'),
	(1, '1000_1_1_4', 'PUMP2.FLOW'),
	(1, '1000_1_1_5', 'LINE1.TEMP');
