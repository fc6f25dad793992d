package com.evdenor.android

import java.util.Calendar
import java.util.Date

/**
 * A new Date that many minutes later (earlier for a negative count); this one is left unchanged.
 */
fun Date.addMinutes(minutes: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MINUTE, minutes)
    return calendar.time
}

/**
 * A new Date that many hours later (earlier for a negative count); this one is left unchanged.
 */
fun Date.addHours(hours: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.HOUR_OF_DAY, hours)
    return calendar.time
}
