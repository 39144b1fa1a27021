/*
 * Lets the user pick a delivery or a packing method from a list. The "viewType" extra decides
 * which serialized list extra is read, which adapter mode is used and which title is shown; item,
 * confirm and return clicks go to separate listener classes. The selected index, code, name and
 * price fields start unset.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.ReceiveMethodAdapter;

import java.util.ArrayList;
import java.util.List;

public class Receive extends BaseActivity{

	private ListView listView;
	ReceiveMethodAdapter adapter;
	private LinearLayout returnLayout;
	private LinearLayout okLayout;
	private TextView titleView;
	private TextView titleNameView;
	
	private List deliveryList = new ArrayList();
	private List packingList = new ArrayList();
	
	/**
	 * -1 is not a valid row position, so it means nothing is selected; the code, name and price
	 * start empty.
	 */
	int selectedIndex = -1;
	String selectedCode = "";
	String selectedName = "";
	String selectedPrice = "";
	
	private void initViews(){
		returnLayout = (LinearLayout)findViewById(R.id.receive_return);
		listView = (ListView)findViewById(R.id.receive_lv);
		okLayout = (LinearLayout)findViewById(R.id.ok);
		
		titleView = (TextView)findViewById(R.id.title);
		titleNameView = (TextView)findViewById(R.id.receive_title_name);
		
		Intent intent = getIntent();
		// If the intent is missing or viewType is neither value, adapter stays null and the list
		// shows no rows.
		if(intent != null){
			if("delivery".equals(intent.getStringExtra("viewType"))){
				// The list is replaced by the list from the extra, so the initial empty list is
				// used only on the other path.
				deliveryList = (List)intent.getSerializableExtra("DeliveryListData");
				adapter = new ReceiveMethodAdapter(this,deliveryList,"delivery");
				titleView.setText("选择配送方式");
				titleNameView.setText("配送方式");
			}else if("packing".equals(intent.getStringExtra("viewType"))){
				packingList = (List)intent.getSerializableExtra("PackingListData");
				adapter = new ReceiveMethodAdapter(this,packingList,"packing");
				titleView.setText("选择包装方式");
				titleNameView.setText("包装方式");
			}
		}
		listView.setAdapter(adapter);		
	}
	
	private void setListeners(){
		listView.setOnItemClickListener(new ReceiveItemClickListener(this));
		okLayout.setOnClickListener(new ReceiveConfirmListener(this));		
		returnLayout.setOnClickListener(new ReceiveCancelListener(this));

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receive_layout);
		initViews();
		setListeners();
	}
}
