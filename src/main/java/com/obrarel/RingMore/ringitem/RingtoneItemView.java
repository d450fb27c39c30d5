/*
 * Row for a ring showing name and duration only. bind adds a hot or new tag after the name, and
 * when the ring id equals the current id from AppPrefs it shows the playing marker and bar. With
 * playing equal to 1, it also starts the fade whose ItemAnimationEndListener reports the ring to
 * the listener given to that bind.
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
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.AppPrefs;
import com.obrarel.RingMore.util.CommonUtils;
import com.obrarel.RingMore.util.DimensionUtils;

public final class RingtoneItemView extends LinearLayout {
	private TextView titleView;
	private TextView durationView;
	private ImageView playingIcon;
	private LinearLayout playingBar;
	private Button downloadButton;
	private Context context;
	private Animation animation;

	public RingtoneItemView(Context context) {
		super(context);
		this.context = context;
		animation = AnimationUtils.loadAnimation(this.context, R.anim.iconfade);
		View view = LayoutInflater.from(this.context).inflate(R.layout.listitem_ringtoneplus,
				null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, DimensionUtils.dipToPx(
						this.context, 60)));
		this.titleView = ((TextView) view.findViewById(R.id.tvRingtoneName));
		this.durationView = ((TextView) view
				.findViewById(R.id.tvRingtoneTime));
		this.playingIcon = ((ImageView) view
				.findViewById(R.id.tvRingtoneIcon));
		this.playingBar = ((LinearLayout) view
				.findViewById(R.id.llDetailLoading));
		this.downloadButton = ((Button) view
				.findViewById(R.id.bDownloadButton));
		addView(view);
	}

	public final void bind(RingBean item, int playing, OnDetailLoadedListener listener) {
		// The duration must parse as an int; it is formatted as seconds.
		this.durationView.setText("" + CommonUtils.formatSeconds(Integer
				.parseInt(item.getRingDuration())));

		// Hot wins over new; the img element names a drawable, and the HTML goes through
		// CommonUtils.parseHtml.
		if (item.isRingHot()) {
			String name = item.getRingName() + "&nbsp;<img src='tag_hot'/>";
			CharSequence charSequence = CommonUtils.parseHtml(context, name);
			titleView.setText(charSequence);
		} else if (item.isRingNew()) {
			String name = item.getRingName() + "&nbsp;<img src='tag_new'/>";
			CharSequence charSequence = CommonUtils.parseHtml(context, name);
			titleView.setText(charSequence);
		} else {
			titleView.setText(item.getRingName());
		}
		
		AppPrefs prefs = MyApp.dataManager;
		String ringId = prefs.getRingId();
		// A null current id matches nothing, so the marker, bar and button are hidden.
		if((ringId != null) && ringId.equals(item.getRingId())) {
			playingIcon.setVisibility(View.VISIBLE);
			playingBar.setVisibility(View.VISIBLE);
			// Other values leave the marker and bar visible without animation, and the button
			// keeps its earlier visibility.
			if (playing == 1) {
				// The animation is loaded once per view, so setting this listener discards the one
				// from any earlier bind.
				animation.setAnimationListener(new ItemAnimationEndListener(this, listener, item));
				playingBar.startAnimation(animation);
				
				downloadButton.setVisibility(View.VISIBLE);
			}
		} else {
			playingIcon.setVisibility(View.GONE);
			playingBar.setVisibility(View.GONE);
			downloadButton.setVisibility(View.GONE);
		}
	}
}
