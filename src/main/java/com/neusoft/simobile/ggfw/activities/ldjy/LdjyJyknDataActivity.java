/*
 * Shows one employment-difficulty record. onCreate binds the text views, sets page 1 and page size
 * 10 on the request bean, and initData sets the header and posts that bean to /r/jykndx.do. The
 * reply comes back to doResponse as the same bean type. setValue then copies the first entry's
 * fields into the views, turning four coded fields into display text through CodeList.
 * startProgress and hideProgress show and dismiss one progress dialog that is built once and
 * reused.
 */
package com.neusoft.simobile.ggfw.activities.ldjy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ldjy.LdjyJykndxBean;
import com.neusoft.simobile.ggfw.data.ldjy.LdjyJykndxParamBean;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.List;

/**
 * 就业困难对象信息查询
 */
public class LdjyJyknDataActivity extends NmFragmentActivity {

    /**
     * Created on the first startProgress call and reused afterwards, so it stays null until then.
     */
    ProgressDialog progressBar;
    // 定义界面控件
    private List<LdjyJykndxBean> resultData;
    private TextView txtDxbh, txtGrbh, txtSbzt, txtSbrq, txtRdyy, txtSqyj,
            txtSqrq, txtJdyj, txtJdrq, txtSjyj, txtSjrq, txtSqty, txtJdty,
            txtSjty, txtTcyy, txtTcsj, txtRdsj;
    private LdjyJykndxParamBean requestParam = new LdjyJykndxParamBean();
    /**
     * Page sent with the request; it is set once in onCreate and not changed anywhere on this
     * screen.
     */
    int pageno = 1;

    @Override
    protected Dialog onCreateDialog(int id) {
        // Returning null means no dialogs are built by id here; the progress dialog is handled
        // directly in startProgress.
        return null;
    }

    @Override
    public void startProgress() {
        // Building only when null keeps repeated calls on one dialog instead of creating a new one
        // each time.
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
        // hideProgress can run before any startProgress, when no dialog exists yet.
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child layout has to be in place before the findViewById calls below, or they would
        // not find these views.
        buildChildView(R.layout.ldjy_jykndxxx);
        txtDxbh = (TextView) findViewById(R.id.jykndx_dxbh);
        txtGrbh = (TextView) findViewById(R.id.jykndx_grbh);
        txtSbzt = (TextView) findViewById(R.id.jykndx_sbzt);
        txtSbrq = (TextView) findViewById(R.id.jykndx_sbrq);
        txtRdyy = (TextView) findViewById(R.id.jykndx_rdyy);
        txtSqyj = (TextView) findViewById(R.id.jykndx_sqyj);
        txtSqrq = (TextView) findViewById(R.id.jykndx_sqrq);
        txtJdyj = (TextView) findViewById(R.id.jykndx_jdyj);
        txtJdrq = (TextView) findViewById(R.id.jykndx_jdrq);
        txtSjyj = (TextView) findViewById(R.id.jykndx_sjyj);
        txtSjrq = (TextView) findViewById(R.id.jykndx_sjrq);
        txtSqty = (TextView) findViewById(R.id.jykndx_sqty);
        txtJdty = (TextView) findViewById(R.id.jykndx_jdty);
        txtSjty = (TextView) findViewById(R.id.jykndx_sjty);
        txtTcyy = (TextView) findViewById(R.id.jykndx_tcyy);
        txtTcsj = (TextView) findViewById(R.id.jykndx_tcsj);
        txtRdsj = (TextView) findViewById(R.id.jykndx_rdsj);

        // Paging values must be on the bean before initData sends it.
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        initData();
    }

    private void initData() {
        setHeadText("就业困难对象信息查询");
        send(requestParam);
    }

    private void send(LdjyJykndxParamBean param) {
        String uri = "/r/jykndx.do";
        // Passes the parameter bean class, the same type that doResponse later accepts as a reply.
        sendJsonRequest(uri, param, LdjyJykndxParamBean.class);
    }

    @Override
    public void doResponse(Object response) {
        // The base handling runs first; only replies of this screen's bean type are shown, and any
        // other object is ignored.
        super.doResponse(response);
        if (response instanceof LdjyJykndxParamBean) {
            setValue((LdjyJykndxParamBean) response);
        }
    }

    private void setValue(LdjyJykndxParamBean param) {
        resultData = param.getData();
        // Only the first entry is displayed even though up to 10 are requested; an empty list
        // leaves the views as the layout defined them.
        if (resultData.size() > 0) {
            LdjyJykndxBean data = resultData.get(0);
            txtDxbh.setText(data.getAcca10());
            txtGrbh.setText(data.getAac001());

            // Coded status: CodeList looks up the raw value under the ACCA11 category to get its
            // display text. Fields ACCA17, ACCA20 and ACCA23 below follow the same pattern, while
            // the rest are shown as received.
            txtSbzt.setText(CodeList.getValue(this, "ACCA11", data.getAcca11()));
            txtSbrq.setText(data.getAcca12());
            txtRdyy.setText(data.getAcca13());
            txtSqyj.setText(data.getAcca15());
            txtSqrq.setText(data.getAcca16());
            txtJdyj.setText(data.getAcca18());
            txtJdrq.setText(data.getAcca19());
            txtSjyj.setText(data.getAcca21());
            txtSjrq.setText(data.getAcca22());
            txtSqty.setText(CodeList.getValue(this, "ACCA17", data.getAcca17()));
            txtJdty.setText(CodeList.getValue(this, "ACCA20", data.getAcca20()));
            txtSjty.setText(CodeList.getValue(this, "ACCA23", data.getAcca23()));
            txtTcyy.setText(data.getAcca24());
            txtTcsj.setText(data.getAcca25());
            txtRdsj.setText(data.getAcca26());
        }
    }
}
