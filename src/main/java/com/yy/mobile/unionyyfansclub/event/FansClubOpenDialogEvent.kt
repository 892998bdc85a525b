package com.yy.mobile.unionyyfansclub.event

/**
 * Asks for the fans-club dialog; extend carries what the page sent, such as ExtendIsKonwTheStateKey.
 */
data class FansClubOpenDialogEvent(val isOpen: Boolean, val extend: Map<String, Any>)
