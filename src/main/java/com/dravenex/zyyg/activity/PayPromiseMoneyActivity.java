/*
 * Shows a deposit payment page for an online product and hands the payment to the Allinpay
 * assistant. onCreate runs initViews, fillViews and bindListeners in that order. initViews creates
 * the loading dialog, reads the deposit code and wires the submit button; fillViews then uses the
 * app context and views set up there to show the product passed in the Intent. submitPayment shows
 * the dialog and starts a worker thread, and startPay launches the external payment.
 * onActivityResult reports the outcome, broadcasts a refresh action and closes the page.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allinpay.appayassistex.APPayAssistEx;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.OnlineProductDetial;
import com.dravenex.zyyg.entity.PayInfo;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.utils.PayParamUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交保证金页面
 */
public class PayPromiseMoneyActivity extends BaseActivity {

    // 订单号
    private TextView orderNumView;
    // 艺术品名称(商品名)
    private TextView artNameView;
    // 作者名(艺术家名)
    private TextView writerView;
    // 创作风格
    private TextView styleView;
    // 尺寸
    private TextView sizeView;
    // 保证金金额
    private TextView promiseView;
    // 下单时间
    private TextView orderTimeView;
    // 合计金额
    private TextView priceView;
    // 提交
    private Button submitButton;
    // 商品图标
    private ImageView productImageView;
    private String productImageUrl;
    // 保证金代码
    String securityDepositCode;
    // 页面返回按钮
    private LinearLayout backLayout;
    // 线上商品详情
    OnlineProductDetial productDetail;
    LoadingDialog loadingDialog;
    AppContext appContext;
    PayInfo paymentInfo = null;
    /**
     * Created at field initialisation with this activity, so it exists before onCreate runs and
     * before any thread started from this page can post to it.
     */
    Handler handler = new PayPromiseMoneyHandler(this);


    /**
     * 初始化控件
     */
    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setLoadingText("正在提交中...");
        appContext = (AppContext) getApplication();

        // The extra key is read with its spelling as shown, and getExtras() is dereferenced
        // directly, so the starting Intent has to carry an extras bundle.
        securityDepositCode = getIntent().getExtras().getString("SecurtyDepositCode");
        backLayout = (LinearLayout) findViewById(R.id.head_title_back);
        orderNumView = (TextView) findViewById(R.id.order_num);
        artNameView = (TextView) findViewById(R.id.art_name);
        writerView = (TextView) findViewById(R.id.writer);
        styleView = (TextView) findViewById(R.id.style);
        sizeView = (TextView) findViewById(R.id.size);
        promiseView = (TextView) findViewById(R.id.promise);
        orderTimeView = (TextView) findViewById(R.id.order_time);
        priceView = (TextView) findViewById(R.id.edit_order_to_submit_price);
        submitButton = (Button) findViewById(R.id.edit_order_to_submit);
        productImageView = (ImageView) findViewById(R.id.images);
        // The listener is given this activity and reaches the page through that reference rather
        // than as an inner class.
        submitButton.setOnClickListener(new PromiseMoneyPayClickListener(this));
    }

    /**
     * 填充数据
     */
    private void fillViews() {
        //获取商品详情
        productDetail = (OnlineProductDetial) getIntent().getSerializableExtra("OnlineProductDetial");
        // Only the first image URL is shown. An empty URL falls back to a bundled placeholder
        // drawable instead of going through the app's image loader.
        productImageUrl = (String) productDetail.getImageUrls().get(0);
        if (StringUtils.isEmpty(productImageUrl)){
            productImageView.setImageResource(R.drawable.appmain_subject_1);
        } else {
            appContext.getImageLoader().displayImage(productImageUrl,productImageView);
        }
        promiseView.setText(productDetail.getSecurityDeposit());
        // The order number comes from the "PayKey" extra, not from the product detail.
        orderNumView.setText(getIntent().getExtras().getString("PayKey"));
        artNameView.setText(productDetail.getGoodsName());
        writerView.setText(productDetail.getArtName());
        styleView.setText(productDetail.getCreationStyle());
        sizeView.setText(productDetail.getSpecDesc());
        // The order time comes from the device clock at the moment the page is filled. The
        // trailing spaces in the pattern become part of the displayed text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        orderTimeView.setText(date);
        // The total shows the same security deposit value as the deposit row, so the amount shown
        // for payment is the deposit alone.
        priceView.setText(productDetail.getSecurityDeposit());
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        backLayout.setOnClickListener(new PromiseMoneyBackClickListener(this));
    }

    /**
     * 点击提交按钮，开始支付流程
     */
    final void submitPayment() {
        //显示提交进度条
        loadingDialog.show();
        // The dialog is made visible before the thread starts, so it covers the whole request.
        // This method does not dismiss it.
        new PayPromiseMoneyInfoThread(this).start();
    }

    /**
     * 组装支付参数并调用 APPayAssistEx 发起支付
     */
    public void startPay(String orderNo, String appId, String userId, String cusId, String notifyUrl, int payAmount, String payType) {
        // Builds the parameter object with PayParamUtil, turns it into a string with toString and
        // passes it to APPayAssistEx.startPay together with the fixed string "00".
        APPayAssistEx.startPay(this, PayParamUtil.buildPayParams(orderNo, appId, "2", cusId, notifyUrl, payAmount, payType).toString(), "00");
    }

    /**
     * 支付完成后，返回界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose resultCode equals 0 and that carries data is handled. Any other
        // result goes straight to super with no toast and no broadcast.
        if (resultCode == 0 && data != null) {
            String payRes = null;
            try {
                JSONObject jsonObject = new JSONObject(data.getExtras().getString("result"));
                // payRes is read first. If a later getString throws for a missing key, payRes
                // stays set and the success check can still pass. If this line throws, payRes
                // stays null and the failure toast is shown.
                payRes = jsonObject.getString("allinpay_pay_res");
                // These three reads only test that their keys exist; the values are discarded.
                jsonObject.getString("payAmount");
                jsonObject.getString("payTime");
                jsonObject.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                Toast.makeText(getApplicationContext(), "支付成功,请刷新页面！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "支付失败,请继续支付！", Toast.LENGTH_SHORT).show();
            }
            //广播
            Intent intent = new Intent();
            // The refresh broadcast goes out after success and after failure alike, so receivers
            // of this action reload either way before the page finishes.
            intent.setAction("com.dravenex.zyyg.onlineDetail_refresh");
            sendBroadcast(intent);
            //关闭当前页面
            finish();
        }

        // super is called on every path, including after finish() on the handled one.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Activity's entry, initial project here
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before initViews, or its findViewById calls would find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_promise_money);
        initViews();
        fillViews();
        bindListeners();
    }

}
