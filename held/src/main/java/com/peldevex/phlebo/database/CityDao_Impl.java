package com.peldevex.phlebo.database;

import a0.a.b0.e.c.c;
import a0.a.h;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import z.w.a0.b;
import z.w.j;
import z.w.p;
import z.w.s;
import z.y.a.f;

/**
 * Reads and writes CityEntity rows. All four queries map the same eight columns the same way, so a
 * new column has to be added to the insert SQL, its binding and every reader.
 */
public final class CityDao_Impl implements CityDao {
  private final p __db;

  private final j<CityEntity> __insertionAdapterOfCityEntity;

  public CityDao_Impl(p __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityEntity = new j<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique key is replaced rather than rejected, so inserting the
        // same city again updates it instead of failing.
        return "INSERT OR REPLACE INTO `CityEntity` (`stateId`,`cityId`,`stateName`,`cityName`,`active`,`pincodeEnabled`,`maxPincode`,`minPincode`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f stmt, CityEntity value) {
        stmt.h0(1, value.getStateId());
        stmt.h0(2, value.getCityId());
        if (value.getStateName() == null) {
          stmt.G(3);
        } else {
          stmt.u(3, value.getStateName());
        }
        if (value.getCityName() == null) {
          stmt.G(4);
        } else {
          stmt.u(4, value.getCityName());
        }
        stmt.h0(5, value.getActive());
        if (value.getPincodeEnabled() == null) {
          stmt.G(6);
        } else {
          stmt.h0(6, value.getPincodeEnabled());
        }
        if (value.getMaxPincode() == null) {
          stmt.G(7);
        } else {
          stmt.h0(7, value.getMaxPincode());
        }
        if (value.getMinPincode() == null) {
          stmt.G(8);
        } else {
          stmt.h0(8, value.getMinPincode());
        }
      }
    };
  }

  @Override
  public long insert(final CityEntity cityEntity) {
    // Runs synchronously in its own transaction. The transaction is committed only if the insert
    // returns normally, and an exception rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the id of the inserted row.
      long _result = __insertionAdapterOfCityEntity.insertAndReturnId(cityEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public h<List<CityEntity>> getCityList(final int stateId) {
    // The argument is bound here, once, when the method is called. Every later run of the returned
    // callable queries the same stateId.
    final s _statement = s.F("SELECT * FROM CityEntity where stateId = ?", 1);
    int _argIndex = 1;
    _statement.h0(_argIndex, stateId);
    return new c<>(new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          // Indexes come from column names, so the column order of SELECT * does not matter.
          final int _cursorIndexOfStateId = z.t.p.k(_cursor, "stateId");
          final int _cursorIndexOfCityId = z.t.p.k(_cursor, "cityId");
          final int _cursorIndexOfStateName = z.t.p.k(_cursor, "stateName");
          final int _cursorIndexOfCityName = z.t.p.k(_cursor, "cityName");
          final int _cursorIndexOfActive = z.t.p.k(_cursor, "active");
          final int _cursorIndexOfPincodeEnabled = z.t.p.k(_cursor, "pincodeEnabled");
          final int _cursorIndexOfMaxPincode = z.t.p.k(_cursor, "maxPincode");
          final int _cursorIndexOfMinPincode = z.t.p.k(_cursor, "minPincode");
          final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityEntity _item;
            final int _tmpStateId;
            // stateId, cityId and active are read without a NULL check, so those columns are
            // expected never to hold NULL.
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
            // Nullable numeric columns are checked before getInt, so a NULL stays null rather than
            // turning into a number.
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
          // Only the cursor is closed here. The statement is kept for the callable's lifetime, so
          // the callable can run again with the same bound argument.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.K();
      }
    });
  }

  @Override
  public h<List<CityEntity>> getQueryCityList(final int stateId, final String query) {
    // query goes to LIKE unchanged, so the caller must supply any % or _ wildcards. Without a
    // wildcard, only a whole-name match is found. SQLite's LIKE ignores case for ASCII letters. A
    // null query binds NULL, and LIKE NULL selects no rows.
    final s _statement = s.F("SELECT * FROM CityEntity where stateId = ? AND cityName LIKE ?", 2);
    int _argIndex = 1;
    _statement.h0(_argIndex, stateId);
    _argIndex = 2;
    if (query == null) {
      _statement.G(_argIndex);
    } else {
      _statement.u(_argIndex, query);
    }
    return new c<>(new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStateId = z.t.p.k(_cursor, "stateId");
          final int _cursorIndexOfCityId = z.t.p.k(_cursor, "cityId");
          final int _cursorIndexOfStateName = z.t.p.k(_cursor, "stateName");
          final int _cursorIndexOfCityName = z.t.p.k(_cursor, "cityName");
          final int _cursorIndexOfActive = z.t.p.k(_cursor, "active");
          final int _cursorIndexOfPincodeEnabled = z.t.p.k(_cursor, "pincodeEnabled");
          final int _cursorIndexOfMaxPincode = z.t.p.k(_cursor, "maxPincode");
          final int _cursorIndexOfMinPincode = z.t.p.k(_cursor, "minPincode");
          // An empty match yields an empty list, not null.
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.K();
      }
    });
  }

  @Override
  public h<CityEntity> getCity(final int cityId) {
    final s _statement = s.F("SELECT * FROM CityEntity where cityId = ?", 1);
    int _argIndex = 1;
    _statement.h0(_argIndex, cityId);
    return new c<>(new Callable<CityEntity>() {
      @Override
      public CityEntity call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStateId = z.t.p.k(_cursor, "stateId");
          final int _cursorIndexOfCityId = z.t.p.k(_cursor, "cityId");
          final int _cursorIndexOfStateName = z.t.p.k(_cursor, "stateName");
          final int _cursorIndexOfCityName = z.t.p.k(_cursor, "cityName");
          final int _cursorIndexOfActive = z.t.p.k(_cursor, "active");
          final int _cursorIndexOfPincodeEnabled = z.t.p.k(_cursor, "pincodeEnabled");
          final int _cursorIndexOfMaxPincode = z.t.p.k(_cursor, "maxPincode");
          final int _cursorIndexOfMinPincode = z.t.p.k(_cursor, "minPincode");
          final CityEntity _result;
          // Only the first matching row is used, and no match gives a null result. The query has
          // no ORDER BY, so if several rows share a cityId, which one is returned is not fixed.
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
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.K();
      }
    });
  }

  @Override
  public h<List<CityEntity>> getCitiesList() {
    // LOWER makes the sort ignore case. For example, "ab" comes before "B" here, although a plain
    // byte order would put "B" first. Rows with a NULL cityName sort first in ascending order.
    final s _statement = s.F("SELECT * FROM CityEntity ORDER By LOWER(cityName) ASC", 0);
    return new c<>(new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStateId = z.t.p.k(_cursor, "stateId");
          final int _cursorIndexOfCityId = z.t.p.k(_cursor, "cityId");
          final int _cursorIndexOfStateName = z.t.p.k(_cursor, "stateName");
          final int _cursorIndexOfCityName = z.t.p.k(_cursor, "cityName");
          final int _cursorIndexOfActive = z.t.p.k(_cursor, "active");
          final int _cursorIndexOfPincodeEnabled = z.t.p.k(_cursor, "pincodeEnabled");
          final int _cursorIndexOfMaxPincode = z.t.p.k(_cursor, "maxPincode");
          final int _cursorIndexOfMinPincode = z.t.p.k(_cursor, "minPincode");
          // An empty table yields an empty list.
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.K();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
