/*
 * Shows a paged list of information items of type lq-zcsbk from the server, under six tabs that
 * switch between sibling category screens. The first load starts in onCreate and runs through
 * setCondition, showResultView and sendRequest to an asynchronous GET. Its parsed reply reaches
 * buildResultListData, which replaces or extends the rows and then updates the load-more footer.
 * Pull to refresh (via mHandler) and the load-more footer send the same request after changing the
 * shared counters. The action field tells the reply and error handlers which of the three started
 * the request.
 */
package com.neusoft.simobile.ggfw.activities.xxfw;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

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
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.notify.InformationDTOParam;
import com.neusoft.simobile.ggfw.data.notify.XXFWDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

public class Zcfg_sbkActivity extends NmFragmentActivity {
    /**
     * Total pages reported by the latest reply. It stays 0 before any reply, which keeps load more
     * off.
     */
    private int listsize = 0;
    /**
     * 1-based page number mirrored into requestParam. It always changes together with pageNo.
     */
    private int pageno = 1;
    private InformationDTOParam requestParam = new InformationDTOParam();
    /**
     * 0-based page number, the one actually placed in the request URL.
     */
    private int pageNo = 0; //分页第几页
    private int pageSize = 10; //分页每页条数
    private String type = "jycy";
    private String itype; //信息类型
    private String gg;
    private String str;

    private QueryListAdapter adapter;

    ProgressDialog progressBar;

    /**
     * action is RESULTVIEW for the first load, TIMEVIEW for a refresh and 3 for a load more. Only
     * 3 keeps the rows already shown.
     */
    public static final int RESULTVIEW = 1;
    public static final int TIMEVIEW = 2;

    protected View resultView;
    protected ListView resultList;
    private Button loadMoreButton;
    private View loadMoreView;
    /**
     * Every row received since the last first load or refresh. The adapter is given this same
     * list.
     */
    private List<XXFWDTOParam.Content> loadedData;

    protected ListView listv;
    private RefreshableView refreshableView;

    private int action;


    /**
     * Set by sendRequest(param) and passed on to the detail screen when a row is clicked.
     */
    private String title;

