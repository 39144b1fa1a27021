/*
 * Binds second-level category entries to rows of child_category_item, showing each CategoryChild's
 * name in black. Rows are reused through a NameHolder stored in the view tag, and each name view
 * carries the child's id as its tag.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.CategoryChild;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类二级目录列表适配器
 */
public class CatergoryChildListviewAdapter extends BaseAdapter
{
	Context context;                          //运行上下文
	List childList;
	private List childData					=	new ArrayList();
	LayoutInflater layoutInflater;
	int currentID;
	public CatergoryChildListviewAdapter(Context context,List categoryChildren)
	{
		super();
		currentID = -1;
		this.context=context;
		// The adapter keeps the caller's list itself, so getCount and getItem follow that list,
		// and changes to it show once the list view is notified.
		childData=categoryChildren;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


    /**
     * 获取列表行数
     */
	@Override
	public int getCount() {
		return childData.size(); // 返回将要被显示的集合大小
	}

	/**
	 * 获取Item
	 */
	@Override
	public Object getItem(int position) {
		return childData.get(position);
	}
	/**
	 * 获取ItemID
	 */
	@Override
	public long getItemId(int position) {
		return position;

	}
	/** 
	 * 视图初始化
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//利用缓存的控件管理对象复用Item布局
		NameHolder holder = null;		//声明每个Item布局的控件管理对象
		if(convertView == null){
			convertView = layoutInflater.inflate(R.layout.child_category_item, null);
			holder= new NameHolder(); //实例化控件管理对象
			holder.nameView		= (TextView)convertView.findViewById(R.id.child_category_item_name);
			convertView.setTag(holder); //存储每个Item布局的控件管理对象到Item布局
		}else{
			holder = (NameHolder) convertView.getTag();//取出Item布局的控件管理对象
		}
		CategoryChild childItem=(CategoryChild)childData.get(position);
		holder.nameView.setText(childItem.getName());
		// The id tag lets a click handler holding the name view read which child category was
		// picked without looking up the position.
		holder.nameView.setTag(childItem.getId());
		// The color is reset to black on every bind, so a color applied elsewhere to a recycled
		// view does not carry over.
		holder.nameView.setTextColor(Color.BLACK);
		return convertView;
	}
}
