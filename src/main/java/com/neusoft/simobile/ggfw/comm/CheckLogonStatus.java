/*
 * Decides whether saved login details can be reused. It reads the stored session user and answers
 * true only when one exists, its isRem flag is set, and both un and up are non-empty.
 */
package com.neusoft.simobile.ggfw.comm;

import android.content.Context;

import com.neusoft.simobile.ggfw.func.data.NMSessionUser;

import ivy.android.core.context.ContextHelper;
import ivy.core.tool.Str;

public class CheckLogonStatus {
 
	
	/**
	 * 检查是否保存了登录用户及其账号密码
	 */
	public static boolean check(Context context) {
		NMSessionUser user = ContextHelper.fetchUser(context,NMSessionUser.class);
		if (user != null && user.isRem()) {
			// A remembered user with either value empty is treated the same as no saved login, so
			// the caller never gets true with an incomplete pair.
			if (Str.isEmpty(user.getUn()) || Str.isEmpty(user.getUp())) {
				return false;
			}
			return true;

		} else {
			return false;
		}
	}

}
