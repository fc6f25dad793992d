package com.evdenor

/**
 * Bundle keys for fragment arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
