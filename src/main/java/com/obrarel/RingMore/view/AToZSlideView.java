/*
 * Shows a vertical strip of "#" followed by A to Z, and reports the letter under the finger to an
 * OnLetterChangedListener while the strip is pressed or dragged. dispatchTouchEvent maps the touch
 * Y position to a letter index and stores it in selectedIndex. onDraw reads that index to draw the
 * chosen letter in orange and bold. The strip is split into equal slots, one per letter.
 */
package com.obrarel.RingMore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obrarel.RingMore.util.DimensionUtils;

public class AToZSlideView extends View {
	private Context context;
	public static String[] LETTERS;
	
	// 文本大小
	private int textSize = 20;
	private int baseTextSize = 13;
	
	int selectedIndex = -1;
	Paint paint = new Paint();
	private boolean touching = false;
	
	private OnLetterChangedListener letterListener;
	
	static {
		// Index 0 holds "#", and index i from 1 to 26 holds 'A' + i - 1, so index 1 is "A" and
		// index 26 is "Z".
		LETTERS = new String[27];
		LETTERS[0] = "#";
		for (int i = 1; i <= 26; i++) {
			char a = 'A';
			LETTERS[i] = (char) (a + i - 1) + "";
		}
	}
	
	public final void setOnLetterChangedListener( OnLetterChangedListener listener) {
		this.letterListener = listener;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		int oldSelected = selectedIndex;
		OnLetterChangedListener listener = letterListener;
		// The touch position is scaled to one of 27 slots: with a height of 540 and y = 100, 100 /
		// 540 * 27 = 5.0, which gives index 5 ("E"); a y outside the view gives an index that the
		// range checks below reject.
		int selectedIndex = (int) (y / getHeight() * LETTERS.length);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			// 与上次选中的字母不同时才回调
			if (oldSelected != selectedIndex) {
				// selectedIndex is stored only when a listener is set and the index is valid, so
				// without a listener the highlight never changes.
				if (listener != null && selectedIndex >= 0
						&& selectedIndex < LETTERS.length) {
					listener.onLetterChanged(LETTERS[selectedIndex]);
					this.selectedIndex = selectedIndex;
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			// Clearing to -1 makes the next ACTION_DOWN differ from the old index, so pressing the
			// same letter again still fires the callback.
			this.selectedIndex = -1;
			invalidate();
			break;
		
		case MotionEvent.ACTION_MOVE:
			if (oldSelected != selectedIndex) {
				if (listener != null && selectedIndex >= 0
						&& selectedIndex < LETTERS.length) {
					listener.onLetterChanged(LETTERS[selectedIndex]);
					this.selectedIndex = selectedIndex;
					invalidate();
				}
			}
			break;
		}
		// super.dispatchTouchEvent is never called, so this view handles every touch event itself
		// and always reports it as consumed.
		return true;
	}
	
	public AToZSlideView(Context context) {
		super(context);
		this.context = context;
		textSize = DimensionUtils.spToPx(context, baseTextSize);
	}

	public AToZSlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		textSize = DimensionUtils.spToPx(context, baseTextSize);
	}

	public AToZSlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		textSize = DimensionUtils.spToPx(context, baseTextSize);
	}
	
	@Override  
    protected void onDraw(Canvas canvas) {  
        super.onDraw(canvas);  
        // 如果被触摸，绘制背景  
        if (touching) {  
            // 透明背景  
            canvas.drawColor(Color.parseColor("#00000000"));  
        }  
        
        textSize = DimensionUtils.spToPx(context, baseTextSize);
        
        int height = getHeight();  
        int width = getWidth();  
          
        // Integer division gives each letter an equal slot: a height of 540 gives 20 px per
        // letter, and each baseline sits at the slot's bottom edge, from 20 for "#" to 540 for
        // "Z".
        int slotHeight = height / LETTERS.length;  
        for (int i = 0; i < LETTERS.length; i++) {  
            // 绘制字体  
            paint.setColor(Color.WHITE);  
            paint.setTypeface(Typeface.DEFAULT_BOLD);  
            paint.setAntiAlias(true);  
            paint.setTextSize(textSize);  
            // 选中则改变颜色并加粗  
            if (i == selectedIndex) {  
                paint.setColor(Color.parseColor("#eb5327"));  
                paint.setFakeBoldText(true);  
            }  
            float x = width / 2 - paint.measureText(LETTERS[i]) / 2;  
            float y = slotHeight * i + slotHeight;  
            canvas.drawText(LETTERS[i], x, y, paint);  
            // The paint is reset after each letter, so the selected letter's colour and fake bold
            // don't carry over; this is why every attribute is set again at the top of the loop.
            paint.reset();  
        }  
    }  
	
	@Override  
    public boolean onTouchEvent(MotionEvent event) {  
        return super.onTouchEvent(event);  
    }  
}
