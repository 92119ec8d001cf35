package ivy.android.core.view;

import android.content.SharedPreferences;

public interface IBasicActivity {

	/***
	 * 默认配置
	 */
	public void defaultEffect();

	/***
	 * 获取preference的值
	 * 
	 * @return
	 */
	public SharedPreferences getPref();

	/***
	 * 设置preference
	 * 
	 * @param pref
	 */
	public void setPref(SharedPreferences pref);

	/***
	 * 获取preference编辑器
	 * 
	 * @return
	 */
	public SharedPreferences.Editor getEditor();

	/***
	 * 设置preference编辑器
	 * 
	 * @param editor
	 */
	public void setEditor(SharedPreferences.Editor editor);

	/***
	 * 记录当前线程是否活着 </br>
	 * 因为在生命周期中有可能会被关闭，所以使用一个变量来判断。</br>
	 * 还要此项生效，只能扩展此类。
	 * 
	 * @param threadAlive
	 */
	public void setThreadAlive(boolean threadAlive);

	/***
	 * 判断生命周期是否在状态中 Get method of threadAlive
	 * 
	 * @return
	 */
	public boolean isThreadAlive();

	/**
	 * SENDREQUEST equals NETWORKLINE (0), so NetworkHandler never passes a message with this code
	 * to doResponse(Object, int); MESSAGECODE (11) is above it and is passed.
	 */
	public static final int SENDREQUEST = 0;
	public static final int MESSAGECODE = 11;

}
