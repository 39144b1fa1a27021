/*
 * Shows a paged list of sale items with four sort radio buttons and a right-side sliding menu of
 * filters. onCreate runs initViews, then initSortButtons, then initData for the first page and
 * loadFilterData for the menu contents, and only then binds the remaining click listeners. Pages
 * are loaded by background threads that report through handlers. handleResult merges each returned
 * ProductListPrice into the items list, which the list adapter also holds. switchView toggles
 * between the loading, list and failure states. onActivityResult either stores a picked filter
 * value or reloads from page one.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.SelectDataAdapter;
import com.dravenex.zyyg.adapter.SalesListProductAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.CatrgoryProductItem;
import com.dravenex.zyyg.entity.MainSelectData;
import com.dravenex.zyyg.entity.ProductListPrice;
import com.dravenex.zyyg.ui.MultiListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品列表
 */
public class SalesListActivity extends BaseActivity
{
  TextView resultText;
  private RadioGroup radioGroup;
  private SalesListProductAdapter priceAdapter;
  private LinearLayout backLayout;
  ListView priceList;
  LinearLayout loadFailLayout;
  TextView labelText;
  ProgressBar headProgress;
  boolean touchScrolling = false;
  /**
   * This fades from fully transparent to opaque; initViews sets its duration to 350 ms.
   */
  final AlphaAnimation fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
  int pageOffset;
  AppContext appContext;
  boolean firstLoad = true;
  /**
   * This same list object is given to SalesListProductAdapter, and handleResult only changes it in
   * place with clear, add and addAll, so the adapter keeps seeing the current items.
   */
  List<CatrgoryProductItem> items = new ArrayList();
  List menuItems = new ArrayList();
  /**
   * The default sort is PRICE, which is why initSortButtons disables the price radio button at
   * start.
   */
  String sortType = "PRICE";
  Handler loadHandler;
  SlidingMenu slidingMenu;
  MultiListView selectList;
  MainSelectData selectData = null;
  int lastCount = 0;
  SelectDataAdapter selectAdapter;
  Button sureButton;
  LinearLayout progressLayout;
  LinearLayout noDataLayout;
  LinearLayout menuProgressLayout;
  LinearLayout menuNoDataLayout;
  LinearLayout menuLoadFailLayout;
  RadioButton myPriceRadio;
  RadioButton timeRadio;
  RadioButton waitSalesRadio;
  RadioButton endSalesRadio;
  private Button searchButton;
  private ImageButton searchCleanButton;
  AutoCompleteTextView searchInput;
  private View myView;
  private FrameLayout titleLayout;
  FrameLayout enhanceLayout;
  int requestCode;
  String key = "";
  String code = "";
  private String firingMethod = "";
  private String unusedText = "";
  private ImageView searchIcon;
  String countryFilter = "";
  String materialFilter = "";
  String themeFilter = "";
  String price = "";
  String size = "";
  String flatSize = "";
  String style = "";
  String artist = "";
  String attribute = "";
  String height = "";
  String edition = "";
  String category = "";
  int loadMode;
  int firstVisibleRow;
  View footerView;
  TextView footerMoreText;
  ProgressBar footerProgress;
  Handler salesHandler = new SalesListHandler(this);
  /**
   * The page size is not passed on to the handler.
   */
  private Handler createLoadHandler(final ListView listView, final BaseAdapter adapter, final TextView footerText, final ProgressBar progressBar, int pageSize)
  {
        // The handler receives the adapter, the list and the footer views, so it can update them
        // when a page arrives.
        return new PriceListHandler(this, adapter, listView,
                 footerText, progressBar);
  }
  
  /**
   * Each sort radio button gets its own listener, which carries the button and its sort code:
   * PRICE, TIME, WAITSALES or ENDSALES.
   */
  private View.OnClickListener createSortListener(final Button button, final String sortType)
  {
    return new CategoryFilterClickListener(this, button, sortType);
  }
  
