/*
 * Saves and loads QuizResultModel rows: save binds all nineteen columns in the order the INSERT
 * lists them, and findByUuid finds the columns by name and rebuilds the nested image, profile and
 * sharing objects. The bind positions, the column list and the constructor argument orders must
 * change together with the table. A saved profile always reads back non-null, because its percent
 * column is written whenever a profile exists. Sharing has no such column, so one with every link
 * null disappears on reload.
 */
package quiz.result;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldarel.android.core.model.Sharing;
import com.caldarel.android.quizzes.data.model.ImageModel;
import com.caldarel.android.quizzes.data.model.QuizProfile;
import com.caldarel.android.quizzes.data.model.QuizResultModel;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the quiz_result table, one row per result uuid. The image, the profile
 * (with its own image) and the sharing links are flattened into prefixed columns; a profile or
 * sharing whose columns are all NULL reads back as null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizResultStoreImpl implements QuizResultStore {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save.
  private final EntityInsertionAdapter<QuizResultModel> __insertionAdapterOfQuizResultModel;

  public QuizResultStoreImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizResultModel = new EntityInsertionAdapter<QuizResultModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving a uuid already stored replaces that row, keeping one row
        // per uuid.
        return "INSERT OR REPLACE INTO `quiz_result` (`uuid`,`title`,`url`,`percent`,`image_uuid`,`image_url`,`profile_title`,`profile_description`,`profile_percent`,`profile_image_uuid`,`profile_image_url`,`sharing_link`,`sharing_facebook`,`sharing_vkontakte`,`sharing_twitter`,`sharing_whatsapp`,`sharing_odnoklassniki`,`sharing_telegram`,`sharing_pinterest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizResultModel value) {
        // These values go through bindString, which does not accept null, so uuid, title, url and
        // the image's uuid and url must all be set.
        stmt.bindString(1, value.getUuid());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getUrl());
        stmt.bindLong(4, value.getPercent());
        final ImageModel _tmpImage = value.getImage();
        stmt.bindString(5, _tmpImage.getUuid());
        stmt.bindString(6, _tmpImage.getUrl());
        final QuizProfile _tmpProfile = value.getProfile();
        // With no profile, all five profile columns are NULL, which is the pattern findByUuid
        // reads back as no profile.
        if (_tmpProfile != null) {
          bindNullable(stmt, 7, _tmpProfile.getTitle());
          bindNullable(stmt, 8, _tmpProfile.getDescription());
          // The percent is bound whenever a profile exists, so a saved profile never has all of
          // its columns NULL.
          stmt.bindLong(9, _tmpProfile.getPercent());
          final ImageModel _tmpProfileImage = _tmpProfile.getImage();
          // A profile without an image leaves only its two image columns NULL.
          if (_tmpProfileImage != null) {
            stmt.bindString(10, _tmpProfileImage.getUuid());
            stmt.bindString(11, _tmpProfileImage.getUrl());
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final Sharing _tmpSharing = value.getSharing();
        if (_tmpSharing != null) {
          bindNullable(stmt, 12, _tmpSharing.getLink());
          bindNullable(stmt, 13, _tmpSharing.getFacebook());
          bindNullable(stmt, 14, _tmpSharing.getVkontakte());
          bindNullable(stmt, 15, _tmpSharing.getTwitter());
          bindNullable(stmt, 16, _tmpSharing.getWhatsapp());
          bindNullable(stmt, 17, _tmpSharing.getOdnoklassniki());
          bindNullable(stmt, 18, _tmpSharing.getTelegram());
          bindNullable(stmt, 19, _tmpSharing.getPinterest());
        } else {
          // Columns 12 to 19 are the eight sharing columns.
          for (int _i = 12; _i <= 19; _i++) {
            stmt.bindNull(_i);
          }
        }
      }
    };
  }

  // Binds SQL NULL for a null string, since bindString would not take it.
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // The read-side mirror: NULL columns come back as Java null.
  private static String getNullable(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public void save(final QuizResultModel quizResult) {
    // Room throws here if a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfQuizResultModel.insert(quizResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public QuizResultModel findByUuid(final String uuid) {
    final String _sql = "SELECT * FROM quiz_result WHERE uuid = ?";
    // The statement comes from Room's pool, sized for one argument, and is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and uuid = NULL matches no row in SQL, so the result is then null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfImageUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uuid");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfProfileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_title");
      final int _cursorIndexOfProfileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
      final int _cursorIndexOfProfilePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_percent");
      final int _cursorIndexOfProfileImageUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image_uuid");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image_url");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_link");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_facebook");
      final int _cursorIndexOfVkontakte = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_vkontakte");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_twitter");
      final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_whatsapp");
      final int _cursorIndexOfOdnoklassniki = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_odnoklassniki");
      final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_telegram");
      final int _cursorIndexOfPinterest = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_pinterest");
      final QuizResultModel _result;
      // No matching row gives null; with one row per uuid, only the first row is read.
      if(_cursor.moveToFirst()) {
        // The main image is always built, since save always writes these two columns.
        final ImageModel _tmpImage = new ImageModel(_cursor.getString(_cursorIndexOfImageUuid), _cursor.getString(_cursorIndexOfImageUrl));
        final QuizProfile _tmpProfile;
        // All five profile columns NULL means no profile was saved. For example, a profile with a
        // null title and description still has its percent, so it comes back as a profile with
        // null texts.
        if (_cursor.isNull(_cursorIndexOfProfileTitle) && _cursor.isNull(_cursorIndexOfProfileDescription) && _cursor.isNull(_cursorIndexOfProfilePercent) && _cursor.isNull(_cursorIndexOfProfileImageUuid) && _cursor.isNull(_cursorIndexOfProfileImageUrl)) {
          _tmpProfile = null;
        } else {
          final ImageModel _tmpProfileImage;
          // Both image columns NULL means the profile had no image.
          if (_cursor.isNull(_cursorIndexOfProfileImageUuid) && _cursor.isNull(_cursorIndexOfProfileImageUrl)) {
            _tmpProfileImage = null;
          } else {
            _tmpProfileImage = new ImageModel(_cursor.getString(_cursorIndexOfProfileImageUuid), _cursor.getString(_cursorIndexOfProfileImageUrl));
          }
          // The argument order differs from the column order: title, description, image, then
          // percent.
          _tmpProfile = new QuizProfile(getNullable(_cursor, _cursorIndexOfProfileTitle), getNullable(_cursor, _cursorIndexOfProfileDescription), _tmpProfileImage, _cursor.getInt(_cursorIndexOfProfilePercent));
        }
        final Sharing _tmpSharing;
        // All eight columns NULL gives no sharing, so a Sharing saved with every link null also
        // reads back as null.
        if (_cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfVkontakte) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfWhatsapp) && _cursor.isNull(_cursorIndexOfOdnoklassniki) && _cursor.isNull(_cursorIndexOfTelegram) && _cursor.isNull(_cursorIndexOfPinterest)) {
          _tmpSharing = null;
        } else {
          _tmpSharing = new Sharing(getNullable(_cursor, _cursorIndexOfLink), getNullable(_cursor, _cursorIndexOfFacebook), getNullable(_cursor, _cursorIndexOfVkontakte), getNullable(_cursor, _cursorIndexOfTwitter), getNullable(_cursor, _cursorIndexOfWhatsapp), getNullable(_cursor, _cursorIndexOfOdnoklassniki), getNullable(_cursor, _cursorIndexOfTelegram), getNullable(_cursor, _cursorIndexOfPinterest));
        }
        // The constructor order is uuid, title, image, url, percent, profile, sharing, unlike the
        // column order, where url and percent come before the image.
        _result = new QuizResultModel(_cursor.getString(_cursorIndexOfUuid), _cursor.getString(_cursorIndexOfTitle), _tmpImage, _cursor.getString(_cursorIndexOfUrl), _cursor.getInt(_cursorIndexOfPercent), _tmpProfile, _tmpSharing);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column holds a string or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
