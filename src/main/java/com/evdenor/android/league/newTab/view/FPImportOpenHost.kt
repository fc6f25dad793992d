/*
 * Four constants naming hosts: Yahoo, Sleeper, ESPN and NFL.
 */
package com.evdenor.android.league.newTab.view

enum class FPImportOpenHost {
    Yahoo,
    Sleeper,
    ESPN,
    NFL
}
