/*
 * Shows the option list for one filter title, passed as the key extra, which also becomes the
 * screen title. The items come from one of two serialized data objects, chosen by the request
 * extra, and item clicks and the back row are handled by listeners that receive the activity.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.SelectSalesAdapter;
import com.dravenex.zyyg.entity.MainSelectData;
import com.dravenex.zyyg.entity.SelectData;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品市场筛选条件筛选项
 */
public class SelectSalesActivity extends BaseActivity {
	/**
	 * These start at -1 and empty strings before any item is picked; they are package-visible so
	 * the listeners that receive the activity can reach them.
	 */
	int selectedIndex = -1;
	String selectedCode = "";
	String selectedValue = "";
	private List  items = new ArrayList();
	SelectSalesAdapter adapter;
	private ListView salesListView;
	private String key;
	private LinearLayout backLayout;
	private SelectData selectData = new SelectData();
	private MainSelectData mainSelectData = new MainSelectData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_sales_list);
		TextView titleText = (TextView)findViewById(R.id.mtitie);
		this.backLayout = ((LinearLayout)findViewById(R.id.head_title_back));
		this.salesListView = ((ListView)findViewById(R.id.sales_listview));
		Intent intent = getIntent();
		this.key = intent.getStringExtra("key");
		titleText.setText(this.key);
		// The request extra must be present. "1" reads the items by title from MainSelectData, "0"
		// reads the type map of SelectData, and any other value leaves the empty list for the
		// adapter.
		if(intent.getStringExtra("request").equals("1")) {
			mainSelectData = ((MainSelectData)intent.getSerializableExtra("data"));
			items = (List) mainSelectData.getItemsByTitle().get(this.key);
		} else if(intent.getStringExtra("request").equals("0")) {
			selectData = ((SelectData)intent.getSerializableExtra("data"));
			items  = (List) selectData.getTypeMap().get(this.key);
		}
		
		adapter = new SelectSalesAdapter(this, items);
		this.salesListView.setAdapter(this.adapter);
		this.salesListView.setOnItemClickListener(new SelectSalesItemClickListener(this));
		this.backLayout.setOnClickListener(new SalesConfirmListener(this));

		
	}
}
