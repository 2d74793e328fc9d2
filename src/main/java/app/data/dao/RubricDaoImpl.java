/*
 * Saves a batch of rubrics and loads them all back. insertAll writes the whole list in one
 * transaction through a replacing insert adapter. getAllRubrics reads every row into a new list.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldarel.android.core.model.Rubric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the rubric table. Only id and title are stored; preview and isSmall read
 * back with their defaults.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RubricDaoImpl implements RubricDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Rubric> __insertionAdapterOfRubric;

  public RubricDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRubric = new EntityInsertionAdapter<Rubric>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a rubric that clashes on a unique key overwrites the stored row instead
        // of making the batch fail.
        return "INSERT OR REPLACE INTO `rubric` (`id`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rubric value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Rubric> rubrics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs one insert per element inside this single transaction. Either the whole
      // list is saved or, if any insert throws, none of it is. An empty list writes nothing.
      __insertionAdapterOfRubric.insert(rubrics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Rubric> getAllRubrics() {
    final String _sql = "SELECT * FROM rubric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop, and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is sized by the row count. An empty table yields an empty list, not null.
      final List<Rubric> _result = new ArrayList<Rubric>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Rubric _item;
        _item = new Rubric();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        _result.add(_item);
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
