/*
 * Shows the liveness result and captured photo handed over by the capture screen, then on a button
 * press runs a chain of JSON POST requests to a backend. postToServer wraps every payload with a
 * fixed head, the function id and a sysCode chosen by the screen title, and picks the server
 * address by title. Replies arrive in handler.succeed and are dispatched by fnId: userLogin saves
 * sessionId and sysNo, then goes on to ifCanIdentify or ifCanCreateModel depending on mStatus.
 * ifCanIdentify saves batchId and leads to backendRecognize and then completeIdentify, whose
 * result is shown; the model path runs ifCanCreateModel and then backendCreateModel. sessionId,
 * sysNo, batchId and imgArray are the state shared between steps, so each request uses what the
 * previous reply set.
 */
package com.syrirex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrirex.android.facerecog.uitls.BitmapUtils;
import com.syrirex.http.HttpConnectionUtils;
import com.syrirex.http.HttpHandler;
import com.syrirex.setting.SettingData;
import com.syrirex.util.Md5PwdEncoder;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 待遇认证结果
 */
public class YldyzgrzResultActivity extends NmFragmentActivity {

	private Button      btRecog;
	private ImageView   imgRecog;
	private ImageView   iconRecog;
	private ImageView   iconAlive;
	private TextView    msgRecog;
	private TextView    msgAlive;
	private TextView    recogResult;

	private String      serverAddr;
	private String      cxyl_serverAddr;
	private float       threshold;
	private float       nativeThreshold;

	private String      username;
	private String      idCard;
	private String      password;
	/**
	 * Null until a login reply succeeds; it goes into every request head, so the login request
	 * itself sends null.
	 */
	private String      sessionId      = null;    // 会话ID
	private int         sysNo          = 0;
	private int         batchId        = 0;
	private String      title;
	/**
	 * Selects which branch follows a successful login; the button sets it to RECOG.
	 */
	private Status      mStatus;
	float[] feature;
	/**
	 * Filled by displayImage from the snapshot JSON and reused by the recognise, complete and
	 * model requests.
	 */
	private String[] imgArray;                     // 存储图片数组[num]

