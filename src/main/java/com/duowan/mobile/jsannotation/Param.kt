package com.duowan.mobile.jsannotation

/**
 * Says which part of a JS call a bridge method parameter receives.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Param(val type: ParamType)
