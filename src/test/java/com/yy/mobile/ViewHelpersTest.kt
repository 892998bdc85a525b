/*
 * Checks the two view helpers. The scroll view must hand its listener each scroll's new and
 * previous offsets. RSDrawableToBitmap must draw a drawable over an ARGB_8888 bitmap of the
 * requested size. laidOutScrollView is also used by UiModuleExample.
 */
package com.yy.mobile

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.yy.mobile.support.ObservableScrollView
import com.yy.mobile.support.ScrollViewListener
import com.yy.mobile.utils.RSDrawableToBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A 100-pixel ObservableScrollView laid out around a 1000-pixel child, so it can scroll. */
fun laidOutScrollView(): ObservableScrollView {
    val view = ObservableScrollView(RuntimeEnvironment.getApplication())
    view.addView(View(view.context).apply { minimumHeight = 1000 })
    // EXACTLY 100 by 100 fixes the viewport, so the 1000-pixel child leaves 900 pixels of vertical
    // scroll range.
    view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 100, 100)
    return view
}

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {

    @Test
    fun scrollViewPassesNewAndOldOffsetsToItsListener() {
        val view = laidOutScrollView()
        val received = mutableListOf<List<Int>>()
        view.scrollChangeListener = object : ScrollViewListener {
            override fun onScrollChanged(scrollView: ObservableScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
                assertSame(view, scrollView)
                received += listOf(l, t, oldl, oldt)
            }
        }
        view.scrollTo(0, 50)
        view.scrollTo(0, 80)
        // Traced: the first scroll goes from 0 to 50, giving (0, 50, 0, 0); the second starts from
        // 50, giving (0, 80, 0, 50).
        assertEquals(listOf(listOf(0, 50, 0, 0), listOf(0, 80, 0, 50)), received)
    }

    @Test
    fun drawableIsDrawnOverABitmapOfTheGivenSize() {
        val bitmap = RSDrawableToBitmap.instance.drawableToBitmap(ColorDrawable(Color.RED), 4, 3)
        assertEquals(4, bitmap.width)
        assertEquals(3, bitmap.height)
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.config)
        // Checking the bottom-right pixel (3, 2) shows the drawable was drawn over the whole
        // bitmap, not only its origin.
        assertEquals(Color.RED, bitmap.getPixel(3, 2))
    }
}
