/*
 * Schema steps Room applies to user_table when opening an older database; each object covers one
 * version step.
 */
package com.evdenor.loginregistration.user.model.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Only isSimulated is NOT NULL, so existing rows take its default; the other three columns
        // stay nullable with defaults.
        db.execSQL("ALTER TABLE user_table ADD COLUMN isSimulated INTEGER DEFAULT 0 NOT NULL")
        db.execSQL("ALTER TABLE user_table ADD COLUMN subscriptionIsTrial INTEGER DEFAULT 0")
        db.execSQL("ALTER TABLE user_table ADD COLUMN expertId INTEGER DEFAULT 0")
        db.execSQL("ALTER TABLE user_table ADD COLUMN bpToken TEXT DEFAULT ''")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //manage affiliate code
        db.execSQL("ALTER TABLE user_table ADD COLUMN affiliate_code TEXT")
        db.execSQL("ALTER TABLE user_table ADD COLUMN affiliate_code_discount_perc INTEGER")
    }
}
