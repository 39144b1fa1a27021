/*
 * Builds the order confirmation screen. onCreate draws a row for each item in the "goodsList"
 * extra, sums their prices, and starts a thread that loads the order info while the loading dialog
 * is up. Packing, delivery, invoice and address are chosen on screens opened by the click
 * listeners; their results come back through onActivityResult, which updates the fees, the invoice
 * and the shown total. checkAndSubmit validates login, address and both choices, builds an Order
 * and hands it to a submit thread.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.entity.AddressList;
import com.dravenex.zyyg.entity.CartItem;
import com.dravenex.zyyg.entity.InvoiceItem;
import com.dravenex.zyyg.entity.Order;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class EditOrderActivity extends BaseActivity {
	AppContext appContext;
	List goodsList;
	LoadingDialog loadingDialog;
	AddressList addressList = null;
	LayoutInflater inflater;
	private LinearLayout titleReturnLayout;
	private LinearLayout goodsListLayout;
	private RelativeLayout addressLayout;
	private LinearLayout userAddressLayout;
	private LinearLayout paymentSettingLayout;
	private LinearLayout goodsSettingLayout;
	private LinearLayout expressageSettingLayout;
	private RelativeLayout invoiceSettingLayout;
	private TextView goodsWayText;
	private TextView invoiceTitleText;
	private TextView invoiceValueText;
	private TextView expressageWayText;
	private Button submitButton;
	private TextView submitPriceText;
	private TextView userNameText;
	private TextView userPhoneText;
	private TextView userLocationText;
	/**
	 * Set once in showGoods; each total worked out in onActivityResult starts from it.
	 */
	private BigDecimal goodsTotal;
	private BigDecimal initialAmount;
	private TextView addAddressText;
	public String deliveryType = "delivery";
	public String packingType = "packing";
	public AddressItem address;
	/**
	 * Starts empty; request code 2 sets its type to "10" with an invoice or "0" without one.
	 */
	public InvoiceItem invoice = new InvoiceItem();
	/**
	 * Becomes 1 once a packing result (request code 0) arrives; checkAndSubmit accepts either this
	 * flag or a nonzero packingFee.
	 */
	int packingSelected = 0;
	/**
	 * Becomes 1 once a delivery result (request code 1) arrives; checkAndSubmit accepts either
	 * this flag or a nonzero deliveryFee.
	 */
	int deliverySelected = 0;
	private LinearLayout invoiceViewLayout;
	/**
	 * 1 after an invoice is chosen and 0 after it is declined. Request codes 0 and 1 add tax only
	 * when it is 1.
	 */
	private int invoiceEnabled = 0;
	BigDecimal deliveryFee;
	BigDecimal packingFee;
	/**
	 * Compared with compareTo, so fees of 0 and 0.00 both count as zero even though their scales
	 * differ.
	 */
	BigDecimal zeroAmount;
	int orderInfoLoaded = 0;
	/**
	 * True only between onStart and onStop.
	 */
	boolean visible = false;
	Handler handler = new EditOrderHandler(this);

	/**
	 * bindAddress dismisses the dialog shown here.
	 */
	final void loadOrderData() {
		this.loadingDialog.show();
		(new LoadOrderInfoThread(this)).start();
	}

	private void sendOrder(Order order) {
		// Replaces the loading text set in initViews before the dialog is shown again.
		this.loadingDialog.setLoadingText("处理中...");
		this.loadingDialog.show();
		(new SubmitOrderThread(this, order)).start();
	}

	/**
	 * address must be non-null. Province, city, area and street are joined with no separator and
	 * kept on one line.
	 */
	final void bindAddress() {
		this.addAddressText.setVisibility(View.GONE);
		this.userAddressLayout.setVisibility(View.VISIBLE);
		this.userNameText.setText(this.address.getLinkman());
		this.userPhoneText.setText(this.address.getMobile());
		this.userLocationText.setText(this.address.getProvinceName()
				+ this.address.getCityName() + this.address.getAreaName() + this.address.getAddress());
		this.userLocationText.setSingleLine(true);
		this.loadingDialog.dismiss();
	}

	private void initViews() {
		// All four amounts start at 0.00, so with no choices made the total equals goodsTotal.
		this.initialAmount = new BigDecimal("0.00");
		this.deliveryFee = new BigDecimal("0.00");
		this.packingFee = new BigDecimal("0.00");
		this.zeroAmount = new BigDecimal("0.00");
		this.loadingDialog = new LoadingDialog(this);
		this.loadingDialog.setLoadingText("努力加载中...");
		this.loadingDialog.setCanceledOnTouchOutside(false);
		this.appContext = (AppContext) this.getApplication();
		this.inflater = LayoutInflater.from(this);
		this.titleReturnLayout = (LinearLayout) this.findViewById(R.id.edit_order_title_return);
		this.goodsListLayout = (LinearLayout) this.findViewById(R.id.edit_order_goods_list_view);
		this.addressLayout = (RelativeLayout) this.findViewById(R.id.edit_order_address_view);
		this.addAddressText = (TextView) this.findViewById(R.id.edit_order_user_address_add);
		this.invoiceTitleText = (TextView) this.findViewById(R.id.invoice_title);
		this.invoiceValueText = (TextView) this.findViewById(R.id.edit_order_invoice_title);
		this.userAddressLayout = (LinearLayout) this.findViewById(R.id.edit_order_user_address);
		this.invoiceViewLayout = (LinearLayout) this.findViewById(R.id.order_invoice_view);
		this.paymentSettingLayout = (LinearLayout) this.findViewById(R.id.edit_order_payment_setting_button);
		this.goodsSettingLayout = (LinearLayout) this.findViewById(R.id.edit_order_goods_setting_button);
		this.expressageSettingLayout = (LinearLayout) this.findViewById(R.id.edit_order_expressage_setting_button);
		this.invoiceSettingLayout = (RelativeLayout) this.findViewById(R.id.edit_order_invoice_setting_button);
		this.submitButton = (Button) this.findViewById(R.id.edit_order_to_submit);
		this.submitPriceText = (TextView) this.findViewById(R.id.edit_order_to_submit_price);
		this.goodsWayText = (TextView) this.findViewById(R.id.edit_order_goods_way);
		this.expressageWayText = (TextView) this.findViewById(R.id.edit_order_expressage_way);
		this.userNameText = (TextView) this.findViewById(R.id.address_user_name);
		this.userPhoneText = (TextView) this.findViewById(R.id.address_user_phone);
		this.userLocationText = (TextView) this.findViewById(R.id.address_user_location);
	}

	/**
	 * Requires the "goodsList" extra; without it the iterator call throws. goodsTotal is the sum
	 * of price × getCount, e.g. 2 × 19.90 + 1 × 5.00 = 44.80, shown without rescaling.
	 */
	private void showGoods() {
		this.goodsList = (List)this.getIntent().getSerializableExtra("goodsList");
		this.goodsTotal = new BigDecimal(0);
		Iterator<CartItem> iterator = this.goodsList.iterator();

		while (iterator.hasNext()) {
			CartItem item = iterator.next();
			BigDecimal quantity = new BigDecimal(item.getCount());
			BigDecimal price = new BigDecimal(item.getMoney());
			this.goodsTotal = this.goodsTotal.add(price.multiply(quantity));
			// Each row is inflated with no parent and then added to goodsListLayout, so rows
			// appear in list order.
			View itemView = this.inflater.inflate(R.layout.edit_order_goods_item, null);
			TextView nameText = (TextView) itemView.findViewById(R.id.edit_order_goods_name);
			TextView noText = (TextView) itemView.findViewById(R.id.edit_order_goods_no);
			TextView authorText = (TextView) itemView.findViewById(R.id.edit_order_goods_author);
			TextView priceText = (TextView) itemView.findViewById(R.id.edit_order_goods_price);
			ImageView imageView = (ImageView) itemView.findViewById(R.id.edit_order_goods_image);
			nameText.setText(item.getGoodsName());
			noText.setText(item.getProductId());
			authorText.setText(item.getTitle());
			priceText.setText(item.getMoney());
			// An empty getImageUrl gets the placeholder drawable; otherwise getImageUrl is passed to the
			// image loader.
			if (StringUtils.isEmpty(item.getImageUrl())) {
				imageView.setImageResource(R.drawable.appmain_subject_1);
			} else {
				this.appContext.getImageLoader().displayImage(item.getImageUrl(), imageView);
			}

			this.goodsListLayout.addView(itemView);
		}

		this.submitPriceText.setText("￥" + this.goodsTotal.toString());
	}

	private void bindListeners() {
		this.titleReturnLayout.setOnClickListener(new FinishClickListener(this));
		this.addressLayout.setOnClickListener(new AddressClickListener(this));
		this.paymentSettingLayout.setOnClickListener(new MorePaymentClickListener(this));
		this.expressageSettingLayout.setOnClickListener(new DeliveryClickListener(this));
		this.goodsSettingLayout.setOnClickListener(new PackingClickListener(this));
		this.invoiceSettingLayout.setOnClickListener(new InvoiceClickListener(this));
		this.submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * The checks run in order: login uid, then an address with a non-empty addrCode, then
	 * delivery, then packing. Only the first failing check shows its toast. The empty-string test
	 * comes first, and a null uid fails the != null test, so neither case throws. A missing login
	 * opens LoginActivity.
	 */
	final void checkAndSubmit() {
		if (!"".equals(this.appContext.getLoginUid())
				&& this.appContext.getLoginUid() != null) {
			if (this.address != null
					&& this.address.getAddrCode() != null
					&& !"".equals(this.address.getAddrCode())) {
				// A nonzero deliveryFee passes even when deliverySelected is still 0.
				if (this.deliveryFee.compareTo(this.zeroAmount) == 0
						&& this.deliverySelected == 0) {
					ToastUtil.showToast(this, "请选择配送方式！", Toast.LENGTH_LONG);
				} else if (this.packingFee.compareTo(this.zeroAmount) == 0
							&& this.packingSelected == 0) {
					ToastUtil.showToast(this, "请选择包装方式！", Toast.LENGTH_LONG);
				} else {
					if (this.goodsList.size() >= 0) {
						// Comma-joined product ids in list order, for example "12,15".
						StringBuffer ids = new StringBuffer();
						Iterator iterator = this.goodsList.iterator();

						while (iterator.hasNext()) {
							CartItem item = (CartItem) iterator.next();
							if (!"".equals(ids.toString())) {
								ids.append(",");
							}

							ids.append(item.getProductId());
						}

						Order order = new Order();
						order.setLoginKey(this.appContext.getkey());
						order.setGoodsCode(ids.toString());
						order.setAddressCode(this.address.getAddrCode());
						order.setInvoiceType(this.invoice.getInvoiceKind());
						order.setInvoiceTitle(this.invoice.getInvoiceContent());
						order.setRegAccount(this.invoice.getInvoiceType());
						order.setRegAddress(this.invoice.getInvoiceTitle());
						order.setRegBank(this.invoice.getInvoiceCompany());
						order.setRegPhone(this.invoice.getInvoiceAddress());
						order.setInvoiceTaxNo(this.invoice.getInvoicePhone());
						// Both views need a non-null tag at this point; onActivityResult sets them
						// for request codes 1 and 0.
						order.setDeliveryCode(this.expressageWayText.getTag().toString());
						order.setPackingCode(this.goodsWayText.getTag().toString());
						this.sendOrder(order);
						return;
					} else {
						ToastUtil.showToast(this, "提交商品信息异常！", Toast.LENGTH_LONG);
					}
				}
			} else {
				ToastUtil.showToast(this, "地址不能为空！", Toast.LENGTH_LONG);
			}
		} else {
			this.startActivity(new Intent(this, LoginActivity.class));
			ToastUtil.showToast(this, "请您先登录！", Toast.LENGTH_LONG);
		}

	}

	/**
	 * Request codes are 0 packing, 1 delivery, 2 invoice and 3 address. With an invoice,
	 * 100.00 + 5.00 + 10.00 = 115.00 at rate 0.06 gives 121.9000. Codes 0, 1 and 2 round up
	 * with ROUND_CEILING and show 121.90.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A packing result stores the name, its code as the view tag and the fee parsed from the
		// "price" extra, then recomputes the total from goodsTotal and both fees.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			this.packingSelected = 1;
			this.goodsWayText.setText(data.getExtras().getString("data"));
			this.goodsWayText.setTag(data.getExtras().getString("code"));
			this.packingFee = new BigDecimal(data.getExtras().getString("price"));
			BigDecimal total = this.goodsTotal.add(this.packingFee).add(this.deliveryFee);
			// with an invoice the total is raised by the invoice rate
			if (this.invoiceEnabled == 1) {
				// addressList starts null, and getTax is parsed by BigDecimal, so order info must
				// have loaded before a tax can be added here.
				total = total.add(total.multiply(new BigDecimal(this.addressList.getTax())));
			}

			this.submitPriceText.setText("￥" + total.setScale(2, BigDecimal.ROUND_CEILING));
		}

		if (requestCode == 1 && resultCode == RESULT_OK) {
			this.deliverySelected = 1;
			this.expressageWayText.setText(data.getExtras().getString("data"));
			this.expressageWayText.setTag(data.getExtras().getString("code"));
			this.deliveryFee = new BigDecimal(data.getExtras().getString("price"));
			BigDecimal total = this.goodsTotal.add(this.packingFee).add(this.deliveryFee);
			if (this.invoiceEnabled == 1) {
				total = total.add(total.multiply(new BigDecimal(this.addressList.getTax())));
			}

			this.submitPriceText.setText("￥" + total.setScale(2, BigDecimal.ROUND_CEILING));
		}

		if (requestCode == 2 && resultCode == RESULT_OK) {
			// This matching code sets invoiceEnabled to 1 and always adds tax. The other fixed
			// code clears it and shows the untaxed total; any other code changes nothing.
			if ("开具发票".equals(data.getExtras().getString("code"))) {
				this.invoiceEnabled = 1;
				this.invoice.setInvoiceType("10");
				this.invoice.setInvoiceTitle(data.getExtras().getString("data"));
				this.invoiceTitleText.setText("普通发票");
				this.invoiceViewLayout.setVisibility(View.VISIBLE);
				this.invoiceValueText.setText(data.getExtras().getString("data"));
				BigDecimal total = this.goodsTotal.add(this.packingFee).add(this.deliveryFee);
				total = total.add(total.multiply(new BigDecimal(this.addressList.getTax())));
				this.submitPriceText.setText("￥" + total.setScale(2, BigDecimal.ROUND_CEILING));
			}

			if ("不开具发票".equals(data.getExtras().getString("code"))) {
				this.invoiceEnabled = 0;
				this.invoiceViewLayout.setVisibility(View.GONE);
				this.invoice.setInvoiceType("0");
				this.invoiceTitleText.setText("不开具发票");
				BigDecimal total = this.goodsTotal.add(this.packingFee).add(this.deliveryFee);
				this.submitPriceText.setText("￥" + total.setScale(2, BigDecimal.ROUND_CEILING));
			}
		}

		// Binds the returned address like bindAddress, but does not dismiss the loading dialog.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			if (this.addAddressText.getVisibility() == View.VISIBLE) {
				this.addAddressText.setVisibility(View.GONE);
				this.userAddressLayout.setVisibility(View.VISIBLE);
			}

			this.address = (AddressItem) data.getSerializableExtra("address");
			this.userNameText.setText(this.address.getLinkman());
			this.userPhoneText.setText(this.address.getMobile());
			this.userLocationText.setText(this.address.getProvinceName()
					+ this.address.getCityName() + this.address.getAreaName()
					+ this.address.getAddress());
		}

	}

	/**
	 * initViews must come first, because showGoods needs inflater and the views. loadOrderData
	 * runs last, once the goods total is known.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.edit_order);
		this.initViews();
		this.showGoods();
		this.bindListeners();
		this.loadOrderData();
	}

	@Override
	public void onStart() {
		super.onStart();
		this.visible = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		this.visible = false;
	}
}
