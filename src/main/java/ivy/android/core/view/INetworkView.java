package ivy.android.core.view;

import android.os.Handler;
import android.widget.ProgressBar;

import org.codehaus.jackson.type.TypeReference;

/***
 * Network 基本操作
 * <p>
 * 发送请求使用 post(Object ,Class<T> clazz)<br>
 * {@link ivy.android.core.handler.NetworkHandler}处理一般后的信息<br>
 * 处理进度条{@link ivy.android.core.transfer.ProgressTransferActivity} <br>
 * {@link ivy.android.core.FormView}处理Form表单<br>
 * 注意在实现此接口的类在onDestory()或onStop()时 应该调用isAlive()判断生命周期是否继续 <br>
 */
public interface INetworkView {

	/***
	 * HttpBase!
	 * 
	 * @return
	 */
	public Handler getHttpHandler();

	/***
	 * 加入一个新的进度条
	 * 
	 * @param progress
	 */
	public void pushProgressBar(ProgressBar progress);

	/***
	 * 获得进行中的进度条
	 * 
	 * @return 目前进行中的进度条
	 */
	public ProgressBar fetchProgressBar();

	/***
	 * 发送网络请求(post by jackson to parse)
	 * 
	 * @param url
	 * @param body
	 * @param valueType
	 */
	public <T> void sendJsonRequest(String url, Object body,
			Class<T> valueType);

	public <T> void sendJsonRequest(String url, Object body,
			Class<T> valueType, int ptype);

	public <T> void sendJsonRequest(String url, Object body,
			TypeReference<T> valueTypeRef);

	public <T> void sendJsonRequest(String url, Object body,
			TypeReference<T> valueTypeRef, int ptype);

	/***
	 * post(No Handler) <br>
	 * 1. 通过是否存在{@link TypeReference}将Body转化为指定对象 <br>
	 * 2. handler.sendMessage(msg) <br>
	 * 3. handler.hanleMessage(){hideProgress() ,设置ing 进入doResponse(Object
	 * r)等等}
	 * 
	 * @param body
	 *            需要传输的对象
	 * @param valueType
	 *            返回的对象
	 * @param valueTypeRef
	 *            返回的对象，集合对象
	 */
	public <T> void post(String url, Object body, Class<T> valueType,
			TypeReference<T> valueTypeRef);

	public <T> void post(String url, Object body, Class<T> valueType,
			TypeReference<T> valueTypeRef, int ptype);

	/***
	 * post(Has Handler) <br>
	 * 1. 通过是否存在{@link TypeReference}将Body转化为指定对象 <br>
	 * 2. handler.sendMessage(msg) <br>
	 * 3. handler.hanleMessage(){hideProgress() ,设置ing 进入doResponse(Object
	 * r)等等}
	 * 
	 * @param body
	 *            需要传输的对象
	 * @param sclazz
	 *            返回的对象
	 * @param sor
	 *            返回的对象，集合对象
	 */
	public <T> void post(int handlercode, Object body, Class<T> sclazz,
			TypeReference<T> sor);

	public <T> void post(int handlercode, Object body, Class<T> sclazz,
			TypeReference<T> sor, int ptype);

	/***
	 * 网络连接错误的处理方式</br>
	 * 推荐调用new ViException(NETWORKFINE,...)来自定义错误
	 * 
	 * @param o
	 *            如果o是网络异常则调用 </br>
	 *            如果o是自定义错误,则更新参数<T>再进行f
	 */
	public void doNetworkError(Object o);

	/***
	 * 接受服务器端响应，但发生的未捕获错误，或错误的运行代码.</br>
	 * 简单点说，就是doResponse(Object o)出现错误。
	 * 
	 * @param o
	 * @param key
	 */
	public void doResponse(Object o, int key);

	/***
	 * 接受服务器端响应后，进行对o的处理。具体方法见JavaDoc 继承有<T>的话，进行Type判断即可。
	 * 
	 * @param o
	 */
	public void doResponse(Object o);

	/***
	 * 判断线程是否自增,在使用post()时没有必要手动调用<br>
	 * 在原子操作中使用无法进行隔离操作 <br>
	 * syncNetworking只能充分加大操作的几率
	 * 
	 * @param newNetworking
	 * @return
	 */
	public boolean syncNetworking(boolean newNetworking);

	/***
	 * 获得当前的networks情况
	 * 
	 * @return
	 */
	public Boolean getNetworking();

	/***
	 * 设置当前的networks情况
	 */
	public void setNetworking(boolean ispsoting);

	/**
	 * send and postJson call syncNetworking(true) first, and call startProgress(box.what) only if
	 * it returns true; a false result drops the request with no progress and no message.
	 */
	public void startProgress();

	public void startProgress(int handlercode);

	public void hideProgress();

	/**
	 * NetworkHandler calls hideProgress(msg.what) for every message, and msg.what is NETWORKERROR
	 * (-1000) after any failure, so implementations must accept that code as well as the ones
	 * given to startProgress.
	 */
	public void hideProgress(int handlercode);

	/***
	 * 是否活着的，如果视图已经关闭或者准备关闭，则丢弃数据
	 * 
	 * @return
	 */
	public boolean isAlive();

	/***
	 * Network状态返回信息
	 */
	public static final int NETWORKERROR = -1000;
	/**
	 * A code reaches doResponse(Object, int) only if it is above NETWORKLINE, so handler codes
	 * passed to post should be positive.
	 */
	public static final int NETWORKFINE = 1000;
	public static final int NETWORKLINE = 0;
	/**
	 * Text of the ViException thrown by HttpInTheView.reconnect.
	 */
	public static final String ERR_RECONNECT = "Reconnect Failed!";
	public static final String errortag = "ERROR";

}
