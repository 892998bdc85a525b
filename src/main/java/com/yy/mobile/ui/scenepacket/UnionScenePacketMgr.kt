package com.yy.mobile.ui.scenepacket

import kotlin.LazyThreadSafetyMode

/**
 * Keeps what the pages record for the scene-packet window, which reads it from here.
 */
class UnionScenePacketMgr {

    /**
     * Zero until a page records a limit; the ui module's recordWindowShowLimit records two.
     */
    var userStateTimesLimit: Int = 0
        private set

    fun recordUserStateTimesLimit(times: Int) {
        userStateTimesLimit = times
    }

    companion object {

        val instance: UnionScenePacketMgr by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UnionScenePacketMgr()
        }
    }
}
