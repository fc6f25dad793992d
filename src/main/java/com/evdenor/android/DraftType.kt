/*
 * Holds two integer constants in a companion object, DYNASTY = 4 and ROOKIE = 5.
 */
package com.evdenor.android

class DraftType {

    companion object {
        val DYNASTY = 4
        val ROOKIE = 5
    }

}
