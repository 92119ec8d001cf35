/*
 * Runs HTTP GET, form POST and JSON POST calls through a DefaultHttpClient and keeps one call's
 * request, response, entity and body in instance fields. send and postJson first clear that state,
 * then build the request through buildRequest or buildJsonRequest, both of which resolve the path
 * with builduri. runHttpRequest attaches stored cookies, applies a development proxy when
 * configured, executes, and saves returned cookies through putCookie. fine() judges the response,
 * and fetchResAsString reads its body into result for later decoding. Default root URL and
 * timeouts come from the static CHttpInfo singleton, which clearContext replaces.
 */
package ivy.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ivy.basic.AppException;
import ivy.basic.ViException;
import ivy.http.proxy.HttpProxyInfo;
import ivy.http.proxy.HttpRuntimeConfig;
import ivy.http.proxy.HttpRuntimeConfigUtil;
import ivy.json.Json;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class CHttpClient {
	
	protected static List<String> cookies;
	
	protected static String cookie;
	
	/**
	 * Thrown for every failed or non-success call, whatever the underlying cause; the original
	 * cause is only logged.
	 */
	public static final String ERR_HTTP_502 = "连接服务器失败";
	
	public boolean isStore() {
		return store;
	}

	public void setStore(boolean store) {
		this.store = store;
	}

	protected String errorMessage;
	
	protected HttpGet get;
	
	protected HttpPost post;
	
	protected URI uri;
	
	/**
	 * Copied from CHttpInfo when the instance is created, so a later resetURI does not change
	 * clients that already exist.
	 */
	protected String rootURL = CHttpInfo.instance.staticRootURL;
	
	protected HttpResponse response;
	
	protected  HttpEntity resEntity;
	
	protected DefaultHttpClient client;
	
	protected HttpUriRequest request;

	protected Context context;
	
	protected String result;
	
	/**
	 * When true, putCookie ignores any cookie already stored for the context and always stores the
	 * new one.
	 */
	protected boolean store;
	
	protected CHttpClient(){
		
		// Timeouts are read from CHttpInfo once here; changing CHttpInfo later only takes effect
		// after resetClientTimeOut.
		this.client =new DefaultHttpClient();
		
		resetClientTimeOut();
	}
	
	
	public CHttpClient(String rooturl){
		this();
		
		this.rootURL=rooturl;
	}
	
	public CHttpClient(Context context){
		this();
		
		this.context=context;		
		// HttpURLPool.fetchStore returns "" when no root URL has been stored, so builduri then
		// prepends nothing.
		rootURL=HttpURLPool.fetchStore(context);
	}
	
	public CHttpClient(Context context,boolean store){
		this(context );
		
		this.store=store;
	}
	
	public static void clearCookie(){
		cookies=null;
	}
	
	/**
	 * Stores cookies only when none are saved yet for the context, unless store is true. All
	 * values are joined with ";" into one entry, and a value containing JSESSIONID is cut to
	 * "JSESSIONID=..." up to its first semicolon. For example, ["a=1; Path=/", "JSESSIONID=abc;
	 * Path=/x"] becomes "a=1; Path=/;JSESSIONID=abc". Without a context the string is built and
	 * logged but not persisted.
	 */
	protected  void putCookie(List<String> value) throws ViException{
	
			if(value!=null && value.size()>0){
				
				List<String> lc=null;
				
				if(this.store){					
					 lc=new ArrayList<String>();
				}else{
					
					lc=HttpUtil.fetchCookieFromContext(context);
				}
				
				if(lc==null || lc.size()<=0 ){

						if(lc==null){
							lc=new ArrayList<String>();
						}

						StringBuilder buf = new StringBuilder();
						for(String v:value){
							
							String kc="JSESSIONID";
							
							if(v.contains(kc)){
								int index=v.indexOf(kc);
								
								String t=v.substring(index);
								
								index=t.indexOf(";");
								
								// With no semicolon indexOf gives -1, so v is kept whole,
								// including any text before JSESSIONID.
								if(index>0 && index<t.length()){
									v=t.substring(0,index);
								}															
								
							}
							
							buf.append(v).append(";");
							
						}
						
						// Drops the trailing ";" left by the loop.
						if(buf.length()>0){
							buf.deleteCharAt(buf.length()-1);
						}
						
						lc.add(buf.toString());
						
						if(context!=null){
							try{
								HttpUtil.store(lc, context);
								
							}catch(ViException e){
								throw new ViException(e.getMessage());
							}
						}
						
						Log.d(HttpConstants.LOG_TAG, "[Cookie] stored");					
				
				}
		}
	}

	public String post(String uri,String params) throws Exception{
		// send either returns true or throws, so a completed call always returns the body read by
		// fetchResAsString.
		return this.send(uri, params, HttpConstants.POST).booleanValue()?fetchResAsString():"";
	}
	
	/**
	 * A response that arrives with a status other than 200 or 403 does not throw inside
	 * runHttpRequest; it fails the fine() check here and raises ERR_HTTP_502.
	 */
	public boolean postJson(String url, Object param) throws ViException {
		this.clearState();

		try {
			request = buildJsonRequest(url, param);
			runHttpRequest(request);
		} catch (ViException e) {
			handleException(e);
		}
		if(fine()){
			return true;
		}
		else{
			throw new ViException(ERR_HTTP_502);
		}
	}
	
	/**
	 * Ensures fine(), getResult and getResEntity never report the previous call's outcome if this
	 * call fails early.
	 */
	protected void clearState() {
		errorMessage = null;
		result = null;
		request = null;
		response = null;
		resEntity = null;
	}
	
	/**
	 * The Boolean is always true when the method returns; every failure is reported by an
	 * exception.
	 */
	public Boolean send(String uri,String passvalue,String method) throws ViException{
		this.clearState();

		try{
			request=this.buildRequest(uri, passvalue, method);
			runHttpRequest(request);
		}catch(Exception e){
			// handleException always throws, so the fine() check below runs only after
			// runHttpRequest has completed.
			handleException(e);
		}
		if(fine())return true;
		else throw new ViException(ERR_HTTP_502);
	}
	
	/**
	 * An AppException is rethrown unchanged so callers still see its message; any other exception
	 * becomes ERR_HTTP_502.
	 */
	protected void handleException(Exception e) throws ViException{
		Log.e(HttpConstants.ErrorTag,"请求失败:["+e.toString()+"]"+e.getMessage());
		if(e instanceof AppException){
			throw (AppException)e;
		}
		throw new ViException(ERR_HTTP_502);
	}
	
	public HttpResponse runHttpRequest(HttpUriRequest r) throws ViException{
		// Cookies are added before execution, so the stored session is sent on every request made
		// through this method.
		List<String> cookies=HttpUtil.fetchCookieFromContext(this.context);
		
		HttpUtil.addCookies(cookies,r);
		
		HttpRuntimeConfig config=HttpRuntimeConfig.config;
		// Proxy and credentials are set on the client's own parameters, so they stay in effect for
		// later calls on the same client.
		if(config.isDev() && config.useProxy()){
			
			HttpProxyInfo info = HttpRuntimeConfigUtil.getProxy(config.getProxyMode(), context);
			if(info!=null){
				//是否有密码验证
				if(info.useAuth()){
					client.getCredentialsProvider().setCredentials(new AuthScope(info.getHost(), info.getPort()), new UsernamePasswordCredentials(info.getUsername(), info.getPassword()));
				}
				HttpHost proxy = new HttpHost(info.getHost(),info.getPort());
				client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,proxy);
			}
		}
		
		try{
			this.response=client.execute(r);
		}catch(Exception e){
			// handleException always throws, so a failed execute never reaches putCookie with a
			// null response.
			this.handleException(e);			
		}
		
		// Cookies are taken from every response, including ones that fine() rejects.
		putCookie(HttpUtil.fetchCookiesFromResponse(this.response));
		
		// The entity is kept only for status 200 or 403; otherwise resEntity stays null from
		// clearState.
		if(fine())
			this.resEntity=response.getEntity();
			 
		return this.response;
	}
	

	/**
	 * Returns "" when the last response did not pass fine(); otherwise the body is also cached in
	 * result, which the no-argument decode methods in CJsonHttp read.
	 */
	public String fetchResAsString() throws ViException{
		
		String s="";
		
		if(fine()){
			
			try{
				s=EntityUtils.toString(this.resEntity);
				this.result = s;
			}catch(Exception e){
				throw new ViException(e.getMessage());
			}
		}
		
		return s;
	}
	

	/**
	 * The parameter object is encoded with Json.encode and sent as the raw request body with a
	 * JSON content type; a ViException from toURI passes through, and any other error is wrapped
	 * with its message.
	 */
	public HttpUriRequest buildJsonRequest(String url, Object param)
			throws ViException {
		try {
			this.uri = this.toURI(url);

			this.post = new HttpPost(uri);
			
			this.post.setHeader("Content-Type", "application/json");
			HttpEntity httpEntity = new StringEntity(Json.encode(param), "UTF8");
			this.post.setEntity(httpEntity);
			
			return this.post;
		} catch (ViException e) {
			throw e;
		} catch (Exception e) {
			throw new ViException(e.getMessage());
		}
	}

	/**
	 * Any method string other than GET, compared case-insensitively, produces a POST whose only
	 * form field is "data", holding passvalue URL-encoded as UTF-8; for GET, passvalue is ignored.
	 */
	public HttpUriRequest buildRequest(String u,String passvalue,String method) throws ViException{
		
		HttpUriRequest r=null;
		try{
			this.uri = this.toURI(u);
			
			if(HttpConstants.GET.equalsIgnoreCase(method)){
				get=new HttpGet(this.uri);
				
				r=this.get;
			}
			else {
				
				this.post = new HttpPost(this.uri);
				

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair(
						"data",
						passvalue
						));
				
				HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");	
				
				this.post.setEntity(entity);
				
				r=this.post;
				
			}

		}catch(ViException e){
			throw e;
		}
		catch(Exception e){
			throw new ViException(e.getMessage());
		}
		
		return r;
	}
	
	/**
	 * Only the most recent POST can be aborted; a GET request is not affected.
	 */
	public void abort(){
		if(post!=null   && !post.isAborted()){
			this.post.abort();
		}
	}
	
	public URI toURI(String u) throws ViException{
		
		try {
			
			this.uri = new URI(this.builduri(u));
		} catch (Exception e) {
			throw new ViException(e.getMessage());
		}
		
		return this.uri;
		
	}
	
	public String builduri(String u){
		String r = u;

		String domain = null;
		String context = null;

		if (this.context != null) {
			SharedPreferences spf = this.context
					.getSharedPreferences(
							"http_properties",
							Context.MODE_PRIVATE);

			domain = spf.getString(HttpURLPool.KEY_DOMAIN,
					"");
			context = spf.getString(HttpURLPool.KEY_URL,
					"");
		}

		if (domain != null && domain.length() != 0 && context != null
				&& context.length() != 0) {
			
			String rootURL_domain ="http://"+domain+"/";
			String rootURL_context = context+"/";
			
			String rootURl = HttpUtil.urlhelper(rootURL_context,
					rootURL_domain);

			if (u != null) {
				// 去除开头的斜杠
				String s=u;
				if (s.startsWith("/")) {
					s = s.substring(1);
				}
				r = rootURl + s;
			}
		}
		else{
			//传入完整url时直接使用
			if (u != null  && u.contains("://")) {
				r=u;
			}
			//拼接根路径
			else if(rootURL!= null) {
				if (u != null) {
					
					while(u.startsWith("/"))u=u.substring(1);
						
						String sp="";
						
						// Adds a separator only when rootURL lacks a trailing slash, so the root
						// and the path are joined by exactly one slash.
						if(!rootURL.endsWith("/")){
							sp="/";
						}
						r = rootURL +sp+u;
					
				}else r = rootURL ;
			}				 
		}
		
		Log.d("CHttpClient r",r);
		
		return r;
	}
	
	public String getResult(){
		return this.result;
	}
	
	public void setResult(String result){
		this.result=result;
	}
	
	/**
	 * A null response, for example before any call or after clearState, counts as failure; only
	 * status 200 or 403 counts as success.
	 */
	public boolean fine(){
		
		if (response == null)
			return false;
		
		int stateCode = response.getStatusLine().getStatusCode();
		
		if (stateCode == HttpStatus.SC_OK || stateCode == 403)
			return true;
		
		return false;		
	}
	
	public String error(){
		return this.errorMessage;
	}
	
	
	/**
	 * A null argument is ignored; otherwise only clients constructed afterwards pick up the new
	 * default root.
	 */
	public static void resetURI(String uri) {
		if(uri!=null)CHttpInfo.instance.staticRootURL=uri;
	}
	
	/**
	 * Values are in milliseconds: 15000 to connect and 20000 for socket reads unless CHttpInfo is
	 * changed.
	 */
	public void resetClientTimeOut(){
		HttpParams p=client.getParams();
		p.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CHttpInfo.instance.CONNECT_TIME_OUT);
		p.setParameter(CoreConnectionPNames.SO_TIMEOUT, CHttpInfo.instance.SOCKET_TIME_OUT);
	}

	public HttpResponse getResponse() {
		return response;
	}

	public void setResponse(HttpResponse response) {
		this.response = response;
	}

	public String getErrormessgae() {
		return errorMessage;
	}

	public void setErrormessgae(String errormessgae) {
		this.errorMessage = errormessgae;
	}

	public HttpPost getPost() {
		return post;
	}

	public void setPost(HttpPost post) {
		this.post = post;
	}

	public HttpGet getGet() {
		return get;
	}

	public void setGet(HttpGet get) {
		this.get = get;
	}

	public URI getUri() {
		return uri;
	}

	public void setUri(URI uri) {
		this.uri = uri;
	}

	public HttpEntity getResEntity() {
		return resEntity;
	}

	public void setResEntity(HttpEntity resEntity) {
		this.resEntity = resEntity;
	}

	public HttpUriRequest getRequest() {
		return request;
	}

	public void setRequest(HttpUriRequest request) {
		this.request = request;
	}


	public String sendRequest(String uri,String params) {
		return "";
	}	

	public static CHttpInfo instance(){
		return CHttpInfo.instance;
	}
	
	/**
	 * Holds process-wide mutable HTTP settings shared by every CHttpClient through the static
	 * instance field.
	 */
	public static class CHttpInfo implements Serializable{

		private static final long serialVersionUID = -3955240526618215133L;
		
		public static CHttpInfo instance=new CHttpInfo();
		
		public String staticRootURL = "";
		
		public int SOCKET_TIME_OUT = 20000;	
		
		public int CONNECT_TIME_OUT=15000;
		
		public CookieStore cookieStore=new BasicCookieStore();
		
		public HttpContext httpContext=new BasicHttpContext();
		
		/**
		 * Replaces the singleton with fresh defaults: an empty staticRootURL and the default
		 * timeouts; clients that already exist keep the values they copied.
		 */
		public static void clearAll(){
			instance=new CHttpInfo();
		}
		
	}
	
	/**
	 * Resets only the static cookie list and CHttpInfo; cookies persisted for a context through
	 * HttpUtil.store are not removed here.
	 */
	public static void clearContext(){
		CHttpClient.clearCookie();
		CHttpClient.CHttpInfo.clearAll();
	}
	
}
