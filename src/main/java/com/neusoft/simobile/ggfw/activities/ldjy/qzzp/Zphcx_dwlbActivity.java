/*
 * Lists the companies tied to the acb300 value passed in the Intent, ten per page, and opens the
 * job list for a tapped company. onCreate builds requestParam and calls showResultView, which
 * posts it through sendJsonRequest. The reply comes back through doResponse into
 * buildResultListData, which merges the page into loadedData and updates the ListView and its
 * load-more footer. The action field records which trigger sent the request (1 first load, 2
 * pull-to-refresh, 3 load more) and decides whether loadedData is replaced or extended. pageno and
 * requestParam are shared by all three paths and reused between requests.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.CustomNetworkFrameActivity;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.AB01CB35DTO;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.AB01CB35DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 招聘单位查询     Zphcx_dwlbActivity
 */
public class Zphcx_dwlbActivity extends CustomNetworkFrameActivity {
    private final static int DATA_PICKER_START = 100;
    private final static int DATA_PICKER_END = 200;
    public final static int RESULTVIEW = 1;
    public final static int TIMEVIEW = 2;
    /**
     * Which trigger sent the pending request: RESULTVIEW (1), TIMEVIEW (2, pull-to-refresh) or 3
     * (load more); read by buildResultListData and doNetworkError.
     */
    private int action;
    private TextView eTxt_NM_query_input_main;
    private String acb300;
    protected ListView listv;

    private QueryListAdapter adapter;
    private List<AB01CB35DTO> loadedData;
    private AB01CB35DTOParam requestParam = new AB01CB35DTOParam();
    /**
     * Total row count reported by the server in the last response; compared with loadedData.size()
     * to decide whether more pages remain.
     */
    private int listsize = 0;
    /**
     * Page number sent in requestParam; reset to 1 on refresh, raised by loadMore and lowered
     * again if that load fails.
     */
    private int pageno = 1;
    private RefreshableView refreshableView;
    private Button loadMoreButton;
    private View loadMoreView;//包含loadMoreButton布局的视图

