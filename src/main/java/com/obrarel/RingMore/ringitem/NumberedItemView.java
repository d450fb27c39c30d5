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

/**
 * Keyword ranking row, 60 dp tall, showing a rank and a keyword.
 */
public final class NumberedItemView extends LinearLayout {
	private TextView rankView;
	private TextView subtitleView;
	private TextView titleView;
	private Context context;
	private int position = 0;

	public NumberedItemView(Context paramContext) {
		super(paramContext);
		this.context = paramContext;
		View view = LayoutInflater.from(paramContext).inflate(R.layout.listitem_numbered, null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
						DimensionUtils.dipToPx(this.context, 60)));
		this.titleView = ((TextView) view.findViewById(R.id.tvNumberTitle));
		this.rankView = ((TextView) view.findViewById(R.id.tvNumberRank));
		this.subtitleView = ((TextView) view.findViewById(R.id.tvNumberSubtitle));
		addView(view);
	}

	public final void bind(KeywordBean paramKeywordBean, int paramInt) {
		// The position is zero-based and the rank shown is one-based, e.g. position 0 shows 1.
		this.position = paramInt + 1;
		this.rankView.setText(this.position + "");
		// Adding "" turns a null keyword into the text "null".
		this.titleView.setText(paramKeywordBean.getKeyword() + "");
		// The subtitle is always cleared.
		this.subtitleView.setText("");
	}
}
