/*
 * Shows one company's details and the paged list of its job posts, and opens a job's detail screen
 * on tap. onCreate reads the company fields that Zphcx_dwlbActivity put in the Intent, fills the
 * header views, and sends page 1 of a query keyed by AAB001, AAB004 and ACE201 to the job list
 * endpoint. Replies go through doResponse into buildResultListData, which merges them into
 * loadedData and updates the list and its load-more footer, with the action field (1 first load, 2
 * refresh, 3 load more) choosing replace or append. The company fields stay in fields so each job
 * tap can forward them, with the job's own fields, to GwjbxxDDActivity.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CB21DTO;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CB21DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 招聘单位岗位列表     Zphcx_gwlbActivity
 */
public class Zphcx_gwlbActivity extends NmFragmentActivity {

    public final static int RESULTVIEW = 1;
    public final static int TIMEVIEW = 2;
    /**
     * Which trigger sent the pending request: RESULTVIEW (1), TIMEVIEW (2, pull-to-refresh) or 3
     * (load more); buildResultListData uses it to replace or append, doNetworkError to roll back a
     * failed load-more.
     */
    private int action;

    protected ListView listv;

    private QueryListAdapter adapter;
    private List<R_CB21DTO> loadedData;
    private R_CB21DTOParam requestParam = new R_CB21DTOParam();
    /**
     * Total number of job rows the server reported in the last reply; set in buildResultListData
     * and compared with loadedData.size() in changeButtonStatus.
     */
    private int listsize = 0;
    /**
     * Page sent in requestParam: reset to 1 on refresh, raised by loadMore, lowered again if that
     * load fails.
     */
    private int pageno = 1;
    private RefreshableView refreshableView;
    private Button loadMoreButton;
    private View loadMoreView;//包含loadMoreButton布局的视图

    protected View resultView;

    View conditionbtn;
    View conditionbtnback;

    /**
     * Message 110 comes from the pull-to-refresh listener; it restarts at page 1 with action 2, so
     * the reply replaces every loaded row instead of adding to them.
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

                    // Closes the pull indicator as soon as the request is sent, not when its reply
                    // arrives.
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
        // One dialog is created on the first call and shown again on later ones;
        // setCanceledOnTouchOutside(false) keeps a tap outside it from closing it.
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
        // Replies of any other type are ignored here.
        if (r instanceof R_CB21DTOParam) {
            buildResultListData((R_CB21DTOParam) r);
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
        buildChildView(R.layout.gwlb_list);
        fetchChildView(R.id.layout_NM_QUERY_page);
        gwlblist = (ListView) findViewById(R.id.gwlblist);
        adapter = new QueryListAdapter();
        setHeadText("岗位列表");
        // The keys match those Zphcx_dwlbActivity writes; Bundle.getString returns null for a key
        // that is absent, so a missing value leaves its field null.
        Bundle bundle = getIntent().getExtras();
        AAB001 = bundle.getString("AAB001");
        AAB003 = bundle.getString("AAB003");
        AAB004 = bundle.getString("AAB004");
        AAB007 = bundle.getString("AAB007");
        AAB013 = bundle.getString("AAB013");
        AAB014 = bundle.getString("AAB014");
        AAB019 = bundle.getString("AAB019");
        AAB01A = bundle.getString("AAB01A");
        AAB042 = bundle.getString("AAB042");
        AAE004 = bundle.getString("AAE004");
        AAE005 = bundle.getString("AAE005");
        AAE006 = bundle.getString("AAE006");
        AAE021 = bundle.getString("AAE021");
        AAE022 = bundle.getString("AAE022");
        AAE119 = bundle.getString("AAE119");
        ACB404 = bundle.getString("ACB404");
        ACE119 = bundle.getString("ACE119");
        AAE120 = bundle.getString("AAE120");
        BAB013 = bundle.getString("BAB013");

        ACB300 = bundle.getString("ACB300");
        ACB350 = bundle.getString("ACB350");
        ACE201 = bundle.getString("ACE201");
        ckgd = (TextView) findViewById(R.id.ckgd);
        sq = (TextView) findViewById(R.id.sq);
        dwmc_t = (TextView) findViewById(R.id.dwmc);
        twhm_t = (TextView) findViewById(R.id.twhm);
        gszzhm = (TextView) findViewById(R.id.gszzhm);
        dwjj = (TextView) findViewById(R.id.dwjj);
        zcdz = (TextView) findViewById(R.id.zcdz);
        lxr = (TextView) findViewById(R.id.lxr);
        lxdh = (TextView) findViewById(R.id.lxdh);
        dwxx = (LinearLayout) findViewById(R.id.dwxx);
        ckgdlayout = (LinearLayout) findViewById(R.id.ckgdlayout);

        // Must follow both the extras reads and the findViewById lookups above, because it copies
        // those fields into those views.
        setTextView();

        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);

        // (int)(Math.random() * 100) yields 0 to 99, handed to RefreshableView with the listener.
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
        gwlblist.setOnItemClickListener(onclicklist);
        // loadedData has to exist before any reply reaches buildResultListData, so it is created
        // before the first request below.
        loadedData = new ArrayList<R_CB21DTO>(); // 存放从服务器端获取的数据
        // 用于展示已加载出来的数据

        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        //底部加载更多Button

        gwlblist.addFooterView(loadMoreView);
        // The footer was added just above, before any adapter is set (that happens only in
        // buildResultListData); older Android versions reject addFooterView after setAdapter.
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        // AAB001, AAB004 and ACE201 narrow the query to one company and stay the same for every
        // page and refresh.
        requestParam.setAab001(AAB001);
        requestParam.setAab004(AAB004);
        requestParam.setAce201(ACE201);
        // Both each label and its surrounding layout take taps, so the whole row acts as the
        // button.
        ckgd.setOnClickListener(ckgdlistener);
        ckgdlayout.setOnClickListener(ckgdlistener);
        sq.setOnClickListener(sqlistener);
        sqlayout = (LinearLayout) findViewById(R.id.sqlayout);
        sqlayout.setOnClickListener(sqlistener);
        // First load: action 1 makes buildResultListData replace loadedData and bind the adapter
        // afresh.
        action = RESULTVIEW;
        showResultView(requestParam);


    }

    /**
     * Fills the company header from the Intent values; TextView.setText(null) shows empty text, so
     * a missing extra leaves its view blank.
     */
    private void setTextView() {
        dwmc_t.setText(AAB004);
        twhm_t.setText(ACE201);
        gszzhm.setText(AAB007);
        dwjj.setText(ACB404);
        zcdz.setText(AAE006);
        lxr.setText(AAE004);
        lxdh.setText(AAE005);

    }

