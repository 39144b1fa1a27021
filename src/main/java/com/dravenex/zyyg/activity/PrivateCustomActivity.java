/*
 * Shows a screen with an image gallery, a row of dot indicators and a list of contact rows, each
 * of which can be tapped. onCreate binds the views, attaches listeners, builds the dots for the
 * still-empty imageUrls and starts PrivateCustomLoadThread, with PrivateCustomHandler attached to
 * the activity. The slideshow is tied to the lifecycle: onResume creates and schedules a fresh
 * timer task, and onPause and onDestroy cancel both the task and the timer. The started flag
 * records whether the activity is between onStart and onStop.
 */
package com.dravenex.zyyg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.GalleryIndexAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.PrivateCustom;
import com.dravenex.zyyg.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PrivateCustomActivity extends BaseActivity{
	AppContext appContext;
	private RelativeLayout slideshowView;
	private LinearLayout userListLayout;
	private Context context;
	private LinearLayout iconLayout;
	private LinearLayout titleReturnLayout;
	RadioButton[] radioButtons;
	Gallery gallery;
	private RadioGroup galleryRadioGroup;
	GalleryIndexAdapter galleryAdapter;
	RelativeLayout slideshowLayout;
	private int currentPosition = 0;
	/**
	 * The same list object is handed to GalleryIndexAdapter in initViews, and updateRadioButtons
	 * sizes the dot row from it.
	 */
	public List imageUrls = new ArrayList();
	private LayoutInflater inflater;
	/**
	 * slideTask and slideTimer are both null whenever the slideshow is stopped; a cancelled
	 * TimerTask cannot be scheduled again, so stopSlideshow drops it and startSlideshow builds a
	 * new one.
	 */
	private TimerTask slideTask = null;
	private Timer slideTimer = null;
	int radioCount;
	/**
	 * True only between onStart and onStop.
	 */
	boolean started = false;
	PrivateCustom customData;
	
	Handler handler = new PrivateCustomHandler(this);

	@SuppressWarnings("deprecation")
	final void updateRadioButtons() {
		// Builds one dot per entry in imageUrls. The group is emptied first, so calling this again
		// after imageUrls changes replaces the dots instead of adding more.
		radioButtons = new RadioButton[imageUrls.size()];
		galleryRadioGroup.removeAllViews();
		radioCount = radioButtons.length;
		for (int i = 0; i < radioCount; i++) {
			iconLayout = (LinearLayout) inflater.inflate(
					R.layout.gallery_icon, null);
			radioButtons[i] = (RadioButton) iconLayout
					.findViewById(R.id.gallery_radiobutton);
			// The dot's id equals its image index, so group ids line up with gallery positions.
			radioButtons[i].setId(i);
			// The dot is 10dp, converted to pixels for the current screen density.
			int dotSize = DensityUtil.dip2px(context, 10f);
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(dotSize, dotSize);
			radioButtons[i].setLayoutParams(params);
			// The margins reach the dot because params is the same object already passed to
			// setLayoutParams; they are 4 raw pixels, not dp.
			params.setMargins(4, 0, 4, 0);
			radioButtons[i].setClickable(false);
			radioButtons[i].setBackgroundResource(R.drawable.gallery_radio_off);
			// A view can have only one parent, so the dot is detached from its inflated wrapper
			// before it is added to the group; otherwise addView would throw.
			iconLayout.removeView(radioButtons[i]);
			galleryRadioGroup.addView(radioButtons[i]);
		}
	}

	/**
	 * Inflates one row per FootList entry showing its title and phone number, with a click
	 * listener given that number. Rows are appended without clearing userListLayout, so a second
	 * call with the same list adds duplicate rows.
	 */
	final void addFootItems(List contacts) {
		Iterator it = contacts.iterator();
		while (it.hasNext()) {
			PrivateCustom.FootList contact = (PrivateCustom.FootList) it
					.next();
			View view = inflater.inflate(R.layout.private_custom_item, null);
			LinearLayout item = (LinearLayout) view.findViewById(R.id.private_item);
			TextView userName = (TextView) view.findViewById(R.id.private_user);
			TextView phoneNo = (TextView) view.findViewById(R.id.private_phone);
			ImageView userImage = (ImageView)view.findViewById(R.id.private_user_image);
			userName.setText(contact.getTitle());
			phoneNo.setText(contact.getTel());
			item.setOnClickListener(new PrivateCustomCallListener(this,contact.getTel()));
			// An empty image URL falls back to a bundled drawable instead of going to the image
			// loader.
			if (StringUtils.isEmpty(contact.getImageUrl())){
				userImage.setImageResource(R.drawable.appmain_subject_1);
			}else{
				appContext.getImageLoader().displayImage(contact.getImageUrl(), userImage);
			}
			userListLayout.addView(view);
		}
	}

	private void initViews() {
		context = getApplicationContext();
		titleReturnLayout = (LinearLayout) findViewById(R.id.private_title_return);
		userListLayout = (LinearLayout) findViewById(R.id.private_user_list);
		inflater = LayoutInflater.from(this);
		appContext = (AppContext) getApplication();
		// slideshowLayout and slideshowView are looked up by the same id, so both refer to one
		// view.
		slideshowLayout = (RelativeLayout) findViewById(R.id.private_slideshowView);
		slideshowView = (RelativeLayout) findViewById(R.id.private_slideshowView);
		gallery = (Gallery) findViewById(R.id.private_myGallery);
		galleryRadioGroup = (RadioGroup) findViewById(R.id.private_galleryRaidoGroup);
		galleryAdapter = new GalleryIndexAdapter(appContext, imageUrls, context);
		gallery.setAdapter(galleryAdapter);
	}

	final void loadFootList() {
		// Each call starts a new thread; nothing here stops a second load from running alongside
		// the first.
		new PrivateCustomLoadThread(this).start();
	}

	private void setListeners() {
		titleReturnLayout.setOnClickListener(new PrivateCustomBackClickListener(this));
		gallery.setOnItemSelectedListener(new PrivateCustomPageSelectedListener(this));
		gallery.setOnItemClickListener(new PrivateCustomItemClickListener(this));
	}

	private void startSlideshow() {
		if (slideTask == null) {
			slideTask = new PrivateCustomAutoScrollTask(this);
		}
		if (slideTimer == null)
			slideTimer = new Timer();
		// The first slide change comes 5 seconds after resuming, then every 5 seconds.
		slideTimer.schedule(slideTask, 5000, 5000);
	}

	private void stopSlideshow() {
		if (slideTask != null) {
			slideTask.cancel();
			slideTask = null;
		}
		if (slideTimer != null) {
			slideTimer.cancel();
			slideTimer = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_custom);
		// initViews must run first because setListeners, updateRadioButtons and loadFootList all
		// use the views, inflater and adapter it sets.
		initViews();
		setListeners();
		// imageUrls is still empty here, so no dots exist until the data has loaded and this method
		// runs again.
		updateRadioButtons();
		loadFootList();
	}
	
	@Override
	protected void onDestroy() {
		stopSlideshow();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		stopSlideshow();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		startSlideshow();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		started = true;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		started = false;
	}
	
}
