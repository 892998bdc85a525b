package com.yy.mobile.js

import com.yy.mobile.util.javascript.apiModule.IApiModule

/**
 * A JS module's router, by which the web container holds any module's binder.
 */
interface JsBinder {

    fun inject()

    /**
     * Returns an answer for the page; the ui binder gives "error:not match the method" for unknown
     * names.
     */
    fun invoke(method: String?, params: String?, iJSCallback: IApiModule.IJSCallback?, jsApiParam: JsApiParam?): String?

    fun release()

    fun contains(method: String?): Boolean

    fun getModuleName(): String
}
