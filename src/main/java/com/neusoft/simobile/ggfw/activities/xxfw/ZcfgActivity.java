/*
 * Shows a paged list of "lq-jyzcy" information fetched by HTTP GET and parsed with Gson, with
 * pull-to-refresh and a load-more footer. onCreate sets the header, wires six section tabs, builds
 * the list, and sends the first request with action 1. The action field records whether a response
 * replaces the rows (1 first load, 2 refresh) or appends them (3 load more). pageno, stored in
 * requestParam from 1, and pageNo, sent in the URL from 0, change together; pageNo is compared
 * with the server's page total to enable or disable the footer button. Tapping a row opens
 * NotifyDetailActivity with that row's id and the section title.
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

public class ZcfgActivity extends NmFragmentActivity {

    public static final int RESULTVIEW = 1;
    public static final int TIMEVIEW = 2;
    /**
     * Set to 1, 2 or 3 before each request and read when the asynchronous response or error
     * arrives. That later read is how buildResultListData knows whether to replace or append.
     */
    private int action;
    private QueryListAdapter adapter;
    View conditionbtn;
    View conditionbtnback;
    private String gg;
    private String itype;
    protected ListView listv;
    private Button loadMoreButton;
    private View loadMoreView;
    /**
     * Every row loaded since the last first load or refresh, in page order.
     */
    private List<XXFWDTOParam.Content> loadedData;
    ProgressDialog progressBar;
    private RefreshableView refreshableView;
    protected ListView resultList;
    protected View resultView;
    private String str;
    private String title;
    /**
     * Server-reported total page count. It is zero before any response, which disables the footer
     * button.
     */
    private int listsize=0;
    private int pageno = 1;
    private InformationDTOParam requestParam = new InformationDTOParam();
    /**
     * Zero-based page index placed in the request URL. It is one less than pageno at all times.
     */
    private int pageNo=0;
    private int pageSize=10;
    private String type="jycy";

    /**
     * Message 110 resets both counters to the first page, marks a refresh, and requests again. The
     * pull indicator is closed as soon as the request is started.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 110:
                    ZcfgActivity.this.pageno = 1;
                    ZcfgActivity.this.pageNo = 0;
                    ZcfgActivity.this.requestParam.setPageno(ZcfgActivity.this.pageno);
                    ZcfgActivity.this.requestParam.setPagesize(10);
                    ZcfgActivity.this.action = 2;
                    ZcfgActivity.this.showResultView(ZcfgActivity.this.requestParam);
                    ZcfgActivity.this.refreshableView.finishRefreshing();
                    break;
            }
        }
    };
    protected AdapterView.OnItemClickListener onclicklist;

    public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {
        /**
         * A recycled row view is refilled without inflating a new one.
         */
        public View getView(int i, View view, ViewGroup viewgroup) {
            if (view == null) {
                if (inf == null)
                    inf = getLayoutInflater();
                view = inf.inflate(R.layout.notify_list_detail, viewgroup, false);
            }
            TextView textview = (TextView) view.findViewById(R.id.notify_head);
            TextView textview1 = (TextView) view.findViewById(R.id.notify_sj);
            TextView textview2 = (TextView) view.findViewById(R.id.notify_id);
            // Errors such as an unparsable date are swallowed after the title and id are set,
            // which leaves the date empty.
            try {
                XXFWDTOParam.Content E = (XXFWDTOParam.Content) list.get(i);
                textview.setText(E.getPostTitle());
                textview2.setText(E.getId());
                SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd"); //字符串日期格式
                // postDate must be a string of epoch milliseconds. For example, "0" is shown as
                // 1970-01-01 in a UTC device zone, while any non-numeric value leaves the date
                // blank.
                Long lcc_time = Long.valueOf(E.getPostDate());
                Date date = new Date(lcc_time);
                String date_str = sdf.format(date);
                textview1.setText(date_str);
            } catch (Exception e) {
                textview1.setText("");
            }
            return view;
        }
    }
    @Override
    public void startProgress() {
        // Lazily creates a single dialog that later calls only show again. It cannot be dismissed
        // by touching outside.
        if (progressBar == null) {
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("请稍等片刻。。。");
            progressBar.setMessage("正在获取数据。。。");
            progressBar.setCanceledOnTouchOutside(false);
        }
        progressBar.show();
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    public ZcfgActivity()
    {
        onclicklist = new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
                // Reads the id that getView put into the tapped row. A view without that id, which
                // may be the footer, ends the handler without opening anything.
                TextView textview = (TextView) view.findViewById(R.id.notify_id);
                if (textview == null) {
                    return;
                }
                String s = (String) textview.getText();
                Intent intent = new Intent();
                intent.setClass(ZcfgActivity.this, NotifyDetailActivity.class);
                intent.putExtra("ID", s);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        };
    }

    protected Dialog onCreateDialog(int i) {
        return null;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        buildChildView(R.layout.bszn_jyzcy_layout);
        // The header is set once here. sendRequest only updates the title field that the item
        // listener passes on.
        setHeadText("就业创业");
        final TextView ldjy = (TextView)findViewById(R.id.ldjy);
        final TextView rsrc = (TextView)findViewById(R.id.rsrc);
        final TextView ldgx = (TextView)findViewById(R.id.ldgx);
        final TextView shbx = (TextView)findViewById(R.id.shbx);
        final TextView sbk = (TextView)findViewById(R.id.sbk);
        final TextView other = (TextView)findViewById(R.id.other);

        ldjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ldjy tab maps to this same screen, so tapping it restarts the screen and
                // reloads the first page.
                Intent intent = new Intent(ZcfgActivity.this,ZcfgActivity.class);
                ZcfgActivity.this.startActivity(intent);
                // Finishing after each start keeps only the chosen section screen open.
                ZcfgActivity.this.finish();
            }
        });
        rsrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZcfgActivity.this,Zcfg_rsrcActivity.class);
                ZcfgActivity.this.startActivity(intent);
                ZcfgActivity.this.finish();
            }
        });
        ldgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZcfgActivity.this,Zcfg_ldgxActivity.class);
                ZcfgActivity.this.startActivity(intent);
                ZcfgActivity.this.finish();
            }
        });
        shbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZcfgActivity.this,Zcfg_shbxActivity.class);
                ZcfgActivity.this.startActivity(intent);
                ZcfgActivity.this.finish();
            }
        });
        sbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZcfgActivity.this,Zcfg_sbkActivity.class);
                ZcfgActivity.this.startActivity(intent);
                ZcfgActivity.this.finish();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZcfgActivity.this,Zcfg_otherActivity.class);
                ZcfgActivity.this.startActivity(intent);
                ZcfgActivity.this.finish();
            }
        });

        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_NotifyList);
        // The footer is added before the adapter is set, which older Android versions require.
        resultList.addFooterView(loadMoreView);
        resultList.setOnItemClickListener(onclicklist);
        adapter = new QueryListAdapter();
        loadedData = new ArrayList();
        // A value from 0 to 99, used as the second argument of setOnRefreshListener.
        int i = (int) (100D * Math.random());
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

            public void onRefresh() {
                Message message = Message.obtain();
                message.what = 110;
                mHandler.sendMessage(message);
            }
        },i );
        action = 1;
        // With action 1 and pageNo 0, this first request replaces the empty list with page 0.
        setCondition();
    }



    private void setCondition() {
        requestParam.setPageno(pageno);
        requestParam.setPagesize(pageSize);
        showResultView(requestParam);
    }

    /**
     * Advances to the next page and marks the request as an append. A failed request undoes both
     * increments in onError.
     */
    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        pageno = pageno + 1;
        pageNo= pageNo+1;
        requestParam.setPageno(pageno);
        requestParam.setPagesize(pageSize);
        action = 3;
        showResultView(requestParam);
    }

    /**
     * The footer button stays active while pages remain after the current one. For example, with
     * listsize 5, pageNo 3 keeps it active and pageNo 4 greys it out and makes it unclickable.
     */
    private void changeButtonStatus() {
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
     * Starts cls for a result with request code 100, sliding the new screen in from the right.
     */
    private void turnTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public void onBackBtnClick() {
        onBackPressed();
    }

    /**
     * Merges a parsed page into the list and refreshes the footer button. It returns early when
     * the list view was never found.
     */
    protected void buildResultListData(XXFWDTOParam result) {
        if (resultList == null) {
            return;
        }
        listsize =result.getTotalPages();
        List<XXFWDTOParam.Content> resultData = result.getContent();
        if (action == 2 || action == 1) {
            // Empties the list in place, so the adapter keeps referring to the same list object.
            loadedData.removeAll(loadedData);
        }
        loadedData.addAll(resultData);
        adapter.setList(loadedData);
        // A new adapter attachment for a first load or refresh shows the rows from the top. An
        // append only notifies the adapter, so the user's scroll position is kept.
        if (adapter.getCount() == 0) {
            resultList.setAdapter(adapter);
        } else if (action == 2 || action == 1) {
            resultList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        changeButtonStatus();
    }

    public void doResponse(Object obj) {
        boolean param =(obj instanceof  InformationDTOParam);
    }

    /**
     * Records the type in both the itype field, which the URL uses, and q.
     */
    public void sendRequest(InformationDTOParam q) {
        itype="lq-jyzcy";
        q.setItype("lq-jyzcy");
        title="就业创业";
        sendRequest();
    }

    protected void showResultView(InformationDTOParam requestParam) {
        sendRequest(requestParam);
    }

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

    /*
     * 请求消息
     */
    public void sendRequest() {
        // Paging in the URL comes from the pageNo and pageSize fields. For example, the second
        // page is requested as pageNo=1&pageSize=10.
        String url=ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information" + "?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("请求失败:"+e.getMessage());
                // A failed page load steps both counters back, so the next "load more" asks for the
                // same page again.
                if (action == 3) {
                    pageno = pageno - 1;
                    pageNo = pageNo - 1;
                    requestParam.setPageno(pageno);
                    changeButtonStatus();
                }
                Toast.makeText(getApplicationContext(),"获取信息失败，请稍后再试",Toast.LENGTH_LONG).show();
            }
            @Override
            public void onResponse(String response, int id) {
                System.out.println("请求成功:"+response);
                Gson gson=new Gson();
                XXFWDTOParam xxfwdtoParam;
                try {
                    xxfwdtoParam=gson.fromJson(response,XXFWDTOParam.class);
                } catch (JsonParseException e) {
                    xxfwdtoParam = null;
                }
                // Invalid JSON or a null parse result is treated as a failed request, which
                // triggers the same rollback and toast.
                if (xxfwdtoParam == null) {
                    onError(null, new Exception("empty response"), id);
                    return;
                }
                // Reached only with a parsed result, so buildResultListData never receives null.
                buildResultListData(xxfwdtoParam);
            }
        });
    }

}