  /**
   * State 1 is loading: it shows the progress views, disables all four sort buttons and hides the
   * empty, failure and list views. State 2 shows the list and state 3 shows the failure view, and
   * both re-enable the buttons. Any other value changes nothing.
   */
  final void switchView(int state)
  {
    switch (state)
    {
    case 1:
      this.progressLayout.setVisibility(View.VISIBLE);
      this.headProgress.setVisibility(View.VISIBLE);
      this.myPriceRadio.setEnabled(false);
      this.timeRadio.setEnabled(false);
      this.waitSalesRadio.setEnabled(false);
      this.endSalesRadio.setEnabled(false);
      this.noDataLayout.setVisibility(View.GONE);
      this.loadFailLayout.setVisibility(View.GONE);
      this.priceList.setVisibility(View.GONE);
      break;
    case 2:
      this.priceList.setVisibility(View.VISIBLE);
      this.headProgress.setVisibility(View.GONE);
      enableRadioButtons();
      break;
    case 3:
      this.priceList.setVisibility(View.GONE);
      this.loadFailLayout.setVisibility(View.VISIBLE);
      enableRadioButtons();
      break;
    default:
      break;
    }
  }
  
  /**
   * Mode 4 replaces the contents of items, and mode 3 appends only the items whose id is not
   * already present; both add offset to pageOffset. Any other mode leaves items and pageOffset
   * unchanged.
   */
  final void handleResult(int offset, Object result, int mode, int param) {
    switch (mode) {
      case 4: {
        pageOffset += offset;
        ProductListPrice proList = (ProductListPrice) result;
        items.clear();
        items.addAll(proList.getProductList());
        break;
      }
      case 3: {
        ProductListPrice proList = (ProductListPrice) result;
        pageOffset += offset;
        // Example: if items holds ids {1,2} and the page holds {2,3}, only 3 is added, giving
        // {1,2,3}. Each new item is checked against every existing item.
        if (items.size() > 0) {
          for (CatrgoryProductItem item : (List<CatrgoryProductItem>) proList.getProductList()) {
            boolean contained = false;
            for (CatrgoryProductItem existing : items) {
              if (item.getId().equals(existing.getId())) {
                contained = true;
                break;
              }
            }
            if (!contained) {
              items.add(item);
            }
          }
        } else {
          // When the list is empty there is nothing to de-duplicate against, so mode 3 behaves
          // like mode 4 here.
          items.clear();
          items.addAll(proList.getProductList());
        }
        break;
      }
    }
  }
  
  /**
   * Only sort, category, page, mode and handler are passed to the thread; offset and the sixth
   * argument are not used in this method.
   */
  final void loadPrices(String sort, int offset, Handler handler, int mode, int page, String unusedParam, String category)
  {
    loadMode = 1;
    new LoadPriceListThread(this, sort, category, page, mode, handler).start();
  }
  
  /**
   * Maps the label text of a filter row to the field that stores its code. A label that matches
   * none of the cases leaves every field unchanged.
   */
  private void setFilter(String fieldName, String fieldCode) {
    if ("艺术家".equals(fieldName)) {
      artist = fieldCode;
    } else if ("烧成方式".equals(fieldName)) {
      firingMethod = fieldCode;
    } else if ("价格".equals(fieldName)) {
      price = fieldCode;
    } else if ("尺寸".equals(fieldName)) {
      size = fieldCode;
    } else if ("平尺".equals(fieldName)) {
      flatSize = fieldCode;
    } else if ("属性".equals(fieldName)) {
      attribute = fieldCode;
    } else if ("创作风格".equals(fieldName)) {
      style = fieldCode;
    } else if ("国籍".equals(fieldName)) {
      attribute = fieldCode;
    } else if ("版数".equals(fieldName)) {
      edition = fieldCode;
    } else if ("高度".equals(fieldName)) {
      height = fieldCode;
    } else if ("种类".equals(fieldName)) {
      category = fieldCode;
    } 

  }
  
