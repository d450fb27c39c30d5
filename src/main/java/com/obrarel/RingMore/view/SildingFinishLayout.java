/*
 * Lets the user drag a content view to the right and, when it is let go past half the width,
 * slides it off and calls OnFinishListener. setContentView routes the content's touches to
 * onTouch, which scrolls the parent view to follow the finger. On release, it starts a Scroller
 * toward the edge or back to zero. computeScroll then applies each Scroller step to the parent.
 * onLayout must run before any touch, because it sets contentParent and contentWidth.
 */
package com.obrarel.RingMore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 支持向右侧滑的布局，滑过一半宽度后通知监听器，内容可为ListView或ScrollView
 */
public class SildingFinishLayout extends RelativeLayout implements
		android.view.View.OnTouchListener {

	private Scroller scroller;
	/**
	 * Start and last positions use raw screen coordinates, which stay fixed while the parent
	 * scrolls the content under the finger.
	 */
	private int downX;
	private int downY;
	private int touchSlop;
	private int lastX;
	private View contentView;
	private ViewGroup contentParent;
	private boolean dragging; // 是否正在拖动
	private int contentWidth;
	private boolean shouldFinish;
	
	// 滑动结束且shouldFinish为true时回调的监听器
	private OnFinishListener finishListener;

	public SildingFinishLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SildingFinishLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scroller = new Scroller(context);
	}

	private boolean isListContent() {
		return contentView instanceof AbsListView;
	}

	private boolean isScrollContent() {
		return contentView instanceof ScrollView;
	}

	public final void setContentView(View view) {
		contentView = view;
		contentView.setOnTouchListener(this);
	}

	public final void setFinishListener(OnFinishListener listener) {
		finishListener = listener;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			contentParent.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			// The Scroller marks itself finished on the step that reaches the end, so onFinish
			// runs once, on that last step.
			if (scroller.isFinished() && finishListener != null && shouldFinish) {
				finishListener.onFinish();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// contentParent stays null until the first layout pass, and onTouch and computeScroll
		// depend on it.
		if (changed) {
			contentParent = (ViewGroup) getParent();
			contentWidth = getWidth();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getRawX();
			lastX = downX;
			downY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// 可滑动的ScrollView或ListView不处理横向滑动事件
			int rawX = (int) event.getRawX();
			// Moving the finger right gives a negative moveX, so scrollBy shifts the content right
			// and the parent's scrollX goes negative.
			int moveX = lastX - rawX;
			lastX = rawX;
			int distanceX = rawX - downX;
			int distanceY = (int) event.getRawY() - downY;
			// A drag starts only when horizontal travel passes the touch slop while vertical
			// travel stays within it; after that, dragging stays true until ACTION_UP.
			if (Math.abs(distanceX) > touchSlop
					&& Math.abs(distanceY) < touchSlop) {
				dragging = true;
				// 向ListView发送取消事件，使其不再处理本次手势
				if (isListContent()) {
					// A copy of the event is sent to the list as ACTION_CANCEL, so the list drops
					// its pending press or click for this gesture.
					MotionEvent cancelEvent = MotionEvent.obtain(event);
					cancelEvent
							.setAction(MotionEvent.ACTION_CANCEL
									| (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
					v.onTouchEvent(cancelEvent);
				}
			}
			if (distanceX >= 0 && dragging) {
				// 内容跟随滑动
				contentParent.scrollBy(moveX, 0);
				// While dragging right, a list or scroll content does not see the move, so it does
				// not scroll at the same time.
				if (isScrollContent() || isListContent()) {
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			// With a width of 1080 and scrollX -600, -600 <= -540, so finalX = -480 and the
			// content slides by -479 over 480 ms, ending at -1079.
			if (contentParent.getScrollX() <= -contentWidth / 2) {
				shouldFinish = true;
				int finalX = -contentWidth - contentParent.getScrollX();
				scroller.startScroll(contentParent.getScrollX(), 0, finalX + 1,
						0, Math.abs(finalX));
				postInvalidate();
			} else {
				shouldFinish = false;
				// 回到原位
				int scrollX = contentParent.getScrollX();
				// For example, scrollX -300 scrolls back by +300 over 300 ms, ending at 0.
				scroller.startScroll(contentParent.getScrollX(), 0, -scrollX,
						0, Math.abs(scrollX));
				postInvalidate();
			}
			break;
		default:
			break;
		}
		if (isScrollContent() || isListContent()) {
			return v.onTouchEvent(event);
		}
		return true;
	}
}
