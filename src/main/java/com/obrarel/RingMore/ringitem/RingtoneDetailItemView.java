/*
 * Row for a ring showing duration, category and play count. bind fills these, adds a hot or new
 * tag to the title, and compares the ring id with the current one from AppPrefs. On a match the
 * playing marker and bar show, and with isPlaying equal to 1 a fade starts. Its
 * DetailAnimationListener reports the ring through this view's listener field when the fade ends,
 * and onClick reports the same ring directly.
 */
package com.obrarel.RingMore.ringitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.AppPrefs;
import com.obrarel.RingMore.util.CommonUtils;
import com.obrarel.RingMore.util.DimensionUtils;

public final class RingtoneDetailItemView extends LinearLayout implements
		View.OnClickListener {
	private TextView titleView;
	private TextView durationView;
	private TextView playCountView;
	private TextView categoryView;
	private ImageView playingIcon;
	private LinearLayout playingBar;
	private Button downloadButton;
	private Context context;
	private Animation animation;
	private RingBean item;
	/**
	 * Package-private so DetailAnimationListener can read it when the fade ends, which yields the
	 * listener of the latest bind.
	 */
	OnDetailLoadedListener listener;

	public RingtoneDetailItemView(Context context) {
		super(context);
		this.context = context;
		animation = AnimationUtils.loadAnimation(this.context, R.anim.iconfade);
		View view = LayoutInflater.from(this.context).inflate(R.layout.listitem_hotring,
				null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, DimensionUtils.dipToPx(
						this.context, 60)));
		this.titleView = ((TextView) view.findViewById(R.id.tvItemName));
		this.durationView = ((TextView) view.findViewById(R.id.tvItemTime));
		this.categoryView = ((TextView) view.findViewById(R.id.tvItemCategory));
		this.playCountView = ((TextView) view.findViewById(R.id.tvItemCount));
		this.playingIcon = ((ImageView) view.findViewById(R.id.tvItemIcon));
		this.playingBar = ((LinearLayout) view.findViewById(R.id.llDetailLoading));
		this.downloadButton = ((Button) view.findViewById(R.id.bDetailDownload));
		addView(view);
	}

	public final void bind(RingBean item, int isPlaying, OnDetailLoadedListener listener) {
		this.item = item;
		this.listener = listener;
		// The duration is parsed as whole seconds, so it must be numeric.
		this.durationView.setText("" + CommonUtils.formatSeconds(Integer
				.parseInt(item.getRingDuration())));

		int categoryIndex = Integer.parseInt(item.getCateId());
		this.categoryView.setText(AppConfig.categoryNames[categoryIndex]);

		// An empty count clears the field so a reused row shows none; getRingDownloaded must not
		// be null here.
		if (item.getRingDownloaded().equals("")) {
			this.playCountView.setText("");
		} else {
			this.playCountView.setText("播放："
					+ CommonUtils.formatCount(item.getRingDownloaded()));
		}

		// Hot wins over new when both flags are set; either adds an img element naming a drawable
		// after a non-breaking space, and the text goes through CommonUtils.parseHtml.
		if (item.isRingHot()) {
			String html = String.valueOf(item.getRingName())
					+ "&nbsp;<img src='tag_hot'/>";
			CharSequence span = CommonUtils.parseHtml(context, html);
			titleView.setText(span);
		} else if (item.isRingNew()) {
			String html = String.valueOf(item.getRingName())
					+ "&nbsp;<img src='tag_new' />";
			CharSequence span2 = CommonUtils.parseHtml(context, html);
			titleView.setText(span2);
		} else {
			titleView.setText(item.getRingName());
		}

		AppPrefs prefs = MyApp.dataManager;
		String ringId = prefs.getRingId();
		// A null current id counts as no match, which hides the marker, bar and button.
		if((ringId != null) && ringId.equals(item.getRingId())) {
			playingIcon.setVisibility(View.VISIBLE);
			playingBar.setVisibility(View.VISIBLE);
			// Other isPlaying values show the marker and bar without animation, and the button
			// keeps the visibility an earlier bind gave it.
			if (isPlaying == 1) {
				// Replacing the listener on the shared Animation means only this bind's ring is
				// reported.
				animation.setAnimationListener(new DetailAnimationListener(this,
						item));
				playingBar.startAnimation(animation);
				
				downloadButton.setVisibility(View.VISIBLE);
			}
		} else {
			playingIcon.setVisibility(View.GONE);
			playingBar.setVisibility(View.GONE);
			downloadButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the item and listener set by bind, so bind must run before any click reaches here.
	 */
	public final void onClick(View v) {
		this.listener.onDetailLoaded(this.item);
	}

}