    /**
     * ckgd shows the dwxx details section and hides its own row; sqlistener reverses both, so
     * after either tap exactly one of dwxx and ckgdlayout is visible.
     */
    private View.OnClickListener ckgdlistener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            dwxx.setVisibility(View.VISIBLE);
            ckgdlayout.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener sqlistener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            dwxx.setVisibility(View.GONE);
            ckgdlayout.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Company fields copied from the Intent in onCreate; read in onCreate for the query, in
     * setTextView for the header and in the item click handler for forwarding.
     */
    private String AAB001;
    private String ACE201;
    private String AAB003;
    private String ACB300;
    private String ACB350;
    private String ACB404;
    private String ACE119;
    private String AAB004;
    private String AAB007;
    private String AAB013;
    private String AAB014;
    private String AAB019;
    private String AAB01A;
    private String AAB042;
    private String AAE004;
    private String AAE005;
    private String AAE006;
    private String AAE021;
    private String AAE022;
    private String AAE119;
    private String AAE120;
    private String BAB013;
    TextView dwmc_t;
    TextView twhm_t;
    private TextView gszzhm;
    private TextView dwjj;
    private TextView zcdz;
    private TextView lxr;
    private TextView lxdh;
    LinearLayout dwxx;
    LinearLayout sqlayout;
    LinearLayout ckgdlayout;
    private TextView ckgd;
    private TextView sq;

