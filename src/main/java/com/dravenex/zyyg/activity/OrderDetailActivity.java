/*
 * Shows one order's details and lets the buyer change delivery, packing, invoice and address
 * before paying. onCreate reads orderCode and orderType from the intent, binds the views, starts
 * OrderDetailLoadThread through initData and then wires the click listeners; showOrderDetail fills
 * the screen from the shared orderDetail field. Results for request codes 0 to 3 return through
 * onActivityResult, which updates the shared price, code and flag fields and recomputes the amount
 * due with calculateTotal. submitOrder checks those fields and sends them through
 * BidOrderUpdateThread. A resultCode-0 result carrying data is read as the payment outcome started
 * by startPay, after which the screen finishes.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allinpay.appayassistex.APPayAssistEx;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.entity.AddressList;
import com.dravenex.zyyg.entity.InvoiceItem;
import com.dravenex.zyyg.entity.Order;
import com.dravenex.zyyg.entity.Order.BidOrder;
import com.dravenex.zyyg.entity.OrderDetail;
import com.dravenex.zyyg.entity.OrderDetail.Addr;
import com.dravenex.zyyg.entity.OrderDetail.Delivery;
import com.dravenex.zyyg.entity.OrderDetail.Invoice;
import com.dravenex.zyyg.entity.OrderDetail.Packing;
import com.dravenex.zyyg.entity.PayInfo;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.utils.PayParamUtil;
import com.dravenex.zyyg.utils.ToastUtil;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 * 
 */
public class OrderDetailActivity extends BaseActivity {

	private LinearLayout titleReturnView; // 返回的布局
	private LinearLayout goodsListView; // 订单商品的存放布局
	private RelativeLayout invoiceDetailView; // 显示发票信息的布局
	private TextView userNameText; // 用户名
	private TextView userPhoneText; // 电话
	private TextView userLocationText; // 用户地址
	private TextView createTimeText; // 生成订单时间
	private TextView orderTypeText; // 订单类型
	private LinearLayout invoiceNoView; // 显示“不开发票”的布局
	private TextView invoiceTypeText; // 发票类型
	private TextView invoiceTitleText;// 发票抬头
	private TextView invoiceContentText; // 发票详情（一般为“详细”）
	private TextView invoiceContentTitleText; // 发票详情标题
	private Button submitPaymentButton; // 提交付款
	private Button submitCargoButton; // 收货
	private Button cancelButton; // 取消订单
	private TextView priceText; // 价格
	/**
	 * Last computed amount due; starts at 0.00 in initViews and is replaced each time
	 * calculateTotal runs for a delivery, packing or invoice change.
	 */
	private BigDecimal totalPrice;
	private TextView expressageWayText; // 配送方式
	private TextView packagingWayText; // 包装方式
	BigDecimal deliveryPrice; // 配送价格
	BigDecimal packingPrice; // 包装价格
	BigDecimal zeroPrice;
	private String deliveryCode; // 运送编号
	private String packingCode;// 包装编号
	private TextView titleText; // 标题
	LoadingDialog loadingDialog;// 加载状态等待框
	private TextView stateText; // 订单状态
	private TextView orderIdText; // 订单编号
	private TextView hintText; // 提示
	/**
	 * Parsed from the order's status code in showOrderDetail; 0 and 10 are handled as unpaid, and
	 * 20, 30, 40 and 50 each have their own branch.
	 */
	int orderStatus;// 订单状态

	private View userAddressView;// 用户地址
	private TextView userAddressHintText;
	OrderDetail orderDetail = null; // 订单信息实体类
	/**
	 * In this class it is assigned only by the request-0 result; submitOrder refuses to continue
	 * while it is null or its addrCode is null or empty.
	 */
	public AddressItem address;
	/**
	 * The request-3 result sets type "10" and a title here; submitOrder forwards type and title
	 * only when the type is "10".
	 */
	public InvoiceItem invoiceItem = new InvoiceItem();
	PayInfo orderInfo = null;
	/**
	 * Source of the tax rate; every tax-including recalculation calls addressList.getTax(), so it
	 * must be loaded before invoiceMode 1 is used.
	 */
	AddressList addressList = null;
	String orderCode;// 订单编号
	String orderType;// 订单类型
	AppContext appContext;
	/**
	 * 0 until a packing comes from the loaded order or a request-2 result; submitOrder reads 0
	 * together with a zero packing price as nothing chosen.
	 */
	int hasPacking = 0;
	int hasDelivery = 0;
	/**
	 * 1 when an ordinary invoice applies, which makes recalculations add tax from addressList; 0
	 * leaves the tax rate at "0".
	 */
	private int invoiceMode = 0;
	private BigDecimal goodsTotal;

