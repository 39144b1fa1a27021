/*
 * Shows the about-us screen and hooks its three tappable views to listener objects that each get
 * this activity: the title back area, the user agreement entry and the contact entry.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;

public class AboutUsActivity extends BaseActivity {
    /** 标题：返回 */
    private LinearLayout titleBackView;
    /** 用户协议 */
    private TextView userAgreementView;
    /** 联系我们 */
    private TextView connectUsView;

    /** 获取布局控件 */
    private void findViews() {
        titleBackView = (LinearLayout) findViewById(R.id.head_title_back);
        userAgreementView = (TextView) findViewById(R.id.user_agreement);
        connectUsView = (TextView) findViewById(R.id.connect_us);
    }

    /** 设置监听事件 */
    private void setListeners() {
        titleBackView.setOnClickListener(new AboutUsFinishListener(this));
        userAgreementView.setOnClickListener(new UserAgreementClickListener(this));
        connectUsView.setOnClickListener(new AboutUsConnectClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.activity_about_us);
        // The views must be looked up after setContentView and before setListeners, or
        // findViewById returns null and setting a listener on it fails.
        findViews();
        setListeners();
    }
}
