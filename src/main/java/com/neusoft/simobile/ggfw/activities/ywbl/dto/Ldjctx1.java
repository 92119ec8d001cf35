/*
 * Request bean for a labor inspection complaint, filled field by field by the submit handler and
 * read back through getters to build form parameters. It stores values exactly as given. The
 * activity puts URL-encoded text into the person and unit fields, while the date and complaint
 * number stay plain.
 */
package com.neusoft.simobile.ggfw.activities.ywbl.dto;

/**
 * 劳动监察投诉的请求数据bean
 *
 */
public class Ldjctx1 {
	/**
	 * Set to "ldjcts" by the activity.
	 */
	private String func;//请求参数
	/**
	 * Holds "8" when the category spinner shows 举报, otherwise "9".
	 */
	private String jblx;// 投覆诉类别
	private String jbrxm;// 姓名
	/**
	 * Holds "1" for 男, otherwise "2".
	 */
	private String jbrxb;// 性别
	private String jbrsfz;// 身份证号码
	private String jbrdh;// 联系电话
	private String jbrdw;// 工作单位
	private String jbrdz;// 住址
	private String jbdwmc;// 单位名称
	private String jbdwfzr;// 单位负责人
	private String jbdwdh;// 单位电话
	private String jbdwdz;// 单位地址
	private String jbdwxw;// 投诉行为
	private String jbdwzy;// 摘要内容
	/**
	 * yyyy-MM-dd text, not encoded.
	 */
	private String jbsj;// 举报时间
	/**
	 * yyyyMMdd date digits followed by the server sequence number.
	 */
	private String jsid;// 举报编号
	
	public String getFunc() {
		return func;
	}
	public void setFunc(String func) {
		this.func = func;
	}
	public String getJblx() {
		return jblx;
	}
	public void setJblx(String jblx) {
		this.jblx = jblx;
	}
	
	public String getJbrxm() {
		return jbrxm;
	}
	public void setJbrxm(String jbrxm) {
		this.jbrxm = jbrxm;
	}
	public String getJbrxb() {
		return jbrxb;
	}
	public void setJbrxb(String jbrxb) {
		this.jbrxb = jbrxb;
	}
	public String getJbrsfz() {
		return jbrsfz;
	}
	public void setJbrsfz(String jbrsfz) {
		this.jbrsfz = jbrsfz;
	}
	public String getJbrdh() {
		return jbrdh;
	}
	public void setJbrdh(String jbrdh) {
		this.jbrdh = jbrdh;
	}
	public String getJbrdw() {
		return jbrdw;
	}
	public void setJbrdw(String jbrdw) {
		this.jbrdw = jbrdw;
	}
	public String getJbrdz() {
		return jbrdz;
	}
	public void setJbrdz(String jbrdz) {
		this.jbrdz = jbrdz;
	}
	public String getJbdwmc() {
		return jbdwmc;
	}
	public void setJbdwmc(String jbdwmc) {
		this.jbdwmc = jbdwmc;
	}
	public String getJbdwfzr() {
		return jbdwfzr;
	}
	public void setJbdwfzr(String jbdwfzr) {
		this.jbdwfzr = jbdwfzr;
	}
	public String getJbdwdh() {
		return jbdwdh;
	}
	public void setJbdwdh(String jbdwdh) {
		this.jbdwdh = jbdwdh;
	}
	public String getJbdwdz() {
		return jbdwdz;
	}
	public void setJbdwdz(String jbdwdz) {
		this.jbdwdz = jbdwdz;
	}
	public String getJbdwxw() {
		return jbdwxw;
	}
	public void setJbdwxw(String jbdwxw) {
		this.jbdwxw = jbdwxw;
	}
	public String getJbdwzy() {
		return jbdwzy;
	}
	public void setJbdwzy(String jbdwzy) {
		this.jbdwzy = jbdwzy;
	}
	public String getJbsj() {
		return jbsj;
	}
	public void setJbsj(String jbsj) {
		this.jbsj = jbsj;
	}
	public String getJsid() {
		return jsid;
	}
	public void setJsid(String jsid) {
		this.jsid = jsid;
	}
	/**
	 * Prints all sixteen fields in declaration order. Encoded fields appear in encoded form, so
	 * Chinese text shows as percent escapes.
	 */
	@Override
	public String toString() {
		return "Ldjctx1 [func=" + func + ", jblx=" + jblx + ", jbrxm=" + jbrxm
				+ ", jbrxb=" + jbrxb + ", jbrsfz=" + jbrsfz + ", jbrdh="
				+ jbrdh + ", jbrdw=" + jbrdw + ", jbrdz=" + jbrdz
				+ ", jbdwmc=" + jbdwmc + ", jbdwfzr=" + jbdwfzr + ", jbdwdh="
				+ jbdwdh + ", jbdwdz=" + jbdwdz + ", jbdwxw=" + jbdwxw
				+ ", jbdwzy=" + jbdwzy + ", jbsj=" + jbsj + ", jsid=" + jsid
				+ "]";
	}
	
	

}
