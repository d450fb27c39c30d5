/*
 * One ringtone row in a list. The constructor inflates the row layout at a fixed 60 dp height and
 * keeps its child views; bind fills them from a RingBean, highlights the search keyword, and marks
 * the row as current when its ring id equals the one stored in MyApp.dataManager. For the current
 * row with playing equal to 1, bind runs ring_item_action on the playing area, and when it ends
 * RingItemAnimationListener passes the item to the listener.
 */
package com.obrarel.RingMore.ringitem;

import android.content.Context;
import android.text.Html;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RingItemView extends LinearLayout {

	private TextView nameView;
	private TextView durationView;
	private TextView categoryView;
	private TextView playTimeView;
	private ImageView checkIcon;
	private LinearLayout playingLayout;
	private Button actionButton;

	/**
	 * Loaded once per view and reused on every bind; each bind that animates replaces its
	 * listener.
	 */
	private Animation itemAnimation;

	private Context context;

	public RingItemView(Context ctx) {
		super(ctx);
		this.context = ctx;
		itemAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.ring_item_action);
		View itemView = LayoutInflater.from(this.context).inflate(
				R.layout.ring_item, null);
		// Row height is 60 dp converted to pixels for the device density.
		itemView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, DimensionUtils.dipToPx(
						this.context, 60.0F)));
		nameView = (TextView) itemView.findViewById(R.id.ri_name);
		durationView = (TextView) itemView.findViewById(R.id.ri_time);
		categoryView = (TextView) itemView.findViewById(R.id.ri_cate);
		playTimeView = (TextView) itemView.findViewById(R.id.ri_playtime);
		checkIcon = (ImageView) itemView.findViewById(R.id.ri_iv);
		playingLayout = (LinearLayout) itemView.findViewById(R.id.ri_llpop);
		actionButton = (Button) itemView.findViewById(R.id.ri_setring);

		this.addView(itemView);
	}

	public final void bind(RingBean item, String keyword, int playing, OnDetailLoadedListener listener) {
		// 设置搜索的关键字高亮显示
		String highlightedName = item.getRingName().replaceAll(Pattern.quote(keyword),
				Matcher.quoteReplacement("<font color='#eb5327'>" + keyword + "</font>"));
		// Pattern.quote makes the keyword match literally and Matcher.quoteReplacement stops $ or
		// \ in it from being read as group references; each case-sensitive match is wrapped in a
		// colored font tag that Html.fromHtml renders. Below, duration and cateId must be numeric
		// strings, and cateId a valid index into AppConfig.categoryNames, or bind throws.
		nameView.setText(Html.fromHtml(highlightedName));

		// 设置铃声时长
		durationView.setText(CommonUtils.formatSeconds(Integer.parseInt(item
				.getRingDuration())) + "");

		// 设置铃声文件对应的标签
		categoryView
				.setText(AppConfig.categoryNames[Integer.parseInt(item
						.getCateId())]);

		// 设置铃声的播放次数
		playTimeView
				.setText("播放："
						+ CommonUtils.formatCount(item.getRingDownloaded()));

		// The stored ring id decides which row shows the check icon and playing area; when it is
		// null, no row is marked.
		AppPrefs prefs = MyApp.dataManager;
		String currentRingId = prefs.getRingId();
		// 如果是当前播放或选中的铃声,设置高亮显示
		if (currentRingId != null && currentRingId.equals(item.getRingId())) {
			checkIcon.setVisibility(View.VISIBLE);
			playingLayout.setVisibility(View.VISIBLE);
			// When playing is not 1, the action button keeps the visibility it had from an earlier
			// bind.
			if (playing == 1) {
				itemAnimation.setAnimationListener(new RingItemAnimationListener(this, listener, item));
				playingLayout.startAnimation(itemAnimation);
				actionButton.setVisibility(View.VISIBLE);
			}
		} else {
			// All three markers are hidden for rows that are not current, so a view bound again to
			// another item drops markers from its previous item.
			checkIcon.setVisibility(View.GONE);
			playingLayout.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		}

	}
	
}
