/*
 * Lets the user send feedback text plus optional contact details. On submit, onClick rejects blank
 * content with a toast; otherwise it packs both fields into a form map and runs an HttpPostTask on
 * a new thread, handing it responseHandler so the result comes back through FeedbackHandler. The
 * fields are cleared as soon as the thread starts, without waiting for the reply. Closing works
 * through the back button, the back key, or slide-to-finish via FeedbackCloseListener.
 */
package com.obrarel.RingMore.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.common.BaseActivity;
import com.obrarel.RingMore.http.HttpPostTask;
import com.obrarel.RingMore.view.SildingFinishLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	private ImageView submitButton;
	private EditText contentEdit;
	private EditText contactEdit;
	private SildingFinishLayout mSildingFinishLayout;

	/**
	 * Created along with the activity and shared by every post task started from this screen;
	 * FeedbackHandler is given this activity.
	 */
	Handler responseHandler = new FeedbackHandler(this);

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_back:
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case R.id.feedback_submit:
			String content = contentEdit.getText().toString().trim();
			// Content was trimmed above, so input made only of spaces counts as empty and nothing
			// is sent.
			if (content.equals("") || content == null) {
				Toast.makeText(this, R.string.feedback_toast, Toast.LENGTH_SHORT).show();
				return;
			}
			Map<String, String> formValues = new HashMap<String, String>();
			formValues.put("content", content);
			// The contact value is sent as typed, without the trimming applied to content.
			formValues.put("contact", contactEdit.getText().toString());
			HttpPostTask postTask = new HttpPostTask(
					"http://www.ringtones.example/ring/api/feedback",
					formValues, responseHandler);
			// The post runs off the UI thread; because both fields are cleared right after, a
			// second quick tap finds empty content and only shows the toast.
			Thread thread = new Thread(postTask);
			thread.start();
			contentEdit.setText("");
			contactEdit.setText("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_feedback);
		backButton = (ImageButton) findViewById(R.id.action_back);
		titleView = (TextView) findViewById(R.id.action_bar_title);
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		contactEdit = (EditText) findViewById(R.id.feedback_contact);
		submitButton = (ImageView) findViewById(R.id.feedback_submit);

		mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sliding_finish_layout);
		mSildingFinishLayout.setContentView(mSildingFinishLayout);

		titleView.setText(R.string.feedback);
		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		contentEdit
				.setOnFocusChangeListener(new FeedbackFocusListener(this));
		contactEdit
				.setOnFocusChangeListener(new SecondFeedbackFocusListener(this));
		mSildingFinishLayout
				.setFinishListener(new FeedbackCloseListener(this));

		// Puts the cursor at the length of the trimmed text; for "ab  " (length 4) it lands at
		// index 2, before the trailing spaces.
		contentEdit.setSelection(contentEdit.getText().toString().trim().length());

		super.onCreate(savedInstanceState);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			ret = true;
		}
		return ret;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
