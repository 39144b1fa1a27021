/*
 * Binds a user's auction records to rows of auction_records_item, filling image, status, deposit,
 * goods name, own price, current price, start time, remaining time and entrusted amount from each
 * AuctionRecordsItem. Rows are inflated once and reused through an AuctionRecordsViewHolder kept
 * in the view tag. On each bind the offer button and the goods area get fresh listeners that
 * receive this adapter and the row position.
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
 * 用户拍卖记录列表适配器
 */
public class AuctionRecordsAdapter extends BaseAdapter
{
	/**
	 * Holds the AuctionRecordsItem objects to display; the constructor replaces this empty default
	 * with the caller's list, so getCount and getItem follow that list.
	 */
	List list				=	new ArrayList();//记录集合
	private AppContext appContext;
	Context context;                          //运行上下文
	private LayoutInflater listContainer;                      //视图容器
	/**
	 * 初始化自定义适配器
	 */
	public AuctionRecordsAdapter(AppContext appContext, Context context, List list)
	{
		this.context=context;
	    this.list=list;
		this.listContainer=LayoutInflater.from(context);	//创建视图容器并设置上下文
		this.appContext = appContext;
		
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
		// Recycled rows carry their AuctionRecordsViewHolder in the view tag, so the lookups below
		// run once per inflated row.
		AuctionRecordsViewHolder holder				=	null;									//视图缓冲区
		// convertView is null only when the list has no row to recycle; then the layout is
		// inflated and its child views are looked up once.
		if (convertView == null) {
		    convertView = listContainer.inflate(R.layout.auction_records_item, null);
		    holder		= new AuctionRecordsViewHolder();                            //初始化自定义布局
		    holder.imageView			=   (ImageView)convertView.findViewById(R.id.auction_records_order_images);
		    holder.statusView				=   (TextView)convertView.findViewById(R.id.auction_records_state);
		    holder.depositView			=   (TextView)convertView.findViewById(R.id.auction_records_promise_money);
		    holder.titleView				=   (TextView)convertView.findViewById(R.id.auction_records_order_name);
		    holder.myPriceView				=   (TextView)convertView.findViewById(R.id.auction_records_my_price);
		    holder.maxPriceView			=   (TextView)convertView.findViewById(R.id.auction_records_max_price);
		    holder.startTimeView				=   (TextView)convertView.findViewById(R.id.auction_records_start_time);
		    holder.remainingTimeView  			=	(TextView)convertView.findViewById(R.id.auction_records_remaining_time);
		    holder.delegationView  			=	(TextView)convertView.findViewById(R.id.auction_delegation);
			holder.offerButton			=   (Button)convertView.findViewById(R.id.auction_records_offer);
			holder.container = (LinearLayout)convertView.findViewById(R.id.goods_item_layout);
		    convertView.setTag(holder);
		} else {
		    holder = (AuctionRecordsViewHolder)convertView.getTag();
		}
		// The image loader from AppContext fetches the product image by its URL into the row's
		// image view.
		appContext.getImageLoader().displayImage(((AuctionRecordsItem)list.get(position)).getImageUrl(), holder.imageView);//添加产品图标
		holder.statusView.setText(((AuctionRecordsItem)list.get(position)).getStatus());							//拍卖状态
		holder.depositView.setText(((AuctionRecordsItem)list.get(position)).getSecurtyDeposit());								//保证金
		holder.titleView.setText(((AuctionRecordsItem)list.get(position)).getGoodsName());							//产品名称
		holder.myPriceView.setText(((AuctionRecordsItem)list.get(position)).getMyMaxPrice());								//我的出价
		holder.maxPriceView.setText(((AuctionRecordsItem)list.get(position)).getCurrentPrice()) ;							//最高价格
		holder.startTimeView.setText(((AuctionRecordsItem)list.get(position)).getBeginTime());								//开始时间
		holder.remainingTimeView.setText(((AuctionRecordsItem)list.get(position)).getRemainingTime());								//剩余时间
		// An entrusted amount that is null or empty shows as the placeholder "  --", so the field
		// is never blank; an empty string yields "  --" while "500" shows as it is.
		holder.delegationView.setText((((AuctionRecordsItem)list.get(position)).getEntrustMoney()!=null && !"".equals(((AuctionRecordsItem)list.get(position)).getEntrustMoney()))?((AuctionRecordsItem)list.get(position)).getEntrustMoney():"  --");								//委托
		// New listeners are created on every bind rather than once per inflated row, because a
		// recycled row can show a different position and each listener captures its position.
		holder.offerButton.setOnClickListener(new AuctionRecordsOfferClickListener(this, position));	//设置出价按钮的单击事件
		holder.container.setOnClickListener(new AuctionRecordsGoodsClickListener(this, position));	//设置产品展示区域的单击事件
		return convertView;
	}
}
