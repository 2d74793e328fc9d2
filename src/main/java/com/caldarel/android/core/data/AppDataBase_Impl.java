/*
 * Implements AppDataBase on Room's support SQLite layer. createOpenHelper() builds a
 * RoomOpenHelper whose delegate creates, drops and validates eight tables at schema version 21.
 * That delegate also forwards create, open and destructive-migration events to the inherited
 * mCallbacks list. createInvalidationTracker() registers the same eight table names for change
 * tracking, and clearAllTables() empties them inside one transaction before checkpointing and
 * compacting the file. Each DAO getter builds its implementation lazily, at most once per
 * instance, passing this so that every DAO shares the one open helper and tracker.
 */
package com.caldarel.android.core.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ArticleDao;
import app.data.dao.ArticleDaoImpl;
import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteDaoImpl;
import app.data.dao.NotificationDao;
import app.data.dao.NotificationDaoImpl;
import app.data.dao.OpenedArticleDao;
import app.data.dao.OpenedArticleDaoImpl;
import app.data.dao.RubricDao;
import app.data.dao.RubricDaoImpl;
import app.data.dao.TempMessageDao;
import app.data.dao.TempMessageDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;
import quiz.result.QuizResultStore;
import quiz.result.QuizResultStoreImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * mCallbacks and mDatabase are inherited fields. The anonymous delegate inside createOpenHelper()
 * reads and writes them through AppDataBase_Impl.this, so it acts on the same object that the DAO
 * getters hand to each implementation.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Each DAO field starts null and is assigned only inside its own getter, under the lock, after a
   * second null check, so it is set at most once. volatile lets a thread that takes the unlocked
   * fast path see a fully constructed object rather than a partly initialised one.
   */
  private volatile ArticleDao _articleDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile UserDao _userDao;

  private volatile RubricDao _rubricDao;

  private volatile TempMessageDao _tempMessageDao;

  private volatile NotificationDao _notificationDao;

  private volatile OpenedArticleDao _openedArticleDao;

  private volatile QuizResultStore _quizResultStore;

  /**
   * Nothing is opened here. The returned helper opens the file lazily, and on each open
   * RoomOpenHelper creates or migrates the schema, compares the stored identity_hash with the two
   * hash strings passed after the delegate, and then runs onValidateSchema().
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // This callback owns creating, dropping and checking the eight tables. Each CREATE uses IF NOT
    // EXISTS, so running createAllTables() against an existing file leaves those tables untouched.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      // Tables are created in the same order used by dropAllTables(), clearAllTables() and the
      // tracker list. No statement declares REFERENCES or an index, which matches the empty
      // foreign-key and index sets expected in onValidateSchema().
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // All columns marked NOT NULL must be given a value on insert. Only status, template and
        // the preview, image and sharing columns may hold null, and the map in onValidateSchema()
        // marks exactly those as false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `displayPreview` INTEGER NOT NULL, `publishedTs` INTEGER NOT NULL, `votesCount` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `dislikes` INTEGER NOT NULL, `pageViewsCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `favoritesCount` INTEGER NOT NULL, `userVote` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `status` TEXT, `favorite` INTEGER NOT NULL, `commentsEnabled` INTEGER NOT NULL, `isPaidPlacement` INTEGER NOT NULL, `isAdsEnabled` INTEGER NOT NULL, `template` TEXT, `preview_url` TEXT, `preview_size_width` INTEGER, `preview_size_height` INTEGER, `image_url` TEXT, `image_size_width` INTEGER, `image_size_height` INTEGER, `sharing_link` TEXT, `sharing_facebook` TEXT, `sharing_vkontakte` TEXT, `sharing_twitter` TEXT, `sharing_whatsapp` TEXT, `sharing_odnoklassniki` TEXT, `sharing_telegram` TEXT, `sharing_pinterest` TEXT, PRIMARY KEY(`id`))");
        // The primary key here is articleId, not id, so there can be at most one favorite row per
        // article. A second insert with the same articleId conflicts even if its id differs, while
        // two rows may share an id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rubric` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `temp_message` (`id` INTEGER NOT NULL, `text` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`uuid` TEXT NOT NULL, `notificationType` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `link` TEXT NOT NULL, `articleId` INTEGER NOT NULL, `commentId` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `humanReadableDate` TEXT, `isRead` INTEGER NOT NULL, `isShowed` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // AUTOINCREMENT lets SQLite assign id from its sqlite_sequence record, so new ids keep
        // rising past the largest ever used, even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `opened_article` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_result` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `percent` INTEGER NOT NULL, `image_uuid` TEXT NOT NULL, `image_url` TEXT NOT NULL, `profile_title` TEXT, `profile_description` TEXT, `profile_percent` INTEGER, `profile_image_uuid` TEXT, `profile_image_url` TEXT, `sharing_link` TEXT, `sharing_facebook` TEXT, `sharing_vkontakte` TEXT, `sharing_twitter` TEXT, `sharing_whatsapp` TEXT, `sharing_odnoklassniki` TEXT, `sharing_telegram` TEXT, `sharing_pinterest` TEXT, PRIMARY KEY(`uuid`))");
        // room_master_table is created here but is not dropped, cleared or tracked by the other
        // methods. Its stored hash therefore survives dropAllTables() and clearAllTables().
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table however
        // often this runs. The hash written here must stay identical to the first string passed to
        // the RoomOpenHelper constructor after this callback object.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d3e8ffdeeb15e38637ffac4ce588cac')");
      }

      // Drops only the eight entity tables and leaves room_master_table in place. After that it
      // notifies callbacks of the destructive step, and the caller then recreates the schema
      // through createAllTables().
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `article`");
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `rubric`");
        db.execSQL("DROP TABLE IF EXISTS `temp_message`");
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        db.execSQL("DROP TABLE IF EXISTS `opened_article`");
        db.execSQL("DROP TABLE IF EXISTS `quiz_result`");
        if (AppDataBase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop. Entries added to mCallbacks while the loop runs
          // are not visited, and removing entries makes get fail with an index error. A null
          // mCallbacks skips the notification entirely.
          for (int _i = 0, _size = AppDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Only onCreate(db) is called on each mCallbacks entry. Nothing else happens in onCreate().
        if (AppDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned before internalInitInvalidationTracker(db) and the mCallbacks run,
        // so mDatabase already holds db when they are called.
        AppDataBase_Impl.this.mDatabase = db;
        AppDataBase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No work is done before migrations run, so any migration sees the file exactly as it was
      // stored.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search content-sync triggers left in the file after migrating.
        // None of the eight tables declared here is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables one at a time in creation order and returns at the first mismatch. The
      // failure message names that table and its model class, followed by the expected and found
      // descriptions. A mismatch in a later table is reported only after the earlier ones pass.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity 33 equals the number of article columns put below. Each Column takes the
        // name, the declared type, a notNull flag, the position within the primary key (0 for
        // none), a default value (null here) and a source marker. For example, article id is given
        // position 1 because PRIMARY KEY(`id`) lists it first.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(33);
        _columnsArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsArticle.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsArticle.put("displayPreview", new TableInfo.Column("displayPreview", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("publishedTs", new TableInfo.Column("publishedTs", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("votesCount", new TableInfo.Column("votesCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("dislikes", new TableInfo.Column("dislikes", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("pageViewsCount", new TableInfo.Column("pageViewsCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("favoritesCount", new TableInfo.Column("favoritesCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("userVote", new TableInfo.Column("userVote", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("shareCount", new TableInfo.Column("shareCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsArticle.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("commentsEnabled", new TableInfo.Column("commentsEnabled", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("isPaidPlacement", new TableInfo.Column("isPaidPlacement", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("isAdsEnabled", new TableInfo.Column("isAdsEnabled", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("template", new TableInfo.Column("template", "TEXT", false, 0, null, 1));
        _columnsArticle.put("preview_url", new TableInfo.Column("preview_url", "TEXT", false, 0, null, 1));
        _columnsArticle.put("preview_size_width", new TableInfo.Column("preview_size_width", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("preview_size_height", new TableInfo.Column("preview_size_height", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsArticle.put("image_size_width", new TableInfo.Column("image_size_width", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("image_size_height", new TableInfo.Column("image_size_height", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("sharing_link", new TableInfo.Column("sharing_link", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_facebook", new TableInfo.Column("sharing_facebook", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_vkontakte", new TableInfo.Column("sharing_vkontakte", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_twitter", new TableInfo.Column("sharing_twitter", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_whatsapp", new TableInfo.Column("sharing_whatsapp", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_odnoklassniki", new TableInfo.Column("sharing_odnoklassniki", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_telegram", new TableInfo.Column("sharing_telegram", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_pinterest", new TableInfo.Column("sharing_pinterest", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        // The expected description combines the columns with the empty foreign-key and index sets.
        // TableInfo.read() then builds the matching description from the file's own schema for
        // comparison.
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(db, "article");
        // A column added to the CREATE statement but not to this map, or differing in type or
        // nullability, makes equals fail and validation return false.
        if (!_infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "article(com.caldarel.android.core.model.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // The positions mirror PRIMARY KEY(`articleId`): articleId is 1 and id is 0, even though
        // id comes first in the table. Swapping them would fail validation against a file created
        // by createAllTables().
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(2);
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsFavorite.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(com.caldarel.android.core.model.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.caldarel.android.core.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsRubric = new HashMap<String, TableInfo.Column>(2);
        _columnsRubric.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRubric.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRubric = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRubric = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRubric = new TableInfo("rubric", _columnsRubric, _foreignKeysRubric, _indicesRubric);
        final TableInfo _existingRubric = TableInfo.read(db, "rubric");
        if (!_infoRubric.equals(_existingRubric)) {
          return new RoomOpenHelper.ValidationResult(false, "rubric(com.caldarel.android.core.model.Rubric).\n"
                  + " Expected:\n" + _infoRubric + "\n"
                  + " Found:\n" + _existingRubric);
        }
        final HashMap<String, TableInfo.Column> _columnsTempMessage = new HashMap<String, TableInfo.Column>(3);
        _columnsTempMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTempMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsTempMessage.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempMessage = new TableInfo("temp_message", _columnsTempMessage, _foreignKeysTempMessage, _indicesTempMessage);
        final TableInfo _existingTempMessage = TableInfo.read(db, "temp_message");
        if (!_infoTempMessage.equals(_existingTempMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "temp_message(com.caldarel.android.core.model.TempMessage).\n"
                  + " Expected:\n" + _infoTempMessage + "\n"
                  + " Found:\n" + _existingTempMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(12);
        _columnsNotification.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsNotification.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsNotification.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsNotification.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("humanReadableDate", new TableInfo.Column("humanReadableDate", "TEXT", false, 0, null, 1));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("isShowed", new TableInfo.Column("isShowed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(com.caldarel.android.core.model.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsOpenedArticle = new HashMap<String, TableInfo.Column>(3);
        // AUTOINCREMENT is not part of the column description. Only INTEGER, NOT NULL and
        // primary-key position 1 are compared for this id.
        _columnsOpenedArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOpenedArticle.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0, null, 1));
        _columnsOpenedArticle.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpenedArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpenedArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenedArticle = new TableInfo("opened_article", _columnsOpenedArticle, _foreignKeysOpenedArticle, _indicesOpenedArticle);
        final TableInfo _existingOpenedArticle = TableInfo.read(db, "opened_article");
        if (!_infoOpenedArticle.equals(_existingOpenedArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "opened_article(com.caldarel.android.core.model.OpenedArticle).\n"
                  + " Expected:\n" + _infoOpenedArticle + "\n"
                  + " Found:\n" + _existingOpenedArticle);
        }
        // Unlike the article table, image_uuid and image_url here are NOT NULL, so these two must
        // be set on every insert. All profile_ and sharing_ columns may hold null.
        final HashMap<String, TableInfo.Column> _columnsQuizResult = new HashMap<String, TableInfo.Column>(19);
        _columnsQuizResult.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsQuizResult.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsQuizResult.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsQuizResult.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, 1));
        _columnsQuizResult.put("image_uuid", new TableInfo.Column("image_uuid", "TEXT", true, 0, null, 1));
        _columnsQuizResult.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsQuizResult.put("profile_title", new TableInfo.Column("profile_title", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("profile_description", new TableInfo.Column("profile_description", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("profile_percent", new TableInfo.Column("profile_percent", "INTEGER", false, 0, null, 1));
        _columnsQuizResult.put("profile_image_uuid", new TableInfo.Column("profile_image_uuid", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("profile_image_url", new TableInfo.Column("profile_image_url", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_link", new TableInfo.Column("sharing_link", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_facebook", new TableInfo.Column("sharing_facebook", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_vkontakte", new TableInfo.Column("sharing_vkontakte", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_twitter", new TableInfo.Column("sharing_twitter", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_whatsapp", new TableInfo.Column("sharing_whatsapp", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_odnoklassniki", new TableInfo.Column("sharing_odnoklassniki", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_telegram", new TableInfo.Column("sharing_telegram", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_pinterest", new TableInfo.Column("sharing_pinterest", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizResult = new TableInfo("quiz_result", _columnsQuizResult, _foreignKeysQuizResult, _indicesQuizResult);
        final TableInfo _existingQuizResult = TableInfo.read(db, "quiz_result");
        if (!_infoQuizResult.equals(_existingQuizResult)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_result(com.caldarel.android.quizzes.data.model.QuizResultModel).\n"
                  + " Expected:\n" + _infoQuizResult + "\n"
                  + " Found:\n" + _existingQuizResult);
        }
        // Reached only when all eight tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4d3e8ffdeeb15e38637ffac4ce588cac", "1355bfbc3bebab3d90c184e3a75f34d6");
    // The configured name and the RoomOpenHelper callback are passed on, so every open, create and
    // upgrade made by the platform helper goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from DatabaseConfiguration, so the concrete SQLite helper is chosen by
    // whoever built the database, not by this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no full-text shadow tables and no views. The
    // tracker therefore observes only the named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eight names must match the eight tables created in createAllTables(). A table added there but left
    // out here is never passed to InvalidationTracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "article","favorite","user","rubric","temp_message","notification","opened_article","quiz_result");
  }

  @Override
  public void clearAllTables() {
    // Called first, before the writable database is opened, so the check fails before any work
    // starts.
    super.assertNotMainThread();
    // getWritableDatabase() opens the file if needed, which runs the create or migrate and
    // validation path in createOpenHelper() before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The eight deletes share one transaction. If any of them throws, setTransactionSuccessful()
      // is skipped and endTransaction() rolls back every delete made so far.
      super.beginTransaction();
      // Because no foreign keys are declared, the delete order does not matter. DELETE without
      // WHERE leaves sqlite_sequence untouched, so opened_article ids continue after the highest
      // id used before clearing.
      _db.execSQL("DELETE FROM `article`");
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `rubric`");
      _db.execSQL("DELETE FROM `temp_message`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `opened_article`");
      _db.execSQL("DELETE FROM `quiz_result`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. The checkpoint and VACUUM below then run even
      // after a rollback.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead log pages into the main file. The cursor
      // returned by query() is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, the inner endTransaction() leaves it open and compaction is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each entry is keyed by a DAO interface class and holds the list reported by its
    // implementation. The base class can then match these lists against the converters supplied in
    // the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, ArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RubricDao.class, RubricDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TempMessageDao.class, TempMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OpenedArticleDao.class, OpenedArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuizResultStore.class, QuizResultStoreImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so no auto-migration spec classes need to be supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so any move from an older schema version relies on the
    // migrations or fallback set in DatabaseConfiguration.
    return Arrays.asList();
  }

  /**
   * Every getter uses the same double-checked pattern. The unlocked read returns an existing
   * instance without locking, and the locked second check stops two racing threads from each
   * constructing one. All getters lock on this, so first calls for different DAOs wait on the same
   * monitor.
   */
  @Override
  public FavoriteDao getFavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        // Returning inside the synchronized block hands back the instance built by whichever
        // thread entered first.
        return _favoriteDao;
      }
    }
  }

  /**
   * Same pattern as getFavoriteDao(). The ArticleDaoImpl is created on first use and bound to this
   * database.
   */
  @Override
  public ArticleDao getArticleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }

  /**
   * The NotificationDaoImpl is built once and then returned from the volatile field without
   * locking.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Follows the same lazy, locked construction. Later calls return the cached
   * OpenedArticleDaoImpl.
   */
  @Override
  public OpenedArticleDao getOpenedArticleDao() {
    if (_openedArticleDao != null) {
      return _openedArticleDao;
    } else {
      synchronized(this) {
        if(_openedArticleDao == null) {
          _openedArticleDao = new OpenedArticleDaoImpl(this);
        }
        return _openedArticleDao;
      }
    }
  }

  /**
   * Its return type is a store rather than a DAO, but construction matches the DAO getters, and it
   * is bound to this database.
   */
  @Override
  public QuizResultStore getQuizResultStore() {
    if (_quizResultStore != null) {
      return _quizResultStore;
    } else {
      synchronized(this) {
        if(_quizResultStore == null) {
          _quizResultStore = new QuizResultStoreImpl(this);
        }
        return _quizResultStore;
      }
    }
  }

  /**
   * The RubricDaoImpl is created lazily under the shared lock on this.
   */
  @Override
  public RubricDao getRubricDao() {
    if (_rubricDao != null) {
      return _rubricDao;
    } else {
      synchronized(this) {
        if(_rubricDao == null) {
          _rubricDao = new RubricDaoImpl(this);
        }
        return _rubricDao;
      }
    }
  }

  /**
   * The TempMessageDaoImpl is created at most once per database instance.
   */
  @Override
  public TempMessageDao getTempMessageDao() {
    if (_tempMessageDao != null) {
      return _tempMessageDao;
    } else {
      synchronized(this) {
        if(_tempMessageDao == null) {
          _tempMessageDao = new TempMessageDaoImpl(this);
        }
        return _tempMessageDao;
      }
    }
  }

  /**
   * The last of the eight getters. The UserDaoImpl is built on first call and cached in the
   * volatile _userDao field.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
