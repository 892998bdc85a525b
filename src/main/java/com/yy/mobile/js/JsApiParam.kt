package com.yy.mobile.js

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Passed by the web container with each call; contextHolder holds the page's context.
 */
class JsApiParam(val contextHolder: WeakReference<Context>?)
