/*
 * Keeps a local table of corporate records, each with identity fields, a serialized customers list
 * and three nullable flags. insertAll and clearTable write synchronously inside transactions,
 * getComplete and isExists read synchronously on the calling thread, and the other queries return
 * RxJava Maybes that run when subscribed. Every read maps rows the same way: text columns become
 * strings, the customers column goes through the shared CustomersConverter, and integer flag
 * columns become nullable Booleans. The converter also serializes customers on the way in, so its
 * two conversions must stay inverses for a stored list to read back unchanged.
 */
package com.peldevex.phlebo.database;

import io.reactivex.Maybe;

import android.database.Cursor;

import com.peldevex.phlebo.database.converters.CustomersConverter;
import com.peldevex.phlebo.network.response.corporate.CorporateItem;
import com.peldevex.phlebo.network.response.corporate.CustomersItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

/**
 * Implements CorporateDao on top of a shared RoomDatabase; columns are always looked up by name,
 * so the mapping code does not depend on the table's physical column order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CorporateDao_Impl implements CorporateDao {
  // Database handle used by the insertion adapter, the shared delete statement and every query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll, so the eleven-column insert is not
  // rebuilt for each batch.
  private final EntityInsertionAdapter<CorporateItem> __insertionAdapterOfCorporateItem;

  // Compiled delete borrowed by clearTable; each acquire must be matched by a release so the next
  // call can borrow it again.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Single converter instance used both by the insertion adapter and by every read, keeping
  // serialization and parsing consistent.
  private final CustomersConverter __customersConverter = new CustomersConverter();

  public CorporateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCorporateItem = new EntityInsertionAdapter<CorporateItem>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders in column order; a row clashing with an existing row on a unique key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `CorporateItem` (`id`,`name`,`domain`,`city`,`isActive`,`isForEcommerce`,`invoiceAccount`,`customers`,`creditCustomer`,`ctlCustomer`,`cghsCustomer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CorporateItem value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          // The Integer id is bound through its int value; a null id binds NULL instead.
          statement.bindLong(1, value.getId().intValue());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDomain() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDomain());
        }
        if (value.getCity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCity());
        }
        if (value.isActive() == null) {
          statement.bindNull(5);
        } else {
          // isActive and isForEcommerce return strings, so they are stored and read back as text,
          // not as the 1/0 integers the other three flags use.
          statement.bindString(5, value.isActive());
        }
        if (value.isForEcommerce() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.isForEcommerce());
        }
        if (value.getInvoiceAccount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getInvoiceAccount());
        }
        // The whole customers list is turned into one string before binding, and a null string
        // from the converter stores NULL in column 8.
        final String _tmp = __customersConverter.documentListToString(value.getCustomers());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.getCreditCustomer() == null) {
          _tmp_1 = null;
        } else {
          // Boolean flags are stored as integers: true binds 1, false binds 0 and null binds NULL,
          // so a false creditCustomer puts 0 in placeholder 9.
          _tmp_1 = value.getCreditCustomer() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getCtlCustomer() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getCtlCustomer() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getCghsCustomer() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getCghsCustomer() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
      }
    };
    // The delete takes no arguments, so one compiled copy serves every clearTable call unchanged.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CorporateItem";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<CorporateItem> items) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction, so if any insert throws, none of the rows remain;
      // the returned row ids are in the same order as items.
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
    // The statement is acquired before the transaction opens and released in finally after
    // endTransaction, so even a failed delete returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<CorporateItem> getComplete() {
    // Synchronous variant of getCompleteList: it runs on the caller's thread and returns the list
    // directly.
    final String _sql = "select * from CorporateItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved by name before the loop; a missing column throws before any row is
      // mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsForEcommerce = CursorUtil.getColumnIndexOrThrow(_cursor, "isForEcommerce");
      final int _cursorIndexOfInvoiceAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAccount");
      final int _cursorIndexOfCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "customers");
      final int _cursorIndexOfCreditCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCustomer");
      final int _cursorIndexOfCtlCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "ctlCustomer");
      final int _cursorIndexOfCghsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "cghsCustomer");
      // The list is presized to the row count, and an empty table yields an empty list rather than
      // null.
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
        // A NULL customers column is passed to the converter as null, and whatever it returns
        // becomes the item's customers list.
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
          // Any nonzero stored value reads back as true: 1 or 2 give true, 0 gives false, and NULL
          // stays null.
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
        // Constructor arguments follow the table's column order, id through cghsCustomer.
        _item = new CorporateItem(_tmpId,_tmpName,_tmpDomain,_tmpCity,_tmpIsActive,_tmpIsForEcommerce,_tmpInvoiceAccount,_tmpCustomers,_tmpCreditCustomer,_tmpCtlCustomer,_tmpCghsCustomer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right away here because, unlike the Maybe queries, nothing uses
      // it after this method returns.
      _statement.release();
    }
  }

  @Override
  public Maybe<List<CorporateItem>> getCompleteList() {
    final String _sql = "select * from CorporateItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<CorporateItem>>() {
      @Override
      public List<CorporateItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsForEcommerce = CursorUtil.getColumnIndexOrThrow(_cursor, "isForEcommerce");
          final int _cursorIndexOfInvoiceAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAccount");
          final int _cursorIndexOfCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "customers");
          final int _cursorIndexOfCreditCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCustomer");
          final int _cursorIndexOfCtlCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "ctlCustomer");
          final int _cursorIndexOfCghsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "cghsCustomer");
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
            // Same converter path as in getComplete, so a row reads identically through either
            // method.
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

      // The statement is released only when this callable is finalized, so repeated subscriptions
      // can reuse it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean isExists(String domain) {
    // IS, unlike =, treats two NULLs as equal, so a null domain finds rows whose domain is NULL.
    final String _sql = "select * from CorporateItem where domain is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    // Runs synchronously on the caller's thread after Room checks that it is not inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The result comes from the first matching row's first column read as an int: nonzero gives
      // true and zero gives false, and no matching row also gives false.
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
      // Closing the cursor and releasing the statement happen in finally, so an exception while
      // reading still returns both.
      _statement.release();
    }
  }

  @Override
  public Maybe<List<CorporateItem>> getList(String query) {
    // The same query string is bound to both placeholders, and the caller adds any wildcards:
    // "%lab%" matches rows whose name or invoiceAccount contains "lab" in any ASCII case. A null
    // query binds NULL to both and matches no row.
    final String _sql = "select * from CorporateItem where ((name like ?) or (invoiceAccount like ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Runs on subscription and emits a list, empty when nothing matches, instead of completing
    // without a value.
    return Maybe.fromCallable(new Callable<List<CorporateItem>>() {
      @Override
      public List<CorporateItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsForEcommerce = CursorUtil.getColumnIndexOrThrow(_cursor, "isForEcommerce");
          final int _cursorIndexOfInvoiceAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAccount");
          final int _cursorIndexOfCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "customers");
          final int _cursorIndexOfCreditCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCustomer");
          final int _cursorIndexOfCtlCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "ctlCustomer");
          final int _cursorIndexOfCghsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "cghsCustomer");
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
            // Customers are parsed here per row, so a large serialized list adds parsing cost to
            // every search result.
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
            // Each matching row becomes one CorporateItem, and matches are kept in cursor order.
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
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> getCompleteCount() {
    // count(id) counts the non-null ids among rows that have an invoiceAccount, so rows with a
    // NULL invoiceAccount are never counted.
    final String _sql = "select count(id) from CorporateItem where invoiceAccount IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate with no GROUP BY always returns exactly one row, so this branch runs and
          // the Maybe emits a number, 0 for an empty table, instead of completing empty.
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
        // As with the other Maybe queries, the statement stays bound for reuse until this callable
        // is garbage collected.
        _statement.release();
      }
    });
  }

  // Returns an empty list; the customers converter this DAO needs is created directly in a field
  // instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
