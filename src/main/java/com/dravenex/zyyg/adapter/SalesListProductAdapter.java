/*
 * Adapts a flat list of CatrgoryProductItem to two-column rows built from the home_list_item
 * layout. getCount turns the item count into a row count. getView maps a row index back to list
 * indices, binds the left cell, and then either binds or hides the right cell. Rows are recycled
 * through a ProductRowHolder kept as the row's tag, so every bind must reset anything an earlier
 * bind changed, including visibility and click listeners. Taps on either image go to the sales
 * list click listeners, which read the package-private context.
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
import com.dravenex.zyyg.entity.CatrgoryProductItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out items two per row. Row n shows item 2n on the left and item 2n+1 on the right.
 */
public class SalesListProductAdapter extends BaseAdapter {

	private LayoutInflater listContainer;
	/**
	 * Scratch flag recomputed on each getView call. It carries no state from one row to the next.
	 */
	private boolean evenCount;
	/**
	 * The constructor replaces this ArrayList default and keeps the caller's list itself. Later
	 * changes to that list show once the adapter is told its data changed.
	 */
	private List lvCategoryMainData = new ArrayList();
	private AppContext appContext;
    /**
     * Package-private so the click listeners can start activities from it. They cast it to
     * Activity.
     */
    Context context;
    
    public SalesListProductAdapter(AppContext appContext,Context context,List lvCategoryMainData){
    	this.context=context;
    	this.listContainer=LayoutInflater.from(context);
    	this.lvCategoryMainData=	lvCategoryMainData;
    	this.appContext=appContext;
    }
    
	/**
	 * The row count rounds up. For example, 5 items give 3 rows, and the last row has only a left
	 * item.
	 */
	@Override
	public int getCount() {
		// An empty list gives 0 rows, so getView is never called and index 0 is never read.
		if (lvCategoryMainData.size() % 2==0){
			return lvCategoryMainData.size() /2;
		}else{
			return  (lvCategoryMainData.size() /2)+1;
		}
	
	}

	/**
	 * Returns null because each row holds two items, not one.
	 */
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
		ProductRowHolder productRowHolder=null;

		// Holder lookups run only for a newly inflated row. A recycled row reuses the holder
		// stored as its tag.
		if (convertView ==null){
			 convertView = listContainer.inflate(R.layout.home_list_item, null);
			 productRowHolder=new ProductRowHolder();
			 //左边商品
			 productRowHolder.imageViewOne=(ImageView) convertView.findViewById(R.id.view_2_item_image_1);
			 productRowHolder.imageViewTwo=(ImageView) convertView.findViewById(R.id.view_2_item_image_2);
			 productRowHolder.nameViewOne=(TextView) convertView
						.findViewById(R.id.view_2_item_name_1);
			 productRowHolder.nameViewTwo=(TextView) convertView
						.findViewById(R.id.view_2_item_name_2);
			 productRowHolder.writerViewOne=(TextView) convertView
					.findViewById(R.id.view_1_item_writer);
			 productRowHolder.writerViewTwo=(TextView) convertView
					.findViewById(R.id.view_2_item_writer);
			productRowHolder.priceViewOne=(TextView) convertView
					.findViewById(R.id.view_1_item_price);
			productRowHolder.priceViewTwo=(TextView) convertView
					.findViewById(R.id.view_2_item_price);
			productRowHolder.rowLayout=(LinearLayout) convertView.findViewById(R.id.view_2_2);
			convertView.setTag(productRowHolder);
		} else{
			// The tag is always a ProductRowHolder, because only this method sets it, and only on
			// rows it inflates.
			productRowHolder=(ProductRowHolder) convertView.getTag();
		}
		
		//等于2是刚好的，奇数时，左边和右边不一样
		
			final CatrgoryProductItem myItem = (CatrgoryProductItem) lvCategoryMainData
					.get(position * 2);
			// This is reset to visible because a recycled view may still have its right half
			// hidden.
			productRowHolder.rowLayout.setVisibility(View.VISIBLE);

			// When the image URL is empty, the placeholder drawable is shown instead.
			if (StringUtils.isEmpty(myItem.getImgUrl())) {
				// The placeholder is set explicitly so a recycled row does not keep the previous
				// item's image.
				productRowHolder.imageViewOne.setImageResource(R.drawable.appmain_subject_1);
			} else {
				appContext.getImageLoader().displayImage(myItem.getImgUrl(),
						productRowHolder.imageViewOne);
						
			}
			// The listener holds the item itself, so each bind attaches a new listener for the
			// current item.
			productRowHolder.imageViewOne.setOnClickListener(new SalesListLeftProductClickListener(this, myItem));

			productRowHolder.nameViewOne.setText(myItem.getGoodsName());
			productRowHolder.writerViewOne.setText(myItem.getName());
			// The price is shown with a leading ￥ sign, followed by the value exactly as getPrice
			// returns it.
			productRowHolder.priceViewOne.setText("￥"+myItem.getPrice());
			// With a single item, the right half is made INVISIBLE. Unlike GONE, this keeps its
			// space in the layout.
			if (lvCategoryMainData.size()==1){
				productRowHolder.rowLayout.setVisibility(View.INVISIBLE);
			}else{
				// Reached only with two or more items: the single-item case is handled above, and
				// an empty list produces no rows.
				evenCount = (lvCategoryMainData.size() % 2==0);									
				// With an odd count, the last row index equals size/2. For example, with 5 items
				// row 2 holds only item 4, so the right half is hidden.
				if (!evenCount && (position==(lvCategoryMainData.size()/2))){
					productRowHolder.rowLayout.setVisibility(View.INVISIBLE);
				}else{								
					// This is reached only when index 2n+1 exists in the list.
					final CatrgoryProductItem myItemRight = (CatrgoryProductItem) lvCategoryMainData
							.get(position * 2+1);			
					if (StringUtils.isEmpty(myItemRight.getImgUrl())) {
						productRowHolder.imageViewTwo.setImageResource(R.drawable.appmain_subject_1);
					} else {
						appContext.getImageLoader().displayImage(myItemRight.getImgUrl(),
								productRowHolder.imageViewTwo);
								
					}
					productRowHolder.nameViewTwo.setText(myItemRight.getGoodsName());
					productRowHolder.writerViewTwo.setText(myItemRight.getName());
					productRowHolder.priceViewTwo.setText("￥"+myItemRight.getPrice());
					productRowHolder.imageViewTwo.setOnClickListener(new SalesListRightProductClickListener(this, myItemRight));
				}
			}
	

		
		return convertView;		
	}
	
}
