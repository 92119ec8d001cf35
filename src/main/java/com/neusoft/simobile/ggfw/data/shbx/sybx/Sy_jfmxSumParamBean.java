/*
 * Carries the month range for a totals request and the single totals object of the reply. data
 * stays null until set, and no check ties the start month to the end month.
 */
package com.neusoft.simobile.ggfw.data.shbx.sybx;

/**
 * 缴费合计的请求与应答：请求带起止年月，应答带该期间的失业保险缴费合计。
 */
public class Sy_jfmxSumParamBean {
	private String starttime;//开始年月（yyyyMM）
	private String endtime;//截止年月（yyyyMM）
	private Sy_jfmxSumBean data;//合计数据

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public Sy_jfmxSumBean getData() {
		return data;
	}

	public void setData(Sy_jfmxSumBean data) {
		this.data = data;
	}
}
