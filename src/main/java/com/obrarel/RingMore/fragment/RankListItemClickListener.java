package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.RingBean;

/**
 * 在主界面各个列表中的单击事件监听器
 */
final class RankListItemClickListener implements AdapterView.OnItemClickListener {

    // 所属的页面切换监听器
    final HomeTabPageChangeListener pageListener;

    RankListItemClickListener(HomeTabPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * 在主界面的列表中单击事件
     *
     * @param parent 适配器视图参数
     * @param view 当前的View对象
     * @param position 位置参数
     * @param id ID参数
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions outside rankItems are ignored, as are taps made while the list is null.
        if (pageListener.fragment.rankItems != null && position < pageListener.fragment.rankItems.size()) {

            RingBean ring = (RingBean) pageListener.fragment.rankItems.get(position);
            // rankSelectedRow records the tapped position, even when the same ring is tapped again.
            pageListener.fragment.rankSelectedRow = position;

            // Tapping the ring already recorded as current changes nothing else.
            if (!MyApp.dataManager.getRingId().equals(ring.getRingId())) {

                // 保存最后点击一次的铃声ID
                MyApp.dataManager.setRingId(ring.getRingId());
                pageListener.fragment.rankAdapter.setSelectedPosition(1);
                if (pageListener.fragment.rankAdapter != null)
                    pageListener.fragment.rankAdapter.notifyDataSetChanged();
            }
        }
    }
}
