package com.evdenor.loginregistration.user.model.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the list and object fields of UserEntity as JSON text. A null field is stored as NULL and
 * a NULL column reads back as null.
 */
class UserFieldTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toStringList(value: String?): List<String>? =
        value?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromCookies(value: Cookies?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toCookies(value: String?): Cookies? = value?.let { gson.fromJson(it, Cookies::class.java) }

    @TypeConverter
    fun fromEmailPreferences(value: EmailPreferences?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toEmailPreferences(value: String?): EmailPreferences? =
        value?.let { gson.fromJson(it, EmailPreferences::class.java) }

    @TypeConverter
    fun fromUserLeagues(value: UserLeagues?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toUserLeagues(value: String?): UserLeagues? = value?.let { gson.fromJson(it, UserLeagues::class.java) }
}
