/*
 * Binds one account-statement entry per list row, showing its bill type, audit time, bill code,
 * money type, receiver nickname and direction as text. getView inflates the row layout only when
 * no view is recycled. It caches the six text views in a holder stored in the view tag and rebinds
 * them from the entry at the given position on each call.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.MyAccountItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户流水账数据适配器
 */
public class MyAccountAdapter extends BaseAdapter {
	private List myAccount = new ArrayList(); // 我的流水账集合

	private LayoutInflater listContainer; // 视图容器
	private Context context;

	public MyAccountAdapter(Context context, List theList) {
		this.context = context;
		listContainer = LayoutInflater.from(context);
		// The caller's list is kept by reference, so getCount and getView follow any later changes
		// made to it.
		myAccount = theList;
	}

	@Override
	public int getCount() {
		return myAccount.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MultiTextHolder holder = null;
		if (convertView == null) {
			holder = new MultiTextHolder();
			convertView = listContainer.inflate(R.layout.my_account_item, null);
			holder.billTypeView = (TextView) convertView.findViewById(R.id.work_stytle);
			holder.actionTimeView = (TextView) convertView.findViewById(R.id.action_time);
			holder.orderCodeView = (TextView) convertView.findViewById(R.id.order_code);
			holder.moneyTypeView = (TextView) convertView.findViewById(R.id.money_stytle);
			holder.receiveAccountView = (TextView) convertView.findViewById(R.id.receive_account);
			holder.directionView = (TextView) convertView.findViewById(R.id.order_msg);
			convertView.setTag(holder);
		} else {
			holder = (MultiTextHolder) convertView.getTag();
		}

		// Entries must be MyAccountItem instances; any other type fails the cast.
		MyAccountItem accountItem = (MyAccountItem) this.myAccount.get(position);
		holder.billTypeView.setText(accountItem.getBillType()); // 业务类型
		holder.actionTimeView.setText(accountItem.getAuditTime()); // 交易时间
		holder.orderCodeView.setText(accountItem.getBillCode()); // 订单号
		holder.moneyTypeView.setText(accountItem.getMoneyType()); // 货币种类
		holder.receiveAccountView.setText(accountItem.getReceiveNickName()); // 账户
		holder.directionView.setText(accountItem.getDirection()); // 流入、流出

		return convertView;
	}
}