  private void initViews() {
    this.enhanceLayout = ((FrameLayout)findViewById(R.id.enhance_jh_s));
    // Alpha 80 out of 255 makes this background mostly transparent.
    this.enhanceLayout.getBackground().setAlpha(80);
    this.fadeAnimation.setDuration(350L);
    this.myView = findViewById(R.id.my_view);
    this.radioGroup = ((RadioGroup)findViewById(R.id.home_radio_button_group));
    // Any missing price, key or code extra is replaced by an empty string, so later uses of these
    // fields never get null from a missing extra.
    this.price = getIntent().getStringExtra("price");
    this.key = getIntent().getStringExtra("key");
    if (this.key == null) {
      this.key = "";
    }
    if(this.price==null){
    	price="";
    	
    }
    this.code = getIntent().getStringExtra("code");
    if (this.code == null) {
      this.code = "";
    }
    this.appContext = ((AppContext)getApplication());
    this.titleLayout = ((FrameLayout)findViewById(R.id.title));
    this.backLayout = ((LinearLayout)findViewById(R.id.head_title_back));
    this.searchCleanButton = ((ImageButton)findViewById(R.id.search_clean));
    this.searchButton = ((Button)findViewById(R.id.search));
    this.searchInput = ((AutoCompleteTextView)findViewById(R.id.homeActivity_autoComplete));
    this.searchIcon = ((ImageView)findViewById(R.id.iv_search));
    this.timeRadio = ((RadioButton)findViewById(R.id.time));
    this.myPriceRadio = ((RadioButton)findViewById(R.id.myprice));
    this.waitSalesRadio = ((RadioButton)findViewById(R.id.wait_sales));
    this.endSalesRadio = ((RadioButton)findViewById(R.id.end_sales));
    this.priceList = ((ListView)findViewById(R.id.price_list));
    this.noDataLayout = ((LinearLayout)findViewById(R.id.no_data));
    // The sliding menu must be built first, because the next lookups search its secondary menu
    // layout rather than the activity's content.
    initSlidingMenu();
    this.menuNoDataLayout = ((LinearLayout)slidingMenu.findViewById(R.id.mno_data));
    this.menuProgressLayout = ((LinearLayout)slidingMenu.findViewById(R.id.mshow_progressbar));
    this.menuLoadFailLayout = ((LinearLayout)slidingMenu.findViewById(R.id.mload_data_fail));
    this.sureButton = ((Button)slidingMenu.findViewById(R.id.sure));
    this.selectList = ((MultiListView)slidingMenu.findViewById(R.id.select_list));
    this.selectAdapter = new SelectDataAdapter(this, this.menuItems);
    this.selectList.setAdapter(this.selectAdapter);
    this.priceAdapter = new SalesListProductAdapter(this.appContext, this, this.items);
    this.footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
    this.footerMoreText = ((TextView)this.footerView.findViewById(R.id.listview_foot_more));
    this.footerProgress = ((ProgressBar)this.footerView.findViewById(R.id.listview_foot_progress));
    // The footer is added before setAdapter, the order ListView requires on older Android
    // versions.
    this.priceList.addFooterView(this.footerView);
    this.priceList.setAdapter(this.priceAdapter);
    this.menuLoadFailLayout.setOnClickListener(new SalesFilterReloadListener(this));
    this.sureButton.setOnClickListener(new ReloadClickListener(this));
    this.searchCleanButton.setOnClickListener(new ClearTextClickListener(this));
    this.selectList.setOnItemClickListener(new SalesItemClickListener(this));
    this.priceList.setOnScrollListener(new SalesListScrollListener(this));
  }
  
