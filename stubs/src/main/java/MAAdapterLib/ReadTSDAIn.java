/*
 * Stand-in for the connector web-service client (MAAdapterLib): the input of readHistorical: item ids, a time range in
 * the connector's zone and format, and whether bounding values are wanted.
 */
package MAAdapterLib;

import java.io.Serializable;

public class ReadTSDAIn implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean bounds;
	private String startDate;
	private String endDate;
	private String[] itemIds;

	public boolean isBounds() {
		return bounds;
	}

	public void setBounds(boolean bounds) {
		this.bounds = bounds;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String[] getItemIds() {
		return itemIds;
	}

	public void setItemIds(String[] itemIds) {
		this.itemIds = itemIds;
	}
}
