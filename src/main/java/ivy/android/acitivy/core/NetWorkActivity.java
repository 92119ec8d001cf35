/*
 * Adds JSON request helpers to BasicActivity; each builds an HttpBox and hands it, with this
 * activity, to HttpInTheView. Overloads without a request code use 1000, and only that code drives
 * the progress bar through startProgress(int) and hideProgress(int). The networking field and
 * syncNetworking form a busy flag against repeated submission. reconnect replays the stored user's
 * credentials against a login URL read from a raw properties resource.
 */
package ivy.android.acitivy.core;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.android.core.handler.NetworkHandler;
import ivy.android.core.view.INetworkView;
import ivy.android.http.HttpBox;
import ivy.android.http.HttpInTheView;
import ivy.basic.ViException;
import ivy.http.CJsonHttp;
import ivy.http.HttpUtil;
import ivy.http.data.SimpleUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * 网络交互 并且需要认证的Activiy类
 * 
 */
public class NetWorkActivity extends BasicActivity implements INetworkView {
	 
	public static final int SESSIONREQUEST=9071;
 	
	   //session
	public  CJsonHttp http;

	/**
	 * Built with this activity and returned by getHttpHandler.
	 */
	public Handler networdhandler=new NetworkHandler(this);
	


	  
	   //加载进度条
	public void startProgress() {
		// fetchProgressBar returns null in this class, so nothing shows unless a subclass supplies
		// a bar.
		if(this.fetchProgressBar()!=null)
		{
	     this.fetchProgressBar().setVisibility(View.VISIBLE);
		}
	}
	//消除加载进度条
	public void hideProgress() {
	}

	//发送json数据 json返回类型
	@Override
	public <T> void sendJsonRequest(String uri, Object httpParam,TypeReference<T> typer) {
		// 1000 is the only request code the progress methods react to.
		sendJsonRequest(uri, httpParam, typer, 1000);
	}
	
	//... 返回类去 Class
	public <T> void sendJsonRequest(String uri, Object httpParam,Class<T> valueType) {
		sendJsonRequest(uri, httpParam, valueType, 1000);
	}
    
	
	@Override
	public  void  doResponse(Object oRet)
	{
		
	}
	
	@Override
	public void doNetworkError(Object result) {
		if (result!=null) {
			Toast.makeText(getApplicationContext(),result.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public 	void doResponse(Object oRet,int request)
	{
		
	}
	/**
	 * 基础的请求类型
	 */
	@SuppressWarnings("hiding")
	public <T> void sendJsonRequest(String path,Object data,Class<T> valueType,int request) {
		// The Class path passes a null TypeReference; the TypeReference overload passes a null
		// Class instead.
		this.sendReqeust(path, data, valueType, null, request);
	
	}
	/**
	 * 具体实现
	 * @param path
	 * @param data
	 * @param valueType
	 * @param typeRef
	 * @param request
	 */
	protected <T> void sendReqeust(String path,Object data,Class<T> valueType,TypeReference<T> typeRef,int request)
	{
		HttpBox box = new HttpBox(path, data, request);
		HttpInTheView.send(this, this, box, valueType, typeRef);
	}
	
	
	

    public boolean reconnect() throws ViException {
	  // Clears the stored session, then logs in again with the saved username and password.
	  CJsonHttp cj = new CJsonHttp(this);
	  try {
	   HttpUtil.clearSession(this);
	   AppUser user = ContextHelper.fetchUser(this, AppUser.class);
	   if (user != null) {
	    cj.sendJson(fetchLoginUrl(), new SimpleUser(user.getUn(),
	      user.getUp()));
	    // An exception from sending or decoding is swallowed below and ends in the ViException.
	    cj.decode(JsonNode.class);
	    return true;
	   }
	  } catch (Exception e) {}
	  // Reached both when no user could be read and when any step above threw.
	  throw new ViException("Reconnect Failed!");
	 }

	 protected String fetchLoginUrl() throws Exception {
	  InputStream res = null;
	  String url = "";
	  try {
	   // Looks up res/raw/http by name and reads login.url, giving an empty string when the key is
	   // absent. If the resource is missing, the id is 0 and openRawResource throws; the error is
	   // logged and rethrown.
	   int id = getResources().getIdentifier("http", "raw", this.getPackageName());
	   Properties p = new Properties();
	   res = getResources().openRawResource(id);
	   p.load(res);
	   url = p.getProperty("login.url", "");
	  } catch (Exception e) {
	   Log.e(this.getPackageName(), "Login URL load failed! Caused by " + e.getMessage());
	   throw e;
	  } finally {
	   // Closes the stream on success and failure alike; a failing close is ignored.
	   if (res != null) {
	    try {
	     res.close();
	    } catch (IOException e) {
	    }
	   }
	  }
	  return url;
	 }

	
	
	
	
	
	
	
	
	
	
	//转菊花
	@Override
	public void startProgress(int request) {
		if (request==1000)
		{
			this.startProgress();
		}
		
	}
  //菊花停转
	@Override
	public void hideProgress(int request) {
		if (request==1000)
		{
			this.hideProgress();
		}
		
	}

	@Override
	public void defaultEffect() {
		
	}

	@Override
	public ProgressBar fetchProgressBar() {
		// The base class has no progress bar.
		return null;
	}

	@Override
	public void pushProgressBar(ProgressBar value) {
		
	}

	@Override
	public <T> void sendJsonRequest(String uri, Object httpParam,TypeReference<T> typer, int request) {
		
		sendReqeust(uri, httpParam, null, typer, request);
	}
	//不可重复提交辨识
	protected Boolean networking=false;
	@Override
	public Boolean getNetworking() {
	   return this.networking;
	}

	@Override
	public void setNetworking(boolean networking) {
		this.networking=networking;
		
	}
	//post数据 传入地址和Class或者 TypeReference
	@Override
	public <T> void post(String url, Object data, Class<T> valueType,TypeReference<T> typer, int request) {
		 HttpBox box = new HttpBox(url, data,request);
		 // Unlike sendReqeust, this goes through postJson.
		 HttpInTheView.postJson(this, this, box, valueType, typer);
	}

	@Override
	public <T> void post(int rs, Object data, Class<T> valueType,TypeReference<T> typer, int request) {
		// rs is a string resource id whose value is the URL.
		String url=this.getString(rs);
		this.post(url, data, valueType, typer, request);
	}

	@Override
	public <T> void post(String url, Object data, Class<T> valueType,TypeReference<T> typer) {
		this.post(url, data, valueType, typer, 1000);
	}

	@Override
	public <T> void post(int rs, Object data, Class<T> valueType,TypeReference<T> typer) {
		this.post(rs, data, valueType, typer, 1000);
	}

	//防重复提交
	@Override
	public synchronized boolean syncNetworking(boolean state) {
		// Works as test-and-set: true claims the flag, or returns false if it is already claimed;
		// false releases it and always returns true. For example, two calls with true in a row
		// give true, then false.
		boolean ret=false;
		synchronized (this.networking) {
			if (state) {
				if (this.networking==true) {
					ret=false;
				}else
				{
					this.networking=true;
					ret=true;
					
				}
			}
			else
			{
				this.networking=false;
				ret=true;
			}
		}
		return ret;
		
	}

	@Override
	public boolean isAlive() {
		return this.threadAlive;
	}

	@Override
	public Handler getHttpHandler() {
		return networdhandler;
	}

  }
