/*
 * Provides the GoogleLoginHelper binding, built once in the singleton component from the
 * application context.
 */
package com.evdenor.loginregistration.modules

import android.app.Application
import android.content.Context

import com.evdenor.loginregistration.objects.GoogleLoginHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * One Google sign-in helper per application process, shared by every login screen.
 */
@Module
@InstallIn(SingletonComponent::class)
object GoogleSignInModule {

    @Provides
    @Singleton
    fun provideGoogleLoginHelper(@ApplicationContext context: Context): GoogleLoginHelper {
        // Converting to Application keeps the helper from holding an activity context.
        return GoogleLoginHelper(context.applicationContext as Application)
    }
}
