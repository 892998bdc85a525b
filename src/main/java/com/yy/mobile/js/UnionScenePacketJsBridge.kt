/*
 * Exposes two "ui" JS methods for the union scene packet. One records a limit through
 * UnionScenePacketMgr, and the other posts a UnionScenePacketDialogEventData on the RxBus. Each
 * method replies with an empty JSON object after it acts.
 */
package com.yy.mobile.js

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.google.gson.JsonObject
import com.yy.mobile.RxBus
import com.yy.mobile.ui.scenepacket.UnionScenePacketDialogEventData
import com.yy.mobile.ui.scenepacket.UnionScenePacketMgr
import com.yy.mobile.util.javascript.apiModule.IApiModule

class UnionScenePacketJsBridge {

    @JsMethod(
        module = "ui",
        methodName = "recordWindowShowLimit",
        description = ""
    )
    fun onRecordWindowShowLimit(@Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback) {
        UnionScenePacketMgr.instance.recordUserStateTimesLimit(2)
        val resultJson = JsonObject()
        callback.invokeCallback(resultJson.toString())
    }

    @JsMethod(
        module = "ui",
        methodName = "cancelIntervalTime",
        description = ""
    )
    fun onCancelIntervalTime(@Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback) {
        // The event carries the tag "unionScenePacketTag" and true, and subscribers on the RxBus
        // decide how to react to it.
        RxBus.getDefault().post(UnionScenePacketDialogEventData("unionScenePacketTag", true))
        val resultJson = JsonObject()
        callback.invokeCallback(resultJson.toString())


    }

    companion object
}
