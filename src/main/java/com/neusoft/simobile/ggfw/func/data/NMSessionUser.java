/*
 * Session user type that adds nothing to AppUser beyond its fixed serialization version number.
 */
package com.neusoft.simobile.ggfw.func.data;

import ivy.android.core.context.data.AppUser;

/**
 * 用户数据实体类
 * 
 */
public class NMSessionUser extends AppUser {

	private static final long serialVersionUID = 8883086177514346258L;

}
