/*
 * Another stateless action object; invoking it does nothing and returns Unit.
 */
package com.evdenor.android.league.newTab.view

private object NoOpActionSecond : () -> Unit {
    override fun invoke() = Unit
}
