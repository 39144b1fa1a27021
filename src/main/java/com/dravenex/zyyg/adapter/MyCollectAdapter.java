/*
 * Shows the user's collected artworks as rows built around a horizontal scroll view whose content
 * area is given the width passed to the constructor. getView recycles rows through a holder in the
 * view tag and scrolls each bound row back to its start. It then attaches fresh touch,
 * content-click and cancel-click listeners that capture this adapter and the current item. Images
 * load through the AppContext image loader, with a bundled drawable when the URL is empty.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.MyCollectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏数据适配器
 */
public class MyCollectAdapter extends BaseAdapter {
	private List myCollectData = new ArrayList(); // 我的收藏集合

	private LayoutInflater listContainer; // 视图容器
	private int mScreentWidth ; //屏幕的宽度
	Context context;
	Activity activity;
	private AppContext appContext;		//全局Context
	ItemPickListener cancelCollect;
	public MyCollectAdapter(AppContext appContext ,Context context, List theList, int width) {
		this.context = context;
		// The context must be an Activity, or this cast throws ClassCastException.
		this.activity = (Activity) context;
		listContainer = LayoutInflater.from(context);
		myCollectData = theList;
		mScreentWidth = width;
		this.appContext = appContext;
	}

	@Override
	public int getCount() {
		return myCollectData.size();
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

		MyCollectItem collect = (MyCollectItem) myCollectData.get(position);

		ScrollProductHolder holder = null;
		if (convertView == null) {
			holder = new ScrollProductHolder();
			convertView = listContainer.inflate(R.layout.my_collect_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.images);
			holder.scrollView=(HorizontalScrollView) convertView.findViewById(R.id.hsv);
			holder.cancelView=convertView.findViewById(R.id.cancel_collect);
			holder.artNameView = (TextView) convertView.findViewById(R.id.arts_name);
			holder.nameView = (TextView) convertView.findViewById(R.id.order_name);
			holder.stateView = (TextView) convertView.findViewById(R.id.state);
			holder.saleChannelView = (TextView) convertView.findViewById(R.id.pattern);
			holder.contentView = convertView.findViewById(R.id.ll_content);
			// The width is applied only when a row is inflated; recycled rows keep it.
			holder.contentView.getLayoutParams().width = mScreentWidth;
			convertView.setTag(holder);
		} else {
			holder = (ScrollProductHolder) convertView.getTag();
		}
		// Listeners are rebuilt on every bind because a recycled view may last have shown a
		// different position and item.
		convertView.setOnTouchListener(new CollectSwipeTouchListener(this));
		holder.contentView.setOnClickListener(new CollectItemClickListener(this,collect));
		holder.cancelView.setOnClickListener(new CollectCancelClickListener(this,position,collect));
		// A recycled row may still be scrolled from an earlier swipe, so it is reset to offset 0
		// before reuse.
		if (holder.scrollView.getScrollX() != 0)
			holder.scrollView.scrollTo(0, 0);  //保证处于开始状态
		if(StringUtils.isEmpty(collect.getImageUrl())){
			holder.iconView.setImageResource(R.drawable.appmain_subject_1);
		}else{
			appContext.getImageLoader().displayImage(collect.getImageUrl(), holder.iconView);
		}
		holder.artNameView.setText(collect.getArtName());
		holder.nameView.setText(collect.getGoodsName());
		// The goods code is kept on the name view's tag so it can be read back from the row.
		holder.nameView.setTag(collect.getGoodsCode()); //美术品id
		holder.stateView.setText(collect.getNstatus()); //美术品状态
		holder.saleChannelView.setText(collect.getSaleChannel()); //美术品出售方式

		return convertView;
	}

	public void setCancelCollect(ItemPickListener cancelCollect) {
		this.cancelCollect = cancelCollect;
		
	}

}