    protected ListView gwlblist;
    /**
     * pos includes the footer, so a tap on the load-more row asks loadedData for an index past its
     * end; the empty catch swallows that and nothing opens. Otherwise the job's fields go under
     * lowercase keys plus ACB210, "dwmc" takes the company's AAB004, and all company fields are
     * forwarded under the same keys this screen received.
     */
    protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> views, View v, int pos, long position) {
            Intent intent = new Intent();
            intent.setClass(Zphcx_gwlbActivity.this, GwjbxxDDActivity.class);
            try {
                Bundle b = new Bundle();
                R_CB21DTO entity = loadedData.get(pos);
                b.putString("gwmc", entity.getAca112());
                b.putString("dwmc", AAB004);
                b.putString("yxq", entity.getBcb211());
                b.putString("zprs", entity.getAcb21d());
                b.putString("yx", entity.getAcb21i());
                b.putString("dysm", entity.getAcb228());
                b.putString("gzdd", entity.getAcb204());
                b.putString("lxr", entity.getBcb212());
                b.putString("lxdh", entity.getAae005());
                b.putString("gzsm", entity.getAcb216());
                b.putString("ACB210", entity.getAcb210());

                b.putString("AAB001", AAB001);
                b.putString("AAB003", AAB003);
                b.putString("AAB004", AAB004);
                b.putString("AAB007", AAB007);
                b.putString("AAB013", AAB013);
                b.putString("AAB014", AAB014);
                b.putString("AAB019", AAB019);
                b.putString("AAB01A", AAB01A);
                b.putString("AAB042", AAB042);
                b.putString("AAE004", AAE004);
                b.putString("AAE005", AAE005);
                b.putString("AAE006", AAE006);
                b.putString("AAE021", AAE021);
                b.putString("AAE022", AAE022);
                b.putString("AAE119", AAE119);
                b.putString("ACB404", ACB404);
                b.putString("ACE119", ACE119);
                b.putString("AAE120", AAE120);
                b.putString("BAB013", BAB013);

                b.putString("ACB300", ACB300);
                b.putString("ACB350", ACB350);
                b.putString("ACE201", ACE201);
                intent.putExtras(b);
                startActivity(intent);
            } catch (Exception e) {

            }
        }
    };


    @Override
    public void onBackBtnClick() {
        this.onBackPressed();
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        return null;
    }

    protected void buildResultListData(R_CB21DTOParam p) {
        if (gwlblist != null) {// 服务器返回JsonArray后开始构建listView
            // The total covers every job row on the server, not only this page.
            listsize = p.getTotal();

            List<R_CB21DTO> resultData = p.getData();// 获取查询的结果数据
            // Actions 1 and 2 start over and drop the earlier rows; action 3 keeps them and adds
            // this page at the end.
            if (action == TIMEVIEW || action == RESULTVIEW) {
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData); // 将结果放进已出的Data容器中，和之前已加载到的数据合并

            // Runs after the merge, because it compares the updated loadedData size with the new
            // listsize.
            changeButtonStatus();
            adapter.setList(loadedData);

            // A first load, a refresh, or an adapter that reports no rows is bound anew with
            // setAdapter; a load-more page only calls notifyDataSetChanged, which keeps the
            // current scroll position.
            if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
                gwlblist.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged(); // 通知adapter有更改，重新加载显示
            }

        }
    }

    /**
     * Shows the loading text and requests the next page with action 3, so the reply is appended.
     * Example: with 25 jobs and page size 10, pages 1, 2, 3 bring 10, 20, 25 rows; after page 3
     * the button turns gray and unclickable because 25 is not below 25.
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
        // Only a failed load-more is undone: pageno goes back to the last page received, so the
        // next tap retries that same page, and the button leaves its loading text. Example: page 2
        // fails with 10 of 25 loaded, pageno drops from 2 to 1 and the button is clickable again
        // since 10 < 25.
        if (action == 3) {
            pageno--;
            changeButtonStatus();
        }
    }

    // 加载更多Button状态改变。方便用户可以看到现在状态是加载中、加载完成、还是请点击加载更多
    private void changeButtonStatus() {
        // More rows remain while fewer are loaded than the server total; otherwise the footer
        // shows the all-loaded text in gray and ignores taps.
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

    public void sendRequest(R_CB21DTOParam p) {
        String uri = "/r/gwlist.action";
        // The reply is parsed as R_CB21DTOParam, which is the one type doResponse passes on.
        sendJsonRequest(uri, p, R_CB21DTOParam.class);
    }

    protected void showResultView(R_CB21DTOParam requestParam) {
        sendRequest(requestParam);
    }

    // List展示适配器
    public class QueryListAdapter extends DefaultListAdapter<R_CB21DTO> {

        /**
         * Reuses a recycled row when one is given and gets the inflater only on first need. Each
         * row shows the job's Aca112, Acb21i prefixed with the label 月薪：, Acb204 and Bcb210; if
         * reading the entity throws, the exception is swallowed and the row keeps its previous
         * text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                if (inf == null) {
                    inf = Zphcx_gwlbActivity.this.getLayoutInflater();
                }

                convertView = inf.inflate(R.layout.gwlb_list_item, parent,
                        false);
            }

            TextView tv0 = (TextView) convertView.findViewById(R.id.gwmc);

            TextView tv1 = (TextView) convertView.findViewById(R.id.yx);
            TextView tv2 = (TextView) convertView.findViewById(R.id.gzdd);
            TextView tv3 = (TextView) convertView.findViewById(R.id.fbsj);
            try {
                R_CB21DTO entity = list.get(position);
                tv0.setText(entity.getAca112());
                tv1.setText("月薪：" + entity.getAcb21i());
                tv2.setText(entity.getAcb204());
                tv3.setText(entity.getBcb210());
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
