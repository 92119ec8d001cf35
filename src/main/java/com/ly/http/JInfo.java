/*
 * Generic server reply envelope with a numeric code, a message and a payload of type T, readable
 * through fetchData.
 */
package com.ly.http;

import java.io.Serializable;

/**
 * 服务端返回的信封:infocode 为 0 时成功,data 为数据;2 为会话超时
 */
public class JInfo<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private int infocode;

	private String infomessage;

	private T data;

	public boolean fine() {
		// Only code 0 counts as success; any other code, such as 2, gives false.
		return infocode == 0;
	}

	public T fetchData() {
		return data;
	}

	public int getInfocode() {
		return infocode;
	}

	public void setInfocode(int infocode) {
		this.infocode = infocode;
	}

	public String getInfomessage() {
		return infomessage;
	}

	public void setInfomessage(String infomessage) {
		this.infomessage = infomessage;
	}

	public void setData(T data) {
		this.data = data;
	}

}
