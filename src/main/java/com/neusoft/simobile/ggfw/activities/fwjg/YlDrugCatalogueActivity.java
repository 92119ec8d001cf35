/*
 * Shows a paged list of drug catalogue entries fetched from "/g/ypml.action", with keyword search,
 * pull-to-refresh and a footer button that loads more. onCreate builds the views and requests page
 * 1; the condition screen, the refresh handler and loadMore each set requestParam and the shared
 * action mode before calling showResultView. Replies passed to doResponse as a
 * YlDrugCatalogParamBean go to buildResultListData. That method reads action to decide whether to
 * replace or append rows and whether to advance pageno, so each reply is read under whatever mode
 * was set last.
 */
package com.neusoft.simobile.ggfw.activities.fwjg;

import android.app.Dialog;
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

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.fwjg.YlDrugCatalogBean;
import com.neusoft.simobile.ggfw.data.fwjg.YlDrugCatalogParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 医疗保险药品目录
 */
public class YlDrugCatalogueActivity extends NmFragmentActivity {

    /**
     * RESULTVIEW marks the first load and TIMEVIEW a new search or refresh; buildResultListData
     * clears the list for both, while the literal 3 set by loadMore means append.
     */
    public static final int RESULTVIEW = 1;
    public static final int TIMEVIEW = 2;

    /**
     * 加载完毕的数据
     */
    private List<YlDrugCatalogBean> loadedData;

    /**
     * 数据总条数
     */
    private int listsize = 0;

    /**
     * 当前页码
     */
    private int pageno = 1;
    private Button loadMoreButton;
    private View loadMoreView;
    /**
     * Mode of the latest request (RESULTVIEW, TIMEVIEW or 3), read later by buildResultListData
     * when the reply is handled.
     */
    private int action;


    View conditionbtnback;
    ProgressDialog progressBar;
    /**
     * 搜索框
     */
    private TextView eTxt_NM_query_input_main;
    private QueryListAdapter adapter;

    /**
     * 列表
     */
    protected ListView listv;
    protected View resultView;
    protected ListView resultList;
    View conditionbtn;
    private String name;

    /**
     * 列表查询条件
     */
    private YlDrugCatalogParamBean requestParam = new YlDrugCatalogParamBean();
    private RefreshableView refreshableView;
    /**
     * Message 110 comes from the pull-to-refresh listener; it reloads page 1 with the current
     * keyword and replaces the list. finishRefreshing runs right after showResultView returns, not
     * when the reply is handled.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    pageno = 1;
                    requestParam.setPageno(pageno);
                    action = TIMEVIEW;
                    showResultView(requestParam);
                    // 隐藏下拉头部
                    refreshableView.finishRefreshing();

                    break;
            }
        }

    };

    @Override
    public void startProgress() {
        // The dialog is built once and reused; later calls only show it again, and touches outside
        // it do not dismiss it.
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
    public void doResponse(Object response) {
        // Any response that is not a YlDrugCatalogParamBean is ignored.
        if (response instanceof YlDrugCatalogParamBean) {
            buildResultListData((YlDrugCatalogParamBean) response);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 视图设定
        buildChildView(R.layout.ylmedicalinstitution_list);
        refreshableView = findViewById(R.id.refreshable_view);
        // The footer is added before any adapter is set, which older ListView versions require for
        // footers to appear.
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = findViewById(R.id.list_ylmedicalinstitutionList);
        resultList.addFooterView(loadMoreView); // 设置列表底部视图
        adapter = new QueryListAdapter(); // 创建适配器
        loadedData = new ArrayList<>();
        eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
        eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
        setHeadText("医疗保险药品目录");

        // Random id from 0 to 99, passed along with the listener to RefreshableView.
        int what = (int) (Math.random() * 100);
        // 刷新
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

            @Override
            public void onRefresh() {
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, what);
        // RESULTVIEW before the first request makes the first reply replace the empty list and
        // attach the adapter.
        action = RESULTVIEW;
        setCondition();
    }

    /**
     * 设置条件
     */
    private void setCondition() {
        // First query: empty keyword, page pageno (1 at creation), 10 rows per page.
        requestParam.setName(""); // 关键字
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        showResultView(requestParam);
    }


    @Override
    protected void onActivityResult(int requestCodeTemp, int resultCodeTemp, Intent data) {
        super.onActivityResult(requestCodeTemp, resultCodeTemp, data);
        // Code 100 matches the request started in turnTo; a null result leaves the list unchanged,
        // and the keyword is null if the extra is missing. Page resets to 1 and TIMEVIEW makes the
        // reply replace the rows.
        if (100 == requestCodeTemp) { // 查询条件
            if (data != null) {
                name = data.getStringExtra("name"); // 关键字
                pageno = 1;
                requestParam.setName(name);
                requestParam.setPageno(pageno);
                requestParam.setPagesize(10);
                action = TIMEVIEW;
                showResultView(requestParam);
            }
        }
    }

