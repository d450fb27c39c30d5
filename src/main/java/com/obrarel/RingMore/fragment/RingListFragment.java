/*
 * Lists stored rings and connects its helper classes through package-visible fields.
 * onActivityCreated() creates the CollectDao store, registers a RingListReceiver and reads the
 * title argument. onResume() and each confirmed delete call refreshRings(), which reloads all
 * entries and installs a new adapter. RingListFragmentItemClickListener records selectedIndex and
 * the selected ring ID on row clicks, and RingListFragmentScrollListener reads selectedIndex to
 * toggle topPanel and bottomPanel. action_delete broadcasts reach showRemoveDialog(), whose popup
 * buttons use DeleteRingClickListener and CancelDeleteClickListener. onDetailLoaded() plays a ring
 * and saves it as the play ring.
 */
package com.obrarel.RingMore.fragment;

import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.OptionalItemAdapter;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.dao.CollectDao;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rings from CollectDao and removes one after confirmation in a popup. Listens for
 * update and delete broadcasts between onActivityCreated() and onDestroy().
 */
public final class RingListFragment extends BaseFragment implements
        View.OnClickListener, OnDetailLoadedListener {

    /**
     * Replaced by each showRemoveDialog() call that passes the in-use check. Both popup button
     * listeners dismiss whichever popup this field holds when they are clicked.
     */
    PopupWindow deletePopup;
    private RingListReceiver receiver;
    private String title;
    /**
     * Created in onActivityCreated(). refreshRings() and DeleteRingClickListener both use it, so
     * neither may run earlier.
     */
    CollectDao ringStore;
    /**
     * Starts empty and holds CollectBean entries after refreshRings(). The item click listener
     * casts by position and checks the position against this list's size first.
     */
    List rings = new ArrayList();
    private ImageButton backButton, menuButton;
    private TextView titleView;
    private ListView listView;
    /**
     * Rebuilt by each refreshRings() call. The receiver and listeners read it through this field,
     * so they always reach the current adapter.
     */
    OptionalItemAdapter adapter;
    FragmentActivity activity;
    private View rootView;
    private RelativeLayout bottomBar;
    /**
     * Position of the last clicked row, -1 until a row is clicked. The scroll listener treats -1
     * as no selection and hides both panels.
     */
    int selectedIndex = -1;
    /**
     * Shown by the scroll listener when the selected row lies above the visible rows (topPanel) or
     * below them (bottomPanel).
     */
    LinearLayout topPanel, bottomPanel;

    /**
     * 刷新收藏夹铃声列表
     */
    final void refreshRings() {
        // Queries every stored entry and sets a fresh adapter, so a deletion made through
        // ringStore shows in the list at once.
        this.rings = this.ringStore.queryAll();
        this.adapter = new OptionalItemAdapter(this.rings, this.activity, this);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_category, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // rootView must be set before bindViews(), which looks up every view through it.
        this.activity = getActivity();
        this.rootView = getView();
        this.ringStore = new CollectDao(this.activity);
        // Registered here and unregistered in onDestroy(). action_setring_update is not in the filter, so
        // that broadcast never reaches this fragment.
        this.receiver = new RingListReceiver(this);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.obrarel.RingMore.action_update");
        intentfilter.addAction("com.obrarel.RingMore.action_delete");
        this.activity.registerReceiver(this.receiver, intentfilter);
        // Requires arguments to be set. getArguments() returns null when none were given, and this
        // call would then throw.
        this.title = getArguments().getString("home_title");
        // Called after all the fields above are set, so anything BaseFragment does here already
        // sees them.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected final void bindViews() {
        this.listView = (ListView) this.rootView.findViewById(R.id.ringCateList);
        this.bottomBar = (RelativeLayout) this.rootView.findViewById(R.id.bottom_bar);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title_text);
        this.backButton = (ImageButton) this.rootView.findViewById(R.id.back_button);
        this.menuButton = (ImageButton) this.rootView.findViewById(R.id.menu_button);
        this.topPanel = (LinearLayout) this.rootView.findViewById(R.id.home_top_panel);
        this.bottomPanel = (LinearLayout) this.rootView.findViewById(R.id.home_bottom_panel);
    }

    @Override
    protected final void initData() {
        // Adapts the category layout for this screen: back shown, menu and bottom bar hidden, and
        // the title taken from the arguments.
        this.backButton.setVisibility(View.VISIBLE);
        this.menuButton.setVisibility(View.GONE);
        this.titleView.setText(this.title);
        this.bottomBar.setVisibility(View.GONE);
    }

    @Override
    protected final void initListeners() {
        this.backButton.setOnClickListener(this);
        this.listView.setOnItemClickListener(new RingListFragmentItemClickListener(this));
        this.listView.setOnScrollListener(new RingListFragmentScrollListener(this));
    }

    @Override
    protected final void initAnimation() {
    }

    @Override
    public final void onResume() {
        // Reloads from the store on each resume, so changes made to the store while the fragment
        // was paused show up.
        this.refreshRings();
        super.onResume();
    }

    @Override
    public final void onClick(View view) {
        // A transaction is begun for every click but committed only for back_button. For that
        // button it removes this fragment from its manager.
        FragmentTransaction ft = this.getFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.back_button:
                ft.remove(this);
                ft.commit();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removePlayBars(R.id.collect_play_top, R.id.collect_play_bottom);
    }

    @Override
    public final void onDestroy() {
        // receiver is null only if onActivityCreated() never ran; unregistering a receiver that was never
        // registered throws.
        if (this.receiver != null) {
            this.activity.unregisterReceiver(this.receiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onDetailLoaded(RingBean ring) {
        // Plays the loaded ring first, then records it in dataManager as the play ring. The play
        // receivers read it back with getPlayRing().
        this.playRing(ring);
        MyApp.dataManager.savePlayRing(ring);
    }

    public final void showRemoveDialog(final String ringId, final String title, final String url) {
        // Rebuilds the ring's cache path as the play receivers do, then reduces it to a file name
        // for the comparison below. For example, title Bell, ID 42 and extension mp3 give
        // /sdcard/obrarel/rings/cache/Bell42.mp3 before getFileName().
        String filepath = "/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(title) + ringId + "." + CommonUtils.getFileExtension(url);
        filepath = CommonUtils.getFileName(filepath);
        // A ring whose file name equals the ringtone, notification or alarm name held in AppConfig
        // gets no popup, so it cannot be removed from here.
        if (!filepath.equals(AppConfig.ringtoneName) && !filepath.equals(AppConfig.notificationName) && !filepath.equals(AppConfig.alarmName)) {
            View contentView = LayoutInflater.from(this.activity).inflate(R.layout.pop_mydown_delete, null);
            this.deletePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.deletePopup.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup fills the window, centred on the decor view, with a transparent
            // background. Focus and outside touch are set after showing, and update() applies them
            // to the popup already on screen.
            this.deletePopup.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            this.deletePopup.setFocusable(true);
            this.deletePopup.setTouchable(true);
            this.deletePopup.setOutsideTouchable(true);
            this.deletePopup.update();
            TextView textTitle = (TextView) contentView.findViewById(R.id.dialog_title_textView1);
            TextView textDelete = (TextView) contentView.findViewById(R.id.ring_cate);
            Button buttonDelete = (android.widget.Button) contentView.findViewById(R.id.btn_sure);
            Button buttonCancel = (android.widget.Button) contentView.findViewById(R.id.btn_no);
            // The message text embeds the ring title passed in, not the file name compared above.
            textTitle.setText("\u79fb\u9664\u94c3\u58f0");
            textDelete.setText("\u786e\u5b9a\u8981\u79fb\u9664\u94c3\u58f0'" + title + "'\u4e48\uff1f");
            // Delete removes ringId from ringStore, reloads the list and closes the popup. Cancel
            // only closes it.
            buttonDelete.setOnClickListener(new DeleteRingClickListener(this, ringId));
            buttonCancel.setOnClickListener(new CancelDeleteClickListener(this));
        }
    }
}
