/*
 * Delivers a finished cover download for an AlbumItemView and shows it only if the cover's tag
 * still equals the requested URL, so a cell rebound in the meantime keeps its current picture.
 */
package com.obrarel.RingMore.ringitem;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.image.ImageLoadCallback;

final class AlbumImageCallback
  implements ImageLoadCallback
{
  private final AlbumItemView owner;

  AlbumImageCallback(AlbumItemView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onImageLoaded(Bitmap bitmap, String imgurl)
  {
    ImageView imageView = (ImageView)this.owner.coverView.findViewWithTag(imgurl);
    
    if ((imageView != null) && (imgurl.equals(imageView.getTag()))) {
      imageView.setImageBitmap(bitmap);
      // Clearing the tag keeps a repeated result for this URL from matching again.
      imageView.setTag("");
      return;
    }

    if (imageView != null)
    	imageView.setImageResource(R.drawable.icon_small);
    
  }
}