    /**
     * 更多处理
     *
     * @param view
     */
    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        // Requests pageno + 1 without changing pageno; buildResultListData increments it only when
        // the reply arrives. For example, after page 1 this asks for page 2, and the reply sets
        // pageno to 2.
        requestParam.setPageno(pageno + 1);
        action = 3;
        showResultView(requestParam);
    }

    /**
     * 更改列表底部按钮
     */
    private void changeButtonStatus() {
        // Example: total 25 with 20 loaded gives 20 < 25, so the button stays active; after the
        // third page 25 are loaded and it is greyed out and unclickable.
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

    /**
     * 查询条件
     */
    private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            turnTo(QueryConditionActivity.class);
        }
    };

    /**
     * 下一个页面
     *
     * @param cls
     */
    private void turnTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        Bundle bundle = new Bundle();
        // Sent under "ishidden" so the condition screen receives which fields to show: only name
        // is true here.
        bundle.putBoolean("name", true);
        bundle.putBoolean("address", false);
        bundle.putBoolean("jbjg", false);
        intent.putExtra("ishidden", bundle);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        return null;
    }

    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes any activities above an existing ListViewPageActivity; menutype 9 is
        // passed with it, and this screen then finishes.
        Intent itemIntent = new Intent();
        itemIntent.setClass(this, ListViewPageActivity.class);
        itemIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        itemIntent.putExtra("menutype", 9);
        startActivity(itemIntent);
        this.finish();
    }

    /**
     * 返回结果构建
     *
     * @param param
     */
    protected void buildResultListData(YlDrugCatalogParamBean param) {
        if (resultList != null) {
            // Total is replaced by each reply and drives changeButtonStatus.
            listsize = param.getTotal();
            List<YlDrugCatalogBean> resultData = param.getData();
            if (action == TIMEVIEW || action == RESULTVIEW) {
                // removeAll with the list itself empties it before the new page is added.
                loadedData.removeAll(loadedData);
            } else if (action == 3) {
                pageno++;
            }
            loadedData.addAll(resultData);
            adapter.setList(loadedData); // 设置数据
            // Replace modes, or an empty adapter, reattach the adapter, which resets scroll to the
            // top; appends only notify, so the position is kept.
            if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
                resultList.setAdapter(adapter); // 重新设置适配器
            } else {
                adapter.notifyDataSetChanged(); // 获取更多，通知数据集变更
            }
            changeButtonStatus();
        }

    }

    /**
     * 请求设定
     *
     * @param param
     */
    public void sendRequest(YlDrugCatalogParamBean param) {
        final String uri = "/g/ypml.action";
        // Sends the params as JSON and names the class the reply should be read into.
        sendJsonRequest(uri, param, YlDrugCatalogParamBean.class);
    }

    /**
     * 公共查询接口
     */
    protected void showResultView(YlDrugCatalogParamBean requestParam) {
        // 发送请求，获取列表
        sendRequest(requestParam);
    }

    /**
     * 统计：页面恢复
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both analytics libraries get the resume and pause pair for page timing.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    /**
     * 统计：页面暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    public class QueryListAdapter extends DefaultListAdapter<YlDrugCatalogBean> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; the inherited inflater field is filled lazily on first
            // need.
            if (convertView == null) {
                if (inf == null)
                    inf = YlDrugCatalogueActivity.this.getLayoutInflater();
                convertView = inf.inflate(R.layout.yldrugcatalogue_list_detail, parent, false);
            }
            TextView txtName = (TextView) convertView.findViewById(R.id.name);
            TextView txtDlmc = (TextView) convertView.findViewById(R.id.dlmc);
            TextView txtFlmc = (TextView) convertView.findViewById(R.id.flmc);
            TextView txtJx = (TextView) convertView.findViewById(R.id.jx);
            // The two category codes are turned into display text through CodeList with the keys
            // AKA063 and AKA065. If any step throws, the row is returned with the text it already
            // had, which for a recycled row is the previous entry's text.
            try {
                YlDrugCatalogBean entity = list.get(position);
                txtName.setText(entity.getAka061());
                txtDlmc.setText(CodeList.getValue(YlDrugCatalogueActivity.this, "AKA063",entity.getAka063()));
                txtFlmc.setText(CodeList.getValue(YlDrugCatalogueActivity.this, "AKA065",entity.getAka065()));
                txtJx.setText(entity.getAka070());
            } catch (Exception e) {
            }
            return convertView;
        }


    }
}
