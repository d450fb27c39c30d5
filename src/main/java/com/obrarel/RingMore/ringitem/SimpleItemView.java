/*
 * Row for a collected ring showing name, duration and category. bind compares the ring id with the
 * current id from AppPrefs: a match shows the marker and playing bar, and with playing equal to 1
 * it also starts the fade. That fade's SimpleAnimationListener passes the ring to the given
 * listener when it ends. Any other ring hides the marker, bar and download button.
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
import com.obrarel.RingMore.model.CollectBean;
import com.obrarel.RingMore.util.AppPrefs;
import com.obrarel.RingMore.util.CommonUtils;
import com.obrarel.RingMore.util.DimensionUtils;

/**
 * Row for a collected ring without the slot icons. Here playingIcon serves as the marker for the
 * current ring.
 */
public final class SimpleItemView extends LinearLayout {
	private TextView titleView;
	private TextView durationView;
	private TextView categoryView;
	private ImageView playingIcon;
	private LinearLayout playingBar;
	private Button downloadButton;
	private Context context;
	/**
	 * Loaded once per view and reused, so each animated bind replaces the listener set before.
	 */
	private Animation animation;

	public SimpleItemView(Context context) {
		super(context);
		this.context = context;
		animation = AnimationUtils.loadAnimation(this.context, R.anim.iconfade);
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.listitem_download, null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, DimensionUtils.dipToPx(
						this.context, 70)));
		this.titleView = ((TextView) view.findViewById(R.id.tvItemName));
		this.durationView = ((TextView) view.findViewById(R.id.tvItemTime));
		this.categoryView = ((TextView) view.findViewById(R.id.tvItemCategory));
		this.playingIcon = ((ImageView) view.findViewById(R.id.tvItemIcon));
		this.playingBar = ((LinearLayout) view.findViewById(R.id.llDetailLoading));
		this.downloadButton = ((Button) view.findViewById(R.id.bDownloadAction));
		addView(view);
	}

	public final void bind(CollectBean detail, final int playing, OnDetailLoadedListener listener) {
		this.titleView.setText(new StringBuilder().append(detail.getName()).toString());
		// The play count is parsed as an int and formatted as seconds, so it must be numeric.
		this.durationView.setText(new StringBuilder().append(CommonUtils.formatSeconds(Integer.parseInt(detail.getPlayCount()))).toString());

		String fileExtension = CommonUtils.getFileExtension(detail.getRingFile());

		String ringtoneFileName = (new StringBuilder(String.valueOf(CommonUtils.stripPunctuation(detail.getName())))).append(detail.getRingId()).append(".").append(fileExtension).toString();

		// The category id must parse as an int and be a valid index into AppConfig.categoryNames.
		int id = Integer.parseInt(detail.getCateId());
		this.categoryView.setText(AppConfig.categoryNames[id]);

		AppPrefs prefs = MyApp.dataManager;
		String ringId = prefs.getRingId();
		// A null current id counts as no match, which hides the marker, bar and button.
		if ((ringId != null) && ringId.equals(detail.getRingId())) {
			this.playingIcon.setVisibility(View.VISIBLE);
			this.playingBar.setVisibility(View.VISIBLE);
			// With other playing values the marker and bar show without animation, and the
			// download button keeps the visibility an earlier bind gave it.
			if (playing == 1) {
				animation.setAnimationListener(new SimpleAnimationListener(this, detail, listener));
				this.playingBar.startAnimation(animation);
				
				this.downloadButton.setVisibility(View.VISIBLE);
			}
		}
		else {
			this.playingIcon.setVisibility(View.GONE);
			this.playingBar.setVisibility(View.GONE);
			this.downloadButton.setVisibility(View.GONE);
		}
	}

}
