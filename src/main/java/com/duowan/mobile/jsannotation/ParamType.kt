/*
 * Lists which part of a JS call a Param-annotated parameter receives.
 */
package com.duowan.mobile.jsannotation

enum class ParamType {
    JSON_PARAM,
    CONTEXT,
    JS_CALLBACK
}
