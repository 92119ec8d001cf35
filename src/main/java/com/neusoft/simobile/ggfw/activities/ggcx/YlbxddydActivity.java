/*
 * Shows medical insurance designated drugstores, fetched page by page from a JSON endpoint and
 * filtered by name, address and jbjg conditions. Each path sets action and pageNo and then calls
 * sendRequest: init for the first load, onActivityResult after the condition screen via
 * showResultView, the handler on pull-to-refresh, and loadMore for the next page. The reply is
 * parsed into YlDrugStoreParamBean and passed to buildResultListData. That method replaces or
 * extends loadedData by action, and changeButtonStatus sets the footer button by comparing
 * loadedData's size with the server's total. Going back always opens ListViewPageActivity with
 * menutype 9 and ends this screen.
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
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.YlDrugStoreBean;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.YlDrugStoreParamBean;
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

public class YlbxddydActivity extends NmFragmentActivity {

    private TextView eTxt_NM_query_input_main;
    private RefreshableView refreshableView;
    private QueryListAdapter adapter;
    private View loadMoreView;// 列表底部布局
    private Button loadMoreButton;

    /**
     * All rows fetched so far. A search or refresh clears it, and a load-more appends to it.
     */
    private List<YlDrugStoreBean> loadedData;
    private int listsize = 0;// 查询结果总条数
    int pageNo = 1;// 默认页码,第一页
    int pageSize = 10;// 默认每页显示条数
    /**
     * 1 is the first load, 2 a search or refresh, 3 a load-more. The reply handling and onError
     * choose what to do from this value.
     */
    private int action;

    protected ListView resultList;
    /**
     * The condition screen's raw values, then the values after one URL encoding. The p_ fields
     * below hold them after a second encoding.
     */
    private String name,address,jbjg,param1,param2,param3;
    /**
     * The encoded conditions start empty, so requests stay unfiltered until a search returns
     * values.
     */
    private String p_name = "";
    private String p_address = "";
    private String p_jbjg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.ggcx_ybddyd);
        // init replaces this fixed title with the intent's "title" extra.
        setHeadText("医疗保险定点药店");
        init();
    }

    private void init() {
        setHeadText(getIntent().getStringExtra("title"));
        eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

        resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
        resultList.addFooterView(loadMoreView);

        loadedData = new ArrayList<YlDrugStoreBean>();
        action = 1;
        adapter = new QueryListAdapter();

        eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                turnTo(QueryConditionActivity.class);
            }
        });

        // Pull-to-refresh posts message 110, and mHandler performs the reload. The second argument
        // is a random integer from 0 to 99.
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
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one turnTo uses for the condition screen. Any non-null
        // result triggers a filtered reload from page 1.
        if (100 == requestCode) {
            if (data != null) { // 查询数据并填充到页面
                name = data.getStringExtra("name");
                address = data.getStringExtra("address");
                jbjg = data.getStringExtra("jbjg");
                action = 2;
                pageNo = 1;
                try { // 查询条件进行两次URL编码
                    // Example of the double encoding: a space becomes "+" and then "%2B", and "%"
                    // becomes "%25" and then "%2525".
                    param1 = URLEncoder.encode(name,"UTF-8");
                    p_name = URLEncoder.encode(param1,"UTF-8");
                    param2 = URLEncoder.encode(address,"UTF-8");
                    p_address = URLEncoder.encode(param2,"UTF-8");

                    param3 = URLEncoder.encode(jbjg,"UTF-8");
                    p_jbjg = URLEncoder.encode(param3,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                showResultView();
            }
        }
    }

    @Override
    public void startProgress() {
        // The dialog is built once, on first use, and shown again on later calls. A touch outside
        // it does not close it.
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
    ProgressDialog progressBar;

    protected void showResultView() {
        sendRequest();
    }

    public void sendRequest() {
       // The three condition values go into value1 to value3, matched with the field names in
       // name1 to name3. The trailing "_" is the current time in milliseconds, so each request URL
       // is distinct.
       String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=ylbxyd&n="+ pageNo + "&size=" + pageSize + "&name1=AKA001&name2=AKA003&name3=AKA004&value1="+p_name+"&value2="+p_address+"&value3="+p_jbjg+"&_="+(new Date()).getTime();
        System.out.println(url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                System.out.println("请求成功:" + response);
                Gson gson = new Gson();
                YlDrugStoreParamBean dto;
                // A parse failure, a null result or a missing result array all go to onError. This
                // way buildResultListData always receives a non-null row list.
                try {
                    dto = gson.fromJson(response, YlDrugStoreParamBean.class);
                } catch (RuntimeException e) {
                    dto = null;
                }
                if (dto == null || dto.getResultArray() == null) {
                    onError(null, new IllegalStateException("返回数据为空或格式错误"), id);
                    return;
                }
                buildResultListData(dto);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("请求失败:" + e.getMessage());
                Toast.makeText(getApplicationContext(),"获取社保卡网点信息失败，请稍后再试",Toast.LENGTH_LONG).show();
                // Example: a load-more from page 2 asked for page 3. On failure pageNo goes back
                // to 2, and the button leaves its loading text.
                if (action == 3) {// 加载更多失败，恢复页码和按钮状态
                    pageNo -= 1;
                    changeButtonStatus();
                }
            }
        });
    }


    /**
     * 获取列表数据记录
     */
    protected void buildResultListData(YlDrugStoreParamBean paramBean) {
        // Example: with a total of 15 and pageSize 10, the first load shows 10 rows and one
        // load-more appends 5. Those 15 rows equal listsize, so the button then shows all loaded.
        if (resultList != null) {
            listsize = paramBean.getCount();// 返回查询结果总条数
            List<YlDrugStoreBean> resultData = paramBean.getResultArray();// 药店列表信息
            if (action == 2 || action == 1) {// 如果查询或者刷新,清空之前的数据列表
                // Removing the list from itself empties it before a search or refresh adds its
                // first page.
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData);// 将每次查询的结果添加到已加载列表里
            adapter.setList(loadedData);// 将数据添加到适配器里
            // A first load, search or refresh attaches the adapter again. An append only notifies
            // it of the change.
            if (adapter.getCount() == 0 || action == 2 || action == 1) {// 如果适配器记录为空或action等于2或等于1，直接将适配器赋值给ListView
                resultList.setAdapter(adapter);
            } else { // 如果不是第一次加载，通知数据有改变
                adapter.notifyDataSetChanged();
            }
            changeButtonStatus();// 检查列表数据是否全部加载，并相应显示按钮
        }
    }

    /**
     * The button shows its loading text until the reply or the failure sets it through
     * changeButtonStatus.
     */
    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        action = 3;// 加载更多
        // The page number advances before the response arrives. A failed request steps it back
        // to the last page that loaded.
        pageNo += 1;// 获取下一页码的信息
        sendRequest();
    }

    /**
     * 更新加载按钮的颜色及状态
     */
    private void changeButtonStatus() {
        // While fewer rows are loaded than the server total, the button stays blue and clickable.
        // Otherwise, including an empty result where both are 0, it turns grey and stops taking
        // clicks.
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
     * Message 110 is the only one handled. It resets to page 1 as a search and closes the refresh
     * indicator as soon as the request is sent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    action = 2;// 查询
                    pageNo = 1;// 重置页码
                    sendRequest();// 查询新数据
                    refreshableView.finishRefreshing();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 列表适配器
     */
    public class QueryListAdapter extends DefaultListAdapter<YlDrugStoreBean> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated only when none is passed in for reuse. The inflater is
            // fetched on first need.
            if (convertView == null) {
                if (inf == null) {
                    inf = getLayoutInflater();
                }
                convertView = inf.inflate(R.layout.ggcx_ylbxddyd_list_detail, parent, false);
            }
            TextView code = (TextView) convertView.findViewById(R.id.code);// 编码
            TextView name = (TextView) convertView.findViewById(R.id.name);// 名称
            TextView address = (TextView) convertView.findViewById(R.id.address);// 地址
            TextView sshjbjg = (TextView) convertView.findViewById(R.id.sshjbjg);// 所属经办机构
            try {

                YlDrugStoreBean entity = list.get(position);
                // The code view shows AKA002 and the name view AKA001, the same field the name
                // condition filters on as name1.
                code.setText(entity.getAKA002());
                name.setText(entity.getAKA001());
                address.setText(entity.getAKA003());
                sshjbjg.setText(entity.getAKA004());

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
        // Both the header back button and the system back key end up in the navigation below.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Rather than returning to whatever screen came before, this opens ListViewPageActivity
        // with menutype 9. FLAG_ACTIVITY_CLEAR_TOP drops the screens above that activity, and
        // finish closes this one.
        Intent intent = new Intent();
        intent.setClass(this, ListViewPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除目标界面之上的界面
        intent.putExtra("menutype",9);
        startActivity(intent);
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are each reported to both analytics services in matching pairs.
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
