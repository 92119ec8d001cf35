/*
 * Robolectric tests of the social security card screens for the logged-in person's own card:
 * holder info, card progress, reporting the card lost, changing its password and registering its
 * home area. They also cover picking, checking and uploading a card photo, and posting a
 * work-accident report through the web form. The tests read and change the served data through the
 * server field. The first test puts back the person and card values it changes in a finally block.
 * Pictures stands in as the image gallery's content provider, and pick feeds it bytes from jpeg,
 * so the photo checks see chosen sizes, names and backgrounds.
 */
package com.neusoft.simobile.ggfw.activities.sbk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.ggcx.SbkwdActivity;
import com.neusoft.simobile.ggfw.activities.gs.GssgbbActivity;
import com.neusoft.simobile.ggfw.activities.uploadsipic.FileBrowser;
import com.neusoft.simobile.ggfw.activities.uploadsipic.UploadSiPic;
import com.neusoft.simobile.ggfw.lq.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 社会保障卡：持卡人信息、制卡进度、挂失、改卡密码与归属地注册，各是登录的人自己的卡；卡照片的检查与上传；工伤事故报备
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

	/**
	 * Set before each test. Tests read the stored records from its data and change them.
	 */
	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void theCardHolderSeesHisCardReportsItLostAndChangesItsPassword() throws Exception {
		// Takes the first person and the card keyed by this ID. The finally block resets their
		// state, loss reason and password even when an assertion fails.
		ObjectNode person = (ObjectNode) server.data().path("people").get(0);
		ObjectNode card = (ObjectNode) server.data().path("cards").path("130110197805122136");
		try {
			Activity menu = cardMenu("130110197805122136", "123456");

			// Row 3 is only checked to open SbkwdActivity.
			open(menu, 3, SbkwdActivity.class);
			Activity info = open(menu, 0, RyjbxxActivity.class);
			Screens.waitForText(info, "鹿泉区恒达机械有限公司");
			// text joins the ten fields with spaces, so the layout's field order is part of the
			// expected string.
			assertEquals("13803110001 A13011001 2028-06-30 张建国 130110197805122136 男 19780512 鹿泉区 0311-82016001 鹿泉区友谊大街12号",
					text(info, R.id.username, R.id.Shbzkh, R.id.sbkvalidtime, R.id.xm, R.id.sfzh, R.id.xb, R.id.csrq, R.id.xzqh,
							R.id.lxdh, R.id.dz));

			Activity progress = open(menu, 1, SbkjdActivity.class);
			Screens.waitForText(progress, "已发卡，请到发卡银行网点领取");
			assertEquals("导入时间:2018-03-01 录入时间:2018-03-05 审核时间:2018-03-10 制卡时间:2018-03-20 回盘时间:2018-03-25",
					text(progress, R.id.result_tv1));

			Activity lost = open(menu, 2, GsblActivity.class);
			// Without a reason chosen, the form refuses with a toast and sends nothing.
			lost.findViewById(R.id.gs).performClick();
			assertEquals("请选择挂失原因！", ShadowToast.getTextOfLatestToast());
			((RadioButton) lost.findViewById(R.id.rb2)).setChecked(true);
			lost.findViewById(R.id.gs).performClick();
			Screens.waitForText(lost, "挂失成功！");
			// After a successful report the button stops being clickable. The person's state and
			// the card's loss reason (2, from rb2) are stored.
			assertFalse(lost.findViewById(R.id.gs).isClickable());
			assertEquals("挂失 2", person.path("stat").asText() + " " + card.path("gsyy").asText());

			// 改卡密码：界面自己的检查，原密码不对时替身的回答，改成后替身存下新密码
			Activity pwd = Screens.open(MmxgActivity.class);
			// The first two cases fail the screen's own checks and return toasts. The wrong old
			// password is answered by the server, shown as text on the screen. The right one
			// stores the new password.
			assertEquals("请输入6位数字密码", password(pwd, "14725", "111111", "111111"));
			assertEquals("两次输入不一样", password(pwd, "147258", "111111", "222222"));
			password(pwd, "000000", "111111", "111111");
			Screens.waitForText(pwd, "原密码不正确");
			password(pwd, "147258", "111111", "111111");
			Screens.waitForText(pwd, "密码修改成功");
			assertEquals("111111", card.path("password").asText());

			Activity place = Screens.open(GsdzcActivity.class);
			// The district spinner offers two entries.
			assertEquals(2, ((Spinner) place.findViewById(R.id.mdxq)).getAdapter().getCount());
			place.findViewById(R.id.gsdzc).performClick();
			assertEquals("归属地注册成功", ShadowToast.getTextOfLatestToast());
		} finally {
			person.put("stat", "正常");
			card.remove("gsyy");
			card.put("password", "147258");
		}
	}

	@Test
	public void anotherCardIsAtAnotherStageAndALostCardCannotBeReportedAgain() throws Exception {
		Activity menu = cardMenu("130110199002141527", "abc123");

		Activity progress = open(menu, 1, SbkjdActivity.class);
		// This card is at an earlier stage: only its import time is filled, and the message names
		// the bank to check with.
		Screens.waitForText(progress, "银行开户信息有错误，请到发卡合作银行就近网点核实信息，核实后到就近社保卡网点进行信息登记！发卡银行为：河北银行");
		assertEquals("导入时间:2020-07-01", text(progress, R.id.result_tv1));

		Activity lost = open(menu, 2, GsblActivity.class);
		((RadioButton) lost.findViewById(R.id.rb1)).setChecked(true);
		lost.findViewById(R.id.gs).performClick();
		Screens.waitForText(lost, "提示：该社会保障卡已挂失，不能重复挂失");
		// When the server refuses a repeat report, the button stays clickable.
		assertTrue(lost.findViewById(R.id.gs).isClickable());
	}

	@Test
	public void aPickedCardPhotoIsCheckedAndOnlyAPassingOneIsShownAndUploaded() throws Exception {
		// Registers Pictures under the "pictures" authority that the URIs built in pick use.
		Robolectric.setupContentProvider(Pictures.class, "pictures");
		Screens.home("130110197805122136", "123456");
		Activity upload = Screens.open(UploadSiPic.class);
		upload.findViewById(R.id.ibtnAction).performClick();
		Activity browser = Screens.next(upload);
		assertEquals(FileBrowser.class, browser.getClass());
		browser.findViewById(R.id.btnLoadFile).performClick();
		Intent chooser = shadowOf(browser).getNextStartedActivityForResult().intent;
		// The chooser wraps an inner intent asking for any image type.
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		ImageView image = (ImageView) browser.findViewById(R.id.imageView);

		// A 40 by 40 dark image named .png fails all three checks: size, type by name, and white
		// background. All three toasts come from this one pick, and the image is not shown.
		pick(browser, chooser, "photo.png", jpeg(40, 40, 0x202020));
		assertTrue(ShadowToast.showedToast("照片文件大小 要求在5-100K之间！"));
		assertTrue(ShadowToast.showedToast("图片文件类型只允许jpg或jpeg!"));
		assertTrue(ShadowToast.showedToast("图片背景颜色要求为白色！"));
		assertFalse(shown(image, 40));

		// Clears toasts so the zero count below refers only to the second pick.
		ShadowToast.reset();
		byte[] photo = jpeg(200, 250, 0xFFFFFF);
		assertTrue(photo.length > 5 * 1024 && photo.length < 100 * 1024);
		// A 200 by 250 white-background JPEG between 5 and 100 KB, with an upper-case .JPG name,
		// passes with no toast and is shown at full width.
		pick(browser, chooser, "photo.JPG", photo);
		assertEquals(0, ShadowToast.shownToastCount());
		assertTrue(shown(image, 200));

		// 上传通过检查的照片，替身按身份证号存下它；还没有通过检查的照片时什么也不发
		browser.findViewById(R.id.btnUpload).performClick();
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast("上传成功");
			}
		});
		JsonNode saved = server.data().path("cardPhotos").path("130110197805122136");
		assertEquals("photo.JPG " + photo.length, saved.path("name").asText() + " " + saved.path("size").asInt());
		// Removing the stored photos first lets the missing-node check below show that the empty
		// upload sent nothing.
		server.data().remove("cardPhotos");
		Screens.open(FileBrowser.class).findViewById(R.id.btnUpload).performClick();
		assertEquals("请先选择照片！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data().path("cardPhotos").isMissingNode());
	}

	@Test
	public void anAccidentReportIsPostedFromThePortalsForm() throws Exception {
		Activity home = Screens.next(Screens.launch());
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 10);
		Activity report = Screens.next(home);
		assertEquals(GssgbbActivity.class, report.getClass());
		// The accident report screen loads the server's JSP page in a WebView. The test then talks
		// to that page over HTTP itself.
		String url = shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals("http://127.0.0.1:28080/si/si/cognizance/mobileAccidentRecord130100.jsp", url);

		// 网页里的表单：缺项时说明缺什么，填全后替身存下报备并给出编号
		assertTrue(http(url, null).contains("<form method=\"post\" action=\"/si/si/cognizance/mobileAccidentRecord130100.jsp\">"));
		// Posting only the name returns the page listing the five missing fields.
		assertTrue(http(url, "xm=" + URLEncoder.encode("张建国", "UTF-8")).contains("请填写：用人单位 身份证号 事故时间 事故地点 事故经过"));
		String[] fields = { "dwmc", "鹿泉区恒达机械有限公司", "xm", "张建国", "sfzh", "130110197805122136", "sgsj", "2024-05-20 09:30", "sgdd",
				"一号车间", "sgjg", "搬运钢板时砸伤左脚" };
		// Joins name and value pairs, each URL-encoded, as "&name=value". substring(1) then drops
		// the leading "&".
		String form = "";
		for (int i = 0; i < fields.length; i += 2) {
			form += "&" + fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8");
		}
		String done = http(url, form.substring(1));
		// The newest report is the last element. Its report number must appear in the success
		// page.
		JsonNode saved = server.data().path("accidents").get(server.data().path("accidents").size() - 1);
		assertTrue(done.contains("报备成功，报备编号：" + saved.path("bbbh").asText()));
		assertEquals("搬运钢板时砸伤左脚", saved.path("sgjg").asText());
	}

	/** 不勾记住登录，从首页打开 社会保障卡 菜单 */
	private static Activity cardMenu(String id, String password) throws Exception {
		Activity home = Screens.home(id, password);
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 6);
		return Screens.next(home);
	}

	/** 在菜单上点第 pos 行，等它打开 cls 的界面 */
	private static Activity open(Activity menu, int pos, Class<?> cls) throws Exception {
		// Clicks menu row pos, takes the screen it started and asserts its class, so a wrong row
		// fails at once.
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), pos);
		Activity a = Screens.next(menu);
		assertEquals(cls, a.getClass());
		return a;
	}

	/** 填入原密码、新密码和重复的新密码并提交，返回界面自己检查时的提示 */
	private static String password(Activity a, String old, String pw, String again) throws Exception {
		// Clearing toasts first makes the return value this submit's toast, or null when the
		// screen shows none. Answers from the server arrive later as screen text, which callers
		// wait for.
		ShadowToast.reset();
		((EditText) a.findViewById(R.id.password_y)).setText(old);
		((EditText) a.findViewById(R.id.password_n)).setText(pw);
		((EditText) a.findViewById(R.id.password_m)).setText(again);
		a.findViewById(R.id.tj).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** 界面上各 id 的文字，以空格分隔 */
	static String text(Activity a, int... ids) {
		// Each text gets a leading space, and substring(1) drops the first one. With no ids,
		// substring(1) on the empty builder throws.
		StringBuilder b = new StringBuilder();
		for (int id : ids) {
			b.append(' ').append(((TextView) a.findViewById(id)).getText());
		}
		return b.substring(1);
	}

	/** 选中图库里的一张图：图库给出它的路径、大小和文件名，再把选择的结果交回 FileBrowser */
	private static void pick(Activity browser, Intent chooser, String name, final byte[] bytes) {
		Uri uri = Uri.parse("content://pictures/" + bytes.length + "/" + name);
		shadowOf(browser.getContentResolver()).registerInputStreamSupplier(uri, new Supplier<InputStream>() {
			public InputStream get() {
				return new ByteArrayInputStream(bytes);
			}
		});
		// Hands the chosen URI back to the browser as a successful result, as the gallery would.
		shadowOf(browser).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
	}

	private static boolean shown(ImageView image, int width) {
		// Compares only the bitmap width, which is enough to tell the 40- and 200-wide test images
		// apart.
		return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width;
	}

	/** 一张 JPEG：背景为 rgb 色，中间一块杂色（人像的位置） */
	private static byte[] jpeg(int width, int height, int rgb) throws Exception {
		// The seed 7 makes the noise, and so the JPEG bytes, repeatable. For 200 by 250, the noisy
		// block covers x 51 to 149 and y 51 to 249, and everything else is the background color.
		// Each noisy pixel takes any 24-bit color.
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Random random = new Random(7);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				boolean middle = x > width / 4 && x < width * 3 / 4 && y > height / 5;
				img.setRGB(x, y, middle ? random.nextInt(0x1000000) : rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Encoded as lossy JPEG, so the file size depends on the content, which is why the test
		// asserts the photo's size range.
		ImageIO.write(img, "jpg", out);
		return out.toByteArray();
	}

	/** 像浏览器一样取（form 为 null 时）或提交表单，返回网页 */
	private static String http(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = c.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		Scanner in = new Scanner(c.getInputStream(), "UTF-8");
		try {
			return in.useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

	/** 图库：content://pictures/大小/文件名 的一行，按文档提供者的列序给出 文件名、大小 */
	public static class Pictures extends ContentProvider {

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { "document_id", "mime_type", "_display_name", "last_modified", "flags", "_size" });
			c.addRow(new Object[] { 1, "image/jpeg", uri.getLastPathSegment(), 0, 0, uri.getPathSegments().get(0) });
			return c;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

	}

}
