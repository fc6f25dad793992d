/*
 * Room DAO over user_table that keeps real and simulated users apart by the isSimulated flag.
 */
package com.evdenor.loginregistration.user.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.evdenor.loginregistration.user.model.data.UserEntity

@Dao
interface UserDao {
    /**
     * A row whose key conflicts is replaced instead of raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserEntity)

    @Update
    fun updateUser(user: UserEntity)

    @Delete
    fun deleteUser(user: UserEntity)

    /**
     * Returns the newest non-simulated row by highest id, or null when none exists.
     */
    @Query("SELECT * FROM user_table WHERE isSimulated = 0 ORDER BY id DESC LIMIT 1")
    fun getUserEntity(): UserEntity?

    @Query("SELECT * FROM user_table where isSimulated = 1 ORDER BY id DESC LIMIT 1")
    fun getSimulatedUser(): UserEntity?
}
