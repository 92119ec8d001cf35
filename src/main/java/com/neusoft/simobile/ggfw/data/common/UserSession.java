/*
 * Serializable logged-in user state: identity fields, personal info, the user's business list, an
 * optional bound user with its own business list, and a map of businesses keyed by business id.
 * Getters for the bound ID number and bound business list fall back to the user's own values when
 * no binding is set. The session can be JSON-encoded as a whole.
 */
package com.neusoft.simobile.ggfw.data.common;

import ivy.basic.ViException;
import ivy.json.Json;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserSession implements Serializable {

	private static final long serialVersionUID = -6507631934073867601L;
	
	/**
	 * 用户编号
	 */
	private String code;
	/**
	 * 系统编号userid
	 */
	private String userid;
	
	
	/**
	 * 手机号- account
	 */
	private String account;

	/**
	 * 身份证
	 */
	private String idcard;

	/**
	 * Sid认证号
	 */
	private String sid;

	/**
	 * 用户姓名
	 */
	private String name;
	
	/**
	 * 用户个人信息
	 */
	private UserInfo userinfo;
	
	/**
	 * 用户业务
	 */
	private List<UserBuss> userbussList;
	
	// 绑定的用户名称和绑定用户身份证
	private String bindUserName;
	private String bindUseridcard;
	// 绑定业务列表
	private List<UserBuss> bindUserbussList;
	
	private Map<String, UserBuss> userbussMap;
	
	/**
	 * Returns the empty string when Json.encode throws ViException, so callers cannot tell a
	 * failed encoding from real content by exception.
	 */
	public String encode() {
		String js = "";
		try {
			js = Json.encode(this);
		} catch (ViException e) {
			
		}

		return js;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	/**
	 * @return the userid
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<UserBuss> getUserbussList() {
		return userbussList;
	}
	
	public void setUserbussList(List<UserBuss> userbussList) {
		this.userbussList = userbussList;
	}
	public String getBindUserName() {
		return bindUserName;
	}

	public void setBindUserName(String bindUserName) {
		this.bindUserName = bindUserName;
	}

	public String getBindUseridcard() {
		// Without a bound user, this yields the session's own idcard. Setting it back to null
		// restores that fallback.
		return bindUseridcard == null ? idcard : bindUseridcard;
	}

	public void setBindUseridcard(String bindUseridcard) {
		this.bindUseridcard = bindUseridcard;
	}

	public List<UserBuss> getBindUserbussList() {
		// A null bound list yields userbussList instead. An empty, non-null bound list is returned
		// as it is, with no fallback.
		return bindUserbussList == null ? userbussList : bindUserbussList;
	}

	public void setBindUserbussList(List<UserBuss> bindUserbussList) {
		this.bindUserbussList = bindUserbussList;
	}

	public Map<String, UserBuss> getUserbussMap() {
		return userbussMap;
	}

	public void setUserbussMap(Map<String, UserBuss> userbussMap) {
		this.userbussMap = userbussMap;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	/**
	 * 按业务编号获取业务
	 * @param bussbh
	 * @return
	 */
	private UserBuss getUserBuss(String bussbh) {
		// Reads through the getter. A missing map or an unknown bussbh both give null.
		Map<String, UserBuss> userbussMap = getUserbussMap();
		return userbussMap == null ? null : userbussMap.get(bussbh);
	}


	
	@Override
	public String toString() {
		// Bind-related fields are left out of this text.
		return "UserSession [code=" + code + ", userid=" + userid + ", account="
				+ account + ", idcard=" + idcard + ", sid=" + sid + ", name="
				+ name + ",userinfo=" + userinfo + ", userbussList="
				+ userbussList + ", userbussMap=" + userbussMap + "]";
	}

	
	
	

}
