/*
 * Shows one person's record from the portal on a single screen. onCreate checks the session, sets
 * up the title bar and the six text fields, and reads the ID card number from the stored user
 * session. It then posts that number to the portal and fills the fields from the reply. The ID
 * number is the only state passed from initView to send, so initView must run first; an empty
 * number skips the request and shows the no-record toast. The reply is a JSON object whose
 * "message" string holds a second JSON document, and that document's "contractinfo" member is
 * mapped onto YgbaBaseInfoResultMsgBean and handed to setData.
 */
package com.neusoft.simobile.ggfw.activities.ygba;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.activities.ygba.dto.YgbaBaseInfoResultMsgBean;
import com.neusoft.simobile.ggfw.data.common.UserInfo;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 用工备案人基本信息页
 *
 */
public class YgbaActivity extends NmFragmentActivity {

    private TextView txtV_NM_FRAME_title;
    private ImageButton btn_NM_MAIN_menu;
    private ImageButton iBtn_NM_FRAME_home;

    private String idCard;

    private TextView orgname;                  //雇主名称
    private TextView contract_status;          //备案状态
    private TextView contract_type;            //用工类型
    private TextView contract_startdate;       //开始时间
    private TextView contract_enddate;         //结束时间
    private TextView contract_stopdate;        //中断时间

    /**
     * Created on the first startProgress call and reused afterwards; tapping outside it does not
     * dismiss it.
     */
    ProgressDialog progressBar;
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
        // Covers a hideProgress call made before any startProgress, when the dialog does not exist
        // yet.
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be built before setTitle and initView look up their views, and send must
        // follow initView because it reads the idCard that initView fills.
        buildChildView(R.layout.ygba_ygba1);

        //判断是否登录，用户是否有效
        isLogin();
        //初始化标题栏
        setTitle();
        //设置视图
        initView();
        //获取用工备案信息
        send();
    }

    /**
     * 判断用户是否已经登录，若未登录，跳转到登录界面
     */
    private void isLogin() {
        // A missing user, or a null or empty user name, counts as not logged in; the login screen
        // then opens with a right-to-left slide and this activity finishes.
        NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
        if(user == null || user.getUn() == null || "".equals(user.getUn())){//未登录
            Intent i = new Intent();
            i.setClass(this, NmLoginActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            finish();
        }
    }

    private void initView(){
        orgname = (TextView) findViewById(R.id.orgname);
        contract_status = (TextView) findViewById(R.id.contract_status);
        contract_type = (TextView) findViewById(R.id.contract_type);
        contract_startdate = (TextView) findViewById(R.id.contract_startdate);
        contract_enddate = (TextView) findViewById(R.id.contract_enddate);
        contract_stopdate = (TextView) findViewById(R.id.contract_stopdate);

        //获取用户身份证号码
        AppUser user = ContextHelper.fetchUser(this, AppUser.class);
        if (user != null) {
            // The rid of the stored user is a JSON string that decodes to a UserSession, and the
            // ID card number is taken from its user info.
            String usersessionString = user.getRid();
            try {
                UserSession userSession = Json.decode(usersessionString, UserSession.class);
                UserInfo userinfo = userSession.getUserinfo();
                idCard = userinfo.getIdcard();
            } catch (ViException e) {
                // On a decode failure idCard stays null, so send shows the no-record toast without
                // making a request.
                e.printStackTrace();
            }
        }

        System.out.println("用工备案人身份证号：" + idCard);

    }

    private void setTitle() {
        txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
        btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);
        iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);

        txtV_NM_FRAME_title.setText("基本信息");

        // The menu button only closes this screen, while the home button opens VisitorMainActivity
        // without finishing this one.
        btn_NM_MAIN_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iBtn_NM_FRAME_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(YgbaActivity.this, VisitorMainActivity.class);
                startActivity(intent);
            }
        });
    }


    private void send() {
        if(idCard !=null && idCard.length() != 0){

            // The request is a form POST with the func and aae135 parameters; aae135 carries the
            // ID card number.
            String url = ConstantParam.SIPORTAL_WWW_HTTPS + "/si/pages/zcore/zpost.jsp";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("func", "getryda")
                    .addParams("aae135", idCard)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            System.out.println("请求用工备案成功：" + response);
                            try {
                                //将response解析为json对象
                                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();

                                // A response without "sc", or a body that is not a JSON object,
                                // throws and gets the same toast.
                                String sc = jsonObject.get("sc").getAsString();
                                System.out.println("sc = " + sc);
                                if (sc.equals("true")) {
                                    String msgStr = jsonObject.get("message").getAsString();
                                    System.out.println("msgStr = " + msgStr);
                                    // The message field is itself JSON text, so it is parsed a
                                    // second time to reach its contractinfo member.
                                    JsonElement contractinfoStr = new JsonParser().parse(msgStr).getAsJsonObject().get("contractinfo");

                                    YgbaBaseInfoResultMsgBean messageDto = new Gson().fromJson(contractinfoStr, YgbaBaseInfoResultMsgBean.class);

                                    // setData runs inside the try, so a bad date string in
                                    // transTime also ends in the no-record toast rather than a
                                    // crash.
                                    setData(messageDto);
                                }else{
                                    Toast.makeText(getApplicationContext(), "该人员无用工备案信息", Toast.LENGTH_LONG).show();
                                }
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(), "该人员无用工备案信息", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            System.out.println("请求用工备案是失败：" + e.getMessage());
                            Toast.makeText(getApplicationContext(), "获取用工备案信息失败，请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    });
        }else{
            Toast.makeText(getApplicationContext(), "该人员无用工备案信息", Toast.LENGTH_LONG).show();
        }
    }

    private void setData(YgbaBaseInfoResultMsgBean messageDto){

        // The three date fields go through transTime, which turns a null date into null text.
        orgname.setText(messageDto.getOrgname());
        contract_status.setText(messageDto.getContract_status());
        contract_type.setText(messageDto.getContract_type());
        contract_startdate.setText(transTime(messageDto.getContract_startdate()));
        contract_enddate.setText(transTime(messageDto.getContract_enddate()));
        contract_stopdate.setText(transTime(messageDto.getContract_stopdate()));

    }

    /**
     * 将Long日期转为String日期，yyyy-MM-dd
     * 若为null返回null
     */
    public String transTime(String infoTime) {
        // infoTime is read as milliseconds since the epoch and formatted in the device's default
        // time zone; for example "86400000" gives "1970-01-02" when that zone is UTC. A
        // non-numeric string throws NumberFormatException to the caller.
        String transTime = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if(infoTime != null){
            long l = Long.parseLong(infoTime);
            Date date = new Date(l);
            transTime = format.format(date);
        }

        return transTime;
    }


    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics agents are told of resume and pause so that their sessions match the time
        // the screen is in the foreground.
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
