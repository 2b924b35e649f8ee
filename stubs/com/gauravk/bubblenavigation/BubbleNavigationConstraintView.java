/*
 * Stand-in for the bubble navigation library's bottom bar (the library is not served here). Its
 * child views are the tabs: a tap on child i marks it active and tells the listener; the active
 * tab is selected and shaded, the others are not.
 */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

public class BubbleNavigationConstraintView extends LinearLayout {

    private static final int ACTIVE_SHADE = Color.argb(96, 0, 0, 0);

    private BubbleNavigationChangeListener navigationChangeListener;

    public BubbleNavigationConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(tab -> {
                setCurrentActiveItem(position);
                if (navigationChangeListener != null) {
                    navigationChangeListener.onNavigationChanged(tab, position);
                }
            });
        }
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        navigationChangeListener = listener;
    }

    public void setCurrentActiveItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? ACTIVE_SHADE : Color.TRANSPARENT);
        }
    }
}
