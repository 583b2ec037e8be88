/*
 * Keeps localities in the LocalityEntity table through Room. Blocking calls insert or replace one
 * row and empty the table, and three RxJava reads differ only in their filter. All reads hand
 * their pooled query to one helper, which builds a deferred Maybe, maps every row to a
 * LocalityEntity, and returns the query to the pool when the callable is finalized. Search terms
 * are bound as text and matched as substrings with LIKE.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Localities of the login sync, in LocalityEntity rows keyed by city, state and locality name.
 * Every list is sorted by state, city and locality name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalityDao_Impl implements LocalityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalityEntity> __insertionAdapterOfLocalityEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllLocalities;

  public LocalityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalityEntity = new EntityInsertionAdapter<LocalityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalityEntity` (`cityName`,`stateName`,`localityName`,`latitude`,`longitude`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalityEntity value) {
        // All five columns are strings, latitude and longitude included, and each goes through the
        // null-aware binder.
        bindOrNull(stmt, 1, value.getCityName());
        bindOrNull(stmt, 2, value.getStateName());
        bindOrNull(stmt, 3, value.getLocalityName());
        bindOrNull(stmt, 4, value.getLatitude());
        bindOrNull(stmt, 5, value.getLongitude());
      }
    };
    // Deletes every row, since there is no WHERE clause; Room reuses this one compiled statement.
    this.__preparedStmtOfRemoveAllLocalities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalityEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LocalityEntity localityEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalityEntity.insertAndReturnId(localityEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllLocalities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllLocalities.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored, so clearing an empty table looks the same as clearing a
      // full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllLocalities.release(_stmt);
    }
  }

  @Override
  public Maybe<List<LocalityEntity>> getCompleteLocalityList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalityEntity ORDER BY stateName ASC, cityName ASC, localityName ASC", 0);
    return listOf(_statement);
  }

  @Override
  public Maybe<List<LocalityEntity>> getFilteredLocalityList(final String queryStr) {
    // The term is bound once per name it is matched against; a match on any one name selects the row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalityEntity WHERE localityName LIKE '%' || ? || '%' OR cityName LIKE '%' || ? || '%' OR stateName LIKE '%' || ? || '%' ORDER BY stateName ASC, cityName ASC, localityName ASC", 3);
    // SQLite's LIKE ignores ASCII case and treats % and _ in the term as wildcards, so "park"
    // matches "Green Park". An empty term matches every row. A null term makes each pattern NULL,
    // so nothing matches.
    bindOrNull(_statement, 1, queryStr);
    bindOrNull(_statement, 2, queryStr);
    bindOrNull(_statement, 3, queryStr);
    return listOf(_statement);
  }

  @Override
  public Maybe<List<LocalityEntity>> getQueriedLocality(final String localityName,
      final String localityCity, final String localityState) {
    // All three conditions must hold. For example, ("Park", "", "") matches any locality name
    // containing Park in any city and state, because an empty term matches everything. A null
    // argument yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalityEntity WHERE localityName LIKE '%' || ? || '%' AND cityName LIKE '%' || ? || '%' AND stateName LIKE '%' || ? || '%' ORDER BY stateName ASC, cityName ASC, localityName ASC", 3);
    bindOrNull(_statement, 1, localityName);
    bindOrNull(_statement, 2, localityCity);
    bindOrNull(_statement, 3, localityState);
    return listOf(_statement);
  }

  // Shared by the three reads. The statement must already have all its arguments bound, since
  // nothing binds them here.
  private Maybe<List<LocalityEntity>> listOf(final RoomSQLiteQuery _statement) {
    return Maybe.fromCallable(new Callable<List<LocalityEntity>>() {
      @Override
      public List<LocalityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfLocalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "localityName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Always emits a list, empty when nothing matches, so the Maybe never completes without
          // a value.
          final List<LocalityEntity> _result = new ArrayList<LocalityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // All five columns are NOT NULL in the table.
            _result.add(new LocalityEntity(_cursor.getString(_cursorIndexOfCityName),_cursor.getString(_cursorIndexOfStateName),_cursor.getString(_cursorIndexOfLocalityName),_cursor.getString(_cursorIndexOfLatitude),_cursor.getString(_cursorIndexOfLongitude)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released only when the callable is garbage-collected, which keeps it bound
        // for repeated subscriptions.
        _statement.release();
      }
    });
  }

  // Shared by the inserter and the reads: a null value binds NULL instead of reaching bindString.
  private static void bindOrNull(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Empty: every column is plain text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
