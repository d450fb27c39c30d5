/*
 * Row for a collected ring with three status icons. bind builds a file name from the stripped ring
 * name, ring id and extension, and lights each icon whose parameter (ringtoneName,
 * notificationName, alarmName) equals it. It then compares the ring id with the current id from
 * AppPrefs: a match shows the playing marker and bar. With playing equal to 1, it also starts the
 * fade whose ExtendedAnimationListener reports the ring when it ends. Rows that don't match hide
 * the marker, bar and download button.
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

public final class ExtendedItemView extends LinearLayout {
	private TextView titleView;
	private TextView durationView;
	private TextView categoryView;
	private ImageView firstIconView;
	private ImageView thirdIconView;
	private ImageView secondIconView;
	private ImageView playingIcon;
	private LinearLayout playingBar;
	private Button downloadButton;
	private Context context;
	private Animation animation;

	public ExtendedItemView(Context context) {
		super(context);
		this.context = context;
		animation = AnimationUtils.loadAnimation(this.context, R.anim.iconfade);
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.listitem_downloadplus, null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, DimensionUtils.dipToPx(
						this.context, 70)));
		this.titleView = ((TextView) view.findViewById(R.id.tvItemName));
		this.durationView = ((TextView) view.findViewById(R.id.tvItemTime));
		this.categoryView = ((TextView) view
				.findViewById(R.id.tvItemCategory));
		this.firstIconView = ((ImageView) view
				.findViewById(R.id.tvDownloadIcon1));
		this.thirdIconView = ((ImageView) view
				.findViewById(R.id.tvDownloadIcon3));
		this.secondIconView = ((ImageView) view
				.findViewById(R.id.tvDownloadIcon2));
		this.playingIcon = ((ImageView) view
				.findViewById(R.id.tvItemIcon));
		this.playingBar = ((LinearLayout) view
				.findViewById(R.id.llDetailLoading));
		this.downloadButton = ((Button) view
				.findViewById(R.id.bDownloadAction));
		addView(view);
	}

	public final void bind(CollectBean bean, String ringtoneName, String notificationName, String alarmName, int playing, OnDetailLoadedListener listener) {
		this.titleView.setText(new StringBuilder().append(bean.getName()).toString());
		// The play count is parsed as a whole number of seconds for formatSeconds, so a
		// non-numeric value throws NumberFormatException.
		this.durationView.setText(new StringBuilder().append(CommonUtils.formatSeconds(Integer.parseInt(bean.getPlayCount()))).toString());

		String fileExtension = CommonUtils.getFileExtension(bean.getRingFile());

		// For a stripped name "abc", ring id "42" and extension "mp3", this builds "abc42.mp3",
		// the exact string the three icon checks compare with.
		StringBuilder builder = new StringBuilder(String
				.valueOf(CommonUtils.stripPunctuation(bean.getName()))).append(
				bean.getRingId());
		builder.append(".");
		builder.append(fileExtension);
		String fileName = builder.toString();

		// The category id must parse as an int and index AppConfig.categoryNames.
		int id = Integer.parseInt(bean.getCateId());
		this.categoryView.setText(AppConfig.categoryNames[id]);

		// equals against a null name is simply false, which leaves that icon inactive.
		if (fileName.equals(ringtoneName)) {
			this.firstIconView
					.setImageResource(R.drawable.newlist_icon_pencil_active);
		} else {
			this.firstIconView
					.setImageResource(R.drawable.newlist_icon_pencil);
		}

		if (fileName.equals(notificationName)) {
			this.secondIconView
					.setImageResource(R.drawable.newlist_icon_calling_active);
		} else {
			this.secondIconView
					.setImageResource(R.drawable.newlist_icon_calling);
		}

		if (fileName.equals(alarmName)) {
			this.thirdIconView
			.setImageResource(R.drawable.newlist_icon_sms_active);
		} else {
			this.thirdIconView
					.setImageResource(R.drawable.newlist_icon_sms);
		}

		AppPrefs prefs = MyApp.dataManager;
		String ringId = prefs.getRingId();
		// A null current id matches no row, so each row hides its marker, bar and button.
		if((ringId != null) && ringId.equals(bean.getRingId())) {
			playingIcon.setVisibility(View.VISIBLE);
			playingBar.setVisibility(View.VISIBLE);
			// Any other playing value leaves the marker and bar visible without animating, and the
			// button keeps whatever visibility an earlier bind gave it.
			if (playing == 1) {
				// The one Animation is shared across binds, so this replaces the previous listener
				// and only the latest ring is reported.
				animation.setAnimationListener(new ExtendedAnimationListener(this,
						bean, listener));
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
