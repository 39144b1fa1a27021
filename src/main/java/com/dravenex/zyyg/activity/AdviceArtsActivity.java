/*
 * Shows a list backed by an AdviceArtsAdapter built from this activity, plus a title back area
 * hooked to AdviceArtsBackListener.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AdviceArtsAdapter;

public class AdviceArtsActivity extends BaseActivity {
    /** 标题栏返回 */
    private LinearLayout titleBackView;
    /** 意见建议列表*/
    private ListView listView;
    /** 适配器 */
    private AdviceArtsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_arts);

        //初始化控件
        titleBackView = (LinearLayout) findViewById(R.id.head_title_back);
        listView = (ListView) findViewById(R.id.advice_arts_list);
        //设置列表适配器
        adapter = new AdviceArtsAdapter(AdviceArtsActivity.this);
        // The adapter gets only the activity and no data list, so whatever rows it shows come from
        // the adapter itself.
        listView.setAdapter(adapter);

        //为控件设置监听事件
        titleBackView.setOnClickListener(new AdviceArtsBackListener(this));
    }
}
