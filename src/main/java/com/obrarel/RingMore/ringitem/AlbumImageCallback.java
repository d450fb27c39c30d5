package com.obrarel.RingMore.ringitem;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.image.ImageLoadCallback;

/**
 * Puts the loaded cover into the owner's view only if that view still wants this URL.
 */
final class AlbumImageCallback
  implements ImageLoadCallback
{
  private final AlbumItemView owner;

  AlbumImageCallback(AlbumItemView paramAlbumItemView)
  {
    this.owner = paramAlbumItemView;
  }

  @Override
  public final void onImageLoaded(Bitmap bitmap, String imgurl)
  {
    // findViewWithTag also checks the cover view itself by equals, so null means the view now
    // carries another tag.
    ImageView localImageView = (ImageView)this.owner.coverView.findViewWithTag(imgurl);
    
    if ((localImageView != null) && (imgurl.equals(localImageView.getTag()))) {
      localImageView.setImageBitmap(bitmap);
      // The tag is cleared once the bitmap is set, so a repeat callback for the same URL no longer
      // matches.
      localImageView.setTag("");
      return;
    }

    if (localImageView != null)
    	localImageView.setImageResource(R.drawable.icon_small);
    
  }
}
