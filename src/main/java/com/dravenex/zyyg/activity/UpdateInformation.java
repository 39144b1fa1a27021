/*
 * Shows the profile values stored as "user." properties in AppContext and lets them be edited and
 * saved. onCreate first looks up every view, then fills the display and input fields, then binds
 * the edit, gender, nickname-watcher, back and save listeners. Those listeners live in separate
 * classes and work on this activity's package-visible fields. A save hands a PersonalUpdate to
 * UpdateInfoSaveThread. The chosen region is shared with UpdateAddress through the static
 * selectedAddress, which onResume reads and onDestroy partly clears.
 */
package com.dravenex.zyyg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.AreaDatabase;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.entity.PersonalUpdate;

public class UpdateInformation extends BaseActivity {
	/**
	 * The update's gender is "0" for boy and "1" for girl.
	 */
	PersonalUpdate personalUpdate = new PersonalUpdate();
	// 页面元素
	/**
	 * 昵称变化 和数值 姓名变化 和数值 收入变化 和数值 手机号码变化 和数值 Email变化 和数值 地址变化 和数值 详细地址变化
	 * 和数值 邮编变化 和数值
	 */
	LinearLayout titleReturnLayout;
	/**
	 * Row containers looked up in initViews. The clickable rows get their listeners in
	 * bindListeners.
	 */
	RelativeLayout nameLayout, realNameLayout, incomeLayout, phoneLayout,
			emailLayout, addressLayout, detailAddressLayout, postcodeLayout;
	/**
	 * Static labels, plus the read-only nameValue and realNameValue that fillFields sets from the
	 * stored properties.
	 */
	TextView nameLabel, realNameLabel, incomeLabel, phoneLabel, emailLabel,
	addressLabel, detailAddressLabel, postcodeLabel, extraLabel, nameValue,
	realNameValue;
	ImageView nameArrow, realNameArrow, incomeArrow, phoneArrow, addressArrow,
	detailAddressArrow, postcodeArrow;

	/**
	 * Read-only values. fillFields sets them from stored properties, except addressValue, which
	 * onResume sets each time the screen returns.
	 */
	TextView incomeValue, phoneValue, emailValue, addressValue,
	detailAddressValue, postcodeValue;
	/**
	 * Editable copies that fillFields seeds with the same stored values. The email row has a
	 * display value but no input here.
	 */
	EditText nameInput, realNameInput, incomeInput, phoneInput,
	detailAddressInput, postcodeInput;
	Button saveButton;
	RadioGroup genderGroup;
	RadioButton boyRadio, girlRadio;
	/**
	 * Kept equal to the gender in personalUpdate, "0" or "1". fillFields always sets the two
	 * together.
	 */
	String gender;
	/**
	 * The application cast to AppContext in initViews. The property reads in fillFields and
	 * onResume need it, so initViews must run first.
	 */
	AppContext app;
	//地址区域选择结果
	public static AddressItem selectedAddress = new AddressItem();

	/**
	 * 开始填充页面
	 */
	final void fillFields() {
		// Called from onCreate and again from MyReceiver.onReceive. Each call rewrites every
		// display and input field from the stored properties, which overwrites unsaved edits.
		nameValue.setText(app.getProperty("user.Nickname"));
		realNameValue.setText(app.getProperty("user.RealName"));
		incomeValue.setText(app.getProperty("user.Income"));
		phoneValue.setText(app.getProperty("user.Mobile"));
		emailValue.setText(app.getProperty("user.Email"));
		detailAddressValue.setText(app.getProperty("user.DetailAddr"));
		postcodeValue.setText(app.getProperty("user.Postcode"));
		// Any stored gender other than exactly "0", a missing one included, checks girl and
		// records "1".
		if ("0".equals(app.getProperty("user.gender"))) {
			boyRadio.setChecked(true);
			gender = "0";
			personalUpdate.setGender("0");
		} else {
			girlRadio.setChecked(true);
			gender = "1";
			personalUpdate.setGender("1");
		}

		// 初始化可编辑的信息
		nameInput.setText(app.getProperty("user.Nickname"));
		realNameInput.setText(app.getProperty("user.RealName"));
		incomeInput.setText(app.getProperty("user.Income"));
		phoneInput.setText(app.getProperty("user.Mobile"));
		detailAddressInput.setText(app.getProperty("user.DetailAddr"));
		postcodeInput.setText(app.getProperty("user.Postcode"));
	}

