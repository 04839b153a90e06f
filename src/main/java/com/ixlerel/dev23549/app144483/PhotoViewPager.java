/*
 * The galleries' pager.
 */
package com.ixlerel.dev23549.app144483;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class PhotoViewPager extends ViewPager {
    /** The pager's restored view state, kept until the gallery selects a page. */
    Parcelable pendingState;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        pendingState = state;
        super.onRestoreInstanceState(state);
    }
}
