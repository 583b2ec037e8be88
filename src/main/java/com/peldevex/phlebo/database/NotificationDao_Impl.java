/*
 * Stores and reads NotificationItem rows in the database. insertAll writes a batch through one
 * shared insertion adapter inside a single transaction. getPage returns a paging factory whose
 * sources read rows newest-first by createdDateTime, and getList reads every row at once. Both
 * read paths rebuild each item column by column, turning a non-null message column into a nested
 * Body and a NULL one into a null Body. The insert statement, the bind indexes and both read paths
 * must agree on the same fourteen column names, with the nested body flattened into the single
 * message column.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;

import com.peldevex.phlebo.network.response.notifications.Body;
import com.peldevex.phlebo.network.response.notifications.NotificationItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.paging.DataSource;
import androidx.room.util.CursorUtil;

public final class NotificationDao_Impl implements NotificationDao {
    /**
     * One database handle shared by every method; the insertion adapter is built on the same
     * instance, so inserts run inside the transactions this handle opens.
     */
    private final RoomDatabase db;

    /**
     * Built once in the constructor and reused by every insertAll call; it supplies the insert
     * statement and binds one item's fields into it per row.
     */
    private final EntityInsertionAdapter<NotificationItem> insertionAdapterOfNotificationItem;


    public NotificationDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfNotificationItem = new EntityInsertionAdapter<NotificationItem>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an item that breaks a uniqueness constraint of an existing row
                // overwrites that row instead of failing the batch; the column order here fixes
                // the 1-based placeholder indexes used in bind, so a column added or moved here
                // must be moved there too.
                return "INSERT OR REPLACE INTO `NotificationItem` (`id`,`userId`,`senderId`,`senderName`,`senderPic`,`moduleType`,`moduleId`,`source`,`isRead`,`createdDateTime`,`createdBy`,`modifiedDateTime`,`modifiedBy`,`message`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationItem value) {
                // Each field goes to the placeholder matching its column position, and a null
                // field is bound with bindNull so it is stored as SQL NULL rather than passed to a
                // typed bind call.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                if (value.getSenderId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSenderId());
                }
                if (value.getSenderName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSenderName());
                }
                if (value.getSenderPic() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSenderPic());
                }
                if (value.getModuleType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getModuleType());
                }
                if (value.getModuleId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getModuleId());
                }
                if (value.getSource() == null) {
                    statement.bindNull(8);
                } else {
                    // source is bound with bindLong, so its number is widened to a long; the null
                    // check above keeps a null value from being unboxed, which would throw.
                    statement.bindLong(8, value.getSource());
                }
                if (value.isRead() == null) {
                    statement.bindNull(9);
                } else {
                    // intValue() gives the plain int that column 9 stores, for example 1 is stored
                    // as 1; both read paths read it back with getInt.
                    statement.bindLong(9, value.isRead().intValue());
                }
                if (value.getCreatedDateTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreatedDateTime());
                }
                if (value.getCreatedBy() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCreatedBy());
                }
                if (value.getModifiedDateTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getModifiedDateTime());
                }
                if (value.getModifiedBy() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getModifiedBy());
                }
                // The Body is flattened into the single message column: a null Body and a Body
                // whose message is null both bind NULL at index 14, so on read both come back as a
                // null Body.
                final Body _tmpBody = value.getBody();
                if (_tmpBody != null) {
                    if (_tmpBody.getMessage() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpBody.getMessage());
                    }
                } else {
                    statement.bindNull(14);
                }
            }
        };

    }

    /**
     * Returns an empty list because every column maps straight to a String or an integer and needs
     * no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAll(List<NotificationItem> items) {
        // Room check that this blocking call is not made from within a suspending transaction.
        db.assertNotSuspendingTransaction();
        // The whole batch is one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls back every row already written in
        // this call.
        db.beginTransaction();
        try {
            // One row id per item, in the order of the input list.
            List<Long> _result =
                    insertionAdapterOfNotificationItem.insertAndReturnIdsList(items);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }


    @Override
    public DataSource.Factory<Integer, NotificationItem> getPage() {
        // The descending sort is on the createdDateTime text, so newest-first holds only when the
        // stored strings compare like dates, for example year-first timestamps of equal length.
        final String _sql = "select * from NotificationItem order by createdDateTime desc";
        // The query has no arguments (0) and is acquired once here, then shared by every data
        // source this factory creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NotificationItem>() {
            @Override
            public LimitOffsetDataSource<NotificationItem> create() {
                // Each create() builds a fresh limit/offset source over the same query that
                // watches the NotificationItem table, so a write such as insertAll invalidates the
                // current source and the paging list reloads through a new one from this factory.
                return new LimitOffsetDataSource<NotificationItem>(db, _statement, false, true, new String[]{"NotificationItem"}) {
                    @Override
                    public List<NotificationItem> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                        final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                        final int _cursorIndexOfSenderPic = CursorUtil.getColumnIndexOrThrow(cursor, "senderPic");
                        final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(cursor, "moduleType");
                        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(cursor, "moduleId");
                        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdDateTime");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfModifiedDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDateTime");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        // Sized to the page's row count so the list is not resized while it fills.
                        final List<NotificationItem> _result = new ArrayList<NotificationItem>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final NotificationItem _item;
                            final String _tmpId;
                            _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId);
                            final String _tmpUserId;
                            _tmpUserId = cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId);
                            final String _tmpSenderId;
                            _tmpSenderId = cursor.isNull(_cursorIndexOfSenderId) ? null : cursor.getString(_cursorIndexOfSenderId);
                            final String _tmpSenderName;
                            _tmpSenderName = cursor.isNull(_cursorIndexOfSenderName) ? null : cursor.getString(_cursorIndexOfSenderName);
                            final String _tmpSenderPic;
                            _tmpSenderPic = cursor.isNull(_cursorIndexOfSenderPic) ? null : cursor.getString(_cursorIndexOfSenderPic);
                            final String _tmpModuleType;
                            _tmpModuleType = cursor.isNull(_cursorIndexOfModuleType) ? null : cursor.getString(_cursorIndexOfModuleType);
                            final String _tmpModuleId;
                            _tmpModuleId = cursor.isNull(_cursorIndexOfModuleId) ? null : cursor.getString(_cursorIndexOfModuleId);
                            final Integer _tmpSource;
                            // Integer columns are checked for NULL first because getInt returns a
                            // plain int and cannot yield null; only the isNull check keeps a
                            // missing source as null.
                            if (cursor.isNull(_cursorIndexOfSource)) {
                                _tmpSource = null;
                            } else {
                                _tmpSource = cursor.getInt(_cursorIndexOfSource);
                            }
                            final Integer _tmpIsRead;
                            if (cursor.isNull(_cursorIndexOfIsRead)) {
                                _tmpIsRead = null;
                            } else {
                                _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            }
                            final String _tmpCreatedDateTime;
                            _tmpCreatedDateTime = cursor.isNull(_cursorIndexOfCreatedDateTime) ? null : cursor.getString(_cursorIndexOfCreatedDateTime);
                            final String _tmpCreatedBy;
                            _tmpCreatedBy = cursor.isNull(_cursorIndexOfCreatedBy) ? null : cursor.getString(_cursorIndexOfCreatedBy);
                            final String _tmpModifiedDateTime;
                            _tmpModifiedDateTime = cursor.isNull(_cursorIndexOfModifiedDateTime) ? null : cursor.getString(_cursorIndexOfModifiedDateTime);
                            final String _tmpModifiedBy;
                            _tmpModifiedBy = cursor.isNull(_cursorIndexOfModifiedBy) ? null : cursor.getString(_cursorIndexOfModifiedBy);
                            final Body _tmpBody;
                            // A non-null message is wrapped in a new Body; a NULL message gives a
                            // null Body rather than a Body with a null message, mirroring how bind
                            // stores both cases.
                            if (!cursor.isNull(_cursorIndexOfMessage)) {
                                final String _tmpMessage;
                                _tmpMessage = cursor.isNull(_cursorIndexOfMessage) ? null : cursor.getString(_cursorIndexOfMessage);
                                _tmpBody = new Body(_tmpMessage);
                            } else {
                                _tmpBody = null;
                            }
                            // The constructor takes the Body first, unlike the column order, and
                            // most of its arguments are Strings, so swapping two of them would
                            // compile yet put values in the wrong fields.
                            _item = new NotificationItem(_tmpBody, _tmpId, _tmpUserId, _tmpSenderId, _tmpSenderName, _tmpSenderPic, _tmpModuleType, _tmpModuleId, _tmpSource, _tmpIsRead, _tmpCreatedDateTime, _tmpCreatedBy, _tmpModifiedDateTime, _tmpModifiedBy);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public List<NotificationItem> getList() {
        // No ORDER BY here, unlike getPage, so rows come back in whatever order SQLite returns
        // them.
        final String _sql = "select * from NotificationItem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs synchronously on the calling thread, after the same transaction check as insertAll.
        db.assertNotSuspendingTransaction();
        // Queries with no cancellation signal; the cursor stays open until the finally block
        // below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
            final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
            final int _cursorIndexOfSenderPic = CursorUtil.getColumnIndexOrThrow(_cursor, "senderPic");
            final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
            final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfModifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDateTime");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationItem _item;
                final String _tmpId;
                _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                final String _tmpUserId;
                _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                final String _tmpSenderId;
                _tmpSenderId = _cursor.isNull(_cursorIndexOfSenderId) ? null : _cursor.getString(_cursorIndexOfSenderId);
                final String _tmpSenderName;
                _tmpSenderName = _cursor.isNull(_cursorIndexOfSenderName) ? null : _cursor.getString(_cursorIndexOfSenderName);
                final String _tmpSenderPic;
                _tmpSenderPic = _cursor.isNull(_cursorIndexOfSenderPic) ? null : _cursor.getString(_cursorIndexOfSenderPic);
                final String _tmpModuleType;
                _tmpModuleType = _cursor.isNull(_cursorIndexOfModuleType) ? null : _cursor.getString(_cursorIndexOfModuleType);
                final String _tmpModuleId;
                _tmpModuleId = _cursor.isNull(_cursorIndexOfModuleId) ? null : _cursor.getString(_cursorIndexOfModuleId);
                final Integer _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                }
                final Integer _tmpIsRead;
                if (_cursor.isNull(_cursorIndexOfIsRead)) {
                    _tmpIsRead = null;
                } else {
                    _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                }
                final String _tmpCreatedDateTime;
                _tmpCreatedDateTime = _cursor.isNull(_cursorIndexOfCreatedDateTime) ? null : _cursor.getString(_cursorIndexOfCreatedDateTime);
                final String _tmpCreatedBy;
                _tmpCreatedBy = _cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(_cursorIndexOfCreatedBy);
                final String _tmpModifiedDateTime;
                _tmpModifiedDateTime = _cursor.isNull(_cursorIndexOfModifiedDateTime) ? null : _cursor.getString(_cursorIndexOfModifiedDateTime);
                final String _tmpModifiedBy;
                _tmpModifiedBy = _cursor.isNull(_cursorIndexOfModifiedBy) ? null : _cursor.getString(_cursorIndexOfModifiedBy);
                final Body _tmpBody;

                // Same rule as the paging path: only a non-null message produces a Body.
                if (!_cursor.isNull(_cursorIndexOfMessage)) {
                    final String _tmpMessage;
                    _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
                    _tmpBody = new Body(_tmpMessage);
                } else {
                    _tmpBody = null;
                }
                // Same argument order as in getPage, Body first.
                _item = new NotificationItem(_tmpBody, _tmpId, _tmpUserId, _tmpSenderId, _tmpSenderName, _tmpSenderPic, _tmpModuleType, _tmpModuleId, _tmpSource, _tmpIsRead, _tmpCreatedDateTime, _tmpCreatedBy, _tmpModifiedDateTime, _tmpModifiedBy);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally runs even when reading
            // throws, so neither is left open; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }
}
