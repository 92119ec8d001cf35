/*
 * Robolectric tests of app start and navigation against the StandInServer from Screens.serve():
 * the guest home, the update offer and download, login checks, remembered login, the insurance
 * grid and menu, renewing a lost session, the home grid targets, log off, and downloaded code
 * tables. Tests that change the server, through setVersionCode or stop, put it back in finally
 * blocks. Navigation is observed through Robolectric shadows, with getNextStartedActivity showing
 * what a click started and the latest AlertDialog or Toast showing feedback. clickDialogButton,
 * waitForStarted and toastIs poll through Screens.waitFor, since the server's answers arrive
 * asynchronously.
 */
package com.neusoft.simobile.ggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.activities.GridViewPageActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.shbx.yalbx.YalPaymentBaseInfoActivity;
import com.neusoft.simobile.ggfw.activities.shbx.yalbx.YalPersonalAccountActivity;
import com.neusoft.simobile.ggfw.activities.shbx.yalbx.YalTreatmentDetailActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import ivy.http.HttpUtil;

import si.fenvomex.data.APKVersion;
import standin.StandInServer;

/**
 * 启动、更新、登录、记住登录、首页宫格和社会保险菜单
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void firstStartShowsTheGuestHomeWithItsGrid() throws Exception {
		Activity home = Screens.next(Screens.launch());
		assertEquals(VisitorMainActivity.class, home.getClass());
		AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content);
		// The guest grid holds 14 entries, and targets checks only the first 11.
		assertEquals(14, grid.getAdapter().getCount());
		assertTrue(Screens.texts(home).contains("本局概况"));
	}

	@Test
	public void anOfferedUpdateDownloadsTheFileOrClosesTheApp() throws Exception {
		// Version code 2 makes the server offer an update at launch; the finally block sets it
		// back to 1 so other tests start without the offer.
		server.setVersionCode(2);
		try {
			Activity start = Screens.launch();
			// Refusing the update finishes the start activity, which closes the app.
			clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
			assertTrue(start.isFinishing());

			start = Screens.launch();
			clickDialogButton(AlertDialog.BUTTON_POSITIVE);
			Activity update = Screens.next(start);
			assertEquals(UpdateActivity.class, update.getClass());
			// 下载中断：提示失败，按钮复原，可以再下
			server.stop();
			try {
				update.findViewById(R.id.update_submit).performClick();
				Screens.waitFor(toastIs("下载更新失败，请重试"));
				// After a failure the submit button is visible again, so the user can retry.
				assertEquals(View.VISIBLE, update.findViewById(R.id.update_submit).getVisibility());
			} finally {
				Screens.serve();
			}
			update.findViewById(R.id.update_submit).performClick();
			// The install intent is a VIEW on the downloaded file, whose size must equal the
			// filesize in the APKVersion passed to the update screen.
			Intent install = waitForStarted(update);
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			APKVersion version = (APKVersion) update.getIntent().getSerializableExtra("update_version");
			assertEquals(version.getFilesize(), new File(install.getData().getPath()).length());
		} finally {
			server.setVersionCode(1);
		}
	}

	@Test
	public void loginChecksTheIdNumberAndThePassword() throws Exception {
		// This id differs from a registered one only in its last digit and is refused before any
		// request, so the toast is read at once.
		Activity login = Screens.login("130110197805122137", "123456", false);
		assertEquals(NmLoginActivity.class, login.getClass());
		assertEquals("请输入正确的身份证号!", ShadowToast.getTextOfLatestToast());
		// A wrong password is refused by the server, which is why this toast is awaited.
		Screens.submit(login, "130110197805122136", "000000", false);
		Screens.waitFor(toastIs("身份证号或密码不正确"));
		Screens.submit(login, "130110197805122136", "123456", false);
		Activity home = Screens.next(login);
		assertEquals(HomePageActivity.class, home.getClass());
		assertEquals("欢迎您【张建国】", ((TextView) home.findViewById(R.id.txtV_NM_HOME_TITLE_id)).getText().toString());
	}

	@Test
	public void aRememberedUserIsLoggedInAtTheNextStart() throws Exception {
		// With remember set to true, the next launch goes straight to the logged-in home instead
		// of the guest home.
		Activity login = Screens.login("130185196508230022", "654321", true);
		Screens.next(login);

		Activity home = Screens.next(Screens.launch());
		assertEquals(HomePageActivity.class, home.getClass());
	}

	@Test
	public void socialInsuranceShowsTheUsersOwnInsurances() throws Exception {
		Activity login = Screens.login("130185196508230022", "654321", false);
		Activity home = Screens.next(login);
		// For a logged-in user, grid item 5 opens the insurance grid; for a guest the same slot
		// opens login.
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 5);
		final Activity insurances = Screens.next(home);
		assertEquals(GridViewPageActivity.class, insurances.getClass());
		final AdapterView<?> tiles = (AdapterView<?>) insurances.findViewById(R.id.gridview);
		assertEquals(2, tiles.getAdapter().getCount());
		// The notice about data under the 15-digit id is loaded after the screen opens.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Screens.texts(insurances).contains("15位身份证号码对应的数据，请到参保地业务经办机构将身份证号码升位才能查询这部分数据：养老保险,医疗保险");
			}
		});

		Screens.click(tiles, 0);
		Activity menu = Screens.next(insurances);
		assertEquals(ListViewPageActivity.class, menu.getClass());
		AdapterView<?> rows = (AdapterView<?>) menu.findViewById(R.id.listView);
		// The order of the pension menu rows must match these screens.
		Class<?>[] screens = { YalPaymentBaseInfoActivity.class, YalPersonalAccountActivity.class,
				YalTreatmentDetailActivity.class };
		assertEquals(screens.length, rows.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			Screens.click(rows, i);
			assertEquals(screens[i].getName(), Screens.startedClass(menu));
		}
	}

	@Test
	public void aLostSessionIsRenewedByLoggingInAgain() throws Exception {
		Activity home = Screens.next(Screens.login("130185196508230022", "654321", false));
		// Clearing the session before opening the grid means the notice appears only if the app
		// logs in again and repeats the request.
		HttpUtil.clearSession(home);
		final Activity insurances = Screens.open(GridViewPageActivity.class);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Screens.texts(insurances).contains("养老保险,医疗保险");
			}
		});
	}

	@Test
	public void everyHomeGridEntryOpensItsTargetAndLogOffReturnsToTheGuestHome() throws Exception {
		// The expected target of each of the first 11 grid entries, with its menu number where one
		// is passed.
		String[] guest = { "ListViewPageActivity 55", "FirstNotifyActivity", "ZcfgActivity", "BsznActivity",
				"ListViewPageActivity 9", "NmLoginActivity", "ListViewPageActivity 11", "ListViewPageActivity 15",
				"ListViewPageActivity 17", "ListViewPageActivity 58", "GssgbbActivity" };
		assertEquals(list(guest), targets(Screens.next(Screens.launch())));

		Activity login = Screens.login("130110197805122136", "123456", false);
		// Only entry 5 changes after login, from the login screen to the insurance grid.
		guest[5] = "GridViewPageActivity";
		assertEquals(list(guest), targets(Screens.next(login)));

		Activity insurances = Screens.open(GridViewPageActivity.class);
		// Both log off and the frame's home button lead back to the guest home.
		insurances.findViewById(R.id.iB_NM_HOME_TITLE_logOff).performClick();
		assertEquals(VisitorMainActivity.class.getName(), Screens.startedClass(insurances));
		Activity frame = Screens.open(GridViewPageActivity.class);
		frame.findViewById(R.id.iBtn_NM_FRAME_home).performClick();
		assertEquals(VisitorMainActivity.class.getName(), Screens.startedClass(frame));
	}

	@Test
	public void downloadedCodeTablesAreStoredAndReadBack() throws Exception {
		// 没有外部存储（卸下）时也一样
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/nonexistent/sdcard"));
		Screens.next(Screens.launch());
		Screens.open(WelcomeActivity.class);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until the downloaded tables map AAC004 code 1 to 男, then checks a second
				// table and the area codes.
				return "男".equals(CodeList.getValue(Screens.app(), "AAC004", "1"));
			}
		});
		assertEquals("参保缴费", CodeList.getValue(Screens.app(), "AAC008", "1"));
		assertFalse(CodeList.getAreacodeList(Screens.app()).isEmpty());
	}

	private static Callable<Boolean> toastIs(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	private static void clickDialogButton(final int which) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != null && d.isShowing();
			}
		});
		// Idling the main looper runs what the button posted, such as finishing the activity or
		// starting the next one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent waitForStarted(final Activity from) throws Exception {
		// A one-element array lets the anonymous Callable hand the intent back.
		// getNextStartedActivity also consumes the intent, so it is kept here.
		final Intent[] started = new Intent[1];
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(from).getNextStartedActivity();
				return started[0] != null;
			}
		});
		return started[0];
	}

	/** 依次点击宫格的 11 个入口,记下各自打开的界面和菜单号 */
	private static List<String> targets(Activity home) {
		AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content);
		List<String> targets = new ArrayList<String>();
		// Each click's started intent is read at once. The short class name keeps only the part
		// after the last dot, and a menutype such as 55 is appended as "ListViewPageActivity 55".
		for (int i = 0; i < 11; i++) {
			Screens.click(grid, i);
			Intent started = shadowOf(home).getNextStartedActivity();
			String name = started.getComponent().getShortClassName();
			name = name.substring(name.lastIndexOf('.') + 1);
			targets.add(started.getIntExtra("menutype", 0) > 0 ? name + " " + started.getIntExtra("menutype", 0) : name);
		}
		return targets;
	}

	private static List<String> list(String[] items) {
		// Copies into an ArrayList so that assertEquals compares it element by element with the
		// list from targets.
		List<String> l = new ArrayList<String>();
		for (String s : items) {
			l.add(s);
		}
		return l;
	}

}
