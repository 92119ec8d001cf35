/*
 * Looks up the result of a labor inspection complaint by its number and shows the returned fields.
 * The button handler trims the entered number and, when it is non-empty, sendRequest issues a GET
 * whose query carries the URL-encoded number. Gson maps the first object of the reply's
 * resultArray to LdjcResultBean, and bindinfo copies its fields into the edit boxes. A failed
 * request and an unreadable or empty result both end in the same toast.
 */
package com.neusoft.simobile.ggfw.activities.ywbl;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ywbl.dto.LdjcResultBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;

public class LcxActivity extends  NmFragmentActivity{
private EditText cjbbh;// 案件编号
private EditText cjbsj;// 举报时间
private EditText csllb;// 受理类别
private EditText cxm;// 姓名
private EditText cxb;// 性别
private EditText csfzh;// 身份证号
private EditText clxdh;// 联系电话
private EditText cgzdw;// 工作单位
private EditText czz;// 住址
private EditText cdwmc;// 单位名称
private EditText cdwfzr;// 单位负责人
private EditText cjlxdh;// 联系电话
private EditText cdwzz;// 单位地址
private EditText cwfwgxw;// 违法违规行为
private EditText cnrzy;// 内容摘要
private EditText csfsl;// 受理
private EditText cslsj;// 受理时间
private EditText cslyj;// 受理意见
private Button btn2;

@Override
protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    buildChildView(R.layout.ywbl_cx);

    initview();

    setHeadText("劳动监察投诉结果查询");

    btn2 = (Button) this.findViewById(R.id.btn2);

    btn2.setOnClickListener(new View.OnClickListener() {

        public void onClick(View v) {
            String bianhao = cjbbh.getText().toString().trim();

            // Because the text is trimmed first, input made only of spaces counts as empty and
            // shows the prompt instead of sending a request.
            if (bianhao != null && bianhao.length() != 0) {

                sendRequest(bianhao);

            } else {
                Toast.makeText(getApplicationContext(), "请输入正确的举报（投诉）编号", Toast.LENGTH_LONG).show();
            }

        }
    });
}


private void initview() {
    this.cjbbh = (EditText) findViewById(R.id.cjbbh);
    this.cjbsj = (EditText) findViewById(R.id.cjbsj);
    this.csllb = (EditText) findViewById(R.id.csllb);
    this.cxm = (EditText) findViewById(R.id.cxm);
    this.cxb = (EditText) findViewById(R.id.cxb);
    this.csfzh = (EditText) findViewById(R.id.csfzh);
    this.clxdh = (EditText) findViewById(R.id.clxdh);
    this.cgzdw = (EditText) findViewById(R.id.cgzdw);
    this.czz = (EditText) findViewById(R.id.czz);
    this.cdwmc = (EditText) findViewById(R.id.cdwmc);
    this.cdwfzr = (EditText) findViewById(R.id.cdwfzr);
    this.cjlxdh = (EditText) findViewById(R.id.cjlxdh);
    this.cdwzz = (EditText) findViewById(R.id.cdwzz);
    this.cwfwgxw = (EditText) findViewById(R.id.cwfwgxw);
    this.cnrzy = (EditText) findViewById(R.id.cnrzy);
    this.csfsl = (EditText) findViewById(R.id.csfsl);
    this.cslsj = (EditText) findViewById(R.id.cslsj);
    this.cslyj = (EditText) findViewById(R.id.cslyj);

}

protected void sendRequest(String bianhao) {

    // The number fills value1 for the ABA071 filter while the other filter slots stay empty; the
    // trailing "_" takes the current milliseconds, so each request URL differs.
    String url = ConstantParam.LABORSERVICE + "/si/pages/zcore/zajax.jsp?page=ldjctscx&n=1&size=10&name1=ABA071&name2=&name3=&value1="
            + Uri.encode(bianhao) + "&value2=&value3=&_=" + new Date().getTime();
    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
        @Override
        public void onResponse(String response, int arg1) {
            System.out.println("请求成功:" + response);
            try {
                // Only the first entry of resultArray is used; an empty array makes get(0) throw,
                // and a missing key or a non-JSON body also throws, all landing in the catch
                // below.
                String objString = new JsonParser().parse(response).getAsJsonObject().get("resultArray").getAsJsonArray()
                        .get(0).getAsJsonObject().toString();

                Gson gson = new Gson();
                LdjcResultBean dto = gson.fromJson(objString, LdjcResultBean.class);

                bindinfo(dto);

            } catch (Exception e) {
                // Also catches anything thrown by bindinfo, since it runs inside the same try.
                Toast.makeText(getApplicationContext(), "劳动监察投诉结果查询失败，请确认编号正确再试", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(Call arg0, Exception arg1, int arg2) {
            // Network or HTTP failures show the same message as a bad result.
            System.out.println("请求失败:" + arg1.getMessage());
            Toast.makeText(getApplicationContext(), "劳动监察投诉结果查询失败，请确认编号正确再试", Toast.LENGTH_LONG).show();
        }
    });

}

/**
 * Maps null to an empty string so an absent field clears its box instead of passing null to
 * setText.
 */
private String handleNull(String old) {

    return ((old == null) ? "" : old);

}

/**
 * Fills every result box except cjbbh, which keeps the number the user typed; each value passes
 * through handleNull first.
 */
protected void bindinfo(LdjcResultBean dto) {

    cjbsj.setText(handleNull(dto.getBBA05F()));
    csllb.setText(handleNull(dto.getBBD01D()));
    cxm.setText(handleNull(dto.getAAC003()));
    cxb.setText(handleNull(dto.getAAC004()));
    csfzh.setText(handleNull(dto.getAAC002()));
    clxdh.setText(handleNull(dto.getBBA065()));
    cgzdw.setText(handleNull(dto.getBBA07A()));
    czz.setText(handleNull(dto.getBBA066()));
    cdwmc.setText(handleNull(dto.getAAB004()));
    cdwfzr.setText(handleNull(dto.getAAB013()));
    cjlxdh.setText(handleNull(dto.getAAE005()));
    cdwzz.setText(handleNull(dto.getAAE006()));
    cwfwgxw.setText(handleNull(dto.getBBB603()));
    cnrzy.setText(handleNull(dto.getBBA07AB()));
    csfsl.setText(handleNull(dto.getBBA07AF()));
    cslsj.setText(handleNull(dto.getBBA07AD()));
    cslyj.setText(handleNull(dto.getBBA07AC()));
}

}