	private enum Status {
		MODEL, RECOG
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.activity_yldyzgrz_result);
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		imgRecog = (ImageView) findViewById(R.id.imgRecog);
		iconAlive = (ImageView) findViewById(R.id.iconAlive);
		iconRecog = (ImageView) findViewById(R.id.iconRecog);
		msgAlive = (TextView) findViewById(R.id.msgAlive);
		msgRecog = (TextView) findViewById(R.id.msgRecog);
		btRecog = (Button) findViewById(R.id.btRecog);
		recogResult = (TextView) findViewById(R.id.text_result);
	}

	private void initData() {
		SettingData setting = SettingData.getInstance();
		// 初始化数据
		setting.updateData(this);
		serverAddr = setting.getServerAddr();
		cxyl_serverAddr = setting.getCxyl_serverAddr();   // 城乡养老后台地址
		threshold = setting.getThreshold();
		nativeThreshold = setting.getNativeThreshold();

		Intent intent = getIntent();
		String alive = intent.getStringExtra("DATA");
		String snapStr = intent.getStringExtra("SNAP_DATA");
		username = intent.getStringExtra("username");
		idCard = intent.getStringExtra("idCard");
		password = intent.getStringExtra("password");
		// Defaults to 1 when the extra is absent; only 0 shows the check mark, any other value
		// shows the cancel icon.
		int value = intent.getIntExtra("VALUE", 1);
		title = intent.getStringExtra("title");
		setHeadText(title);
		iconRecog.setVisibility(View.INVISIBLE);
		if (value == 0) {
			iconAlive.setImageResource(R.drawable.check_mark);
		} else {
			iconAlive.setImageResource(R.drawable.cancel_button);
		}
		if (setting.isAlive()) {
			String text = "活体";
			String replaceText = "动作";
			// String.replace swaps every occurrence, not just the first one found, so all
			// instances of "活体" in the text become "动作".
			int index = alive.indexOf(text);
			if (index >= 0) {
				alive = alive.replace(alive.substring(index, index + text.length()),
						replaceText);
			}
			msgAlive.setText(alive);
		} else {
			msgAlive.setText("不符合动作规范");
			iconAlive.setVisibility(View.INVISIBLE);
		}

		// 解析需要验证的图片：如：{"num":"3","image":{"0":"图片二进制","1":"图片二进制","2":"图片二进制"}}
		displayImage(snapStr);
		
		Log.d("YldyzgrzResultActivity","获取认证需要的基本信息："
				+"serverAddr=" + serverAddr
				+" ;threshold=" + threshold
				+" ;nativeThreshold=" + nativeThreshold
				+" ;alive=" + alive
				+" ;snapStr=" + snapStr
				+" ;value=" + value
				+" ;username=" + username
				+" ;idCard=" + idCard);
	}

	private void initEvent() {
		btRecog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 开始认证
				mStatus = Status.RECOG;
				// 1 登录
				startLogin();
			}
		});
	}

	/**
	 * 显示图片
	 * @param imageInfo
	 */
	private void displayImage(String imageInfo) {
		try {
			// {"num":"3","image":{"0":"元素","1":"元素","2":"元素"}}
			JSONObject json = JSONObject.parseObject(imageInfo);
			String number = json.getString("num");         // 总图片张数
			int num = Integer.valueOf(number);
			imgArray = new String[num];
			// {"0":"图片二进制","1":"图片二进制","2":"图片二进制"}
			JSONObject jsonImage = json.getJSONObject("image");
			// Keys are the indexes as strings, e.g. num "3" reads keys "0", "1" and "2" into slots
			// 0–2.
			for (int i=0; i<num; i++) {
				imgArray[i] = jsonImage.getString(String.valueOf(i));
			}
			// 只显示一张图片
			Bitmap bitmap = BitmapUtils.convertStringToBitmap(imgArray[0]);
			imgRecog.setImageBitmap(bitmap);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登录
	 */
	public void startLogin() {
		msgRecog.setText("网络连接中");
		try {
			JSONObject data = new JSONObject();
			new Md5PwdEncoder();
			data.put("username", username);
			data.put("idCard", idCard);
			// The login request sends name and ID with needpwd set to "0"; the stored password is
			// not part of it.
			data.put("needpwd", "0");
			postToServer("userLogin", data);
			Log.d("YldyzgrzResultActivity","认证-1-登录");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 封装data
	 */
	public void postToServer(String fnId, JSONObject data)
			throws JSONException {
		// Every request has the form {head, fnId, sysCode, data, sign}; only sessionId in the head
		// varies between calls.
		JSONObject wrapper = new JSONObject();
		// 封装head数据
		JSONObject head = new JSONObject();
		head.put("sessionId", sessionId);
		head.put("terminalId", "AADDSSS");
		head.put("terminalType", "40001");
		head.put("terminalVersion", "20150430");
		head.put("sysType", "windows8");
		head.put("sysVersion", "windows8");
		head.put("userId", "admin");
		head.put("portalVersion", "1.0");
		head.put("invokeTime", "135049293230");
		wrapper.put("head", head);
		wrapper.put("fnId", fnId);
		// 根据标题区分sysCode：1=企业养老待遇资格认证；2=机关养老待遇资格认证；3=城乡养老待遇资格认证
		if (title.equals("企业养老待遇资格认证")) {
			wrapper.put("sysCode", "1");

		} else if(title.equals("机关养老待遇资格认证")){
			wrapper.put("sysCode", "2");

		} else if(title.equals("城乡养老待遇资格认证")) {
			wrapper.put("sysCode", "3");
		}

		wrapper.put("data", data);
		wrapper.put("sign", "1");
		
		/**
		 * 进行http请求为post请求
		 * url：地址
		 * data:数据
		 */
		if (title.equals("城乡养老待遇资格认证")) {

			// The 城乡 title uses the separate cxyl server address; every other title uses
			// serverAddr with the same servlet path.
			new HttpConnectionUtils(handler).post("http://" + cxyl_serverAddr + "/ws/services/MainServlet?wsdl",
					wrapper.toString());

		} else {
			new HttpConnectionUtils(handler).post("http://" + serverAddr + "/ws/services/MainServlet?wsdl", wrapper.toString());

		}

	}

	/**
	 * 用于处理请求结果
	 */
	private Handler handler = new HttpHandler(this) {

		@Override
		protected void succeed(String msg) {
			try {
				// Each reply echoes the fnId it answers, which is how the single handler tells the
				// steps apart; status and payload sit under data.
				JSONObject mJsonObject = JSONObject.parseObject(msg);
				String fnId = mJsonObject.getString("fnId");

				JSONObject mData = mJsonObject.getJSONObject("data");
				int respCode = mData.getIntValue("respCode");
				int isReUpload = mData.getIntValue("isReUpload");
				String respMsg = mData.getString("respMsg");
				JSONObject respData = mData.getJSONObject("respData");
				
				Log.d("YldyzgrzResultActivity", "fnId=" + fnId
						+ " ;respCode=" + respCode
						+ " ;respMsg=" + respMsg
						+ " ;isReUpload=" + isReUpload);

				if (fnId.equals("userLogin")) {
					if (respCode == 0) {            // 登录成功会返回sessionId和SysNo
						// 2 获取session和sysNo
						sessionId = respData.getString("sessionId");
						sysNo = respData.getIntValue("sysNo");
						Log.d("YldyzgrzResultActivity","sessionId="+sessionId+" ;sysNo="+sysNo);

						// Chooses the next step of the chain: MODEL goes to template creation,
						// anything else to identification.
						if (mStatus.equals(Status.MODEL)) {
							startCanModel();
						} else {
							// 3 待遇认证
							startCanRecog();
						}
					} else {
						msgRecog.setText(respMsg);
					}
				} else if (fnId.equals("ifCanIdentify")) {
					if (respCode == 0) {
						batchId = respData.getIntValue("batchId"); // 认证流水号
						// batchId from this reply is sent with backendRecognize and later
						// completeIdentify, tying them to one identification run.
						startServerRecog();
					} else {
						msgRecog.setText(respMsg);
					}
				} else if (fnId.equals("backendRecognize")) {                
					if (respCode == 0) {				
						JSONObject score = respData.getJSONObject("score");
						String avgScore = score.getString("avgScore");
						String maxScore = score.getString("maxScore");
						String minScore = score.getString("minScore");
						// 完成识别，传入数据
						if (SettingData.getInstance().isAlive()) {
							startFinishRecog(1, 0.9f, "可信");
						} else {
							startFinishRecog(0, 0.0f, "无活体");
						} 
					} else {
						msgRecog.setText(respMsg);
						iconRecog.setVisibility(View.INVISIBLE);
					}
					
				} else if (fnId.equals("completeIdentify")) {
					Log.d("YldyzgrzResultActivity", "认证-4-完成-结果");
					if (respCode == 0) {						
						String identifyResult = respData.getString("identifyResult");   // 1表示认证通过
						String identifyMsg = respData.getString("identifyMsg");
						Log.d("YldyzgrzResultActivity","认证结果："+"identifyResult="+identifyResult+" ;identifyMsg="+identifyMsg);
						
						// Only the string "1" counts as passed; any other value takes the failure
						// branch.
						if (identifyResult.equals("1")) {
							msgRecog.setText("通过");
							iconRecog.setImageResource(R.drawable.check_mark);
							iconRecog.setVisibility(View.VISIBLE);
							
							recogResult.setText(identifyMsg+"。您已通过"+title+"。");
							
						}else {
							msgRecog.setText("不通过");
							iconRecog.setImageResource(R.drawable.cancel_button);
							iconRecog.setVisibility(View.VISIBLE);
							
							recogResult.setText(identifyMsg+"。您未通过"+title+"，请到社保机构进行认证。");
							
						}
						
					} else {
						recogResult.setText(respMsg);
					}				
					
				} else if (fnId.equals("ifCanCreateModel")) {
					if (respCode == 0) {
						batchId = respData.getIntValue("batchId"); // 认证流水号
						startServerModel();
					} else {
						msgRecog.setText(respMsg);
					}
				} else if (fnId.equals("backendCreateModel")) {
					if (respCode == 0) {
						msgRecog.setText("建模成功");
					} else if (respCode == 1026) {
						msgRecog.setText("模板已存在");
					} else {
						msgRecog.setText("建模失败[" + respCode + "]");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void connectError(Message msg) {
			// Network failures of any step end up here, so the chain stops with this status text.
			msgRecog.setText("网络连接失败");
		}
	};

	/**
	 * 判断是否能进行认证
	 */
	public void startCanRecog() {
		// 用 FunctionID判断是否可以进行认证
		//用于处理登陆后需要执行的内容
		try {
			JSONObject data = new JSONObject();
			data.put("sysNo", sysNo);
			data.put("busiType", "CGCJ");
			// The chain continues only when the ifCanIdentify reply is handled in succeed.
			postToServer("ifCanIdentify", data);
			Log.d("YldyzgrzResultActivity","认证-2-判断");
						
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 后台认证
	 */
	public void startServerRecog() {
		try {
			JSONObject data = new JSONObject();
			data.put("sysNo", sysNo);
			data.put("batchId", batchId);
			
			JSONArray  pics = new JSONArray();
			// Every captured image is sent, in capture order, as one comparison entry.
			for (int i = 0; i < imgArray.length; i++) {
			    pics.add(imgArray[i]);
            }
			
			// compareData
			JSONObject compareData = new JSONObject();
			compareData.put("bioType", 11);
			compareData.put("modelType", 111);
			compareData.put("pics", pics);      //需要比较的数据
			
			// The server expects a list even though only one comparison entry is sent.
			JSONArray compareDataList = new JSONArray();
			compareDataList.add(compareData);
			
			data.put("compareData", compareDataList);
			
			postToServer("backendRecognize", data);
			Log.d("YldyzgrzResultActivity","认证-3-后台");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * @param intType 认证结果
	 * @param floScore 分数
	 * @param strConfidence 文字提示
	 */
	public void startFinishRecog(int intType, float floScore,
			String strConfidence) {
		try {
			JSONObject data = new JSONObject();
			data.put("sysNo", sysNo);
			data.put("batchId", batchId);
			data.put("position", "");
			// Time of the request in milliseconds since the epoch, taken on the device.
			data.put("createTime", System.currentTimeMillis());
			JSONArray  pics = new JSONArray();
			for (int i = 0; i < imgArray.length; i++) {
			    pics.add(imgArray[i]);
            }
			
			// aliveData
			JSONObject compareData = new JSONObject();
			compareData.put("bioType", 11);
			compareData.put("result", intType);        // 认证结果
			compareData.put("score", floScore);       // 分数
			compareData.put("liveConfidence", strConfidence);
			compareData.put("pics", pics);
			
			JSONArray compareDataList = new JSONArray();
			compareDataList.add(compareData);

			data.put("aliveData", compareDataList);

			postToServer("completeIdentify", data);
			Log.d("YldyzgrzResultActivity","认证-4-完成");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 是否可以更新模板
	 */
	public void startCanModel() {
		try {
			JSONObject data = new JSONObject();
			data.put("sysNo", sysNo);
			data.put("busiType", "CGCJ");
			postToServer("ifCanCreateModel", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传模板
	 */
	public void startServerModel() {
		try {
			JSONObject data = new JSONObject();
			data.put("sysNo", sysNo);
			data.put("batchId", batchId);

			// The first image doubles as the template picture, while all images, including it,
			// also go in pics.
			String picImageData = imgArray[0];      //取一张照片作为模板
			
			JSONArray  pics = new JSONArray();
			for (int i = 0; i < imgArray.length; i++) {
			    pics.add(imgArray[i]);
            }
			
			// modelData
			JSONObject compareData = new JSONObject();
			compareData.put("deviceType", "PIC");
			compareData.put("bioType", 11);
			compareData.put("modelType", 111);
			compareData.put("picImage", picImageData);
			compareData.put("pics", pics);      //上传模板的数据
			
			JSONArray compareDataList = new JSONArray();
			compareDataList.add(compareData);

			data.put("modelData", compareDataList);
			
			postToServer("backendCreateModel", data);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
