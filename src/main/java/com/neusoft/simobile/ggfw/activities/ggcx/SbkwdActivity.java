/*
 * Shows the list of social security card service outlets, fetched page by page from a JSON
 * endpoint, with search, pull-to-refresh and load-more. Each path sets action and pageNo and then
 * calls sendRequest: init for the first load, onActivityResult after the condition screen, the
 * handler on refresh, and loadMore for the next page. sendRequest parses the reply into
 * SbkwdBeanWrap and passes it to buildResultListData. That method replaces or extends loadedData
 * according to action, then calls changeButtonStatus, which compares the loaded count with the
 * server's total listsize to set the footer button.
 */
package com.neusoft.simobile.ggfw.activities.ggcx;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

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
import com.neusoft.simobile.ggfw.activities.ggcx.dto.SbkwdBean;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.SbkwdBeanWrap;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

public class SbkwdActivity extends NmFragmentActivity {

    private TextView eTxt_NM_query_input_main;
    private RefreshableView refreshableView;
    private QueryListAdapter adapter;
    private View loadMoreView;// 列表底部布局
    private Button loadMoreButton;

    /**
     * Every row fetched so far, across all pages. Searches and refreshes replace it; load-more
     * appends to it.
     */
    private List<SbkwdBean> loadedData;
    private int listsize = 0;// 查询结果总条数
    int pageNo = 1;// 默认页码,第一页
    int pageSize = 10;// 默认每页显示条数
    /**
     * Tells the reply which kind of request it answers: 1 is the first load, 2 a search or
     * refresh, 3 a load-more. buildResultListData and onError both branch on it.
     */
    private int action;
    private String p_name = "";// 网点名称条件（两次URL编码）
    private String p_address = "";// 网点地址条件（两次URL编码）

