/*
 * Receives messages sent to the fragment's handler and applies them to its loading overlay and to
 * whichever ring list is current: newest for tab 0, hottest for any other tab. Message 128 carries
 * a JSON string that is parsed into rings and appended, creating the adapter on the first page.
 * Message 192 shows the overlay only while the current category's counter for that tab is still 0,
 * so later pages load without it. Messages 0 and 256 hide the overlay and show a parse-error or
 * load-error toast. The hasMore flags written here are what the two scroll listeners check before
 * asking for another page.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.SelectionListAdapter;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingHome;
import com.obrarel.RingMore.model.RingHomeHeader;
import com.obrarel.RingMore.parser.ResponseParser;

final class CategoryItemHandler extends Handler {
	final CategoryItemFragment fragment;

	CategoryItemHandler(CategoryItemFragment categoryItemFragment) {
		fragment = categoryItemFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 128:
			try {
				fragment.loadingLayout.setVisibility(View.GONE);
				fragment.loadingAnimation.stop();
				// msg.obj must be the response String; any other type throws ClassCastException,
				// which the catch below turns into message 0.
				String jsonString = (String) msg.obj;
				ResponseParser cateParser = new ResponseParser(fragment.activity);
				RingHomeHeader ringHeader = cateParser.parseRingList(jsonString);
				// A response whose error field is anything but "0" is dropped silently: the
				// overlay is already hidden and both lists stay as they were.
				if (ringHeader.getError().equals("0")) {
					RingHome ringHome = ringHeader.getRingHome();
					// The base URI goes into the shared AppConfig, replacing whatever an earlier
					// response stored there.
					AppConfig.ringBaseUrl = ringHome.getFileBaseUri();
					if (fragment.currentTab == 0) {
						// hasMore stays true only after a full page of 100, which re-enables the
						// scroll listener; a short later page also drops the footer.
						fragment.newestHasMore = ringHome.getRings().size() >= 100;
						// A non-empty list means the adapter was already built by an earlier page.
						// Rows are appended and that adapter is notified instead of being
						// replaced.
						if (fragment.newestItems.size() > 0) {
							fragment.newestAdapter.setSelectedPosition(0);
							fragment.newestItems.addAll(ringHome.getRings());
							if (!fragment.newestHasMore) fragment.newestListView.removeFooter();
							fragment.newestAdapter.notifyDataSetChanged();
						} else {
							// First page: the adapter is created and attached once here, and later
							// pages only append to newestItems and notify it.
							fragment.newestItems.addAll(ringHome.getRings());
							fragment.newestAdapter = new SelectionListAdapter(fragment.newestItems,
									fragment.activity, fragment);
							fragment.newestListView.setAdapter(fragment.newestAdapter);
							// Both branches remove the footer and clear the flag. For example, 40
							// rings already left newestHasMore false in the assignment above, so
							// what these branches add is the footer removal for a short first
							// page.
							if (ringHome.getRings().size() == 0) {
								if (fragment.newestListView != null
										&& fragment.newestAdapter != null) {
									fragment.newestListView.removeFooter();
								}
								fragment.newestHasMore = false;
							} else if (ringHome.getRings().size() < 100) {
								if (fragment.newestListView != null
										&& fragment.newestAdapter != null) {
									fragment.newestListView.removeFooter();
								}
								fragment.newestHasMore = false;
							}
						}
					} else {
						// This branch mirrors the newest one using the hottest fields; e.g. a page
						// of 100 rings sets hottestHasMore true, while a page of 99 sets it false.
						fragment.hottestHasMore = ringHome.getRings().size() >= 100;
						if (fragment.hottestItems.size() > 0) {
							fragment.hottestAdapter.setSelectedPosition(0);
							fragment.hottestItems.addAll(ringHome.getRings());
							if (!fragment.hottestHasMore) fragment.hottestListView.removeFooter();
							fragment.hottestAdapter.notifyDataSetChanged();
						} else {
							fragment.hottestItems.addAll(ringHome.getRings());
							fragment.hottestAdapter = new SelectionListAdapter(fragment.hottestItems,
									fragment.activity, fragment);
							fragment.hottestListView.setAdapter(fragment.hottestAdapter);
							if (ringHome.getRings().size() == 0) {
								if (fragment.hottestListView != null
										&& fragment.hottestAdapter != null) {
									fragment.hottestListView.removeFooter();
								}
								fragment.hottestHasMore = false;
							} else if (ringHome.getRings().size() < 100) {
								if (fragment.hottestListView != null
										&& fragment.hottestAdapter != null) {
									fragment.hottestListView.removeFooter();
								}
								fragment.hottestHasMore = false;
							}
						}
					}
				}
			} catch (Exception e) {
				// Any exception in parsing or in the list updates is reported by sending message 0
				// through the fragment's handler, which ends in the parse-error toast.
				fragment.handler.sendEmptyMessage(0);
				e.printStackTrace();
			}
			break;
		case 192:
			// The overlay is shown only before the first page: if the counter for the current
			// category and tab is non-zero, the method returns and leaves the overlay untouched.
			// For example, categoryId 1 on tab 0 checks newestPage, and categoryId 3 checks
			// newestOffsetTwo.
			if (fragment.currentTab == 0) {
				// A categoryId outside 1 to 7 matches no case, so the overlay is shown on every
				// page.
				switch (fragment.categoryId) {
				case 1:
					if (fragment.newestPage != 0) {
						return;
					}
					break;
				case 2:
					if (fragment.newestOffset != 0) {
						return;
					}
					break;
				case 3:
					if (fragment.newestOffsetTwo != 0) {
						return;
					}
					break;
				case 4:
					if (fragment.newestOffsetThree != 0) {
						return;
					}
					break;
				case 5:
					if (fragment.newestOffsetFour != 0) {
						return;
					}
					break;
				case 6:
					if (fragment.newestOffsetFive != 0) {
						return;
					}
					break;
				case 7:
					if (fragment.newestOffsetSix != 0) {
						return;
					}
					break;
				}
			} else {
				// The hottest counters are checked the same way when any tab other than 0 is
				// current.
				switch (fragment.categoryId) {
				case 1:
					if (fragment.hottestPage != 0) {
						return;
					}
					break;
				case 2:
					if (fragment.hottestOffset != 0) {
						return;
					}
					break;
				case 3:
					if (fragment.hottestOffsetTwo != 0) {
						return;
					}
					break;
				case 4:
					if (fragment.hottestOffsetThree != 0) {
						return;
					}
					break;
				case 5:
					if (fragment.hottestOffsetFour != 0) {
						return;
					}
					break;
				case 6:
					if (fragment.hottestOffsetFive != 0) {
						return;
					}
					break;
				case 7:
					if (fragment.hottestOffsetSix != 0) {
						return;
					}
					break;
				}
			}
			fragment.loadingLayout.setVisibility(View.VISIBLE);
			fragment.loadingAnimation.start();
			break;
		// The catch above also sends this message, so parse failures end here.
		case 0:
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.loadingAnimation.stop();
			fragment.showToast(fragment.getString(R.string.toast_parse_error));
			break;
		// Differs from message 0 only in the toast text.
		case 256:
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.loadingAnimation.stop();
			fragment.showToast(fragment.getString(R.string.toast_load_error));
			break;
		}
	}
}
