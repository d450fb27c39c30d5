package com.obrarel.RingMore.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.parser.ResponseParser;

/**
 * 反馈异步数据触发器
 * 
 */
final class FeedbackHandler extends Handler {
	final FeedbackActivity activity;

	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// Only what 128 is handled, and obj must be the raw response string. "OK" shows the
		// success toast; any other status, a null status or a parse error the failure toast.
		switch (message.what) {
		case 128:
			try {
				String resultString = (String) message.obj;
				ResponseParser parser = new ResponseParser(activity);
				String status = parser.parseFeedback(resultString).getResponse();
				String resultStr = "";
				if ("OK".equals(status)) { // 成功
					resultStr = activity.getString(R.string.submit_successful);
				} else { // 失败
					resultStr = activity.getString(R.string.submit_failed);
				}
				Toast toast = Toast.makeText(activity, resultStr,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} catch (Exception e) {
				Toast.makeText(activity, R.string.submit_failed, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			break;
		}
	}
}
