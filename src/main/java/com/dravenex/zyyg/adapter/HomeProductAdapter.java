/*
 * Feeds a list whose rows each show two products side by side, taken from one flat product list,
 * so row n shows items 2n and 2n+1. getCount halves the list size rounding up. getView fills the
 * left half from index position*2, and fills the right half from position*2+1 only when that item
 * exists, hiding the right container otherwise. Row views are recycled through a holder kept in
 * the view tag. Images load through the AppContext image loader, with a bundled drawable for items
 * without a picture URL.
 */
package com.dravenex.zyyg.adapter;

import android.annotation.SuppressLint;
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
import com.dravenex.zyyg.entity.ProductItem;

import java.util.List;

/**
 * 商品列表adapter，每行显示两件商品
 *
 */
public class HomeProductAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater listContainer;
	private List productData;
	/**
	 * Recomputed from the list size on every getView call, so it carries nothing from one call to
	 * the next.
	 */
	private boolean evenCount;
	private AppContext appContext;		//全局Context

	public HomeProductAdapter(AppContext appContext,List productData,Context context) {
		this.context = context;
		listContainer = LayoutInflater.from(context);
		this.productData = productData;
		this.appContext = appContext;

	}

	@Override
	public int getCount() {
		// Rows needed is the list size divided by two, rounded up: 4 items give 2 rows, 5 give 3,
		// and an empty list gives 0.
		return productData.size()%2==0?productData.size()/2:productData.size()/2+1;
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
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		HomeProductHolder productHolder = null;
		
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.home_list_item, null);
			productHolder = new HomeProductHolder();
			productHolder.image1 = (ImageView) convertView.findViewById(R.id.view_2_item_image_1);
			productHolder.image2 = (ImageView) convertView.findViewById(R.id.view_2_item_image_2);
			productHolder.name1 = (TextView) convertView.findViewById(R.id.view_2_item_name_1);
			productHolder.name2 = (TextView) convertView.findViewById(R.id.view_2_item_name_2);
			productHolder.writer1 = (TextView) convertView.findViewById(R.id.view_1_item_writer);
			productHolder.writer2 = (TextView) convertView.findViewById(R.id.view_2_item_writer);
			productHolder.price1 = (TextView) convertView.findViewById(R.id.view_1_item_price);
			productHolder.price2 = (TextView) convertView.findViewById(R.id.view_2_item_price);
			productHolder.firstItemLayout = (LinearLayout) convertView.findViewById(R.id.view1);
			productHolder.secondItemLayout = (LinearLayout) convertView.findViewById(R.id.view2);
			productHolder.secondItemContainer = (LinearLayout) convertView.findViewById(R.id.view_2_2);
			
			productHolder.firstItemLayout.setAlpha(1);
			productHolder.secondItemLayout.setAlpha(1);
			
			// The holder rides on the view's tag so a recycled view skips the findViewById
			// lookups.
			convertView.setTag(productHolder);
		} else {
			productHolder = (HomeProductHolder) convertView.getTag();
		}
		
		// The left item always exists because getCount rounds up: with 5 items, position 2 reads
		// index 4.
		final ProductItem homeItem = (ProductItem) productData.get(position*2);
		
		// A recycled row may have had its right half hidden for an earlier position, so it is
		// shown again before the checks below decide.
		productHolder.secondItemContainer.setVisibility(View.VISIBLE);
		
		if(StringUtils.isEmpty(homeItem.getPicUrl())){
			productHolder.image1.setImageResource(R.drawable.appmain_subject_1);
		}else{
			appContext.getImageLoader().displayImage(homeItem.getPicUrl(), productHolder.image1);
		}
		productHolder.image1.setOnClickListener(new HomeProductLeftClickListener(this,homeItem));
		productHolder.name1.setText(homeItem.getProductName());
		productHolder.writer1.setText(homeItem.getSpecialId());
		productHolder.price1.setText("￥"+homeItem.getProductPrice());
		// A single item makes one row with no right partner.
		if(productData.size()==1){
			productHolder.secondItemContainer.setVisibility(View.INVISIBLE);
		}else{
			evenCount = productData.size()%2==0;
			if(!evenCount){
				// With an odd size the last row index equals size/2 in integer division. For
				// example, 5 items give last position 2, whose right slot would be index 5 and out
				// of range.
				if(position==productData.size()/2){
					productHolder.secondItemContainer.setVisibility(View.INVISIBLE);
				}else{
					final ProductItem homeItem2 = (ProductItem) productData.get(position*2+1);
					
					if(StringUtils.isEmpty(homeItem2.getPicUrl())){
						productHolder.image2.setImageResource(R.drawable.appmain_subject_1);
					}else{
						appContext.getImageLoader().displayImage(homeItem2.getPicUrl(), productHolder.image2);
					}
					productHolder.name2.setText(homeItem2.getProductName());
					productHolder.writer2.setText(homeItem2.getSpecialId());
					productHolder.price2.setText("￥"+homeItem2.getProductPrice());
					
					productHolder.image2.setOnClickListener(new HomeProductRightClickListener(this,homeItem2));
					
				}
			}else{
				// With an even size every row has a right item: 4 items at position 1 read index
				// 3.
				final ProductItem homeItem2 = (ProductItem) productData.get(position*2+1);
				
				if(StringUtils.isEmpty(homeItem2.getPicUrl())){
					productHolder.image2.setImageResource(R.drawable.appmain_subject_1);
				}else{
					appContext.getImageLoader().displayImage(homeItem2.getPicUrl(), productHolder.image2);
				}
				productHolder.name2.setText(homeItem2.getProductName());
				productHolder.writer2.setText(homeItem2.getSpecialId());
				productHolder.price2.setText("￥"+homeItem2.getProductPrice());
				
				productHolder.image2.setOnClickListener(new HomeProductRightClickListener(this,homeItem2));
				
			}
		}
		
		return convertView;
	}

}
