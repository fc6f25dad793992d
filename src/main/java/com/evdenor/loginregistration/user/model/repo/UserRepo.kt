/*
 * Contract for user storage and status checks, offered as suspend functions for coroutine callers
 * and as blocking variants for callers outside one; real and simulated users have separate
 * lookups.
 */
package com.evdenor.loginregistration.user.model.repo

import com.evdenor.loginregistration.user.model.data.UserEntity

interface UserRepo {
    suspend fun getUserEntity(): UserEntity?
    suspend fun insertUser(userEntity: UserEntity)
    suspend fun updateUser(userEntity: UserEntity?)
    suspend fun deleteUser(userEntity: UserEntity?)
    suspend fun isUserLoggedIn(): Boolean
    suspend fun isUserPremium(): Boolean
    suspend fun getSimulatedUser(): UserEntity?
    suspend fun getMaximumAllowedImports(): Int
    suspend fun isSimulatedUserLoggedIn(): Boolean
    suspend fun insertSimulatedUserEntity(userEntity: UserEntity)
    fun createUserEntityFromJson(json: String): UserEntity

    /**
     * The blocking variants declare InterruptedException, so Java callers must handle a thread
     * interruption while waiting.
     */
    @Throws(InterruptedException::class)
    fun isUserPremiumBlocking(): Boolean

    @Throws(InterruptedException::class)
    fun getUserEntityBlocking(): UserEntity?

    @Throws(InterruptedException::class)
    fun deleteUserBlocking(userEntity: UserEntity?)

    @Throws(InterruptedException::class)
    fun isUserLoggedInBlocking() : Boolean

}
