/*
 * Wraps a UserDao behind the UserRepo interface and runs every DAO call inside
 * withContext(Dispatchers.IO). The Blocking variants call the suspend versions inside runBlocking,
 * so they hold the calling thread until the query finishes. The subscription checks read the
 * stored user again on each call and turn its subscription_level into premium status or an import
 * limit.
 */
package com.evdenor.loginregistration.user.model.Implementation

import android.icu.text.SimpleDateFormat
import com.evdenor.loginregistration.user.model.UserDao
import com.evdenor.loginregistration.user.model.data.UserEntity
import com.evdenor.loginregistration.user.model.enums.SubscriptionLevels
import com.evdenor.loginregistration.user.model.repo.UserRepo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class UserImplementation(private val userDao: UserDao) : UserRepo {

    override suspend fun insertUser(userEntity: UserEntity) = withContext(Dispatchers.IO) {
        userDao.insertUser(userEntity)
    }
    // SIMULATED USERS ONLY
    override suspend fun insertSimulatedUserEntity(userEntity: UserEntity) = withContext(Dispatchers.IO){
        // The flag is set on the caller's object before insertion, so the stored row is marked
        // simulated and the passed instance stays changed afterwards.
        userEntity.isSimulated = true
        userDao.insertUser(userEntity)
    }

    override suspend fun getUserEntity(): UserEntity? {
        return withContext(Dispatchers.IO) {
            userDao.getUserEntity()
        }
    }

    @Throws(InterruptedException::class)
    override fun getUserEntityBlocking(): UserEntity? {
        // runBlocking lets callers without a coroutine read the user, at the cost of blocking
        // their thread.
        return runBlocking {
            getUserEntity()
        }
    }

    override suspend fun deleteUser(userEntity: UserEntity?) {
        // A null entity is a no-op: the DAO is never called.
        if (userEntity != null) {
            withContext(Dispatchers.IO) {
                userDao.deleteUser(userEntity)
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun deleteUserBlocking(userEntity: UserEntity?) {
        runBlocking {
            deleteUser(userEntity)
        }
    }

    override suspend fun updateUser(userEntity: UserEntity?) {
        if (userEntity != null) {
            withContext(Dispatchers.IO) {
                userDao.updateUser(userEntity)
            }
        }
    }

    override suspend fun isUserLoggedIn(): Boolean {
        return withContext(Dispatchers.IO) {
            // Logged in simply means the DAO returns any user row at all.
            getUserEntity() != null
        }
    }

    @Throws(InterruptedException::class)
    override fun isUserLoggedInBlocking(): Boolean {
        return runBlocking {
            isUserLoggedIn()
        }
    }

    override suspend fun isUserPremium(): Boolean {
        return withContext(Dispatchers.IO) {
            // Matching uses contains, so any level string containing PRO, MVP, HOF or GOAT counts
            // as premium. Each branch queries the DAO again, so up to four reads happen per call.
            if (getUserEntity()?.subscription_level?.contains(SubscriptionLevels.PRO.level) == true) {
                true
            } else if (getUserEntity()?.subscription_level?.contains(SubscriptionLevels.MVP.level) == true) {
                true
            } else if (getUserEntity()?.subscription_level?.contains(SubscriptionLevels.HOF.level) == true) {
                true
            } else getUserEntity()?.subscription_level?.contains(SubscriptionLevels.GOAT.level) == true
        }
    }

    @Throws(InterruptedException::class)
    override fun isUserPremiumBlocking(): Boolean {
        return runBlocking {
            isUserPremium()
        }
    }

    override suspend fun getMaximumAllowedImports(): Int {
        return withContext(Dispatchers.IO) {
            // Unlike isUserPremium, this compares with exact equality. PRO gives 2, MVP gives 10,
            // and HOF or GOAT give Int.MAX_VALUE. No user, a null level or any other level gives
            // 1.
            when (getUserEntity()?.subscription_level) {
                SubscriptionLevels.PRO.level -> {
                    2
                }

                SubscriptionLevels.MVP.level-> {
                    10
                }

                SubscriptionLevels.HOF.level -> {
                    Int.MAX_VALUE
                }

                SubscriptionLevels.GOAT.level -> {
                    Int.MAX_VALUE
                }

                else -> {
                    1
                }
            }
        }
    }

    override fun createUserEntityFromJson(json: String): UserEntity {
        val userEntity = Gson().fromJson(json, UserEntity::class.java)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val subscriptionEndDateString =
            simpleDateFormat.format((userEntity.subscription_expire_ts?.toLong()?.times(1000) ?: 0L))
        userEntity.subscription_end_timestamp_string = subscriptionEndDateString


        return userEntity
    }

    override suspend fun getSimulatedUser(): UserEntity? {
        return withContext(Dispatchers.IO){
            userDao.getSimulatedUser()
        }

    }

    override suspend fun isSimulatedUserLoggedIn(): Boolean {
        return withContext(Dispatchers.IO) {
            // This follows the isUserLoggedIn pattern, but checks for the simulated row instead.
            getSimulatedUser() != null
        }
    }
}
