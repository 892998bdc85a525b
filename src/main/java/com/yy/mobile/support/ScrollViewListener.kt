/*
 * Receives a scroll view's new and previous left and top offsets.
 */
package com.yy.mobile.support

interface ScrollViewListener {
    fun onScrollChanged(scrollView: ObservableScrollView, l: Int, t: Int, oldl: Int, oldt: Int)
}
