/*
 * Lowers the bid in the price field by bidLimit while the price is above bidStep, writing whole
 * numbers followed by ".00". Once the value is bidStep or less, the decrease image is disabled.
 * Empty input, a lone "." or a non-positive value only shows a toast.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.R;

class SubtractAmountClickListener implements View.OnClickListener{
	final OnLineDatial activity;

	SubtractAmountClickListener(OnLineDatial activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			String priceText = activity.priceEdit.getText().toString();
			if ("".equals(priceText) || priceText == null || ".".equals(priceText)
					|| Double.valueOf(priceText) <= 0) {
				Toast.makeText(activity, "请输入正确的金额数！", Toast.LENGTH_LONG)
						.show();
			} else {
				// For example, price 300, bidStep 100 and bidLimit 100 give "200.00". At 100,
				// nothing is subtracted.
				if (Double.valueOf(priceText) > activity.bidStep) {
					activity.priceEdit.setText((long) (Double.valueOf(priceText) - activity.bidLimit)
							+ ".00");
				}
				// The field is read again, so this check sees the value just written.
				if (Double.valueOf(activity.priceEdit.getText().toString()) <= activity.bidStep) {
					activity.divideImage.setBackgroundDrawable(activity.getResources()
							.getDrawable(R.drawable.divide_undo));
					activity.divideImage.setClickable(false);
				}
			}
		}
	}
