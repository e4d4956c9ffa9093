package com.vellalin.cleaning.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView for use inside a scrolling page: it measures itself tall enough for all its rows, so
 * the page scrolls instead of the grid.
 */
public class ClassifyGridView extends GridView {

    public ClassifyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting MAX_VALUE right by 2 leaves a size that fits beside the mode bits. AT_MOST with
        // it lets the grid grow to the height of every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