    protected ListView resultList;
    ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.sbkwd_list);
        init();
    }

    private void init() {
        setHeadText("社保卡服务网点");
        eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

        resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
        // The footer holds the load-more button, whose text, colour and clickability
        // changeButtonStatus sets after each reply.
        resultList.addFooterView(loadMoreView);

        loadedData = new ArrayList<SbkwdBean>();
        // Starting at 1 makes the first reply replace the empty list and attach the adapter.
        action = 1;
        adapter = new QueryListAdapter();

        eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                turnTo(com.neusoft.simobile.ggfw.activities.fwjg.QueryConditionActivity.class);
            }
        });

        // The refresh listener only posts message 110, and the handler does the reload. The second
        // argument is a random integer from 0 to 99.
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, (int) (Math.random() * 100));
        // The first request goes out with empty name and address values, so it is not filtered.
        sendRequest();

    }

    public void sendRequest() {
        // The name and address from the condition screen filter the outlet name and address
        // columns; they are empty until a search is made, so the first load lists all outlets.
        String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=sbkbkjg&n="+ pageNo + "&size=" + pageSize + "&name1=AAD961&name2=AAD964&name3=&value1=" + p_name + "&value2=" + p_address + "&value3=&_=1492071708176";
        // A JSON parse error or a null result is sent to onError with a null Call.
        // buildResultListData therefore only ever receives a parsed wrapper.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                System.out.println("请求成功:" + response);
                Gson gson = new Gson();
                SbkwdBeanWrap dto;
                try {
                    dto = gson.fromJson(response, SbkwdBeanWrap.class);
                } catch (JsonParseException e) {
                    onError(null, e, id);
                    return;
                }
                if (dto == null) {
                    onError(null, new Exception("empty response"), id);
                    return;
                }
                buildResultListData(dto);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("请求失败:" + e.getMessage());
                Toast.makeText(getApplicationContext(),"获取社保卡网点信息失败，请稍后再试",Toast.LENGTH_LONG).show();
                if (action == 3) {// 加载更多失败，恢复页码和按钮
                    pageNo -= 1;
                    changeButtonStatus();
                }
            }
        });
    }

    /**
     * 获取列表数据记录
     */
    protected void buildResultListData(SbkwdBeanWrap wrap) {
        // Example: total 23, pageSize 10. A first load gives 10 rows and listsize 23. Two
        // load-mores append 10 and then 3 rows, which leaves loadedData at 23.
        if (resultList != null) {
            listsize = wrap.getCount();// 返回查询结果总条数
            List<SbkwdBean> resultData = wrap.getResultArray();// 网点列表信息
            if (action == 2 || action == 1) {// 如果查询或者刷新,清空之前的数据列表
                // Removing the list from itself empties it, so a search or refresh starts over
                // from page 1.
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData);// 将每次查询的结果添加到已加载列表里
            adapter.setList(loadedData);// 将数据添加到适配器里
            // After a first load, search or refresh the adapter is attached again. A load-more
            // that appends rows only notifies the attached adapter.
            if (adapter.getCount() == 0 || action == 2 || action == 1) {// 如果适配器记录为空或action等于2或等于1，直接将适配器赋值给ListView
                resultList.setAdapter(adapter);
            } else { // 如果不是第一次加载，通知数据有改变
                adapter.notifyDataSetChanged();
            }
            changeButtonStatus();// 检查列表数据是否全部加载，并相应显示按钮
        }
    }

    /**
     * Only message 110, sent by pull-to-refresh, is handled. It reloads from page 1 as a search
     * does.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    action = 2;// 查询
                    pageNo = 1;// 重置页码
                    sendRequest();// 查询新数据
                    // The refresh indicator closes as soon as the request is sent, not when the
                    // reply arrives.
                    refreshableView.finishRefreshing();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Request code 100 is the value onActivityResult checks to take the condition screen's result.
     */
    private void turnTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        @SuppressWarnings("unused")
        Bundle bundle = new Bundle();
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result from the condition screen triggers a reload from page 1 with the
        // returned name and address.
        if (100 == requestCode) {
            if (data != null) { // 查询数据并填充到页面
                action = 2;
                pageNo = 1;
                try { // 查询条件进行两次URL编码
                    // Each value is URL-encoded twice. For example, a space becomes "+" and then
                    // "%2B", and "%" becomes "%25" and then "%2525".
                    p_name = URLEncoder.encode(URLEncoder.encode(data.getStringExtra("name"), "UTF-8"), "UTF-8");
                    p_address = URLEncoder.encode(URLEncoder.encode(data.getStringExtra("address"), "UTF-8"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sendRequest();
            }
        }
    }

    /**
     * Example: on page 2, a click requests page 3 with action 3. On failure onError sets pageNo
     * back to 2 and restores the button.
     */
    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        action = 3;// 加载更多
        // The page number moves forward before the response arrives. If the request fails, it
        // is stepped back, and the next load more asks for the same page again.
        pageNo += 1;// 获取下一页码的信息
        sendRequest();
    }

    /**
     * 更新加载按钮的颜色及状态
     */
    private void changeButtonStatus() {
        // With listsize 23, the button stays blue and clickable at 10 or 20 loaded rows. At 23 it
        // turns grey and unclickable. An empty result (0 of 0) also shows the all-loaded state.
        if (loadedData.size() < listsize) {// 如果已加载条数小于结果总条数
            loadMoreButton.setText(R.string.loadMore_string);
            loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
            loadMoreButton.setClickable(true);
        } else {
            loadMoreButton.setText(R.string.allHasBeLoaded_string);
            loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
            loadMoreButton.setClickable(false);
        }
    }

    /**
     * 列表适配器
     */
    public class QueryListAdapter extends DefaultListAdapter<SbkwdBean> {

        /**
         * A row view is inflated only when none is passed in for reuse, and the inflater is
         * fetched on first need. The four text views are then filled from the bean at position in
         * the adapter's list.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                if (inf == null) {
                    inf = getLayoutInflater();
                }
                convertView = inf.inflate(R.layout.sbkwd_list_detail, parent, false);
            }
            TextView vNumber = (TextView) convertView.findViewById(R.id.number);
            TextView vSxq = (TextView) convertView.findViewById(R.id.sxq);
            TextView vTele = (TextView) convertView.findViewById(R.id.telephone);
            TextView vAddress = (TextView) convertView.findViewById(R.id.address);
            // Any exception while reading or showing the row is ignored, and the view is returned
            // as it stands.
            try {
                SbkwdBean entity = list.get(position);
                vNumber.setText(entity.getAAD961());
                vSxq.setText(entity.getAAD962());
                vTele.setText(entity.getAAD963());
                vAddress.setText(entity.getAAD964());

            } catch (Exception e) {
            }
            return convertView;
        }
    }

    /**
     * 返回设置
     */
    @Override
    public void onBackBtnClick() {
        this.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume is reported to both analytics services and paired with the matching onPause
        // calls.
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
