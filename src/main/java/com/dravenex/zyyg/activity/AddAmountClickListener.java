/*
 * Raises the bid in the OnLineDatial price field by bidLimit on each click and writes it as a
 * whole number followed by ".00". The base is the typed price, unless the highest bid from
 * bidHistory is already above the typed price plus bidLimit.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.R;

class AddAmountClickListener implements View.OnClickListener {
	final OnLineDatial activity;

	AddAmountClickListener(OnLineDatial activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			String priceText = activity.priceEdit.getText().toString();
			// Empty or non-positive input, or a lone point (the field takes digits and one point),
			// only shows a toast.
			if ("".equals(priceText) || priceText == null || ".".equals(priceText)
					|| Double.valueOf(priceText) <= 0) {
				Toast.makeText(activity, "请输入正确的金额数！", Toast.LENGTH_LONG)
						.show();
			} else {
				// When the highest bid is above price plus bidLimit, the field jumps to highest
				// bid plus bidLimit instead. For example, max 500, price 100 and bidLimit 50 give
				// "550.00". The divide image is left as it was on this branch.
				if (Double.valueOf(activity.bidHistory.getMaxMoney()) > (Double
						.valueOf(priceText) + activity.bidLimit)) {
					// The cast to long drops any fraction before ".00" is appended, so 550.7 shows
					// as "550.00".
					activity.priceEdit.setText((long) (Double.parseDouble(activity.bidHistory
							.getMaxMoney()) + activity.bidLimit) + ".00");
				} else {
					activity.priceEdit.setText((long) (Double.parseDouble(priceText) + activity.bidLimit)
							+ ".00");
					// Only this branch makes the decrease control look active and clickable again.
					activity.divideImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.divide1));
					activity.divideImage.setClickable(true);
				}
			}
		}
	}
