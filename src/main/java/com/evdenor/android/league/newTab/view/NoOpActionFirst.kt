/*
 * Stateless action object whose invocation does nothing and returns Unit.
 */
package com.evdenor.android.league.newTab.view

private object NoOpActionFirst : () -> Unit {
    override fun invoke() = Unit
}
