package com.obrarel.RingMore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the phone's part. It launches SplashActivity as the launcher does, with the
 * stand-in API server running, follows the activities the app starts and prints what the main
 * screen shows. Run it with the command in the README; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		TestServer.start();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
		Activity current = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		for (int screens = 0; screens < 5; screens++) {
			Intent next = TestServer.nextStarted(current);
			if (next == null) {
				break;
			}
			System.out.println("started: " + next.getComponent().getClassName());
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			current = Robolectric.buildActivity(type, next).setup().get();
			TestServer.runStartedServices();
		}
		TestServer.waitFor(() -> false);
		System.out.println("screen: " + current.getClass().getName());
		print(current.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		if (view instanceof ViewGroup) {
			if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
				System.out.println(indent + view.getClass().getSimpleName() + " "
						+ view.getResources().getResourceEntryName(view.getId()) + " ("
						+ ((ViewGroup) view).getChildCount() + " children)");
			}
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		} else if (text.length() > 3) {
			System.out.println(indent + view.getClass().getSimpleName() + text);
		}
	}
}
