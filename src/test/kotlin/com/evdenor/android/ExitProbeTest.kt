package com.evdenor.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExitProbeTest {
    @Test
    fun probe() {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) { Throwable("EXIT $status in " + Thread.currentThread().name).printStackTrace(); throw SecurityException("no exit") }
        })
        val host = AppHost()
        AppHost.preferences(host.context).edit().putBoolean("not_viewed_onboarding", false).commit()
        host.launch()
    }
}
