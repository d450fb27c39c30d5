/*
 * Turns network results into list content for the three home tabs of a HomeFragment. Message 192
 * shows the loading indicator, 0 and 256 hide it, and 128 carries a JSON string that
 * ResponseParser turns into a RingHomeHeader. When the error code is "0", the file base URI is
 * copied to AppConfig.ringBaseUrl, and the rings go to the list picked by fragment.currentPage: 0
 * latest, 1 hot, 2 rank. The first page of a tab builds a PositionedListAdapter over that tab's
 * item list, and later pages append to the list and refresh the adapter. hotHasMore and
 * rankHasMore, set here, gate the next page request in their scroll listeners.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

import com.obrarel.RingMore.adapter.PositionedListAdapter;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingHome;
import com.obrarel.RingMore.model.RingHomeHeader;
import com.obrarel.RingMore.parser.ResponseParser;
import com.obrarel.RingMore.util.DimensionUtils;

final class HomeMessageHandler extends Handler {
    final HomeFragment fragment;

    HomeMessageHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        // message.what selects the action, and obj is read only for 128.
        switch (message.what) {
            // Each tab keeps its own page offset, so the check picks latestOffset, hotOffset or
            // rankOffset by currentPage. Any currentPage other than 0 or 1 falls through to
            // rankOffset.
            case 192:
                // show the loading indicator only while the first page of the current tab loads
                if (fragment.currentPage == 0 ? fragment.latestOffset == 0 : fragment.currentPage == 1 ? fragment.hotOffset == 0 : fragment.rankOffset == 0) {
                    fragment.loadingLayout.setVisibility(View.VISIBLE);
                    fragment.loadingAnimation.start();
                    return;
                }
                return;
            case 128:
                try {
                    // The indicator is hidden before parsing starts, so it goes away even when
                    // parsing throws.
                    fragment.loadingLayout.setVisibility(View.GONE);
                    fragment.loadingAnimation.stop();
                    // obj must be a String; any other type fails the cast and lands in the catch
                    // below.
                    String jsonString = (String) message.obj;
                    //开始解析
                    ResponseParser parser = new ResponseParser(fragment.activity);
                    RingHomeHeader ringHeader = parser.parseRingList(jsonString);
                    String errno = ringHeader.getError();
                    // Any errno other than "0" returns quietly and leaves all lists unchanged.
                    if (errno.equals("0")) {
                        RingHome ringData = ringHeader.getRingHome();
                        // ringBaseUrl is overwritten on every successful response, whichever tab
                        // made the request.
                        AppConfig.ringBaseUrl = ringData.getFileBaseUri();
                        List ringList = ringData.getRings();
                        if (ringList != null) {
                            // Example: on the latest tab, with latestItems already holding 100
                            // rows, a second page of 37 grows the list to 137 rows, sets
                            // latestHasMore to false and removes the footer.
                            if (fragment.currentPage == 0) {
                                // hasMore stays true only after a full page of 100. A non-empty
                                // latestItems means this is a later page, so rows are appended to
                                // the existing adapter (a short one ends the paging). An empty one
                                // means the first page, so a new adapter is built over latestItems.
                                fragment.latestHasMore = ringList.size() >= 100;
                                if (fragment.latestItems.size() > 0) {
                                    fragment.latestItems.addAll(ringData.getRings());
                                    if (!fragment.latestHasMore) fragment.latestList.removeFooter();
                                    // Appending to the latest list resets the selection to 0,
                                    // while the hot and rank appends set it to 1.
                                    fragment.latestAdapter.setSelectedPosition(0);
                                    fragment.latestAdapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    fragment.latestItems.addAll(ringData.getRings());
                                    // On a first page the adapter is created and set before the
                                    // size checks, so the ListView gets one even when the page is
                                    // empty.
                                    fragment.latestAdapter = new PositionedListAdapter(fragment.latestItems, fragment.activity, fragment);
                                    fragment.latestList.setAdapter(fragment.latestAdapter);
                                    // An empty first page ends paging at once and skips the update
                                    // check below.
                                    if (ringList.size() == 0) {
                                        if (!(fragment.latestList == null || fragment.latestAdapter == null)) {
                                            fragment.latestList.removeFooter();
                                        }
                                        fragment.latestHasMore = false;
                                        return;
                                    }
                                    // Pages hold up to 100 rows, and a shorter page counts as the
                                    // last. Example: 37 rows calls removeFooter and clears
                                    // latestHasMore, while exactly 100 leaves it true for the next
                                    // scroll request.
                                    if (ringList.size() < 100) {
                                        if (!(fragment.latestList == null || fragment.latestAdapter == null)) {
                                            fragment.latestList.removeFooter();
                                        }
                                        fragment.latestHasMore = false;
                                    }
                                    // offer the update popup when the server reports a newer, mandatory version
                                    String versionCode = DimensionUtils.getVersionCode(fragment.activity);
                                    // A null updateInfo skips the check. The popup needs both a
                                    // version different from the local code and upgrade equal to
                                    // "yes".
                                    if (AppConfig.updateInfo != null && !AppConfig.updateInfo.getVersion().equals(versionCode) && AppConfig.updateInfo.getUpgrade().equals("yes")) {
                                        // showPopup can run only on the first page of the latest
                                        // tab. Later latest pages and all hot or rank responses
                                        // never offer the update.
                                        fragment.showPopup();
                                        return;
                                    }
                                    return;
                                }
                            } else if (fragment.currentPage == 1) {
                                // The hot branch follows the same steps as the latest one: 100-row
                                // pages, append on later pages, new adapter on the first, but no
                                // update check.
                                fragment.hotHasMore = ringList.size() >= 100;
                                if (fragment.hotItems.size() > 0) {
                                    fragment.hotItems.addAll(ringData.getRings());
                                    if (!fragment.hotHasMore) fragment.hotList.removeFooter();
                                    fragment.hotAdapter.setSelectedPosition(1);
                                    fragment.hotAdapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    fragment.hotItems.addAll(ringData.getRings());
                                    fragment.hotAdapter = new PositionedListAdapter(fragment.hotItems, fragment.activity, fragment);
                                    fragment.hotList.setAdapter(fragment.hotAdapter);
                                    if (ringList.size() == 0) {
                                        if (!(fragment.hotList == null || fragment.hotAdapter == null)) {
                                            fragment.hotList.removeFooter();
                                        }
                                        fragment.hotHasMore = false;
                                        return;
                                    }
                                    if (ringList.size() < 100) {
                                        if (!(fragment.hotList == null || fragment.hotAdapter == null)) {
                                            fragment.hotList.removeFooter();
                                        }
                                        fragment.hotHasMore = false;
                                        return;
                                    }
                                    return;
                                }
                            } else if (fragment.currentPage == 2) {
                                // The rank branch repeats the hot steps. Its first-page path runs
                                // only when the append branch above has not returned.
                                fragment.rankHasMore = ringList.size() >= 100;
                                if (fragment.rankItems.size() > 0) {
                                    fragment.rankItems.addAll(ringData.getRings());
                                    if (!fragment.rankHasMore) fragment.rankList.removeFooter();
                                    fragment.rankAdapter.setSelectedPosition(1);
                                    fragment.rankAdapter.notifyDataSetChanged();
                                    return;
                                }
                                fragment.rankItems.addAll(ringData.getRings());
                                fragment.rankAdapter = new PositionedListAdapter(fragment.rankItems, fragment.activity, fragment);
                                fragment.rankList.setAdapter(fragment.rankAdapter);
                                if (ringList.size() == 0) {
                                    if (!(fragment.rankList == null || fragment.rankAdapter == null)) {
                                        fragment.rankList.removeFooter();
                                    }
                                    fragment.rankHasMore = false;
                                    return;
                                }
                                if (ringList.size() < 100) {
                                    if (!(fragment.rankList == null || fragment.rankAdapter == null)) {
                                        fragment.rankList.removeFooter();
                                    }
                                    fragment.rankHasMore = false;
                                    return;
                                }
                                return;
                            } else {
                                // Any other currentPage value discards the parsed rings.
                                return;
                            }
                        }
                        // Reached only when getRings() returned null, and the item lists stay as
                        // they were.
                        fragment.dataHandler.sendEmptyMessage(0);
                        return;
                    }
                    return;
                } catch (Exception err) {
                    // Any exception from parsing or list updates posts 0 to dataHandler and prints
                    // the trace. This includes a null error field reaching equals. The lists keep
                    // whatever was added before the throw.
                    fragment.dataHandler.sendEmptyMessage(0);
                    err.printStackTrace();
                    return;
                }
            // Codes 0 and 256 both only hide and stop the loading indicator.
            case 0:
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.loadingAnimation.stop();
                return;
            case 256:
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.loadingAnimation.stop();
                return;
            // Unknown codes are ignored.
            default:
                return;
        }
    }
}
