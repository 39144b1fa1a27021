/*
 * Shows the shopping cart as a list activity. onCreate reads views and the login state from
 * AppContext, then either shows the logged-in view and starts a load thread or shows the no-login
 * view, and finally attaches a CartAdapter over cartItems. Selection lives in selectedItems and in
 * selectedMap, which is keyed by product id. The CartCallBack methods expose the selection and
 * both select-all boxes, and onSelectionChanged recomputes the price. A login broadcast,
 * registered in initViews and unregistered in onDestroy, switches between the logged-in and
 * no-login views.
 */
package com.dravenex.zyyg.activity;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.CartAdapter;
import com.dravenex.zyyg.adapter.CartCallBack;
import com.dravenex.zyyg.app.ActivityStack;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.CartItem;
import com.dravenex.zyyg.entity.CartList;
import com.dravenex.zyyg.ui.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartActivity extends ListActivity implements CartCallBack {
	/**
	 * The CartAdapter is given this list in onCreate; showNoLogin clears it in place rather than
	 * replacing it, so the adapter keeps the same list object.
	 */
	List cartItems = new ArrayList();
	/**
	 * removeSelected walks this list's items; showNoLogin swaps in a fresh empty CartList.
	 */
	CartList cartList = new CartList();
	CartAdapter adapter;
	private DoubleBackExitHelper backKeyHandler;
	private MyReceiver receiver;
	AppContext appContext;
	LinearLayout noDataLayout;
	LinearLayout loadFailLayout;
	RelativeLayout bottomLayout;
	RelativeLayout deleteBottomLayout;
	private LinearLayout noLoginLayout;
	private LinearLayout footerLayout;
	CheckBox allCheckBox;
	TextView priceText;
	Button submitButton;
	LoadingDialog loadingDialog;
	TextView deleteButton;
	SwipeRefreshLayout refreshLayout;
	TextView cancelButton;
	private LinearLayout progressLayout;
	CheckBox allDeleteCheckBox;
	Button toDeleteButton;
	/**
	 * Its keys are matched against getProductId in removeSelected and cleared at the end of that
	 * method.
	 */
	Map selectedMap = new HashMap();
	/**
	 * Read by getSelectedIds and updatePrice, and handed out by reference through
	 * getSelectedItems, so callers change this list directly.
	 */
	List<CartItem> selectedItems = new ArrayList<CartItem>();
	private Button loginButton;
	private Button shoppingButton;
	Handler handler = new CartHandler(this);
	private LinearLayout returnLayout;
	/**
	 * Set from the "type" extra when the intent has extras; it is null if the extras lack that
	 * key, which onKeyDown tolerates because equals is called on the literal.
	 */
	private String type = "";

	/**
	 * With showList true, the refresh layout is shown and the progress layout is hidden; with
	 * false it is the reverse. When there is no network the list is shown and the progress layout
	 * is hidden either way, so the progress view is not left up offline.
	 */
	final void setLoadingState(boolean showList) {
		this.refreshLayout.setVisibility(showList ? View.VISIBLE : View.GONE);
		this.progressLayout.setVisibility(showList ? View.GONE : View.VISIBLE);
		if (!this.appContext.isNetworkConnected()) {
			this.progressLayout.setVisibility(View.GONE);
			this.refreshLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Passing false shows the progress layout while the cart loads, if the device is online.
	 */
	final void showLoggedInState() {
		this.setLoadingState(false);
		this.noLoginLayout.setVisibility(View.GONE);
		this.footerLayout.setVisibility(View.VISIBLE);
		this.loadCart();
	}

	/**
	 * Starts a new CartListLoadThread for this activity on each call and returns at once.
	 */
	final void loadCart() {
		(new CartListLoadThread(this)).start();
	}

	/**
	 * Starts a new CartDeleteThread for this activity on each call and returns at once.
	 */
	final void deleteSelected() {
		(new CartDeleteThread(this)).start();
	}

	/**
	 * Must run after setContentView, because it looks up the views by id. The receiver it
	 * registers here is unregistered in onDestroy.
	 */
	private void initViews() {
		this.appContext = (AppContext) this.getApplication();
		if (this.getIntent().getExtras() != null) {
			type = getIntent().getExtras().getString("type");
		}
		this.loginButton = (Button) this.findViewById(R.id.login);
		this.shoppingButton = (Button) this.findViewById(R.id.shopping);
		this.noDataLayout = (LinearLayout) this.findViewById(R.id.cart_no_data);
		this.loadFailLayout = (LinearLayout) this.findViewById(R.id.cart_load_data_fail);
		ActivityStack.getInstance().addActivity(this);
		this.receiver = new MyReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dravenex.zyyg.login");
		this.registerReceiver(this.receiver, filter);
		this.backKeyHandler = new DoubleBackExitHelper(this);
		this.priceText = (TextView) this.findViewById(R.id.cart_price_count);
		this.bottomLayout = (RelativeLayout) this.findViewById(R.id.cart_below);
		this.noLoginLayout = (LinearLayout) this.findViewById(R.id.no_login);
		this.deleteBottomLayout = (RelativeLayout) this.findViewById(R.id.cart_below_delete);
		this.returnLayout = (LinearLayout) this.findViewById(R.id.cart_title_return);
		this.footerLayout = (LinearLayout) this.findViewById(R.id.footer_layout);
		this.submitButton = (Button) this.findViewById(R.id.cart_to_submit);
		this.deleteButton = (TextView) this.findViewById(R.id.cart_delete_button);
		this.progressLayout = (LinearLayout) this.findViewById(R.id.cart_show_progressbar);
		this.allCheckBox = (CheckBox) this.findViewById(R.id.cart_all_checkBox);
		this.allDeleteCheckBox = (CheckBox) this.findViewById(R.id.cart_all_delete);
		this.toDeleteButton = (Button) this.findViewById(R.id.cart_to_delete);
		this.cancelButton = (TextView) this.findViewById(R.id.cart_cancel_button);
		this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refresh_root);
		// Sets the four colours that the swipe-refresh indicator cycles through.
		this.refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		// The dialog cannot be dismissed by a touch outside it; submitCart shows it.
		this.loadingDialog = new LoadingDialog(this);
		this.loadingDialog.setLoadingText("处理中...");
		this.loadingDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Each view gets its own listener instance. Both select-all boxes share one listener class,
	 * and the three edit buttons share another.
	 */
	private void bindListeners() {
		this.allCheckBox.setOnClickListener(new CartSelectAllClickListener(this));
		this.allDeleteCheckBox.setOnClickListener(new CartSelectAllClickListener(this));
		this.toDeleteButton.setOnClickListener(new CartEditClickListener(this));
		this.cancelButton.setOnClickListener(new CartEditClickListener(this));
		this.deleteButton.setOnClickListener(new CartEditClickListener(this));
		this.submitButton.setOnClickListener(new CartCheckoutClickListener(this));
		this.shoppingButton.setOnClickListener(new CartCategoryClickListener(this));
		this.returnLayout.setOnClickListener(new CartFinishClickListener(this));
		this.loginButton.setOnClickListener(new CartLoginClickListener(this));
	}

	private void showReturnIfNeeded() {
		String cartReturn = this.getIntent().getStringExtra("cartReturn");
		// Only the exact value "cartReturn" makes the return view visible; otherwise it keeps its
		// layout visibility.
		if (cartReturn != null && "cartReturn".equals(cartReturn)) {
			this.returnLayout.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * For each item whose product id is a key of selectedMap, the item is marked "False" and
	 * unselected, and remove(item) takes it out of selectedItems by equals. The item stays in
	 * cartList. Afterwards isAllChecked skips it, because it only checks items marked "True".
	 */
	final void removeSelected() {
		Iterator iterator = this.cartList.getItems().iterator();

		while (iterator.hasNext()) {
			CartItem item = (CartItem) iterator.next();
			if (this.selectedMap.containsKey(item.getProductId())) {
				item.setIsValid("False");
				item.setSelected(false);
				this.selectedItems.remove(item);
			}
		}

		this.selectedMap.clear();
	}

	/**
	 * Hides the list, the footer and both edit buttons, and shows the login prompt. Clearing
	 * cartItems in place empties the adapter's list.
	 */
	final void showNoLogin() {
		this.noLoginLayout.setVisibility(View.VISIBLE);
		this.noDataLayout.setVisibility(View.GONE);
		this.refreshLayout.setVisibility(View.GONE);
		this.deleteButton.setVisibility(View.GONE);
		this.cancelButton.setVisibility(View.GONE);
		this.footerLayout.setVisibility(View.GONE);
		this.cartItems.clear();
		this.cartList = new CartList();
	}

	public void submitCart() {
		// The dialog is shown before the CartCheckThread starts; it is not dismissed in this
		// method.
		this.loadingDialog.show();
		(new CartCheckThread(this)).start();
	}

	/**
	 * Only items whose getIsValid() is "True" are checked. An empty cart, or one with no such
	 * items, counts as all checked.
	 */
	public boolean isAllChecked() {
		for( Object o : this.cartItems){
			CartItem item = (CartItem) o;
			if("True".equals(item.getIsValid()) && !item.isSelected()){
				return false;
			}
		}
		return true;
	}

	/**
	 * Joins the product ids of selectedItems with commas in list order, for example "12,15,20". It
	 * returns "" when nothing is selected.
	 */
	public String getSelectedIds() {
		String ids = "";

		for (Object aSelectedItem : this.selectedItems) {
			CartItem item = (CartItem) aSelectedItem;
			if (!"".equals(ids)) {
				ids = ids + ",";
			}

			ids = ids + item.getProductId();
		}

		return ids;
	}

	/**
	 * Runs only while deleteButton is VISIBLE. The total is the sum of price × getCount over
	 * selected items. Both strings are parsed by BigDecimal, so a null or non-numeric value
	 * throws.
	 */
	public void updatePrice() {
		if (this.deleteButton.getVisibility() == View.VISIBLE) {
			BigDecimal total = new BigDecimal("0.00");

			CartItem item;
			for (Object selectedItem : this.selectedItems) {
				item = (CartItem) selectedItem;
				BigDecimal quantity = new BigDecimal(item.getCount());
				BigDecimal price = new BigDecimal(item.getMoney());
				total = total.add(price.multiply(quantity));
			}

			// Prints the raw total to standard output.
			System.out.println("购物车金额总计方法()" + total.toString());
			// The button label ends with the selected count in parentheses, for example "(3)".
			this.submitButton.setText(this.getString(R.string.cart_to_submit_no_number) + " (" + this.selectedItems.size() + ")");
			// Ceiling rounding, so 10.001 is shown as 10.01.
			this.priceText.setText(this.getText(R.string.money_sign) + total.setScale(2, BigDecimal.ROUND_CEILING).toString());
		} else {
			System.out.println("删除模式");
		}

	}

	/**
	 * Goes through updatePrice, so nothing is recalculated while deleteButton is hidden.
	 */
	@Override
	public void onSelectionChanged() {
		this.updatePrice();
	}

	@Override
	public CheckBox getSelectAllCheckBox() {
		return this.allCheckBox;
	}

	@Override
	public CheckBox getOtherSelectAllCheckBox() {
		return this.allDeleteCheckBox;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	@Override
	public List getSelectedItems() {
		return this.selectedItems;
	}

	/**
	 * initViews must come before the login branch, because showLoggedInState and showNoLogin use
	 * appContext and the views. The adapter is built afterwards over the same cartItems list.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.cart);
		this.initViews();
		if (this.appContext.isLogin()) {
			this.showLoggedInState();
		} else {
			this.showNoLogin();
		}

		this.bindListeners();
		this.showReturnIfNeeded();
		this.adapter = new CartAdapter(this.appContext, this, this.cartItems);
		this.setListAdapter(this.adapter);
		this.refreshLayout.setOnRefreshListener(new CartRefreshListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(this.receiver);
	}

	/**
	 * Back goes to the double-back helper, except when opened with type
	 * "productDetial", where normal back handling applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK && !"productDetial".equals(type) ?
				this.backKeyHandler.handleBackKey(keyCode, event)
				: super.onKeyDown(keyCode, event);
	}

	/**
	 * Checks login again each time the activity comes back, so a logout made elsewhere shows the
	 * no-login view. A new login is handled by MyReceiver, not here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!this.appContext.isLogin()) {
			this.showNoLogin();
		}

	}

	/**
	 * Registered for the "com.dravenex.zyyg.login" action. When the user is logged in, it shows
	 * deleteButton, hides cancelButton and reloads the cart; otherwise it shows the no-login view.
	 */
	public static class MyReceiver extends BroadcastReceiver {
		final CartActivity activity;

		public MyReceiver(CartActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (this.activity.appContext.isLogin()) {
				this.activity.deleteButton.setVisibility(View.VISIBLE);
				this.activity.cancelButton.setVisibility(View.GONE);
				this.activity.showLoggedInState();
			} else {
				this.activity.showNoLogin();
			}

		}
	}
}
