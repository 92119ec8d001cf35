/*
 * Menu screen for one of three labour-employment sections, chosen by the integer extra "menutype"
 * (18, 19 or 20). initView reads that extra and picks the header from titleArray at menutype − 18.
 * initData loads the section's string array and pairs each entry with the icon at the same index,
 * then shows the rows through ListAdapter. A tap opens the detail activity for that section and
 * position, passing the row text as the "title" extra.
 */
package com.neusoft.simobile.ggfw.activities.ldjy;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * ListView主页显示
 */
public class LdjyListViewPageActivity extends NmFragmentActivity {

    private List<ListData> list;
    private ListAdapter adapter;
    private ListView listview;
    private int menutype;
    /**
     * Indexed by menutype − 18: 18 gives index 0, 19 gives 1 and 20 gives 2.
     */
    private String[] titleArray = {"就业失业登记", "就业困难对象信息", "小额贷款"};
    // 列表项图标
    private static final int[] itemImgs = {R.drawable.ico_sbjfmx, R.drawable.ico_yanglzh, R.drawable.ico_ylzh,
            R.drawable.ico_yldy, R.drawable.ico_shiydy, R.drawable.ico_gsdy, R.drawable.ico_sydy, R.drawable.ico_ygban,
            R.drawable.ico_yysydjz, R.drawable.ico_ffjg_r};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.listview_first_page);
        initView();
        initData();
    }

    private void initView() {
        listview = (ListView) findViewById(R.id.listView);
        // Falls back to 1 when the launching intent carries no "menutype" extra.
        menutype = getIntent().getIntExtra("menutype", 1);
        setHeadText(titleArray[menutype - 18]);
    }

    private void initData() {
        Resources res = getResources();
        list = new ArrayList<ListData>();

        // Starts empty, so a menutype outside 18 to 20 produces a list with no rows.
        String[] listmsg = {};
        switch (menutype) {
            // 就业失业登记
            case 18:
                listmsg = res.getStringArray(R.array.ldjy_jysydj_listdata);
                break;
            // 就业困难对象
            case 19:
                listmsg = res.getStringArray(R.array.ldjy_jyfc_listdata);
                break;
            // 小额贷款
            case 20:
                listmsg = res.getStringArray(R.array.ldjy_xedk_listdata);
                break;
            default:
                break;
        }
        // Example: if section 20's array holds three strings, the loop builds three rows using the
        // first three icons.
        for (int i = 0; i < listmsg.length; i++) {
            ListData data = new ListData();
            // listItem的文本内容
            data.str = listmsg[i];
            // listItem中图标资源ID
            data.imgSrc = itemImgs[i];
            list.add(data);
        }

        adapter = new ListAdapter();
        // The adapter is given its context and data before being attached to the ListView.
        adapter.setViewContext(this);
        adapter.setList(list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(listOnItemClickListener);
    }

    private AdapterView.OnItemClickListener listOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Fetches the tapped row's data, whose text becomes the "title" extra below.
            ListData item = (ListData) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            // Routing by section and row. Section 18 maps rows 0 to 2 to LdjyJysyDjzDataActivity,
            // LdjyJyxxDataActivity and LdjySyxxDataActivity. Section 19 maps only row 0, to
            // LdjyJyknDataActivity. Section 20 maps rows 0 to 2 to LdjyDksqDataActivity,
            // LdjyDkfkDataActivity and LdjyDkhkDataActivity. Any other row or section does
            // nothing.
            switch (menutype) {
                case 18:
                    switch (position) {
                        case 0:
                            intent.setClass(LdjyListViewPageActivity.this, LdjyJysyDjzDataActivity.class);
                            intent.putExtra("title", item.str);
                            startActivity(intent);
                            break;
                        case 1:
                            intent.setClass(LdjyListViewPageActivity.this, LdjyJyxxDataActivity.class);
                            intent.putExtra("title", item.str);
                            startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(LdjyListViewPageActivity.this, LdjySyxxDataActivity.class);
                            intent.putExtra("title", item.str);
                            startActivity(intent);
                            break;

                        default:
                            break;
                    }
                    break;
                case 19:
                    switch (position) {
                        case 0:
                            intent.setClass(LdjyListViewPageActivity.this, LdjyJyknDataActivity.class);
                            intent.putExtra("title", item.str);
                            startActivity(intent);
                            break;

                        default:
                            break;
                    }
                    break;
                case 20:
                    switch (position) {
                        case 0:
                            intent.setClass(LdjyListViewPageActivity.this, LdjyDksqDataActivity.class);
                            intent.putExtra("title", item.str);
                            startActivity(intent);
                            break;
                        case 1:
                            intent.setClass(LdjyListViewPageActivity.this, LdjyDkfkDataActivity.class);
                            intent.putExtra("title", item.str);
                            startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(LdjyListViewPageActivity.this, LdjyDkhkDataActivity.class);
                            intent.putExtra("title", item.str);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public class ListAdapter extends DefaultListAdapter<ListData> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListAdapterHolder holder;
            // A new row is inflated and its two views are cached in a holder stored as the tag. A
            // recycled row reuses that holder, so findViewById runs only once per inflated row.
            if (convertView == null) {
                if (inf == null)
                    inf = LdjyListViewPageActivity.this.getLayoutInflater();
                convertView = inf.inflate(R.layout.listview_first_listitem, parent, false);
                holder = new ListAdapterHolder();
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.txtV_title = (TextView) convertView.findViewById(R.id.txtV_title);
                convertView.setTag(holder);
            } else {
                holder = (ListAdapterHolder) convertView.getTag();
            }
            try {
                ListData data = list.get(position);
                // Null entries leave the row showing whatever a recycled view last displayed.
                if (data != null) {
                    holder.txtV_title.setText(data.str);
                    holder.img.setImageResource(data.imgSrc);
                }
            } catch (Exception e) {
            }
            return convertView;
        }

        /**
         * Caches the title and icon views of one inflated row.
         */
        private class ListAdapterHolder {
            TextView txtV_title;
            ImageView img;
        }
    }

    /**
     * One menu row: its display text and the drawable resource id of its icon.
     */
    private class ListData {
        String str;
        // listItem中图标资源ID
        int imgSrc;
    }
}
