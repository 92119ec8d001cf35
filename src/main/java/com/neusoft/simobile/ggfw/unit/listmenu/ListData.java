/*
 * Immutable pair of label text and drawable resource id for one submenu row, set once in the
 * constructor and only read afterwards.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

/**
 * 子菜单列表中一个条目的数据：显示的文本和图标
 */
public class ListData {
	// 条目文本
	private String menuText;
	// 条目图标资源ID
	private int menuIcon;

	public ListData(String menuText, int menuIcon) {
		this.menuText = menuText;
		this.menuIcon = menuIcon;
	}

	public String getMenuText() {
		return menuText;
	}

	public int getMenuIcon() {
		return menuIcon;
	}
}
