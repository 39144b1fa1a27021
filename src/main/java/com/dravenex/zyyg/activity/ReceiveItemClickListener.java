package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

class ReceiveItemClickListener implements AdapterView.OnItemClickListener {
	final Receive activity;

	ReceiveItemClickListener(Receive activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
				   final int position, long id) {
		// Only a changed position redraws the highlight, but the selection fields update on every
		// tap.
		if (position != activity.selectedIndex) {
			activity.adapter.setCurrentID(position);
			activity.adapter.notifyDataSetChanged();
		}

		TextView methodView = (TextView) view
				.findViewById(R.id.recevie_method);
		TextView priceView=(TextView)view.findViewById(R.id.recevie_method_message);//运费的值

		activity.selectedIndex = position;
		// The casts assume the row's text and tags are Strings. selectedCode comes from the
		// method tag and selectedPrice from the price tag.
		activity.selectedName = (String) methodView.getText();
		activity.selectedCode = (String) methodView.getTag();
		activity.selectedPrice=(String)priceView.getTag();//运费
	}
	}
