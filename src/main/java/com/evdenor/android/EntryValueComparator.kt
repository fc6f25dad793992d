/*
 * Orders Map.Entry objects by their values, casting each argument; compareValues puts null values
 * first.
 */
package com.evdenor.android

class EntryValueComparator<T : Comparable<T>?> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o1 as Map.Entry<T, T>).value,
            (o2 as Map.Entry<T, T>).value
        )
    }
}
