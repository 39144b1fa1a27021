/*
 * Shows a dialog-style screen for one delivery address passed in by the caller, with delete, edit
 * and cancel. The window is narrowed to 90% of the screen width. Each of the three views gets its
 * own AddressDialogClickListener, and the delete entry is hidden when the address's default flag
 * is "1". deleteAddress runs the removal on a DeleteAddressThread, and dismissDialog closes the
 * screen.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.ui.LoadingDialog;

public class AddressDialogActivity extends BaseActivity {
    private ImageView deleteWireView;
    /** 全局变量 */
    AppContext appContext;
    /** 全局变量：选中的收货地址 */
    AddressItem addressItem;
    /** 全局变量：删除 */
    TextView deleteView;
    /** 全局变量：编辑 */
    TextView editView;
    /** 全局变量：取消 */
    Button cancelButton;
    /** 数据等待动画 */
    LoadingDialog loadingDialog = null;

    Handler handler = new AddressResultHandler(this);

    /** 响应监听事件 */
    private void setClickListeners() {
        deleteView.setOnClickListener(new AddressDialogClickListener(this));
        editView.setOnClickListener(new AddressDialogClickListener(this));
        cancelButton.setOnClickListener(new AddressDialogClickListener(this));
    }

    /** 开启删除地址线程 */
    final void deleteAddress(String addressId) {
        // The removal runs on its own thread so the UI thread is not blocked. The address code is
        // passed on as given.
        new DeleteAddressThread(AddressDialogActivity.this, addressId).start();
    }

    /** 初始化视图元素 */
    private void initViews() {
        appContext = (AppContext) getApplication();
        // The caller must pass an AddressItem under "addressItemData". onCreate calls getDefaultAddr on
        // it, so a missing extra fails there.
        addressItem = (AddressItem) getIntent().getSerializableExtra("addressItemData");
        deleteView = (TextView) findViewById(R.id.address_dialog_delete);
        editView = (TextView) findViewById(R.id.address_dialog_edit);
        cancelButton = (Button) findViewById(R.id.address_dialog_cancel);
        deleteWireView = (ImageView) findViewById(R.id.address_dialog_delete_wire);
        loadingDialog = new LoadingDialog(AddressDialogActivity.this);
        loadingDialog.setLoadingText("努力加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /** 设置Dialog宽度 */
    private void adjustDialogWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 90% of the display width, cut to an int. For a display 1080 pixels wide,
        // the dialog becomes 972 pixels wide.
        params.width = (int) (display.getWidth() * 0.9);
        this.getWindow().setAttributes(params);
    }

    /** 关闭该Activity */
    final void dismissDialog() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before adjustDialogWidth and initViews. The first changes the
        // window that holds this content, and the second looks up views inside it.
        setContentView(R.layout.address_dialog);
        //调整Dialog宽度
        adjustDialogWidth();
        // 初始化视图元素
        initViews();
        // 为视图元素设置监听器
        setClickListeners();
        // 选择项类型为"1"时隐藏删除项
        if ("1".equals(addressItem.getDefaultAddr())) {
            // Putting the literal first means a null default flag just leaves delete visible
            // instead of throwing. The delete view and deleteWireView are hidden together.
            deleteView.setVisibility(View.GONE);
            deleteWireView.setVisibility(View.GONE);
        }
    }
}
