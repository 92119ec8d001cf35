/*
 * Shows one text field and a query button. A click reads the field and sends a GET request built
 * from the "page" and "value1" intent extras. If the JSON reply has the expected shape, it opens
 * the result screen with parts of that reply; otherwise it shows a toast. The extras are stored in
 * fields during onCreate and read by send only after a click. A progress dialog is created on
 * first use, and analytics calls are made on resume and pause.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;

public class SydwgkzpkcrymdcxQueryActivity extends NmFragmentActivity {
    ProgressDialog progressBar;
    String type;
    String number;
    EditText tj3;
    Button query;
    String param3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.rsrc_szyfcjcxquery);
        setHeadText("考察人员名单查询");
        tj3 = (EditText) findViewById(R.id.tj3);
        query = (Button) findViewById(R.id.query);
        // This only attaches the listener, so reading type and number afterwards is fine, because
        // they are used only when the button is clicked.
        queryData();
        type = getIntent().getStringExtra("page");
        number = getIntent().getStringExtra("value1");
    }

    //查询
    private void queryData() {
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field text is not part of the request URL; it is only forwarded to the
                // result screen as vparam3.
                param3 = tj3.getText().toString();
                send();
            }
        });
    }

    void send() {
        // The trailing millisecond timestamp makes each request URL differ from the previous one,
        // while paging stays fixed at the first page of ten rows.
        String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=" + type + "&n=1&size=10&name1=CLSID&name2=&name3=&class1=2&class2=1&class3=1&value1=" + number + "&value2=&value3=&_=" + new Date().getTime();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("请求成功:" + response);
                        JsonParser jsonParser = new JsonParser();
                        String showlist;
                        String showlisttext;
                        try {
                            // Any RuntimeException in these lines ends in the not-found toast, for
                            // example malformed JSON, a missing resultArray, an empty array or a
                            // missing key.
                            JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                            // toString on a JsonElement returns its JSON text, so a string value
                            // keeps its quotes and an array or object stays serialized for the
                            // next screen.
                            showlist = jsonObject.get("resultArray").getAsJsonArray().get(0).getAsJsonObject().get("SHOWLIST").toString();
                            showlisttext = jsonObject.get("resultArray").getAsJsonArray().get(0).getAsJsonObject().get("SHOWNAMES").toString();
                        } catch (RuntimeException e) {
                            Toast.makeText(getApplicationContext(), "未查询到结果", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent i = new Intent(SydwgkzpkcrymdcxQueryActivity.this, SydwgkzpkcrymdcxQueryResultActivity.class);
                        i.putExtra("vparam3", param3);
                        i.putExtra("type", type);
                        i.putExtra("number", number);
                        i.putExtra("showlist", showlist);
                        i.putExtra("showlisttext", showlisttext);
                        startActivity(i);
                    }

                    // This path is reached only for transport or HTTP-level failures, not for a
                    // reply whose shape is unexpected.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplicationContext(), "事业单位公开招聘考察人员名单查询失败，请稍后再试", Toast.LENGTH_LONG).show();
                        System.out.println("事业单位公开招聘考察人员名单查询失败：" + e.getMessage());
                    }
                });
    }

    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void startProgress() {
        // The dialog is built once and reused by later calls; hideProgress only dismisses it, so
        // the same instance is shown again next time.
        if (progressBar == null) {
            // 开启
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("请稍等片刻。。。");
            progressBar.setMessage("正在获取数据。。。");
            progressBar.setCanceledOnTouchOutside(false);
        }
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These analytics calls must pair with the ones in onPause so that each visible period of
        // the screen is counted.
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
