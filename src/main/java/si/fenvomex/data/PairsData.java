/*
 * Immutable pair of a display label and its value.
 */
package si.fenvomex.data;

import java.io.Serializable;

/**
 * 显示文本与取值的一对数据（如查询条件列表的一项）
 */
public class PairsData implements Serializable {

	private static final long serialVersionUID = 1L;
	// 显示的文本
	private String label;
	// 对应的取值
	private String value;

	public PairsData(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
}
