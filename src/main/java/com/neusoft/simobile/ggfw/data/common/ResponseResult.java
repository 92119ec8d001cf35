/*
 * Serializable server result: a status string, a message and an untyped dto payload that callers
 * must cast to the type they expect.
 */
package com.neusoft.simobile.ggfw.data.common;

import java.io.Serializable;

/**
 * 服务端处理结果：状态（"y" 成功）、提示信息和返回的数据。
 */
public class ResponseResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;//状态，"y" 为成功
	private String message;//提示信息
	/**
	 * Serializing the result throws NotSerializableException unless the object held here is itself
	 * serializable.
	 */
	private Object dto;//返回的数据

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getDto() {
		return dto;
	}

	public void setDto(Object dto) {
		this.dto = dto;
	}
}
