/*
 * Lists the user's site mails in a pull-to-refresh list with a footer for loading more pages. It
 * switches between list, progress, load-failure and no-data layouts. MailListLoadThread fetches
 * pages and delivers them to a handler. applyMailResult then either replaces the shown mails (mode
 * 2) or appends new ones (mode 3), keeping loadedCount as the running total. The static readFilter
 * and MailDetailActivity.currentMail are shared with other screens. When currentMail is still set
 * on return from the detail screen, onResume drops that mail from the list.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.MailAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.MailItem;
import com.dravenex.zyyg.entity.MailList;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的站内消息
 * 
 */
public class MailActivity extends BaseActivity {
	 // 已读筛选：1为未读Tab，0为已读Tab，按键时重置为1
    public  static  int readFilter = 1;
	AppContext appContext;		//全局Context
	PullToRefreshListView listView;		//显示所有的站内消息
	MailAdapter adapter;				//listview的adapter
	private LinearLayout titleBack;		//返回按钮
	RadioButton unreadTab;				//未读站内消息Tab
	RadioButton readTab;				//已读站内消息Tab
	LinearLayout loadFailLayout;		//加载失败时显示的布局
	LinearLayout noDataLayout;			//没有站内消息数据时显示的布局
	LinearLayout listLayout;			//加载成功后，显示的listview所在的布局
	LinearLayout progressLayout;		//加载中显示的布局
	View footerView;					//完整的listview footer view
	TextView footerMoreText;			//listview footer view 显示的文字
	ProgressBar footerProgress;			//listview footer view的进度条
	Handler footerHandler;				//listview footer view消息处理
	MailList mailList=null;				//加载的所有站内消息
	List mails=new ArrayList();			//在显示的站内消息列表
	MailItem selectedMail=null;			//指定的站内消息
	int loadedCount=0;					//加载的消息数
	int selectedPosition=0;
	Handler handler = new MailHandler(this);
	/**
	 * 创建MailListHandler 实例
	 * @param listView    显示消息的listview
	 * @param adapter     maillistview的adapter
	 * @param moreText    footer显示的文字
	 * @param progress    footer的进度条
	 * @param skip        未使用
	 */
	private Handler createFooterHandler(PullToRefreshListView listView,BaseAdapter adapter,TextView moreText,ProgressBar progress,int skip){
		return new MailListHandler(this,adapter,listView,moreText,progress);
	}
	/**
	 * 加载第一页的站内消息
	 */
	final void loadFirstPage(){
		// Resetting the count first makes loadMailPage show the progress layout in place of the
		// list layout.
		loadedCount=0;
		loadMailPage(footerHandler,2,1);
	}
	/**
	 * 设置listview、进度条、加载失败、没有数据所要显示的布局
	 * @param showList
	 * @param showProgress
	 * @param showFail
	 * @param showNoData
	 */
	void setLayoutVisibility(int showList,int showProgress,int showFail,int showNoData){
		listView.setVisibility(showList);
		progressLayout.setVisibility(showProgress);
		loadFailLayout.setVisibility(showFail);
		noDataLayout.setVisibility(showNoData);
	}
	/**
	 * 把加载的结果合并到显示的列表中，2为刷新，3为追加
	 */
	void applyMailResult(int what,Object obj,int mode,int flag){
		// what replaces or adds to loadedCount. obj must be a MailList, or the cast throws.
		switch(mode){
			case 2:
			{
				// Refresh replaces both the count and the shown list with the loaded page.
				loadedCount=what;
				MailList loaded=(MailList)obj;
				mails.clear();
				mails.addAll(loaded.getItems());
				break;
			}
			case 3:
			{
				MailList loaded=(MailList)obj;
				// The count grows by what even when some loaded mails are skipped below as
				// duplicates.
				loadedCount+=what;
				// Append keeps order and skips any loaded mail whose letter code is already
				// listed, so listed A,B plus loaded B,C gives A,B,C. Each loaded item scans the
				// whole list, so the cost grows with both sizes.
				if(mails.size()>0){
					for(Object loadedObj:loaded.getItems()){
						MailItem mail=(MailItem)loadedObj;
						boolean listed=false;
						for(Object listedObj:mails){
							MailItem listedMail=(MailItem)listedObj;
							if(mail.getLetterCode().equals(listedMail.getLetterCode())){
								listed=true;
								break;
							}
						}
						if(!listed){
							mails.add(loadedObj);
						}
					}
				}else{
					// With nothing listed, the page is taken as is, without a duplicate check.
					mails.clear();
					mails.addAll(loaded.getItems());
				}
				break;
			}
			default:
				break;
		}

	}
	/**
	 * 加载消息
	 * @param handler  指定加载的hanlder
	 * @param mode 加载方式，2为刷新，3为追加
	 * @param pageNumber 页码
	 */
	void loadMailPage(Handler handler,int mode,int pageNumber){	
		loadFailLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// Only a first load swaps the list layout for the progress layout; later pages keep the
		// list visible.
		if(loadedCount==0){
			listLayout.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
		}
		// The thread reports back through the given handler, so footerHandler must exist before
		// the first call.
		new MailListLoadThread(this, pageNumber, mode, handler).start();
	}
	/**
	 * 启动更新线程
	 * @param mailID   
	 * @param isReaded
	 * @param nstatus
	 */
	void updateMail(String mailID,String isReaded,String nstatus){
		MailUpdateThread update=new MailUpdateThread(this, mailID, isReaded, nstatus);
		update.start();
	}
	private void initViews(){
		appContext=(AppContext)getApplication();
		titleBack=(LinearLayout)findViewById(R.id.head_title_back);
		listLayout=(LinearLayout)findViewById(R.id.my_list_view);
		listView=(PullToRefreshListView)findViewById(R.id.readed_mail_list);
		unreadTab=(RadioButton)findViewById(R.id.unread);
		readTab=(RadioButton)findViewById(R.id.readed);
		// 上拉加载更多
        footerView = this.getLayoutInflater().inflate(R.layout.listview_footer, null);
		footerMoreText = (TextView) footerView.findViewById(R.id.listview_foot_more);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		noDataLayout=(LinearLayout)findViewById(R.id.mail_no_data);
		loadFailLayout=(LinearLayout)findViewById(R.id.mail_load_data_fail);
		progressLayout=(LinearLayout)findViewById(R.id.mail_show_progressbar);
		adapter=new MailAdapter(this,mails);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new MailRefreshCallback(this));
        listView.setOnScrollListener(new MailScrollListener(this));
	}
	private void setupFooterAndLoad(){
		// The handler is created before the first load because loadMailPage passes it to the
		// loading thread.
		footerHandler=createFooterHandler(listView, adapter, footerMoreText, footerProgress, 10);
		// Page 1 is loaded in refresh mode only when nothing is shown yet.
		if(mails.isEmpty()){
			loadMailPage(footerHandler,2, 1);
		}
	}
	private void bindListeners(){
		loadFailLayout.setOnClickListener(new MailReloadClickListener(this));
		titleBack.setOnClickListener(new MailBackClickListener(this));
		// The unread tab starts disabled, in line with readFilter's initial value of 1, which
		// selects the unread tab.
		unreadTab.setEnabled(false);
		unreadTab.setOnClickListener(new UnreadTabClickListener(this));
		readTab.setOnClickListener(new ReadTabClickListener(this));
		listView.setOnItemClickListener(new MailItemClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mail);
		initViews();
		bindListeners();
		setupFooterAndLoad();
		
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key press, not only back, resets the filter to the unread tab before the default
		// handling runs.
		readFilter=1;
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// A non-null currentMail means the detail screen finished without going through its
		// onBackPressed, which clears it. The matching mail is removed here, and the field is
		// cleared so this runs once per return.
		if(MailDetailActivity.currentMail!=null){
			for(Object obj:mails){
				MailItem item=(MailItem)obj;
				if(item.getLetterCode().equals(MailDetailActivity.currentMail.getLetterCode())){
					// Breaking right after the removal keeps the for-each iterator from throwing
					// ConcurrentModificationException.
					mails.remove(obj);
					break;
				}
			}
			MailDetailActivity.currentMail=null;
			adapter.notifyDataSetChanged();
			// When the list becomes empty, the screen switches to the no-data layout.
			if(mails.size()==0)setLayoutVisibility(View.GONE,View.GONE,View.GONE,View.VISIBLE);
		}
	}
}
