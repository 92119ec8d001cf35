/*
 * Shows a paged list of medical institution records, fetched by HTTP GET from the zajax.jsp query
 * with page=ylbxjg and filtered by up to three values returned from QueryConditionActivity. The
 * field action records why each request was sent: 1 for the first load from init, 2 for a new
 * search or pull-to-refresh, and 3 for load-more. init, onActivityResult, the refresh handler and
 * loadMore each set action and pageNo before calling sendRequest. The asynchronous callbacks read
 * those fields back when the reply arrives, so buildResultListData can either replace loadedData
 * or append to it. changeButtonStatus then compares the loaded count with the server's total to
 * set the footer button.
 */
package com.neusoft.simobile.ggfw.activities.ggcx;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.YlMedicalInstitutionBean;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.YlMedicalInstitutionParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

/*
 * 医疗保险定点医疗机构查询
 */
public class YlbxddyljgActivity extends NmFragmentActivity {
    /**
     * Created on the first startProgress call and reused after that; hideProgress does nothing
     * while it is still null.
     */
    ProgressDialog progressBar;

    protected ListView resultList;
    private String name;
    private String address;
    private String jbjg;
    /**
     * Sent as value1 to value3. They stay empty strings until a search returns, so the request
     * from init carries no filter text.
     */
    private String p_name = "";
    private String p_address = "";
    private String p_jbjg = "";
    /**
     * Total row count reported by the server for the current query; changeButtonStatus compares it
     * with loadedData.size().
     */
    private int listsize = 0;
    private TextView eTxt_NM_query_input_main;
    private Button loadMoreButton;
    /**
     * Rows shown so far across every page of the current query. Actions 1 and 2 clear it, and
     * action 3 appends to it.
     */
    private List<YlMedicalInstitutionBean> loadedData;
    private int action;
    private QueryListAdapter adapter;
    private View loadMoreView;
    /**
     * Single-encoded forms of the search values, used only as the middle step toward p_name,
     * p_address and p_jbjg.
     */
    private String param1;
    private String param2;
    private String param3;
    /**
     * One-based page number sent as "n". Only loadMore raises it; pull-to-refresh and a new search
     * put it back to 1.
     */
    int pageNo = 1;
    int pageSize = 10;
    private RefreshableView refreshableView;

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
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.buildChildView(R.layout.ggcx_ybddyljg);
        setHeadText("医疗保险定点医疗机构");

