/*
 * Shows a list of selectable names for one filter, taken from the intent under a key. Each name
 * gets an index letter from the first letter of its pinyin, and the list is sorted with
 * SelectItemComparator. A side bar and a text filter work over this sorted copy. filterItems
 * rebuilds the visible list from sourceItems on each query and hands the result to the adapter.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.SortAdapter;
import com.dravenex.zyyg.entity.MainSelectData;
import com.dravenex.zyyg.entity.SelectData;
import com.dravenex.zyyg.entity.SelectItem;
import com.dravenex.zyyg.ui.ClearEditText;
import com.dravenex.zyyg.ui.SelectItemComparator;
import com.dravenex.zyyg.ui.SideBar;
import com.dravenex.zyyg.uistview.PinyinConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 择选艺术家列表
 */
public class SelectArtsActivity extends BaseActivity {
	ListView artistListView;
	private List  items = new ArrayList();
	SortAdapter sortAdapter;
	private ClearEditText filterEdit;
	private PinyinConverter pinyinHelper;
	private String key;
	private SideBar sideBar;
	private TextView dialogText;
	private LinearLayout backLayout;
	private RelativeLayout rootLayout;
	private List sourceItems;
	private SelectItemComparator pinyinComparator;
	int selectedPosition = -1;
	String selectedCode = "";
	String selectedName = "";
	private SelectData selectData = new SelectData();
	private MainSelectData mainSelectData = new MainSelectData();

	/**
	 * Builds new SelectItem copies that hold the name and code of each source item. The label is
	 * the uppercased first pinyin letter when it is A to Z, and "#" otherwise; an empty pinyin
	 * string would make substring(0, 1) throw.
	 */
	private List buildSortItems(List selectItems) {
		List list = new ArrayList();
		for(int i = 0;i<selectItems.size();i++){
			SelectItem item = new SelectItem();
			item.setName(((SelectItem) selectItems.get(i)).getName());
			item.setCode(((SelectItem) selectItems.get(i)).getCode());
			String letter = this.pinyinHelper.toPinyin(((SelectItem) selectItems.get(i)).getName()).substring(0, 1).toUpperCase();
			if (letter.matches("[A-Z]")) {
				item.setLabel(letter.toUpperCase());
			} else {
				item.setLabel("#");
			}

			list.add(item);
		}

		return list;
	}

	private void initView() {
		this.pinyinHelper = PinyinConverter.getInstance();
		Intent intent = getIntent();
		key = intent.getStringExtra("key");
		// The request extra must be present. "1" reads the items by title from MainSelectData, "0"
		// reads the type map of SelectData, and any other value keeps the empty list.
		if(intent.getStringExtra("request").equals("1")) {
			mainSelectData = ((MainSelectData)intent.getSerializableExtra("data"));
			items = (List) mainSelectData.getItemsByTitle().get(this.key);
		} else if(intent.getStringExtra("request").equals("0")) {
			selectData = ((SelectData)intent.getSerializableExtra("data"));
			items  = (List<SelectItem>) this.selectData.getTypeMap().get(this.key);
		}

		this.pinyinComparator = new SelectItemComparator();
		this.rootLayout = ((RelativeLayout)findViewById(R.id.all));
		this.backLayout = ((LinearLayout)findViewById(R.id.head_title_back));
		this.sideBar = ((SideBar)findViewById(R.id.sidrbar));
		this.dialogText = ((TextView)findViewById(R.id.dialog));
		this.sideBar.setTextView(this.dialogText);
		this.sideBar.setOnTouchingLetterChangedListener(new ArtsSideBarListener(this));
		this.rootLayout.setOnClickListener(new ArtsResultClickListener(this));
		this.backLayout.setOnClickListener(new ArtsResultClickListener(this));
		this.artistListView = ((ListView)findViewById(R.id.country_lvcountry));
		this.artistListView.setOnItemClickListener(new ArtsItemClickListener(this));
		// sourceItems is built and sorted once; every later filter starts from it, not from the
		// adapter's current list.
		this.sourceItems = buildSortItems(items);
		Collections.sort(this.sourceItems, this.pinyinComparator);
		this.sortAdapter = new SortAdapter(this, this.sourceItems);
		this.artistListView.setAdapter(this.sortAdapter);
		this.filterEdit = ((ClearEditText)findViewById(R.id.filter_edit));
		this.filterEdit.addTextChangedListener(new ArtsFilterTextWatcher(this));

	}

	/**
	 * An empty query shows all items. Otherwise an item is kept when its name contains the query
	 * or its pinyin starts with it; both checks are case-sensitive. The result is sorted before
	 * the adapter is updated.
	 */
	void filterItems(String query) {
		List list = new ArrayList();
		if (!TextUtils.isEmpty(query)) {
			list.clear();
			Iterator iterator = this.sourceItems.iterator();
			while (iterator.hasNext()) {
				SelectItem item = (SelectItem)iterator.next();
				String itemName = item.getName();
				if ((itemName.indexOf(query) != -1) || (this.pinyinHelper.toPinyin(itemName).startsWith(query))) {
					list.add(item);
				}
			}
		}
		else {
			// Here list is sourceItems itself, so the sort below reorders that shared list in
			// place.
			list = this.sourceItems;
		}

		Collections.sort(list, this.pinyinComparator);
		this.sortAdapter.updateListView(list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arts);
		initView();
	}
}
