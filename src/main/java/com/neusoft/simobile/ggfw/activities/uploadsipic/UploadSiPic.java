/*
 * Entry screen for picture upload: its only action button opens FileBrowser, which does the
 * picking and uploading. When launched with the boolean extra "return to main" set, Back starts
 * HomePageActivity with CLEAR_TOP, so an existing instance in the task comes forward with the
 * screens above it cleared, and finishes this one; otherwise Back behaves as normal.
 */
package com.neusoft.simobile.ggfw.activities.uploadsipic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.IinitAcitvity;
import com.neusoft.simobile.ggfw.lq.R;

public class UploadSiPic extends NmFragmentActivity implements IinitAcitvity {

	private ImageButton ibtnAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.buildChildView(R.layout.activity_upload_si_pic);
		this.fetchChildView(R.id.uploadSiPic);

		this.setHeadText("社保卡照片上传");
		this.initView();
		this.initEvent();
		this.initData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.upload_si_pic, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Defaults to false when the extra is absent, so ordinary launches keep standard Back
		// behaviour.
		boolean flag = this.getIntent().getBooleanExtra("return to main", false);
		if (flag) {
			Intent i = new Intent();
			i.setClass(this, HomePageActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			this.finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void initView() {
		ibtnAction = (ImageButton)this.findViewById(R.id.ibtnAction);
	}

	@Override
	public void initEvent() {
		ibtnAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(UploadSiPic.this, FileBrowser.class);
				// Plain startActivity with no result expected; FileBrowser reports its outcome
				// through its own toasts.
				startActivity(i);
			}
		});
	}

	@Override
	public void initData() {

	}

}
