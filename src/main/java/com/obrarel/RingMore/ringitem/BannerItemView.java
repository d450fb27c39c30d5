/*
 * List row for a recommended banner: bind shows its intro and name, loads its image and wires the
 * action button back to this view. Images come from the shared AppConfig.appImageCache, keyed by
 * full URL. On a miss, a BitmapLoadTask fetches the image, and BannerImageCallback shows it only
 * if the row's tag still holds that URL, then caches it.
 */
package com.obrarel.RingMore.ringitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.listener.OnListLoadedListener;
import com.obrarel.RingMore.model.CommendBean;
import com.obrarel.RingMore.util.BitmapLoadTask;
import com.obrarel.RingMore.util.DimensionUtils;

import java.util.Map;

public final class BannerItemView extends LinearLayout implements View.OnClickListener {
	ImageView imageView;
	private TextView titleView;
	private TextView subtitleView;
	private Button actionButton;
	private CommendBean banner;
	private OnListLoadedListener clickListener;
	private Context context;
	/**
	 * Shared app-wide image map; BannerImageCallback also reads its placeholder bitmap from it
	 * under the key "background_non_load".
	 */
	Map imageCache;

	public BannerItemView(Context context) {
		super(context);
		this.context = context;
		imageCache = AppConfig.appImageCache;
		
		View view = LayoutInflater.from(context).inflate(R.layout.listitem_banner, null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, DimensionUtils.dipToPx(
						context, 70)));

		((RelativeLayout)view.findViewById(R.id.ryBannerImageContainer)).setLayoutParams(new RelativeLayout.LayoutParams(DimensionUtils.dipToPx(context, 50), DimensionUtils.dipToPx(context, 50)));

		this.titleView = ((TextView) view.findViewById(R.id.tvBannerTitle));
		this.subtitleView = ((TextView) view.findViewById(R.id.tvBannerSubtitle));
		this.imageView = ((ImageView) view.findViewById(R.id.ivBannerImage));
		this.actionButton = ((Button) view.findViewById(R.id.bBannerAction));
		addView(view);
	}

	public final void bind(CommendBean banner, OnListLoadedListener listener) {
		this.banner = banner;
		this.clickListener = listener;
		this.titleView.setText(banner.getIntro());
		this.subtitleView.setText(banner.getName());
		this.actionButton.setOnClickListener(this);
		
		String imageurl = new StringBuilder(String.valueOf(AppConfig.siteBaseUrl))
		.append(banner.getImage()).toString();
		// The tag is set before the cache check so that a load started here can later tell whether
		// the row still shows this banner.
		this.imageView.setTag(imageurl);
		if ((imageurl == null) || (imageurl.equals(""))) {
			this.imageView.setImageBitmap(null);
		} else {
			Bitmap bitmap = (Bitmap)this.imageCache.get(imageurl);
			if (bitmap != null)
			{
				this.imageView.setImageBitmap(bitmap);
			} else {
				// Every miss starts its own task, so two binds of the same uncached URL before the
				// first load finishes fetch it twice.
				new BitmapLoadTask(new BannerImageCallback(this, imageurl), context).execute(new String[] { imageurl });
			}
		}
	}

	@Override
	public final void onClick(View v) {
		// Only the action button reaches this switch; it hands the banner of the latest bind to
		// the listener, and a null listener makes the click do nothing.
		switch (v.getId()) {
		case R.id.bBannerAction:
			if (this.clickListener != null) {
				this.clickListener.onListLoaded(this.banner);
			}
			break;
		}
		
	}

}
