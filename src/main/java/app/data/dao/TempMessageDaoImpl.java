/*
 * Keeps draft messages, each with text and an image string, under an id, and supports lookup,
 * single delete and delete-all. Inserts replace the stored row. The two deletes run shared
 * statements, each acquired before its own transaction and released after it. getByArticleId
 * builds its result with the three-argument TempMessage constructor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldarel.android.core.model.TempMessage;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the temp_message table. A draft is kept under the id of its article, so a
 * new draft for the same article replaces the old one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempMessageDaoImpl implements TempMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TempMessage> __insertionAdapterOfTempMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByArticleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TempMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempMessage = new EntityInsertionAdapter<TempMessage>(__db) {
      @Override
      public String createQuery() {
        // Insert, lookup and both single deletes all use the same id column. For example, saving
        // twice under id 5 leaves only the second text and image.
        return "INSERT OR REPLACE INTO `temp_message` (`id`,`text`,`image`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempMessage value) {
        stmt.bindLong(1, value.getId());
        // A null text or image is stored as SQL NULL and read back as null.
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
      }
    };
    this.__preparedStmtOfDeleteByArticleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id, so the value passed to deleteByArticleId must be the id the draft was
        // saved under.
        final String _query = "DELETE FROM temp_message WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM temp_message";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TempMessage tempMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Text and image are replaced together, so saving a draft with a null image clears an image
      // stored earlier.
      __insertionAdapterOfTempMessage.insert(tempMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByArticleId(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The statement is released in finally, so it is
    // handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByArticleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no draft deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByArticleId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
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
  public TempMessage getByArticleId(final long articleId) {
    // Filters on id, the same column insert writes, so articleId here must be the id the draft was
    // saved under.
    final String _sql = "SELECT * FROM temp_message WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, articleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final TempMessage _result;
      // An id with no draft returns null rather than an empty TempMessage.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        // The object is built through the constructor in id, text, image order, not through
        // setters.
        _result = new TempMessage(_tmpId,_tmpText,_tmpImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
