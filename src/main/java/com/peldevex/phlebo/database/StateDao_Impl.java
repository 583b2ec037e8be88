/*
 * Saves single StateEntity rows and loads all of them. insert writes one row through an insertion
 * adapter inside a transaction and returns its row id. getStateList wraps a full-table select in
 * an RxJava Maybe that runs the query again each time it is subscribed.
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

public final class StateDao_Impl implements StateDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<StateEntity> insertionAdapterOfStateEntity;

    public StateDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfStateEntity = new EntityInsertionAdapter<StateEntity>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a row clashing with a stored row's uniqueness constraint
                // overwrite it instead of failing.
                return "INSERT OR REPLACE INTO `StateEntity` (`stateId`,`stateName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StateEntity value) {
                // stateId is bound with no null check and read back with getInt without an isNull
                // check, so it is always stored and returned as a number.
                stmt.bindLong(1, value.getStateId());
                if (value.getStateName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStateName());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(StateEntity userData) {
        db.assertNotSuspendingTransaction();
        // If the insert throws, the transaction ends without being marked successful and the row
        // is not kept.
        db.beginTransaction();
        try {
            // Returns the row id the insert reports for this row.
            long _result = insertionAdapterOfStateEntity.insertAndReturnId(userData);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Maybe<List<StateEntity>> getStateList() {
        final String _sql = "SELECT * FROM StateEntity";
        // Acquired when the Maybe is built; call() reuses this one statement on every
        // subscription, and each run closes its own cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // An empty table still emits an empty list as a success value.
        return Maybe.fromCallable(new Callable<List<StateEntity>>() {
            @Override
            public List<StateEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
                    final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
                    final List<StateEntity> _result = new ArrayList<StateEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StateEntity _item;
                        final int _tmpStateId;
                        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
                        final String _tmpStateName;
                        if (_cursor.isNull(_cursorIndexOfStateName)) {
                            _tmpStateName = null;
                        } else {
                            _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
                        }
                        _item = new StateEntity(_tmpStateId, _tmpStateName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the query statement once this callable is collected.
            @Override
            public void finalize() {
                // Release waits for collection, so repeated subscriptions can still use the
                // statement.
                _statement.release();
            }
        });
    }
}
