/*
 * Keys for the private preferences file holding the current user: UserContext names the file, and
 * the rest are entries that ContextHelper.saveUserContext writes.
 */
package ivy.android.core.context;

public class UserContextConstants {
	/**
	 * 用户上下文 Shareference
	 */
	 public static final String UserContext = "core.context.UserContext";
	 /**
	  * 全局保存的用户名
	  */
	 public static final String USERNAME = "core.context.USERNAME";
	 /**
	  * 保存用户密码
	  */
	 public static final String PASSWORD = "core.context.PASSWORD";
	 /**
	  * 保存用户Json
	  */
	 public static final String USERINFO = "core.context.USERINFO";

	 /**
	  * 记住我是否选择记住账号
	  */
	 public static final String REMEMBER = "core.context.REMEMBER";
}
