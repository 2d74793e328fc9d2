/*
 * Persists notification rows and reads them back either by article and type or by type alone. Each
 * write uses one of three pieces and runs in its own transaction: an insert adapter, a delete
 * adapter keyed on uuid, or a shared delete-all statement. Each read binds its parameters into a
 * pooled RoomSQLiteQuery and runs it on the same database. readRow then turns each cursor row into
 * a Notification. The one typeConverter instance converts NotificationType on the write side and
 * in the WHERE parameters, so the numbers compared match the numbers written.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldarel.android.core.data.Converters;
import com.caldarel.android.core.model.Notification;
import com.caldarel.android.core.model.NotificationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the notification table. The type is stored as a number through
 * Converters; author and comment are not stored. A notification with a stored uuid replaces that
 * row, so insert also saves changes such as isShowed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  // Stored type numbers only have meaning under this converter's mapping, because readRow maps
  // them back with the same instance.
  private final Converters typeConverter = new Converters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notification` (`uuid`,`notificationType`,`title`,`body`,`link`,`articleId`,`commentId`,`ordering`,`createdAt`,`humanReadableDate`,`isRead`,`isShowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Each nullable text column binds SQL NULL when its getter returns null, instead of
        // passing null to bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // The type is bound as its converted integer, never as its name.
        stmt.bindLong(2, typeConverter.notificationTypeToInt(value.getNotificationType()));
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        stmt.bindLong(6, value.getArticleId());
        stmt.bindLong(7, value.getCommentId());
        stmt.bindLong(8, value.getOrdering());
        stmt.bindLong(9, value.getCreatedAt());
        if (value.getHumanReadableDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHumanReadableDate());
        }
        // Booleans are stored as 1 or 0, and readRow treats any non-zero value as true. For
        // example, isShowed true is written as 1 and read back as true.
        stmt.bindLong(11, value.isRead() ? 1 : 0);
        stmt.bindLong(12, value.isShowed() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Only the row whose uuid matches is deleted. A Notification with a null uuid binds NULL,
        // and since NULL = NULL is not true in SQL, it deletes nothing.
        return "DELETE FROM `notification` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clashing row is replaced with all twelve columns taken from this object, not just the
      // fields that changed.
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Notification getByArticle(final long articleId, final NotificationType type) {
    // There is no ORDER BY, so LIMIT 1 picks an unspecified row when several notifications share
    // the same article and type.
    final String _sql = "SELECT * FROM notification WHERE articleId = ? AND notificationType = ? LIMIT 1";
    // The 2 must equal the number of placeholders bound below. The release call in finally returns
    // this query object to its pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, articleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeConverter.notificationTypeToInt(type));
    __db.assertNotSuspendingTransaction();
    // The false means the cursor is used as returned, without copying it. The null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Notification _result;
      // An empty result leaves moveToFirst false, and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = readRow(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notification> getAllOfType(final NotificationType type) {
    final String _sql = "SELECT * FROM notification WHERE notificationType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeConverter.notificationTypeToInt(type));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized by the row count. When nothing matches, the result is an empty list,
      // never null.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the row the cursor currently points at, so callers must position the cursor first.
  // Columns are found by name on every call: the column order of SELECT * does not matter, and a
  // missing column throws.
  private Notification readRow(final Cursor _cursor) {
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
    final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
    final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfHumanReadableDate = CursorUtil.getColumnIndexOrThrow(_cursor, "humanReadableDate");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
    final int _cursorIndexOfIsShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowed");
    final Notification _item = new Notification();
    _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
    // The stored number is mapped back to a NotificationType through the same converter that wrote
    // it.
    _item.setNotificationType(typeConverter.notificationTypeFromInt(_cursor.getInt(_cursorIndexOfNotificationType)));
    _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
    _item.setBody(_cursor.getString(_cursorIndexOfBody));
    _item.setLink(_cursor.getString(_cursorIndexOfLink));
    _item.setArticleId(_cursor.getLong(_cursorIndexOfArticleId));
    _item.setCommentId(_cursor.getLong(_cursorIndexOfCommentId));
    _item.setOrdering(_cursor.getLong(_cursorIndexOfOrdering));
    _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
    final String _tmpHumanReadableDate;
    if (_cursor.isNull(_cursorIndexOfHumanReadableDate)) {
      _tmpHumanReadableDate = null;
    } else {
      _tmpHumanReadableDate = _cursor.getString(_cursorIndexOfHumanReadableDate);
    }
    _item.setHumanReadableDate(_tmpHumanReadableDate);
    _item.setRead(_cursor.getInt(_cursorIndexOfIsRead) != 0);
    _item.setShowed(_cursor.getInt(_cursorIndexOfIsShowed) != 0);
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes; the type conversion in this class goes through the
    // typeConverter field directly.
    return Collections.emptyList();
  }
}
