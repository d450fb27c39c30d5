/*
 * Callback interface whose single method receives a CommendBean.
 */
package com.obrarel.RingMore.listener;

import com.obrarel.RingMore.model.CommendBean;

public abstract interface OnListLoadedListener
{
  public abstract void onListLoaded(CommendBean bean);
}
