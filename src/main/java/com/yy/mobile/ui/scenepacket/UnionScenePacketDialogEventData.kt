package com.yy.mobile.ui.scenepacket

/**
 * Sent to the scene-packet dialog that tag names; cancelIntervalTime asks it to drop its interval.
 */
data class UnionScenePacketDialogEventData(val tag: String, val cancelIntervalTime: Boolean)
