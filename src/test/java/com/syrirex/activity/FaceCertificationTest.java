/*
 * Walks the face certification flow end to end under Robolectric, from the launch screen through a
 * menu and a form, into the recognition screen fed with synthetic camera frames, and on to the
 * result screen, which submits to the server from Screens.serve. Before each test the server is
 * started and a back and a front camera are registered with ShadowCamera. form reaches the form
 * and runs InitService by hand, recognize fills the form and opens RecognizeActivity with a
 * created preview surface, and certify feeds frames through frame and then submits from the result
 * page. Each step needs the one before it.
 */
package com.syrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.lq.R;
import com.syrirex.android.facerecog.camera.CameraManager;
import com.syrirex.android.facerecog.service.InitService;
import com.syrirex.android.facerecog.ui.RecognizeActivity;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * 待遇资格认证（人脸）：访客首页 → 待遇资格认证菜单 → 填表 → 摄像头拍到人脸并做完动作 → 结果页提交到认证后台
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCertificationTest {

	/**
	 * Size in pixels of the synthetic preview frames; the 160×160 face block at rows 160 to 319
	 * and a column of at most 440 fits inside it, since 440 + 160 = 600 < 640.
	 */
	private static final int W = 640, H = 480;

	/**
	 * Its data() tree is read after submission to find the stored certification records.
	 */
	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
		// 设备有后置和前置两个摄像头
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		// Ids 0 and 1 make Camera.getNumberOfCameras and getCameraInfo report both cameras to the
		// app.
		ShadowCamera.addCameraInfo(0, back);
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(1, front);
	}

	/**
	 * Uses menu row 0; a full capture must pass, and the stored record's id card, sysCode and
	 * identifyResult are compared as one space-joined string.
	 */
	@Test
	public void aCaptureWithItsMotionsIsCertifiedAndStored() throws Exception {
		Activity form = form(0);
		assertEquals("企业养老待遇资格认证", ((NmFragmentActivity) form).getHeadText().toString());
		Activity result = certify(form, "张建国", "130110197805122136");
		Screens.waitForText(result, "活体检测通过。您已通过企业养老待遇资格认证。");
		assertTrue(Screens.texts(result).contains("动作检测成功 通过"));
		JsonNode certs = server.data().path("faceCertifications");
		// Takes the last stored record, so earlier entries in the server's data do not affect the
		// check.
		JsonNode cert = certs.path(certs.size() - 1);
		assertEquals("130110197805122136 1 1", cert.path("idcard").asText() + " " + cert.path("sysCode").asText() + " "
				+ cert.path("identifyResult").asText());
		assertNotNull(((ImageView) result.findViewById(R.id.imgRecog)).getDrawable());
		// The time is checked by shape only, yyyy-MM-dd HH:mm:ss, because its value depends on the
		// clock.
		assertTrue(cert.path("time").asText().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void aWrongFormIsToldACaptureWithoutAFaceTimesOutAndAnUnknownPersonIsRefused() throws Exception {
		Activity form = form(2);
		form.findViewById(R.id.button_auth).performClick();
		assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
		// The birth date digits 19601301 hold month 13, so this id card number must be rejected.
		fill(form, "刘明", "13011019601301123X");
		assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());

		// 倒计时内没拍到人脸：识别界面显示认证失败后关闭，不进结果页
		ActivityController<RecognizeActivity> timedOut = recognize(form, "刘明", "130110196001011234");
		Screens.waitForText(timedOut.get(), "认证失败");
		assertTrue(timedOut.get().isFinishing());
		// Ends this RecognizeActivity's lifecycle before the next attempt builds another one.
		timedOut.pause().stop().destroy();
		assertNull(Screens.startedClass(form));

		// The capture passes this time, but the server must refuse the unknown person on the
		// result page.
		Activity result = certify(form, "刘明", "130110196001011234");
		Screens.waitForText(result, "查无此人，请核对姓名和身份证号");
		// No stored record may carry this id card.
		for (JsonNode cert : server.data().path("faceCertifications")) {
			assertTrue(!cert.path("idcard").asText().equals("130110196001011234"));
		}
	}

	/** 从启动入口到访客首页，点待遇资格认证，再点菜单第 row 行 */
	private static Activity form(int row) throws Exception {
		Activity home = Screens.next(Screens.launch());
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 9);
		Activity menu = Screens.next(home);
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), row);
		Activity form = Screens.next(menu);
		// 系统运行应用启动的服务：InitService 复制模型文件并初始化检测库
		Intent service;
		// Drains every queued started-service intent; only InitService is built and given
		// onStartCommand with flags 0 and startId 1, and the other intents are discarded.
		while ((service = shadowOf(Screens.app()).getNextStartedService()) != null) {
			if (service.getComponent().getClassName().equals(InitService.class.getName())) {
				Robolectric.buildService(InitService.class, service).create().startCommand(0, 1);
			}
		}
		return form;
	}

	/**
	 * Fills both fields and presses the auth button; the caller checks the outcome, a toast or a
	 * started activity.
	 */
	private static void fill(Activity form, String name, String idCard) {
		((EditText) form.findViewById(R.id.edit_username)).setText(name);
		((EditText) form.findViewById(R.id.edit_idCard)).setText(idCard);
		form.findViewById(R.id.button_auth).performClick();
	}

	/** 填表开始认证，打开识别界面，预览的画面就绪 */
	private static ActivityController<RecognizeActivity> recognize(final Activity form, String name, String idCard)
			throws Exception {
		fill(form, name, idCard);
		// A one-element array lets the anonymous Callable hand the found intent back.
		final Intent[] started = new Intent[1];
		// getNextStartedActivity removes each intent it returns, so the one that ends the wait is
		// kept in started.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(form).getNextStartedActivity();
				return started[0] != null;
			}
		});
		assertEquals(RecognizeActivity.class.getName(), started[0].getComponent().getClassName());
		// setup takes the activity through create, start, resume and visible.
		ActivityController<RecognizeActivity> controller = Robolectric.buildActivity(RecognizeActivity.class, started[0]).setup();
		SurfaceView preview = (SurfaceView) controller.get().findViewById(R.id.preview_view);
		// Robolectric creates no real surface, so each SurfaceHolder callback the screen
		// registered is told surfaceCreated by hand.
		for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(preview.getHolder());
		}
		return controller;
	}

	/**
	 * 填表开始认证；识别界面里像摄像头一样交出预览帧：空白一帧，人脸在左，移到右（第一个动作），
	 * 再移回左（第二个动作）；然后在结果页提交认证
	 */
	private static Activity certify(Activity form, String name, String idCard) throws Exception {
		ActivityController<RecognizeActivity> controller = recognize(form, name, idCard);
		RecognizeActivity recog = controller.get();
		// Reads the private camera field of the CameraManager singleton to reach the Camera whose
		// shadow receives the frames.
		Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
		// An x of -1 gives a blank frame, 40 puts the face on the left and 440 on the right, and
		// each position is sent twice.
		for (int x : Arrays.asList(-1, 40, 40, 440, 440, 40, 40)) {
			// Stops early once the screen finishes, because recognition may end before every frame
			// is used.
			if (recog.isFinishing()) {
				break;
			}
			frame(recog, camera, x);
		}
		assertTrue(recog.isFinishing());
		// The recognition screen is destroyed before the result page that the form starts is
		// looked up.
		controller.pause().stop().destroy();
		Activity result = Screens.next(form);
		assertEquals(YldyzgrzResultActivity.class, result.getClass());
		// The submit button sends the certification to the server; the callers wait for the result
		// text.
		result.findViewById(R.id.btRecog).performClick();
		return result;
	}

	/** 交出一帧 NV21（灰色背景，x 不小于 0 时在 x 处有一块 160×160 的暗色人脸），等它处理完 */
	private static void frame(final RecognizeActivity recog, Camera camera, int x) throws Exception {
		// NV21 holds 640×480 luma bytes plus half as many chroma bytes, 460800 in all.
		byte[] f = new byte[W * H * 3 / 2];
		// 128 gives mid-grey luma and neutral chroma throughout.
		Arrays.fill(f, (byte) 128);
		// Each luma row from 160 to 319 gets 160 dark bytes from column x; for x 40, row 160
		// covers indices 102440 to 102599, and for x -1 the loop never runs, leaving a blank
		// frame.
		for (int y = 160; x >= 0 && y < 320; y++) {
			Arrays.fill(f, y * W + x, y * W + x + 160, (byte) 30);
		}
		final ShadowCamera shadow = shadowOf(camera);
		// The frame counts as handled once the shadow's previewCallback is no longer this object,
		// as when the app sets a new one, or once the screen is finishing.
		final Object callback = ReflectionHelpers.getField(shadow, "previewCallback");
		shadow.invokePreviewCallback(f);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return recog.isFinishing() || ReflectionHelpers.getField(shadow, "previewCallback") != callback;
			}
		});
	}

}
