/*
 * Stores and loads user records in the SQLite table user_table through a RoomDatabase. The
 * constructor builds three statement adapters: an INSERT OR REPLACE, a DELETE keyed on id and an
 * UPDATE OR ABORT keyed on id. Each adapter's bind method copies the 37 entity fields into
 * numbered placeholders in one fixed column order. Along the way it turns Boolean fields into 1, 0
 * or NULL, and five object-valued fields into strings through one shared UserFieldTypeConverter.
 * insertUser, deleteUser and updateUser each run their adapter inside a transaction of their own.
 * getUserEntity and getSimulatedUser run a single-row SELECT split on the isSimulated flag and
 * rebuild the entity column by column, reversing the same encodings.
 */
package com.evdenor.loginregistration.user.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdenor.loginregistration.user.model.data.Cookies;
import com.evdenor.loginregistration.user.model.data.EmailPreferences;
import com.evdenor.loginregistration.user.model.data.UserEntity;
import com.evdenor.loginregistration.user.model.data.UserFieldTypeConverter;
import com.evdenor.loginregistration.user.model.data.UserLeagues;

import java.util.Collections;
import java.util.List;

/**
 * Implements UserDao against the single RoomDatabase passed to the constructor. Every write goes
 * through one of the three adapter fields, and every read goes through a pooled query and a cursor
 * that are released before the method returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database behind every transaction, statement and cursor in this class; all three adapters
  // are bound to it in the constructor, so they always act on the same connection pool.
  private final RoomDatabase __db;

  // Holds the INSERT statement; EntityInsertionAdapter takes its SQL from createQuery and calls
  // bind with the entity each time insert runs, reusing the prepared statement between calls.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // One converter instance shared by both bind methods and both readers, so a value written
  // through fromCookies, fromEmailPreferences, fromStringList or fromUserLeagues is read back by
  // the matching to-method with the same encoding. It is a field initializer, so it exists before
  // the constructor body creates the adapters.
  private final UserFieldTypeConverter __userFieldTypeConverter = new UserFieldTypeConverter();

  // Runs the DELETE by id; its handle method executes the statement and reports the number of
  // affected rows, which deleteUser does not pass on.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  // Runs the full-row UPDATE matched on id; like the deletion adapter it reports an affected-row
  // count that updateUser drops.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Only creates the adapter objects. SQL is prepared when an adapter first executes, so
  // constructing this class does not touch the database.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass that pairs the INSERT text with the bind logic that fills its 37
    // placeholders.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a uniqueness constraint
        // removes the old row before the new one is written, instead of failing. Every column is
        // rewritten from the entity, so a field left null on the entity overwrites a stored value
        // with NULL.
        return "INSERT OR REPLACE INTO `user_table` (`id`,`apikey`,`ask_expert`,`betting_state`,`bp_show_sync`,`cookies`,`current_credits`,`date_joined`,`deposit_sites`,`email`,`email_preferences`,`feature_groups`,`has_fd_deposit`,`has_past_intro_offer`,`has_past_sub`,`has_past_trial`,`istemp`,`name`,`over_21`,`products`,`sprig`,`status`,`subscription_expire_dt`,`subscription_expire_ts`,`subscription_includes_bp`,`subscription_level`,`subscription_source`,`user_leagues`,`username`,`uuid`,`subscription_end_timestamp_string`,`isSimulated`,`subscriptionIsTrial`,`expertId`,`bpToken`,`affiliate_code`,`affiliate_code_discount_perc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Nullable wrapper fields map null to SQL NULL; otherwise the Integer id is unboxed and
        // widened to the long that bindLong takes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApikey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApikey());
        }
        // A Boolean has no SQL type here, so it passes through an Integer temporary: TRUE becomes
        // 1, FALSE becomes 0 and null stays null. This keeps three distinct states in the column;
        // for example, ask_expert = false binds 0, not NULL.
        final Integer _tmp;
        if (value.getAsk_expert() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAsk_expert() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Plain strings are bound as they are; an empty string stays an empty string and is
        // distinct from NULL.
        if (value.getBetting_state() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBetting_state());
        }
        // Placeholder 5 uses the same three-state Boolean encoding as placeholder 3.
        final Integer _tmp_1;
        if (value.getBp_show_sync() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getBp_show_sync() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // The Cookies object is flattened to text by the shared converter. Whatever the converter
        // returns for a given object, a null result is stored as SQL NULL rather than as an empty
        // string.
        final String _tmp_2;
        _tmp_2 = __userFieldTypeConverter.fromCookies(value.getCookies());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // current_credits is a nullable Integer; a value of 0 binds 0, and only a null field
        // produces NULL.
        if (value.getCurrent_credits() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCurrent_credits());
        }
        if (value.getDate_joined() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate_joined());
        }
        if (value.getDeposit_sites() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeposit_sites());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        // email_preferences goes through the converter exactly like cookies, so its column holds
        // the converter's text form or NULL.
        final String _tmp_3;
        _tmp_3 = __userFieldTypeConverter.fromEmailPreferences(value.getEmail_preferences());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // feature_groups and products (placeholder 20) both go through fromStringList, so the two
        // list columns share one text encoding and are decoded by the same toStringList on read.
        final String _tmp_4;
        _tmp_4 = __userFieldTypeConverter.fromStringList(value.getFeature_groups());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // Placeholders 13 to 17 repeat the three-state Boolean encoding for five flags in table
        // order: has_fd_deposit, has_past_intro_offer, has_past_sub, has_past_trial and istemp.
        final Integer _tmp_5;
        if (value.getHas_fd_deposit() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHas_fd_deposit() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getHas_past_intro_offer() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getHas_past_intro_offer() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getHas_past_sub() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getHas_past_sub() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getHas_past_trial() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getHas_past_trial() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getIstemp() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getIstemp() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_9);
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        // over_21 at placeholder 19 is encoded the same way, so a null over_21 stays
        // distinguishable from false.
        final Integer _tmp_10;
        if (value.getOver_21() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getOver_21() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        // The second list column, at placeholder 20, uses the same converter method as
        // feature_groups.
        final String _tmp_11;
        _tmp_11 = __userFieldTypeConverter.fromStringList(value.getProducts());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        if (value.getSprig() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSprig());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        // subscription_expire_dt is stored as the string it holds, while subscription_expire_ts at
        // placeholder 24 is bound as an integer through bindLong.
        if (value.getSubscription_expire_dt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSubscription_expire_dt());
        }
        if (value.getSubscription_expire_ts() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getSubscription_expire_ts());
        }
        final Integer _tmp_12;
        if (value.getSubscription_includes_bp() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getSubscription_includes_bp() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_12);
        }
        if (value.getSubscription_level() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubscription_level());
        }
        if (value.getSubscription_source() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSubscription_source());
        }
        // user_leagues is the last converter-backed column; a null string from fromUserLeagues
        // becomes NULL.
        final String _tmp_13;
        _tmp_13 = __userFieldTypeConverter.fromUserLeagues(value.getUser_leagues());
        if (_tmp_13 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_13);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUsername());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUuid());
        }
        if (value.getSubscription_end_timestamp_string() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSubscription_end_timestamp_string());
        }
        // isSimulated is a primitive boolean, so it has no null branch. Every row written here
        // carries exactly 0 or 1, which is what lets the two readers split the table with
        // isSimulated = 0 and isSimulated = 1.
        final int _tmp_14;
        _tmp_14 = value.isSimulated() ? 1 : 0;
        stmt.bindLong(32, _tmp_14);
        // subscriptionIsTrial returns to the nullable three-state encoding, unlike isSimulated
        // just before it.
        final Integer _tmp_15;
        if (value.getSubscriptionIsTrial() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getSubscriptionIsTrial() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_15);
        }
        // expertId is a nullable Integer bound as a long, like id and current_credits.
        if (value.getExpertId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getExpertId());
        }
        if (value.getBpToken() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBpToken());
        }
        if (value.getAffiliate_code() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAffiliate_code());
        }
        // The last placeholder, 37, matches the 37th column. A new column has to be added to this
        // SQL and bind pair, to the update adapter and to both readers, in the same position.
        if (value.getAffiliate_code_discount_perc() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getAffiliate_code_discount_perc());
        }
      }
    };
    // Deletes by id only; every other field of the passed entity is ignored, so a stale copy of
    // the user still deletes the current row.
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // If the id is null, bind writes NULL, and in SQL the comparison id = NULL is never true.
        // Nothing is deleted and no error is raised.
        return "DELETE FROM `user_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Anonymous subclass that rewrites every column of the row whose id matches the entity's id.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation makes the statement throw and undoes its changes.
        // Unlike the insert, a row that does not exist is not created: zero rows change and no
        // error is raised. The id appears both in SET and in WHERE, so the matched row keeps the
        // same id.
        return "UPDATE OR ABORT `user_table` SET `id` = ?,`apikey` = ?,`ask_expert` = ?,`betting_state` = ?,`bp_show_sync` = ?,`cookies` = ?,`current_credits` = ?,`date_joined` = ?,`deposit_sites` = ?,`email` = ?,`email_preferences` = ?,`feature_groups` = ?,`has_fd_deposit` = ?,`has_past_intro_offer` = ?,`has_past_sub` = ?,`has_past_trial` = ?,`istemp` = ?,`name` = ?,`over_21` = ?,`products` = ?,`sprig` = ?,`status` = ?,`subscription_expire_dt` = ?,`subscription_expire_ts` = ?,`subscription_includes_bp` = ?,`subscription_level` = ?,`subscription_source` = ?,`user_leagues` = ?,`username` = ?,`uuid` = ?,`subscription_end_timestamp_string` = ?,`isSimulated` = ?,`subscriptionIsTrial` = ?,`expertId` = ?,`bpToken` = ?,`affiliate_code` = ?,`affiliate_code_discount_perc` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApikey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApikey());
        }
        // Same three-state Boolean temporary as in the insert bind; both blocks must stay in step
        // or an update would encode flags differently from an insert.
        final Integer _tmp;
        if (value.getAsk_expert() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAsk_expert() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getBetting_state() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBetting_state());
        }
        final Integer _tmp_1;
        if (value.getBp_show_sync() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getBp_show_sync() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // Converter calls here must match the insert's. Otherwise a row written by updateUser
        // could not be read back by the same to-methods as one written by insertUser.
        final String _tmp_2;
        _tmp_2 = __userFieldTypeConverter.fromCookies(value.getCookies());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getCurrent_credits() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCurrent_credits());
        }
        if (value.getDate_joined() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate_joined());
        }
        if (value.getDeposit_sites() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeposit_sites());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        final String _tmp_3;
        _tmp_3 = __userFieldTypeConverter.fromEmailPreferences(value.getEmail_preferences());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __userFieldTypeConverter.fromStringList(value.getFeature_groups());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // Placeholders 13 to 17 hold the same five Boolean flags, in the same order as the insert.
        final Integer _tmp_5;
        if (value.getHas_fd_deposit() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHas_fd_deposit() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getHas_past_intro_offer() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getHas_past_intro_offer() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getHas_past_sub() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getHas_past_sub() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getHas_past_trial() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getHas_past_trial() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getIstemp() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getIstemp() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_9);
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        final Integer _tmp_10;
        if (value.getOver_21() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getOver_21() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        // products again goes through fromStringList at placeholder 20, matching the insert.
        final String _tmp_11;
        _tmp_11 = __userFieldTypeConverter.fromStringList(value.getProducts());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        if (value.getSprig() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSprig());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        if (value.getSubscription_expire_dt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSubscription_expire_dt());
        }
        if (value.getSubscription_expire_ts() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getSubscription_expire_ts());
        }
        final Integer _tmp_12;
        if (value.getSubscription_includes_bp() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getSubscription_includes_bp() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_12);
        }
        if (value.getSubscription_level() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubscription_level());
        }
        if (value.getSubscription_source() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSubscription_source());
        }
        // user_leagues is encoded at placeholder 28, as in the insert.
        final String _tmp_13;
        _tmp_13 = __userFieldTypeConverter.fromUserLeagues(value.getUser_leagues());
        if (_tmp_13 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_13);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUsername());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUuid());
        }
        if (value.getSubscription_end_timestamp_string() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSubscription_end_timestamp_string());
        }
        // isSimulated is always bound as 0 or 1, so updating a user can move it between the two
        // readers' queries if the flag changed.
        final int _tmp_14;
        _tmp_14 = value.isSimulated() ? 1 : 0;
        stmt.bindLong(32, _tmp_14);
        final Integer _tmp_15;
        if (value.getSubscriptionIsTrial() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getSubscriptionIsTrial() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_15);
        }
        if (value.getExpertId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getExpertId());
        }
        if (value.getBpToken() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBpToken());
        }
        if (value.getAffiliate_code() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAffiliate_code());
        }
        // Placeholder 37 closes the SET list; the next binding belongs to the WHERE clause.
        if (value.getAffiliate_code_discount_perc() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getAffiliate_code_discount_perc());
        }
        // The id is bound a second time for WHERE. A null id binds NULL here, which matches no
        // row, so the update becomes a silent no-op.
        if (value.getId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getId());
        }
      }
    };
  }

  // Wraps the insert in an explicit transaction. setTransactionSuccessful marks it for commit, and
  // endTransaction in finally commits only if that mark was reached, so an exception from insert
  // rolls back and propagates to the caller.
  @Override
  public void insertUser(UserEntity user) {
    // Throws when reached from within a suspending transaction, which a blocking call like this
    // one cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The void insert variant is used, so the row id SQLite assigns is not reported back;
      // insertUser returns nothing.
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertUser. handle executes the DELETE, and the affected-row count
  // it yields is dropped, so callers cannot tell whether a row existed.
  @Override
  public void deleteUser(UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the id of the given entity and executes the DELETE; a null or unknown id
      // deletes nothing.
      __deletionAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern again. A constraint violation under OR ABORT throws out of handle
  // before setTransactionSuccessful, so endTransaction rolls the transaction back and the
  // exception reaches the caller.
  @Override
  public void updateUser(UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error here: handle finishes with zero rows changed and the
      // transaction still commits.
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row whose isSimulated is 0, or null when no such row exists. No transaction
  // is opened, because the read is a single statement.
  @Override
  public UserEntity getUserEntity() {
    // LIMIT 1 without ORDER BY: if several rows have isSimulated = 0, the query does not define
    // which one SQLite returns.
    final String _sql = "SELECT * FROM user_table WHERE isSimulated = 0 LIMIT 1";
    // Borrows a pooled query object with zero bind arguments; it has to be released in the finally
    // block so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the cursor moves, because SELECT *
      // returns columns in table order, not constructor order. A missing column throws here even
      // when the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApikey = CursorUtil.getColumnIndexOrThrow(_cursor, "apikey");
      final int _cursorIndexOfAskExpert = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_expert");
      final int _cursorIndexOfBettingState = CursorUtil.getColumnIndexOrThrow(_cursor, "betting_state");
      final int _cursorIndexOfBpShowSync = CursorUtil.getColumnIndexOrThrow(_cursor, "bp_show_sync");
      final int _cursorIndexOfCookies = CursorUtil.getColumnIndexOrThrow(_cursor, "cookies");
      final int _cursorIndexOfCurrentCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "current_credits");
      final int _cursorIndexOfDateJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "date_joined");
      final int _cursorIndexOfDepositSites = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_sites");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "email_preferences");
      final int _cursorIndexOfFeatureGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups");
      final int _cursorIndexOfHasFdDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fd_deposit");
      final int _cursorIndexOfHasPastIntroOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_past_intro_offer");
      final int _cursorIndexOfHasPastSub = CursorUtil.getColumnIndexOrThrow(_cursor, "has_past_sub");
      final int _cursorIndexOfHasPastTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "has_past_trial");
      final int _cursorIndexOfIstemp = CursorUtil.getColumnIndexOrThrow(_cursor, "istemp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOver21 = CursorUtil.getColumnIndexOrThrow(_cursor, "over_21");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfSprig = CursorUtil.getColumnIndexOrThrow(_cursor, "sprig");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubscriptionExpireDt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_expire_dt");
      final int _cursorIndexOfSubscriptionExpireTs = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_expire_ts");
      final int _cursorIndexOfSubscriptionIncludesBp = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_includes_bp");
      final int _cursorIndexOfSubscriptionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_level");
      final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
      final int _cursorIndexOfUserLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "user_leagues");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSubscriptionEndTimestampString = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_end_timestamp_string");
      final int _cursorIndexOfIsSimulated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimulated");
      final int _cursorIndexOfSubscriptionIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionIsTrial");
      final int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expertId");
      final int _cursorIndexOfBpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bpToken");
      final int _cursorIndexOfAffiliateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliate_code");
      final int _cursorIndexOfAffiliateCodeDiscountPerc = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliate_code_discount_perc");
      final UserEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return in the else
      // branch.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // Every wrapper-typed column is checked with isNull before it is read, because getInt and
        // getString alone cannot express SQL NULL as a Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpApikey;
        if (_cursor.isNull(_cursorIndexOfApikey)) {
          _tmpApikey = null;
        } else {
          _tmpApikey = _cursor.getString(_cursorIndexOfApikey);
        }
        final Boolean _tmpAsk_expert;
        // Reverse of the bind encoding: NULL gives null, 0 gives false and any other integer gives
        // true, so a stored 2 would also read as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAskExpert)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAskExpert);
        }
        if (_tmp == null) {
          _tmpAsk_expert = null;
        } else {
          _tmpAsk_expert = _tmp != 0;
        }
        final String _tmpBetting_state;
        if (_cursor.isNull(_cursorIndexOfBettingState)) {
          _tmpBetting_state = null;
        } else {
          _tmpBetting_state = _cursor.getString(_cursorIndexOfBettingState);
        }
        final Boolean _tmpBp_show_sync;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBpShowSync)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBpShowSync);
        }
        if (_tmp_1 == null) {
          _tmpBp_show_sync = null;
        } else {
          _tmpBp_show_sync = _tmp_1 != 0;
        }
        // The raw string is passed to toCookies even when the column was NULL; what a null string
        // turns into is decided by the converter.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCookies)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCookies);
        }
        final Cookies _tmpCookies;
        _tmpCookies = __userFieldTypeConverter.toCookies(_tmp_2);
        final Integer _tmpCurrent_credits;
        if (_cursor.isNull(_cursorIndexOfCurrentCredits)) {
          _tmpCurrent_credits = null;
        } else {
          _tmpCurrent_credits = _cursor.getInt(_cursorIndexOfCurrentCredits);
        }
        final String _tmpDate_joined;
        if (_cursor.isNull(_cursorIndexOfDateJoined)) {
          _tmpDate_joined = null;
        } else {
          _tmpDate_joined = _cursor.getString(_cursorIndexOfDateJoined);
        }
        final String _tmpDeposit_sites;
        if (_cursor.isNull(_cursorIndexOfDepositSites)) {
          _tmpDeposit_sites = null;
        } else {
          _tmpDeposit_sites = _cursor.getString(_cursorIndexOfDepositSites);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEmailPreferences)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEmailPreferences);
        }
        // email_preferences is decoded with the converter's toEmailPreferences, the counterpart of
        // the fromEmailPreferences call used when binding.
        final EmailPreferences _tmpEmail_preferences;
        _tmpEmail_preferences = __userFieldTypeConverter.toEmailPreferences(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFeatureGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFeatureGroups);
        }
        final List<String> _tmpFeature_groups;
        // feature_groups is decoded with toStringList, the same method later used for products.
        _tmpFeature_groups = __userFieldTypeConverter.toStringList(_tmp_4);
        // The five flags from has_fd_deposit to istemp are decoded one by one with the same NULL,
        // 0 or non-zero rule.
        final Boolean _tmpHas_fd_deposit;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasFdDeposit)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasFdDeposit);
        }
        if (_tmp_5 == null) {
          _tmpHas_fd_deposit = null;
        } else {
          _tmpHas_fd_deposit = _tmp_5 != 0;
        }
        final Boolean _tmpHas_past_intro_offer;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHasPastIntroOffer)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfHasPastIntroOffer);
        }
        if (_tmp_6 == null) {
          _tmpHas_past_intro_offer = null;
        } else {
          _tmpHas_past_intro_offer = _tmp_6 != 0;
        }
        final Boolean _tmpHas_past_sub;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasPastSub)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasPastSub);
        }
        if (_tmp_7 == null) {
          _tmpHas_past_sub = null;
        } else {
          _tmpHas_past_sub = _tmp_7 != 0;
        }
        final Boolean _tmpHas_past_trial;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHasPastTrial)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfHasPastTrial);
        }
        if (_tmp_8 == null) {
          _tmpHas_past_trial = null;
        } else {
          _tmpHas_past_trial = _tmp_8 != 0;
        }
        final Boolean _tmpIstemp;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIstemp)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIstemp);
        }
        if (_tmp_9 == null) {
          _tmpIstemp = null;
        } else {
          _tmpIstemp = _tmp_9 != 0;
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Boolean _tmpOver_21;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOver21)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOver21);
        }
        if (_tmp_10 == null) {
          _tmpOver_21 = null;
        } else {
          _tmpOver_21 = _tmp_10 != 0;
        }
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfProducts)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfProducts);
        }
        final List<String> _tmpProducts;
        // products shares toStringList with feature_groups, matching the single fromStringList
        // encoding used when binding.
        _tmpProducts = __userFieldTypeConverter.toStringList(_tmp_11);
        final String _tmpSprig;
        if (_cursor.isNull(_cursorIndexOfSprig)) {
          _tmpSprig = null;
        } else {
          _tmpSprig = _cursor.getString(_cursorIndexOfSprig);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSubscription_expire_dt;
        if (_cursor.isNull(_cursorIndexOfSubscriptionExpireDt)) {
          _tmpSubscription_expire_dt = null;
        } else {
          _tmpSubscription_expire_dt = _cursor.getString(_cursorIndexOfSubscriptionExpireDt);
        }
        // subscription_expire_ts is read as an integer into a nullable Integer; NULL stays null.
        final Integer _tmpSubscription_expire_ts;
        if (_cursor.isNull(_cursorIndexOfSubscriptionExpireTs)) {
          _tmpSubscription_expire_ts = null;
        } else {
          _tmpSubscription_expire_ts = _cursor.getInt(_cursorIndexOfSubscriptionExpireTs);
        }
        final Boolean _tmpSubscription_includes_bp;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfSubscriptionIncludesBp)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfSubscriptionIncludesBp);
        }
        if (_tmp_12 == null) {
          _tmpSubscription_includes_bp = null;
        } else {
          _tmpSubscription_includes_bp = _tmp_12 != 0;
        }
        final String _tmpSubscription_level;
        if (_cursor.isNull(_cursorIndexOfSubscriptionLevel)) {
          _tmpSubscription_level = null;
        } else {
          _tmpSubscription_level = _cursor.getString(_cursorIndexOfSubscriptionLevel);
        }
        final String _tmpSubscription_source;
        if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
          _tmpSubscription_source = null;
        } else {
          _tmpSubscription_source = _cursor.getString(_cursorIndexOfSubscriptionSource);
        }
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUserLeagues)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUserLeagues);
        }
        final UserLeagues _tmpUser_leagues;
        // user_leagues is rebuilt by toUserLeagues from its text form, or from null when the
        // column is NULL.
        _tmpUser_leagues = __userFieldTypeConverter.toUserLeagues(_tmp_13);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpSubscription_end_timestamp_string;
        if (_cursor.isNull(_cursorIndexOfSubscriptionEndTimestampString)) {
          _tmpSubscription_end_timestamp_string = null;
        } else {
          _tmpSubscription_end_timestamp_string = _cursor.getString(_cursorIndexOfSubscriptionEndTimestampString);
        }
        // isSimulated is read without a null check because the entity field is a primitive
        // boolean. Rows written by the adapters always hold 0 or 1, and this query only returns
        // rows with 0.
        final boolean _tmpIsSimulated;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsSimulated);
        _tmpIsSimulated = _tmp_14 != 0;
        final Boolean _tmpSubscriptionIsTrial;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSubscriptionIsTrial)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfSubscriptionIsTrial);
        }
        if (_tmp_15 == null) {
          _tmpSubscriptionIsTrial = null;
        } else {
          _tmpSubscriptionIsTrial = _tmp_15 != 0;
        }
        final Integer _tmpExpertId;
        if (_cursor.isNull(_cursorIndexOfExpertId)) {
          _tmpExpertId = null;
        } else {
          _tmpExpertId = _cursor.getInt(_cursorIndexOfExpertId);
        }
        final String _tmpBpToken;
        if (_cursor.isNull(_cursorIndexOfBpToken)) {
          _tmpBpToken = null;
        } else {
          _tmpBpToken = _cursor.getString(_cursorIndexOfBpToken);
        }
        final String _tmpAffiliate_code;
        if (_cursor.isNull(_cursorIndexOfAffiliateCode)) {
          _tmpAffiliate_code = null;
        } else {
          _tmpAffiliate_code = _cursor.getString(_cursorIndexOfAffiliateCode);
        }
        final Integer _tmpAffiliate_code_discount_perc;
        if (_cursor.isNull(_cursorIndexOfAffiliateCodeDiscountPerc)) {
          _tmpAffiliate_code_discount_perc = null;
        } else {
          _tmpAffiliate_code_discount_perc = _cursor.getInt(_cursorIndexOfAffiliateCodeDiscountPerc);
        }
        // All 37 values are passed positionally in the table's column order. Swapping two
        // neighbouring parameters of the same type, such as two Strings, would still compile but
        // fill the wrong fields.
        _result = new UserEntity(_tmpId,_tmpApikey,_tmpAsk_expert,_tmpBetting_state,_tmpBp_show_sync,_tmpCookies,_tmpCurrent_credits,_tmpDate_joined,_tmpDeposit_sites,_tmpEmail,_tmpEmail_preferences,_tmpFeature_groups,_tmpHas_fd_deposit,_tmpHas_past_intro_offer,_tmpHas_past_sub,_tmpHas_past_trial,_tmpIstemp,_tmpName,_tmpOver_21,_tmpProducts,_tmpSprig,_tmpStatus,_tmpSubscription_expire_dt,_tmpSubscription_expire_ts,_tmpSubscription_includes_bp,_tmpSubscription_level,_tmpSubscription_source,_tmpUser_leagues,_tmpUsername,_tmpUuid,_tmpSubscription_end_timestamp_string,_tmpIsSimulated,_tmpSubscriptionIsTrial,_tmpExpertId,_tmpBpToken,_tmpAffiliate_code,_tmpAffiliate_code_discount_perc);
      } else {
        // An empty result yields null rather than an exception, so callers must check for it
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs on every path, including an
      // exception from getColumnIndexOrThrow or from a converter.
      _cursor.close();
      _statement.release();
    }
  }

  // Same read as getUserEntity, but for the row flagged isSimulated = 1. A simulated and a
  // non-simulated user can therefore sit in the table together and be fetched independently.
  @Override
  public UserEntity getSimulatedUser() {
    // As in the other reader, LIMIT 1 with no ORDER BY leaves it open which simulated row comes
    // back when there are several.
    final String _sql = "SELECT * FROM user_table WHERE isSimulated = 1 LIMIT 1";
    // Takes a query from the same pool as getUserEntity; the finally block below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same blocking, uncopied cursor as the other reader, opened without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups again run before moveToFirst, so a schema without one of these columns fails
      // even when no simulated user exists.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApikey = CursorUtil.getColumnIndexOrThrow(_cursor, "apikey");
      final int _cursorIndexOfAskExpert = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_expert");
      final int _cursorIndexOfBettingState = CursorUtil.getColumnIndexOrThrow(_cursor, "betting_state");
      final int _cursorIndexOfBpShowSync = CursorUtil.getColumnIndexOrThrow(_cursor, "bp_show_sync");
      final int _cursorIndexOfCookies = CursorUtil.getColumnIndexOrThrow(_cursor, "cookies");
      final int _cursorIndexOfCurrentCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "current_credits");
      final int _cursorIndexOfDateJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "date_joined");
      final int _cursorIndexOfDepositSites = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_sites");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "email_preferences");
      final int _cursorIndexOfFeatureGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups");
      final int _cursorIndexOfHasFdDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fd_deposit");
      final int _cursorIndexOfHasPastIntroOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_past_intro_offer");
      final int _cursorIndexOfHasPastSub = CursorUtil.getColumnIndexOrThrow(_cursor, "has_past_sub");
      final int _cursorIndexOfHasPastTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "has_past_trial");
      final int _cursorIndexOfIstemp = CursorUtil.getColumnIndexOrThrow(_cursor, "istemp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOver21 = CursorUtil.getColumnIndexOrThrow(_cursor, "over_21");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfSprig = CursorUtil.getColumnIndexOrThrow(_cursor, "sprig");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubscriptionExpireDt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_expire_dt");
      final int _cursorIndexOfSubscriptionExpireTs = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_expire_ts");
      final int _cursorIndexOfSubscriptionIncludesBp = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_includes_bp");
      final int _cursorIndexOfSubscriptionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_level");
      final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
      final int _cursorIndexOfUserLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "user_leagues");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSubscriptionEndTimestampString = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_end_timestamp_string");
      final int _cursorIndexOfIsSimulated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimulated");
      final int _cursorIndexOfSubscriptionIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionIsTrial");
      final int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expertId");
      final int _cursorIndexOfBpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bpToken");
      final int _cursorIndexOfAffiliateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliate_code");
      final int _cursorIndexOfAffiliateCodeDiscountPerc = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliate_code_discount_perc");
      final UserEntity _result;
      // No row with isSimulated = 1 gives false here and a null result.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpApikey;
        if (_cursor.isNull(_cursorIndexOfApikey)) {
          _tmpApikey = null;
        } else {
          _tmpApikey = _cursor.getString(_cursorIndexOfApikey);
        }
        final Boolean _tmpAsk_expert;
        // Same three-state decoding as in getUserEntity: NULL is null, 0 is false and anything
        // else is true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAskExpert)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAskExpert);
        }
        if (_tmp == null) {
          _tmpAsk_expert = null;
        } else {
          _tmpAsk_expert = _tmp != 0;
        }
        final String _tmpBetting_state;
        if (_cursor.isNull(_cursorIndexOfBettingState)) {
          _tmpBetting_state = null;
        } else {
          _tmpBetting_state = _cursor.getString(_cursorIndexOfBettingState);
        }
        final Boolean _tmpBp_show_sync;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBpShowSync)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBpShowSync);
        }
        if (_tmp_1 == null) {
          _tmpBp_show_sync = null;
        } else {
          _tmpBp_show_sync = _tmp_1 != 0;
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCookies)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCookies);
        }
        // Converter-backed fields are decoded exactly as in getUserEntity, so both readers build
        // identical entities from identical rows.
        final Cookies _tmpCookies;
        _tmpCookies = __userFieldTypeConverter.toCookies(_tmp_2);
        final Integer _tmpCurrent_credits;
        if (_cursor.isNull(_cursorIndexOfCurrentCredits)) {
          _tmpCurrent_credits = null;
        } else {
          _tmpCurrent_credits = _cursor.getInt(_cursorIndexOfCurrentCredits);
        }
        final String _tmpDate_joined;
        if (_cursor.isNull(_cursorIndexOfDateJoined)) {
          _tmpDate_joined = null;
        } else {
          _tmpDate_joined = _cursor.getString(_cursorIndexOfDateJoined);
        }
        final String _tmpDeposit_sites;
        if (_cursor.isNull(_cursorIndexOfDepositSites)) {
          _tmpDeposit_sites = null;
        } else {
          _tmpDeposit_sites = _cursor.getString(_cursorIndexOfDepositSites);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEmailPreferences)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEmailPreferences);
        }
        final EmailPreferences _tmpEmail_preferences;
        _tmpEmail_preferences = __userFieldTypeConverter.toEmailPreferences(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFeatureGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFeatureGroups);
        }
        final List<String> _tmpFeature_groups;
        _tmpFeature_groups = __userFieldTypeConverter.toStringList(_tmp_4);
        final Boolean _tmpHas_fd_deposit;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasFdDeposit)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasFdDeposit);
        }
        if (_tmp_5 == null) {
          _tmpHas_fd_deposit = null;
        } else {
          _tmpHas_fd_deposit = _tmp_5 != 0;
        }
        final Boolean _tmpHas_past_intro_offer;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHasPastIntroOffer)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfHasPastIntroOffer);
        }
        if (_tmp_6 == null) {
          _tmpHas_past_intro_offer = null;
        } else {
          _tmpHas_past_intro_offer = _tmp_6 != 0;
        }
        final Boolean _tmpHas_past_sub;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasPastSub)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasPastSub);
        }
        if (_tmp_7 == null) {
          _tmpHas_past_sub = null;
        } else {
          _tmpHas_past_sub = _tmp_7 != 0;
        }
        final Boolean _tmpHas_past_trial;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHasPastTrial)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfHasPastTrial);
        }
        if (_tmp_8 == null) {
          _tmpHas_past_trial = null;
        } else {
          _tmpHas_past_trial = _tmp_8 != 0;
        }
        final Boolean _tmpIstemp;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIstemp)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIstemp);
        }
        if (_tmp_9 == null) {
          _tmpIstemp = null;
        } else {
          _tmpIstemp = _tmp_9 != 0;
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Boolean _tmpOver_21;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOver21)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOver21);
        }
        if (_tmp_10 == null) {
          _tmpOver_21 = null;
        } else {
          _tmpOver_21 = _tmp_10 != 0;
        }
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfProducts)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfProducts);
        }
        final List<String> _tmpProducts;
        _tmpProducts = __userFieldTypeConverter.toStringList(_tmp_11);
        final String _tmpSprig;
        if (_cursor.isNull(_cursorIndexOfSprig)) {
          _tmpSprig = null;
        } else {
          _tmpSprig = _cursor.getString(_cursorIndexOfSprig);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSubscription_expire_dt;
        if (_cursor.isNull(_cursorIndexOfSubscriptionExpireDt)) {
          _tmpSubscription_expire_dt = null;
        } else {
          _tmpSubscription_expire_dt = _cursor.getString(_cursorIndexOfSubscriptionExpireDt);
        }
        final Integer _tmpSubscription_expire_ts;
        if (_cursor.isNull(_cursorIndexOfSubscriptionExpireTs)) {
          _tmpSubscription_expire_ts = null;
        } else {
          _tmpSubscription_expire_ts = _cursor.getInt(_cursorIndexOfSubscriptionExpireTs);
        }
        final Boolean _tmpSubscription_includes_bp;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfSubscriptionIncludesBp)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfSubscriptionIncludesBp);
        }
        if (_tmp_12 == null) {
          _tmpSubscription_includes_bp = null;
        } else {
          _tmpSubscription_includes_bp = _tmp_12 != 0;
        }
        final String _tmpSubscription_level;
        if (_cursor.isNull(_cursorIndexOfSubscriptionLevel)) {
          _tmpSubscription_level = null;
        } else {
          _tmpSubscription_level = _cursor.getString(_cursorIndexOfSubscriptionLevel);
        }
        final String _tmpSubscription_source;
        if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
          _tmpSubscription_source = null;
        } else {
          _tmpSubscription_source = _cursor.getString(_cursorIndexOfSubscriptionSource);
        }
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUserLeagues)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUserLeagues);
        }
        final UserLeagues _tmpUser_leagues;
        _tmpUser_leagues = __userFieldTypeConverter.toUserLeagues(_tmp_13);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpSubscription_end_timestamp_string;
        if (_cursor.isNull(_cursorIndexOfSubscriptionEndTimestampString)) {
          _tmpSubscription_end_timestamp_string = null;
        } else {
          _tmpSubscription_end_timestamp_string = _cursor.getString(_cursorIndexOfSubscriptionEndTimestampString);
        }
        // For rows returned by this query the value is 1, so the rebuilt entity always has
        // isSimulated true.
        final boolean _tmpIsSimulated;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsSimulated);
        _tmpIsSimulated = _tmp_14 != 0;
        final Boolean _tmpSubscriptionIsTrial;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSubscriptionIsTrial)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfSubscriptionIsTrial);
        }
        if (_tmp_15 == null) {
          _tmpSubscriptionIsTrial = null;
        } else {
          _tmpSubscriptionIsTrial = _tmp_15 != 0;
        }
        final Integer _tmpExpertId;
        if (_cursor.isNull(_cursorIndexOfExpertId)) {
          _tmpExpertId = null;
        } else {
          _tmpExpertId = _cursor.getInt(_cursorIndexOfExpertId);
        }
        final String _tmpBpToken;
        if (_cursor.isNull(_cursorIndexOfBpToken)) {
          _tmpBpToken = null;
        } else {
          _tmpBpToken = _cursor.getString(_cursorIndexOfBpToken);
        }
        final String _tmpAffiliate_code;
        if (_cursor.isNull(_cursorIndexOfAffiliateCode)) {
          _tmpAffiliate_code = null;
        } else {
          _tmpAffiliate_code = _cursor.getString(_cursorIndexOfAffiliateCode);
        }
        final Integer _tmpAffiliate_code_discount_perc;
        if (_cursor.isNull(_cursorIndexOfAffiliateCodeDiscountPerc)) {
          _tmpAffiliate_code_discount_perc = null;
        } else {
          _tmpAffiliate_code_discount_perc = _cursor.getInt(_cursorIndexOfAffiliateCodeDiscountPerc);
        }
        // The constructor call must stay identical to the one in getUserEntity; a change to the
        // entity's parameters has to be made in both places.
        _result = new UserEntity(_tmpId,_tmpApikey,_tmpAsk_expert,_tmpBetting_state,_tmpBp_show_sync,_tmpCookies,_tmpCurrent_credits,_tmpDate_joined,_tmpDeposit_sites,_tmpEmail,_tmpEmail_preferences,_tmpFeature_groups,_tmpHas_fd_deposit,_tmpHas_past_intro_offer,_tmpHas_past_sub,_tmpHas_past_trial,_tmpIstemp,_tmpName,_tmpOver_21,_tmpProducts,_tmpSprig,_tmpStatus,_tmpSubscription_expire_dt,_tmpSubscription_expire_ts,_tmpSubscription_includes_bp,_tmpSubscription_level,_tmpSubscription_source,_tmpUser_leagues,_tmpUsername,_tmpUuid,_tmpSubscription_end_timestamp_string,_tmpIsSimulated,_tmpSubscriptionIsTrial,_tmpExpertId,_tmpBpToken,_tmpAffiliate_code,_tmpAffiliate_code_discount_perc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the only converter this class uses is the one it constructs in
  // its own field, so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
