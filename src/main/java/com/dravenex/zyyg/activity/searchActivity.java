/*
 * Search screen: it loads saved history into a list adapter, fetches hot keywords on a background
 * thread and shows them as clickable words, and wires the submit, clear-text, clear-history and
 * back listeners. Those listeners and the handler use this class's package-visible fields
 * directly, so historyList, keysAdapter, clearHistoryButton and handler are shared state. The
 * handler is created when the instance is built, so it exists before onCreate starts the hot-key
 * thread. The "flag" extra decides whether leaving the screen goes back to home or returns a
 * result to the caller.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.SearchKeysAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.ui.MultiListView;

import java.util.ArrayList;
import java.util.List;

public class searchActivity extends BaseActivity {
	ImageView titleBack;
	AppContext appContext;
	AutoCompleteTextView keywordInput;
	private MultiListView historyListView;
	private Button searchButton;
	private ImageButton clearButton;
	Button clearHistoryButton;
	LinearLayout hotWordContainer;
	/**
	 * The handler replaces this list when the hot keywords arrive.
	 */
	List hotKeyWords = new ArrayList();
	SearchKeysAdapter keysAdapter;
	/**
	 * onCreate replaces this list with the one read from preferences; the listeners add to or
	 * clear this same object and then save it.
	 */
	List historyList = new ArrayList();
	TextView hotWordView;
	String sourceFlag;
	private LinearLayout.LayoutParams hotWordLayoutParams;
	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
	 * constructs the activity.
	 */
	Handler handler = new SearchResultHandler(this);

	private void loadHotKeys() {
		new HotKeyLoadThread(this).start();
	}

	void showHotKeys(List keyList) {
		// Both sides wrap their content; the equal weight of 100 shares the row's spare width
		// among the words.
		this.hotWordLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100.0F);
		// Each keyword gets its own TextView; the container is not cleared first, so words from
		// earlier calls stay.
		for (int i = 0; i < keyList.size(); i++) {
			this.hotWordView = new TextView(this);
			this.hotWordView.setLayoutParams(this.hotWordLayoutParams);
			this.hotWordView.setText((CharSequence) keyList.get(i));
			// Every view shares this one params object, so setting the 20-pixel left margin here
			// applies it to all the words, including those already added.
			this.hotWordLayoutParams.leftMargin = 20;

			this.hotWordView.setBackgroundResource(R.drawable.search_clean_history_btn);
			this.hotWordContainer.addView(this.hotWordView);
			this.hotWordView.setOnClickListener(new SearchHotWordClickListener(this));
		}
	}

	// history is stored as one "#"-separated string
	public List readHistory(String listName) {
		SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
		String str = sp.getString(listName, "");
		// Empty pieces are skipped; for example, "a##b#" yields [a, b], and a missing key yields
		// an empty list.
		String[] strArray = str.split("#");
		List result = new ArrayList();
		for (String string : strArray) {
			if (!"".equals(string)) {
				result.add(string);
			}
		}
		return result;
	}

	/**
	 * Each entry is followed by "#", so [a, b] is stored as "a#b#". A null list writes nothing,
	 * while an empty list stores an empty string. An entry that contains "#" comes back as several
	 * entries on the next read.
	 */
	public void saveHistory(String listName, List list) {
		SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
		String history = "";
		if (list != null) {

			for (int i = 0; i < list.size(); ++i) {
				history = history + (String) list.get(i);
				history = history + "#";
			}

			SharedPreferences.Editor editor = sp.edit();
			editor.putString(listName, history);
			// commit writes the change before returning, so a readHistory call made straight
			// afterwards sees it.
			editor.commit();
		}
	}

	/**
	 * Uses the same rule as the back listener, so the hardware back key gives the caller the same
	 * result code.
	 */
	public void onBackPressed() {
		if ("home".equals(this.sourceFlag)) {
			finish();
		} else {
			Intent intent = new Intent();
			setResult(-100, intent);
			finish();
		}
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		// The launching intent must carry extras; "home" in the flag marks a launch from the home
		// screen, and any other value means a caller is waiting for a result.
		this.sourceFlag = getIntent().getExtras().getString("flag");
		this.appContext = ((AppContext) getApplication());

		this.searchButton = ((Button) findViewById(R.id.search_btn));
		this.clearButton = ((ImageButton) findViewById(R.id.search_clean));
		this.clearHistoryButton = ((Button) findViewById(R.id.del_history_button));

		this.titleBack = ((ImageView) findViewById(R.id.title_back));
		this.historyListView = ((MultiListView) findViewById(R.id.search_result_list));
		this.hotWordContainer = ((LinearLayout) findViewById(R.id.search_hotwork_container));
		this.keywordInput = ((AutoCompleteTextView) findViewById(R.id.homeActivity_autoComplete));

		this.historyList = readHistory("shisData");
		this.keysAdapter = new SearchKeysAdapter(this, this.historyList);
		this.historyListView.setAdapter(this.keysAdapter);

		// The button starts hidden when there is no history; handler message 2 shows it again once
		// history exists.
		if (this.historyList.size() == 0)
			this.clearHistoryButton.setVisibility(View.GONE);

		// The result comes later through handler message 1, which needs hotWordContainer, bound
		// above.
		loadHotKeys();

		this.historyListView.setOnItemClickListener(new SearchHistoryRowClickListener(this));
		this.clearButton.setOnClickListener(new SearchClearTextListener(this));
		this.clearHistoryButton.setOnClickListener(new SearchClearHistoryListener(this));
		this.searchButton.setOnClickListener(new SearchSubmitListener(this));
		this.titleBack.setOnClickListener(new SearchBackListener(this));
	}
}
