/*
 * Video-size callback attached by MusicPrepareTask on every load; it ignores the reported width
 * and height.
 */
package com.obrarel.RingMore.service.play;

import android.media.MediaPlayer;

final class MusicVideoSizeListener
implements MediaPlayer.OnVideoSizeChangedListener
{
MusicVideoSizeListener(MusicPrepareTask prepareTask)
{
	this.task = prepareTask;
}

@Override
public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
}
  
  final MusicPrepareTask task;
}
