/*
 * Stores and reads Article rows through Room. The constructor builds one insert adapter and four
 * shared UPDATE statements against the given database. The write methods bind their values and run
 * them in a transaction of their own. getById maps a single row back into an Article, including
 * its nested preview, image and sharing objects. Every public method first asserts that it is not
 * running inside a suspending transaction. None of the update methods returns the number of
 * changed rows.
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

import com.caldarel.android.core.data.Converters;
import com.caldarel.android.core.model.Article;
import com.caldarel.android.core.model.Image;
import com.caldarel.android.core.model.ImageSize;
import com.caldarel.android.core.model.Sharing;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the article table. Every column is mapped by hand, so the INSERT column
 * list, the bind indices and the cursor reads in getById must change together whenever a column is
 * added, removed or renamed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDaoImpl implements ArticleDao {
  // Used both ways for the template column: templateToString when binding and templateFromName
  // when reading. The two must stay inverse for a stored template to read back unchanged.
  private final Converters templateConverter = new Converters();

  // The database given to the constructor; every transaction, statement and query in this class
  // goes through it.
  private final RoomDatabase __db;

  // Produces the INSERT OR REPLACE statement and binds one Article at a time. insertAll hands it
  // the whole list.
  private final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;

  // Backs updateViewCounts, which writes likes, dislikes and userVote by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVotes;

  // Backs updateReadingStats, which writes five counters by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCounters;

  // Backs updateProgress, which writes commentsCount alone by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentsCount;

  // Backs clear. Its SQL has no placeholders, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfResetUserVotes;

  public ArticleDaoImpl(RoomDatabase __db) {
    // Nothing touches the database here. Each object below only supplies its SQL through
    // createQuery, for use when the statement is first acquired.
    this.__db = __db;
    // Fills one row per Article. Position n in bind() is the n-th column named in the INSERT
    // below, e.g. 19 is template and 33 is sharing_pinterest, so 33 columns need exactly 33
    // placeholders.
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any row that clashes on a unique key and insert the new
        // one. Every column, including userVote and favorite, then takes the incoming object's
        // value instead of keeping the stored one.
        return "INSERT OR REPLACE INTO `article` (`id`,`title`,`url`,`displayPreview`,`publishedTs`,`votesCount`,`likes`,`dislikes`,`pageViewsCount`,`commentsCount`,`favoritesCount`,`userVote`,`shareCount`,`status`,`favorite`,`commentsEnabled`,`isPaidPlacement`,`isAdsEnabled`,`template`,`preview_url`,`preview_size_width`,`preview_size_height`,`image_url`,`image_size_width`,`image_size_height`,`sharing_link`,`sharing_facebook`,`sharing_vkontakte`,`sharing_twitter`,`sharing_whatsapp`,`sharing_odnoklassniki`,`sharing_telegram`,`sharing_pinterest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every one of the 33 positions is bound on each call, with either a value or NULL. The
      // adapter reuses one statement across the list's elements, so a position left unbound would
      // keep the previous article's value.
      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        // id is a primitive long, so it has no null branch and is always bound as a number.
        stmt.bindLong(1, value.getId());
        // Nullable strings take the bindNull branch, because bindString does not accept null.
        // getById checks isNull to turn such a column back into null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. getById reads any non-zero value back as true.
        _tmp = value.getDisplayPreview() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // publishedTs is bound as a long and read back with getLong, so the full 64-bit value
        // survives the round trip.
        stmt.bindLong(5, value.getPublishedTs());
        // The int counters are widened by bindLong and read back with getInt. Their positions, 6
        // to 13, follow the INSERT column list.
        stmt.bindLong(6, value.getVotesCount());
        stmt.bindLong(7, value.getLikes());
        stmt.bindLong(8, value.getDislikes());
        stmt.bindLong(9, value.getPageViewsCount());
        stmt.bindLong(10, value.getCommentsCount());
        stmt.bindLong(11, value.getFavoritesCount());
        // userVote is stored exactly as given. clear later sets it to 0 on every row.
        stmt.bindLong(12, value.getUserVote());
        stmt.bindLong(13, value.getShareCount());
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // favorite is bound as a number, not converted from a boolean, so the value is stored as
        // given.
        stmt.bindLong(15, value.getFavorite());
        // Positions 16, 17 and 18 must stay in the same order as commentsEnabled, isPaidPlacement
        // and isAdsEnabled in the INSERT column list.
        final int _tmp_1;
        _tmp_1 = value.getCommentsEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPaidPlacement() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAdsEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // A null result from the converter is stored as SQL NULL.
        final String _tmp_4 = templateConverter.templateToString(value.getTemplate());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        // The preview is flattened into columns 20 to 22. A null preview, or a preview whose size
        // is null, writes NULL to the matching columns. Because getById treats three NULLs as no
        // preview, a preview with a null url and a null size reads back as null, not as an empty
        // Image.
        final Image _tmp_5 = value.getPreview();
        if (_tmp_5 != null) {
          if (_tmp_5.getUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_5.getUrl());
          }
          final ImageSize _tmp_6 = _tmp_5.getSize();
          if (_tmp_6 != null) {
            // Zero dimensions are stored as 0, not NULL. A size of 0 by 0 therefore reads back as
            // ImageSize(0, 0), never as a null size.
            stmt.bindLong(21, _tmp_6.getWidth());
            stmt.bindLong(22, _tmp_6.getHeight());
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Same flattening as the preview, into the image_* columns 23 to 25, with the same null
        // round-trip.
        final Image _tmp_7 = value.getImage();
        if (_tmp_7 != null) {
          if (_tmp_7.getUrl() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_7.getUrl());
          }
          final ImageSize _tmp_8 = _tmp_7.getSize();
          if (_tmp_8 != null) {
            stmt.bindLong(24, _tmp_8.getWidth());
            stmt.bindLong(25, _tmp_8.getHeight());
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // A null Sharing and a Sharing whose eight fields are all null write the same eight NULLs,
        // so getById returns null for both.
        final Sharing _tmp_9 = value.getSharing();
        if (_tmp_9 != null) {
          // Each of the eight links is checked on its own, so a Sharing with only some links set
          // is stored with exactly those links and NULL in the rest.
          if (_tmp_9.getLink() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_9.getLink());
          }
          if (_tmp_9.getFacebook() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_9.getFacebook());
          }
          if (_tmp_9.getVkontakte() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_9.getVkontakte());
          }
          if (_tmp_9.getTwitter() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_9.getTwitter());
          }
          if (_tmp_9.getWhatsapp() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_9.getWhatsapp());
          }
          if (_tmp_9.getOdnoklassniki() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_9.getOdnoklassniki());
          }
          if (_tmp_9.getTelegram() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_9.getTelegram());
          }
          if (_tmp_9.getPinterest() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_9.getPinterest());
          }
        } else {
          // The null branch has to fill all of positions 26 to 33, for the same reason that every
          // position is bound above.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    // The shared statements below are compiled once and reused. Each caller acquires one, rebinds
    // every placeholder and releases it, so no value from an earlier call carries over.
    this.__preparedStmtOfUpdateVotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is likes, dislikes, userVote, id. updateViewCounts binds indices 1 to
        // 4 in exactly that order.
        final String _query = "UPDATE article SET likes = ?, dislikes = ?, userVote = ?  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCounters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: likes, dislikes, favoritesCount, commentsCount, pageViewsCount, and id
        // last. updateReadingStats binds indices 1 to 6 to match.
        final String _query = "UPDATE article SET likes = ?, dislikes = ?, favoritesCount = ?, commentsCount = ?, pageViewsCount = ?  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: commentsCount first, then id.
        final String _query = "UPDATE article SET commentsCount = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetUserVotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is touched. Counters and content columns keep
        // their values.
        final String _query = "UPDATE article SET userVote = 0, favorite = 0";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction. An exception on any element rolls back the rows
  // already inserted in this call. An empty list commits with no change.
  @Override
  public void insertAll(final List<Article> articles) {
    // Room's guard against running this blocking write from a suspending-transaction context. It
    // runs before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and runs the statement once per element. When two elements clash on a unique
      // key, the later one replaces the earlier, so the last copy in the list is what remains.
      __insertionAdapterOfArticle.insert(articles);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached. Otherwise the work in this
      // transaction is rolled back.
      __db.endTransaction();
    }
  }

  // Overwrites five counters of one article in one statement. userVote, shareCount and votesCount
  // stay as stored. An id with no row updates nothing and raises no error.
  @Override
  public void updateReadingStats(final long id, final int likes, final int dislikes,
      final int favoritesCount, final int commentsCount, final int pageViewsCount) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and every acquire must be matched by the release in
    // finally. Otherwise the statement is never returned for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCounters.acquire();
    int _argIndex = 1;
    // Index n is the n-th ? of the UPDATE. With id 7 and counters 5, 1, 3, 12 and 40, row 7 gets
    // likes 5, dislikes 1, favoritesCount 3, commentsCount 12 and pageViewsCount 40. Reordering
    // either side writes values into the wrong columns.
    _stmt.bindLong(_argIndex, likes);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dislikes);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, favoritesCount);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, commentsCount);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, pageViewsCount);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, id);
    // Arguments are bound before the transaction opens. The statement is released in finally, so
    // it goes back for reuse even when the update throws.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so the caller cannot tell an id with no row from
      // one that was updated.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCounters.release(_stmt);
    }
  }

  // Sets only commentsCount of the given article. An id with no row changes nothing.
  @Override
  public void updateProgress(long id, int commentsCount) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and its arguments are bound before the transaction opens, just as
    // in updateReadingStats.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentsCount.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 is the WHERE id, in the order the two placeholders
    // appear.
    _stmt.bindLong(_argIndex, commentsCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommentsCount.release(_stmt);
    }
  }

  // Resets the user's vote and favorite flag on every article.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, because the reset values are written into the SQL itself.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetUserVotes.acquire();
    __db.beginTransaction();
    try {
      // One statement changes every row, and the transaction makes that all or nothing. An empty
      // table commits with no change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetUserVotes.release(_stmt);
    }
  }

  // Writes likes, dislikes and userVote of one article through the UpdateVotes statement.
  // favoritesCount, commentsCount and pageViewsCount keep their stored values.
  @Override
  public void updateViewCounts(final long id, final int likes, final int dislikes,
      final int userVote) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVotes.acquire();
    // Index 3 is userVote. A call with id 7, likes 10, dislikes 2 and userVote 1 sets exactly
    // those three columns on row 7.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likes);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dislikes);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userVote);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVotes.release(_stmt);
    }
  }

  // Returns the article with this id, or null when no row matches. Only the first row of the
  // cursor is read.
  @Override
  public Article getById(long id) {
    // `? = id` matches the same rows as `id = ?`.
    final String _sql = "SELECT * FROM article WHERE ? = id";
    // RoomSQLiteQuery objects are pooled. acquire takes one with room for a single argument, and
    // the release in finally gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask Room for a plain cursor, with no copy made before reading
    // and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDisplayPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPreview");
      final int _cursorIndexOfPublishedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedTs");
      final int _cursorIndexOfVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "votesCount");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
      final int _cursorIndexOfPageViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageViewsCount");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfFavoritesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesCount");
      final int _cursorIndexOfUserVote = CursorUtil.getColumnIndexOrThrow(_cursor, "userVote");
      final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
      final int _cursorIndexOfIsPaidPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidPlacement");
      final int _cursorIndexOfIsAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdsEnabled");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_size_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_size_height");
      final int _cursorIndexOfUrl_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size_width");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size_height");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_link");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_facebook");
      final int _cursorIndexOfVkontakte = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_vkontakte");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_twitter");
      final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_whatsapp");
      final int _cursorIndexOfOdnoklassniki = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_odnoklassniki");
      final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_telegram");
      final int _cursorIndexOfPinterest = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_pinterest");
      final Article _result;
      if(_cursor.moveToFirst()) {
        final Image _tmpPreview;
        // The preview is null only when all three preview columns are NULL. A row with a url but
        // no width or height yields an Image with a null size.
        if (((_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfWidth)) && _cursor.isNull(_cursorIndexOfHeight))) {
          _tmpPreview = null;
        } else {
          final String _tmpUrl;
          // Inside a non-null preview each column is still checked on its own. preview_url NULL
          // with a width of 300 gives an Image with a null url and a size.
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl_1);
          }
          final ImageSize _tmpSize;
          // A size is built when either dimension is non-NULL. The other dimension is then read
          // with getInt from a NULL column.
          if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))  {
            _tmpSize = null;
          } else {
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _tmpSize = new ImageSize(_tmpWidth,_tmpHeight);
          }
          _tmpPreview = new Image(_tmpUrl,_tmpSize);
        }
        final Image _tmpImage;
        // The image columns follow the preview rules exactly, through their own _1 index
        // variables. Mixing the two sets of indices would swap preview and image.
        if (((_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfWidth_1)) && _cursor.isNull(_cursorIndexOfHeight_1))) {
          _tmpImage = null;
        } else {
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_2)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_2);
          }
          final ImageSize _tmpSize_1;
          if (_cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1))  {
            _tmpSize_1 = null;
          } else {
            final int _tmpWidth_1;
            _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
            final int _tmpHeight_1;
            _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
            _tmpSize_1 = new ImageSize(_tmpWidth_1,_tmpHeight_1);
          }
          _tmpImage = new Image(_tmpUrl_1,_tmpSize_1);
        }
        final Sharing _tmpSharing;
        // Sharing is null only when all eight columns are NULL. One non-null column, e.g.
        // sharing_telegram alone, yields a Sharing whose other seven fields are null.
        if ((((((((_cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfFacebook)) && _cursor.isNull(_cursorIndexOfVkontakte)) && _cursor.isNull(_cursorIndexOfTwitter)) && _cursor.isNull(_cursorIndexOfWhatsapp)) && _cursor.isNull(_cursorIndexOfOdnoklassniki)) && _cursor.isNull(_cursorIndexOfTelegram)) && _cursor.isNull(_cursorIndexOfPinterest)))
        {
          _tmpSharing = null;
        } else {
          final String _tmpLink;
          // Each link is read independently, mirroring bind, so a stored Sharing comes back with
          // the same links set and the rest null.
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpFacebook;
          if (_cursor.isNull(_cursorIndexOfFacebook))  {
            _tmpFacebook = null;
          } else {
            _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
          }
          final String _tmpVkontakte;
          if (_cursor.isNull(_cursorIndexOfVkontakte)) {
            _tmpVkontakte = null;
          } else {
            _tmpVkontakte = _cursor.getString(_cursorIndexOfVkontakte);
          }
          final String _tmpTwitter;
          if (_cursor.isNull(_cursorIndexOfTwitter))  {
            _tmpTwitter = null;
          } else {
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
          }
          final String _tmpWhatsapp;
          if (_cursor.isNull(_cursorIndexOfWhatsapp))  {
            _tmpWhatsapp = null;
          } else {
            _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
          }
          final String _tmpOdnoklassniki;
          if (_cursor.isNull(_cursorIndexOfOdnoklassniki))  {
            _tmpOdnoklassniki = null;
          } else {
            _tmpOdnoklassniki = _cursor.getString(_cursorIndexOfOdnoklassniki);
          }
          final String _tmpTelegram;
          if (_cursor.isNull(_cursorIndexOfTelegram))  {
            _tmpTelegram = null;
          } else {
            _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
          }
          final String _tmpPinterest;
          if (_cursor.isNull(_cursorIndexOfPinterest)) {
            _tmpPinterest = null;
          } else {
            _tmpPinterest = _cursor.getString(_cursorIndexOfPinterest);
          }
          _tmpSharing = new Sharing(_tmpLink,_tmpFacebook,_tmpVkontakte,_tmpTwitter,_tmpWhatsapp,_tmpOdnoklassniki,_tmpTelegram,_tmpPinterest);
        }
        // The Article starts empty and is filled through setters. The embedded objects built above
        // are attached last.
        _result = new Article();
        final long _tmpId;
        // id has no NULL check and is read with getLong, the same way publishedTs is.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpUrl_2;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl_2 = null;
        } else {
          _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl_2);
        final boolean _tmpDisplayPreview;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisplayPreview);
        _tmpDisplayPreview = _tmp != 0;
        _result.setDisplayPreview(_tmpDisplayPreview);
        final long _tmpPublishedTs;
        _tmpPublishedTs = _cursor.getLong(_cursorIndexOfPublishedTs);
        _result.setPublishedTs(_tmpPublishedTs);
        final int _tmpVotesCount;
        // None of the UPDATE statements writes votesCount or shareCount, so these two change only
        // through insertAll.
        _tmpVotesCount = _cursor.getInt(_cursorIndexOfVotesCount);
        _result.setVotesCount(_tmpVotesCount);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        _result.setLikes(_tmpLikes);
        final int _tmpDislikes;
        _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
        _result.setDislikes(_tmpDislikes);
        final int _tmpPageViewsCount;
        _tmpPageViewsCount = _cursor.getInt(_cursorIndexOfPageViewsCount);
        _result.setPageViewsCount(_tmpPageViewsCount);
        final int _tmpCommentsCount;
        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        _result.setCommentsCount(_tmpCommentsCount);
        final int _tmpFavoritesCount;
        _tmpFavoritesCount = _cursor.getInt(_cursorIndexOfFavoritesCount);
        _result.setFavoritesCount(_tmpFavoritesCount);
        final int _tmpUserVote;
        // userVote reads 0 after clear, until insertAll or updateViewCounts writes it again.
        _tmpUserVote = _cursor.getInt(_cursorIndexOfUserVote);
        _result.setUserVote(_tmpUserVote);
        final int _tmpShareCount;
        _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
        _result.setShareCount(_tmpShareCount);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final int _tmpFavorite;
        // favorite is read as a plain int, matching how bind stores it. clear writes 0 to it on
        // every row.
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final boolean _tmpCommentsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
        _tmpCommentsEnabled = _tmp_1 != 0;
        _result.setCommentsEnabled(_tmpCommentsEnabled);
        final boolean _tmpIsPaidPlacement;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidPlacement);
        _tmpIsPaidPlacement = _tmp_2 != 0;
        _result.setPaidPlacement(_tmpIsPaidPlacement);
        final boolean _tmpIsAdsEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdsEnabled);
        _tmpIsAdsEnabled = _tmp_3 != 0;
        _result.setAdsEnabled(_tmpIsAdsEnabled);
        final String _tmp_4;
        // A NULL template column becomes a null String here before it reaches the converter.
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTemplate);
        }
        // A NULL template column is still passed to templateFromName, so the converter decides
        // what the article gets in that case.
        _result.setTemplate(templateConverter.templateFromName(_tmp_4));
        _result.setPreview(_tmpPreview);
        _result.setImage(_tmpImage);
        _result.setSharing(_tmpSharing);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here frees both even when a column lookup or a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks this for converters that must be supplied from outside the DAO. The list is empty
  // because the only converter, templateConverter, is built inside the DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
