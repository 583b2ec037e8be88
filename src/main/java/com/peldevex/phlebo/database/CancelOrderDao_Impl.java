/*
 * Stores cancellation requests in the CancelOrderEntity table through Room, flattening each
 * entity's nested request and attributes into three columns: the id, reason and testId. Insert and
 * delete run as suspend operations inside a transaction via CoroutinesRoom.execute, and the query
 * rebuilds the nesting from those columns. The two statement adapters are created once in the
 * constructor and shared by every call on this instance, all against the RoomDatabase passed in.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import com.peldevex.phlebo.network.request.order.cancel.Attributes;
import com.peldevex.phlebo.network.request.order.cancel.CancelOrderRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CancelOrderDao_Impl implements CancelOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CancelOrderEntity> __insertionAdapterOfCancelOrderEntity;

  private final EntityDeletionOrUpdateAdapter<CancelOrderEntity> __deletionAdapterOfCancelOrderEntity;

  public CancelOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a new row that conflicts with an existing row on a unique constraint
    // replaces that row instead of failing.
    this.__insertionAdapterOfCancelOrderEntity = new EntityInsertionAdapter<CancelOrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CancelOrderEntity` (`mCancelOrderId`,`reason`,`testId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CancelOrderEntity value) {
        if (value.getMCancelOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMCancelOrderId());
        }
        // A null request or null attributes store both nested columns as NULL, so the table cannot
        // tell them apart from a request whose reason and testId are both null.
        final CancelOrderRequest _tmpMOrderRequest = value.getMOrderRequest();
        if (_tmpMOrderRequest != null) {
          final Attributes _tmpAttributes = _tmpMOrderRequest.getAttributes();
          if (_tmpAttributes != null) {
            if (_tmpAttributes.getReason() == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, _tmpAttributes.getReason());
            }
            if (_tmpAttributes.getTestId() == null) {
              stmt.bindNull(3);
            } else {
              // testId is an Integer widened to long for binding.
              stmt.bindLong(3, _tmpAttributes.getTestId());
            }
          } else {
            stmt.bindNull(2);
            stmt.bindNull(3);
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
        }
      }
    };
    this.__deletionAdapterOfCancelOrderEntity = new EntityDeletionOrUpdateAdapter<CancelOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by mCancelOrderId; an entity with a null id binds NULL, and since
        // NULL never equals anything in SQL, deleting it removes no row.
        return "DELETE FROM `CancelOrderEntity` WHERE `mCancelOrderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CancelOrderEntity value) {
        if (value.getMCancelOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMCancelOrderId());
        }
      }
    };
  }

  @Override
  public Object insert(final CancelOrderEntity cancelOrderEntity,
      Continuation<? super Long> continuation) {
    // true asks Room to run the callable inside a transaction on its coroutine dispatcher; the
    // Long result reaches the caller through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted row.
          final Long _result = __insertionAdapterOfCancelOrderEntity.insertAndReturnId(cancelOrderEntity);
          // Without this call, or if an exception skips it, endTransaction in the finally block
          // rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CancelOrderEntity cancelOrderEntity,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, so the result is 0 when no row has this id
          // and at most 1 per call here.
          _total +=__deletionAdapterOfCancelOrderEntity.handle(cancelOrderEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllCancelRequests(Continuation<? super List<CancelOrderEntity>> continuation) {
    // The query object is acquired per call and released in the finally block below, so each call
    // of this method runs it exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CancelOrderEntity", 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a plain read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CancelOrderEntity>>() {
      @Override
      public List<CancelOrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if SELECT * no longer returns a column with this name.
          final int _cursorIndexOfMCancelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mCancelOrderId");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final List<CancelOrderEntity> _result = new ArrayList<CancelOrderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CancelOrderEntity _item;
            final String _tmpMCancelOrderId;
            if (_cursor.isNull(_cursorIndexOfMCancelOrderId)) {
              _tmpMCancelOrderId = null;
            } else {
              _tmpMCancelOrderId = _cursor.getString(_cursorIndexOfMCancelOrderId);
            }
            final CancelOrderRequest _tmpMOrderRequest;
            // A request is rebuilt only when reason or testId is non-null; a row with both NULL
            // yields an entity with a null request, including one stored from a request whose
            // attributes were null.
            if (!(_cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfTestId))) {
              final Attributes _tmpAttributes;
              // This repeats the outer test, so within the outer branch the attributes are always
              // built and never null.
              if (!(_cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfTestId))) {
                final String _tmpReason;
                if (_cursor.isNull(_cursorIndexOfReason)) {
                  _tmpReason = null;
                } else {
                  _tmpReason = _cursor.getString(_cursorIndexOfReason);
                }
                final Integer _tmpTestId;
                if (_cursor.isNull(_cursorIndexOfTestId)) {
                  _tmpTestId = null;
                } else {
                  // The stored integer is read as int and boxed into the Integer testId.
                  _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
                }
                _tmpAttributes = new Attributes(_tmpReason,_tmpTestId);
              } else {
                _tmpAttributes = null;
              }
              _tmpMOrderRequest = new CancelOrderRequest(_tmpAttributes);
            } else {
              _tmpMOrderRequest = null;
            }
            _item = new CancelOrderEntity(_tmpMCancelOrderId,_tmpMOrderRequest);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when reading
          // a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed; every column maps to String or Integer.
    return Collections.emptyList();
  }
}
