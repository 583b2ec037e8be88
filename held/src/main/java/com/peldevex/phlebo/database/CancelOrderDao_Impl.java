package com.peldevex.phlebo.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import c0.t.d;

import com.peldevex.phlebo.network.request.order.cancel.Attributes;
import com.peldevex.phlebo.network.request.order.cancel.CancelOrderRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import z.w.a0.b;
import z.w.f;
import z.w.i;
import z.w.j;
import z.w.p;
import z.w.s;

/**
 * Stores each cancel request as one row. The nested request and its attributes are flattened into
 * the reason and testId columns.
 */
public final class CancelOrderDao_Impl implements CancelOrderDao {
  private final p __db;

  private final j<CancelOrderEntity> __insertionAdapterOfCancelOrderEntity;

  private final i<CancelOrderEntity> __deletionAdapterOfCancelOrderEntity;

  public CancelOrderDao_Impl(p __db) {
    this.__db = __db;
    this.__insertionAdapterOfCancelOrderEntity = new j<CancelOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique key replaces
        // it instead of failing.
        return "INSERT OR REPLACE INTO `CancelOrderEntity` (`mCancelOrderId`,`reason`,`testId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(z.y.a.f stmt, CancelOrderEntity value) {
        if (value.getMCancelOrderId() == null) {
          stmt.G(1);
        } else {
          stmt.u(1, value.getMCancelOrderId());
        }
        final CancelOrderRequest _tmpMOrderRequest = value.getMOrderRequest();
        // A missing request or missing attributes leave reason and testId just as they are when
        // both values are absent. Such an entity is therefore stored like one whose two attributes
        // are unset.
        if (_tmpMOrderRequest != null) {
          final Attributes _tmpAttributes = _tmpMOrderRequest.getAttributes();
          if (_tmpAttributes != null) {
            if (_tmpAttributes.getReason() == null) {
              stmt.G(2);
            } else {
              stmt.u(2, _tmpAttributes.getReason());
            }
            if (_tmpAttributes.getTestId() == null) {
              stmt.G(3);
            } else {
              stmt.h0(3, _tmpAttributes.getTestId());
            }
          } else {
            stmt.G(2);
            stmt.G(3);
          }
        } else {
          stmt.G(2);
          stmt.G(3);
        }
      }
    };
    this.__deletionAdapterOfCancelOrderEntity = new i<CancelOrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CancelOrderEntity` WHERE `mCancelOrderId` = ?";
      }

      @Override
      public void bind(z.y.a.f stmt, CancelOrderEntity value) {
        if (value.getMCancelOrderId() == null) {
          stmt.G(1);
        } else {
          stmt.u(1, value.getMCancelOrderId());
        }
      }
    };
  }

  @Override
  public Object insert(final CancelOrderEntity cancelOrderEntity,
      d<? super Long> continuation) {
    return f.b(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        // Success is marked only after the insert returns. If the insert throws, endTransaction
        // runs without that mark and the insert is rolled back.
        try {
          final Long _result = __insertionAdapterOfCancelOrderEntity.insertAndReturnId(cancelOrderEntity);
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
      d<? super Integer> continuation) {
    return f.b(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This is the count of deleted rows, which is 0 when no row has this id.
        int _total = 0;
        __db.beginTransaction();
        try {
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
  public Object getAllCancelRequests(d<? super List<CancelOrderEntity>> continuation) {
    final s _statement = s.F("SELECT * FROM CancelOrderEntity", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<List<CancelOrderEntity>>() {
      @Override
      public List<CancelOrderEntity> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop, so the column order of SELECT *
          // does not matter.
          final int _cursorIndexOfMCancelOrderId = z.t.p.k(_cursor, "mCancelOrderId");
          final int _cursorIndexOfReason = z.t.p.k(_cursor, "reason");
          final int _cursorIndexOfTestId = z.t.p.k(_cursor, "testId");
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
            // A row whose reason and testId are both NULL comes back with a null request. So a
            // request stored with null attributes, or with both attribute values null, does not
            // return in the same shape.
            if (!(_cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfTestId))) {
              final Attributes _tmpAttributes;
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
          // An empty table yields an empty list, not null.
          return _result;
        } finally {
          // The cursor is closed even if building an entity throws.
          _cursor.close();
          _statement.K();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
