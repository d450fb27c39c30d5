package com.obrarel.RingMore.callback;

/**
 * Told when the selected rings have been removed from the favourites.
 */
public interface DeleteCallback {
	void onDeleteFinished();
}
