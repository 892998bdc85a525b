package com.yy.mobile.util.javascript.apiModule

interface IApiModule {

    /**
     * Handed in by the web container with each call; a bridge answers the page through it.
     */
    interface IJSCallback {
        /**
         * result is JSON text for the page, such as "{}" on success.
         */
        fun invokeCallback(result: String)
    }
}
