/*
 * Binds address records to rows of an address list, showing the linkman, the mobile number and the
 * province, city, area and street text joined into one line. Rows are inflated once and reused
 * through an ItemHolder kept in the view tag. The default address shows its icon, and the row
 * whose position equals the id set through setCurrentID gets the address_default drawable as that
 * icon's background.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.AddressItem;

import java.util.List;

/**
 * 地址选择列表适配器
 */
public class AddressAdapter extends BaseAdapter
{
	private Context context;                        //运行上下文
	private List addressList=null;					//地址信息集合
	/**
	 * Holds a list position; -1 matches no row because positions start at 0, so nothing is
	 * highlighted until setCurrentID is called.
	 */
	int		currentID		=	-1;					//选中的地址标识
    private LayoutInflater listContainer;           //视图容器
	/**
	 * 初始化自定义适配器
	 */
	public AddressAdapter(Context context, List data)
	{
		listContainer 	= LayoutInflater.from(context);	//创建视图容器并设置上下文
        this.addressList=data;
        this.context=context;
	}
	/**
	 * 获取列表行数
	 */
	@Override
	public int getCount() 
	{
		return addressList.size();
	}
	/**
	 * (选中的地址标识)获取条目
	 */
	public int getCurrentID()
	{
		return currentID;
	}
	/**
	 * (设置选中的地址标识)获取条目
	 */
	public void setCurrentID(int currentID)
	{
		this.currentID=currentID;
	}
	/**
	 * 获取Item
	 */
	@Override
	public Object getItem(int position) 
	{
		return addressList.get(position);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder itemHolder=null;									//视图缓冲区
		if (convertView == null) 									//初始化缓冲区
		{
            convertView = listContainer.inflate(R.layout.address_list_item, null);
            itemHolder = new ItemHolder();                            //初始化自定义布局
            itemHolder.nameView       =(TextView)convertView.findViewById(R.id.address_user_name);
            itemHolder.phoneView      =(TextView)convertView.findViewById(R.id.address_user_phone);
            itemHolder.locationView   =(TextView)convertView.findViewById(R.id.address_user_location);
            itemHolder.defaultIconView=(ImageView)convertView.findViewById(R.id.address_user_default);
            convertView.setTag(itemHolder);
        }
		else
		{
            itemHolder = (ItemHolder)convertView.getTag();
        }
		AddressItem addressItem=(AddressItem)addressList.get(position);
		itemHolder.nameView.setText(addressItem.getLinkman());
		itemHolder.phoneView.setText(addressItem.getMobile());
		itemHolder.locationView.setText(addressItem.getProvinceName()+addressItem.getCityName()+addressItem.getAreaName()+addressItem.getAddress());
		// An address counts as the default one when getDefaultAddr converts to the integer 1; any
		// other value hides the icon.
		boolean isDefault=(Integer.valueOf(addressItem.getDefaultAddr())==1);
		// The default row keeps 29 pixels of right padding on the location text so it stays clear
		// of the icon; other rows reset it to zero, since a recycled view keeps its earlier
		// padding.
		if(isDefault)
			itemHolder.locationView.setPadding(0, 0, 29, 0);
		else
			itemHolder.locationView.setPadding(0, 0, 0, 0);
		itemHolder.defaultIconView.setVisibility(isDefault?View.VISIBLE:View.GONE);
		itemHolder.locationView.setSingleLine(false);
		
		// The background is set or cleared on every bind, so a recycled row never keeps the
		// highlight of the position it showed before.
		if(position==currentID)
			itemHolder.defaultIconView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.address_default));
		else
			itemHolder.defaultIconView.setBackgroundDrawable(null);
		
		return convertView;
	}
}
