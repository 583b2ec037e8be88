package com.peldevex.phlebo.database;

import a0.a.b0.e.c.c;
import a0.a.h;

import android.database.Cursor;

import com.peldevex.phlebo.database.converters.CustomersConverter;
import com.peldevex.phlebo.network.response.corporate.CorporateItem;
import com.peldevex.phlebo.network.response.corporate.CustomersItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import z.w.a0.b;
import z.w.j;
import z.w.p;
import z.w.s;
import z.w.v;
import z.y.a.f;

/**
 * Data access for CorporateItem. getComplete and isExists query on the caller's thread. The list
 * and count readers defer their query to call(). Writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CorporateDao_Impl implements CorporateDao {
  private final p __db;

  private final j<CorporateItem> __insertionAdapterOfCorporateItem;

  private final v __preparedStmtOfClearTable;

  // This one converter instance handles the customers column for every bind and read in this
  // class.
  private final CustomersConverter __customersConverter = new CustomersConverter();

  public CorporateDao_Impl(p __db) {
    this.__db = __db;
    this.__insertionAdapterOfCorporateItem = new j<CorporateItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique or primary key and then writes the
        // new one, so syncing the same corporate again overwrites it. Placeholder positions 1 to
        // 11 follow this column order, and bind() must match it.
        return "INSERT OR REPLACE INTO `CorporateItem` (`id`,`name`,`domain`,`city`,`isActive`,`isForEcommerce`,`invoiceAccount`,`customers`,`creditCustomer`,`ctlCustomer`,`cghsCustomer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f statement, CorporateItem value) {
        if (value.getId() == null) {
          statement.G(1);
        } else {
          statement.h0(1, value.getId().intValue());
        }
        if (value.getName() == null) {
          statement.G(2);
        } else {
          statement.u(2, value.getName());
        }
        if (value.getDomain() == null) {
          statement.G(3);
        } else {
          statement.u(3, value.getDomain());
        }
        if (value.getCity() == null) {
          statement.G(4);
        } else {
          statement.u(4, value.getCity());
        }
        // isActive and isForEcommerce are bound with the same call as the string columns and read
        // back with getString. This differs from the three Boolean flags, which are stored as 0 or
        // 1.
        if (value.isActive() == null) {
          statement.G(5);
        } else {
          statement.u(5, value.isActive());
        }
        if (value.isForEcommerce() == null) {
          statement.G(6);
        } else {
          statement.u(6, value.isForEcommerce());
        }
        if (value.getInvoiceAccount() == null) {
          statement.G(7);
        } else {
          statement.u(7, value.getInvoiceAccount());
        }
        // The whole customers list is stored as one string in a single column. The converter's
        // result is null-checked like any other field.
        final String _tmp = __customersConverter.documentListToString(value.getCustomers());
        if (_tmp == null) {
          statement.G(8);
        } else {
          statement.u(8, _tmp);
        }
        // For storage, true becomes 1, false becomes 0, and null stays null, so the column keeps
        // three states.
        final Integer _tmp_1;
        if (value.getCreditCustomer() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCreditCustomer() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.G(9);
        } else {
          statement.h0(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getCtlCustomer() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getCtlCustomer() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.G(10);
        } else {
          statement.h0(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getCghsCustomer() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getCghsCustomer() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.G(11);
        } else {
          statement.h0(11, _tmp_3);
        }
      }
    };
    // This deletes every row, because there is no WHERE clause.
    this.__preparedStmtOfClearTable = new v(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CorporateItem";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<CorporateItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any item fails, setTransactionSuccessful is skipped and endTransaction in finally
      // commits none of the batch, so no partial list is left.
      List<Long> _result = __insertionAdapterOfCorporateItem.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally after
    // endTransaction, so it goes back even when the delete throws.
    final f _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.z();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<CorporateItem> getComplete() {
    final String _sql = "select * from CorporateItem";
    final s _statement = s.F(_sql, 0);
    // This runs on the calling thread, unlike getCompleteList. The cursor and the statement are
    // both dealt with in the same finally block.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = z.t.p.k(_cursor, "id");
      final int _cursorIndexOfName = z.t.p.k(_cursor, "name");
      final int _cursorIndexOfDomain = z.t.p.k(_cursor, "domain");
      final int _cursorIndexOfCity = z.t.p.k(_cursor, "city");
      final int _cursorIndexOfIsActive = z.t.p.k(_cursor, "isActive");
      final int _cursorIndexOfIsForEcommerce = z.t.p.k(_cursor, "isForEcommerce");
      final int _cursorIndexOfInvoiceAccount = z.t.p.k(_cursor, "invoiceAccount");
      final int _cursorIndexOfCustomers = z.t.p.k(_cursor, "customers");
      final int _cursorIndexOfCreditCustomer = z.t.p.k(_cursor, "creditCustomer");
      final int _cursorIndexOfCtlCustomer = z.t.p.k(_cursor, "ctlCustomer");
      final int _cursorIndexOfCghsCustomer = z.t.p.k(_cursor, "cghsCustomer");
      final List<CorporateItem> _result = new ArrayList<CorporateItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CorporateItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpIsActive;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        }
        final String _tmpIsForEcommerce;
        if (_cursor.isNull(_cursorIndexOfIsForEcommerce)) {
          _tmpIsForEcommerce = null;
        } else {
          _tmpIsForEcommerce = _cursor.getString(_cursorIndexOfIsForEcommerce);
        }
        final String _tmpInvoiceAccount;
        if (_cursor.isNull(_cursorIndexOfInvoiceAccount)) {
          _tmpInvoiceAccount = null;
        } else {
          _tmpInvoiceAccount = _cursor.getString(_cursorIndexOfInvoiceAccount);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomers);
        }
        final List<CustomersItem> _tmpCustomers;
        // The converter receives the raw column text, which is null when the column is NULL.
        _tmpCustomers = __customersConverter.stringToDocumentList(_tmp);
        final Boolean _tmpCreditCustomer;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreditCustomer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCreditCustomer);
        }
        // On reading back, any non-zero integer counts as true: 1 and 2 both give true, 0 gives
        // false, and NULL gives null.
        if (_tmp_1 == null) {
          _tmpCreditCustomer = null;
        } else {
          _tmpCreditCustomer = _tmp_1 != 0;
        }
        final Boolean _tmpCtlCustomer;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCtlCustomer)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCtlCustomer);
        }
        if (_tmp_2 == null) {
          _tmpCtlCustomer = null;
        } else {
          _tmpCtlCustomer = _tmp_2 != 0;
        }
        final Boolean _tmpCghsCustomer;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCghsCustomer)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCghsCustomer);
        }
        if (_tmp_3 == null) {
          _tmpCghsCustomer = null;
        } else {
          _tmpCghsCustomer = _tmp_3 != 0;
        }
        _item = new CorporateItem(_tmpId,_tmpName,_tmpDomain,_tmpCity,_tmpIsActive,_tmpIsForEcommerce,_tmpInvoiceAccount,_tmpCustomers,_tmpCreditCustomer,_tmpCtlCustomer,_tmpCghsCustomer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single query, so it is handled right after the cursor closes. The
      // deferred readers instead wait for finalize.
      _statement.K();
    }
  }

  @Override
  public h<List<CorporateItem>> getCompleteList() {
    final String _sql = "select * from CorporateItem";
    final s _statement = s.F(_sql, 0);
    // The query runs only inside call(). Each call() reads the table fresh with the same
    // statement.
    return new c<>(new Callable<List<CorporateItem>>() {
      @Override
      public List<CorporateItem> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = z.t.p.k(_cursor, "id");
          final int _cursorIndexOfName = z.t.p.k(_cursor, "name");
          final int _cursorIndexOfDomain = z.t.p.k(_cursor, "domain");
          final int _cursorIndexOfCity = z.t.p.k(_cursor, "city");
          final int _cursorIndexOfIsActive = z.t.p.k(_cursor, "isActive");
          final int _cursorIndexOfIsForEcommerce = z.t.p.k(_cursor, "isForEcommerce");
          final int _cursorIndexOfInvoiceAccount = z.t.p.k(_cursor, "invoiceAccount");
          final int _cursorIndexOfCustomers = z.t.p.k(_cursor, "customers");
          final int _cursorIndexOfCreditCustomer = z.t.p.k(_cursor, "creditCustomer");
          final int _cursorIndexOfCtlCustomer = z.t.p.k(_cursor, "ctlCustomer");
          final int _cursorIndexOfCghsCustomer = z.t.p.k(_cursor, "cghsCustomer");
          final List<CorporateItem> _result = new ArrayList<CorporateItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CorporateItem _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
            }
            final String _tmpIsForEcommerce;
            if (_cursor.isNull(_cursorIndexOfIsForEcommerce)) {
              _tmpIsForEcommerce = null;
            } else {
              _tmpIsForEcommerce = _cursor.getString(_cursorIndexOfIsForEcommerce);
            }
            final String _tmpInvoiceAccount;
            if (_cursor.isNull(_cursorIndexOfInvoiceAccount)) {
              _tmpInvoiceAccount = null;
            } else {
              _tmpInvoiceAccount = _cursor.getString(_cursorIndexOfInvoiceAccount);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCustomers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCustomers);
            }
            final List<CustomersItem> _tmpCustomers;
            _tmpCustomers = __customersConverter.stringToDocumentList(_tmp);
            final Boolean _tmpCreditCustomer;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreditCustomer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCreditCustomer);
            }
            if (_tmp_1 == null) {
              _tmpCreditCustomer = null;
            } else {
              _tmpCreditCustomer = _tmp_1 != 0;
            }
            final Boolean _tmpCtlCustomer;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCtlCustomer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCtlCustomer);
            }
            if (_tmp_2 == null) {
              _tmpCtlCustomer = null;
            } else {
              _tmpCtlCustomer = _tmp_2 != 0;
            }
            final Boolean _tmpCghsCustomer;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCghsCustomer)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCghsCustomer);
            }
            if (_tmp_3 == null) {
              _tmpCghsCustomer = null;
            } else {
              _tmpCghsCustomer = _tmp_3 != 0;
            }
            _item = new CorporateItem(_tmpId,_tmpName,_tmpDomain,_tmpCity,_tmpIsActive,_tmpIsForEcommerce,_tmpInvoiceAccount,_tmpCustomers,_tmpCreditCustomer,_tmpCtlCustomer,_tmpCghsCustomer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This runs only when this Callable is garbage-collected, because call() may run repeatedly
      // on the same statement.
      @Override
      public void finalize() {
        _statement.K();
      }
    });
  }

  @Override
  public boolean isExists(String domain) {
    // `is` differs from `=`: it treats two NULLs as equal.
    final String _sql = "select * from CorporateItem where domain is ?";
    final s _statement = s.F(_sql, 1);
    int _argIndex = 1;
    if (domain == null) {
      _statement.G(_argIndex);
    } else {
      _statement.u(_argIndex, domain);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b.b(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.K();
    }
  }

  @Override
  public h<List<CorporateItem>> getList(String query) {
    // The same argument is bound to both placeholders, so a row matches if either name or
    // invoiceAccount fits. Wildcards must come with the argument. "lab" alone matches only a whole
    // value equal to it, ignoring ASCII case, while "%lab%" matches it anywhere.
    final String _sql = "select * from CorporateItem where ((name like ?) or (invoiceAccount like ?))";
    final s _statement = s.F(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.G(_argIndex);
    } else {
      _statement.u(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.G(_argIndex);
    } else {
      _statement.u(_argIndex, query);
    }
    return new c<>(new Callable<List<CorporateItem>>() {
      @Override
      public List<CorporateItem> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = z.t.p.k(_cursor, "id");
          final int _cursorIndexOfName = z.t.p.k(_cursor, "name");
          final int _cursorIndexOfDomain = z.t.p.k(_cursor, "domain");
          final int _cursorIndexOfCity = z.t.p.k(_cursor, "city");
          final int _cursorIndexOfIsActive = z.t.p.k(_cursor, "isActive");
          final int _cursorIndexOfIsForEcommerce = z.t.p.k(_cursor, "isForEcommerce");
          final int _cursorIndexOfInvoiceAccount = z.t.p.k(_cursor, "invoiceAccount");
          final int _cursorIndexOfCustomers = z.t.p.k(_cursor, "customers");
          final int _cursorIndexOfCreditCustomer = z.t.p.k(_cursor, "creditCustomer");
          final int _cursorIndexOfCtlCustomer = z.t.p.k(_cursor, "ctlCustomer");
          final int _cursorIndexOfCghsCustomer = z.t.p.k(_cursor, "cghsCustomer");
          final List<CorporateItem> _result = new ArrayList<CorporateItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CorporateItem _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
            }
            final String _tmpIsForEcommerce;
            if (_cursor.isNull(_cursorIndexOfIsForEcommerce)) {
              _tmpIsForEcommerce = null;
            } else {
              _tmpIsForEcommerce = _cursor.getString(_cursorIndexOfIsForEcommerce);
            }
            final String _tmpInvoiceAccount;
            if (_cursor.isNull(_cursorIndexOfInvoiceAccount)) {
              _tmpInvoiceAccount = null;
            } else {
              _tmpInvoiceAccount = _cursor.getString(_cursorIndexOfInvoiceAccount);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCustomers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCustomers);
            }
            final List<CustomersItem> _tmpCustomers;
            _tmpCustomers = __customersConverter.stringToDocumentList(_tmp);
            final Boolean _tmpCreditCustomer;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreditCustomer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCreditCustomer);
            }
            if (_tmp_1 == null) {
              _tmpCreditCustomer = null;
            } else {
              _tmpCreditCustomer = _tmp_1 != 0;
            }
            final Boolean _tmpCtlCustomer;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCtlCustomer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCtlCustomer);
            }
            if (_tmp_2 == null) {
              _tmpCtlCustomer = null;
            } else {
              _tmpCtlCustomer = _tmp_2 != 0;
            }
            final Boolean _tmpCghsCustomer;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCghsCustomer)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCghsCustomer);
            }
            if (_tmp_3 == null) {
              _tmpCghsCustomer = null;
            } else {
              _tmpCghsCustomer = _tmp_3 != 0;
            }
            _item = new CorporateItem(_tmpId,_tmpName,_tmpDomain,_tmpCity,_tmpIsActive,_tmpIsForEcommerce,_tmpInvoiceAccount,_tmpCustomers,_tmpCreditCustomer,_tmpCtlCustomer,_tmpCghsCustomer);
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
  public h<Integer> getCompleteCount() {
    // Only rows with a non-NULL invoiceAccount are counted, and count(id) also skips rows whose id
    // is NULL. For example, five rows with an invoice account, one of them lacking an id, give 4.
    final String _sql = "select count(id) from CorporateItem where invoiceAccount IS NOT NULL";
    final s _statement = s.F(_sql, 0);
    return new c<>(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
