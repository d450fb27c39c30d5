/*
 * Once RingtoneItemView's playing-bar fade ends, passes the RingBean captured at bind time to the
 * listener captured with it; the view argument is not stored, and start and repeat events do
 * nothing.
 */
package com.obrarel.RingMore.ringitem;

import android.view.animation.Animation;

import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;

final class ItemAnimationEndListener
  implements Animation.AnimationListener
{
  private final RingBean item;
  private final OnDetailLoadedListener listener;

  ItemAnimationEndListener(RingtoneItemView view, OnDetailLoadedListener listener, RingBean item)
  {
    this.listener = listener;
    this.item = item;
  }

  public final void onAnimationEnd(Animation animation)
  {
    this.listener.onDetailLoaded(this.item);
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
  }
}
