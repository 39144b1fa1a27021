/*
 * Shows the order_invoice_way1 layout with a radio group for the invoice choice, a title input and
 * a save link. onCreate binds all views in initViews before setListeners attaches the back, save
 * and check-change listeners, each given this activity. generalView and the two radio buttons are
 * package-private, so classes in this package can reach them.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravenex.zyyg.R;

public class OrderInvoiceWayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_invoice_way1);
		initViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private LinearLayout titleReturnView; // 返回的布局
	LinearLayout generalView; // 普通发票布局
	/**
	 * Its checked-change events go to InvoiceTypeCheckListener, which is registered in
	 * setListeners.
	 */
	private RadioGroup radioGroup; // 发票类型是“普通发票”还是“不开发票”
	RadioButton noneRadio; // 不开发票
	RadioButton generalRadio; // 普通发票
	private TextView saveText; // 保存
	private EditText titleEditText; // 发票抬头

	@SuppressLint("NewApi") private void initViews() {
		titleReturnView = (LinearLayout) findViewById(R.id.order_invoice_title_return);
		generalView = (LinearLayout) findViewById(R.id.order_invoice_general_view);
		radioGroup = (RadioGroup) findViewById(R.id.order_invoice_radioGroup);
		noneRadio = (RadioButton) findViewById(R.id.order_invoice_none);
		generalRadio = (RadioButton) findViewById(R.id.order_invoice_general);
		saveText = (TextView) findViewById(R.id.order_invoice_save);
		titleEditText = (EditText) findViewById(R.id.order_invoice_editText);
	}

	private void setListeners() {
		titleReturnView
				.setOnClickListener(new InvoiceWayBackClickListener(this));
		saveText.setOnClickListener(new InvoiceWayEmptyClickListener(this));
		radioGroup.setOnCheckedChangeListener(new InvoiceTypeCheckListener(
				this));
	}
}
