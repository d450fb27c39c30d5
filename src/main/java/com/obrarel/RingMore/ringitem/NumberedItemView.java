/*
 * Row, 60dp tall, for a keyword: bind shows a one-based rank, the keyword and an empty subtitle.
 */
package com.obrarel.RingMore.ringitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.model.KeywordBean;
import com.obrarel.RingMore.util.DimensionUtils;

public final class NumberedItemView extends LinearLayout {
	private TextView rankView;
	private TextView subtitleView;
	private TextView titleView;
	private Context context;
	/**
	 * Holds the rank shown by the latest bind; it stays 0 until the first bind.
	 */
	private int rank = 0;

	public NumberedItemView(Context context) {
		super(context);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.listitem_numbered, null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
						DimensionUtils.dipToPx(this.context, 60)));
		this.titleView = ((TextView) view.findViewById(R.id.tvNumberTitle));
		this.rankView = ((TextView) view.findViewById(R.id.tvNumberRank));
		this.subtitleView = ((TextView) view.findViewById(R.id.tvNumberSubtitle));
		addView(view);
	}

	public final void bind(KeywordBean keyword, int position) {
		// Positions start at 0, so position 0 shows "1" and position 9 shows "10".
		this.rank = position + 1;
		this.rankView.setText(this.rank + "");
		// Appending "" turns a null keyword into the text "null" instead of throwing.
		this.titleView.setText(keyword.getKeyword() + "");
		// Cleared on every bind, so a reused row shows no subtitle.
		this.subtitleView.setText("");
	}
}
