/*
 * Shows a person's basic insurance details in two steps on its own title bar, with the request
 * path chosen by the business code held in buss. The first request fetches enrolment data
 * (YalCbxxBean), which fills the personal number, enrolment date and status and the employer
 * fields. Only after that reply is handled does setValue1 send the second request, for
 * YalJbxxBean, which fills the remaining status and code/name fields. doResponse routes each reply
 * to its setter by type, so the two calls always run one after the other.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalCbxxBean;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalJbxxBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;

public class YlbxBaseInfoActivity extends NmFragmentActivity {

    private TextView grbh, cbrq, dwbh, dwmc, cbzt, txzt, mzdddm, mzddmc;
    private String buss;
    ProgressDialog progressBar;
    /** 框架 **/
    private ImageButton btn_NM_MAIN_menu, iBtn_NM_FRAME_home;
    private TextView txtV_NM_FRAME_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the whole layout directly rather than buildChildView, so this screen supplies its
        // own title bar views, which setTitle wires up.
        super.setContentView(R.layout.shbx_ylbx_jbxx1);

        // Must be set before initData, because send1 and send2 pick their paths from it. With
        // "k0001" they resolve to "/k/cbxx.do" and "/k/jbxx.do".
        buss = "k0001";

        // 设置标题
        setTitle();

        // 初始化view控件
        initView();

        // 获取参数
        initData();

    }

    /* 设置标题栏 */
    private void setTitle() {
        txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
        btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);
        iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);

        txtV_NM_FRAME_title.setText("基本信息");

        // 添加监听
        btn_NM_MAIN_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button closes this screen.
                finish();
            }
        });

        iBtn_NM_FRAME_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home button opens VisitorMainActivity and leaves this screen in the stack.
                Intent intent = new Intent();
                intent.setClass(YlbxBaseInfoActivity.this,
                        VisitorMainActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        grbh = (TextView) findViewById(R.id.grbh);
        cbrq = (TextView) findViewById(R.id.cbrq);
        dwbh = (TextView) findViewById(R.id.dwbh);
        dwmc = (TextView) findViewById(R.id.dwmc);
        cbzt = (TextView) findViewById(R.id.cbzt);
        txzt = (TextView) findViewById(R.id.txzt);
        mzdddm = (TextView) findViewById(R.id.mzdddm);
        mzddmc = (TextView) findViewById(R.id.mzddmc);
    }

    /**
     * 获取参数
     */
    private void initData() {
        send1();
    }

    private void send1() {
        String uri1 = "";
        // Only the eight listed business codes map to a path. Any other value leaves uri1 as the
        // empty string, and that is what gets sent.
        if ("ie0001".equals(buss)) {
            uri1 = "/ie/cbxx.do";
        } else if ("ig0001".equals(buss)) {
            uri1 = "/ig/cbxx.do";
        } else if ("k0001".equals(buss)) {
            uri1 = "/k/cbxx.do";
        } else if ("j0001".equals(buss)) {
            uri1 = "/j/cbxx.do";
        } else if ("le0001".equals(buss)) {
            uri1 = "/le/cbxx.do";
        } else if ("lg0001".equals(buss)) {
            uri1 = "/lg/cbxx.do";
        } else if ("m0001".equals(buss)) {
            uri1 = "/m/cbxx.do";
        } else if ("kc0001".equals(buss)) {
            uri1 = "/kc/cbxx.do";
        }

        // No request body is sent. The reply type YalCbxxBean is what later lets doResponse route
        // it to setValue1.
        sendJsonRequest(uri1, null, YalCbxxBean.class);
    }

    private void send2() {
        String uri2 = "";
        if ("ie0001".equals(buss)) {
            uri2 = "/ie/jbxx.do";
        } else if ("ig0001".equals(buss)) {
            uri2 = "/ig/jbxx.do";
        } else if ("k0001".equals(buss)) {
            uri2 = "/k/jbxx.do";
        } else if ("j0001".equals(buss)) {
            uri2 = "/j/jbxx.do";
        } else if ("le0001".equals(buss)) {
            uri2 = "/le/jbxx.do";
        } else if ("lg0001".equals(buss)) {
            uri2 = "/lg/jbxx.do";
        } else if ("m0001".equals(buss)) {
            uri2 = "/m/jbxx.do";
        } else if ("kc0001".equals(buss)) {
            uri2 = "/kc/jbxx.do";
        }

        sendJsonRequest(uri2, null, YalJbxxBean.class);
    }

    @Override
    public void doResponse(Object response) {
        super.doResponse(response);
        if (response instanceof YalCbxxBean) {
            System.out.println(response.toString());
            setValue1((YalCbxxBean) response);
        }
        // This check is separate from the one above, but a reply matches only one of the two
        // types, so at most one setter runs per reply.
        if (response instanceof YalJbxxBean) {
            System.out.println(response.toString());
            setValue2((YalJbxxBean) response);
        }
    }

    private void setValue1(YalCbxxBean param) {
        if (param != null) {
            // A missing person or employer part simply leaves those fields blank. The other part
            // is still shown.
            if (param.getAc02DTO() != null) {
                grbh.setText(param.getAc02DTO().getAac001());
                // The stored status code is converted to display text through the "AAC008" code
                // list.
                cbzt.setText(CodeList.getValue(this, "AAC008", param.getAc02DTO()
                        .getAac008()));
                cbrq.setText(param.getAc02DTO().getAac030());
            }
            if (param.getAb01DTO() != null) {
                dwbh.setText(param.getAb01DTO().getAab001());
                dwmc.setText(param.getAb01DTO().getAab004());
            }
        }
        // The second request is sent even if the first reply was null or empty, so the second
        // group of fields is always requested.
        send2();
    }

    private void setValue2(YalJbxxBean param) {
        if (param != null) {
            if (param.getAc01DTO() != null) {
                // The retirement status code is shown through the "AAC084" code list. The two
                // codes after it are shown as received.
                txzt.setText(CodeList.getValue(this, "AAC084", param.getAc01DTO()
                        .getAac084()));
                mzdddm.setText(param.getAc01DTO().getBkc010());
                mzddmc.setText(param.getAc01DTO().getAkb021());
            }
        }
    }

    @Override
    // 设置返回键功能
    public void onBackBtnClick() {
        // The header back action uses the inherited onBackPressed, since this class does not
        // override it.
        onBackPressed();
    }

    @Override
    public void startProgress() {
        // The dialog is created on first use and reused for both requests.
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
        if (progressBar != null)
            progressBar.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
        StatService.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 统计时长
        StatService.onPause(this); // 统计时长
    }
}