    @Override
    public void startProgress() {
        // A single dialog is built lazily and shown again on later calls. Touching outside it does
        // not close it.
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
        buildChildView(R.layout.bszn_sbk_layout);
        setHeadText("社保卡");
        TextView ldjy = (TextView) findViewById(R.id.ldjy);
        TextView rsrc = (TextView) findViewById(R.id.rsrc);
        TextView ldgx = (TextView) findViewById(R.id.ldgx);
        TextView shbx = (TextView) findViewById(R.id.shbx);
        TextView sbk = (TextView) findViewById(R.id.sbk);
        TextView other = (TextView) findViewById(R.id.other);

        // The tabs open another category screen and finish this one, so only one of them stays on
        // the back stack.
        ldjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_sbkActivity.this, ZcfgActivity.class);
                startActivity(intent);
                finish();
            }
        });
        rsrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_sbkActivity.this, Zcfg_rsrcActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ldgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_sbkActivity.this, Zcfg_ldgxActivity.class);
                startActivity(intent);
                finish();
            }
        });
        shbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_sbkActivity.this, Zcfg_shbxActivity.class);
                startActivity(intent);
                finish();
            }
        });
        sbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sbk tab opens a fresh copy of this screen, which reloads from the first
                // page.
                Intent intent = new Intent(Zcfg_sbkActivity.this, Zcfg_sbkActivity.class);
                startActivity(intent);
                finish();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_sbkActivity.this, Zcfg_otherActivity.class);
                startActivity(intent);
                finish();
            }
        });

        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        // The footer view holds the load-more button and is attached under the list rows.
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_NotifyList);
        resultList.addFooterView(loadMoreView);
        resultList.setOnItemClickListener(onclicklist);

        adapter = new QueryListAdapter();
        loadedData = new ArrayList<>();

        // A number from 0 to 99 passed to RefreshableView with the listener.
        int code = (int) (Math.random() * 100);
        // A pull posts message 110, and mHandler does the reload on the thread that created it.
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, code);
        // Marking the first request RESULTVIEW makes its reply replace the empty list and attach
        // the adapter.
        action = RESULTVIEW;
        setCondition();
    }

    /**
     * 根据查询条件，获取列表展示数据
     * 生成主体检索结构列表
     */

    private void setCondition() {
        // Starts at page 1 with 10 rows, while the URL carries pageNo 0 and pageSize 10.
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        showResultView(requestParam);
    }


    //加载更多
    public void loadMore(View view) {

        // This loading label stays until the reply or the error calls changeButtonStatus.
        loadMoreButton.setText(R.string.loading_string);

        // Counters are raised before sending. If the request fails, onError lowers both again, so
        // pageNo 2 returns to 1.
        pageno++;
        pageNo++;
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        action = 3;
        showResultView(requestParam);

    }

    private void changeButtonStatus() {
        // Load more is enabled while pageNo is below the last page. Otherwise it shows "all loaded"
        // and is made unclickable.
        if (pageNo + 1 < listsize) {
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
     * Starts cls for a result with request code 100, using a slide-in-from-the-right animation.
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
    protected Dialog onCreateDialog(int id) {
        // Returning null means no managed dialog exists for any id.
        return null;
    }

    /**
     * 显示查询结果列表。
     */
    protected void buildResultListData(XXFWDTOParam param) {
        if (resultList != null) {
            // Recorded before changeButtonStatus, which runs last and reads it.
            listsize = param.getTotalPages();
            List<XXFWDTOParam.Content> resultData = param.getContent();
            // A first load or refresh clears the rows first. A load more adds the new page after
            // them.
            if (action == TIMEVIEW || action == RESULTVIEW) {
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData);
            adapter.setList(loadedData);
            // A load more into a non-empty adapter just signals changed data. Otherwise the
            // adapter is attached to the list again.
            if (adapter.getCount() != 0 && action != TIMEVIEW && action != RESULTVIEW) {
                adapter.notifyDataSetChanged();
            } else {
                resultList.setAdapter(adapter);
            }

            // With totalPages 2, the first reply gives 0 + 1 < 2 and the button is active. One
            // load more makes pageNo 1, 2 < 2 fails, and the button is disabled.
            changeButtonStatus();
        }
    }


    @Override
    public void doResponse(Object response) {
        boolean isParam = (response instanceof InformationDTOParam);
    }

    /**
     * 获取政策信息
     */
    public void sendRequest(InformationDTOParam param) {
        // The URL reads itype from the field; it is also stored on the param object.
        itype = "lq-zcsbk";
        param.setItype(itype);
        this.title = "社保卡";
        sendRequest();
    }

    /**
     * 显示查询结果。
     */
    protected void showResultView(InformationDTOParam requestParam) {
        // Forwards only. The page values in the URL come from the fields, not from requestParam.
        this.sendRequest(requestParam);
    }

    public void sendRequest() {
        // Page 0 and size 10 on the first request; pageNo grows by one per load more.
        String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
        // The GET runs asynchronously, and OkHttpUtils reports the body or the failure through
        // this callback.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                System.out.println("请求成功:" + response);

                Gson gson = new Gson();
                // An empty or unparseable response body is handled as a failed request.
                XXFWDTOParam dto;
                try {
                    dto = gson.fromJson(response,
                            XXFWDTOParam.class);
                } catch (JsonParseException e) {
                    dto = null;
                }
                if (dto == null) {
                    // Treating it as an error gives the same toast and load-more rollback as a
                    // network failure.
                    onError(null, new Exception("empty response"), id);
                    return;
                }
                buildResultListData(dto);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("请求失败:" + e.getMessage());
                // A failed request leaves the rows untouched. A failed load more steps the page
                // counters back and restores the button.
                if (action == 3) {
                    pageno--;
                    pageNo--;
                    requestParam.setPageno(pageno);
                    changeButtonStatus();
                }
                Toast.makeText(getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills notify_list_detail rows with each item's title, its id in notify_id and its post date.
     */
    public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a missing row view is inflated, and the inflater is looked up the first time it
            // is needed.
            if (convertView == null) {
                if (inf == null)
                    inf = getLayoutInflater();
                convertView = inf.inflate(R.layout.notify_list_detail, parent, false);
            }
            TextView tv0 = (TextView) convertView.findViewById(R.id.notify_head);
            TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
            TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);
            // If postDate is not a number, the date cell is left empty. Title and id are already
            // set, and the rest of the list still draws.
            try {
                XXFWDTOParam.Content entity = list.get(position);
                tv0.setText(entity.getPostTitle());
                tv2.setText(entity.getId());
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // The value counts milliseconds since 1970 and is shown as a day in the device
                // time zone; for example "0" becomes 1970-01-01 under UTC.
                Date date = new Date(Long.parseLong(entity.getPostDate()));
                String transTime = format.format(date);
                tv1.setText(transTime);
            } catch (Exception e) {
                tv1.setText("");
            }
            return convertView;
        }
    }

    /**
     * Message 110 resets both counters to the first page, sets TIMEVIEW so the reply replaces the
     * rows, and requests again.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    pageno = 1;
                    pageNo = 0;
                    requestParam.setPageno(pageno);
                    requestParam.setPagesize(10);
                    action = TIMEVIEW;
                    showResultView(requestParam);
                    // Called right after the request is started, before its reply is handled.
                    refreshableView.finishRefreshing();
                    break;
            }
        }
    };

    /**
     * Opens the detail screen with the id from the row's notify_id view and the current title.
     */
    protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> views, View v, int pos, long position) {
            TextView txtID = (TextView) v.findViewById(R.id.notify_id);
            // A clicked row without a notify_id view is skipped.
            if (txtID == null) {
                return;
            }
            String id = (String) txtID.getText();
            Intent intent = new Intent();
            intent.setClass(Zcfg_sbkActivity.this, NotifyDetailActivity.class);
            intent.putExtra("ID", id);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics agents are told when the screen resumes and pauses, so they can track
        // when it is visible.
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
