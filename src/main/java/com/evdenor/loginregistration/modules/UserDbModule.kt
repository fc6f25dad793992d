/*
 * Hilt module in the singleton component that builds one Room database per application, takes its
 * DAO, and wraps that DAO in UserImplementation bound as UserRepo. Hilt resolves them in order, so
 * every consumer shares the same database.
 */
package com.evdenor.loginregistration.modules

import android.content.Context

import androidx.room.Room

import com.evdenor.loginregistration.user.model.Implementation.UserImplementation
import com.evdenor.loginregistration.user.model.UserDao
import com.evdenor.loginregistration.user.model.db.MIGRATION_1_2
import com.evdenor.loginregistration.user.model.db.MIGRATION_2_3
import com.evdenor.loginregistration.user.model.db.UserDatabase
import com.evdenor.loginregistration.user.model.repo.UserRepo

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UserDbModule {

    @Provides
    @Singleton
    fun provideUserDatabase(@ApplicationContext context: Context): UserDatabase {
        // Both migrations are registered so Room can step an older file forward, e.g. from version
        // 1 through MIGRATION_1_2 and then MIGRATION_2_3.
        return Room.databaseBuilder(
            context,
            UserDatabase::class.java,
            "user_database"
        )
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .build()
    }

    @Provides
    @Singleton
    fun provideUserDao(userDatabase: UserDatabase): UserDao {
        return userDatabase.userDao()
    }

    @Provides
    @Singleton
    fun provideUserRepository(userDao: UserDao): UserRepo {
        return UserImplementation(userDao)
    }
}
