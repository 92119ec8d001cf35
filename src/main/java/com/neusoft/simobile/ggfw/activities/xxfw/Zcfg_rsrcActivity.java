/*
 * Shows a paged list of information items of type lq-zcrc fetched from the server, with six tabs
 * that switch to the sibling category screens. onCreate wires the views and starts the first load
 * through setCondition, showResultView and the two sendRequest methods. Gson parses the reply and
 * hands it to buildResultListData, which replaces or appends rows and then lets changeButtonStatus
 * decide whether the load-more footer stays active. Pull to refresh (through mHandler) and load
 * more use the same request path. They share the page counters, the loaded rows and the action
 * field, which tells the reply handler what started the request.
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

public class Zcfg_rsrcActivity extends NmFragmentActivity {

    /**
     * Total page count taken from the last reply's getTotalPages. It stays 0 until a reply
     * arrives, and changeButtonStatus compares it with pageNo.
     */
    private int listsize = 0;
    /**
     * 1-based page number kept in requestParam. It moves in step with pageNo, but only pageNo goes
     * into the request URL.
     */
    private int pageno = 1;
    private InformationDTOParam requestParam = new InformationDTOParam();
    /**
     * 0-based page number written into the URL. It starts at 0, loadMore raises it, a refresh
     * resets it, and a failed load more steps it back.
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
     * Values of action: RESULTVIEW marks the first load, TIMEVIEW a pull to refresh and 3 a load
     * more. The first two replace the list and 3 appends to it.
     */
    public static final int RESULTVIEW = 1;
    public static final int TIMEVIEW = 2;

    protected View resultView;
    protected ListView resultList;
    private Button loadMoreButton;
    private View loadMoreView;
    /**
     * Rows from every page fetched since the last first load or refresh, in arrival order. This is
     * the list handed to the adapter.
     */
    private List<XXFWDTOParam.Content> loadedData;

    protected ListView listv;
    private RefreshableView refreshableView;

    private int action;


    /**
     * Title passed to the detail screen on an item click. sendRequest(param) sets it before the
     * first request goes out.
     */
    private String title;

    @Override
    public void startProgress() {
        // The dialog is built once on first use and reused by later calls. Touches outside it do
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.bszn_rsrc_layout);
        setHeadText("人事人才");
        TextView ldjy = (TextView) findViewById(R.id.ldjy);
        TextView rsrc = (TextView) findViewById(R.id.rsrc);
        TextView ldgx = (TextView) findViewById(R.id.ldgx);
        TextView shbx = (TextView) findViewById(R.id.shbx);
        TextView sbk = (TextView) findViewById(R.id.sbk);
        TextView other = (TextView) findViewById(R.id.other);

        // Each tab opens its category screen and finishes this one, so tab screens do not stack up
        // behind each other. The rsrc tab restarts this same screen, which then starts again from
        // page one.
        ldjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_rsrcActivity.this, ZcfgActivity.class);
                startActivity(intent);
                finish();
            }
        });
        rsrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_rsrcActivity.this, Zcfg_rsrcActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ldgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_rsrcActivity.this, Zcfg_ldgxActivity.class);
                startActivity(intent);
                finish();
            }
        });
        shbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_rsrcActivity.this, Zcfg_shbxActivity.class);
                startActivity(intent);
                finish();
            }
        });
        sbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_rsrcActivity.this, Zcfg_sbkActivity.class);
                startActivity(intent);
                finish();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_rsrcActivity.this, Zcfg_otherActivity.class);
                startActivity(intent);
                finish();
            }
        });
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        // The load-more footer is inflated on its own and added below the rows of the result list.
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_NotifyList);
        resultList.addFooterView(loadMoreView);
        resultList.setOnItemClickListener(onclicklist);

        adapter = new QueryListAdapter();
        loadedData = new ArrayList<>();

        // Random value from 0 to 99 handed to RefreshableView together with the listener.
        int code = (int) (Math.random() * 100);
        // The listener only posts message 110, so the reload runs in mHandler.handleMessage on the
        // thread that created the handler.
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, code);
        // action must be RESULTVIEW before the first request, so its reply fills the empty list
        // and attaches the adapter.
        action = RESULTVIEW;
        setCondition();
    }

    /**
     * 根据查询条件，获取列表展示数据
     * 生成主体检索结构列表
     */

    private void setCondition() {
        // Requests page 1 with 10 rows. The URL itself uses pageNo, still 0 here, and pageSize.
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        showResultView(requestParam);
    }


    //加载更多
    public void loadMore(View view) {

        // The label reads as loading until changeButtonStatus sets it again after the reply or the
        // error.
        loadMoreButton.setText(R.string.loading_string);

        // Both counters advance before the request is sent. onError undoes this if the page fails,
        // for example pageNo 1 back to 0.
        pageno++;
        pageNo++;
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        action = 3;
        showResultView(requestParam);

    }

    private void changeButtonStatus() {
        // The button stays enabled while a page follows the 0-based page number among the server's
        // totalPages. Otherwise it is greyed out and made unclickable.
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
     * Opens cls expecting a result with request code 100, sliding the new screen in from the
     * right.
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
        // No managed dialog is built for any id.
        return null;
    }

    /**
     * 显示查询结果列表。
     */
    protected void buildResultListData(XXFWDTOParam param) {
        if (resultList != null) {
            // listsize has to be updated here, before changeButtonStatus reads it at the end.
            listsize = param.getTotalPages();
            List<XXFWDTOParam.Content> resultData = param.getContent();
            // A first load or a refresh drops all rows before the new page is added. A load more
            // keeps them and appends.
            if (action == TIMEVIEW || action == RESULTVIEW) {
                loadedData.removeAll(loadedData);
            }
            loadedData.addAll(resultData);
            adapter.setList(loadedData);
            // Appending to a non-empty adapter only needs a data-changed signal. After a replace,
            // or while the list is still empty, the adapter is set on the list again.
            if (adapter.getCount() != 0 && action != TIMEVIEW && action != RESULTVIEW) {
                adapter.notifyDataSetChanged();
            } else {
                resultList.setAdapter(adapter);
            }

            // With totalPages 3, the first reply leaves pageNo 0, and 1 < 3 keeps the button on.
            // After two load mores pageNo is 2, 3 < 3 fails, and the footer shows all loaded.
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
        // The type goes into the field, which the URL reads, and also into the param object.
        itype = "lq-zcrc";
        param.setItype(itype);
        this.title = "人事人才";
        sendRequest();
    }

    /**
     * 显示查询结果。
     */
    protected void showResultView(InformationDTOParam requestParam) {
        // Only forwards the call. The page and size sent come from the pageNo and pageSize fields,
        // not from requestParam.
        this.sendRequest(requestParam);
    }

    public void sendRequest() {
        // The first request asks for pageNo=0&pageSize=10, and each load more raises pageNo by
        // one.
        String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
        // OkHttpUtils runs the GET asynchronously and reports the body or the failure through this
        // StringCallback.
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
                    // Routing through onError gives an unusable reply the same rollback and toast
                    // as a network failure.
                    onError(null, new Exception("empty response"), id);
                    return;
                }
                buildResultListData(dto);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("请求失败:" + e.getMessage());
                // On failure the list stays as it was. After a failed load more, the counters are
                // moved back so the same page is requested again.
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
     * Binds each Content row into notify_list_detail: the title, the id in notify_id for the click
     * handler, and postDate as a day.
     */
    public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused. Only new rows are inflated, and the inflater is
            // fetched once.
            if (convertView == null) {
                if (inf == null)
                    inf = getLayoutInflater();
                convertView = inf.inflate(R.layout.notify_list_detail, parent, false);
            }
            TextView tv0 = (TextView) convertView.findViewById(R.id.notify_head);
            TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
            TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);
            // Rows whose postDate is not a millisecond count get an empty date after the title
            // and id are set. One bad item does not stop the list from drawing.
            try {
                XXFWDTOParam.Content entity = list.get(position);
                tv0.setText(entity.getPostTitle());
                tv2.setText(entity.getId());
                // postDate is read as epoch milliseconds and formatted in the device time zone;
                // for example "86400000" becomes 1970-01-02 under UTC.
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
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
     * On message 110 it goes back to the first page and marks the action as TIMEVIEW, so the reply
     * replaces the rows, then requests again.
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
                    // Runs as soon as the request has been started, not when its reply comes back.
                    refreshableView.finishRefreshing();
                    break;
            }
        }
    };

    /**
     * Opens the detail screen for the clicked row, using the id that getView put into the row's
     * notify_id view.
     */
    protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> views, View v, int pos, long position) {
            TextView txtID = (TextView) v.findViewById(R.id.notify_id);
            // A clicked row without a notify_id view is ignored instead of opening a detail
            // screen.
            if (txtID == null) {
                return;
            }
            String id = (String) txtID.getText();
            Intent intent = new Intent();
            intent.setClass(Zcfg_rsrcActivity.this, NotifyDetailActivity.class);
            intent.putExtra("ID", id);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause to the two analytics agents so they can record when this screen
        // is shown and left.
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
