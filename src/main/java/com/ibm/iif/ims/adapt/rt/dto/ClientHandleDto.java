package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Bean encapsulate data that related to the property handle of 
 * one client connector for all clients.
 */
public class ClientHandleDto implements Serializable {
    
    private static final long serialVersionUID = 1L;

    transient Logger m_log = Logger.getLogger(this.getClass().getName());

	public String toString() {
	
        StringBuffer buff;
	    buff = new StringBuffer("ClientHandleDto");
        buff.append( " instanceName = ");
        buff.append( this.instanceName );

        buff.append( " propertyName = ");
        buff.append( this.propertyName );
        buff.append( " serverItemHandle = ");
        buff.append( this.serverItemHandle );
        buff.append( " dataType = ");
        buff.append( this.dataType );
        
        buff.append( " unitOfMeasurement = ");
        buff.append( this.unitOfMeasurement );
        buff.append( " values length =");
        buff.append( this.values.length );

        return buff.toString();
	}

	
	
	private int maxNoOfValues = 10;
	
	private ValueTripletDto[] values;
	private String propertyName;
	private String instanceName;
	private long serverItemHandle;
	private int dataType;
	private String unitOfMeasurement;
	private int activeIndex = 0;
	private boolean historyFlag;
	private boolean asyncUpdate = false;


	/**
	 * Is the Client data conversion asynchronous from the IIF data channel 
	 */
	public boolean isAsyncUpdate() {
		return asyncUpdate;
	}

	/**
	 * Sets whether Client data conversion should be asynchronous from the IIF data channel 
	 */
	public void setAsyncUpdate(boolean b) {
		asyncUpdate = b;
	}

	

	
	public ClientHandleDto(boolean history) {
		
		historyFlag = history;
		init();
	}
	
	public void init() {
		
		if ( historyFlag ) {
			values = new ValueTripletDto[maxNoOfValues ];
		} else {
			values = new ValueTripletDto[1];
		}
		
	}
	
	/**
	 * Stores the value at the active index of the internal values array.
	 * The array holds maxNoOfValues slots if the history flag is true,
	 * otherwise a single slot. With history, the older values first move
	 * one slot down, so the array holds the latest values, newest first.
	 * 
	 * @param value ValueTriplet DTO object
	 */
	 
	public void onDataChange(ValueTripletDto value) {
		
		/* Use the value change event to store the value triplet */  		

		if (value != null) {
			try {
		
				if (historyFlag)
					System.arraycopy(values, 0, values, 1, values.length - 1);
			    values[activeIndex] = value;			
	
			} catch (NullPointerException npe) {
				m_log.severe( npe.getMessage() );
	
			} catch (Exception e) {
				m_log.severe( e.getMessage() );
			}
		}

	}


	/**
	 * Getter of the values 
	 * @return Array of values
	 */
	 
	public ValueTripletDto[] getValues() {
		return values;
	}



	/**
	 * Getter of the dataType.
	 * @return the dataType
	 */
	 
	public int getDataType() {
		return dataType;
	}

	/**
	 * Setter of the dataType.
	 * @param dataType - the dataType to set
	 */
	 
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	/**
	 * @return the propertyName
	 */
	 
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * Setter of the propertyName
	 * @param propertyName
	 */
	 
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	/**
	 * Getter of serverItemHandle
	 * @return the serverItemHandle
	 */
	 
	public long getServerItemHandle() {
		return serverItemHandle;
	}

	/**
	 * Setter of serverItemHandle
	 * @param serverItemHandle the serverItemHandle as long
	 */
	 
	public void setServerItemHandle(long serverItemHandle) {
		this.serverItemHandle = serverItemHandle;
	}

	/**
	 * 
	 * @return measure point or instance name 
	 */
	 
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * Setter of the measure point or instance name
	 * @param instanceName the basic instance name
	 */
	 
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	
	/**
	 * Getter of the UOM
	 * @return the unitOfMeasurement 
	 */
	 
	public String getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	/**
	 * Setter of the UOM
	 * @param uom the unitOfMeasurement to set
	 */
	 
	public void setUnitOfMeasurement(String uom) {
		this.unitOfMeasurement = uom;
	}

	/**
	 * Setter of the values array 
	 * @param values the values to set
	 */
	 
	public void setValues(ValueTripletDto[] values) {
		this.values = values;
	}
	
	

	public HashMap getMappedValues() {
		
		HashMap map = new HashMap();
		
		map.put("measurementUri", this.instanceName);
		map.put("propertyName", this.propertyName);
		if (values[0] == null) {
			return map;
		}
		map.put("UOM", values[0].getUnitOfMeasurement() );
		map.put("timeStamp", values[0].getOpcTimeStamp() );
		map.put("value", values[0].getValue());
		map.put("quality", values[0].getOpcQuality());

		return map;
		
	}

	
}
