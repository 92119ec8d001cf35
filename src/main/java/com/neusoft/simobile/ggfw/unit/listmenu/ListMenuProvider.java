/*
 * Maps a numeric menu type to the AListMenu subclass that supplies that menu's entries, title and
 * target activities, and hands each one the Context given at construction. Callers build one
 * provider and call getListMenu once per type. Every call creates a new menu object, so nothing is
 * cached or shared between results except the Context.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;

public class ListMenuProvider {

	private Context context;

	public ListMenuProvider(Context context) {
		this.context = context;
	}

	/**
	 * Types with no case, such as 0, 18 or 57, fall through the switch and return null, so callers
	 * must check the result before using it.
	 */
	public AListMenu getListMenu(int menuType) {
		AListMenu listMenu = null;
		switch (menuType) {
		case 1:
			listMenu = new ListMenuYALBX(context);
			break;
		case 2:
			listMenu = new ListMenuYLBX(context);
			break;
		case 3:
			listMenu = new ListMenuSYBX(context);
			break;
		case 4:
			listMenu = new ListMenuGSBX(context);
			break;
		case 5:
			listMenu = new ListMenuSYUBX(context);
			break;
		case 6:
			listMenu = new ListMenuCJBX(context);
			break;
		case 7:
			listMenu = new ListMenuQZZP(context);
			break;
		case 8:
			listMenu = new ListMenuKS(context);
			break;
		case 9:
			listMenu = new ListMenuFWCX(context);
			break;
		case 10:
			listMenu = new ListMenuYWBL(context);
			break;
		case 11:
			listMenu = new ListMenuSBK(context);
			break;
		case 12:
			listMenu = new ListMenuJGYALBX(context);
			break;
		case 13:
			listMenu = new ListMenuJGGSBX(context);
			break;
		case 14:
			listMenu = new ListMenuWDXX(context);
			break;
		case 15:
			listMenu = new ListMenuRSRC(context);
			break;
		case 16:
			listMenu = new ListMenuYGBA(context);
			break;
		case 17:
			listMenu = new ListMenuLDJY(context);
			break;
		case 21:
			listMenu = new ListMenuXXGG(context);
			break;
		case 55:
			listMenu = new ListMenuBJGK(context);
			break;
		case 56:
			listMenu = new ListMenuSYBBXJDCX(context);
			break;
		case 58:
			listMenu = new ListMenuDYZGRZ(context);
			break;
		}
		return listMenu;
	}
}
