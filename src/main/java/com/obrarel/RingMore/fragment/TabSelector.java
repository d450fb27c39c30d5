/*
 * Callback contract for switching the visible page to the given tab position.
 */
package com.obrarel.RingMore.fragment;

public interface TabSelector {
    void selectTab(int position);//切换到某个Fragment
}
