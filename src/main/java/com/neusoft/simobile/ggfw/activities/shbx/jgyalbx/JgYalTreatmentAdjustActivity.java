/*
 * Queries the server for the logged-in user's record for one year and shows it in a fixed set of
 * text views. On creation the query year defaults to last year, the request is sent to
 * /ig/dytz.do, and doResponse fills the views from the first record returned. A date picker
 * trimmed to its year column lets the user choose another year, which rewrites the shared
 * requestParam and sends it again. When no record comes back, the number and name are taken from
 * the session held by the app user and the other fields are blanked. Back navigation returns to
 * the list page, and resume and pause are forwarded to two analytics agents.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jgyalbx;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.data.common.UserBuss;
import com.neusoft.simobile.ggfw.data.common.UserInfo;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalTreatmentAdjustBean;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalTreatmentAdjustParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 待遇调整情况查询
 */
public class JgYalTreatmentAdjustActivity extends NmFragmentActivity {
    /**
     * Records from the latest response; only the first element is ever displayed.
     */
    private List<JgYalTreatmentAdjustBean> resultData;
    /**
     * One parameter object is reused for every query; each new year is set on it before it is
     * resent.
     */
    private JgYalTreatmentAdjustParamBean requestParam = new JgYalTreatmentAdjustParamBean();

    private TextView txtGrbh;
    private TextView txtXm;
    private TextView txtNd;
    private TextView txtPtbztz;
    private TextView txtTsbztz1;
    private TextView txtTsbztz2;
    private TextView txtTsbztz3;
    private TextView txtTsbztz4;
    private TextView txtTsbztz5;
    private TextView txtTsbztz6;
    private TextView txtTsbztz7;
    private TextView txtTsbztz8;
    private TextView txtQttz;
    private TextView txtDyje;

    ProgressDialog progressBar;

    @Override
    public void startProgress() {
        // The dialog is created on first use and reused afterwards. Touches outside it do not
        // dismiss it.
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
        // Guarded because hideProgress may run before startProgress has created the dialog.
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildChildView(R.layout.shbx_jgyalbx_dytzqk);

        // Looked up before setDateTime and initData because initData writes the default year into
        // this view.
        eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
        eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);

        // Seeds mYear, mMonth and mDay with today's date so the picker has a starting point.
        setDateTime();

        txtGrbh = (TextView) findViewById(R.id.dytz_grbh);
        txtXm = (TextView) findViewById(R.id.dytz_xm);
        txtNd = (TextView) findViewById(R.id.dytz_nd);
        txtPtbztz = (TextView) findViewById(R.id.dytz_ptbztz);
        txtTsbztz1 = (TextView) findViewById(R.id.dytz_tsbztz1);
        txtTsbztz2 = (TextView) findViewById(R.id.dytz_tsbztz2);
        txtTsbztz3 = (TextView) findViewById(R.id.dytz_tsbztz3);
        txtTsbztz4 = (TextView) findViewById(R.id.dytz_tsbztz4);
        txtTsbztz5 = (TextView) findViewById(R.id.dytz_tsbztz5);
        txtTsbztz6 = (TextView) findViewById(R.id.dytz_tsbztz6);
        txtTsbztz7 = (TextView) findViewById(R.id.dytz_tsbztz7);
        txtTsbztz8 = (TextView) findViewById(R.id.dytz_tsbztz8);
        txtQttz = (TextView) findViewById(R.id.dytz_qttz);
        txtDyje = (TextView) findViewById(R.id.dytz_dyje);

