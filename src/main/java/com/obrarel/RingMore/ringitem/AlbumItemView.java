/*
 * Grid cell for an album: the constructor inflates the layout and sizes the thumbnail from the
 * screen width, and bind fills in the name, date and cover. bind stores the cover URL as the
 * cover's tag before starting the asynchronous load. AlbumImageCallback checks that tag when the
 * bitmap arrives, so a reused cell shows only the image of its latest bind.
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
import com.obrarel.RingMore.image.AlbumImageLoader;
import com.obrarel.RingMore.model.SpecialBean;
import com.obrarel.RingMore.util.CommonUtils;

public final class AlbumItemView extends LinearLayout {
  private TextView dateView;
  private Context context;
  /**
   * Package-private so AlbumImageCallback can look up the cover by its tag.
   */
  ImageView coverView;
  private AlbumImageLoader loader;
  private TextView nameView;

  public AlbumItemView(Context context)
  {
    super(context);
    this.context = context;
    // The thumbnail container is screenWidth wide and half as tall, e.g. 480 gives 480 by 240
    // pixels.
    View view = LayoutInflater.from(this.context)
            .inflate(R.layout.gridview_album, null);

    ((RelativeLayout)view.findViewById(R.id.ryItemThumbnailContainer))
            .setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.screenWidth, AppConfig.screenWidth / 2));

    this.coverView = ((ImageView)view.findViewById(R.id.ivGridviewItemThumbnail));
    this.nameView = ((TextView)view.findViewById(R.id.tvGridviewItemText));
    this.dateView = ((TextView)view.findViewById(R.id.tvGridviewItemCount));
    addView(view);
  }

  public final void bind(SpecialBean special)
  {
    this.nameView.setText(special.getSpecialName());
    // the recommend date is in seconds; append "000" to get milliseconds
    String date = CommonUtils.formatDate( Long.parseLong(new StringBuilder(String.valueOf(special.getRecommendDate())).append("000").toString()) );
    
    this.dateView.setText( date );

    String path = special.getImageOriginal();
	String imgurl = new StringBuilder(String.valueOf(AppConfig.imageBaseUrl)).append(path).toString();

    // Set before loading so the callback can match the finished URL against it.
    this.coverView.setTag(imgurl);

    // Created on the first bind and reused by later binds of the same cell.
    if (this.loader == null) {
        this.loader = new AlbumImageLoader();
      }
    
    // The placeholder replaces the previous album's cover while the new one loads, until the
    // callback supplies the bitmap.
    this.coverView.setImageResource(R.drawable.icon_small);

    if (this.loader != null)
    	this.loader.loadImage(imgurl, this.coverView, this.context, new AlbumImageCallback(this));
  }

}