	// 订单为竞拍视图所需参数
	RelativeLayout addressView;
	LinearLayout expressageWayView;
	LinearLayout packagingWayView;
	RelativeLayout invoiceView;
	BidOrder bidOrder = null;
	private LayoutInflater inflater;

	/**
	 * Resets the three prices to 0.00 and binds every view field; it must run before initData and
	 * setListeners, which use loadingDialog and these views.
	 */
	private void initViews() {

		totalPrice = new BigDecimal("0.00");
		deliveryPrice = new BigDecimal("0.00");
		packingPrice = new BigDecimal("0.00");
		zeroPrice = new BigDecimal("0.00");
		orderCode = getIntent().getStringExtra("orderCode");
		orderType = getIntent().getStringExtra("orderType");
		appContext = (AppContext) getApplication();
		inflater = LayoutInflater.from(this);
		titleReturnView = (LinearLayout) findViewById(R.id.order_detail_title_return);
		goodsListView = (LinearLayout) findViewById(R.id.order_detail_goods_list_view);
		invoiceDetailView = (RelativeLayout) findViewById(R.id.order_invoice_view);
		userNameText = (TextView) findViewById(R.id.address_user_name);
		userPhoneText = (TextView) findViewById(R.id.address_user_phone);
		userLocationText = (TextView) findViewById(R.id.address_user_location);
		createTimeText = (TextView) findViewById(R.id.order_detail_to_date);
		orderTypeText = (TextView) findViewById(R.id.order_detail_type);
		invoiceNoView = (LinearLayout) findViewById(R.id.order_invoice_no);
		invoiceTypeText = (TextView) findViewById(R.id.order_invoice_type);
		invoiceTitleText = (TextView) findViewById(R.id.order_invoice_title);
		invoiceContentText = (TextView) findViewById(R.id.order_invoice_content);
		invoiceContentTitleText = (TextView) findViewById(R.id.order_invoice_content_title);
		submitPaymentButton = (Button) findViewById(R.id.order_to_submit_payment);
		cancelButton = (Button) findViewById(R.id.order_detail_cance);
		priceText = (TextView) findViewById(R.id.order_to_submit_price);
		expressageWayText = (TextView) findViewById(R.id.order_expressage_way);
		packagingWayText = (TextView) findViewById(R.id.order_packaging_way);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setLoadingText("努力加载中...");
		// The wait dialog cannot be dismissed by touching outside it.
		loadingDialog.setCanceledOnTouchOutside(false);
		stateText = (TextView) findViewById(R.id.order_detail_state);
		orderIdText = (TextView) findViewById(R.id.order_detail_orderId);
		hintText = (TextView) findViewById(R.id.order_detail_hint);
		addressView = (RelativeLayout) findViewById(R.id.order_detail_address_view);
		expressageWayView = (LinearLayout) findViewById(R.id.order_expressage_view);
		packagingWayView = (LinearLayout) findViewById(R.id.order_packaging_view);
		invoiceView = (RelativeLayout) findViewById(R.id.order_detail_invoice_view);
		userAddressView = findViewById(R.id.order_detail_user_address);
		userAddressHintText = (TextView) findViewById(R.id.order_detail_user_address_hied);
		titleText = (TextView) findViewById(R.id.order_detail_title_name);
		submitCargoButton = (Button) findViewById(R.id.order_to_submit_cargo);

	}

	/**
	 * 加载支付信息
	 */
	final void loadPayInfo(int payType) {
		// The dialog is shown before the worker thread starts, so the user sees it while the load
		// runs.
		loadingDialog.show();
		new PayMessageLoadThread(this, payType).start();
	}

