/*
 * Sends the user's credentials as a login request. When the reply is an AppUser with a non-empty
 * name, it saves that user together with the typed password and the remember flag.
 */
package ivy.android.func.login;

import ivy.android.acitivy.core.NetWorkActivity;
import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.core.tool.Str;
import ivy.http.data.SimpleUser;

/***
 * 登录状态及失败信息的记录
 */
public class BaseLoginActivity extends NetWorkActivity {

	/**
	 * Credentials and the remember choice are kept from sendToLogin until the reply arrives,
	 * because saveLoginSatus reads them at that point.
	 */
	String text_save_uname;
	String text_save_upass;
	boolean remember;

	/***
	 * 向服务器请求登录
	 * 
	 * @param username
	 * @param password
	 */
	public void sendToLogin(String username, String password, boolean savestate) {
		sendToLogin(username, password, savestate,AppUser.class);
	}

	/***
	 * 向服务器请求登录(自定义接受Class)
	 * 
	 * @param username
	 * @param password
	 */
	public <T> void sendToLogin(String username, String password,
			boolean savestate, Class<T> respose) {
		String loginUrl = null;
		try {
			// On failure loginUrl stays null and is passed on as is.
			loginUrl = fetchLoginUrl();
		} catch (Exception e1) {
		}
		SimpleUser user = new SimpleUser();
		text_save_uname = username;
		user.setUsername(username);
		text_save_upass = password;
		user.setPassword(password);
		remember = savestate;
		sendJsonRequest(loginUrl, user,respose);
	}

	/***
	 * 保存登录态
	 * 
	 * @param user
	 */
	private void saveLoginSatus(AppUser user) {
		// The stored user takes the password as typed, not one from the server reply.
		user.setUp(text_save_upass);
		user.setRem(remember);
		ContextHelper.saveUserContext(this, user);

	}

	@Override
	public void doResponse(Object r) {
		if (r instanceof AppUser) {
			AppUser user = (AppUser) r;
			if (Str.isNotEmpty(user.getUn())) {
				saveLoginSatus(user);
			}
		}
	}

}
