/*
 * List row, 70dp tall, for a ringtone category: bind turns the category id into an index for
 * AppConfig's icon and name tables and shows the ring count.
 */
package com.obrarel.RingMore.ringitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.CategoryBean;
import com.obrarel.RingMore.util.DimensionUtils;

public final class CategoryItemView extends LinearLayout {
	private ImageView coverView;
	private TextView nameView;
	private TextView countView;
	private Context context;

	public CategoryItemView(Context context) {
		super(context);
		this.context = context;
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.listitem_category, null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, DimensionUtils.dipToPx(
						this.context, 70)));
		this.coverView = ((ImageView) view.findViewById(R.id.ivCategoryIcon));
		this.nameView = ((TextView) view.findViewById(R.id.tvCategoryName));
		this.countView = ((TextView) view.findViewById(R.id.tvRingtoneCount));
		addView(view);
	}

	public final void bind(CategoryBean category) {
		// The id must parse as an int and be a valid index into both AppConfig.categoryIcons and
		// AppConfig.categoryNames; "3" picks element 3 of each, and a non-number throws
		// NumberFormatException.
		int id = Integer.parseInt(category.getCateId());
		this.coverView.setImageResource(AppConfig.categoryIcons[id]);
		this.nameView.setText(AppConfig.categoryNames[id]);
		this.countView.setText(category.getRingNumber());
	}

}
