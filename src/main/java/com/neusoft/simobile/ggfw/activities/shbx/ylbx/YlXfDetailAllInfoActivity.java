/*
 * Shows the full breakdown of one medical spending record on a read-only screen. onCreate reads
 * eleven strings from the launching Intent's extras and copies each into its matching TextView,
 * with no network call. The back key and the header back button both return to YlXfDetailActivity.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.YlXfMxDetailBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class YlXfDetailAllInfoActivity extends NmFragmentActivity {

    /**
     * One label per value read from the extras; each is filled once in onCreate and never changed
     * afterwards.
     */
    private TextView TxFsrq, TxType, TxYymc, TxTotalCount, TxJbzhzf, TxBczhzf, TxBzzhzf,
            TxJbtczf, TxBzjjzf, TxZf, TxQtzf;
    private YlXfMxDetailBean mfDetailBean;
    String occurDate;// 发生日期
    String category;// 类别
    String hospitalName;// 医院名称
    String totalCost;// 总费用
    String basicAccountPay;// 基本账户支付
    String supplementAccountPay;// 补充账户支付
    String subsidyAccountPay;// 补助账户支付
    String basicPoolPay;// 基本统筹支付
    String subsidyFundPay;// 补助基金支付
    String selfPay;// 自费
    String otherSelfPay;// 其它自付
    Bundle bd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildChildView(R.layout.ylxfmx_list_detail);
        // Every value below is read from this Bundle, so the launching Intent must carry extras.
        bd = this.getIntent().getExtras();
        setHeadText("医疗消费详细信息");

        TxFsrq = (TextView) findViewById(R.id.xfmx_time);
        TxType = (TextView) findViewById(R.id.xfmx_type);
        TxYymc = (TextView) findViewById(R.id.xfmx_hospitalname);
        TxTotalCount = (TextView) findViewById(R.id.xfmx_totalcount);
        TxJbzhzf = (TextView) findViewById(R.id.xfmx_jbzhzf);
        TxBczhzf = (TextView) findViewById(R.id.xfmx_bczhzf);
        TxBzzhzf = (TextView) findViewById(R.id.xfmx_bzzhzf);
        TxJbtczf = (TextView) findViewById(R.id.xfmx_jbtczf);
        TxBzjjzf = (TextView) findViewById(R.id.xfmx_bzjjzf);
        TxZf = (TextView) findViewById(R.id.xfmx_zf);
        TxQtzf = (TextView) findViewById(R.id.xfmx_qtzf);

        // Each value is looked up under its Chinese label as the key. A key the launching Intent
        // did not set gives null from getString, and that field then shows no text.
        occurDate = bd.getString("发生日期");
        category = bd.getString("类别");
        hospitalName = bd.getString("医院名称");
        totalCost = bd.getString("总费用");
        basicAccountPay = bd.getString("基本账户支付");
        supplementAccountPay = bd.getString("补充账户支付");
        subsidyAccountPay = bd.getString("补助账户支付");
        basicPoolPay = bd.getString("基本统筹支付");
        subsidyFundPay = bd.getString("补助基金支付");
        selfPay = bd.getString("自费");
        otherSelfPay = bd.getString("其它自付");

        // Each string goes straight to its view with no formatting or code lookup, so amounts and
        // dates appear exactly as the sender supplied them.
        TxFsrq.setText(occurDate);
        TxType.setText(category);
        TxYymc.setText(hospitalName);
        TxTotalCount.setText(totalCost);
        TxJbzhzf.setText(basicAccountPay);
        TxBczhzf.setText(supplementAccountPay);
        TxBzzhzf.setText(subsidyAccountPay);
        TxJbtczf.setText(basicPoolPay);
        TxBzjjzf.setText(subsidyFundPay);
        TxZf.setText(selfPay);
        TxQtzf.setText(otherSelfPay);
    }

    /**
     * The header back button takes the same route as the hardware back key.
     */
    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Rather than popping the stack, this starts the list screen explicitly.
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing YlXfDetailActivity in
        // the task, and finish() then closes this screen as well.
        Intent i = new Intent();
        i.setClass(this, YlXfDetailActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume here is paired with a matching pause in onPause, so both analytics
        // libraries see balanced calls.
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
