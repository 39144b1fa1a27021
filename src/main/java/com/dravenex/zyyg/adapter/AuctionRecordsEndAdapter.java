/*
 * Binds past auction records to rows that reuse the auction_records_item layout, filling the same
 * fields as the ongoing list and also looking up an order button and a time view. The offer button
 * is hidden on every row, and the order button shows unless the record's status is "出局". Rows are
 * reused through an AuctionRecordsEndViewHolder in the view tag, and each bind attaches an order
 * listener built from this adapter and a detail listener built from the adapter and the row
 * position.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.AuctionRecordsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 过去拍卖记录列表适配器
 * 
 */
public class AuctionRecordsEndAdapter extends BaseAdapter
{
	Context context;      											//运行上下文
	/**
	 * Replaced by the caller's list in the constructor; AuctionRecordsItem objects are read from
	 * it by position.
	 */
	List list				=	new ArrayList();
	private LayoutInflater listContainer;                           //视图容器
	private AppContext appContext;
	/**
	 * 初始化自定义适配器
	 */
	public AuctionRecordsEndAdapter(AppContext appContext, Context context, List list)
	{
		this.context	=	context;
		this.appContext = appContext;
		this.list		=	list;
		this.listContainer=LayoutInflater.from(context);				//创建视图容器并设置上下文
	}
	/**
	 * 获取列表行数
	 */
	@Override
	public int getCount() {
		return list.size();
	}
	/**
	 * 获取Item
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	/**
	 * 获取ItemID
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}
 
	/** 
	 * 视图初始化
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AuctionRecordsEndViewHolder holder				=	null;									//视图缓冲区
		if (convertView == null) {
		    convertView = listContainer.inflate(R.layout.auction_records_item, null);
		    holder		= new AuctionRecordsEndViewHolder();                            //初始化自定义布局
		    holder.imageView			=   (ImageView)convertView.findViewById(R.id.auction_records_order_images);
		    holder.statusView				=   (TextView)convertView.findViewById(R.id.auction_records_state);
		    holder.remainingTimeView		=   (TextView)convertView.findViewById(R.id.auction_records_remaining_time);    
		    holder.offerButton			=   (Button)convertView.findViewById(R.id.auction_records_offer); 
		    holder.orderButton			=   (Button)convertView.findViewById(R.id.auction_records_button); 
		    holder.timeView				=   (TextView)convertView.findViewById(R.id.auction_records_time);
		    holder.depositView			=   (TextView)convertView.findViewById(R.id.auction_records_promise_money);     	//保证金
		    holder.titleView			=   (TextView)convertView.findViewById(R.id.auction_records_order_name);     		//产品名称
		    holder.myPriceView			=   (TextView)convertView.findViewById(R.id.auction_records_my_price);     			//我的价格
		    holder.maxPriceView			=   (TextView)convertView.findViewById(R.id.auction_records_max_price);    			//最高价格
		    holder.startTimeView			=   (TextView)convertView.findViewById(R.id.auction_records_start_time);   			//开始时间
		    holder.delegationView			=	(TextView)convertView.findViewById(R.id.auction_delegation);
			holder.container = (LinearLayout)convertView.findViewById(R.id.goods_item_layout);
		    convertView.setTag(holder);
		} else {
		    holder = (AuctionRecordsEndViewHolder)convertView.getTag();
		}
		appContext.getImageLoader().displayImage(((AuctionRecordsItem)list.get(position)).getImageUrl(), holder.imageView);//添加产品图标
		// Hidden on every bind because this adapter shares its layout with the ongoing records
		// list, whose rows use this button for making an offer.
		holder.offerButton.setVisibility(View.GONE);
		// The status text is shown either way and only the order button depends on it; the check
		// accepts the status when it is the same string object as the literal or equal to it by
		// content.
		if((((AuctionRecordsItem)list.get(position)).getStatus()=="出局") || ("出局".equals(((AuctionRecordsItem)list.get(position)).getStatus()))){
			holder.statusView.setText(((AuctionRecordsItem)list.get(position)).getStatus());
			holder.orderButton.setVisibility(View.GONE);
		}else{
			holder.statusView.setText(((AuctionRecordsItem)list.get(position)).getStatus());
			// Visible is set explicitly because a recycled row may come from an "出局" record whose
			// button was hidden.
			holder.orderButton.setVisibility(View.VISIBLE);
		}
		holder.depositView.setText(((AuctionRecordsItem)list.get(position)).getSecurtyDeposit());					//保证金
		holder.titleView.setText(((AuctionRecordsItem)list.get(position)).getGoodsName());						//产品名称
		holder.myPriceView.setText(((AuctionRecordsItem)list.get(position)).getMyMaxPrice());					//我的价格
		holder.maxPriceView.setText(((AuctionRecordsItem)list.get(position)).getCurrentPrice()) ;					//最高价格
		holder.startTimeView.setText(((AuctionRecordsItem)list.get(position)).getBeginTime());					//开始时间
		// A null or empty entrusted amount falls back to "  --", as in the ongoing list.
		holder.delegationView.setText((((AuctionRecordsItem)list.get(position)).getEntrustMoney()!=null && !"".equals(((AuctionRecordsItem)list.get(position)).getEntrustMoney()))?((AuctionRecordsItem)list.get(position)).getEntrustMoney():"  --");					//委托
		holder.remainingTimeView.setText(((AuctionRecordsItem)list.get(position)).getRemainingTime());						//剩余时间
		// The order listener is built from the adapter alone, while the detail listener below also
		// receives the row position.
		holder.orderButton.setOnClickListener(new AuctionRecordsEndOrderClickListener(this));				//添加订单跳转按钮的单击事件
		holder.container.setOnClickListener(new AuctionRecordsEndDetailClickListener(this, position));		//添加产品展示区域的单击事件
		return convertView;
	}
 
}
