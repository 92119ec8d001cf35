/*
 * Shared base for the screens in this package: it builds the subclass's layout, shows the title
 * passed in the launching intent, and sends back navigation to the list page. It also supplies a
 * lazily created progress dialog, hides it on network errors, and reports resume and pause to two
 * analytics agents.
 */
package com.neusoft.simobile.ggfw.activities.ygba;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public abstract class YgbaBaseActivity extends NmFragmentActivity {

    /**
     * Request id that subclasses send with their requests and compare in doResponse to pick out
     * their own replies.
     */
    protected final int USER_REQUEST_ID = 512;

    protected abstract int getMainContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMainContentView is called from this onCreate, before the subclass's own onCreate body
        // runs, so it must not depend on state that body sets.
        buildChildView(getMainContentView());
        fetchChildView(R.id.layout_NM_QUERY_page);
        initHeadText();
    }

    private void initHeadText() {
        Intent intent = getIntent();
        if(intent != null){
            String titleString = getIntent().getStringExtra("title");
            // A missing "title" extra gives an empty header rather than a null one.
            if(titleString ==null){
                titleString = "";
            }
            setHeadText(titleString);
        }
    }

    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back opens the list page with menutype 16 and CLEAR_TOP, which clears the activities
        // above it in the task, and then this screen finishes.
        Intent i = new Intent();
        i.setClass(this, ListViewPageActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("menutype", 16);
        startActivity(i);
        finish();
    }

    private ProgressDialog progressBar; // 加载图标
    @Override
    public void startProgress() {
        if (progressBar == null) {
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("请稍等片刻。。。");
            progressBar.setMessage("正在获取数据。。。");
            progressBar.setCanceledOnTouchOutside(false);
        }
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        // The isShowing check makes a second hide, or a hide before any show, do nothing.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void doNetworkError(Object response) {
        super.doNetworkError(response);
        // Hides the dialog after a failed request so the screen does not stay blocked behind it.
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }



}
