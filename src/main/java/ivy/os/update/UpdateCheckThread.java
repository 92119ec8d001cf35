/*
 * Callable that fetches a remote APKVersion as JSON from its uri and records the outcome in
 * fields. After call, a caller can read getVersion, or getError when the fetch failed.
 */
package ivy.os.update;

import ivy.basic.ViException;
import ivy.http.CJsonHttp;

import java.util.concurrent.Callable;

import si.fenvomex.data.APKVersion;

/**
 * 请求远端的APK版本信息，失败时记录错误描述。
 */
public class UpdateCheckThread implements Callable<APKVersion>{
	
	private String uri;
	private APKVersion version;
	private String error;
	
	
	public UpdateCheckThread(String uri) {
		this.uri = uri;
	}



	public APKVersion getVersion() {
		return version;
	}



	public void setVersion(APKVersion version) {
		this.version = version;
	}



	public String getUri() {
		return uri;
	}



	public void setUri(String uri) {
		this.uri = uri;
	}



	public String getError() {
		return error;
	}



	public void setError(String error) {
		this.error = error;
	}



	@Override
	public APKVersion call() throws Exception {
		
		CJsonHttp http = new CJsonHttp("");
		String url = uri;
		// A ViException sets the no-response message and any other exception sets the network
		// message. In both cases call returns the current version field, null on a fresh instance,
		// instead of throwing.
		try{
			http.sendJson(url, null);
			version = http.decode(APKVersion.class);
		}catch(ViException e){
			error = "远端服务无响应.";
		}catch(Exception e){
			error = "网络出现异常.";
		}
		
		
		return version;
		
	}
	

}
