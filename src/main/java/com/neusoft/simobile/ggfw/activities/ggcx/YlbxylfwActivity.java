/*
 * Shows a paged catalogue of medical service items, fetched by HTTP GET from the zajax.jsp query
 * with page=ylfw. Only the first filter has a column name (AKA041). The field action tells the
 * reply handler whether the request was a first load (1), a new search or pull-to-refresh (2), or
 * a load-more (3). init, onActivityResult, the refresh handler and loadMore set action and pageNo
 * before calling sendRequest, and the callbacks read those shared fields when the reply comes
 * back. buildResultListData then replaces or extends loadedData, and changeButtonStatus enables
 * the footer button only while fewer rows are loaded than the server's total.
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
import com.neusoft.simobile.ggfw.activities.ggcx.dto.YlServiceBean;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.YlServiceParamBean;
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
 * 医疗保险医疗服务目录
 */
public class YlbxylfwActivity extends NmFragmentActivity {
    /**
     * Built lazily by the first startProgress call and shown again on later calls; hideProgress
     * checks for null first.
     */
    ProgressDialog progressBar;

    protected ListView resultList;
    private String name;
    private String address;
    private String jbjg;
    private String p_name = "";
    private String p_address = "";
    /**
     * Empty until a search returns, so the first query from init sends blank filter values.
     */
    private String p_jbjg = "";
    /**
     * Server-reported total for the current query, taken from getCount on each successful reply.
     */
    private int listsize = 0;
    private TextView eTxt_NM_query_input_main;
    private Button loadMoreButton;
    /**
     * Accumulated rows of the current query. It is emptied for actions 1 and 2 and grown for
     * action 3.
     */
    private List<YlServiceBean> loadedData;
    /**
     * 1 = first load, 2 = new search or refresh, 3 = load-more. The error callback reads it to
     * decide whether to step pageNo back.
     */
    private int action;
    private QueryListAdapter adapter;
    private View loadMoreView;
    private String param1;
    private String param2;
    /**
     * Intermediate single-encoded values; only the twice-encoded p_ fields are sent.
     */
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
        this.buildChildView(R.layout.ggcx_ybylfw);
        setHeadText("医疗保险医疗服务目录");

