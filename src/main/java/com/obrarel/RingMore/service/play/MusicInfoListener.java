/*
 * Info callback attached by MusicPrepareTask; it acts on no info code and returns false to report
 * each one as unhandled.
 */
package com.obrarel.RingMore.service.play;

import android.media.MediaPlayer;

final class MusicInfoListener
implements MediaPlayer.OnInfoListener
{
MusicInfoListener(MusicPrepareTask prepareTask)
{
	this.task = prepareTask;
}

@Override
public final boolean onInfo(MediaPlayer mp, int whatInfo, int extra) {
	return false;
}

  final MusicPrepareTask task;
}
