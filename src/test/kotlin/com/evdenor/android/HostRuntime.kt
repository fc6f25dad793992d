package com.evdenor.android

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire listener: gives the test JVM the default uncaught-exception handler that Android's
 * runtime always has, so that a library handler chaining to it (Crashlytics) logs instead of
 * ending the JVM when a background thread fails after a test.
 */
class HostRuntime : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
    }
}
