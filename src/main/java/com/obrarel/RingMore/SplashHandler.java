package com.obrarel.RingMore;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.SpecialHeader;
import com.obrarel.RingMore.model.UpdateHeader;
import com.obrarel.RingMore.parser.ResponseParser;

import java.util.List;

/**
 * Created as a field of the splash activity, so messages are handled on the thread that built it.
 */
final class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Message 11 comes from DelayedJumpTask: it opens the main screen and finishes the splash.
		case 11:
			Intent i = new Intent(activity, MainFragmentActivity.class);
			activity.startActivity(i);
			activity.finish();
			break;
		case 128:
			// response body of the current request stage
			try {
				String data = (String) msg.obj;
				ResponseParser parser = new ResponseParser(activity);
				// Stage 0 stores update info only when error is "0", but advances to the specials
				// request either way.
				if (activity.requestStage == 0) {
					UpdateHeader header = parser.parseUpdate(data);
					if (header.getError().equals("0")) {
						AppConfig.updateInfo = header.getUpdateBean();
					}
					activity.requestStage = 1;
					activity.requestConfig();
				} else {
					SpecialHeader special = ResponseParser.parseSpecials(data);
					// With any error other than "0", the main screen still opens, without image
					// base URL, banner background or specials.
					if (special.getError().equals("0")) {
						AppConfig.imageBaseUrl = special.getSpecialHome().getImageBaseUri();
						// The banner background is the image base URL followed by the more-specials
						// thumbnail, e.g. "abc" + "x1" gives "abcx1".
						AppConfig.bannerBackgroundUrl = AppConfig.imageBaseUrl
								+ special.getSpecialHome().getMore().getImageThumbnail();
						AppConfig.specialMore = special.getSpecialHome().getMore();
						List list = special.getSpecialHome().getSpecials();
						AppConfig.specials.addAll(list);
					}
					i = new Intent(activity, MainFragmentActivity.class);
					activity.startActivity(i);
					activity.finish();
				}
			} catch (Exception e) {
				activity.startDelayedJump();
				e.printStackTrace();
			}
			break;
		// A failed request shows a toast, then the main screen opens after the pause.
		case 256:
			activity.showToast("请求超时");
			activity.startDelayedJump();
			break;
		}
	}
}
