package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Intent;

import java.util.List;

/**
 * 
 * 各个子菜单的全局使用的ListMenu类集合的接口，编写规范为了统一处理，约定子类必须遵守。<br> 
 * 注意：如果其中的方法的修饰符修改了，或者方法的签名变了，必须改父类所有继承它的子类！
 * 
 */
public interface IListMenu {
	/**
	 * 该子菜单类型的ID
	 * 
	 * @return
	 * 
	 */
	public int getMenuTypeId();
	
	/** 单元的正文标题，用于初始化容器Activity
	 * @return
	 */
	public String getMenuTypeTitle();

	

	/**
	 * 获取该子菜单的列表数据集合
	 * 
	 * @return
	 */
	public List<ListData> getListData();

	/**
	 * 获取子菜单列表中该位置条目对应的目标Activity的Intent
	 * @param index
	 * @return
	 * @throws Exception 
	 */
	public Intent getIntent(int index) throws Exception;

	/**
	 * 获取 子菜单列表中，该位置的条目中显示的文本标题
	 * @param index
	 * @return
	 * @throws Exception
	 */
	public String getWhichMenuText(int index) throws Exception;

}
