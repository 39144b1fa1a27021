/*
 * Binds cart entries to rows of cart_list_item, showing title, product id, size, money, count and
 * goods name, plus a selection box whose state comes from each CartItem. Items whose validity flag
 * is not exactly "True" hide the selection box and show an invalid label instead. The constructing
 * Context is cast to CartCallBack and kept in cartCallBack. Each bind attaches a
 * CartCheckClickListener for the item, and a CartProductClickListener for its product id on both
 * the image and the row area.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.CartItem;

import java.util.List;

public class CartAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	Context context;                          //运行上下文
	List cartList;
	CartCallBack cartCallBack;
	private AppContext appContext;
	public CartAdapter(AppContext appContext,Context context, List cartList) {
		// The cast throws ClassCastException at construction when the context does not implement
		// CartCallBack, so only a context that does can create this adapter.
		cartCallBack		= (CartCallBack)context;
		inflater 			= LayoutInflater.from(context);	//创建视图容器并设置上下文
		this.context		= context;
		this.cartList 		= cartList;
		this.appContext = appContext;
	}
	@Override
	public int getCount() {
		return cartList.size();
	}
	@Override
	public Object getItem(int position) {
		return cartList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CartItemHolder cartHolder = null;
		if(convertView == null){
			convertView		= inflater.inflate(R.layout.cart_list_item, null);
			cartHolder		=new CartItemHolder();//购物车商品数据
			cartHolder.selectBox = (CheckBox)convertView.findViewById(R.id.cart_item_checkBox);
		    cartHolder.imageView = (ImageView)convertView.findViewById(R.id.cart_item_image);
		    cartHolder.authorView = (TextView)convertView.findViewById(R.id.cart_author_name);
		    cartHolder.goodsNoView = (TextView)convertView.findViewById(R.id.cart_item_goods_no);//商品编号
		    cartHolder.goodsNumView = (TextView)convertView.findViewById(R.id.cart_item_goods_num);//购物车商品数量
		    cartHolder.goodsPriceView = (TextView)convertView.findViewById(R.id.cart_item_goods_price);//商品结算价格
		    cartHolder.countGoodsView = (TextView)convertView.findViewById(R.id.cart_item_count_goods);
		    cartHolder.invalidView = (TextView)convertView.findViewById(R.id.cart_item_useless);//商品是否可购买
		    cartHolder.goodsNameView = (TextView)convertView.findViewById(R.id.cart_item_goods_name);//商品名称
			cartHolder.container = (LinearLayout)convertView.findViewById(R.id.cart_click_item);
			convertView.setTag(cartHolder);
		}else{
			cartHolder		= (CartItemHolder)convertView.getTag();
		}
		CartItem cartItem	=	(CartItem)cartList.get(position);
		cartHolder.authorView.setText(cartItem.getTitle());
		cartHolder.goodsNoView.setText(cartItem.getProductId());//商品编号
		cartHolder.goodsNumView.setText(cartItem.getSize());//购物车商品数量
		cartHolder.goodsPriceView.setText(cartItem.getMoney());//商品结算价格
		cartHolder.countGoodsView.setText(cartItem.getNum());
		cartHolder.goodsNameView.setText(cartItem.getGoodsName());//商品名称
		// The checked state comes from the item on every bind, so a recycled row shows this item's
		// selection rather than the previous one's.
		cartHolder.selectBox.setChecked(cartItem.isSelected());
		//判断购物车是否可结算标示
		if("True".equals(cartItem.getIsValid()))
		{
			cartHolder.selectBox.setVisibility(View.VISIBLE);
			cartHolder.invalidView.setVisibility(View.GONE);
		}else{
			cartHolder.selectBox.setVisibility(View.GONE);
			cartHolder.invalidView.setVisibility(View.VISIBLE);
		}
		
	
		//购物车商品图片
		if(StringUtils.isEmpty(cartItem.getImageUrl()))
			cartHolder.imageView.setImageResource(R.drawable.appmain_subject_1);
		else
			appContext.getImageLoader().displayImage(cartItem.getImageUrl(), cartHolder.imageView);
		// A new listener per bind ties each box to the CartItem now shown, which matters because
		// rows are recycled.
		cartHolder.selectBox.setOnClickListener(new CartCheckClickListener(this, cartItem));
		cartHolder.imageView.setOnClickListener(new CartProductClickListener(this, cartItem.getProductId()));
		// The image and the row area open the same product, each through its own listener
		// instance.
		cartHolder.container.setOnClickListener(new CartProductClickListener(this, cartItem.getProductId()));
		return convertView;
	}
	
}
