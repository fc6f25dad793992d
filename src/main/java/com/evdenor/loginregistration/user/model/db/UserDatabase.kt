package com.evdenor.loginregistration.user.model.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evdenor.loginregistration.user.model.UserDao
import com.evdenor.loginregistration.user.model.data.UserEntity
import com.evdenor.loginregistration.user.model.data.UserFieldTypeConverter

/**
 * The signed-in user's table. Room builds UserDatabase_Impl from this; version 3 is reached from
 * older files through MIGRATION_1_2 and MIGRATION_2_3.
 */
@Database(entities = [UserEntity::class], version = 3, exportSchema = false)
@TypeConverters(UserFieldTypeConverter::class)
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}
