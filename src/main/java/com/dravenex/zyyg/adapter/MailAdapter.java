package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.MailActivity;
import com.dravenex.zyyg.entity.MailItem;

import java.util.List;

/**
 * 邮箱数据适配器
 */
public class MailAdapter extends BaseAdapter {
	private LayoutInflater listContainer; // 视图容器
	private List mails; // 邮件集合

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param theList
	 *            邮件数据集
	 */
	public MailAdapter(Context context, List theList) {
		listContainer = LayoutInflater.from(context);
		mails = theList;
	}

	@Override
	public int getCount() {
		return mails.size();
	}

	@Override
	public Object getItem(int position) {
		return mails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MailItemHolder holder = null;
		// New views are inflated and their children looked up once; recycled views reuse the
		// holder kept in their tag.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.mail_item, null);
			holder = new MailItemHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.user_mail); // 邮件标题
			holder.imageView = (ImageView) convertView.findViewById(R.id.user_mail_image); // 已读 未读 标记
			convertView.setTag(holder);

		} else {
			holder = (MailItemHolder) convertView.getTag();
		}

		MailItem mail = (MailItem) mails.get(position);
		holder.textView.setText(mail.getTitle()); // 邮件标题
		// The read or unread icon depends on MailActivity.readFilter, not on the mail. Filter 1
		// marks every row unread and any other filter marks every row read.
		holder.imageView.setImageResource(MailActivity.readFilter == 1 ? R.drawable.mail_un
				: R.drawable.mail_readed); // 已读 未读 标记
		// The mail is kept on the title view's tag so it can be read back from the view.
		holder.textView.setTag(mail);
		return convertView;
	}
}
