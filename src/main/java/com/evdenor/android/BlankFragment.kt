/*
 * Declares two file-private argument key constants for fragment parameters.
 */
package com.evdenor.android

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
