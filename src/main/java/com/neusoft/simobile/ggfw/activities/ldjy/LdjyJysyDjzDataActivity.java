/*
 * Shows one employment and unemployment registration certificate. onCreate binds the text views
 * and calls initData, which sets the header and posts the request bean to /r/jysydjz.do.
 * doResponse takes replies of that bean type and hands them to setValue, which fills the views
 * from the first record. The progress dialog is created lazily and reused, as on the other query
 * screens.
 */
package com.neusoft.simobile.ggfw.activities.ldjy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ldjy.LdjyJysyDjzBean;
import com.neusoft.simobile.ggfw.data.ldjy.LdjyJysyDjzParamBean;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.List;

/**
 * 就业失业登记证
 */
public class LdjyJysyDjzDataActivity extends NmFragmentActivity {

    ProgressDialog progressBar;
    // 定义界面控件
    private List<LdjyJysyDjzBean> resultData;
    private TextView txtLsh, txtGrbh, txtDjzNum, txtRyfl, txtDate, txtFzjg,
            txtYxbj;
    /**
     * No page number or page size is set on this bean before it is sent, unlike the list and
     * difficulty screens.
     */
    private LdjyJysyDjzParamBean requestParam = new LdjyJysyDjzParamBean();

    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    @Override
    public void startProgress() {
        // The dialog is built only on the first call; later calls just show it again.
        if (progressBar == null) {
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("请稍等片刻。。。");
            progressBar.setMessage("正在获取数据。。。");
            // 点击屏幕，进度条不消失
            progressBar.setCanceledOnTouchOutside(false);
        }
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        // Guards against hiding before any dialog was created.
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the view lookups so that they resolve against this layout.
        buildChildView(R.layout.ldjy_jysydjzxx);
        txtLsh = (TextView) findViewById(R.id.jysydjz_lsh);
        txtGrbh = (TextView) findViewById(R.id.jysydjz_grbh);
        txtDjzNum = (TextView) findViewById(R.id.jysydjz_number);
        txtRyfl = (TextView) findViewById(R.id.jysydjz_ryfl);
        txtDate = (TextView) findViewById(R.id.jysydjz_date);
        txtFzjg = (TextView) findViewById(R.id.jysydjz_fzjg);
        txtYxbj = (TextView) findViewById(R.id.jysydjz_yxbj);

        initData();
    }

    private void initData() {
        setHeadText("就业失业登记证信息查询");
        send(requestParam);
    }

    private void send(LdjyJysyDjzParamBean param) {
        String uri = "/r/jysydjz.do";
        // The class passed here matches the type that doResponse checks for.
        sendJsonRequest(uri, param, LdjyJysyDjzParamBean.class);
    }

    @Override
    public void doResponse(Object response) {
        super.doResponse(response);
        if (response instanceof LdjyJysyDjzParamBean) {
            // Prints the reply's text form to standard output before displaying it.
            System.out.println(response.toString());
            setValue((LdjyJysyDjzParamBean) response);
        }
    }

    private void setValue(LdjyJysyDjzParamBean param) {
        resultData = param.getData();
        // Only the first record is used; an empty list leaves every view unchanged.
        if (resultData.size() > 0) {
            LdjyJysyDjzBean data = resultData.get(0);
            txtLsh.setText(data.getAcc040());
            txtGrbh.setText(data.getAac001());
            txtDjzNum.setText(data.getAcc021());
            // Person category and the valid flag are codes, mapped to display text under ACC04G
            // and ACE012; the other fields are shown raw.
            txtRyfl.setText(CodeList.getValue(this, "ACC04G", data.getAcc04g()));
            txtDate.setText(data.getAcc041());
            txtFzjg.setText(data.getAcc042());
            txtYxbj.setText(CodeList.getValue(this, "ACE012", data.getAce012()));
        }
    }

}
