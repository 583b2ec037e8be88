/*
 * Stores discount groups in the ResultItem table through Room and reads them back as RxJava
 * Maybes. Inserts are blocking and replace rows that conflict on a unique key. Reads are deferred,
 * so a query runs only when the returned Maybe is subscribed, on whatever thread the subscriber
 * uses. A single row converter, shared by both reads, maps each cursor row to a ResultItem with
 * every column nullable.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Discount groups of the master-data sync, one ResultItem row each, keyed by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountGroupDao_Impl implements DiscountGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResultItem> __insertionAdapterOfResultItem;

  public DiscountGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultItem = new EntityInsertionAdapter<ResultItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ResultItem` (`id`,`groupId`,`module`,`name`,`type`) VALUES (?,?,?,?,?)";
      }

      // id, module and type bind as integers and groupId and name as text; each null field binds
      // NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResultItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        if (value.getModule() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getModule());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getType());
        }
      }
    };
  }

  @Override
  public long insert(final ResultItem resultItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfResultItem.insertAndReturnId(resultItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ResultItem> resultItemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction, so one failure rolls back the whole list. The
      // returned ids follow the input order, and an empty list writes nothing and returns an empty
      // list.
      List<Long> _result = __insertionAdapterOfResultItem.insertAndReturnIdsList(resultItemList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<ResultItem>> getDiscountList() {
    // The pooled query is held for the Maybe's lifetime and released only in finalize, so the
    // Maybe can be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ResultItem", 0);
    return Maybe.fromCallable(new Callable<List<ResultItem>>() {
      @Override
      public List<ResultItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. An empty table gives an empty list, so this Maybe
          // always emits a value rather than completing empty.
          final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ResultItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the callable is garbage-collected and returns the query to Room's pool.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ResultItem> getResultItem(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ResultItem WHERE id = ?", 1);
    // The id is bound as soon as the Maybe is built, not at subscription.
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<ResultItem>() {
      @Override
      public ResultItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row gives null, which the Maybe turns into completion without a value.
          return _cursor.moveToFirst() ? __entityCursorConverter_ResultItem(_cursor) : null;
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

  // Column indexes are looked up on every call, which means once per row when a list is read. A
  // missing column throws IllegalArgumentException.
  private ResultItem __entityCursorConverter_ResultItem(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
    final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(cursor, "module");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    // Each column is null-checked because getInt would turn NULL into 0.
    return new ResultItem(
        cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId),
        cursor.isNull(_cursorIndexOfGroupId) ? null : cursor.getString(_cursorIndexOfGroupId),
        cursor.isNull(_cursorIndexOfModule) ? null : cursor.getInt(_cursorIndexOfModule),
        cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName),
        cursor.isNull(_cursorIndexOfType) ? null : cursor.getInt(_cursorIndexOfType));
  }

  // Empty: these columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
