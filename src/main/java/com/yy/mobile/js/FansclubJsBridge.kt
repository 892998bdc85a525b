/*
 * Handles the JS "openFansclub" call by reading an optional "fansclubState" flag from its JSON
 * argument and posting a FansClubOpenDialogEvent with that flag on the RxBus. The JS callback is
 * answered only when parsing fails.
 */
package com.yy.mobile.js

import android.content.Context
import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.google.gson.JsonObject
import com.yy.mobile.RxBus
import com.yy.mobile.unionyyfansclub.event.FansClubOpenDialogEvent
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.log.MLog
import org.json.JSONException
import org.json.JSONObject

class FansclubJsBridge {
    @JsMethod(
        module = "ui",
        methodName = "openFansclub",
        description = ""
    )
    fun openFansclub(@Param(type = ParamType.JSON_PARAM) param: String,
                     @Param(type = ParamType.CONTEXT) context: Context,
                     @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback) {
        MLog.info(TAG, param)
        try {
            val map: MutableMap<String, Any> = mutableMapOf()
            // An empty param skips parsing, so the event is posted with an empty map.
            if (param.isNotEmpty()) {
                val json = JSONObject(param)

                if (json.has("fansclubState")) {
                    // optBoolean returns false for a value that is neither a boolean nor the
                    // string "true" or "false", so {"fansclubState":"yes"} stores false.
                    map["ExtendIsKonwTheStateKey"] = json.optBoolean("fansclubState")
                }
            }
            RxBus.getDefault().post(
                FansClubOpenDialogEvent(true, map)
            )
        } catch (e: JSONException) {
            // When parsing fails, for example on a non-object string, no event is posted and an
            // error message is sent instead.
            val errorjson = JsonObject()
            errorjson.addProperty("msg","parser error")
            callback.invokeCallback(errorjson.toString())
        }

    }

    companion object {
        private val TAG = "FansclubJsBridge"
    }
}
