/*
 * Keeps face recognition settings in one lazily created instance: AEYE_SetParameter reads a
 * Bundle, clamps some values into fields, and the getters hand them to the rest of the program.
 * AEYE_Init starts InitService, and AEYE_BeginRecog checks that both model files exist, passes the
 * picture count to PictureManagerUtils and starts RecognizeActivity. AEYE_SetParameter must run
 * before isSetDisplayOrientation, isSetCaptureOrientation or getParameters are relied on, since
 * m_Paras stays null until then.
 */
package com.syrirex.android.facerecog;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;

import com.syrirex.android.facerecog.service.InitService;
import com.syrirex.android.facerecog.ui.RecognizeActivity;
import com.syrirex.android.facerecog.uitls.CommonUtils;
import com.syrirex.android.facerecog.uitls.PictureManagerUtils;

public class AERecogManager {

	private AERecogInterface m_finishListener = null;
	private Bundle m_Paras;

	private static AERecogManager instance = null;

	private int m_CamOri;
	private int m_CapOri;
	private int m_Quality;

	private int m_AliveOff;
	private int m_VoiceOff;
	private int m_RecogTime;
	/**
	 * Starts true and only setInitControl changes it, to false; nothing shown sets it back.
	 */
	private boolean m_bInitAlive = true;
	private boolean m_OpenReturnBtn = false;
	private int m_TopColor;
	private int m_BottomColor;
	private String m_Timemark;
	private int m_AliveTime;
	private int m_AliveLevel;

	private int m_PictureNum;
	private int m_AliveMotions;

	/**
	 * With these defaults the picture number is 1 even though two motions are set; it becomes
	 * twice the motion count only after an alivetimes or biotype_algversion_det_times key is read.
	 */
	private AERecogManager() {
		m_finishListener = null;
		m_PictureNum = 1;
		m_AliveTime =1;
		m_AliveMotions = 2;
		m_RecogTime = 30;
		m_Timemark = null;
		m_bInitAlive = true;
		m_OpenReturnBtn = false;
		m_TopColor = 0xff00f000;
		m_BottomColor = 0xff00f000;
		m_AliveOff = 0;
		m_VoiceOff = 0;
		m_CamOri = 0;
		m_CapOri = 0;
		m_Quality = 1;
		m_AliveLevel = 5;
	}

	/**
	 * Not synchronized: the first caller creates the instance and every later call shares its
	 * fields.
	 */
	public static AERecogManager getAERecogManager() {

		if (instance == null) {
			instance = new AERecogManager();
		}

		return instance;
	}
	
	public boolean getInitControl(){
		return m_bInitAlive;
	}
	
	public AERecogInterface getInterface(){
		return m_finishListener;
	}
	
	public void setInitControl(){
		m_bInitAlive = false;
	}
	
	/**
	 * 使用该函数设置识别结束回调，需要通过getPictureNumber获取设置拍摄照片数
	 * @params:m_finishListener AERecogInterface.onRecogFinish返回识别结果
	 *                          AERecogInterface.onSnapFinish返回照片存储路径和人脸矩形
	 *return 0，表示成功
	 */

	public int AEYE_SetListener(AERecogInterface m_finishListener) {

		this.m_finishListener = m_finishListener;
		return 0;
	}

	public boolean isOpenReturnButton(){
		return m_OpenReturnBtn;
	}
	
	public int getBottomColor(){
		return m_BottomColor;
	}
	
	public int getAliveLevel(){
		return m_AliveLevel;
	}
	
	public int getTopColor(){
		return m_TopColor;
	}
	
	public int getAliveMotions(){
		return m_AliveMotions;
	}
	/**
	 * 用于设置参数，在AEYE_BeginRecog 之前被调用
	 * @param m_Paras 参数集合
	 * @return 0,表示设置成功
	 */

	public int AEYE_SetParameter(Bundle m_Paras){
		this.m_Paras = m_Paras;
		// Motions are forced into 1..6: values below 0 or above 6 become 1, and 0 is raised to 1
		// at the next check; e.g. 3 gives 6 pictures, -2 gives 1 motion and 2 pictures.
		if (m_Paras.containsKey("alivetimes")) {
			int alivetime = m_Paras.getInt("alivetimes");
			if (alivetime < 0 || alivetime > 6)
				this.m_AliveMotions = 1;
			else
				this.m_AliveMotions = alivetime;
			if(m_AliveMotions == 0)
				m_AliveMotions = 1;
			setPictureNumber(m_AliveMotions*2);
		}
		if (m_Paras.containsKey("overtime")) {
			int overtime = m_Paras.getInt("overtime");
			// Only 4 to 299 is accepted; anything else keeps the previous value, 30 by default.
			if (overtime > 3 && overtime < 300) {
				this.m_RecogTime = overtime;
			}
		}

		if (m_Paras.containsKey("showbackbtn")) {
			int showbackbtn = m_Paras.getInt("showbackbtn");
			// Values other than 0 or 1 leave the setting unchanged.
			if (showbackbtn == 1)
				this.m_OpenReturnBtn = true;
			else if (showbackbtn == 0) {
				this.m_OpenReturnBtn = false;
			}
		}

		if (m_Paras.containsKey("topbackgroundcolor")) {
			this.m_TopColor = m_Paras.getInt("topbackgroundcolor");
		}
		if (m_Paras.containsKey("AliveLevel")) {
			this.m_AliveLevel = m_Paras.getInt("AliveLevel");
		}
		if (m_Paras.containsKey("bottombackgroundcolor")) {
			this.m_BottomColor = m_Paras.getInt("bottombackgroundcolor");
		}

		if (m_Paras.containsKey("timemark")) {
			this.m_Timemark = m_Paras.getString("timemark");
		}

		if (m_Paras.containsKey("aliveoff")) {
			this.m_AliveOff = m_Paras.getInt("aliveoff");
		}
		if (m_Paras.containsKey("voiceoff")) {
			this.m_VoiceOff = m_Paras.getInt("voiceoff");
		}
		if (m_Paras.containsKey("displayOri")) {
			this.m_CamOri = m_Paras.getInt("displayOri");
		}
		if (m_Paras.containsKey("captureOri")) {
			this.m_CapOri = m_Paras.getInt("captureOri");
		}

		if (m_Paras.containsKey("picnum")) {
			m_Paras.getInt("picnum");
		}
		 
		if(m_Paras.containsKey("qualityoff")){
			this.m_Quality = m_Paras.getInt("qualityoff");
		}
		// Runs last, so its keys override the plain ones when a Bundle holds both; it reads the
		// m_Paras field, which was just set to the same Bundle.
		setAeyeParameter(m_Paras);
		return 0;
	}
	
