/*
 * Holds one notice row: an id, a title and a publish time, all Strings with no checks. The czsj
 * field is kept as text and never parsed into a date.
 */
package com.neusoft.simobile.ggfw.data.notify;

/**
 * 一条通知信息（/info/notice.action 的记录）。
 */
public class InformationDTO {

	private String id;//信息编号

	private String title;//标题

	private String czsj;//发布时间

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCzsj() {
		return czsj;
	}

	public void setCzsj(String czsj) {
		this.czsj = czsj;
	}
}
