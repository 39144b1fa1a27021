/*
 * Runs the auction detail screen's reactions to results posted by its background tasks, chosen by
 * msg.what. The chain starts at 1 when the product detail arrives, which fetches the bid history.
 * Code 2 then fills every field, sets bidLimit and bidStep for the bid listeners, starts the
 * countdown and picks the buttons for the auction status. Higher codes report collect, cart,
 * deposit, bid and proxy-bid results. The loading dialog is dismissed on every message, so a
 * dialog shown before a reload stays up until the next result.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.BidHistoryItem;
import com.dravenex.zyyg.entity.PostMoney;

class ProductDetailHandler extends Handler {
	final OnLineDatial detailActivity;
	ProductDetailHandler(OnLineDatial detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (detailActivity.loadingDialog.isShowing()) {
			detailActivity.loadingDialog.dismiss();
		}
		// Code 0 comes from a loader whose fetch returned null or threw, and it is shown only
		// while foreground is set. The dialog cannot be cancelled, so the user must choose
		// OnLineDetailRetryListener or CancelExitClickListener, which closes the screen.
		if (msg.what == 0 && detailActivity.foreground) {// 有异常--弹出错误提示
			new AlertDialog.Builder(detailActivity).setMessage("网络出现异常").setCancelable(false)
					.setPositiveButton("重试", new OnLineDetailRetryListener(this))
					.setNegativeButton("取消", new CancelExitClickListener(this)).show();
			Toast.makeText(detailActivity, "网络出现异常", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == 1) {
			// imageUrls is refilled in place rather than replaced, so anything holding the list
			// sees the new entries.
			detailActivity.imageUrls.clear();
			detailActivity.imageUrls.addAll(detailActivity.productDetail.getImageUrls());
			// refreshEnabled is false after the refresh button, so a manual refresh keeps the
			// existing gallery.
			if (detailActivity.refreshEnabled)
				detailActivity.initGallery();

			detailActivity.refreshButton.setVisibility(View.VISIBLE);

			// The history fetch waits for the detail because code 2 reads both productDetail and
			// bidHistory.
			detailActivity.loadBidHistory(detailActivity.productId, detailActivity.auctionCode);
		}

		if (msg.what == 2) {

			// pStatus is the deposit state as the branches below treat it: "-1" or "0" means
			// unpaid and "10" means paid.
			String pStatus = detailActivity.productDetail.getIsSecurityDeposit();

			detailActivity.galleryAdapter.notifyDataSetChanged();
			detailActivity.footerLayout.setVisibility(View.VISIBLE);

			detailActivity.collectButton.setVisibility(View.VISIBLE);

			detailActivity.startPriceText.setText("￥" + detailActivity.productDetail.getStartMoney());
			detailActivity.increaseText.setText(detailActivity.productDetail.getAppendMoney());

			// bidLimit is the increase step and bidStep the current price. The bid listeners
			// require a price not below bidStep.
			detailActivity.bidLimit = Double.valueOf(detailActivity.productDetail.getAppendMoney());

			detailActivity.delayText.setText(detailActivity.productDetail.getDelayMinute() + "分钟/次");

			// bidStep is the current highest price: a maxMoney of "1200" makes 1200 the lowest
			// amount the bid listeners accept.
			detailActivity.bidStep = Double.valueOf(detailActivity.bidHistory.getMaxMoney());

			detailActivity.depositText.setText(detailActivity.productDetail.getSecurityDeposit());

			detailActivity.materialText.setText(detailActivity.productDetail.getCreationStyle());
			detailActivity.categoryText.setText(detailActivity.productDetail.getCategoryName());
			detailActivity.specText.setText(detailActivity.productDetail.getSpecDesc());
			detailActivity.codeText.setText(detailActivity.productDetail.getGoodsCode());

			detailActivity.productNameText.setText(detailActivity.productDetail.getGoodsName());

			// As HTML: loadData would read it as URL-escaped text and break it at a # or %.
			detailActivity.artsWebView.loadDataWithBaseURL(null, detailActivity.productDetail.getAuthorIntro(), "text/html", "UTF-8", null);

			detailActivity.workWebView.loadDataWithBaseURL(null, detailActivity.productDetail.getGoodsIntro(), "text/html", "UTF-8", null);

			detailActivity.nameText.setText(detailActivity.productDetail.getArtName());
			detailActivity.materialText.setText(detailActivity.productDetail.getCreationStyle());

			detailActivity.codeText.setText(detailActivity.productDetail.getGoodsCode());

			detailActivity.selectedIndex = detailActivity.productDetail.getIsCollect();

			detailActivity.bidCountText.setText(detailActivity.bidHistory.getAuctionCount() + "次");

			// extraString is the status label shown before the countdown; "距开始" marks an auction
			// that has not yet begun.
			detailActivity.extraString = detailActivity.bidHistory.getStatsName();

			// 剩余时间(毫秒)，为空时按400处理
			detailActivity.remainingTime = Long
					.parseLong(("".equals(detailActivity.bidHistory.getLeaveTime()) || detailActivity.bidHistory.getLeaveTime() == null) ? "400"
							: detailActivity.bidHistory.getLeaveTime()) - 400;

			detailActivity.priceEdit.setText(detailActivity.bidHistory.getMaxMoney());

			detailActivity.hideActions();

			// remainingTime is the leave time less 400 ms: "1400" gives 1000, and an empty or null
			// time gives 0, which starts no timer. counting lets the first history load start the
			// countdown, and visible, set by CountdownRunnable when time runs out, lets the next
			// load restart it.
			if (detailActivity.remainingTime > 0 && detailActivity.counting) {
				detailActivity.timerHandler.postDelayed(detailActivity.timerTask, 1000);
				detailActivity.counting = false;
			}
			if (detailActivity.remainingTime > 0 && detailActivity.visible) {
				detailActivity.timerHandler.postDelayed(detailActivity.timerTask, 1000);
				detailActivity.visible = false;
			}

			if ("0".equals(detailActivity.bidHistory.getStatus())) {
				// 无成交结果
				if ("距开始".equals(detailActivity.extraString) && "10".equals(pStatus)
						&& detailActivity.remainingTime > 0) {
					// 距开始

					detailActivity.depositButton.setVisibility(View.GONE);

					// Before the start, with the deposit paid, only the not-started button shows
					// and the price reads the start money. The return skips the favourite icon,
					// current price and history table set at the end.
					detailActivity.unStartButton.setVisibility(View.VISIBLE);
					detailActivity.currentPriceText.setText("￥" + detailActivity.productDetail.getStartMoney());
					return;

				} else if ("-1".equals(pStatus) || "0".equals(pStatus)) {
					// 未缴保证金
					detailActivity.depositButton.setVisibility(View.VISIBLE);

					// Without a deposit, the deposit button shows and the auto-bid box cannot be
					// toggled.
					detailActivity.highPriceCheck.setClickable(false);
				} else if ("10".equals(pStatus)) {
					// 正在拍卖 就可以继续出价

					detailActivity.highPriceCheck.setClickable(true);

					detailActivity.depositButton.setVisibility(View.GONE);
					// 显示出价栏
					// 允许出价 允许自动出价

					detailActivity.priceEdit.setFocusable(true);
					detailActivity.priceEdit.setFocusableInTouchMode(true);

					// With the deposit paid and the auction running, the price field becomes
					// editable and the bid actions show.
					detailActivity.showActions();
					detailActivity.bidWinButton.setVisibility(View.VISIBLE);

					// If the highest price is more than one step above the field, the field is
					// reset to it: a max of 1200, a field of 1000 and a step of 100 give 1200 >
					// 1100. Otherwise divideImage takes divide1 and becomes clickable.
					if (Double.valueOf(detailActivity.bidHistory.getMaxMoney()) > Double
							.valueOf(detailActivity.priceEdit.getText().toString()) + detailActivity.bidLimit) {
						detailActivity.priceEdit.setText(detailActivity.bidHistory.getMaxMoney() + "");
					} else {
						// 有可出价空间
						detailActivity.divideImage.setBackgroundDrawable(detailActivity.getResources().getDrawable(
								R.drawable.divide1));
						detailActivity.divideImage.setClickable(true);
					}
					// When the field equals the highest price, divideImage switches to the
					// divide_undo drawable.
					if (Double.parseDouble(detailActivity.bidHistory.getMaxMoney()) == Double.valueOf(detailActivity.priceEdit
							.getText().toString())) {
						detailActivity.divideImage.setBackgroundDrawable(detailActivity.getResources().getDrawable(
								R.drawable.divide_undo));
					}

					// An active proxy bid ticks the box, hides the bid actions, shows the proxy
					// control and puts the proxy amount in the field.
					if ("1".equals(detailActivity.bidHistory.getEntrust())) {
						// 委托中
						// 1，是否委托
						detailActivity.highPriceCheck.setChecked(true);

						detailActivity.hideActions();
						detailActivity.entrustControlButton.setVisibility(View.VISIBLE);
						detailActivity.priceEdit.setText(detailActivity.bidHistory.getEntrustMoney());

					} else {
						detailActivity.highPriceCheck.setChecked(false);

						detailActivity.entrustControlButton.setVisibility(View.GONE);

					}

				}

			} else if ("10".equals(detailActivity.bidHistory.getStatus())) {
				// 已成交
				detailActivity.refreshButton.setVisibility(View.GONE);
				// Status "10" is a closed sale: the refresh button gives way to the deal and
				// success buttons, and the field shows the sold text.
				detailActivity.refreshDealButton.setVisibility(View.VISIBLE);
				detailActivity.successButton.setVisibility(View.VISIBLE);
				detailActivity.highPriceCheck.setClickable(false);

				detailActivity.priceEdit.setText("已成交");
				detailActivity.endTimeText.setText("竞价" + detailActivity.extraString);

				// The first history item is taken as the winning bid and compared with the login
				// key, so a sold lot needs at least one history item here.
				if (detailActivity.appContext.isLogin()) {
					// 判断是否是本人
					if (((BidHistoryItem) detailActivity.bidHistory.getItems().get(0)).getUserCode().equals(detailActivity.appContext.getkey())
							&& ((BidHistoryItem) detailActivity.bidHistory.getItems().get(0)).getState().equals("已成交")) {
						// 已拍下
						Toast.makeText(detailActivity, "您已拍下该艺术品，快去付款哦", Toast.LENGTH_SHORT).show();
					}

				}
			} else if ("20".equals(detailActivity.bidHistory.getStatus()))

			{
				// 已流拍

				detailActivity.refreshButton.setVisibility(View.GONE);
				// Status "20" is an unsold lot: the deal button is relabelled, the auction button
				// shows, and the field and timer read unsold.
				detailActivity.refreshDealButton.setVisibility(View.VISIBLE);
				detailActivity.refreshDealButton.setText("已流拍");

				detailActivity.auctionButton.setVisibility(View.VISIBLE);
				detailActivity.highPriceCheck.setClickable(false);

				detailActivity.failedButton.setVisibility(View.GONE);

				detailActivity.priceEdit.setText("已流拍");
				detailActivity.endTimeText.setText("已流拍");

			}

			// A value of 0 shows the not-collected icon, matching code 5; any other value shows
			// the collected icon, matching code 4.
			if (detailActivity.selectedIndex == 0) {
				detailActivity.collectButton.setBackgroundResource(R.drawable.favor_count_icon);
			} else {
				detailActivity.collectButton.setBackgroundResource(R.drawable.favor_icon);
			}

			detailActivity.currentPriceText.setText("￥" + detailActivity.bidHistory.getMaxMoney());
			// The history table is HTML from the bid history; it fills the WebView that
			// DetailToggleClickListener shows and hides.
			detailActivity.historyPriceWebView.loadDataWithBaseURL(null, detailActivity.bidHistory.getTable(), "text/html", "UTF-8", null);

		}
		// Codes 4 and 5 report collect and uncollect, setting the icon and setting selectedIndex
		// to 1 and 0.
		if (msg.what == 4) {
			detailActivity.collectButton.setBackgroundResource(R.drawable.favor_icon);
			detailActivity.selectedIndex = 1;
			Toast.makeText(detailActivity, "收藏成功", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == 5) {
			detailActivity.collectButton.setBackgroundResource(R.drawable.favor_count_icon);
			detailActivity.selectedIndex = 0;
			Toast.makeText(detailActivity, "取消收藏", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == 6) {
			Toast.makeText(detailActivity, "网络故障", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == 7) {
			Intent intent = new Intent();
			// Adding to the cart broadcasts com.dravenex.zyyg.login before the toast.
			intent.setAction("com.dravenex.zyyg.login");
			detailActivity.sendBroadcast(intent);

			Toast.makeText(detailActivity, "成功加入购物车", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == 8) {
			Toast.makeText(detailActivity, "商品已存在购物车中", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == 9) {
			// Code 9 follows a deposit submission: msg.obj must be a PostMoney, whose code goes to
			// the payment screen with the price field text and productDetail.
			PostMoney postMoney = (PostMoney) msg.obj;

			Intent intent = new Intent(detailActivity, PayPromiseMoneyActivity.class);
			intent.putExtra("Money", detailActivity.priceEdit.getText().toString());
			intent.putExtra("SecurtyDepositCode", postMoney.getSecurityDepositCode());
			intent.putExtra("OnlineProductDetial", detailActivity.productDetail);
			detailActivity.startActivity(intent);

		}
		if (msg.what == 10) {
			Toast.makeText(detailActivity, "提交保证金失败", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == 11) {

			// After a bid only the history is reloaded; the dialog shown here is dismissed when
			// code 2 arrives.
			Toast.makeText(detailActivity, "出价成功", Toast.LENGTH_SHORT).show();

			detailActivity.loadingDialog.setLoadingText("正在刷新中...");
			detailActivity.loadingDialog.show();

			detailActivity.loadBidHistory(detailActivity.productId, detailActivity.auctionCode);

		}
		if (msg.what == 12) {
			Toast.makeText(detailActivity, "出价失败,可能是金额小于当前最高价", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == 13) {

			Toast.makeText(detailActivity, "委托出价成功", Toast.LENGTH_SHORT).show();
			detailActivity.loadingDialog.setLoadingText("正在刷新中...");
			detailActivity.loadingDialog.show();

			// A successful proxy bid swaps the entrust button for the proxy control before the
			// history reload.
			detailActivity.entrustButton.setVisibility(View.GONE);
			detailActivity.entrustControlButton.setVisibility(View.VISIBLE);

			detailActivity.loadBidHistory(detailActivity.productId, detailActivity.auctionCode);

		}
		if (msg.what == 14) {

			Toast.makeText(detailActivity, "取消委托出价成功", Toast.LENGTH_SHORT).show();

			// Cancelling a proxy bid brings back the bid button and hides both proxy buttons, then
			// reload runs.
			detailActivity.bidWinButton.setVisibility(View.VISIBLE);
			detailActivity.entrustButton.setVisibility(View.GONE);
			detailActivity.entrustControlButton.setVisibility(View.GONE);

			detailActivity.reload();

		}
		if (msg.what == 15) {

			detailActivity.highPriceCheck.setChecked(true);

			Toast.makeText(detailActivity, "取消委托出价失败", Toast.LENGTH_SHORT).show();

		}

	}
}
