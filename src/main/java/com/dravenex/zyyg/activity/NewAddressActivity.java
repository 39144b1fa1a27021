/*
 * Form for adding or editing an address with a contact name, phone, region and detail line. When
 * "add_type" is "update", fillForm fills the fields from a serialized AddressItem passed in the
 * intent. A region picker returns its choice through onActivityResult, which copies the codes and
 * names into addressItem. validateInput checks the fields in a fixed order, and submitAddress
 * shows the loading dialog and starts an AddressAddThread with the activity.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.utils.ToastUtil;

import java.util.regex.Pattern;

public class NewAddressActivity extends BaseActivity {

	private LinearLayout returnLayout;
	private TextView addressView;
	private RelativeLayout regionLayout;
	EditText userNameEdit, phoneEdit, detailEdit;
	private Button submitButton;
	private String addType;
	AppContext appContext;
	LoadingDialog loadingDialog;
	/**
	 * Holds the chosen region codes and names; fillForm swaps in the passed object when editing,
	 * and later picks write into that one.
	 */
	AddressItem addressItem = new AddressItem();

	Handler handler = new NewAddressResultHandler(this);

	/**
	 * Any add_type other than "update" leaves the form empty. The region text joins the parts with
	 * no separator: province "A", city "B" and a null town give "AB".
	 */
	private void fillForm() {
		if ("update".equals(addType)) {
			addressItem = (AddressItem) this.getIntent().getSerializableExtra("addressData");
			userNameEdit.setText(addressItem.getLinkman());
			phoneEdit.setText(addressItem.getMobile());
			detailEdit.setText(addressItem.getAddress());
			String town = addressItem.getAreaName();
			StringBuilder builder = new StringBuilder().append(addressItem.getProvinceName())
					.append(addressItem.getCityName())
					.append(town == null ? "" : town);
			addressView.setText(builder.toString());
		}
	}

	final void submitAddress() {
		loadingDialog.show();
		AddressAddThread thread = new AddressAddThread(this );
		thread.start();
		
	}

	/**
	 * The first failing check shows a toast and returns false, so the phone format is only tested
	 * once every field is filled. The pattern needs exactly 11 digits: a 1, then one of 3, 4, 5, 7
	 * or 8, then nine more. "13812345678" passes, "12812345678" fails on the second digit and a
	 * 10-digit number fails on length. The name, phone and detail are trimmed first, so input made
	 * only of spaces counts as empty.
	 */
	final boolean validateInput() {
        String phone = phoneEdit.getText().toString().trim();
		if ("".equals(userNameEdit.getText().toString().trim())) {
			ToastUtil.showToast(this, "用户名不能为空！",Toast.LENGTH_LONG);
			userNameEdit.requestFocus();
		} else if ("".equals(phone)){
			ToastUtil.showToast(this, "手机号不能为空！",Toast.LENGTH_LONG);
			phoneEdit.requestFocus();
		}else if ("".equals(addressItem.getProvinceCode())|| addressItem.getProvinceCode() ==null) {
				ToastUtil.showToast(this, "地区不能为空！",Toast.LENGTH_LONG);
		} else if ("".equals(detailEdit.getText().toString().trim())){
			ToastUtil.showToast(this, "地址详情不能为空！",Toast.LENGTH_LONG);
			detailEdit.requestFocus();
		}else if(!Pattern.compile("^[1][34578][0-9]{9}$").matcher(phone).matches()){
			ToastUtil.showToast(this, "手机号格式不正确！",Toast.LENGTH_LONG);
			phoneEdit.requestFocus();
		}else {
			return true;
		}
		return false;
		
	}

	@SuppressLint("NewApi")
	private void initViews() {
		addType = getIntent().getStringExtra("add_type");
		appContext = (AppContext) this.getApplication();
		regionLayout = (RelativeLayout) findViewById(R.id.address_select_region);
		returnLayout = (LinearLayout) findViewById(R.id.address_new_title_return);
		addressView = (TextView) findViewById(R.id.new_address_view);
		submitButton = (Button) findViewById(R.id.address_new);
		detailEdit = (EditText) findViewById(R.id.address_add_location_detail);
		userNameEdit = (EditText) findViewById(R.id.address_add_userName);
		phoneEdit = (EditText) findViewById(R.id.address_add_userPhone);
		// Sets the phone input type on the phone field.
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setLoadingText("努力加载中...");
		loadingDialog.setCanceledOnTouchOutside(false);


	}

	private void initListeners() {
		returnLayout.setOnClickListener(new AddressCancelClickListener(this));
		regionLayout.setOnClickListener(new RegionSelectClickListener(this));
		submitButton.setOnClickListener(new AddressSubmitClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with RESULT_OK copies the picked region, read from the
		// "addressItemDate" extra, and a null extra only shows a toast. The -100 test below runs
		// on its own and does not depend on the request code.
		if (requestCode == 0
				&& resultCode == RESULT_OK) {
			AddressItem area = (AddressItem) data.getSerializableExtra("addressItemDate");
			if (area != null) {
				addressItem.setProvinceCode(area.getProvinceCode());
				addressItem.setProvinceName(area.getProvinceName());
				addressItem.setCityCode(area.getCityCode());
				addressItem.setCityName(area.getCityName());
				addressItem.setAreaCode(area.getAreaCode());
				addressItem.setAreaName(area.getAreaName());
				addressView.setText(new StringBuilder()
						.append(addressItem.getProvinceName())
						.append(addressItem.getCityName()).
						append(addressItem.getAreaName() == null ? "" : addressItem.getAreaName()).toString());
		    } else {
		    	ToastUtil.showToast(NewAddressActivity.this, "地区选择异常！");
		    }
	    }
		// the region picker reports a cleared selection with -100
		if (resultCode == -100) {
			addressItem.setProvinceCode(null);
			addressItem.setProvinceName(null);
			addressItem.setCityCode(null);
			addressItem.setCityName(null);
			addressItem.setAreaCode(null);
			addressItem.setAreaName(null);
			addressView.setText("");
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_new);
		initViews();
		initListeners();
		// fillForm runs after initViews because it needs addType and the edit fields that
		// initViews sets.
		fillForm();
	}
}
