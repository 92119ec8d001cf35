/*
 * Wraps the code-table and area-code lists so they can be JSON-encoded together in one string.
 */
package com.neusoft.simobile.ggfw.data.common;

import ivy.basic.ViException;
import ivy.json.Json;

import java.util.List;

/**
 * 代码表数据传输对象
 * 
 * 
 */
public class CodeListParam {

	List<CodeListDTO> listCodeDTO;
	List<AreacodeDTO> listAreaDTO;
	
	public String encode() {
		String js = "";
		// If Json.encode throws ViException, the empty string is returned instead, so an empty
		// result signals failure.
		try {
			js = Json.encode(this);
		} catch (ViException e) {
			
		}

		return js;
	}

	public List<CodeListDTO> getListCodeDTO() {
		return listCodeDTO;
	}

	public void setListCodeDTO(List<CodeListDTO> listCodeDTO) {
		this.listCodeDTO = listCodeDTO;
	}

	public List<AreacodeDTO> getListAreaDTO() {
		return listAreaDTO;
	}

	public void setListAreaDTO(List<AreacodeDTO> listAreaDTO) {
		this.listAreaDTO = listAreaDTO;
	}
	
	
}
