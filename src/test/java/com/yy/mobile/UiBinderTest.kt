/*
 * Drives the ui module's binder the way a web container would and checks each of its five methods.
 * Every test goes through call, which passes a JsApiParam holding a context and a callback that
 * appends each reply to replies. Each test then checks three things: the reply, invoke's return
 * value, and the side effect. That side effect is an event posted on the shared RxBus, a dialog
 * seen through Robolectric's shadows, a log line, or the limit kept in the UnionScenePacketMgr
 * singleton.
 */
package com.yy.mobile

import android.content.Context
import android.support.v4.app.FragmentActivity
import com.yy.mobile.js.JsApiParam
import com.yy.mobile.js.JsLifecycleProvider
import com.yy.mobile.ui.scenepacket.UnionScenePacketDialogEventData
import com.yy.mobile.ui.scenepacket.UnionScenePacketMgr
import com.yy.mobile.unionyyfansclub.event.CloseGiftComponent
import com.yy.mobile.unionyyfansclub.event.FansClubOpenDialogEvent
import com.yy.mobile.util.javascript.apiModule.IApiModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class UiBinderTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with a freshly injected
     * binder and an empty replies list.
     */
    private val binder = `ui$$Binder`().apply { inject() }
    private val replies = mutableListOf<String>()
    /**
     * Tests compare replies with exact lists, so both the number and the order of replies the
     * binder sends are checked.
     */
    private val callback = object : IApiModule.IJSCallback {
        override fun invokeCallback(result: String) {
            replies += result
        }
    }

    /**
     * The default context is the Application, not an Activity, which is what sends recharge down
     * its error path in the second half of the recharge test.
     */
    private fun call(method: String, params: String = "", context: Context = RuntimeEnvironment.getApplication()) =
        binder.invoke(method, params, callback, JsApiParam(WeakReference(context)))

    @Test
    fun routesTheFiveMethodsOfTheUiModule() {
        // A binder that has not been injected knows no methods, and release on it is expected not
        // to throw; inject afterwards still registers all five names.
        val fresh = `ui$$Binder`()
        assertFalse(fresh.contains("recharge"))
        fresh.release()
        fresh.inject()
        listOf("recharge", "closeGiftComponent", "openFansclub", "recordWindowShowLimit", "cancelIntervalTime")
            .forEach { assertTrue(it, fresh.contains(it)) }
        // Names must match exactly: "close" is not taken as a prefix of closeGiftComponent.
        assertFalse(fresh.contains("close"))
        assertEquals("ui", fresh.getModuleName())
        // An unknown method is answered through invoke's return value, not the callback; this goes
        // through the injected binder field, not fresh.
        assertEquals("error:not match the method", call("close"))
    }

    @Test
    fun releaseReachesOnlyLifecycleProviders() {
        var released = 0
        // Reaches the binder's private field by reflection, so renaming the field "objects" makes
        // this test fail with NoSuchFieldException.
        val objects = `ui$$Binder`::class.java.getDeclaredField("objects").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (objects.get(binder) as MutableMap<String, Any>)["provider"] = object : JsLifecycleProvider {
            override fun release() {
                released++
            }
        }
        // Calling a method first means release runs with whatever that call stored next to the
        // provider; a count of 1 expects the provider to be released exactly once.
        call("closeGiftComponent")
        binder.release()
        assertEquals(1, released)
    }

    @Test
    fun rechargeShowsThePayDialogOnlyOnAFragmentActivity() {
        // A FragmentActivity context is expected to open the pay dialog, make invoke return null
        // and reply "{}".
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertNull(call("recharge", context = activity))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Recharge", shadowOf(dialog).title)
        assertEquals(listOf("{}"), replies)

        // After the reset, getLatestAlertDialog stays null unless the next call opens a new
        // dialog.
        ShadowAlertDialog.reset()
        replies.clear()
        call("recharge")
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("{\"msg\":\"recharge error\"}"), replies)
        // ShadowLog captures android.util.Log output, which is where MLog.info writes, so the
        // error message is looked for under the RechargeJsBridge tag.
        assertTrue(ShadowLog.getLogsForTag("RechargeJsBridge").any { it.msg == "rechargejsBridge is error" })
    }

    @Test
    fun closeGiftComponentPostsItsEvent() {
        // The TestObserver subscribes before the call because a PublishSubject does not replay, so
        // an event posted earlier would be missed.
        val events = RxBus.getDefault().register(CloseGiftComponent::class.java).test()
        call("closeGiftComponent")
        events.assertValueCount(1)
        assertEquals(listOf("{}"), replies)
    }

    @Test
    fun openFansclubPostsTheStateOnlyWhenThePageSendsIt() {
        val events = RxBus.getDefault().register(FansClubOpenDialogEvent::class.java).test()
        // The state is copied into extend only when fansclubState is present: an unrelated key or
        // an empty string both give an empty map, and isOpen is true in all three cases.
        call("openFansclub", """{"fansclubState":true}""")
        call("openFansclub", """{"other":1}""")
        call("openFansclub", "")
        events.assertValues(
            FansClubOpenDialogEvent(true, mapOf("ExtendIsKonwTheStateKey" to true)),
            FansClubOpenDialogEvent(true, emptyMap()),
            FansClubOpenDialogEvent(true, emptyMap())
        )
        // Successful openFansclub calls send no reply at all.
        assertTrue(replies.isEmpty())

        // Malformed JSON posts nothing, so the count stays at 3, and the page gets a parser error
        // reply instead.
        call("openFansclub", "{fansclubState")
        events.assertValueCount(3)
        assertEquals(listOf("""{"msg":"parser error"}"""), replies)
    }

    @Test
    fun recordWindowShowLimitRecordsTwo() {
        call("recordWindowShowLimit")
        // UnionScenePacketMgr is a process-wide singleton, so the recorded 2 stays after this test
        // ends.
        assertEquals(2, UnionScenePacketMgr.instance.userStateTimesLimit)
        assertEquals(listOf("{}"), replies)
    }

    @Test
    fun cancelIntervalTimePostsTheScenePacketEvent() {
        val events = RxBus.getDefault().register(UnionScenePacketDialogEventData::class.java).test()
        call("cancelIntervalTime")
        // The event names the dialog by the fixed tag "unionScenePacketTag" and always asks it to
        // cancel its interval.
        events.assertValue(UnionScenePacketDialogEventData("unionScenePacketTag", true))
        assertEquals(listOf("{}"), replies)
    }
}
