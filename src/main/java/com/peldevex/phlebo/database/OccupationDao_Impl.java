/*
 * Saves and loads OccupationData rows made of three text columns. insertAll writes a batch through
 * one insertion adapter inside a single transaction. getOccupationList wraps a select of all rows
 * in an RxJava Maybe, so the query runs only when, and on whatever thread, the Maybe is
 * subscribed.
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

public final class OccupationDao_Impl implements OccupationDao {
    private final RoomDatabase db;

    /**
     * Created once in the constructor and reused by every insertAll call.
     */
    private final EntityInsertionAdapter<OccupationData> insertionAdapterOfOccupationData;

    public OccupationDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfOccupationData = new EntityInsertionAdapter<OccupationData>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a row that clashes with a stored row's uniqueness constraint
                // overwrite it; placeholders 1 to 3 follow this column order.
                return "INSERT OR REPLACE INTO `OccupationData` (`id`,`description`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OccupationData value) {
                // Each null field binds SQL NULL so that no null value reaches bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAll(List<OccupationData> users) {
        db.assertNotSuspendingTransaction();
        // The batch is one transaction: if any insert throws, the call is never marked successful
        // and endTransaction rolls back all its rows.
        db.beginTransaction();
        try {
            List<Long> _result =
                    insertionAdapterOfOccupationData.insertAndReturnIdsList(users);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Maybe<List<OccupationData>> getOccupationList() {
        final String _sql = "select * from OccupationData";
        // The statement is acquired when the Maybe is built but queried only inside call(), so it
        // is held even by a Maybe that is never subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // fromCallable emits the list as its success value; an empty table gives an empty list,
        // which is still a success, not an empty completion.
        return Maybe.fromCallable(new Callable<List<OccupationData>>() {
            @Override
            public List<OccupationData> call() throws Exception {
                // Each subscription runs the query again on the same statement and closes its own
                // cursor in the finally block.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final List<OccupationData> _result = new ArrayList<OccupationData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OccupationData _item;
                        final String _tmpId;
                        // Every column is checked for NULL before getString, so a NULL cell
                        // becomes a null field.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item = new OccupationData(_tmpId, _tmpDescription, _tmpName);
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
                // Release waits for collection rather than following call(), so the statement
                // stays usable for repeated subscriptions.
                _statement.release();
            }
        });
    }
}
