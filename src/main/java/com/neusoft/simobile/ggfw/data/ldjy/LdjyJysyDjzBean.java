/*
 * Holds one registration record as seven text fields with plain accessors. aac001, acc021 and
 * acc041 each carry a person identifier, and nothing here checks that they agree.
 */
package com.neusoft.simobile.ggfw.data.ldjy;

public class LdjyJysyDjzBean {
	
	private String aac001;//人员标识
	private String acc021;//人身份标识
	/**
	 * The list information is held as one string, and any splitting into entries is left to the
	 * caller.
	 */
	private String acc04g;//登记列表信息
	private String acc041;//人员标识号
	private String acc042;//人员状态类别
	private String ace012;//登记单位标识
	private String acc040;//登记状态
	
	
	public String getAcc040() {
		return acc040;
	}
	public void setAcc040(String acc040) {
		this.acc040 = acc040;
	}
	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getAcc021() {
		return acc021;
	}
	public void setAcc021(String acc021) {
		this.acc021 = acc021;
	}
	public String getAcc04g() {
		return acc04g;
	}
	public void setAcc04g(String acc04g) {
		this.acc04g = acc04g;
	}
	public String getAcc041() {
		return acc041;
	}
	public void setAcc041(String acc041) {
		this.acc041 = acc041;
	}
	public String getAcc042() {
		return acc042;
	}
	public void setAcc042(String acc042) {
		this.acc042 = acc042;
	}
	public String getAce012() {
		return ace012;
	}
	public void setAce012(String ace012) {
		this.ace012 = ace012;
	}

}
