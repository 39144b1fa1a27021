/*
 * Supplies images for the home page slideshow gallery from a list of image URLs, reporting an
 * endless count and wrapping each position back onto the list. Each call builds a fresh ImageView
 * that fills the gallery, loading the URL through AppContext's image loader or showing
 * appmain_subject_1 when there is no URL.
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
 * 首页幻灯片展示列表适配器
 */
public class GalleryIndexAdapter extends BaseAdapter
{
	/**
	 * Overwritten on every getView call, so it holds only the URL of the most recently built
	 * image.
	 */
	String faceURL;
	private List imagList;//导航图片信息集合
	private Context context;                    //运行上下文
	private AppContext appContext;
	/**
	 * 初始化自定义适配器
	 */
	public GalleryIndexAdapter(AppContext appContext, List imagList,Context context)
	{
		this.appContext = appContext;
		this.imagList	=	imagList;
		this.context	=	context;
	}
	 /**
	  * 获取大小
	  */
	@Override
	public int getCount() {
		// Integer.MAX_VALUE lets the gallery scroll as if endless, while getView maps each
		// position back onto the real list.
		return Integer.MAX_VALUE;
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
		ImageView imageView 		= new ImageView(context);
		// An empty list skips the modulo, which would divide by zero, and falls through to the
		// placeholder.
		if(imagList.size() == 0)
	    	faceURL=null;
	    else
       	 	faceURL	=	(String)imagList.get(position % imagList.size());
		
		if(StringUtils.isEmpty(faceURL))
		{
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(R.drawable.appmain_subject_1);
		}else{ 
			appContext.getImageLoader().displayImage(faceURL, imageView);	//加载产品图片
		}
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));	//设置显示格式
		return imageView;
	}
}
