package com.obrarel.RingMore.ringitem;

import android.view.animation.Animation;

import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;

/**
 * Passes the bound ring to the listener once the fade ends. The view argument is not kept.
 */
final class ItemAnimationEndListener
  implements Animation.AnimationListener
{
  private final RingBean item;
  private final OnDetailLoadedListener listener;

  ItemAnimationEndListener(RingtoneItemView paramRingtoneItemView, OnDetailLoadedListener paramOnDetailLoadedListener, RingBean paramRingBean)
  {
    this.listener = paramOnDetailLoadedListener;
    this.item = paramRingBean;
  }

  public final void onAnimationEnd(Animation paramAnimation)
  {
    // The listener must be non-null, or this throws when the animation ends.
    this.listener.onDetailLoaded(this.item);
  }

  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
