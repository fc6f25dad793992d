/*
 * Defines the three push topic keys, each built from one prefix, and pushKeys, which lists them in
 * order.
 */
@file:JvmName("NotificationPreferenceFragmentKt")

package com.evdenor.android

val generalPushKey = "NFL" + "General"
val draftReminderKey = "NFL" + "DraftReminder"
val podcastPushKey = "NFL" + "Podcast"

val pushKeys = listOf(generalPushKey, draftReminderKey, podcastPushKey)
