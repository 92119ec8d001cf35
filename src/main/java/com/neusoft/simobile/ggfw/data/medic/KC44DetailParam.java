package com.neusoft.simobile.ggfw.data.medic;

import java.util.List;

/**
 * 医疗账户明细查询的应答：明细列表。
 */
public class KC44DetailParam {
	private List<KC44> data;//数据

	public List<KC44> getData() {
		return data;
	}

	public void setData(List<KC44> data) {
		this.data = data;
	}
}
