/*
 * Lists social-insurance policy notices in a paged ListView with pull-to-refresh, and opens a
 * notice's detail screen when a row is tapped. Three paths load data: the first load in onCreate,
 * a pull refresh routed through mHandler, and the footer's loadMore. All three go through
 * showResultView and sendRequest, which issue an HTTP GET whose query is built from itype, pageNo
 * and pageSize. The callback parses the JSON into XXFWDTOParam and passes it to
 * buildResultListData, which replaces or appends rows according to action and then updates the
 * footer button. The six category labels swap this screen for sibling policy screens.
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

public class Zcfg_shbxActivity extends NmFragmentActivity
{

    /**
     * Holds the total page count from the server (getTotalPages), not a row count;
     * changeButtonStatus compares it with pageNo to decide whether more pages remain.
     */
    private int listsize = 0;
    /**
     * 1-based page number written into requestParam; it always moves in step with pageNo, staying
     * one higher.
     */
    private int pageno = 1;
    protected ListView resultList;
    protected View resultView;
    /**
     * Records why the current request was made: RESULTVIEW for the first load, TIMEVIEW for a pull
     * refresh, 3 for load-more. buildResultListData clears old rows only for the first two, and
     * onError rolls pages back only for 3.
     */
    private int action;
    private InformationDTOParam requestParam = new InformationDTOParam();
    private String gg;
    /**
     * 0-based page index that is actually placed in the request URL.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    private String type = "jycy";

    public static final int RESULTVIEW = 1;
    public static final int TIMEVIEW = 2;
    private QueryListAdapter adapter;
    ProgressDialog progressBar;
    private String itype, title;
    private String str;
    protected ListView listv;
    View conditionbtn, conditionbtnback;

    private View loadMoreView;
    private Button loadMoreButton;
    private List<XXFWDTOParam.Content> loadedData; //ListView适配器数据
    private RefreshableView refreshableView;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.bszn_shbx_layout);

        setHeadText("社会保险");
        TextView ldjy = (TextView) findViewById(R.id.ldjy);
        TextView rsrc = (TextView) findViewById(R.id.rsrc);
        TextView ldgx = (TextView) findViewById(R.id.ldgx);
        TextView shbx = (TextView) findViewById(R.id.shbx);
        TextView sbk = (TextView) findViewById(R.id.sbk);
        TextView other = (TextView) findViewById(R.id.other);
        // Each category label starts its screen and finishes this one, so switching categories
        // replaces the screen instead of stacking it. The social-insurance label restarts this
        // same screen, which reloads from the first page.
        ldjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_shbxActivity.this, ZcfgActivity.class);
                startActivity(intent);
                finish();
            }
        });
        rsrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_shbxActivity.this, Zcfg_rsrcActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ldgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_shbxActivity.this, Zcfg_ldgxActivity.class);
                startActivity(intent);
                finish();
            }
        });
        shbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_shbxActivity.this, Zcfg_shbxActivity.class);
                startActivity(intent);
                finish();
            }
        });
        sbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_shbxActivity.this, Zcfg_sbkActivity.class);
                startActivity(intent);
                finish();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zcfg_shbxActivity.this, Zcfg_otherActivity.class);
                startActivity(intent);
                finish();
            }
        });
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        resultList = (ListView) findViewById(R.id.list_NotifyList);
        // Puts the load-more button below the last row, scrolling with the list; it is added
        // before any adapter is set, which older Android versions required for footers.
        resultList.addFooterView(loadMoreView);
        resultList.setOnItemClickListener(onclicklist);
        adapter = new QueryListAdapter();
        loadedData = new ArrayList<>();
        // A pull posts message 110 so that the reset and reload in mHandler run on the main
        // thread, where the views and counters are touched.
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

            @Override
            public void onRefresh() {
                {
                    Message msg = Message.obtain();
                    msg.what = 110;
                    mHandler.sendMessage(msg);

                }

            }
        }, (int) (Math.random() * 100));
        // Marks the initial load so the first response replaces rather than appends.
        action = Zcfg_shbxActivity.RESULTVIEW;
        setCondition();
    }

    /**
     * Created during activity construction on the main thread, so it is bound to the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    // Resets both counters to the first page (pageno 1, pageNo 0); TIMEVIEW makes
                    // the response replace the current rows.
                    pageno = 1;
                    pageNo = 0;
                    requestParam.setPageno(pageno);
                    requestParam.setPagesize(10);
                    action = Zcfg_shbxActivity.TIMEVIEW;
                    showResultView(requestParam);
                    // Ends the pull indicator as soon as the request is dispatched; the rows
                    // arrive later through the HTTP callback.
                    refreshableView.finishRefreshing();
                    break;
            }
        }
    };

    /**
     * Requests the first page using the counters' initial values (pageno 1, pageNo 0).
     */
    private void setCondition() {
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        showResultView(requestParam);
    }


    /**
     * Advances both counters and sets action 3 so the response is appended. The button shows the
     * loading text until changeButtonStatus resets it after either success or failure.
     */
    public void loadMore(View view) {
        loadMoreButton.setText(R.string.loading_string);
        pageno++;
        pageNo++;
        requestParam.setPageno(pageno);
        requestParam.setPagesize(10);
        // 加载更多，数据追加到列表末尾
        action = 3;
        showResultView(requestParam);
    }

    /**
     * Enables the footer only while another page exists. With 3 total pages, pageNo 0 or 1 gives
     * 1<3 or 2<3 and the button stays enabled; pageNo 2 gives 3<3 and the all-loaded text appears.
     * With zero total pages the button is disabled.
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

    protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long rowId) {
            // The id comes from the hidden notify_id view that QueryListAdapter fills; rows
            // without that view are ignored.
            TextView txtID = (TextView) view.findViewById(R.id.notify_id);
            if (txtID == null) {
                return;
            }
            String id = (String) txtID.getText();
            Intent intent = new Intent();
            intent.setClass(Zcfg_shbxActivity.this, NotifyDetailActivity.class);
            intent.putExtra("ID", id);
            // title is set by sendRequest(InformationDTOParam) during the first load, so it
            // already holds the category name by the time any row can be tapped.
            intent.putExtra("title", title);
            startActivity(intent);
        }    

    };
    /**
     * Opens cls with request code 100 and a slide transition; the transition call must come right
     * after the start call for it to apply.
     */
    private void turnTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(Zcfg_shbxActivity.this, cls);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }




    @Override
    public void onBackBtnClick() {
        this.onBackPressed();
    }

    /**
     * No managed dialog is built for any id.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    /**
     * Merges one page into loadedData. For the first load or a refresh the old rows are cleared
     * first; for load-more the page is appended. When replacing (or when the list is empty) the
     * adapter is attached again, which returns the list to the top. Appends only notify the
     * adapter, so the scroll position is kept.
     */
    protected void buildResultListData(XXFWDTOParam dto) {
        if (resultList == null)
            return;
        listsize = dto.getTotalPages();
        List<XXFWDTOParam.Content> resultData = dto.getContent();
        if (action == Zcfg_shbxActivity.TIMEVIEW || action == Zcfg_shbxActivity.RESULTVIEW) {
            // Removing the list's own elements from itself empties it.
            loadedData.removeAll(loadedData);
        }
        loadedData.addAll(resultData);
        adapter.setList(loadedData);

        if (adapter.getCount() == 0 || action == Zcfg_shbxActivity.TIMEVIEW
                || action == Zcfg_shbxActivity.RESULTVIEW) {
            resultList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        changeButtonStatus();
    }

    @Override
    public void doResponse(Object response) {
        boolean isInformation = response instanceof InformationDTOParam;
    }

    /**
     * Fixes the category to lq-zcshbx on both the field used in the URL and the parameter object.
     * The URL built in sendRequest() takes its paging from the pageNo and pageSize fields.
     */
    public void sendRequest(InformationDTOParam param) {
        itype = "lq-zcshbx";
        param.setItype("lq-zcshbx");
        title = "社会保险";
        sendRequest();
    }

    protected void showResultView(InformationDTOParam requestParam2) {
        sendRequest(requestParam2);
    }

    public void sendRequest() {
        String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information";
        // Example: the first load ends with ?itype=lq-zcshbx&pageNo=0&pageSize=10, and after one
        // load-more pageNo is 1.
        String url1 = url + "?itype=" + itype + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
        OkHttpUtils.get().url(url1).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int ID) {
                System.out.println("请求成功:" + response);
                Gson gson = new Gson();
                XXFWDTOParam dto;
                // A malformed body is caught here. It is treated like an empty body (for which
                // Gson returns null) and routed to onError, so both failures get the same rollback
                // and message.
                try {
                    dto = gson.fromJson(response, XXFWDTOParam.class);
                } catch (JsonParseException e) {
                    dto = null;
                }
                if (dto == null) {
                    onError(null, new Exception("empty response"), ID);
                    return;
                }
                buildResultListData(dto);
            }

            @Override
            public void onError(Call call, Exception e, int ID) {
                System.out.println("请求失败:" + e.getMessage());
                // A failed load-more undoes the counter advance, so the next tap requests the same
                // page again; changeButtonStatus replaces the loading text.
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

    @Override
    public void startProgress() {
        // The dialog is built on the first call and reused by later ones, so repeated calls show
        // the same dialog.
        if (progressBar == null) {
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("请稍等片刻。。。");
            progressBar.setMessage("正在获取数据。。。");
            // 点击对话框外部不关闭
            progressBar.setCanceledOnTouchOutside(false);
        }
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null)
            progressBar.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics SDKs are told about resume here and about pause in onPause, pairing each
        // visit to this screen.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows are reused as they are; the inherited inflater is fetched once from
            // the activity and then kept in the adapter.
            if (convertView == null) {
                if (inf == null) {
                    inf = getLayoutInflater();
                }

                convertView = inf.inflate(R.layout.notify_list_detail, parent, false);
            }

            TextView tv0 = (TextView) convertView.findViewById(R.id.notify_head);
            TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
            TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);

            try {
                // postDate must be a millisecond epoch timestamp in string form; for example,
                // "86400000" shows as 1970-01-02 in UTC. If the value is missing or not a number,
                // parsing throws and the date is left blank, while the title and id set above
                // remain.
                XXFWDTOParam.Content entity = list.get(position);
                tv0.setText(entity.getPostTitle());
                tv2.setText(entity.getId());
                //时间戳转时间格式
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(Long.parseLong(entity.getPostDate()));
                String time = format.format(date);
                tv1.setText(time);

            } catch (Exception e) {
                tv1.setText("");
            }

            return convertView;
        }


    }
}
