/*
 * Demo screen that initialises the face detector and shows a bundled drawable. On each tap it
 * replaces the image with the face crop produced by AEYEFaceUtil.
 */
package com.syrirex.face.detection;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.example.aeye_android_face_detection.R;

public class MainActivity extends Activity {

	Rect[] mRects;
	ImageView mImageView;
	Bitmap srcBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AEYEFaceUtil.getFaceInstance().AEYE_Init_Face(MainActivity.this);
		mImageView = (ImageView) findViewById(R.id.testFaceIv);
		Resources mResources = getResources();
		srcBitmap = BitmapFactory.decodeResource(mResources, R.drawable.tt1);
		mImageView.setImageBitmap(srcBitmap);

		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tap handler already runs on the UI thread, so detection and encoding run
				// there and hold the screen until they finish.
				runOnUiThread(new Runnable() {
					public void run() {
						// This call's result is discarded; the next line runs the same detection
						// again for the image that is shown.
						convertStringToBitmap(AEYEFaceUtil.getFaceInstance().AEYE_FaceImage(srcBitmap));
						String image = AEYEFaceUtil.getFaceInstance().AEYE_FaceImage(srcBitmap);
						Bitmap mBitmap = convertStringToBitmap(image);
						mImageView.setImageBitmap(mBitmap);
					}
				});
			}
		});
	}

	/**
	 * Decode failures are caught and give null, which setImageBitmap then receives in place of a
	 * picture.
	 */
	public static Bitmap convertStringToBitmap(String string) {
		Bitmap bitmap = null;
		try {
			byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
