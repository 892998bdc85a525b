/*
 * Each test prints what it sees instead of asserting. A run therefore shows one bridge call's
 * whole path: whether the binder knows the method, every RxBus post, the page's replies, invoke's
 * return value, any dialog shown and the scene-packet limit. The scroll and bitmap tests echo the
 * listener's offsets and one pixel of the drawn bitmap.
 */
package com.yy.mobile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.FragmentActivity
import com.yy.mobile.js.JsApiParam
import com.yy.mobile.support.ObservableScrollView
import com.yy.mobile.support.ScrollViewListener
import com.yy.mobile.ui.scenepacket.UnionScenePacketMgr
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.utils.RSDrawableToBitmap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.ref.WeakReference

/**
 * Plays the host app's web container for the "ui" module, and shows the two view helpers at work.
 * Run by name only (see README); the input comes from system properties.
 */
@RunWith(RobolectricTestRunner::class)
class UiModuleExample {

    @Test
    fun uiCall() {
        // With the defaults, openFansclub with empty params posts FansClubOpenDialogEvent(true,
        // emptyMap()), as UiBinderTest expects.
        val method = System.getProperty("js.method", "openFansclub")
        val params = System.getProperty("js.params", "")
        // A FragmentActivity context lets recharge open its dialog instead of replying with an
        // error.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // ofType(Any) lets every posted event through, and subscribing before invoke is needed
        // because the bus does not replay.
        RxBus.getDefault().register(Any::class.java).subscribe { println("posted on RxBus: $it") }
        val binder = `ui$$Binder`()
        binder.inject()
        println("contains($method): ${binder.contains(method)}")
        val callback = object : IApiModule.IJSCallback {
            override fun invokeCallback(result: String) {
                println("reply to the page: $result")
            }
        }
        // Prints null for methods that answer only through the callback, or the error string for
        // an unknown method.
        println("invoke returned: ${binder.invoke(method, params, callback, JsApiParam(WeakReference(activity)))}")
        // The ?.let is needed because only recharge opens a dialog, so most runs have none.
        ShadowAlertDialog.getLatestAlertDialog()?.let { println("dialog shown: ${shadowOf(it).title}") }
        println("UnionScenePacketMgr limit: ${UnionScenePacketMgr.instance.userStateTimesLimit}")
        binder.release()
    }

    @Test
    fun scrollView() {
        val view = laidOutScrollView()
        view.scrollChangeListener = object : ScrollViewListener {
            override fun onScrollChanged(scrollView: ObservableScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
                println("listener got l=$l t=$t oldl=$oldl oldt=$oldt")
            }
        }
        // Integer.getInteger falls back to 120 when scroll.y is unset or not an integer.
        view.scrollTo(0, Integer.getInteger("scroll.y", 120))
    }

    @Test
    fun bitmap() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val color = Color.parseColor(System.getProperty("bitmap.color", "#FF0000"))
        val bitmap = RSDrawableToBitmap.instance.drawableToBitmap(ColorDrawable(color),
            Integer.getInteger("bitmap.width", 4), Integer.getInteger("bitmap.height", 3))
        // Prints the ARGB value in hex: for the default red this is ffff0000.
        println("bitmap ${bitmap.width}x${bitmap.height} ${bitmap.config}, " +
            "pixel (0,0): #${Integer.toHexString(bitmap.getPixel(0, 0))}")
    }
}
