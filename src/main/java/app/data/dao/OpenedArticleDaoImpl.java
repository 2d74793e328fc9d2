/*
 * Records opened articles, each row holding an articleId and a commentsCount. Rows can be read by
 * article, as the newest row, or all at once. Each write uses one of four pieces inside its own
 * transaction: an insert adapter, a delete adapter keyed on id, or one of two shared delete
 * statements. Single-row reads go through querySingle, and every read builds its objects with
 * readRow, so a column change touches only the adapters and readRow.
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

import com.caldarel.android.core.model.OpenedArticle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the opened_article table. An OpenedArticle with id 0 gets a new id from
 * AUTOINCREMENT; one with a stored id replaces that row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenedArticleDaoImpl implements OpenedArticleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OpenedArticle> __insertionAdapterOfOpenedArticle;

  private final EntityDeletionOrUpdateAdapter<OpenedArticle> __deletionAdapterOfOpenedArticle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByArticleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OpenedArticleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpenedArticle = new EntityInsertionAdapter<OpenedArticle>(__db) {
      @Override
      public String createQuery() {
        // For example, id 0 with articleId 42 and commentsCount 5 binds NULL as the id and adds a
        // fresh row. The same values with id 7 bind 7 and overwrite row 7.
        return "INSERT OR REPLACE INTO `opened_article` (`id`,`articleId`,`commentsCount`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpenedArticle value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getArticleId());
        stmt.bindLong(3, value.getCommentsCount());
      }
    };
    this.__deletionAdapterOfOpenedArticle = new EntityDeletionOrUpdateAdapter<OpenedArticle>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only. Because insert never stores id 0, an object still holding id 0
        // matches no row that insert wrote.
        return "DELETE FROM `opened_article` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpenedArticle value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByArticleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the given article, unlike delete, which removes a single row by
        // its id.
        final String _query = "DELETE FROM opened_article WHERE articleId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM opened_article";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OpenedArticle openedArticle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpenedArticle.insert(openedArticle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OpenedArticle openedArticle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOpenedArticle.handle(openedArticle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByArticleId(final long articleId) {
    __db.assertNotSuspendingTransaction();
    // The article id is bound before the transaction opens. The statement is released in finally
    // so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByArticleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, articleId);
    __db.beginTransaction();
    try {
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
  public OpenedArticle getByArticleId(final long articleId) {
    // There is no ORDER BY, so LIMIT 1 returns an unspecified row if the article has several. The
    // result is null if the article has none.
    final String _sql = "SELECT * FROM opened_article WHERE articleId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, articleId);
    // querySingle runs the statement and releases it, so the statement must not be used after this
    // call.
    return querySingle(_statement);
  }

  // The row added last, which has the highest id.
  @Override
  public OpenedArticle getLast() {
    final String _sql = "SELECT * FROM opened_article ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The result is null when the table is empty.
    return querySingle(_statement);
  }

  @Override
  public List<OpenedArticle> getAll() {
    final String _sql = "SELECT * FROM opened_article";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No rows yields an empty list, not null. The order is whatever SQLite returns, because no
      // ORDER BY is given.
      final List<OpenedArticle> _result = new ArrayList<OpenedArticle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes ownership of the statement and releases it in finally, whether a row is found, none is
  // found or the read throws. Returns the first row, or null.
  private OpenedArticle querySingle(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final OpenedArticle _result;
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

  // Maps the cursor's current row. Columns are found by name, so the order of SELECT * does not
  // matter and a missing column throws.
  private OpenedArticle readRow(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
    final OpenedArticle _item = new OpenedArticle();
    _item.setId(_cursor.getLong(_cursorIndexOfId));
    _item.setArticleId(_cursor.getLong(_cursorIndexOfArticleId));
    _item.setCommentsCount(_cursor.getInt(_cursorIndexOfCommentsCount));
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
