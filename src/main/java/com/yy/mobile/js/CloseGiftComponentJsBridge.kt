/*
 * Exposes a "closeGiftComponent" JS method in the "ui" module that posts a CloseGiftComponent
 * event on the RxBus and then answers the caller with an empty JSON object.
 */
package com.yy.mobile.js

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.google.gson.JsonObject
import com.yy.mobile.RxBus
import com.yy.mobile.unionyyfansclub.event.CloseGiftComponent
import com.yy.mobile.util.javascript.apiModule.IApiModule

class CloseGiftComponentJsBridge {

    @JsMethod(
        module = "ui",
        methodName = "closeGiftComponent",
        description = ""
    )
    fun closeGiftComponent(@Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback) {
        RxBus.getDefault().post(CloseGiftComponent())
        val resultJson = JsonObject()
        // The reply carries no data and only tells the page that the event was posted.
        callback.invokeCallback(resultJson.toString())
    }

    companion object
}