	/**
	 * 提交到服务器
	 *
	 * @param updateData
	 */
	final void submitUpdate(PersonalUpdate updateData) {
		// Each call starts a new UpdateInfoSaveThread for the given data and returns without
		// waiting for it.
		new UpdateInfoSaveThread(this,updateData).start();
	}

	/**
	 * A field initializer, so the handler exists before onCreate runs and before any save thread
	 * can start.
	 */
	Handler messageHandler = new UpdateInfoHandler(this);

	// 添加监听器：昵称、姓名、收入、地址区域、详细地址、邮编、性别
	private void bindListeners() {
		// 编辑昵称点击事件
		nameLayout.setOnClickListener(new NicknameEditListener(this));
		// 编辑姓名点击事件
		realNameLayout.setOnClickListener(new RealNameEditListener(this));
		// 编辑年总收入点击事件
		incomeLayout.setOnClickListener(new IncomeEditListener(this));
		// 编辑地址区域点击事件
		addressLayout.setOnClickListener(new UpdateAddressOpenListener(this));
		// 编辑详细地址点击事件
		detailAddressLayout.setOnClickListener(new DetailAddressEditListener(this));
		// 编辑联系邮编点击事件
		postcodeLayout.setOnClickListener(new PostcodeEditListener(this));
		// 性别选择
		genderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
	}
	// 页面组件初始化
	private AreaDatabase addressHelper;
	/**
	 * Must run before fillFields and onResume, which use app, addressHelper and the views looked
	 * up here.
	 */
	private void initViews() {
		// The cast assumes the manifest's application class is AppContext. Otherwise a
		// ClassCastException is thrown here.
		app = (AppContext) getApplication();
		addressHelper = new AreaDatabase(this);
		// 标题返回
		titleReturnLayout = (LinearLayout) findViewById(R.id.update_information_new_title_return);
		// 姓名、昵称、年总收入、邮箱、手机、联系方式、详细地址、邮编
		nameLayout = (RelativeLayout) findViewById(R.id.layout_update_name);
		realNameLayout = (RelativeLayout) findViewById(R.id.layout_update_real_name);
		incomeLayout = (RelativeLayout) findViewById(R.id.layout_update_income);
		phoneLayout = (RelativeLayout) findViewById(R.id.layout_update_phone);
		emailLayout = (RelativeLayout) findViewById(R.id.layout_update_email);
		addressLayout = (RelativeLayout) findViewById(R.id.layout_update_address);
		detailAddressLayout = (RelativeLayout) findViewById(R.id.layout_update_detailed_address);
		postcodeLayout = (RelativeLayout) findViewById(R.id.layout_update_postcode);
		// 信息修改标签栏
		nameLabel = (TextView) findViewById(R.id.tv1);
		realNameLabel = (TextView) findViewById(R.id.tv2);
		incomeLabel = (TextView) findViewById(R.id.tv3);
		phoneLabel = (TextView) findViewById(R.id.tv4);
		emailLabel = (TextView) findViewById(R.id.tv5);
		addressLabel = (TextView) findViewById(R.id.tv6);
		detailAddressLabel = (TextView) findViewById(R.id.tv7);
		postcodeLabel = (TextView) findViewById(R.id.tv8);
		extraLabel = (TextView) findViewById(R.id.tv9);
		// 箭头
		nameArrow = (ImageView) findViewById(R.id.Iv1);
		realNameArrow = (ImageView) findViewById(R.id.Iv2);
		incomeArrow = (ImageView) findViewById(R.id.Iv4);
		phoneArrow = (ImageView) findViewById(R.id.Iv5);
		addressArrow = (ImageView) findViewById(R.id.Iv7);
		detailAddressArrow = (ImageView) findViewById(R.id.Iv8);
		postcodeArrow = (ImageView) findViewById(R.id.Iv9);
		// 信息输入框
		nameInput = (EditText) findViewById(R.id.update_name);
		realNameInput = (EditText) findViewById(R.id.update_real_name);
		incomeInput = (EditText) findViewById(R.id.update_income);
		phoneInput = (EditText) findViewById(R.id.update_phone);
		detailAddressInput = (EditText) findViewById(R.id.update_detailed_address);
		postcodeInput = (EditText) findViewById(R.id.update_postcode);
		// 展示框
		nameValue = (TextView) findViewById(R.id.show_update_name);
		realNameValue = (TextView) findViewById(R.id.show_update_real_name);
		incomeValue = (TextView) findViewById(R.id.show_update_income);
		phoneValue = (TextView) findViewById(R.id.show_update_phone);
		emailValue = (TextView) findViewById(R.id.show_update_email);
		addressValue = (TextView) findViewById(R.id.show_update_address);
		detailAddressValue = (TextView) findViewById(R.id.show_update_detailed_address);
		postcodeValue = (TextView) findViewById(R.id.show_update_postcode);
		// 保存按钮
		saveButton = (Button) findViewById(R.id.update_save);
		genderGroup=(RadioGroup) findViewById(R.id.choose_sex);
		boyRadio=(RadioButton) findViewById(R.id.boy);
		girlRadio=(RadioButton) findViewById(R.id.girl);
	}

