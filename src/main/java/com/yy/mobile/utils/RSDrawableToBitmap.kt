/*
 * Renders a Drawable into a new ARGB_8888 bitmap of the requested size, reached through one lazily
 * created shared instance.
 */
package com.yy.mobile.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import kotlin.LazyThreadSafetyMode

class RSDrawableToBitmap {

    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        // draw() paints within the bounds, so they are set to cover the whole bitmap first.
        drawable.setBounds(0, 0, width, height)
        val config = Bitmap.Config.ARGB_8888
        // Throws if width or height is zero or negative.
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }

    companion object {

        /**
         * SYNCHRONIZED lets only one thread build the instance, and every later access returns
         * that same object.
         */
        val instance: RSDrawableToBitmap by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RSDrawableToBitmap()
        }
    }


}
