/*
 * Supplies one list row per goods entry of a single order, building each row from the order_item
 * layout and reusing a ProductCardHolder. The row count comes from the order's goods list. The
 * price and the deposit line are read from the order itself, so every row of one order shows the
 * same order-level amounts. The type given at construction decides whether the deposit line is
 * hidden ("0") or filled in.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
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
import com.dravenex.zyyg.entity.OrderGoods;
import com.dravenex.zyyg.entity.OrderItem;

public class OrderItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private OrderItem orderItem = new OrderItem();
    private ItemPickListener cancelCollect;
    private AppContext appContext;
    /**
     * Compared with "0" through equals in getView, so the type passed to the constructor must not
     * be null.
     */
    private String orderType = "0"; //0 正常的订单状态 其他的是保证金交钱

    public OrderItemAdapter(AppContext appContext, Context context, OrderItem orderItem, String type) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.orderItem = orderItem;
        this.appContext = appContext;
        this.orderType = type;
    }

    @Override
    public int getCount() {
        // One row per goods entry; an empty goods list gives zero rows.
        return orderItem.getGoods().size();
    }

    @Override
    public Object getItem(int position) {
        // Rows expose no item and no id, so click handlers must look up the order's goods by
        // position themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductCardHolder holder = null;
        // A new row inflates order_item and keeps its six child views in a holder stored as the
        // view's tag. A recycled row reads that holder back, so findViewById runs only once per
        // row view.
        if (convertView == null) {
            holder = new ProductCardHolder();
            convertView = listContainer.inflate(R.layout.order_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.images);
            holder.nameView = (TextView) convertView.findViewById(R.id.order_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.number);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.promiseView = (TextView) convertView.findViewById(R.id.order_promise);
            holder.promiseLayout = (LinearLayout) convertView.findViewById(R.id.order_promise_view);
            convertView.setTag(holder);
        } else {
            holder = (ProductCardHolder) convertView.getTag();
        }
        // The cast assumes every element of the goods list is an OrderGoods.
        OrderGoods goods = (OrderGoods) orderItem.getGoods().get(position);
        // An empty image URL falls back to a bundled drawable; otherwise the app-wide image loader
        // fills the view.
        if (StringUtils.isEmpty(goods.getImgUrl())) {
            holder.iconView.setImageResource(R.drawable.appmain_subject_1);
        } else {
            appContext.getImageLoader().displayImage(goods.getImgUrl(), holder.iconView);
        }
        if (orderType.equals("0")) {
            holder.promiseLayout.setVisibility(View.GONE);
        } else {
            // The deposit text joins the prefixed pay money, a fixed label in parentheses, and the
            // prefixed paid money in parentheses. For example, payMoney 100 and paidMoney 80 give
            // the prefix, then 100, then the label, then the prefix and 80 inside parentheses.
            String promise = "\uffe5" + orderItem.getPayMoney();
            String allPrice = "(已扣除保证金)(\uffe5" + orderItem.getPaidMoney() + ")";
            SpannableStringBuilder builder = new SpannableStringBuilder(promise + allPrice);
            holder.promiseView.setText(builder);
        }
        holder.nameView.setText(goods.getTitle());
        // This is the order total, not a per-goods price, so all rows of one order show the same
        // figure.
        holder.priceView.setText("\uffe5" + orderItem.getOrderMoney());
        return convertView;
    }
}
