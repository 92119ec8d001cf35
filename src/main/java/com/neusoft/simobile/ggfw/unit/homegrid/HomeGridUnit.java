/*
 * Describes one home grid cell: its label, icon resource, position, the activity to open and an
 * optional list menu ID. The constructor used decides hasListMenu, and getListMenuId refuses to
 * answer while that flag is false.
 */
package com.neusoft.simobile.ggfw.unit.homegrid;

import android.app.Activity;

/**
 * 首页九宫格的单元信息
 * 
 */
public class HomeGridUnit {

	/**
	 * Message of the exception that getListMenuId throws for a unit built without a list menu.
	 */
	private final String ERROR_STR_HAS_NO_LIST_MENU = "该单元没有设置对应的子菜单ID";
	/**
	 * 该单元的显示的方格文本
	 */
	private String gridText;

	/**
	 * 该单元的显示的方格图标
	 */
	private int gridImage;
	/**
	 * 这是该单元的顺序标识
	 */
	private int gridIndex;
	/**
	 * Set by the constructors: false for the three-argument form, and true for the four-argument
	 * form even when the ID passed is 0.
	 */
	private boolean hasListMenu = false;
	/**
	 * 下一个容器Activity 的Class对象
	 */
	private Class<? extends Activity> whichActivty;
	/**
	 * 
	 * 该菜单的子菜单容器的ID,请再配置对应的IListMenu的实现类，保存在IListMenu 的实现类中
	 */
	private int listMenuId;

	/**
	 * 
	 * 默认是没有子菜单那种的构造函数，后面如果需要设置子菜单，再用set方法进行设置。<br>
	 * 注意，下一个容器的activity创建，应该交给Gridview的OnItemClickListener来做！并且在创建前初始化相应的子菜单数据管理器。
	 * 然后作为extra塞到intent中，以便在上一个activity中塞入listview的narbar的标题。
	 * 
	 */
	public HomeGridUnit(String gridText, int gridImage,
			Class<? extends Activity> nextActivity) {
		this.gridText = gridText;
		this.gridImage = gridImage;
		this.setWhichActivty(nextActivity);
		// Without a list menu the ID is reset to 0, and getListMenuId throws instead of returning
		// it.
		this.hasListMenu = false;
		this.listMenuId = 0;
	}

	/**
	 * 带有子菜单那种的构造函数。
	 * <p>
	 * 如果方格是带菜单子容器的则用这个来设置该数据单元
	 * <p>
	 * 子菜单是用ListView做的菜单，负责导入该菜单数据的DataProvider 的 工厂方法的单例id。
	 * 
	 * @param gridText
	 * @param gridImage
	 * @param listMenuId
	 */
	public HomeGridUnit(String gridText, int gridImage, int listMenuId,
			Class<? extends Activity> nextActivity) {
		this.gridText = gridText;
		this.gridImage = gridImage;
		this.setWhichActivty(nextActivity);
		this.hasListMenu = true;
		this.listMenuId = listMenuId;
	}

	public int getGridIndex() {
		return gridIndex;
	}

	public void setGridIndex(int gridIndex) {
		this.gridIndex = gridIndex;
	}

	public String getGridText() {
		return gridText;
	}

	public void setGridText(String gridText) {
		this.gridText = gridText;
	}

	public int getGridImage() {
		return gridImage;
	}

	public void setGridImage(int gridImage) {
		this.gridImage = gridImage;
	}

	/**
	 * For example, the social insurance cell in HomeGridProvider, built with three arguments,
	 * throws here. The notices cell, built with ID 0, returns 0.
	 */
	public int getListMenuId() throws Exception {
		if (!hasListMenu) 
			throw new Exception(ERROR_STR_HAS_NO_LIST_MENU);
		return listMenuId;
	}

	public void setListMenuId(int listMenuId) {
		this.listMenuId = listMenuId;
	}

	public boolean isHasListMenu() {
		return hasListMenu;
	}

	public void setHasListMenu(boolean hasListMenu) {
		this.hasListMenu = hasListMenu;
	}

	public Class<? extends Activity> getWhichActivty() {
		return whichActivty;
	}

	public void setWhichActivty(Class<? extends Activity> whichActivty) {
		this.whichActivty = whichActivty;
	}
}
