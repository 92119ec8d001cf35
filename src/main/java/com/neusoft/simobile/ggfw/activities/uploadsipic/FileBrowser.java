/*
 * Lets the user pick an image with the system chooser, checks it, shows it and uploads it
 * Base64-encoded in a JSON request. The pick comes back in onActivityResult, which reads size and
 * display name from the content provider, decodes the bitmap and, only if isQualifiedImg passes,
 * stores the Uri and name in photo and photoName. The upload button relies on that order: it reads
 * those two fields and sends with request code UPLOAD, and doResponse turns the reply into a
 * toast.
 */
package com.neusoft.simobile.ggfw.activities.uploadsipic;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.card.data.UploadPictureParam;
import com.neusoft.simobile.ggfw.comm.IinitAcitvity;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.func.base64.IvyBase64;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileBrowser extends NmFragmentActivity implements IinitAcitvity {

	private ImageView imageView;
	private Button btnLoadFile;
	private Button btnUpload;
	// 通过检查的照片及其文件名，上传时读出
	private Uri photo;
	private String photoName;

	private static final int FILE_SELECT_CODE = 101;
	private static final int UPLOAD = 102;
	/**
	 * Byte limits, both inclusive: 5120 and 102400 bytes pass, 5119 and 102401 fail.
	 */
	private static final int MAX_SIZE = 100 * 1024;//100k
	private static final int MIN_SIZE = 5 * 1024;//5k

	//文件后缀
	private static final String[] EX_FILE_NAME = new String[] { "jpg", "jpeg" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.buildChildView(R.layout.activity_file_browser);
		this.fetchChildView(R.id.FileBrowser);
		this.initView();
		this.initEvent();
		this.initData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.file_browser, menu);
		return true;
	}

	@Override
	public void initView() {
		imageView = (ImageView) this.findViewById(R.id.imageView);
		btnLoadFile = (Button) this.findViewById(R.id.btnLoadFile);
		btnUpload = (Button) this.findViewById(R.id.btnUpload);
	}

	@Override
	public void initEvent() {
		btnLoadFile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				// CATEGORY_OPENABLE restricts the chooser to items that openInputStream can read,
				// which both the later decode and the upload depend on.
				intent.addCategory(Intent.CATEGORY_OPENABLE);

				try {
					startActivityForResult(
							Intent.createChooser(intent, "请选择一个要上传的文件"),
							FILE_SELECT_CODE);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(FileBrowser.this, "请安装文件管理器",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		btnUpload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// photo is set only after a pick has passed every check, so this also blocks
				// uploading a rejected picture.
				if (photo == null) {
					toastMessage("请先选择照片！");
					return;
				}
				try {
					InputStream in = getContentResolver().openInputStream(photo);
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					// The whole file is buffered in memory in 4096-byte chunks before encoding;
					// the selection check kept it at most 102400 bytes.
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
					in.close();
					UploadPictureParam param = new UploadPictureParam();
					param.setName(photoName);
					param.setPhoto(IvyBase64.encode(out.toByteArray()));
					sendJsonRequest(getString(R.string.do_upload_picture), param, String.class, UPLOAD);
				} catch (IOException e) {
					toastMessage("上传失败");
				}
			}
		});
	}

	@Override
	public void initData() {

	}

	/* *
	 * 处理所选图片：校验后显示
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled chooser is ignored, leaving any earlier accepted photo in place.
		if (resultCode == RESULT_OK) {

			if (requestCode == FILE_SELECT_CODE) {
				Uri uri = data.getData();

				ContentResolver cr = this.getContentResolver();
				// Size and name are read by column name, so the column order the provider
				// returns does not matter for them.
				Cursor cursor = getContentResolver().query(uri, null, null,
						null, null);
				cursor.moveToFirst();
				cursor.getString(1); // 图片文件路径
				// SIZE arrives as text; if it is null or non-numeric, parseInt in isQualifiedImg
				// throws and the picture is rejected without a size message.
				String imgSize = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE)); // 图片大小
				String imgName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)); // 图片文件名

				try {
					Bitmap bitmap = BitmapFactory.decodeStream(cr
							.openInputStream(uri));
					// A rejected pick leaves photo and photoName unchanged, so upload still sends
					// the last accepted image.
					if (this.isQualifiedImg(bitmap, imgSize, imgName)) {
						imageView.setImageBitmap(bitmap);
						photo = uri;
						photoName = imgName;
					} else {
						this.toastMessage("照片不符合要求!");
					}
				} catch (FileNotFoundException e) {
				}
			}
		}
	}

	@Override
	public void doResponse(Object response, int what) {
		super.doResponse(response, what);
		if (what == UPLOAD) {
			toastMessage(getString(R.string.str_success).equals(response) ? "上传成功" : "上传失败");
		}
	}

	/**
	 * Runs all three checks without stopping early, so a file that is too large and not a jpg
	 * shows two toasts; any exception, such as parsing a null size or reading a pixel of a null
	 * bitmap, makes the result false.
	 */
	private boolean isQualifiedImg(Bitmap bitmap, String imgSize, String imgName) {
		boolean oRet = true;
		try {
			int isize = Integer.parseInt(imgSize);

			if (MAX_SIZE < isize || MIN_SIZE > isize) {
				this.toastMessage("照片文件大小 要求在5-100K之间！");
				oRet = false;
			}

			if (!this.checkFileExName(imgName)) {
				this.toastMessage("图片文件类型只允许jpg或jpeg!");
				oRet = false;
			}

			if (!this.checkBgColor(bitmap)) {
				this.toastMessage("图片背景颜色要求为白色！");
				oRet = false;
			}
		} catch (Exception e) {
			oRet = false;
		}
		return oRet;
	}

	/**
	 * Samples only pixel (1,1) and calls it white when every channel exceeds 200: RGB(255,250,201)
	 * passes, (255,255,200) fails; a bitmap only one pixel wide or high makes getPixel throw,
	 * which isQualifiedImg counts as a rejection.
	 */
	private boolean checkBgColor(Bitmap bitmap) {
		boolean oRet = false;

		int color = bitmap.getPixel(1, 1);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);

		if (r > 200 && g > 200 && b > 200)
			oRet = true;

		return oRet;
	}

	private boolean checkFileExName(String name) {
		boolean oRet = false;
		String ex = this.getExtensionName(name);
		for (int i = 0; i < EX_FILE_NAME.length; i++) {
			String array_element = EX_FILE_NAME[i];
			if (array_element.equalsIgnoreCase(ex)) {
				oRet = true;
				break;
			}
		}
		return oRet;
	}

	/**
	 * Returns the text after the last dot, so "a.b.JPG" gives "JPG"; with no dot, a trailing dot,
	 * null or empty input it returns the name unchanged, and checkFileExName then compares that
	 * whole name.
	 */
	public String getExtensionName(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			int dot = filename.lastIndexOf('.');
			if ((dot > -1) && (dot < (filename.length() - 1))) {
				return filename.substring(dot + 1);
			}
		}
		return filename;
	}

}
