/*
 * Opens a tapped mail. Under the unread filter it records the mail and its position and asks the
 * activity to mark it read, leaving MailHandler to open the detail afterwards. Under the read
 * filter it opens the detail at once.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.MailItem;

class MailItemClickListener implements AdapterView.OnItemClickListener {
    final MailActivity activity;
    MailItemClickListener(MailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView av, View v, int index, long id) {
        // Position 0 is the list header
        if(index != 0 && v != activity.footerView) {
            // The MailItem comes from the tag stored on the row's user_mail view.
            MailItem mailItem = (MailItem) v.findViewById(R.id.user_mail).getTag();
            if (MailActivity.readFilter == 1) {
                System.out.println("未读的站内信");
                activity.selectedMail = mailItem;
                // Tapping list row 3 stores position 2, which is the mails index MailHandler later
                // removes.
                activity.selectedPosition = index-1;
                activity.updateMail(mailItem.getLetterCode(), "1", "0");
            }else {
                System.out.println("已读的站内信");
                Intent intent = new Intent(activity, MailDetailActivity.class);
                intent.putExtra("mailItem", mailItem);
                activity.startActivity(intent);
            }
        }
    }
}