    /**
     * Pull-to-refresh arrives here as message 110; it restarts from page 1 with action 2, so the
     * response replaces loadedData instead of appending to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    pageno = 1;
                    requestParam.setPageno(pageno);
                    action = 2;
                    showResultView(requestParam);

                    // finishRefreshing runs right after the request is sent, so the pull indicator
                    // closes without waiting for the reply.
                    refreshableView
                            .finishRefreshing();
                    break;
            }
        }

        ;
    };

    ProgressDialog progressBar;

    @Override
    public void startProgress() {
        // The dialog is built once and reused by later calls; setCanceledOnTouchOutside(false)
        // keeps a tap outside it from closing it.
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
    public void doResponse(Object r) {
        // Replies of any other type are ignored.
        if (r instanceof AB01CB35DTOParam) {
            buildResultListData((AB01CB35DTOParam) r);
        }
    }

    /**
     * <p>
     * Description: Activity创建时调用
     * </p>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zphrcdw_list);
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        //底部加载更多Button
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        rcdwlist = (ListView) findViewById(R.id.rcdwlist);
        // The footer is added here, before any adapter is set (setAdapter happens only in
        // buildResultListData); older Android versions reject addFooterView once an adapter is
        // set.
        rcdwlist.addFooterView(loadMoreView);
        adapter = new QueryListAdapter();
        // acb300 is the only filter of the query and is sent again with every page and refresh.
        acb300 = getIntent().getExtras().getString("acb300");
        loadedData = new ArrayList<AB01CB35DTO>(); // 存放从服务器端获取的数据
        // 用于展示已加载出来的数据
        int code = (int) (Math.random() * 100);
        refreshableView.setOnRefreshListener(
                new RefreshableView.PullToRefreshListener() {

                    @Override
                    public void onRefresh() {
                        Message msg = Message.obtain();
                        msg.what = 110;
                        mHandler.sendMessage(msg);
                    }
                }, code);
        rcdwlist.setOnItemClickListener(onclicklist);
        // First load: action 1 makes buildResultListData replace loadedData and bind the adapter
        // afresh.
        action = RESULTVIEW;
        requestParam.setPageno(pageno);
        requestParam.setAcb300(acb300);
        requestParam.setPagesize(10);
        showResultView(requestParam);
    }

    /**
     * pos counts the footer too, so tapping the load-more row asks loadedData for an index one
     * past its end; the exception is swallowed by the empty catch and no screen opens. Otherwise
     * the company fields and three Cb35DTO fields go into extras that Zphcx_gwlbActivity reads
     * back by the same keys.
     */
    protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> views, View v, int pos, long position) {
            Intent intent = new Intent();
            intent.setClass(Zphcx_dwlbActivity.this, Zphcx_gwlbActivity.class);
            try {
                Bundle b = new Bundle();
                AB01CB35DTO entity = loadedData.get(pos);
                b.putString("AAB001", entity.getAb01DTO().getAab001());
                b.putString("AAB003", entity.getAb01DTO().getAab003());
                b.putString("AAB004", entity.getAb01DTO().getAab004());
                b.putString("AAB007", entity.getAb01DTO().getAab007());
                b.putString("AAB013", entity.getAb01DTO().getAab013());
                b.putString("AAB014", entity.getAb01DTO().getAab014());
                b.putString("AAB019", entity.getAb01DTO().getAab019());
                b.putString("AAB01A", entity.getAb01DTO().getAab01a());
                b.putString("AAB042", entity.getAb01DTO().getAab042());
                b.putString("AAE004", entity.getAb01DTO().getAae004());
                b.putString("AAE005", entity.getAb01DTO().getAae005());
                b.putString("AAE006", entity.getAb01DTO().getAae006());
                b.putString("AAE021", entity.getAb01DTO().getAae021());
                b.putString("AAE022", entity.getAb01DTO().getAae022());
                b.putString("AAE119", entity.getAb01DTO().getAae119());
                b.putString("ACB404", entity.getAb01DTO().getAcb404());
                b.putString("ACE119", entity.getAb01DTO().getAce119());
                b.putString("AAE120", entity.getAb01DTO().getAce120());
                b.putString("BAB013", entity.getAb01DTO().getBab013());

                b.putString("ACB300", entity.getCb35DTO().getAcb300());
                b.putString("ACB350", entity.getCb35DTO().getAcb350());
                b.putString("ACE201", entity.getCb35DTO().getAce201());
                intent.putExtras(b);
                startActivity(intent);
            } catch (Exception e) {

            }
        }
    };

    protected View resultView;

    View conditionbtn;
    View conditionbtnback;

    public void onBackBtnClick() {
        this.onBackPressed();
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        return null;
    }

    protected ListView rcdwlist;

    protected void buildResultListData(AB01CB35DTOParam p) {
        if (rcdwlist != null) {// 服务器返回JsonArray后开始构建listView
            // The total describes the whole result set, not just this page.
            listsize = p.getTotal();

            List<AB01CB35DTO> resultData = p.getData();// 获取查询的结果数据
            // Actions 1 and 2 start over, so earlier rows are dropped; action 3 keeps them and
            // appends this page.
            if (action == TIMEVIEW || action == RESULTVIEW) {
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData); // 将结果放进已出的Data容器中，和之前已加载到的数据合并

            // Must run after the merge, since it compares the new loadedData size with listsize.
            changeButtonStatus();
            adapter.setList(loadedData);

            // A first load, a refresh, or an adapter that reports no rows gets a fresh setAdapter;
            // a load-more page only calls notifyDataSetChanged, so the list keeps its scroll
            // position.
            if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
                rcdwlist.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged(); // 通知adapter有更改，重新加载显示
            }

        }
    }

    /**
     * Shows the loading text and asks for the next page with action 3, so the reply is appended.
     * Example: total 25, page size 10: pages 1, 2, 3 give 10, 20, 25 rows, and after the third the
     * button is disabled since 25 is not below 25.
     */
    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        pageno++;
        requestParam.setPageno(pageno);
        action = 3;
        showResultView(requestParam);
    }

    @Override
    public void doNetworkError(Object r) {
        super.doNetworkError(r);
        // Only a failed load-more is rolled back: pageno returns to the last page received, so the
        // next tap asks for the same page again, and the button drops its loading text. Example:
        // page 3 fails with 20 of 25 loaded, pageno goes from 3 to 2 and the button is clickable
        // again since 20 < 25.
        if (action == 3) {
            pageno--;
            changeButtonStatus();
        }
    }

    // 加载更多Button状态改变。方便用户可以看到现在状态是加载中、加载完成、还是请点击加载更多
    private void changeButtonStatus() {
        // Rows remain while the loaded count is below the server total; otherwise the footer shows
        // the all-loaded text in gray and ignores taps.
        if (loadedData.size() < listsize) {// 可加载更多
            loadMoreButton.setText(R.string.loadMore_string);
            loadMoreButton.setTextColor(getResources()
                    .getColor(R.color.bluetextcolor));
            loadMoreButton.setClickable(true);
        } else {// 数据全部加载完毕
            loadMoreButton.setText(R.string.allHasBeLoaded_string);
            loadMoreButton.setTextColor(getResources().getColor(
                    R.color.graytextcolor));
            loadMoreButton.setClickable(false);

        }
    }

    public void sendRequest(AB01CB35DTOParam p) {
        String uri = "/r/zph_company.action";
        // The reply is parsed as AB01CB35DTOParam, the only type doResponse acts on.
        sendJsonRequest(uri, p, AB01CB35DTOParam.class);
    }

    protected void showResultView(AB01CB35DTOParam requestParam) {
        sendRequest(requestParam);
    }

    // List展示适配器
    public class QueryListAdapter extends DefaultListAdapter<AB01CB35DTO> {

        /**
         * Reuses a recycled row when given one and fetches the inflater only once. The row shows
         * getAab004 of Ab01DTO and getAce201 of Cb35DTO; if reading them throws, the exception is
         * swallowed and the row keeps whatever text its view already had.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                if (inf == null) {
                    inf = Zphcx_dwlbActivity.this.getLayoutInflater();
                }

                convertView = inf.inflate(R.layout.zphrcdw_list_item, parent,
                        false);
            }

            TextView tv0 = (TextView) convertView.findViewById(R.id.dwmc);

            TextView tv1 = (TextView) convertView.findViewById(R.id.twhm);

            try {
                AB01CB35DTO entity = list.get(position);
                tv0.setText(entity.getAb01DTO().getAab004());
                tv1.setText(entity.getCb35DTO().getAce201());
            } catch (Exception e) {

            }
            return convertView;
        }
    }


    /**
     * Reports resume and pause of this screen to both analytics agents; onPause below is its
     * counterpart.
     */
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
