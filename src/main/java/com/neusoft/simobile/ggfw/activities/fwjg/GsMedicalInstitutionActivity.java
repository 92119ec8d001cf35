/*
 * Shows the work-injury insurance medical institutions page by page from the server, with
 * pull-to-refresh, a "load more" footer and a separate filter screen. Every fetch goes through
 * showResultView to sendRequest, and the reply comes back through doResponse to
 * buildResultListData. That method replaces or extends loadedData depending on the action field
 * set just before the request. pageno holds the last page actually received, while requestParam
 * carries the page being asked for, so pageno only advances once a load-more reply arrives.
 * Filters come from QueryConditionActivity through onActivityResult under request code 100, and
 * tapping a row opens MapGeoCoder with that row's address.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.fwjg.GsMedicalInstitutionBean;
import com.neusoft.simobile.ggfw.data.fwjg.GsMedicalInstitutionParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class GsMedicalInstitutionActivity extends NmFragmentActivity {

    /**
     * Last filter values taken from the condition screen; only name and address are read from its
     * result, and jbjg is always sent as an empty string.
     */
    private String name, address, jbjg;

    View conditionbtn;

    View conditionbtnback;

    public static final int RESULTVIEW = 1;

    public static final int TIMEVIEW = 2;

    //use to seperate action 1 初始化 2 刷新 3 加载
    private int action;

    private QueryListAdapter adapter;

    private Button loadMoreButton;

    /**
     * Rows accumulated across pages. It is cleared on init or refresh replies and appended to on
     * load-more replies, and its size is compared with listsize to decide whether more pages
     * remain.
     */
    private List<GsMedicalInstitutionBean> loadedData;

    private View loadMoreView;
    // 记录总的数据长度

    private int listsize = 0;

    ProgressDialog progressBar;

    protected ListView resultList;

    protected View resultView;

    private TextView eTxt_NM_query_input_main;

    /**
     * Number of the last page received. It is 1 after init, refresh or a new filter, and only
     * buildResultListData raises it, when a load-more reply arrives. A load-more with no reply
     * leaves it unchanged, so the next tap asks for the same page again.
     */
    private int pageno = 1;

    /**
     * One request object reused for every fetch; each path overwrites only the fields it changes,
     * so filters set by onActivityResult stay in force across refreshes and load-more.
     */
    private GsMedicalInstitutionParamBean requestParam = new GsMedicalInstitutionParamBean();

    private RefreshableView refreshableView;
    /**
     * Built with the activity's fields on the main thread, so message 110 posted by the
     * pull-to-refresh callback is handled there. A refresh restarts at page 1 with the current
     * filters, and finishRefreshing runs as soon as the request is sent, not when the reply comes
     * back.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    pageno = 1;
                    requestParam.setPageno(pageno);
                    action = 2;
                    showResultView(requestParam);

                    // 结束下拉刷新状态
                    refreshableView.finishRefreshing();
                    break;
            }
        }

    };

    @Override
    public void startProgress() {
        // The dialog is built on first use and reused for later requests; touches outside it do
        // not dismiss it.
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
        // The reply is decoded into the same bean type used for the request and carries the total
        // count and the page's rows; any other response type is ignored.
        if (response instanceof GsMedicalInstitutionParamBean) {
            buildResultListData((GsMedicalInstitutionParamBean) response);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.ylmedicalinstitution_list);

        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
        resultList.addFooterView(loadMoreView);
        adapter = new QueryListAdapter();
        loadedData = new ArrayList<GsMedicalInstitutionBean>();
        eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
        eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
        setHeadText("工伤保险定点医疗机构");
        // A random value from 0 to 99, passed as the second argument of setOnRefreshListener.
        int i = (int) (Math.random()*100);
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, i);
        // Action 1 marks the first load, so buildResultListData clears the list and attaches the
        // adapter afresh.
        action = 1;
        setCondition();
    }

    private void setCondition() {
        // Starts with blank filters, page 1 (pageno's initial value) and 10 rows per page.
        requestParam.setName("");
        requestParam.setAddress("");
        requestParam.setJbjg("");
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        showResultView(requestParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one turnTo uses, and resultCode is not checked, only that an
        // Intent came back. The filters restart at page 1 with action 2 so the reply replaces the
        // list.
        if (100 == requestCode && data != null) {
            name = data.getStringExtra("name");
            address = data.getStringExtra("address");
            jbjg = "";
            pageno = 1;
            requestParam.setName(name);
            requestParam.setAddress(address);
            requestParam.setJbjg(jbjg);
            requestParam.setPageno(pageno);
            requestParam.setPagesize(10);
            action = 2;
            showResultView(requestParam);
        }
    }

    /**
     * Asks for the page after pageno without changing pageno; the loading text stays until
     * changeButtonStatus runs for the reply.
     */
    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        requestParam.setPageno(pageno + 1);
        action = 3;
        showResultView(requestParam);
    }

    /**
     * @Title: changeButtonStatus
     * @Description: 改变“加载更多”按钮状态
     */
    private void changeButtonStatus() {
        // Example: a total of 23 with 20 rows loaded keeps the button blue and clickable. Once all
        // 23 are loaded, or if the server reports a total of 0, it turns grey and stops taking
        // clicks.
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

    private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            turnTo(QueryConditionActivity.class);
        }
    };

    /**
     * Opens the target for a result with request code 100, which onActivityResult matches, and
     * slides it in from the right.
     */
    private void turnTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    protected Dialog onCreateDialog(final int which) {
        return null;
    }

    protected void buildResultListData(GsMedicalInstitutionParamBean param) {

        // A reply is ignored if the list view has not been set up.
        if (resultList != null) {
            listsize = param.getTotal();
            List<GsMedicalInstitutionBean> resultData = param.getData();

            // Init (1) and refresh (2) replace the rows, while load-more (3) appends them and only
            // then advances pageno to the page just received. Example: with pageno 1, load-more
            // asks for page 2; when the reply arrives pageno becomes 2 and rows 11–20 join rows
            // 1–10.
            if (action == 2 || action == 1) {
                // 数据加载完成后，清空列表加入数据
                loadedData.removeAll(loadedData);
            } else if (action == 3) {
                pageno = pageno + 1;
            }
            // 记录服务器返回的列表，以便可以累加
            loadedData.addAll(resultData);
            adapter.setList(loadedData);

            // Setting the adapter again after a replace brings the list back to the top, whereas
            // notifyDataSetChanged after an append keeps the current scroll position.
            if (adapter.getCount() == 0 || action == 2 || action == 1) {
                resultList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            changeButtonStatus();
            // Reads the address from the tapped row's TextView rather than from loadedData. A tap
            // on the footer view, which has no R.id.address, is ignored.
            resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (view == loadMoreView) {
                        return;
                    }
                    TextView txtAddress = (TextView) view.findViewById(R.id.address);
                    String address = txtAddress.getText().toString();
                    Intent intent = new Intent();
                    intent.setClass(GsMedicalInstitutionActivity.this, MapGeoCoder.class);
                    intent.putExtra("address", address);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Sent through the inherited sendJsonRequest, which is told to decode the reply as
     * GsMedicalInstitutionParamBean, the type doResponse accepts.
     */
    public void sendRequest(GsMedicalInstitutionParamBean param) {
        String uri = "/g/gsjg.action";
        sendJsonRequest(uri, param, GsMedicalInstitutionParamBean.class);
    }

    protected void showResultView(GsMedicalInstitutionParamBean requestParam) {
        sendRequest(requestParam);
    }

    /**
     * Binds one institution per row from the inherited list, inflating the row layout only when no
     * recycled view is passed in.
     */
    public class QueryListAdapter extends DefaultListAdapter<GsMedicalInstitutionBean> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                if (inf == null)
                    inf = getLayoutInflater();
                convertView = inf.inflate(R.layout.ylmedicalinstitution_list_detail, parent, false);
            }

            TextView txtName = (TextView) convertView.findViewById(R.id.name);
            TextView txtLevel = (TextView) convertView.findViewById(R.id.level);
            TextView txtAddress = (TextView) convertView.findViewById(R.id.address);

            try {
                GsMedicalInstitutionBean entity = list.get(position);
                txtName.setText(entity.getAkb021());
                // The level code is looked up in code table AKA101 to get its display text, and a
                // null code is looked up as an empty string; a null address is shown as empty
                // text.
                txtLevel.setText(CodeList.getValue(GsMedicalInstitutionActivity.this, "AKA101", entity.getAka101() == null ? "" : entity.getAka101()));
                txtAddress.setText(entity.getAae006() == null ? "" : entity.getAae006());
            } catch (Exception e) {
            }
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng and Baidu Mobstat page tracking; onPause ends it for both.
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
