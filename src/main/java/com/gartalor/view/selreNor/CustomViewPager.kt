/*
 * Passes touches to the standard ViewPager paging logic only while swipingEnabled is true;
 * otherwise both touch hooks return false, so touch gestures do not page.
 */
package com.gartalor.view.selreNor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * A view pager that can be locked in place.
 */
class CustomViewPager : ViewPager {

    /**
     * Starts false, so a new pager ignores swipes until a caller turns this on.
     */
    var swipingEnabled = false;

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (swipingEnabled)
            return super.onInterceptTouchEvent(ev)
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (swipingEnabled)
            return super.onTouchEvent(ev)
        return false
    }
}