	/**
	 * 更新我的竞拍信息
	 */
	private void updateBidOrder(Order order) {
		loadingDialog.show();
		new BidOrderUpdateThread(this, order).start();
	}

	/**
	 * 用handle来使用异步加载的线程
	 */
	Handler handler = new OrderDetailHandler(this);

	/**
	 * 更新动态订单信息
	 */
	final void showOrderDetail() {
		// Integer.valueOf throws NumberFormatException if the status code is not a plain integer.
		orderStatus = Integer.valueOf(orderDetail.getOrderStatusCode());
		// Type "0" orders never allow editing the four selectors; with the next check they stay
		// clickable only for other order types in status 0 or 10.
		if (orderType.equals("0")) {
			addressView.setClickable(false);
			expressageWayView.setClickable(false);
			packagingWayView.setClickable(false);
			invoiceView.setClickable(false);
		}
		// 当订单状态不是单选竞拍，并且订单状态不是待付款，且送货/包装等都不可点
		if (orderStatus != 0 && orderStatus != 10) {
			addressView.setClickable(false);
			expressageWayView.setClickable(false);
			packagingWayView.setClickable(false);
			invoiceView.setClickable(false);
		}

		if (orderStatus == 0 || orderStatus == 10) {
			submitPaymentButton.setVisibility(View.VISIBLE);
			stateText.setText("未付款");
		} else {
			cancelButton.setVisibility(View.GONE);
			submitPaymentButton.setVisibility(View.GONE);
			stateText.setText(orderDetail.getOrderStatus());
		}
		// 待付款状态
		if (orderStatus == 0 || orderStatus == 10) {

			if ("0".equals(orderType)) {
				// The red span covers characters 3 to 6: with a time span of "30" the text is
				// "请您在30分钟内…", and "30分钟" is coloured.
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						"请您在" + orderDetail.getTimeSpan() + "分钟内完成支付,否则订单将自动取消");
				ssb.setSpan(new ForegroundColorSpan(0xffff0000), 3, 7,
						SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);// 设置指定位置textview的前景颜色
				hintText.setText(ssb);
			} else {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						"请您在79小时内完成支付否则订单自动取消，" + "并扣除您的保证金");
				// In this fixed text, characters 3 to 6 are "79小时".
				ssb.setSpan(new ForegroundColorSpan(0xffff0000), 3, 7,
						SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);// 设置指定位置textview的前景颜色
				hintText.setText(ssb);
				titleText
						.setText(getString(R.string.order_detail_title_update));
				// For this order type the stored address is hidden behind a hint until a request-0
				// result with an address code shows it again.
				userAddressView.setVisibility(View.GONE);
				userAddressHintText.setVisibility(View.VISIBLE);
			}
		} else {
			if (orderStatus == 20) {
				if ("0".equals(orderType)) {
					hintText.setText(R.string.order_hide_data_deliver_goods);
				} else {
					hintText.setText(R.string.order_hide_data_deliver_goods);
				}
				hintText.setVisibility(View.GONE);

			} else if (orderStatus == 30) {
				// Only status 30 shows the receive button, whose click listener is set in
				// setListeners.
				submitCargoButton.setVisibility(View.VISIBLE);
				if ("0".equals(orderType)) {
					hintText.setText(R.string.order_hide_data_carting_goods);
				} else {
					hintText.setText(R.string.bidding_receive_goods);
				}
				hintText.setVisibility(View.GONE);

			} else if (orderStatus == 40) {
				hintText.setText(R.string.bidding_end);
				hintText.setVisibility(View.GONE);
			} else if (orderStatus == 50) {
				if ("0".equals(orderType)) {
					hintText.setText(R.string.order_hide_data_cancel);
				} else {
					hintText.setText(R.string.bidding_hide_data_cancel);
					userAddressHintText.setText(getString(R.string.address_select_add_cancel));
				}
				hintText.setVisibility(View.GONE);

			}

		}

		Delivery delivery = orderDetail.getDelivery();
		Packing packing = orderDetail.getPacking();
		String deliveryPriceStr;
		String packingPriceStr;

		// A null or empty price is labelled as free; any other string is shown with an RMB suffix.
		if (delivery.getPrice() == null || "".equals(delivery.getPrice())) {
			deliveryPriceStr = " (免费)";
		} else {
			deliveryPriceStr = " (" + delivery.getPrice() + "RMB)";
		}
		if (packing.getPrice() == null || "".equals(packing.getPrice())) {
			packingPriceStr = " (免费)";
		} else {
			packingPriceStr = " (" + packing.getPrice() + "RMB)";
		}
		// A delivery with a non-empty name counts as chosen even when free, so submitOrder does
		// not ask for one.
		if (!"".equals(delivery.getName())) {
			hasDelivery = 1;
			// The price is parsed only when it is not null or empty, the cases shown as free above,
			// so such a price keeps the 0.00 set in initViews.
			if (delivery.getPrice() != null && !"".equals(delivery.getPrice())) {
				deliveryPrice = new BigDecimal(delivery.getPrice());
			}
			deliveryCode = delivery.getCode();
			expressageWayText.setText(delivery.getName() + deliveryPriceStr);
		}
		if (!"".equals(packing.getName())) {
			hasPacking = 1;
			if (packing.getPrice() != null && !"".equals(packing.getPrice())) {
				packingPrice = new BigDecimal(packing.getPrice());
			}

			packingCode = packing.getCode();
			packagingWayText.setText(packing.getName() + packingPriceStr);
		}
		orderIdText.setText(orderDetail.getOrderNo());
		orderTypeText.setText(orderDetail.getOrderType());
		Invoice invoice = orderDetail.getInvoice();
		// Invoice type "0" means no invoice: invoiceMode stays 0, and for order type "10" the
		// total is recomputed with a tax rate of "0".
		if ("0".equals(invoice.getType())) {
			invoiceMode = 0;
			invoiceDetailView.setVisibility(View.GONE);
			invoiceNoView.setVisibility(View.VISIBLE);
			if (orderType.equals("10")) {
				totalPrice = calculateTotal(packingPrice, deliveryPrice, "0",
						"0", orderDetail.getPaidMoney(), "0");
				priceText.setText("￥" + totalPrice);

			}
		} else {
			invoiceNoView.setVisibility(View.GONE);
			invoiceDetailView.setVisibility(View.VISIBLE);
			invoiceContentText.setText("详细");
			invoiceTitleText.setText(invoice.getTitle());
			// In this branch the type is never "0", so the label is always 普通发票.
			invoiceTypeText.setText("0".equals(invoice.getType()) ? "默认不开发票"
					: "普通发票");
			// Tax is added only when the invoice type equals the text "普通发票". invoiceMode 1 makes
			// later recalculations in onActivityResult include tax. The tax rate comes with
			// addressList, which loadOrderBasicInfo loads only after this first showing; until then
			// the server's pay amount set below stands.
			if ("普通发票".equals(invoice.getType())) {
				invoiceMode = 1;
				invoiceContentText.setVisibility(View.VISIBLE);
				invoiceContentTitleText.setVisibility(View.VISIBLE);
				if (orderType.equals("10") && addressList != null) {
					totalPrice = calculateTotal(packingPrice, deliveryPrice,
							"0", "0", orderDetail.getPaidMoney(),
							addressList.getTax());
					priceText.setText("￥" + totalPrice.setScale(2,
							BigDecimal.ROUND_CEILING));

				}
			}

		}
		Addr addr = orderDetail.getAddr();
		userNameText.setText(addr.getConsignee());
		userPhoneText.setText(addr.getTel());
		userLocationText.setText(addr.getAddress());
		createTimeText.setText(getString(R.string.order_create_time)
				+ orderDetail.getCreateTime());
		// Clearing the rows first keeps a repeated showOrderDetail call from doubling the goods
		// list.
		goodsListView.removeAllViews();

		// 订单商品视图加载
		for (OrderDetail.Goods goods : orderDetail.getGoods()) {
			View view = inflater.inflate(R.layout.edit_order_goods_item, null);
			TextView goodsNameText = (TextView) view
					.findViewById(R.id.edit_order_goods_name);
			TextView goodsNoText = (TextView) view
					.findViewById(R.id.edit_order_goods_no);
			TextView goodsPriceText = (TextView) view
					.findViewById(R.id.edit_order_goods_price);
			ImageView goodsImage = (ImageView) view
					.findViewById(R.id.edit_order_goods_image);
			TextView goodsAuthorText = (TextView) view
					.findViewById(R.id.edit_order_goods_author);
			// Each image click gets the goods code, the order type and the auction code of that
			// row.
			goodsImage.setOnClickListener(new ProductClickListener(this, goods
					.getCode(), orderType, goods.getAuctionCode()));

			goodsNameText.setText(goods.getTitle());
			goodsNoText.setText(goods.getCode());
			goodsPriceText.setText(goods.getPrice());
			goodsAuthorText.setText(goods.getAuthor());
			// An empty image URL falls back to a bundled drawable instead of calling the image
			// loader.
			if (StringUtils.isEmpty(goods.getImgUrl())) {
				goodsImage.setImageResource(R.drawable.appmain_subject_1);
			} else {
				appContext.getImageLoader().displayImage(goods.getImgUrl(),
						goodsImage);
			}
			goodsListView.addView(view);

		}

		// This replaces any total written to priceText above, so after each showing the label
		// reads the server's pay amount while totalPrice keeps the computed value.
		priceText.setText(orderDetail.getPayMoney());
		// The BigDecimal constructor throws NumberFormatException if the order money is not a
		// decimal string.
		goodsTotal = new BigDecimal(orderDetail.getOrderMoney());
	}

	final void receiveOrder(String orderCode) {
		loadingDialog.show();
		new OrderDetailReceiveThread(this, orderCode).start();
	}

	/**
	 * 加载订单详情
	 * 
	 */
	private void initData() {
		// An empty orderCode only shows a toast and loads nothing.
		if ("".equals(orderCode)) {
			ToastUtil.showToast(this, "加载订单详情出现异常", Toast.LENGTH_LONG);
		} else {
			loadOrderDetail();
		}
	}

	private void loadOrderDetail() {
		loadingDialog.show();
		new OrderDetailLoadThread(this).start();
	}

	/**
	 * 加载订单展示信息
	 */
	final void loadOrderBasicInfo() {
		loadingDialog.show();
		new OrderBasicInfoLoadThread(this).start();
	}

	/**
	 * 提交订单
	 */
	final void submitOrder() {

		// The checks run in this order (address, then delivery, then packing), and only the first
		// failing one shows its toast.
		if (address == null || address.getAddrCode() == null
				|| "".equals(address.getAddrCode())) {
			ToastUtil.showToast(this, "请选择您的收货地址！", Toast.LENGTH_LONG);
		} else if ((deliveryPrice.compareTo(zeroPrice) == 0) && hasDelivery == 0) {
			ToastUtil.showToast(this, "请选择配送方式！", Toast.LENGTH_LONG);
		} else if ((packingPrice.compareTo(zeroPrice) == 0) && hasPacking == 0) {
			ToastUtil.showToast(this, "请选择包装方式！", Toast.LENGTH_LONG);
		} else {
			Order order = new Order();
			order.setLoginKey(appContext.getkey());
			order.setOrderCode(orderDetail.getOrderCode());
			order.setAddressCode(address.getAddrCode());
			order.setDeliveryCode(deliveryCode);
			order.setPackingCode(packingCode);
			// Any invoice type other than "10" is sent as "0", and no title is sent with it.
			if ("10".equals(invoiceItem.getInvoiceType())) {
				order.setInvoiceType(invoiceItem.getInvoiceType());
				order.setInvoiceTitle(invoiceItem.getInvoiceTitle());
			} else {
				order.setInvoiceType("0");
			}
			updateBidOrder(order);
		}
	}

	private void setListeners() {
		// Every listener receives this activity; the order of registration does not matter.
		submitCargoButton.setOnClickListener(new OrderDetailReceiveClickListener(this));
		// 功能:对订单进行完全付款
		submitPaymentButton.setOnClickListener(new OrderActionClickListener(
				this));
		titleReturnView.setOnClickListener(new OrderDetailBackClickListener(this));
		addressView.setOnClickListener(new AddressOpenClickListener(this));
		expressageWayView.setOnClickListener(new DeliveryListClickListener(
				this));
		packagingWayView.setOnClickListener(new PackingListClickListener(this));
		invoiceView.setOnClickListener(new OrderDetailInvoiceClickListener(this));
	}

	/**
	 * 商品价格合计（每件商品数量按1计）
	 */
	private BigDecimal getGoodsTotal() {
		// Adds up every goods price with quantity fixed at 1; each price must be a decimal string,
		// or the BigDecimal constructor throws NumberFormatException.
		BigDecimal total = new BigDecimal("0.00");

		for (OrderDetail.Goods goods : orderDetail.getGoods()) {
			BigDecimal quantity = new BigDecimal(1);
			BigDecimal price = new BigDecimal(goods.getPrice());
			total = total.add(price.multiply(quantity));
		}
		System.out.println("商品的" + total.toString());

		return total;
	}

	/**
	 * Goods total plus packing and delivery, minus credit and protect, then tax added on that net,
	 * then debit subtracted. Example: goods 300.00, packing 10, delivery 20 give 330; with credit
	 * and protect "0" and rate "0.06", 330 + 19.8 = 349.80, and a debit of 50 leaves 299.80. Every
	 * string argument must parse as a BigDecimal.
	 */
	public BigDecimal calculateTotal(BigDecimal packingPrice,
			BigDecimal deliveryPrice, String creditTotal,
			String protectAmount, String debit, String taxationRate) {

		BigDecimal goodsMoney = getGoodsTotal();
		BigDecimal subtotal = goodsMoney.add(packingPrice).add(
				deliveryPrice);
		BigDecimal credit = new BigDecimal(creditTotal);
		BigDecimal protect = new BigDecimal(protectAmount);
		BigDecimal net = subtotal.subtract(credit).subtract(
				protect);
		BigDecimal taxed = net.add(net
				.multiply(new BigDecimal(taxationRate)));
		BigDecimal total = taxed.subtract(new BigDecimal(debit));
		return total;
	}

	/**
	 * 弹出警告提示对话框
	 * 
	 * @param msg
	 */
	public void showAlertDialog(String msg) {
		new AlertDialog.Builder(this)
				.setMessage(msg)
				.setPositiveButton("确定", null).show();
	}

	/**
	 * 支付方法
	 */
	public void startPay(String cusid, String orderNo, String orderCode,
			String txnTime, int signMothed, String backUrl) {
		// Builds the parameter object with a fixed "1" argument and hands its string form to the
		// payment library together with the mode "00".
		String orderinfo = PayParamUtil.buildPayParams(cusid, orderNo, "1",
				orderCode, txnTime, signMothed, backUrl)
				.toString();
		APPayAssistEx.startPay(this, orderinfo, "00");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Android's RESULT_CANCELED is 0, and the request-specific branches below require
		// RESULT_OK (-1), so a result never takes both paths.
		if (resultCode == 0) {
			if (data != null) {
				String result = null;
				try {
					JSONObject responsejson;
					responsejson = new JSONObject(data.getExtras().getString(
							"result"));
					// result is assigned before the three presence checks below, so if one of them
					// throws, the success test still uses the value already read.
					result = responsejson.getString("allinpay_pay_res");
					responsejson.getString("payAmount");// 支付金额
					responsejson.getString("payTime");// 支付时间
					responsejson.getString("payOrderId");// 支付交易流水号
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Unparsable JSON or a missing pay result leaves result null, which is reported as
				// a failure.
				if (result != null
						&& result.equals("allinpay_pay_success")) {

					showAlertDialog("支付成功！");
					ToastUtil.showToast(getApplicationContext(),"支付成功");
				} else {
					showAlertDialog("支付失败！");
					ToastUtil.showToast(getApplicationContext(),"支付失败");
				}
				
				//支付后订单状态改变,重新获取订单状态
				final Intent localIntent = new Intent();
				// Whether payment succeeded or failed, this broadcast goes out and the screen
				// closes, so a new status is loaded elsewhere.
				localIntent.setAction("com.dravenex.zyyg.orderCenter");
				sendBroadcast(localIntent);
				OrderDetailActivity.this.finish();
			}
		}
		if (requestCode == 0 && resultCode == RESULT_OK) {
			address = (AddressItem) data.getExtras().getSerializable(
					"address");
			// With an empty address code the labels stay unchanged, but address is still replaced,
			// so submitOrder will refuse it.
			if (!(address.getAddrCode() == null || "".equals(address.getAddrCode()))) {
				userNameText.setText(address.getLinkman());
				userPhoneText.setText(address.getMobile());
				userLocationText.setText(address.getProvinceName() + address.getCityName()
						+ address.getAreaName() + address.getAddress());
				userAddressView.setVisibility(View.VISIBLE);
				userAddressHintText.setVisibility(View.GONE);
			}
		}
		if (requestCode == 2 && resultCode == RESULT_OK) {
			hasPacking = 1;
			packagingWayText.setText(data.getExtras().getString("data"));
			packingCode = data.getExtras().getString("code");
			// The returned price must be a decimal string; it becomes the packing price for this
			// and later recalculations.
			packingPrice = new BigDecimal(data.getExtras()
					.getString("price"));

			BigDecimal packingTotal = calculateTotal(packingPrice, deliveryPrice, "0",
					"0", orderDetail.getPaidMoney(), "0");
			// With invoiceMode 1 the total is computed again with the tax rate; this needs
			// addressList to be loaded.
			if (invoiceMode == 1) {
				packingTotal = calculateTotal(packingPrice, deliveryPrice, "0",
						"0", orderDetail.getPaidMoney(), addressList.getTax());
			}
			totalPrice = packingTotal;
			priceText.setText("￥" + totalPrice.setScale(2,
					BigDecimal.ROUND_CEILING));
		}

		if (requestCode == 1 && resultCode == RESULT_OK) {
			hasDelivery = 1;
			expressageWayText.setText(data.getExtras().getString("data"));
			deliveryCode = data.getExtras().getString("code");
			deliveryPrice = new BigDecimal(
					data.getExtras().getString("price"));

			BigDecimal deliveryTotal = calculateTotal(packingPrice, deliveryPrice, "0", "0",
					orderDetail.getPaidMoney(), "0");
			if (invoiceMode == 1) {
				deliveryTotal = calculateTotal(packingPrice, deliveryPrice, "0",
						"0", orderDetail.getPaidMoney(), addressList.getTax());
			}

			totalPrice = deliveryTotal;
			priceText.setText("￥" + totalPrice.setScale(2,
					BigDecimal.ROUND_CEILING));
		}
		if (requestCode == 3 && resultCode == RESULT_OK) {
			// Only the codes "开具发票" and "不开具发票" act; any other code leaves invoice state and total
			// unchanged.
			if ("开具发票".equals(data.getExtras().getString("code"))) {
				invoiceMode = 1;
				// Type "10" is what submitOrder checks for when it sends the invoice title.
				invoiceItem.setInvoiceType("10");
				invoiceItem.setInvoiceTitle(data.getExtras().getString("data"));
				invoiceNoView.setVisibility(View.GONE);// 不开发票
				invoiceDetailView.setVisibility(View.VISIBLE);
				invoiceContentText.setText("详细");
				invoiceTitleText.setText(data.getExtras().getString("data"));
				invoiceTypeText.setText("普通发票");

				totalPrice = calculateTotal(packingPrice, deliveryPrice, "0", "0",
						orderDetail.getPaidMoney(), addressList.getTax());

				// ROUND_CEILING rounds up to cents: a taxed total of 353.3298 is shown as 353.33.
				priceText.setText("￥" + totalPrice.setScale(2,
						BigDecimal.ROUND_CEILING));
			}

			if ("不开具发票".equals(data.getExtras().getString("code"))) {
				invoiceMode = 0;
				invoiceDetailView.setVisibility(View.GONE);
				invoiceNoView.setVisibility(View.VISIBLE);
				totalPrice = calculateTotal(packingPrice, deliveryPrice, "0", "0",
						orderDetail.getPaidMoney(), "0");
				priceText.setText("￥" + totalPrice);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// orderCode and orderType are read here and again in initViews; initViews must precede
		// initData, which shows loadingDialog.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		orderCode = getIntent().getStringExtra("orderCode");
		orderType = getIntent().getStringExtra("orderType");
		initViews();
		initData();
		setListeners();
	}

}
