/*
 * Feeds a Gallery with one ImageView per image URL in the list it is given. Each getView call
 * builds the view and picks the URL for the position. It then either shows a placeholder drawable
 * or hands the URL to the AppContext image loader.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;

import java.util.List;

/**
 * 产品详情图片展示列表适配器
 */
public class ProductDetailGalleryAdapter extends BaseAdapter
{
	/**
	 * Package-private value reused across getView calls. It only carries the chosen URL from
	 * selection to loading.
	 */
	String	faceURL;
	private List imagList;						//图片展示集合
	private Context context;		//运行上下文
	private AppContext appContext;
	/**
	 * 初始化自定义适配器
	 */
	public ProductDetailGalleryAdapter(AppContext appContext, List imagList,Context context)
	{
		this.imagList	=	imagList;
		this.context	=	context;
		this.appContext = appContext;
	}
	 /**
	  * 获取大小
	  */
	@Override
	public int getCount() {
		// The count equals the list size, so the gallery stops at the last image and the modulo
		// below never wraps.
		return imagList.size();
	}
	/**
	 * 获取Item
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}
	/**
	 * 获取Item标识
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * 定义视图对象
	 */
	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		// A new ImageView is built on every call; the recycled view is ignored.
		ImageView imageView 		= new ImageView(context);
		// An empty list gives the placeholder and avoids a modulo by zero.
		if(imagList.size() == 0)
	    	faceURL=null;
	    else
       	 	faceURL	=	(String)imagList.get(position % imagList.size());
		// The placeholder is used for any URL that StringUtils.isEmpty rejects, including the null
		// set for an empty list.
		if(StringUtils.isEmpty(faceURL))
		{
			imageView.setImageResource(R.drawable.appmain_subject_1);
		}else{ 
			appContext.getImageLoader().displayImage(faceURL, imageView);	//加载产品图片
		}
		// FIT_XY stretches each image to the full cell without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));	//设置显示格式
		return imageView;
	}

}
