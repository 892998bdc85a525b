package com.yy.mobile.js

/**
 * A bridge that holds something until its page goes; the binder releases it then.
 */
interface JsLifecycleProvider {
    /**
     * The binder's release calls this once per held provider and skips other held objects.
     */
    fun release()
}
