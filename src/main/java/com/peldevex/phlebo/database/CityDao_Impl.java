/*
 * Reads and writes cities in the CityEntity table through Room, mapping eight columns to
 * CityEntity's constructor arguments. The single insert runs synchronously in its own transaction,
 * while the four lookups return RxJava Maybe objects whose query runs only when subscribed and
 * again on every subscription. Each lookup binds its arguments into a RoomSQLiteQuery when the
 * method is called, turns the cursor into entities on each run, closes the cursor after every run
 * and returns the query object to Room's pool only when the callable is finalized. The three
 * primitive int columns are read directly, the other five with a null check.
 */
package com.peldevex.phlebo.database;

import io.reactivex.Maybe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

public final class CityDao_Impl implements CityDao {
  /**
   * Database every statement here runs against, shared by all calls on this instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Created once in the constructor and reused by every insert on this instance.
    this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing one on a unique constraint replaces it rather than
        // failing.
        return "INSERT OR REPLACE INTO `CityEntity` (`stateId`,`cityId`,`stateName`,`cityName`,`active`,`pincodeEnabled`,`maxPincode`,`minPincode`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        // stateId, cityId and active are primitive ints and are bound directly; the other five may
        // be null and bind NULL when they are.
        stmt.bindLong(1, value.getStateId());
        stmt.bindLong(2, value.getCityId());
        if (value.getStateName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStateName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityName());
        }
        stmt.bindLong(5, value.getActive());
        // pincodeEnabled is an Integer, not a boolean, and is stored exactly as given.
        if (value.getPincodeEnabled() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPincodeEnabled());
        }
        if (value.getMaxPincode() == null) {
          stmt.bindNull(7);
        } else {
          // The two pincode bounds are bound independently, so either may be NULL while the other
          // is set.
          stmt.bindLong(7, value.getMaxPincode());
        }
        if (value.getMinPincode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMinPincode());
        }
      }
    };
  }

  @Override
  public long insert(final CityEntity cityEntity) {
    // Throws if the caller is inside a coroutine holding a suspending Room transaction, since this
    // method blocks the calling thread instead of joining it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite row id.
      long _result = __insertionAdapterOfCityEntity.insertAndReturnId(cityEntity);
      // Skipping this call, or throwing before it, makes endTransaction roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<CityEntity>> getCityList(final int stateId) {
    // Acquired and bound now, so stateId is fixed when the Maybe is created, not when it is
    // subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity where stateId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stateId);
    // Nothing touches the database until a subscriber arrives; each subscription reruns the query
    // on the subscribing thread.
    return Maybe.fromCallable(new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        // No cancellation signal is passed, so a run cannot be interrupted once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if
          // SELECT * no longer returns one of these columns.
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPincodeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pincodeEnabled");
          final int _cursorIndexOfMaxPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPincode");
          final int _cursorIndexOfMinPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "minPincode");
          // Pre-sized with the row count; with no matching rows the list is empty and the Maybe
          // emits that empty list rather than completing without a value.
          final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityEntity _item;
            final int _tmpStateId;
            // These three primitive columns are read without a null check, unlike the five
            // nullable ones below.
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final Integer _tmpPincodeEnabled;
            if (_cursor.isNull(_cursorIndexOfPincodeEnabled)) {
              _tmpPincodeEnabled = null;
            } else {
              // The stored integer is read as int and boxed, so a NULL stays distinguishable from
              // 0.
              _tmpPincodeEnabled = _cursor.getInt(_cursorIndexOfPincodeEnabled);
            }
            final Integer _tmpMaxPincode;
            if (_cursor.isNull(_cursorIndexOfMaxPincode)) {
              _tmpMaxPincode = null;
            } else {
              _tmpMaxPincode = _cursor.getInt(_cursorIndexOfMaxPincode);
            }
            final Integer _tmpMinPincode;
            if (_cursor.isNull(_cursorIndexOfMinPincode)) {
              _tmpMinPincode = null;
            } else {
              _tmpMinPincode = _cursor.getInt(_cursorIndexOfMinPincode);
            }
            _item = new CityEntity(_tmpStateId,_tmpCityId,_tmpStateName,_tmpCityName,_tmpActive,_tmpPincodeEnabled,_tmpMaxPincode,_tmpMinPincode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, whether it finished or threw, while the statement stays held
          // for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's shared pool only once this callable is reclaimed;
        // releasing it after the first run would let another query take it over before a second
        // subscription reruns it.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<CityEntity>> getQueryCityList(final int stateId, final String query) {
    // The pattern is bound unchanged, so the caller supplies any % or _ wildcards; for example
    // query "Pu%" with stateId 5 matches cities of state 5 whose name starts with Pu, and SQLite's
    // default LIKE ignores ASCII case.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity where stateId = ? AND cityName LIKE ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stateId);
    _argIndex = 2;
    // A null query binds NULL; cityName LIKE NULL is never true, so the subscriber receives an
    // empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return Maybe.fromCallable(new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        // The bound stateId and pattern are reused unchanged by every subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPincodeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pincodeEnabled");
          final int _cursorIndexOfMaxPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPincode");
          final int _cursorIndexOfMinPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "minPincode");
          // Empty when no name matches; the Maybe still emits the empty list.
          final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityEntity _item;
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final Integer _tmpPincodeEnabled;
            if (_cursor.isNull(_cursorIndexOfPincodeEnabled)) {
              _tmpPincodeEnabled = null;
            } else {
              _tmpPincodeEnabled = _cursor.getInt(_cursorIndexOfPincodeEnabled);
            }
            final Integer _tmpMaxPincode;
            if (_cursor.isNull(_cursorIndexOfMaxPincode)) {
              _tmpMaxPincode = null;
            } else {
              _tmpMaxPincode = _cursor.getInt(_cursorIndexOfMaxPincode);
            }
            final Integer _tmpMinPincode;
            if (_cursor.isNull(_cursorIndexOfMinPincode)) {
              _tmpMinPincode = null;
            } else {
              _tmpMinPincode = _cursor.getInt(_cursorIndexOfMinPincode);
            }
            _item = new CityEntity(_tmpStateId,_tmpCityId,_tmpStateName,_tmpCityName,_tmpActive,_tmpPincodeEnabled,_tmpMaxPincode,_tmpMinPincode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run; the statement itself is released only in finalize below.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same deferred pool release as the other lookups.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CityEntity> getCity(final int cityId) {
    // Only the first row the cursor returns is used, so if several rows share a cityId the rest
    // are ignored.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity where cityId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    return Maybe.fromCallable(new Callable<CityEntity>() {
      @Override
      public CityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPincodeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pincodeEnabled");
          final int _cursorIndexOfMaxPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPincode");
          final int _cursorIndexOfMinPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "minPincode");
          final CityEntity _result;
          // moveToFirst returns false when no row has this cityId.
          if(_cursor.moveToFirst()) {
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final Integer _tmpPincodeEnabled;
            if (_cursor.isNull(_cursorIndexOfPincodeEnabled)) {
              _tmpPincodeEnabled = null;
            } else {
              _tmpPincodeEnabled = _cursor.getInt(_cursorIndexOfPincodeEnabled);
            }
            final Integer _tmpMaxPincode;
            if (_cursor.isNull(_cursorIndexOfMaxPincode)) {
              _tmpMaxPincode = null;
            } else {
              _tmpMaxPincode = _cursor.getInt(_cursorIndexOfMaxPincode);
            }
            final Integer _tmpMinPincode;
            if (_cursor.isNull(_cursorIndexOfMinPincode)) {
              _tmpMinPincode = null;
            } else {
              _tmpMinPincode = _cursor.getInt(_cursorIndexOfMinPincode);
            }
            _result = new CityEntity(_tmpStateId,_tmpCityId,_tmpStateName,_tmpCityName,_tmpActive,_tmpPincodeEnabled,_tmpMaxPincode,_tmpMinPincode);
          } else {
            // Returning null from Maybe.fromCallable makes the Maybe complete without a value, so
            // subscribers must handle completion to detect a missing city.
            _result = null;
          }
          return _result;
        } finally {
          // Closed whether or not a row was found.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<CityEntity>> getCitiesList() {
    // Sorting on LOWER(cityName) keeps case from splitting the order, for example apple before
    // Banana; rows with a NULL name come first, as SQLite sorts NULL before any text in ascending
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity ORDER By LOWER(cityName) ASC", 0);
    // There is nothing to bind, but the statement is still held until finalization and reused
    // across subscriptions.
    return Maybe.fromCallable(new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPincodeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pincodeEnabled");
          final int _cursorIndexOfMaxPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPincode");
          final int _cursorIndexOfMinPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "minPincode");
          // Empty when the table has no rows; the Maybe then emits an empty list.
          final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityEntity _item;
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final Integer _tmpPincodeEnabled;
            if (_cursor.isNull(_cursorIndexOfPincodeEnabled)) {
              _tmpPincodeEnabled = null;
            } else {
              _tmpPincodeEnabled = _cursor.getInt(_cursorIndexOfPincodeEnabled);
            }
            final Integer _tmpMaxPincode;
            if (_cursor.isNull(_cursorIndexOfMaxPincode)) {
              _tmpMaxPincode = null;
            } else {
              _tmpMaxPincode = _cursor.getInt(_cursorIndexOfMaxPincode);
            }
            final Integer _tmpMinPincode;
            if (_cursor.isNull(_cursorIndexOfMinPincode)) {
              _tmpMinPincode = null;
            } else {
              _tmpMinPincode = _cursor.getInt(_cursorIndexOfMinPincode);
            }
            _item = new CityEntity(_tmpStateId,_tmpCityId,_tmpStateName,_tmpCityName,_tmpActive,_tmpPincodeEnabled,_tmpMaxPincode,_tmpMinPincode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when building an entity throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same deferred pool release as the other lookups.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed; every column maps to String, int or Integer.
    return Collections.emptyList();
  }
}
