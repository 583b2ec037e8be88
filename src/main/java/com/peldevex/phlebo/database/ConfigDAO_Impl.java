/*
 * Stores and looks up configuration rows, each a type, a value and a label, in the ConfigEntity
 * table through a Room database. Writes go through one insertion adapter built in the constructor
 * and run synchronously inside a transaction. Each lookup binds its arguments at call time and
 * returns an RxJava Maybe whose callable runs the query each time it is subscribed. The pooled
 * query statement goes back to the pool only when that callable is finalized, so one returned
 * Maybe can be subscribed repeatedly with the same bound arguments.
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

/**
 * Implements ConfigDAO over a shared RoomDatabase; every read looks its three columns up by name,
 * so the physical column order of the table does not affect the mapping.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDAO_Impl implements ConfigDAO {
  // Database handle used by the insertion adapter and every query; all transactions and cursors
  // are opened through it.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by insert, so the insert statement is not rebuilt
  // on every call.
  private final EntityInsertionAdapter<ConfigEntity> __insertionAdapterOfConfigEntity;

  public ConfigDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigEntity = new EntityInsertionAdapter<ConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing row on a unique key overwrite that
        // row instead of failing, so a repeated key never makes insert throw.
        return "INSERT OR REPLACE INTO `ConfigEntity` (`type`,`configValue`,`configLabel`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConfigEntity value) {
        // Placeholders 1, 2 and 3 follow the column list order type, configValue, configLabel;
        // each getter that returns null is bound as SQL NULL instead of a string.
        if (value.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getType());
        }
        if (value.getConfigValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getConfigValue());
        }
        if (value.getConfigLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getConfigLabel());
        }
      }
    };
  }

  @Override
  public long insert(final ConfigEntity config) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back.
    __db.beginTransaction();
    try {
      // Gives the SQLite row id of the row written, whether it was newly inserted or replaced an
      // old one.
      long _result = __insertionAdapterOfConfigEntity.insertAndReturnId(config);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<ConfigEntity>> getConfigListForType(String type) {
    // Plain equality means a null type binds NULL and matches no row, because NULL = NULL is not
    // true in SQL; the Maybe then emits an empty list rather than completing without a value.
    final String _sql = "SELECT * FROM ConfigEntity where type = ?";
    // Borrows a pooled statement sized for one argument; it stays bound with this type until
    // finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Nothing touches the database until subscription, and the query runs on whichever thread the
    // subscriber's scheduler provides.
    return Maybe.fromCallable(new Callable<List<ConfigEntity>>() {
      @Override
      public List<ConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run; if a column is missing, an exception
          // is thrown before any row is read.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfConfigValue = CursorUtil.getColumnIndexOrThrow(_cursor, "configValue");
          final int _cursorIndexOfConfigLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "configLabel");
          // The list is presized to the cursor's row count, and one entity is added per row in
          // cursor order.
          final List<ConfigEntity> _result = new ArrayList<ConfigEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigEntity _item;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpConfigValue;
            if (_cursor.isNull(_cursorIndexOfConfigValue)) {
              _tmpConfigValue = null;
            } else {
              _tmpConfigValue = _cursor.getString(_cursorIndexOfConfigValue);
            }
            final String _tmpConfigLabel;
            if (_cursor.isNull(_cursorIndexOfConfigLabel)) {
              _tmpConfigLabel = null;
            } else {
              _tmpConfigLabel = _cursor.getString(_cursorIndexOfConfigLabel);
            }
            _item = new ConfigEntity(_tmpType,_tmpConfigValue,_tmpConfigLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here rather than after call returns keeps the bound statement available for
      // later subscriptions to the same Maybe.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ConfigEntity> getConfigForType(String type, int configValue) {
    // The int argument is bound as an integer, while configValue is written and read back as a
    // string elsewhere in this class.
    final String _sql = "SELECT * FROM ConfigEntity where type = ? AND configValue = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, configValue);
    return Maybe.fromCallable(new Callable<ConfigEntity>() {
      @Override
      public ConfigEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfConfigValue = CursorUtil.getColumnIndexOrThrow(_cursor, "configValue");
          final int _cursorIndexOfConfigLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "configLabel");
          final ConfigEntity _result;
          // Only the first matching row is mapped and further matches are ignored; with no match
          // the callable returns null, which makes the Maybe complete without emitting.
          if(_cursor.moveToFirst()) {
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpConfigValue;
            if (_cursor.isNull(_cursorIndexOfConfigValue)) {
              _tmpConfigValue = null;
            } else {
              _tmpConfigValue = _cursor.getString(_cursorIndexOfConfigValue);
            }
            final String _tmpConfigLabel;
            if (_cursor.isNull(_cursorIndexOfConfigLabel)) {
              _tmpConfigLabel = null;
            } else {
              _tmpConfigLabel = _cursor.getString(_cursorIndexOfConfigLabel);
            }
            _result = new ConfigEntity(_tmpType,_tmpConfigValue,_tmpConfigLabel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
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
  public Maybe<ConfigEntity> getConfigForType(String type, String configValue) {
    // LIKE treats % and _ in configValue as wildcards, so "1%" matches both "10" and "1A", and
    // SQLite's LIKE ignores ASCII case by default; a null configValue matches no row.
    final String _sql = "SELECT * FROM ConfigEntity where type = ? AND configValue like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (configValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configValue);
    }
    return Maybe.fromCallable(new Callable<ConfigEntity>() {
      @Override
      public ConfigEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfConfigValue = CursorUtil.getColumnIndexOrThrow(_cursor, "configValue");
          final int _cursorIndexOfConfigLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "configLabel");
          final ConfigEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpConfigValue;
            if (_cursor.isNull(_cursorIndexOfConfigValue)) {
              _tmpConfigValue = null;
            } else {
              _tmpConfigValue = _cursor.getString(_cursorIndexOfConfigValue);
            }
            final String _tmpConfigLabel;
            if (_cursor.isNull(_cursorIndexOfConfigLabel)) {
              _tmpConfigLabel = null;
            } else {
              _tmpConfigLabel = _cursor.getString(_cursorIndexOfConfigLabel);
            }
            _result = new ConfigEntity(_tmpType,_tmpConfigValue,_tmpConfigLabel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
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
  public Maybe<ConfigEntity> getConfigForLabel(String type, String label) {
    // Both conditions are exact equality, so a null type or null label binds NULL and the Maybe
    // completes empty.
    final String _sql = "SELECT * FROM ConfigEntity where type = ? AND configLabel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    return Maybe.fromCallable(new Callable<ConfigEntity>() {
      @Override
      public ConfigEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfConfigValue = CursorUtil.getColumnIndexOrThrow(_cursor, "configValue");
          final int _cursorIndexOfConfigLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "configLabel");
          final ConfigEntity _result;
          // As in the other single-row lookups, only the first matching row becomes the result,
          // and no match yields an empty Maybe.
          if(_cursor.moveToFirst()) {
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpConfigValue;
            if (_cursor.isNull(_cursorIndexOfConfigValue)) {
              _tmpConfigValue = null;
            } else {
              _tmpConfigValue = _cursor.getString(_cursorIndexOfConfigValue);
            }
            final String _tmpConfigLabel;
            if (_cursor.isNull(_cursorIndexOfConfigLabel)) {
              _tmpConfigLabel = null;
            } else {
              _tmpConfigLabel = _cursor.getString(_cursorIndexOfConfigLabel);
            }
            _result = new ConfigEntity(_tmpType,_tmpConfigValue,_tmpConfigLabel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no type converter has to be supplied from outside for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