	/**
	 * Kept out of bindListeners and called after fillFields. The initial setText on nameInput
	 * therefore runs before this watcher is attached.
	 */
	private void bindNameWatcher() {
		nameInput.addTextChangedListener(new NicknameWatcher(this));
	}

	/**
	 * The order in onCreate matters. Views must exist before fillFields, and the gender listener
	 * is bound only after fillFields has checked a radio button, so that initial check does not
	 * reach it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_information);

		initViews();
		fillFields();
		bindListeners();
		bindNameWatcher();
		//返回按钮
		titleReturnLayout.setOnClickListener(new UpdateInfoBackListener(this));

		// 保存提交
		saveButton.setOnClickListener(new UpdateInfoSubmitListener(this));
	}

	@Override
	protected void onDestroy() {
		// Only the province code is cleared. Because onResume needs all three codes, the next
		// instance falls back to the stored address.
		super.onDestroy();
		//清空选择地址的选择结果
		selectedAddress.setProvinceCode(null);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// A selection counts only when all three codes are non-null. The three names are then
		// joined with no separator.
		if (selectedAddress.getProvinceCode() != null && selectedAddress.getCityCode() != null
				&& selectedAddress.getAreaCode() != null) {
			addressValue.setText(selectedAddress.getProvinceName()+ selectedAddress.getCityName()
					+ selectedAddress.getAreaName());
		}else{
			// Otherwise the region name comes from AreaDatabase, using the three codes saved in
			// properties under the keys as written here.
			String address = addressHelper.getAreaName(app.getProperty("user.ProvideCode"), app.getProperty("user.CityCode"), app
					.getProperty("user.AeraCode"));
			addressValue.setText(address);
		}
	}

	// 广播接收器
	public static class MyReceiver extends BroadcastReceiver {
		/**
		 * The screen that is refilled on each broadcast. It stays referenced for as long as the
		 * receiver is registered.
		 */
		UpdateInformation activity;
		// The screen whose fields onReceive refills is given by whoever registers the receiver.
		public MyReceiver(UpdateInformation activity) {
			this.activity = activity;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			// onReceive runs on the main thread for a receiver registered the usual way, so
			// touching the views here is allowed.
			activity.fillFields();
		}
	}
}
