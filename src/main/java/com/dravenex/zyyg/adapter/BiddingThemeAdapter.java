/*
 * Binds auction theme entries to rows of bidding_theme_item, showing each theme's name, date,
 * state and image. Rows are reused through a holder kept in the view tag. Themes with no image
 * address show the built-in appmain_subject_1 drawable; the rest load through AppContext's image
 * loader.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.BiddingThemeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖专题列表适配器
 */
public class BiddingThemeAdapter extends BaseAdapter
{
	private Context context;													//运行上下文
	private AppContext appContext;
	private LayoutInflater listContainer;                             			//视图容器
	/**
	 * Replaced by the caller's list in the constructor; entries are cast to BiddingThemeItem by
	 * position.
	 */
	private List biddingThemeItems					= new ArrayList();			//拍卖专题信息集合
	/**
	 * 初始化自定义适配器
	 */
	public BiddingThemeAdapter(AppContext appContext, Context context, List biddingThemeItems)
	{
		this.appContext = appContext;
		this.context 	= context;
		this.listContainer=LayoutInflater.from(context);							//创建视图容器并设置上下文
		this.biddingThemeItems=biddingThemeItems;
	}
	/**
	 * 获取列表行数
	 */
	@Override
	public int getCount() {
		return biddingThemeItems.size();
	}
	/**
	 * 获取Item
	 */
	@Override
	public Object getItem(int position)
	{
		return biddingThemeItems.get(position);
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
		// AuctionRecordsEndViewHolder is shared with the past records adapter; here only the five
		// views found in bidding_theme_item are filled in: image, title, container, time and
		// status.
		AuctionRecordsEndViewHolder itemHolder		=	null;									//视图缓冲区
		BiddingThemeItem biddingThemeItem=(BiddingThemeItem)biddingThemeItems.get(position);
		if (convertView == null)													//初始化缓冲区
		{
            convertView 		= listContainer.inflate(R.layout.bidding_theme_item, null);
            itemHolder 			= new AuctionRecordsEndViewHolder();								//初始化自定义布局
            itemHolder.imageView= (ImageView)convertView.findViewById(R.id.bidding_theme_image);
            itemHolder.titleView		= (TextView)convertView.findViewById(R.id.bidding_theme_name);
            itemHolder.container=(LinearLayout)convertView.findViewById(R.id.bidding_theme_show);
            itemHolder.timeView		= (TextView)convertView.findViewById(R.id.bidding_theme_date);
            itemHolder.statusView		= (TextView)convertView.findViewById(R.id.bidding_theme_state);
            convertView.setTag(itemHolder);
        }
		else
		{
            itemHolder = (AuctionRecordsEndViewHolder)convertView.getTag();
        }
		itemHolder.titleView.setText(biddingThemeItem.getAuctionName());
		// The title view carries the whole BiddingThemeItem as its tag, so code holding that view
		// can recover the theme without knowing the row position.
		itemHolder.titleView.setTag(biddingThemeItem);
		itemHolder.timeView.setText(biddingThemeItem.getDate());
		itemHolder.statusView.setText(biddingThemeItem.getState());
		// The placeholder branch calls setImageResource directly, so a theme with no image address
		// never reaches the image loader.
		if(StringUtils.isEmpty(biddingThemeItem.getImage()))
			itemHolder.imageView.setImageResource(R.drawable.appmain_subject_1);
		else
			appContext.getImageLoader().displayImage(biddingThemeItem.getImage(), itemHolder.imageView);
		return convertView;
	}
}