        init();
    }

    private void init() {
        // The "title" intent extra overrides the header text that onCreate sets just before.
        setHeadText(this.getIntent().getStringExtra("title"));
        eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
        // The load-more footer is attached once, before any adapter is set.
        resultList.addFooterView(loadMoreView);
        loadedData = new ArrayList<>();
        // The request sent at the end of init is a first load, so its reply clears loadedData
        // before filling it.
        action = 1;
        adapter = new QueryListAdapter();

        eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnTo(QueryConditionActivity.class);
            }
        });
        // The refresh callback hands off to mHandler with message 110 instead of calling
        // sendRequest itself.
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, (int) (Math.random() * 100));
        // Initial query, sent with pageNo 1 and no filter text.
        sendRequest();
    }

    private void turnTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        Bundle bundle = new Bundle();
        bundle.putBoolean("name", true);
        // Only the name flag is true here; address and jbjg are passed as false under "ishidden".
        bundle.putBoolean("address", false);
        bundle.putBoolean("jbjg", false);
        intent.putExtra("ishidden", bundle);
        // onActivityResult handles only replies to request code 100.
        startActivityForResult(intent, 100);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply to request 100 that carries an intent is taken as a new search, whatever its
        // resultCode.
        if (100 == requestCode && data != null) {
            name = data.getStringExtra("name");
            address = data.getStringExtra("address");
            jbjg = data.getStringExtra("jbjg");
            // A new search starts again from the first page.
            action = 2;
            pageNo = 1;
            try {
                // All three values are encoded twice even though name2 and name3 are empty in the
                // URL. For example, "a&b" becomes "a%26b" and then "a%2526b".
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
     * Forwards to sendRequest, which uses the action and pageNo set by onActivityResult.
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
                // The refresh indicator is closed as soon as the request is started; the reply is
                // handled later in the callbacks.
                refreshableView.finishRefreshing();
                break;
            default:
                break;
            }
        }
    };

    // 发送医疗服务目录查询的网络请求
    public void sendRequest() {
        // name2 and name3 are empty, so value2 and value3 are sent without a column name. The "_"
        // parameter holds the current time in milliseconds, which keeps repeated URLs distinct.
        String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=ylfw&n=" + pageNo + "&size=" + pageSize
                + "&name1=AKA041&name2=&name3=&value1=" + p_name + "&value2=" + p_address + "&value3=" + p_jbjg + "&_="
                + new Date().getTime();
        System.out.println(url);
        // The reply arrives asynchronously and is interpreted with whatever values action and
        // pageNo hold at that moment.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                System.out.println("请求失败:" + e.getMessage());
                // On failure a toast is shown. A failed load-more steps pageNo back and restores
                // the button.
                Toast.makeText(getApplicationContext(), "获取社保卡网点信息失败，请稍后再试", Toast.LENGTH_LONG).show();
                if (action == 3) {
                    pageNo--;
                    changeButtonStatus();
                }
            }

            @Override
            public void onResponse(String s, int i) {
                System.out.println("请求成功:" + s);
                Gson gson = new Gson();
                // A response that is not valid JSON, or an empty body that yields a null dto, is
                // handled the same way as a failed request. A null result array still makes
                // buildResultListData throw.
                YlServiceParamBean dto;
                try {
                    dto = gson.fromJson(s, YlServiceParamBean.class);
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
    protected void buildResultListData(YlServiceParamBean paramBean) {
        // With no resultList nothing changes, including the button text.
        if (resultList != null) {
            listsize = paramBean.getCount();
            List<YlServiceBean> resultData = paramBean.getResultArray();
            if (action == 2 || action == 1) {
                // Passing the list to its own removeAll empties it, so actions 1 and 2 start from
                // zero rows.
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData);
            adapter.setList(loadedData);
            // A replacing reply sets the adapter again. A load-more reply calls
            // notifyDataSetChanged, unless the adapter reports no rows.
            if (adapter.getCount() == 0 || action == 2 || action == 1) {
                resultList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            changeButtonStatus();
        }
    }

    /**
     * Raises pageNo before the request. A failed request lowers it again in onError, so a retry
     * asks for the same page.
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
        // Example with a total of 10: the first page brings 10 rows, 10 is not less than 10, and
        // the button turns gray and unclickable at once. A total of 0 with an empty list gives the
        // same result.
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
        // Back goes to ListViewPageActivity with menutype 9 and FLAG_ACTIVITY_CLEAR_TOP, then this
        // activity finishes.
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
        // Matched by the calls in onPause so that both analytics SDKs can time how long this
        // screen is shown.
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
    public class QueryListAdapter extends DefaultListAdapter<YlServiceBean> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows skip inflation. inf is the adapter's inherited inflater, set on first
            // need.
            if (convertView == null) {
                if (null == inf) {
                    inf = getLayoutInflater();
                }
                convertView = inf.inflate(R.layout.ggcx_ylbxylfw_list_detail, parent, false);
            }
            // The nine text views are looked up again on every call.
            TextView bm = (TextView) convertView.findViewById(R.id.bm);
            TextView fwxmmc = (TextView) convertView.findViewById(R.id.fwxmmc);
            TextView dlmc = (TextView) convertView.findViewById(R.id.dlmc);
            TextView zgsfzfbl = (TextView) convertView.findViewById(R.id.zgsfzfbl);
            TextView jmsfzfbl = (TextView) convertView.findViewById(R.id.jmsfzfbl);
            TextView sjjg = (TextView) convertView.findViewById(R.id.sjjg);
            TextView ejjg = (TextView) convertView.findViewById(R.id.ejjg);
            TextView yjjg = (TextView) convertView.findViewById(R.id.yjjg);
            TextView sqjg = (TextView) convertView.findViewById(R.id.sqjg);
            // Any exception while filling the row is caught and ignored, and the view is returned
            // as it is.
            try {
                YlServiceBean entity = list.get(position);
                // AKA041, the service item name shown in fwxmmc, is the column that name1=AKA041
                // filters in sendRequest. AKA045 is not shown.
                bm.setText(entity.getAKA040());
                fwxmmc.setText(entity.getAKA041());
                dlmc.setText(entity.getAKA042());
                zgsfzfbl.setText(entity.getAKA043());
                jmsfzfbl.setText(entity.getAKA044());
                sjjg.setText(entity.getAKA046());
                ejjg.setText(entity.getAKA047());
                yjjg.setText(entity.getAKA048());
                sqjg.setText(entity.getAKA049());
            } catch (Exception e) {
            }
            return convertView;
        }
    }
}
