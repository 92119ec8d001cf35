/*
 * Filter screen for the medical institution list. It offers name and address fields and an area
 * spinner built from CodeList's area codes, and hides any row that the caller's "ishidden" bundle
 * does not mark true. The search button returns the trimmed inputs and the selected area code to
 * the caller with result code -1, then closes.
 */
package com.neusoft.simobile.ggfw.activities.fwjg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.fwjg.XZQHBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QueryConditionActivity extends NmFragmentActivity {

    View conditionbtn;

    View conditionbtnback;

    public static final int RESULTVIEW = 1;

    public static final int TIMEVIEW = 2;

    View progressBar;

    protected ListView resultList;

    protected View resultView;

    private Button btnQuery;

    private EditText txtName, txtAddress;

    private Spinner xzqhSpinner;

    List<XZQHBean> xzqhlist = new ArrayList<XZQHBean>();

    private LinearLayout layout1, layout2, layout3;

    private ArrayAdapter<XZQHBean> adapter;

    @Override
    public void startProgress() {
        // Only acts when progressBar has been set; it then shows the progress view and hides the
        // list.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        }
    }

    protected void showConditionLayout() {

    }

    protected void hideCondition() {

    }

    @Override
    public void hideProgress() {
        // Each view is checked for null on its own, so the list is still shown when there is no
        // progress view.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (resultList != null) {
            resultList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.sbquery_view);
        setHeadText("查询");
        btnQuery = (Button) findViewById(R.id.btnSearch);
        btnQuery.setOnClickListener(onbuttonclicklistener);
        txtName = (EditText) findViewById(R.id.query_input);
        txtAddress = (EditText) findViewById(R.id.query_input2);
        xzqhSpinner = (Spinner) findViewById(R.id.query_input3);
        layout1 = (LinearLayout) findViewById(R.id.querycondition1);
        layout2 = (LinearLayout) findViewById(R.id.querycondition2);
        layout3 = (LinearLayout) findViewById(R.id.querycondition3);
        // Each area entry becomes an XZQHBean holding its code and name, in the order CodeList
        // returns them.
        List<AreacodeDTO> list = CodeList.getAreacodeList(this);
        for (int i = 0; i < list.size(); i++) {
            AreacodeDTO item = list.get(i);
            XZQHBean bean = new XZQHBean(item.getAreacode(), item.getName());
            xzqhlist.add(bean);
        }
        adapter = new ArrayAdapter<XZQHBean>(this, android.R.layout.simple_spinner_dropdown_item, xzqhlist);
        xzqhSpinner.setAdapter(adapter);
        // Without an "ishidden" bundle all three rows stay visible. With one, getBoolean returns
        // false for a missing key, so a row whose key is absent is hidden too.
        Bundle bundle = getIntent().getBundleExtra("ishidden");
        if (bundle != null) {
            if (!bundle.getBoolean("name")) {
                layout1.setVisibility(View.GONE);
            }
            if (!bundle.getBoolean("address")) {
                layout2.setVisibility(View.GONE);
            }
            if (!bundle.getBoolean("jbjg")) {
                layout3.setVisibility(View.GONE);
            }
        }
    }


    private void returnToQueryPage(Intent data) {
        // -1 is the value of Activity.RESULT_OK; the caller reads the extras only under request
        // code 100 with a non-null Intent.
        setResult(-1, data);
        finish();
    }

    private View.OnClickListener onbuttonclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String name = txtName.getText().toString().trim();
            String address = txtAddress.getText().toString().trim();
            // Needs a selected area item; its code is sent as "jbjg" even when that row is hidden.
            String jbjg = ((XZQHBean) xzqhSpinner.getSelectedItem()).GetCode();
            Intent data = new Intent();
            data.putExtra("name", name);
            data.putExtra("address", address);
            data.putExtra("jbjg", jbjg);
            returnToQueryPage(data);
        }
    };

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
