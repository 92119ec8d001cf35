/*
 * Paged list screen built on YgbaBaseActivity: a subclass supplies the adapter, the request URL
 * and the request DTO, and this class handles the paging. The first load, pull-to-refresh and the
 * footer button all share one DTO; each sets action and the page number and then calls send.
 * doResponse passes replies carrying USER_REQUEST_ID to bindData. bindData either replaces or
 * extends the list held by the adapter, then sets the footer button from the server's total.
 */
package com.neusoft.simobile.ggfw.activities.ygba;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.neusoft.simobile.ggfw.adapter.ygba.YgbaAdapter;
import com.neusoft.simobile.ggfw.data.ygba.YgbaListDTO;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;

import java.util.List;

public abstract class YgbaListBaseActivity<T, VT, TAdapter extends YgbaAdapter<T,VT>, TDTO extends YgbaListDTO<T>> extends
        YgbaBaseActivity {

    /**
     * Total item count from the last reply; it is compared with the loaded count to decide whether
     * more pages remain.
     */
    private int listsize = 0;
    private RefreshableView refreshableView;
    private View loadMoreView;
    private Button loadMoreButton;
    private ListView listview;
    private TAdapter listAdapter;
    private List<T> loadedData; //与适配器共用的数据列表

    protected abstract TAdapter initListAdapter();

    protected abstract String getRequestURL();

    protected abstract TDTO initRequestDTO();



    @Override
    protected int getMainContentView() {
        return R.layout.ygba_list_content;
    }


    @Override
    protected void onCreate(Bundle Bundle) {
        super.onCreate(Bundle);
        refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        listview = (ListView) findViewById(R.id.ygba_list);
        listview.addFooterView(loadMoreView);  //为listview增加脚视图
        listAdapter = initListAdapter();
        // loadedData is the adapter's own list, so bindData changes it in place and then only
        // needs notifyDataSetChanged.
        loadedData = listAdapter.getItems();
        listview.setAdapter(listAdapter);
        // A value from 0 to 999, passed to the refresh view together with the listener.
        int code = (int)(Math.random() * 1000);
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh callback only posts message 110, so the reload runs on the handler's
                // looper, the main thread on which the activity was created.
                Message msg = Message.obtain();
                msg.what = 110;
                mHandler.sendMessage(msg);
            }
        }, code);
        action = 1;
        dto = initRequestDTO();
        send();
    }

    public void loadMore(View V) {
        loadMoreButton.setText(R.string.loading_string);
        // Requests the next page; if that request fails, doNetworkError steps the page number
        // back.
        dto.setPageno(dto.getPageno() + 1);
        action = 3;
        send();
    }

    private void changeButtonStatus() {
        // For example, with a total of 25 and 20 items loaded the button stays clickable; once 25
        // are loaded it turns gray and stops responding.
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

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    // A refresh restarts at page 1 with action 2, so bindData clears the old rows
                    // before adding the new ones.
                    dto.setPageno(1);
                    action = 2;
                    send();
                    break;
                default:
                    break;
            }
        }

    };

    private TDTO dto;
    /**
     * Set before each send: 1 for the first load, 2 for a refresh, 3 for a load-more; only 2 and 3
     * change behaviour in bindData and doNetworkError.
     */
    private int action;

    private void send() {
        // 数据请求
        startProgress();
        // The DTO's runtime class tells the base class which type to parse the reply into.
        sendJsonRequest(getRequestURL(), dto, dto.getClass(), USER_REQUEST_ID);
    }

    @Override
    public void doResponse(Object response, int what) {
            // The dialog is hidden for every reply, including those passed on to the superclass.
            hideProgress();
        if (what == USER_REQUEST_ID) {
            final TDTO obj = (TDTO) response;
            bindData(obj);
        } else {
            super.doResponse(response, what);
        }
    }

    @Override
    public void doNetworkError(Object response) {
        super.doNetworkError(response);
        if (action == 3) {
            // Undoes the increment from loadMore, for example page 3 back to 2, so the next tap
            // asks for the same page again; the button text is restored from the loaded count.
            dto.setPageno(dto.getPageno() - 1);
            changeButtonStatus();
        }
    }

    private void bindData(TDTO response) {
        if (response != null && listview != null) {
            listsize = response.getTotal();
            List<T> resultData = response.getData();

            if (action == 2) {
                // Removing the list from itself empties it, so the refreshed first page replaces
                // the old rows; finishRefreshing then ends the pull gesture.
                loadedData.removeAll(loadedData);
                refreshableView.finishRefreshing();
            }
            // For actions 1 and 3 the new page is appended after the rows already shown.
            loadedData.addAll(resultData);
            listAdapter.notifyDataSetChanged();
            changeButtonStatus();
        }
    }
}
