/*
 * Lets the user pick one sales-channel row and returns it to the calling screen. The listener
 * highlights the row in the adapter and stores its index, its text and its tag code on
 * SelectSalesActivity. It then sends the text and code back as "data" and "code" in a RESULT_OK
 * intent and finishes the activity.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

/**
 * 销售渠道项点击事件监听器
 *
 */
class SelectSalesItemClickListener implements AdapterView.OnItemClickListener {
    final SelectSalesActivity activity;

    SelectSalesItemClickListener(SelectSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Redraw only when the selection moves to a new row.
        if (position != activity.selectedIndex) {
            // The adapter is given the new position so that, after notifyDataSetChanged, it draws
            // that row as selected.
            activity.adapter.setCurrentID(position);
            activity.adapter.notifyDataSetChanged();
        }

        // The row's text is the display value and its tag holds the code, so both must be Strings
        // or these casts throw.
        TextView name = (TextView) view.findViewById(R.id.name);
        // selectedIndex is updated only after the comparison above, so that comparison sees the
        // previous selection.
        activity.selectedIndex = position;
        activity.selectedValue = (String) name.getText();
        activity.selectedCode = (String) name.getTag();

        Intent intent = new Intent();
        intent.putExtra("data", activity.selectedValue);
        intent.putExtra("code", activity.selectedCode);
        // The caller's onActivityResult gets the display text under "data" and the code under
        // "code".
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
