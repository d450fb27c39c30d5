/*
 * Keeps a footer under the list that shows a looping loading animation, with its load button
 * hidden. Each constructor inflates the footer, starts the animation and adds it as a footer view
 * right away. removeFooter lets the caller take the footer away, for example when there is nothing
 * more to load.
 */
package com.obrarel.RingMore.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obrarel.RingMore.R;

public class AutoLoadingListView extends ListView {

	private RelativeLayout loadingLayout;
	private Button loadMoreButton;

	private LayoutInflater inflater;
	private View footerView;

	private AnimationDrawable loadingAnimation; 
	
    public AutoLoadingListView(Context context) {  
        super(context);  
        inflater = LayoutInflater.from(context);    
        // 初始化底部视图  
        initFooter();  
    }  
      
    public AutoLoadingListView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        inflater = LayoutInflater.from(context);  
        // 初始化底部视图  
        initFooter();  
    }  
      
    public AutoLoadingListView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        inflater = LayoutInflater.from(context);  
        // 初始化底部视图       
        initFooter();  
    }
    
    private void initFooter() {          
        // The footer is inflated with no parent, so it is attached only through addFooterView
        // below.
        footerView = inflater.inflate(R.layout.layout_xlv_footer, null);          
        loadingLayout = (RelativeLayout) footerView.findViewById(R.id.layout_footer);
        ImageView imageView = (ImageView)footerView.findViewById(R.id.iv_loading);
        // The animation is set as the image's background and then read back, so the started
        // AnimationDrawable is the same one the ImageView draws.
        imageView.setBackgroundResource(R.anim.loading_animaiton);
        loadingAnimation = (AnimationDrawable)imageView.getBackground();
        loadMoreButton = (Button) footerView.findViewById(R.id.btn_load);
        // The footer starts in the loading state: the loading layout is visible and animating, and
        // the load button is gone.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        loadMoreButton.setVisibility(View.GONE);
        // 添加底部视图  
        addFooterView(footerView);
    }
    
    /**
     * This only removes the footer view; it does not stop the animation or re-add the footer
     * later.
     */
    public final void removeFooter() {
    	if (footerView != null) {
    		removeFooterView(footerView);
    	}
    }
}
