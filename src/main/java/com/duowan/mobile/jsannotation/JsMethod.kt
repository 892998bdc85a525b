package com.duowan.mobile.jsannotation

/**
 * Marks a bridge method that web pages call as [methodName] of the JS module [module].
 */
@Target(AnnotationTarget.FUNCTION)
annotation class JsMethod(val module: String, val methodName: String, val description: String)
