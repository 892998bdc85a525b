/*
 * Bridges the JS "recharge" method in the "ui" module to PayComponentDelegation. The calling
 * page's context is used as the activity that hosts the dialog.
 */
package com.yy.mobile.js

import android.content.Context
import android.support.v4.app.FragmentActivity
import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.google.gson.JsonObject
import com.yy.mobile.pay.PayComponentDelegation
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.log.MLog
import java.lang.ref.WeakReference

/**
 * Opens the pay dialog for the "recharge" method and answers with an empty JSON object once the
 * dialog call returns, or with {"msg":"recharge error"} when it fails.
 */
class RechargeJsBridge {
    @JsMethod(
        module = "ui",
        methodName = "recharge",
        description = ""
    )
    fun recharge(@Param(type = ParamType.CONTEXT) context: Context,
                 @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback){
        try {
            // The cast throws ClassCastException when the context is not a FragmentActivity, and
            // the catch turns that into the error reply.
            val weakFragmentActivity = WeakReference(context as FragmentActivity?)
            PayComponentDelegation.instances.showPayDialog(weakFragmentActivity.get() as Context,"",false)
            // The success reply is sent as soon as showPayDialog returns, not after any payment
            // completes.
            val resultJson = JsonObject()
            callback.invokeCallback(resultJson.toString())
        }catch (e:Exception){
            // Catching Exception covers cast failures and anything thrown by showPayDialog, and
            // the exception itself is not logged.
            MLog.info(TAG,"rechargejsBridge is error");
            val errorjson = JsonObject()
            errorjson.addProperty("msg","recharge error")
            callback.invokeCallback(errorjson.toString())
        }
    }

    companion object {
        private val TAG = "RechargeJsBridge"
    }
}
