/*
 * Shows a paged list of "lq-tzshbx" notices fetched by HTTP GET and parsed with Gson, with
 * pull-to-refresh and a load-more footer. onCreate wires six section tabs, builds the list, and
 * sends the first request with action 1. The action field records why a request was sent, and
 * buildResultListData reads it to either replace or append the rows. Two page counters move
 * together: pageno starts at 1 and is stored in requestParam, while pageNo starts at 0, goes into
 * the URL, and is compared with the server's page total to set the footer button. Tapping a row
 * opens NotifyDetailActivity with that row's id.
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

public class Tzgg_shbxActivity extends NmFragmentActivity {

    public static final int RESULTVIEW = 1;
    public static final int TIMEVIEW = 2;
    /**
     * Kind of request in flight: 1 for the first load from onCreate, 2 for pull-to-refresh, 3 for
     * load more. It is read again when the asynchronous response or error arrives.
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
     * All rows shown so far, across pages. It is cleared for actions 1 and 2 and appended to for
     * action 3.
     */
    private List<XXFWDTOParam.Content> loadedData;
    ProgressDialog progressBar;
    private RefreshableView refreshableView;
    protected ListView resultList;
    protected View resultView;
    private String str;
    private String title;
    /**
     * Total page count from the last response. It stays zero until the first response arrives, so
     * the footer button stays disabled until then.
     */
    private int listsize=0;
    /**
     * One-based page number kept in requestParam. It always moves in step with pageNo.
     */
    private int pageno = 1;
    private InformationDTOParam requestParam = new InformationDTOParam();
    /**
     * Zero-based page number used in the request URL: the first load asks for page 0 and the first
     * load more for page 1.
     */
    private int pageNo=0;
    private int pageSize=10;
    /**
     * onRefresh only posts message 110 here. The reset to the first page and the new request run
     * later, on the looper the handler bound to when the activity was constructed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 110:
                    Tzgg_shbxActivity.this.pageno = 1;
                    Tzgg_shbxActivity.this.pageNo = 0;
                    Tzgg_shbxActivity.this.requestParam.setPageno(Tzgg_shbxActivity.this.pageno);
                    Tzgg_shbxActivity.this.requestParam.setPagesize(10);
                    Tzgg_shbxActivity.this.action = 2;
                    Tzgg_shbxActivity.this.showResultView(Tzgg_shbxActivity.this.requestParam);
                    // This runs right after the request is started, not when its response arrives,
                    // so the pull indicator closes while the data is still loading.
                    Tzgg_shbxActivity.this.refreshableView.finishRefreshing();
                    break;
            }
        }
    };
    protected AdapterView.OnItemClickListener onclicklist;

    public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {
        /**
         * A recycled row view skips inflation and only has its three text views refilled for
         * position i.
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
            // A non-numeric post date is swallowed after the title and id are set. The date is
            // then left empty.
            try {
                XXFWDTOParam.Content E = (XXFWDTOParam.Content) list.get(i);
                textview.setText(E.getPostTitle());
                textview2.setText(E.getId());
                SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd"); //字符串日期格式
                // postDate is read as epoch milliseconds and formatted in the device's default
                // time zone. For example, "86400000" shows as 1970-01-02 where that zone is UTC.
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
        // The dialog is built on the first call and reused afterwards. Touching outside it does
        // not close it.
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

    public Tzgg_shbxActivity()
    {
        onclicklist = new AdapterView.OnItemClickListener() {

            // The id comes from the row's notify_id view, which getView filled. The detail screen
            // therefore receives the tapped row's id together with the current section title.
            public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
                TextView textview = (TextView) view.findViewById(R.id.notify_id);
                // Clicks on a position whose view has no notify_id are ignored. The load-more
                // footer is also a list position and reaches this listener.
                if (textview == null) {
                    return;
                }
                String s = (String) textview.getText();
                Intent intent = new Intent();
                intent.setClass(Tzgg_shbxActivity.this, NotifyDetailActivity.class);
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
        buildChildView(R.layout.notify_list);
        final TextView ldjy = (TextView)findViewById(R.id.ldjy);
        final TextView rsrc = (TextView)findViewById(R.id.rsrc);
        final TextView ldgx = (TextView)findViewById(R.id.ldgx);
        final TextView shbx = (TextView)findViewById(R.id.shbx);
        final TextView sbk = (TextView)findViewById(R.id.sbk);
        final TextView other = (TextView)findViewById(R.id.other);
        // The social insurance tab is shaded to mark it as the current section.
        shbx.setBackgroundColor(Tzgg_shbxActivity.this.getResources().getColor(R.color.gainsboro));
        ldjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tzgg_shbxActivity.this,FirstNotifyActivity.class);
                Tzgg_shbxActivity.this.startActivity(intent);
                // Each tab starts its screen and then finishes this one, so switching sections
                // does not stack screens. The shbx tab below restarts this same screen the same
                // way.
                Tzgg_shbxActivity.this.finish();
            }
        });
        rsrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tzgg_shbxActivity.this,Tzgg_rsrcActivity.class);
                Tzgg_shbxActivity.this.startActivity(intent);
                Tzgg_shbxActivity.this.finish();
            }
        });
        ldgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tzgg_shbxActivity.this,Tzgg_ldgxActivity.class);
                Tzgg_shbxActivity.this.startActivity(intent);
                Tzgg_shbxActivity.this.finish();
            }
        });
        shbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tzgg_shbxActivity.this,Tzgg_shbxActivity.class);
                Tzgg_shbxActivity.this.startActivity(intent);
                Tzgg_shbxActivity.this.finish();
            }
        });
        sbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tzgg_shbxActivity.this,Tzgg_sbkActivity.class);
                Tzgg_shbxActivity.this.startActivity(intent);
                Tzgg_shbxActivity.this.finish();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tzgg_shbxActivity.this,Tzgg_otherActivity.class);
                Tzgg_shbxActivity.this.startActivity(intent);
                Tzgg_shbxActivity.this.finish();
            }
        });
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_NotifyList);
        // The footer is added before any adapter is set, which older Android versions require for
        // addFooterView.
        resultList.addFooterView(loadMoreView);
        resultList.setOnItemClickListener(onclicklist);
        adapter = new QueryListAdapter();
        loadedData = new ArrayList();
        // A value from 0 to 99, passed to setOnRefreshListener as its second argument.
        int i = (int) (100D * Math.random());
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

            public void onRefresh() {
                Message message = Message.obtain();
                message.what = 110;
                mHandler.sendMessage(message);
            }
        },i );
        action = 1;
        // action must be set before setCondition, because the response handler uses it to decide
        // whether to replace the rows.
        setCondition();
    }



    private void setCondition() {
        requestParam.setPageno(pageno);
        requestParam.setPagesize(pageSize);
        showResultView(requestParam);
    }

    /**
     * Advances both counters by one and marks action 3 so the next page is appended. The button
     * shows its loading text until changeButtonStatus resets it.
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
     * Runs after every successful response and after a failed load more.
     */
    private void changeButtonStatus() {
        // pageNo is zero-based and listsize is a count of pages, so more pages exist while pageNo
        // + 1 < listsize. For example, with 3 pages, pageNo values 0 and 1 keep the button active and
        // 2 disables it.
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

    private void turnTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Starts cls with request code 100 and a slide-in-from-the-right transition.
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public void onBackBtnClick() {
        onBackPressed();
    }

    /**
     * Applies a parsed page to the list. For action 3 with 10 rows already loaded and 10 more
     * arriving, loadedData grows to 20 and only a change notice is sent. For actions 1 and 2 the
     * list is first emptied and then refilled.
     */
    protected void buildResultListData(XXFWDTOParam result) {
        if (resultList == null) {
            return;
        }
        // The page total is stored before the rows are merged, so changeButtonStatus at the end
        // sees the latest value.
        listsize = result.getTotalPages();
        List<XXFWDTOParam.Content> resultData = result.getContent();
        if (action == 2 || action == 1) {
            loadedData.removeAll(loadedData);
        }
        loadedData.addAll(resultData);
        adapter.setList(loadedData);
        // Attaching the adapter again redisplays the list from its start, while
        // notifyDataSetChanged keeps the scroll position as appended rows come in.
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
     * Sets the notice type on q and in the itype field, and sets the header text on every request.
     * The URL itself is built from the fields, not from q.
     */
    public void sendRequest(InformationDTOParam q) {
        q.setItype("lq-tzshbx");
        title="社会保险";
        itype="lq-tzshbx";
        setHeadText(title);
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
        // For example, with pageNo 1 and pageSize 10 the query is
        // itype=lq-tzshbx&pageNo=1&pageSize=10, appended to the configured server address.
        String url=ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information" + "?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("请求失败:"+e.getMessage());
                // On failure the lists are left unchanged. A failed "load more" steps both counters
                // back and restores the button.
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
                // A parse failure or a null result goes through onError, so a failed load more is
                // rolled back exactly as after a network error.
                if (xxfwdtoParam == null) {
                    onError(null, new Exception("empty response"), id);
                    return;
                }
                buildResultListData(xxfwdtoParam);
            }
        });
    }
}
