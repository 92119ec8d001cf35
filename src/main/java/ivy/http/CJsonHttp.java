/*
 * Adds JSON handling to CHttpClient using a shared Jackson ObjectMapper that ignores unknown
 * properties and leaves out null fields. sendJson serializes an object and posts it. The decode
 * overloads parse a JInfo envelope, check its status, and map its data node to the requested type.
 * The no-argument overloads decode the result cached by fetchResAsString, so they need a completed
 * post first.
 */
package ivy.http;

import android.content.Context;
import android.util.Log;

import com.ly.http.JInfo;

import ivy.basic.ViException;
import ivy.http.exception.SessionOutException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.type.TypeReference;

public class CJsonHttp extends CHttpClient{
	
	protected static ObjectMapper om=new ObjectMapper();

	static{
		om.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		om.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
	}
	
	public static final String MSG_ERR_PARSE="远程服务端返回的格式无法识别.";
	
	public static final String TAG_JSON_HTTP_RESPONSE="JSON_HTTP_RESPONSE";
	
	protected CJsonHttp() {
		super();
	}
	
	public CJsonHttp(String rooturl){
		super(rooturl);
	}
	
	public CJsonHttp(Context context){
		super(context);
	}
	
	public CJsonHttp(Context context,boolean store){
		super(context,store);
	}
	
	public String sendJson(String uri,Object params) throws Exception{
		// The JSON text goes through post and send with POST, so it is sent as the "data" form
		// field rather than as a JSON body.
		String p=om.writeValueAsString(params);
		return this.post(uri, p);
	}
	
	/**
	 * Parse failures of the envelope or of the data become MSG_ERR_PARSE. A successful envelope
	 * with no data returns null. Infocode 2 raises SessionOutException, and any other failure
	 * raises a ViException carrying the server's message.
	 */
	public <T> T decode(String r,Class<T> valueType) throws ViException{
		
		T t=null;
		
		JInfo<JsonNode> info=null;
		
		try{
			info=om.readValue(r, new TypeReference<JInfo<JsonNode>>() {
			});
		}catch(Exception e){
			Log.e(TAG_JSON_HTTP_RESPONSE, e.getMessage());
			throw new ViException(MSG_ERR_PARSE);
		}
		
		
		if(info.fine()){
			JsonNode node=info.fetchData();
			
			if(node!=null){
				try{
				t = om.readValue(node.toString(), valueType);
				}catch(Exception e){
					Log.e(TAG_JSON_HTTP_RESPONSE, e.getMessage());
					throw new ViException(MSG_ERR_PARSE);
				}
			}
		}else{
			if(info.getInfocode() == 2){
				Log.e(TAG_JSON_HTTP_RESPONSE, info.getInfomessage());
				throw new SessionOutException(info.getInfomessage());
			}else{
				Log.e(TAG_JSON_HTTP_RESPONSE, info.getInfomessage());
				throw new ViException(info.getInfomessage());
			}
		}
		
		return t;
	}
	
	/**
	 * Unlike the Class overload, every error is caught and rewrapped with its own message, so
	 * there is no SessionOutException and parse errors carry Jackson's text instead of
	 * MSG_ERR_PARSE.
	 */
	public <T> T decode(String r,TypeReference<T> valueTypeRef) throws ViException{
		T t=null;
		try{
			JInfo<JsonNode> info=null;
			
			info=om.readValue(r, new TypeReference<JInfo<JsonNode>>() {
			});
			if(info.fine()){
				JsonNode node=info.fetchData();
				
				if(node!=null){

					t=om.readValue(node.toString(), valueTypeRef);	
				}
			}else{
				throw new ViException(info.getInfomessage());
			}
		}catch(Exception e){
			throw new ViException(e.getMessage());
		}
		return t;
	}
	
	public <T> T decode(TypeReference<T> valueTypeRef) throws ViException{
		return  this.decode(this.result, valueTypeRef);
	}
	
	public <T> T decode(Class<T> valueType) throws ViException{
		return  decode(this.result,valueType);
	}

}
