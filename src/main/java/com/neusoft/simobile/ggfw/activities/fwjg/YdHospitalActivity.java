/*
 * Shows, page by page, the hospitals for cross-region medical care in a city chosen from a spinner
 * of eleven hard-coded cities. A request goes out through showResultView and sendRequest, and the
 * reply returns through doResponse to buildResultListData. That method replaces or extends
 * loadedData depending on the action field set just before. pageno is the last page received while
 * requestParam carries the page being asked for, so pageno advances only when a load-more reply
 * arrives. First opening, a city change and pull-to-refresh all restart at page 1, and back always
 * leads to ListViewPageActivity.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.fwjg.XZQHBean;
import com.neusoft.simobile.ggfw.data.fwjg.YlYdHospitalBean;
import com.neusoft.simobile.ggfw.data.fwjg.YlYdHospitalParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class YdHospitalActivity extends NmFragmentActivity {
    View conditionbtn;

    View conditionbtnback;

    public static final int RESULTVIEW = 1;

    public static final int TIMEVIEW = 2;

    //use to seperate action 1 初始化 2 刷新 3 加载
    private int action;

    private QueryListAdapter adapter1;

    private Button loadMoreButton;

    /**
     * Rows accumulated across pages. It is cleared on replies to init, refresh or a city change
     * and appended to on load-more replies, and its size against listsize decides whether the
     * footer button stays active.
     */
    private List<YlYdHospitalBean> loadedData;

    private View loadMoreView;
    // 记录总的数据长度

    private int listsize = 0;

    ProgressDialog progressBar;

    protected ListView resultList;

    protected View resultView;

    private Spinner xzqhSpinner;


    /**
     * Spinner entries, built in onCreate from the two arrays below.
     */
    List<XZQHBean> xzqhlist = new ArrayList<>();

    /**
     * Parallel to xzqhname: entry i of each forms one spinner item, so both arrays must keep the
     * same length and order; the loop runs over this array's length.
     */
    private String[] xzqhcode = {"130100", "130200", "130300", "130400", "130500", "130600", "130700", "130800", "130900", "131000", "131100"};

    private String[] xzqhname = {"石家庄市", "唐山市", "秦皇岛市", "邯郸市", "邢台市", "保定市", "张家口市", "承德市", "沧州市", "廊坊市", "衡水市"};



    private ArrayAdapter<XZQHBean> adapter;

    /**
     * Last page received. It is reset to 1 by refresh and city changes and raised in
     * buildResultListData only after a load-more reply, so a load-more with no reply asks for the
     * same page again.
     */
    private int pageno = 1;

    /**
     * One request object reused for every fetch; the city code set on it stays in force for
     * refresh and load-more.
     */
    private YlYdHospitalParamBean requestParam = new YlYdHospitalParamBean();

    private RefreshableView refreshableView;
    /**
     * Built with the activity on the main thread, so message 110 posted by the pull-to-refresh
     * callback runs there. finishRefreshing is called as soon as the request is sent, not when the
     * reply comes back.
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
        if (progressBar == null) {
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("请稍等片刻。。。");
            progressBar.setMessage("正在获取数据。。。");
            progressBar.setCanceledOnTouchOutside(false);
        }
        // The dialog is created once and reused; touches outside it do not dismiss it.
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
        // Only replies decoded as YlYdHospitalParamBean are handled; the bean carries the total
        // count and the page's rows.
        if (response instanceof YlYdHospitalParamBean) {
            buildResultListData((YlYdHospitalParamBean) response);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.ylcity_list);

        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_ylCityHospitalList);
        resultList.addFooterView(loadMoreView);
        adapter1 = new YdHospitalActivity.QueryListAdapter();
        loadedData = new ArrayList<>();
        xzqhSpinner = (Spinner) findViewById(R.id.query_xzqh);
        setHeadText("可办理异地就医地市情况");
        for (int i = 0; i < xzqhcode.length; i++) {
            XZQHBean bean = new XZQHBean(xzqhcode[i], xzqhname[i]);
            xzqhlist.add(bean);
        }
        // The adapter must be set before setCondition reads the selected item; with a non-empty
        // adapter the spinner starts on the first city.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, xzqhlist);
        xzqhSpinner.setAdapter(adapter);
        xzqhSpinner.setOnItemSelectedListener(spinnerclicklistener);
        // A random value from 0 to 99, passed as the second argument of setOnRefreshListener.
        int i = (int) (Math.random() * 100);
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, i);
        action = 1;
        setCondition();
    }

    private void setCondition() {
        // The first request uses the spinner's current city, page 1 and 10 rows per page, with
        // action 1 already set by onCreate.
        String xzqhcode = ((XZQHBean) xzqhSpinner.getSelectedItem()).GetCode();
        requestParam.setXzqh(xzqhcode);
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        showResultView(requestParam);
    }


    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        // Asks for the next page without touching pageno; the loading text stays until
        // changeButtonStatus runs for the reply.
        requestParam.setPageno(pageno + 1);
        action = 3;
        showResultView(requestParam);
    }

    /**
     * @Title: changeButtonStatus
     * @Description: 改变“加载更多”按钮状态
     */
    private void changeButtonStatus() {
        // Example: a total of 23 with 20 rows loaded keeps the button blue and clickable. At 23 of
        // 23, or with a total of 0, it turns grey and ignores clicks.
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

    private AdapterView.OnItemSelectedListener spinnerclicklistener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads the selection from the spinner rather than from position. The page size stays
            // at the 10 set by setCondition, and action 2 makes the reply replace the list.
            String xzqhcode = ((XZQHBean) xzqhSpinner.getSelectedItem()).GetCode();
            requestParam.setXzqh(xzqhcode);
            // 切换地市后从第一页重新加载
            pageno = 1;
            requestParam.setPageno(pageno);
            action = 2;
            showResultView(requestParam);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Always returns to ListViewPageActivity rather than to whatever screen opened this one.
        Intent i = new Intent();
        i.setClass(this, ListViewPageActivity.class);
        // 如果ListViewPageActivity在堆栈中存在，清理它上面的所有activity
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 返回列表页，并指定菜单类型
        i.putExtra("menutype", 9);
        startActivity(i);
        // Closes this screen even when the flag does not remove it, which happens if no list page
        // was in the stack and a new one is started on top.
        finish();
    }

    @Override
    protected Dialog onCreateDialog(final int which) {
        return null;
    }

    protected void buildResultListData(YlYdHospitalParamBean param) {

        if (resultList != null) {
            listsize = param.getTotal();
            List<YlYdHospitalBean> resultData = param.getData();

            // Init (1) and refresh or a city change (2) replace the rows, while load-more (3)
            // appends them and advances pageno to the page just received. Example: with pageno 1,
            // load-more asks for page 2; on the reply pageno becomes 2 and rows 11–20 join rows
            // 1–10.
            if (action == 2 || action == 1) {
                // 数据加载完成后，清空列表加入数据
                loadedData.removeAll(loadedData);
            } else if (action == 3) {
                pageno = pageno + 1;
            }
            // 记录服务器返回的列表，以便可以累加
            loadedData.addAll(resultData);
            adapter1.setList(loadedData);

            // Setting the adapter after a replace brings the list back to the top, while
            // notifyDataSetChanged after an append keeps the scroll position.
            if (adapter1.getCount() == 0 || action == 2 || action == 1) {
                resultList.setAdapter(adapter1);
            } else {
                adapter1.notifyDataSetChanged();
            }
            changeButtonStatus();
        }
    }

    public void sendRequest(YlYdHospitalParamBean param) {
        // Decoded as YlYdHospitalParamBean, the type doResponse accepts.
        String uri = "/g/ydjy.action";
        sendJsonRequest(uri, param, YlYdHospitalParamBean.class);
    }

    protected void showResultView(YlYdHospitalParamBean requestParam) {
        sendRequest(requestParam);
    }

    /**
     * Binds one hospital per row, inflating the row layout only when no recycled view is passed
     * in.
     */
    public class QueryListAdapter extends DefaultListAdapter<YlYdHospitalBean> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                if (inf == null)
                    inf = getLayoutInflater();
                convertView = inf.inflate(R.layout.ylcity_list_detail, parent, false);
            }
            TextView txtXzqh = (TextView) convertView.findViewById(R.id.xzqh);
            TextView txtYymc = (TextView) convertView.findViewById(R.id.yymc);
            TextView txtKtbz = (TextView) convertView.findViewById(R.id.ktbz);
            TextView txtKtsj = (TextView) convertView.findViewById(R.id.ktsj);

            try {
                YlYdHospitalBean entity = list.get(position);
                // The area code is turned into its name through CodeList, and the status code
                // through code table AKB023; the hospital name and date are shown as received.
                txtXzqh.setText(CodeList.getAreacode(YdHospitalActivity.this, entity.getAab301()));
                txtYymc.setText(entity.getAkb021());
                txtKtbz.setText(CodeList.getValue(YdHospitalActivity.this, "AKB023", entity.getAkb023()));
                txtKtsj.setText(entity.getAae035());
            } catch (Exception e) {
            }
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng and Baidu Mobstat page tracking starts here and ends in onPause.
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
