/*
 * Models the complaint-number lookup reply: a count and a list of records, each holding one NUM
 * string. This is the same shape the activity reads directly from resultArray.
 */
package com.neusoft.simobile.ggfw.activities.ywbl.dto;

import java.util.List;

/**
 * 劳动监察投诉的查询结果bean，因为只有举报编号一个返回结果，所以用该bean即可
 *
 */
public class Ldjctx {
	private int count;
	private List<resultArray> resultbean;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<resultArray> getResultbean() {
		return resultbean;
	}
	public void setResulbeant(List<resultArray> resultbean) {
		this.resultbean = resultbean;
	}
	public static class resultArray{
		private String NUM;
		public String getNUM() {
			return NUM;
		}
	
		public void setNUM(String nUM) {
			NUM = nUM;
		}

	
		
	}
}
