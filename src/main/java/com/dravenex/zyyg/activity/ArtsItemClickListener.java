/*
 * Handles a tap in SelectArtsActivity's list. It moves the adapter's highlight, stores the tapped
 * item's name and code on the activity, shows the name in a toast, and returns both to the caller
 * under the keys "data" and "code".
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dravenex.zyyg.entity.SelectItem;

/**
 * 选择艺术家项点击事件监听器
 *
 */
class ArtsItemClickListener implements AdapterView.OnItemClickListener {
    final SelectArtsActivity activity;

    ArtsItemClickListener(SelectArtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Tapping the row that is already selected skips the redraw, since the highlight is
        // already there.
        if (position != activity.selectedPosition) {
            activity.sortAdapter.setCurrentID(position);
            activity.sortAdapter.notifyDataSetChanged();
        }

        // These fields are the same ones ArtsResultClickListener returns.
        activity.selectedPosition = position;
        activity.selectedName = ((SelectItem) activity.sortAdapter.getItem(position)).getName();
        activity.selectedCode = ((SelectItem) activity.sortAdapter.getItem(position)).getCode();

        Toast.makeText(activity.getApplication(), ((SelectItem) activity.sortAdapter.getItem(position)).getName(), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra("data", activity.selectedName);
        intent.putExtra("code", activity.selectedCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
