/*
 * Stores and reads offline order requests in the CreateOrderEntity table through Room. A blocking
 * insert writes or replaces a whole row. Coroutine methods set the orderId of the row matched by
 * temporary id and patient, load the first request for a patient, and delete by orderId. The
 * update and the delete run on Room's transaction executor and each reuses one shared compiled
 * statement, so every acquire is paired with a release in a finally block. A write commits only if
 * its statement finishes without throwing.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Offline orders, one CreateOrderEntity row each, keyed by tempOrderId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreateOrderDAO_Impl implements CreateOrderDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CreateOrderEntity> __insertionAdapterOfCreateOrderEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderReq;

  public CreateOrderDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreateOrderEntity = new EntityInsertionAdapter<CreateOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a unique key, then inserts
        // the new one.
        return "INSERT OR REPLACE INTO `CreateOrderEntity` (`tempOrderId`,`orderId`,`patientId`,`city`,`locality`,`pincode`,`address`,`serverStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateOrderEntity value) {
        if (value.getTempOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTempOrderId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocality());
        }
        // Pincode is numeric, so a non-null value is bound as an integer rather than as text.
        if (value.getPincode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPincode());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        // serverStatus has no null branch and is always bound as an integer.
        stmt.bindLong(8, value.getServerStatus());
      }
    };
    // One compiled UPDATE, reused across calls and acquired and released around each use.
    this.__preparedStmtOfUpdateOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update CreateOrderEntity set orderId = ? where tempOrderId = ? and patientId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderReq = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CreateOrderEntity where orderId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CreateOrderEntity entity) {
    // Room's guard against running this blocking insert inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite assigns to the written row.
      long _result = __insertionAdapterOfCreateOrderEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without setTransactionSuccessful, as happens when the insert throws, rolls the
      // write back.
      __db.endTransaction();
    }
  }

  @Override
  public Object updateOrderId(final String tempOrderId, final String orderId,
      final String patientId, final Continuation<? super Integer> continuation) {
    // true selects Room's transaction executor for the callable; the caller suspends until the
    // callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderId.acquire();
        // Bound in placeholder order: orderId, then tempOrderId and patientId.
        bindOrNull(_stmt, 1, orderId);
        bindOrNull(_stmt, 2, tempOrderId);
        bindOrNull(_stmt, 3, patientId);
        __db.beginTransaction();
        try {
          // Returns the number of rows changed, which is 0 when no row has both ids. A null id
          // binds NULL, and SQL's "= NULL" is never true, so a null id also gives 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The release comes after the transaction ends, so the shared statement is freed even
          // when execution throws.
          __preparedStmtOfUpdateOrderId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getOrderRequest(final String patientId,
      final Continuation<? super CreateOrderEntity> continuation) {
    // The query is taken from Room's pool before the coroutine starts and goes back to the pool in
    // the finally below, once the read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CreateOrderEntity where patientId = ? limit 1", 1);
    bindOrNull(_statement, 1, patientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CreateOrderEntity>() {
      @Override
      public CreateOrderEntity call() throws Exception {
        // false skips copying the cursor into memory; the cursor is closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTempOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrderId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfServerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStatus");
          final CreateOrderEntity _result;
          // Only the first row is read; with no match the result is null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPincode;
            // A NULL pincode stays null instead of becoming 0 through getInt.
            if (_cursor.isNull(_cursorIndexOfPincode)) {
              _tmpPincode = null;
            } else {
              _tmpPincode = _cursor.getInt(_cursorIndexOfPincode);
            }
            // Every other column is NOT NULL in the table, so it is read without a NULL check.
            _result = new CreateOrderEntity(_cursor.getString(_cursorIndexOfTempOrderId),_cursor.getString(_cursorIndexOfOrderId),_cursor.getString(_cursorIndexOfPatientId),_cursor.getString(_cursorIndexOfCity),_cursor.getString(_cursorIndexOfLocality),_tmpPincode,_cursor.getString(_cursorIndexOfAddress),_cursor.getInt(_cursorIndexOfServerStatus));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOrderReq(final String orderId, final Continuation<? super Integer> continuation) {
    // Follows the same pattern as updateOrderId: transaction executor, shared statement, and the
    // row count as the result.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderReq.acquire();
        // A null orderId deletes nothing, because "orderId = NULL" matches no row, and the result
        // is then 0.
        bindOrNull(_stmt, 1, orderId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOrderReq.release(_stmt);
        }
      }
    }, continuation);
  }

  // Chooses bindNull for a null value, since bindString requires a non-null string.
  private static void bindOrNull(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // No type converters are used; every column maps to a string or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