  /**
   * This must run after initViews, which assigns the radio buttons. It also assigns
   * loadFailLayout, headProgress and progressLayout, which switchView(1) in initData uses.
   */
  private void initSortButtons() {
    this.loadFailLayout = ((LinearLayout)findViewById(R.id.load_data_fail));
    this.headProgress = ((ProgressBar)findViewById(R.id.goods_head_progress));
    this.progressLayout = ((LinearLayout)findViewById(R.id.show_progressbar));
    this.myPriceRadio.setOnClickListener(createSortListener(this.myPriceRadio, "PRICE"));
    this.timeRadio.setOnClickListener(createSortListener(this.timeRadio, "TIME"));
    this.waitSalesRadio.setOnClickListener(createSortListener(this.waitSalesRadio, "WAITSALES"));
    this.endSalesRadio.setOnClickListener(createSortListener(this.endSalesRadio, "ENDSALES"));
    // Only the price button starts disabled, since PRICE is the sort already in use; switchView
    // states 2 and 3 enable all four buttons again.
    this.myPriceRadio.setEnabled(false);
  }
  
  private void initData()
  {
    // Page size 20 is passed in here.
    this.loadHandler = createLoadHandler(this.priceList, this.priceAdapter, this.footerMoreText, this.footerProgress, 20);
    switchView(1);
    if (this.items.isEmpty()) {
    	
        // The first load requests page 1 in mode 4, so the result replaces the list.
        loadPrices(this.sortType, 0, this.loadHandler, 4, 1, this.price, this.code);
      
    }
  }
  
  final void loadFilterData() {
    this.menuProgressLayout.setVisibility(View.VISIBLE);
    new LoadSalesThread(this).start();
  }
  
  public void initSlidingMenu() {
    
    // The filter menu opens from the right as the secondary menu. It is dragged only from the
    // screen margin, and it is attached around the activity content.
    slidingMenu = new SlidingMenu(this);
    slidingMenu.setMode(SlidingMenu.RIGHT);

    slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        
    slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
    slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
    slidingMenu.setFadeDegree(0.35f);
    slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
    slidingMenu.setSecondaryMenu(R.layout.select);
    slidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);	
    // This later call replaces the shadow width set from the dimension resource above.
    slidingMenu.setShadowWidth(100);
    slidingMenu.setOnCloseListener(new MenuClosedListener(this));			
    slidingMenu.setOnOpenedListener(new MenuOpenedListener(this));
  }
  
  public void enableRadioButtons()
  {
    this.myPriceRadio.setEnabled(true);
    this.timeRadio.setEnabled(true);
    this.waitSalesRadio.setEnabled(true);
    this.endSalesRadio.setEnabled(true);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The filter is chosen by the current text of labelText.
    if ((requestCode == this.requestCode) && (resultCode == RESULT_OK) && (!data.getStringExtra("data").equals(""))) {
      this.resultText.setText(data.getStringExtra("data"));
      setFilter((String)this.labelText.getText(), data.getStringExtra("code"));
    }
    // Result code 100 is handled on its own, apart from the filter result above. It resets
    // pageOffset, reads the key extra and reloads page 1 in mode 4, so the current list is
    // replaced.
    if (resultCode == 100) {
      this.progressLayout.setVisibility(View.VISIBLE);
      this.noDataLayout.setVisibility(View.GONE);
      this.priceList.setVisibility(View.GONE);
      this.headProgress.setVisibility(View.VISIBLE);
      this.pageOffset = 0;
      this.key = data.getStringExtra("key");
        loadPrices(this.sortType, 0, this.loadHandler, 4, 1, this.price, this.code);

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout must be set before the init methods look up views, and the listeners below are
    // attached only after those fields have been assigned.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sales_list);
    initViews();
    initSortButtons();
    initData();
    loadFilterData();
    searchButton.setOnClickListener(new SalesListMenuToggleClickListener(this));
    searchInput.setOnClickListener(new SearchClickListener(this));
    backLayout.setOnClickListener(new SalesListBackListener(this));
    loadFailLayout.setOnClickListener(new SalesListRetryClickListener(this));
  }
}