	private void setAeyeParameter(Bundle mParas){
		if (m_Paras.containsKey("biotype_algversion_det_times")) {
			int alivetime = m_Paras.getInt("biotype_algversion_det_times");
			if (alivetime < 0 || alivetime > 6)
				this.m_AliveMotions = 1;
			else
				this.m_AliveMotions = alivetime;
			if(m_AliveMotions == 0)
				m_AliveMotions = 1;
			setPictureNumber(m_AliveMotions*2);
		}
		if (m_Paras.containsKey("biotype_algversion_time_perdetmotion")) {
			int overtime = m_Paras.getInt("biotype_algversion_time_perdetmotion");
			if (overtime > 3 && overtime < 300) {
				this.m_RecogTime = overtime;
			}
		}
		if (m_Paras.containsKey("biotype_algversion_det_switch")) {
			// The switch keys are inverted into off flags: switch 1 stores 0 (enabled), switch 0
			// stores 1 (off).
			this.m_AliveOff = 1 - m_Paras.getInt("biotype_algversion_det_switch");
		}
		if (m_Paras.containsKey("voice_prompt_switch")) {
			this.m_VoiceOff = 1 - m_Paras.getInt("voice_prompt_switch");
		}
		if (m_Paras.containsKey("biotype_algversion_recogmaxfeatnum")) {
			m_Paras.getInt("biotype_algversion_recogmaxfeatnum");
		}
		if(m_Paras.containsKey("biotype_algversion_quality_eval_switch")){
			this.m_Quality = m_Paras.getInt("biotype_algversion_quality_eval_switch");
		}
	}
	
	/**
	 * Any nonzero value counts as off.
	 */
	public boolean isAliveOff() {
		return (m_AliveOff != 0);
	}

	public boolean isVoiceOff() {
		return (m_VoiceOff != 0);
	}
	/**
	 * True for any nonzero m_Quality, including the default 1.
	 */
	public boolean isQualityOff(){
		return (m_Quality != 0);
	}

	public boolean isSetDisplayOrientation() {
		return m_Paras.containsKey("displayOri");
	}

	public int getDisplayOrientation() {
		return this.m_CamOri;
	}

	public boolean isSetCaptureOrientation() {
		return m_Paras.containsKey("captureOri");
	}

	public int getCaptureOrientation() {
		return this.m_CapOri;
	}

	public Bundle getParameters() {
		return m_Paras;
	}

	public String getTimeMark() {
		return m_Timemark;
	}

	/**
	 * Callers here pass motion counts times two, 2 to 12, so the negative branch is not reached
	 * from this class.
	 */
	private void setPictureNumber(int num) {
		if (num < 0)
			m_PictureNum = 1;
		else
			m_PictureNum = num;
	}

	/**
	 * 返回设置的照片数
	 * 
	 */

	public int getPictureNumber() {
		return m_PictureNum;
	}
	
	/**
	 * 启动Aeye识别算法
	 * 
	 * @param context
	 *            用于启动识别界面
	 * 
	 */
	public int AEYE_BeginRecog(Context context) {
		// Returns 1 for a null context, -6 when either model file is missing, otherwise 0 after
		// the activity is started.
		if (context == null) {
			return 1;
		}
		if (!CommonUtils.getFile(CommonUtils.FACEPOSE_MODEL).exists()
				|| !CommonUtils.getFile(CommonUtils.LANDMARK_MODEL).exists()) {
			//初始化失败
			return -6;
		}
		PictureManagerUtils.getPictureManager().setPicNum(m_PictureNum);
		int cameraDirection = 0;
		// With more than one camera, direction 1 is passed as the Camera_Direction extra; with one
		// or none it stays 0.
		int numberOfCameras = Camera.getNumberOfCameras();
		if (numberOfCameras > 1) {
			cameraDirection = 1;
		}
		PictureManagerUtils.getPictureManager().resetPictureManager();
		Intent itent = new Intent(context, RecognizeActivity.class);
		// Needed because the caller's context may not be an Activity, and Android requires a new
		// task flag to start an activity from such a context.
		itent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		itent.putExtra("Camera_Direction", cameraDirection);
		context.startActivity(itent);
		return 0;
	}

	public int AEYE_Init(Context context) {
		if (context == null) {
			return 1;
		}
		// Returns 0 once the service is requested, not when initialization finishes.
		Intent intent = new Intent(context, InitService.class);
		context.startService(intent);
		return 0;
	}

	/**
	 * Only checks for a null context; nothing else is released.
	 */
	public int AEYE_Destory(Context context) {
		if (context == null) {
			return 1;
		}
		return 0;
	}
	
	public int getAliveTime(){
		return m_AliveTime;
	}

	public long getRecogTime() {
		return m_RecogTime;
	}

	public int stopRecog() {
		return 0;
	}

}
