/*
 * A ScrollView that forwards every scroll position change to an optional listener after the base
 * class has handled it.
 */
package com.yy.mobile.support

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ObservableScrollView : ScrollView {

    /**
     * While this is null, ScrollView still handles scrolling but reports the changes to no one.
     */
    var scrollChangeListener : ScrollViewListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, def: Int) : super(context, attributeSet, def)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.onScrollChanged(this, l, t, oldl, oldt)
    }

    companion object
}