        init();
    }

    private void init() {
        // Replaces the fixed header text set in onCreate with the "title" extra of the launching
        // intent.
        setHeadText(this.getIntent().getStringExtra("title"));
        eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
        // The footer holding loadMoreButton is added once here; buildResultListData only swaps or
        // notifies the adapter and leaves the footer alone.
        resultList.addFooterView(loadMoreView);
        loadedData = new ArrayList<>();
        // Marks the request sent at the end of init as a first load, so its reply replaces
        // loadedData.
        action = 1;
        adapter = new QueryListAdapter();

        eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnTo(QueryConditionActivity.class);
            }
        });
        // Pull-to-refresh does not query directly. It posts message 110 to mHandler, which resets
        // paging and sends the request.
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, (int) (Math.random() * 100));
        sendRequest();
    }

    private void turnTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        Bundle bundle = new Bundle();
        // One true flag for each search field is passed in a bundle under "ishidden".
        bundle.putBoolean("name", true);
        bundle.putBoolean("address", true);
        bundle.putBoolean("jbjg", true);
        intent.putExtra("ishidden", bundle);
        // Request code 100 is the code onActivityResult checks before it reads the search values.
        startActivityForResult(intent, 100);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any reply to request 100 that carries an intent starts a
        // new search.
        if (100 == requestCode && data != null) {
            name = data.getStringExtra("name");
            address = data.getStringExtra("address");
            jbjg = data.getStringExtra("jbjg");
            // A new search clears the list and starts again from the first page.
            action = 2;
            pageNo = 1;
            try {
                // Each value is URL-encoded twice, and the double-encoded form goes into the query
                // string. For example, "a b" becomes "a+b" and then "a%2Bb".
                param1 = URLEncoder.encode(name, "UTF-8");
                p_name = URLEncoder.encode(param1, "UTF-8");
                param2 = URLEncoder.encode(address, "UTF-8");
                p_address = URLEncoder.encode(param2, "UTF-8");
                param3 = URLEncoder.encode(jbjg, "UTF-8");
                p_jbjg = URLEncoder.encode(param3, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            showResultView();
        }
    }

    /**
     * Only forwards to sendRequest, which uses the action and pageNo that the caller has just set.
     */
    protected void showResultView() {
        sendRequest();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 110:
                action = 2;
                pageNo = 1;
                sendRequest();
                // finishRefreshing runs right after the request is started, not when its reply
                // arrives.
                refreshableView.finishRefreshing();
                break;
            default:
                break;
            }
        }
    };

    // 发送定点医疗机构查询的网络请求
    public void sendRequest() {
        // name1 to name3 label the columns that value1 to value3 filter. The trailing "_" carries
        // the current time in milliseconds, so repeated identical queries still give distinct
        // URLs.
        String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=ylbxjg&n=" + pageNo + "&size="
                + pageSize + "&name1=AKA001&name2=AKA003&name3=AKA004&value1=" + p_name + "&value2=" + p_address
                + "&value3=" + p_jbjg + "&_=" + new Date().getTime();
        System.out.println(url);
        // The call is asynchronous. By the time a callback runs, another refresh, search or
        // load-more may have changed action and pageNo.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                System.out.println("请求失败:" + e.getMessage());
                // A failure shows a toast and keeps the list. A failed load-more steps pageNo back
                // and restores the button, so the same page can be asked for again.
                if (action == 3) {
                    pageNo--;
                    changeButtonStatus();
                }
                Toast.makeText(getApplicationContext(), "获取社保卡网点信息失败，请稍后再试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String s, int i) {
                System.out.println("请求成功:" + s);
                Gson gson = new Gson();
                // A response that is not valid JSON, or an empty body that yields a null dto, is
                // handled the same way as a failed request.
                YlMedicalInstitutionParamBean dto;
                try {
                    dto = gson.fromJson(s, YlMedicalInstitutionParamBean.class);
                } catch (JsonParseException e) {
                    onError(null, e, i);
                    return;
                }
                if (dto == null) {
                    onError(null, new Exception("empty response"), i);
                    return;
                }
                buildResultListData(dto);
            }
        });
    }

    /**
     * 用查询结果构造列表数据
     */
    protected void buildResultListData(YlMedicalInstitutionParamBean paramBean) {
        // When resultList is null nothing is built, and loadedData and the button keep their
        // state.
        if (resultList != null) {
            listsize = paramBean.getCount();
            List<YlMedicalInstitutionBean> resultData = paramBean.getResultArray();
            if (action == 2 || action == 1) {
                // removeAll called with the list itself empties it, so a first load, search or
                // refresh replaces rows instead of adding to them.
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData);
            adapter.setList(loadedData);
            // A replacing reply sets the adapter again. A load-more reply only notifies the
            // adapter, unless the adapter reports no rows.
            if (adapter.getCount() == 0 || action == 2 || action == 1) {
                resultList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            changeButtonStatus();
        }
    }

    /**
     * Footer button handler. pageNo is raised before the request so that the next page is asked
     * for, and onError lowers it again if that request fails.
     */
    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        action = 3;
        pageNo++;
        sendRequest();
    }

    /**
     * 改变按钮的状态
     */
    private void changeButtonStatus() {
        // Example with a total of 23 and 10 rows per reply: after pages 1 and 2 the list holds 10
        // and then 20 rows, and the button stays clickable. After page 3 it holds 23, which is not
        // less than 23, so the button turns gray and unclickable.
        if (loadedData.size() < listsize) {
            loadMoreButton.setText(R.string.loadMore_string);
            loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
            loadMoreButton.setClickable(true);
        } else {
            loadMoreButton.setText(R.string.allHasBeLoaded_string);
            loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
            loadMoreButton.setClickable(false);
        }
    }

    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    /**
     * 返回时回到菜单列表页
     */
    @Override
    public void onBackPressed() {
        // Back opens ListViewPageActivity with menutype 9 and FLAG_ACTIVITY_CLEAR_TOP and then
        // finishes this screen, rather than only popping it.
        Intent i = new Intent();
        i.setClass(this, ListViewPageActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("menutype", 9);
        startActivity(i);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the calls in onPause so that both analytics SDKs record when this screen is
        // in the foreground.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    /**
     * 查询结果列表的适配器
     *
     */
    public class QueryListAdapter extends DefaultListAdapter<YlMedicalInstitutionBean> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is offered. The inherited inflater inf
            // is fetched on first use.
            if (convertView == null) {
                if (null == inf) {
                    inf = getLayoutInflater();
                }
                convertView = inf.inflate(R.layout.ggcx_ylbxddyljg_list_detail, parent, false);
            }
            // All seven text views are looked up on every call, whether the view is recycled or
            // not.
            TextView code = (TextView) convertView.findViewById(R.id.code);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView address = (TextView) convertView.findViewById(R.id.address);
            TextView sshjbjg = (TextView) convertView.findViewById(R.id.ssjbjg);
            TextView jbmc = (TextView) convertView.findViewById(R.id.jbmc);
            TextView jmptmzdd = (TextView) convertView.findViewById(R.id.jmptmzdd);
            TextView zgptmzdd = (TextView) convertView.findViewById(R.id.zgptmzdd);
            // Any exception while filling the row is swallowed, and the view is returned as it
            // stands.
            try {
                YlMedicalInstitutionBean entity = list.get(position);
                // AKA001, shown in the name field, is the same column that name1=AKA001 filters in
                // sendRequest. AKA003 and AKA004 likewise match name2 and name3.
                code.setText(entity.getAKA002());
                name.setText(entity.getAKA001());
                address.setText(entity.getAKA003());
                sshjbjg.setText(entity.getAKA004());
                jbmc.setText(entity.getAKA005());
                jmptmzdd.setText(entity.getAKA011());
                zgptmzdd.setText(entity.getAKA012());
            } catch (Exception e) {
            }
            return convertView;
        }
    }
}