        // Runs last, because setValue writes into the views bound above once the response arrives.
        initData();
    }

    private void initData() {
        setHeadText("待遇调整情况");

        Calendar cd = Calendar.getInstance();
        // The default query is the previous calendar year: on a device whose clock reads 2024 this
        // yields "2023", which is stored in requestParam and shown in the year field.
        cd.add(Calendar.YEAR,-1);
        SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy");
        String year = sDateFormat.format(cd.getTime());
        requestParam.setYear(year);
        eTxt_NM_query_input_main.setText(year);

        send(requestParam);
    }

    private void send(JgYalTreatmentAdjustParamBean paramBean) {
        String uri = "/ig/dytz.do";
        // The class passed here is the same one doResponse checks for with instanceof.
        sendJsonRequest(uri, paramBean, JgYalTreatmentAdjustParamBean.class);
    }

    @Override
    public void doResponse(Object response) {
        // The base class is called first; only responses of the parameter bean type are handled
        // here.
        super.doResponse(response);

        if (response instanceof JgYalTreatmentAdjustParamBean) {
            JgYalTreatmentAdjustParamBean paramBean = (JgYalTreatmentAdjustParamBean) response;
            setValue(paramBean);
        }
    }

    private void setValue(JgYalTreatmentAdjustParamBean paramBean) {
        resultData = paramBean.getData();
        // The first record fills every field. If there is none, the else branch shows what the
        // user session holds.
        if(resultData.size() > 0){
            JgYalTreatmentAdjustBean data = resultData.get(0);

            txtGrbh.setText(data.getAac001());
            txtXm.setText(data.getAac003());
            txtNd.setText(data.getAae001());
            txtPtbztz.setText(data.getAic002());
            txtTsbztz1.setText(data.getAic191());
            txtTsbztz2.setText(data.getAic192());
            txtTsbztz3.setText(data.getAic193());
            txtTsbztz4.setText(data.getAic194());
            txtTsbztz5.setText(data.getAic195());
            txtTsbztz6.setText(data.getAic196());
            txtTsbztz7.setText(data.getAic197());
            txtTsbztz8.setText(data.getAic198());

            String aic186;
            String aic187;
            String aic188;
            String aic189;
            // Each of the four parts defaults to "0" when it is null, so a missing part adds
            // nothing to the sum.
            if(data.getAic186() == null){
                aic186 = "0";
            }else{
                aic186 = data.getAic186();
            }
            if(data.getAic187() == null){
                aic187 = "0";
            }else{
                aic187 = data.getAic187();
            }
            if(data.getAic188() == null){
                aic188 = "0";
            }else{
                aic188 = data.getAic188();
            }
            if(data.getAic189() == null){
                aic189 = "0";
            }else{
                aic189 = data.getAic189();
            }
            // Nulls are treated as zero before summing. For example "12.5", null, "3" and null
            // become 12.5 + 0 + 3 + 0 = 15.5, shown as "15.5"; a whole sum such as 15 is shown as
            // "15.0".
            float qttz = Float.valueOf(aic186) + Float.valueOf(aic187) + Float.valueOf(aic188) + Float.valueOf(aic189);

            txtQttz.setText(Float.toString(qttz));
            txtDyje.setText(data.getAic142());
        }else{
            // 没取到待遇调整情况信息时应该显示用户信息
            // 获得用户信息
            AppUser user = ContextHelper.fetchUser(this,AppUser.class);
            // The rid string holds the session as JSON and is decoded into UserSession below.
            String usersessionString = user.getRid();
            UserSession userSession = null;
            try {
                userSession = Json.decode(usersessionString, UserSession.class);
                UserInfo userinfo = userSession.getUserinfo();
                List<UserBuss> userbussList = userSession.getBindUserbussList();
                List<UserBuss> userbussList1 = new ArrayList<UserBuss>();
                // Keeps only the bound entries whose bussbh equals "ig0001". The number comes from
                // the first match and is left untouched when there is none.
                for (int i = 0; i < userbussList.size(); i++) {
                    if (userbussList.get(i).getBussbh().equals("ig0001")) {
                        userbussList1.add(userbussList.get(i));
                    }
                }
                if (userbussList1.size() > 0) {
                    String grbh = userbussList1.get(0).getGrbh();
                    txtGrbh.setText(grbh);
                }
                txtXm.setText(userinfo.getName());
            } catch (ViException e) {
                // A decode failure is only printed, so the number and name are not set from the
                // session; the year and cleared fields below are still applied.
                e.printStackTrace();
            }
            // The year shown is the one that was requested, since there is no record to supply it.
            txtNd.setText(requestParam.getYear());
            // Cleared so values from an earlier year's query do not stay on screen.
            txtPtbztz.setText("");
            txtTsbztz1.setText("");
            txtTsbztz2.setText("");
            txtTsbztz3.setText("");
            txtTsbztz4.setText("");
            txtTsbztz5.setText("");
            txtTsbztz6.setText("");
            txtTsbztz7.setText("");
            txtTsbztz8.setText("");
            txtQttz.setText("");
            txtDyje.setText("");
        }
    }

    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP with menutype 12 returns to the list page, and finish() drops
        // this screen, instead of the default back behaviour.
        Intent intent = new Intent();
        intent.setClass(this, ListViewPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("menutype", 12);
        startActivity(intent);
        finish();
    }

    // 滑动手势处理开始
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A horizontal swipe counts only when it moves more than 100 px and its horizontal speed
        // exceeds 150. Returning false leaves the event unconsumed either way.
        if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 150) {// 向左滑动超过一定距离切换
            turnToNextStep();
        } else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 150) {// 向右滑动超过一定距离切换
            turnToPreStep();
        }
        return false;
    }

    // 滑动手势处理结束

    //选年月所需定义-----
    private TextView eTxt_NM_query_input_main;
    /**
     * Kept as a field because CustomerDatePickerDialog.onDateChanged sets its title through it.
     */
    private CustomerDatePickerDialog mDialog;
    private int mYear;
    private int mMonth;
    private int mDay;

    private void setDateTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    private void updateDateDisplay() {
        // Only the year is used. Concatenating with "" turns the int into text such as "2022",
        // which becomes both the displayed value and the request year before the query is resent.
        String yearmouth = "" + mYear;
        eTxt_NM_query_input_main.setText(yearmouth);

        requestParam.setYear(yearmouth);
        send(requestParam);
    }

    // 点击TextView选择时间
    private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // On the first open mYear still holds the current year, so the picker starts on the
            // previous year, the same default that initData queries.
            mDialog = new CustomerDatePickerDialog(JgYalTreatmentAdjustActivity.this,
                    mDateSetListener, mYear - 1, mMonth, mDay);
            mDialog.show();

            // 只保留年份选择，隐藏月和日
            DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow()
                    .getDecorView());
            // The month and day columns are hidden by removing the second and third children of
            // the picker's nested layout from view. This depends on the picker's internal view
            // order.
            if (dp != null) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
                        .getChildAt(2).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
                        .getChildAt(1).setVisibility(View.GONE);
            }
        }
    };
    // 获取所选日期并重新查询
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Month and day are stored but play no part in the query, which uses the year alone.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            updateDateDisplay();
        }
    };

    /**
     * DatePickerDialog subclass whose title shows only the selected year, such as "2023年", instead
     * of a full date, matching the year-only picker.
     */
    class CustomerDatePickerDialog extends DatePickerDialog {

        public CustomerDatePickerDialog(Context context,
                                        OnDateSetListener callBack, int year, int monthOfYear,
                                        int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month,
                                  int day) {
            super.onDateChanged(view, year, month, day);
            mDialog.setTitle(year + "年");
        }
    }

    /**
     * Depth-first search of a view tree that returns the first DatePicker it finds. It returns
     * null when the group is null or contains no DatePicker.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    // A null result from one branch lets the loop go on to the remaining siblings.
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    //友盟统计页面开始启动
    @Override
    public void onResume() {
        super.onResume();
        // Both analytics agents are told of every resume and pause so they can time this page.
        // Each call follows the super call.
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
