/*
 * Lists employment registration records one page at a time, with pull-to-refresh and a load-more
 * footer. onCreate requests page 1 at size 10 with action RESULTVIEW. A pull posts message 110 to
 * mHandler, which resets to page 1 with action TIMEVIEW, and loadMore asks for the next page with
 * action 3. All three paths send to /r/jyxx.do through showResultView. doResponse passes the reply
 * to buildResultListData, which replaces or appends to loadedData according to action and then
 * updates the footer button against the reported total. The pageno, action and requestParam fields
 * are shared by all these paths.
 */
package com.neusoft.simobile.ggfw.activities.ldjy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ldjy.LdjyJyxxBean;
import com.neusoft.simobile.ggfw.data.ldjy.LdjyJyxxParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 就业信息
 */
public class LdjyJyxxDataActivity extends NmFragmentActivity {
    // 下拉刷新控件
    private RefreshableView refreshableView;
    protected ListView listv;
    ProgressDialog progressBar;

    /**
     * RESULTVIEW marks the first load and TIMEVIEW a pull-to-refresh; both replace the list, while
     * the value 3 used by loadMore appends to it.
     */
    public static final int RESULTVIEW = 1;
    public static final int TIMEVIEW = 2;
    /**
     * Records which kind of request is in flight, so the reply knows whether to replace or append
     * and a network error knows whether to roll back the page.
     */
    private int action;

    // 加载更多
    private Button loadMoreButton;
    private View loadMoreView;

    // 存放查询结果
    protected ListView resultList;
    private QueryListAdapter adapter;
    // 已经加载的数据条目
    private List<LdjyJyxxBean> loadedData;
    // 查询结果总条数
    private int listsize = 0;
    private int pageno = 1;
    private LdjyJyxxParamBean requestParam = new LdjyJyxxParamBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.ldjy_list);
        // 获取刷新控件
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view_ldjy);
        // 添加加载更多按钮
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        // 存放查询结果
        resultList = (ListView) findViewById(R.id.list_ldjy);
        // The footer is added before any adapter is set; older Android versions reject
        // addFooterView once an adapter is attached.
        resultList.addFooterView(loadMoreView);
        adapter = new QueryListAdapter();
        loadedData = new ArrayList<LdjyJyxxBean>();

        setHeadText("就业登记信息");
        // A random value from 0 to 99 is passed to setOnRefreshListener together with the
        // listener.
        int code = (int) (Math.random() * 100);
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh callback only posts message 110; mHandler was created on the UI
                // thread, so the reload and finishRefreshing run there.
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, code);

        action = RESULTVIEW;
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        showResultView(requestParam);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    // 初始化当前页
                    pageno = 1;
                    requestParam.setPageno(pageno);
                    action = TIMEVIEW;
                    showResultView(requestParam);
                    // Called right after the request is sent, not when its reply arrives.
                    refreshableView.finishRefreshing();
                    break;
            }
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    @Override
    public void startProgress() {
        if (progressBar == null) {
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("请稍等片刻。。。");
            progressBar.setMessage("正在获取数据。。。");
            // 点击屏幕，进度条不消失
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

    protected void showResultView(LdjyJyxxParamBean requestParam) {
        sendRequest(requestParam);
    }

    public void sendRequest(LdjyJyxxParamBean param) {
        String uri = "/r/jyxx.do";
        sendJsonRequest(uri, param, LdjyJyxxParamBean.class);
    }

    @Override
    public void doResponse(Object response) {
        // Only replies of the list bean type are processed.
        if (response instanceof LdjyJyxxParamBean) {
            buildResultListData((LdjyJyxxParamBean) response);
        }
    }

    protected void buildResultListData(LdjyJyxxParamBean param) {
        if (resultList != null) {
            listsize = param.getTotal();
            List<LdjyJyxxBean> resultData = param.getData();
            // First load and refresh clear loadedData before adding the new page, whereas
            // load-more keeps it and appends.
            if (action == TIMEVIEW || action == RESULTVIEW) {
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData);
            adapter.setList(loadedData);
            // Replacing or first-filling the list reattaches the adapter, which redraws from the
            // top; an append only notifies, so the scroll position stays.
            if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
                resultList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            changeButtonStatus();
        }
    }

    public void loadMore(View view) {
        // The loading label stays until changeButtonStatus runs, either after the reply or after a
        // failed load-more.
        loadMoreButton.setText(R.string.loading_string);

        // The page is advanced before sending; doNetworkError undoes this step if the request
        // fails.
        pageno++;
        requestParam.setPageno(pageno);
        action = 3;
        showResultView(requestParam);
    }

    @Override
    public void doNetworkError(Object r) {
        super.doNetworkError(r);
        // Only a failed load-more rolls the page back, so the next tap asks for the same page
        // again, and the footer is restored from its loading label.
        if (action == 3) {
            pageno--;
            changeButtonStatus();
        }
    }

    private void changeButtonStatus() {
        // Example: total 25 at page size 10 gives 10, then 20, then 25 loaded; at 25 the count is
        // no longer below the total, so the button turns grey and stops responding to clicks.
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
     * Builds one row per record. A row is inflated only when no recycled view is given, and the
     * inherited inflater is taken from the activity the first time it is needed. Registration type
     * and employment type are codes mapped through CodeList under ACC03H and ACC03J; the other
     * four fields are shown raw.
     */
    public class QueryListAdapter extends DefaultListAdapter<LdjyJyxxBean> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                if (inf == null)
                    inf = LdjyJyxxDataActivity.this.getLayoutInflater();
                convertView = inf.inflate(R.layout.ldjy_jyxx_list_detail, parent, false);
            }

            TextView txtDjbh = (TextView) convertView.findViewById(R.id.jyxx_djbh);
            TextView txtGrbh = (TextView) convertView.findViewById(R.id.jyxx_grbh);
            TextView txtDwbh = (TextView) convertView.findViewById(R.id.jyxx_dwbh);
            TextView txtDate = (TextView) convertView.findViewById(R.id.jyxx_date);
            TextView txtDjlx = (TextView) convertView.findViewById(R.id.jyxx_djlx);
            TextView txtJylx = (TextView) convertView.findViewById(R.id.jyxx_zzjylx);

            try {
                LdjyJyxxBean entity = list.get(position);
                txtDjbh.setText(entity.getAcc030());
                txtGrbh.setText(entity.getAac001());
                txtDwbh.setText(entity.getAab001());
                txtDate.setText(entity.getAcc03i());
                txtDjlx.setText(CodeList.getValue(LdjyJyxxDataActivity.this, "ACC03H", entity.getAcc03h()));
                txtJylx.setText(CodeList.getValue(LdjyJyxxDataActivity.this, "ACC03J", entity.getAcc03j()));
            } catch (Exception e) {
            }
            return convertView;
        }
    }
}
