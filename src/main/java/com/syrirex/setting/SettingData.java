/*
 * Singleton holding recognition options: motion check, number of poses, timeout, voice prompts,
 * liveness level, two server addresses and two match thresholds. Getters return the field defaults
 * until updateData reads them from the default SharedPreferences. updateData overwrites every
 * field, using the same defaults for missing keys.
 */
package com.syrirex.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

/**
 * 识别选项：从首选项中加载，未设置时取默认值
 */
public class SettingData {

	private static final String KEY_ALIVE = "alive";                         // 是否检测动作
	private static final String KEY_POSE_NUM = "pose_num";                   // 动作次数
	private static final String KEY_TIMEOUT = "timeout";                     // 动作超时时间（秒）
	private static final String KEY_VOICE = "voice";                         // 是否语音提示
	private static final String KEY_ALIVE_LEVEL = "alive_level";             // 活体检测等级
	private static final String KEY_SERVER_ADDR = "server_addr";             // 认证后台地址（主机:端口）
	private static final String KEY_CXYL_SERVER_ADDR = "cxyl_server_addr";   // 城乡养老认证后台地址
	private static final String KEY_THRESHOLD = "threshold";                 // 后台比对阈值
	private static final String KEY_NATIVE_THRESHOLD = "native_threshold";   // 本地比对阈值

	// 默认后台地址：与社保服务器同一主机（去掉 http://）
	private static final String DEFAULT_SERVER_ADDR = ConstantParam.SERVERADDRESS.replaceFirst("^http://", "");

	private static SettingData instance = null;

	/**
	 * These defaults must match the fallbacks in updateData, or values will change after the first
	 * reload.
	 */
	private boolean alive = true;
	private int poseNum = 2;
	private int timeout = 30;
	private boolean voice = true;
	private int aliveLevel = 5;
	private String serverAddr = DEFAULT_SERVER_ADDR;
	private String cxyl_serverAddr = DEFAULT_SERVER_ADDR;
	private float threshold = 0.7f;
	private float nativeThreshold = 0.7f;

	private SettingData() {
	}

	public static synchronized SettingData getInstance() {
		if (instance == null) {
			instance = new SettingData();
		}
		return instance;
	}

	/**
	 * 从首选项中重新读取全部选项
	 */
	public void updateData(Context context) {
		// Each key must be stored with the type read here. SharedPreferences getInt, getFloat and
		// getBoolean throw ClassCastException when a key holds another type, such as a string from
		// a text preference.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		alive = sp.getBoolean(KEY_ALIVE, true);
		poseNum = sp.getInt(KEY_POSE_NUM, 2);
		timeout = sp.getInt(KEY_TIMEOUT, 30);
		voice = sp.getBoolean(KEY_VOICE, true);
		aliveLevel = sp.getInt(KEY_ALIVE_LEVEL, 5);
		// An explicitly stored empty string is returned as is; the default applies only when the
		// key is missing.
		serverAddr = sp.getString(KEY_SERVER_ADDR, DEFAULT_SERVER_ADDR);
		cxyl_serverAddr = sp.getString(KEY_CXYL_SERVER_ADDR, DEFAULT_SERVER_ADDR);
		threshold = sp.getFloat(KEY_THRESHOLD, 0.7f);
		nativeThreshold = sp.getFloat(KEY_NATIVE_THRESHOLD, 0.7f);
	}

	public boolean isAlive() {
		return alive;
	}

	public int getPoseNum() {
		return poseNum;
	}

	public int getTimeout() {
		return timeout;
	}

	public boolean isVoice() {
		return voice;
	}

	public int getAliveLevel() {
		return aliveLevel;
	}

	public String getServerAddr() {
		return serverAddr;
	}

	public String getCxyl_serverAddr() {
		return cxyl_serverAddr;
	}

	public float getThreshold() {
		return threshold;
	}

	public float getNativeThreshold() {
		return nativeThreshold;
	}
}
