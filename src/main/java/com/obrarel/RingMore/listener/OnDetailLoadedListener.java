/*
 * Callback taking a loaded RingBean; CategoryItemFragment plays and records it.
 */
package com.obrarel.RingMore.listener;

import com.obrarel.RingMore.model.RingBean;

public abstract interface OnDetailLoadedListener
{
  public abstract void onDetailLoaded(RingBean ring);
}
