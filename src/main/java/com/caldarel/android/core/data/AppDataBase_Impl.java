package com.caldarel.android.core.data;

import androidx.room.o_2;
import androidx.room.s0_2;
import androidx.room.w_2;

import app.data.dao.ArticleDao;
import dao.ArticleDaoImpl;
import app.data.dao.FavoriteDao;
import dao.FavoriteDaoImpl;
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
import quiz.QuizResultStoreImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * There is one lazily created DAO per field. Every field is volatile for the double-checked
 * getters below.
 */
public final class AppDataBase_Impl extends AppDataBase {
  private volatile ArticleDao _articleDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile UserDao _userDao;

  private volatile RubricDao _rubricDao;

  private volatile TempMessageDao _tempMessageDao;

  private volatile NotificationDao _notificationDao;

  private volatile OpenedArticleDao _openedArticleDao;

  private volatile QuizResultStore _quizResultStore;

  @Override
  protected o0.k_2 h(o_2 config) {
    // This callback owns creating, dropping and checking the eight tables. Each CREATE uses IF NOT
    // EXISTS, so running a() against an existing file leaves those tables untouched.
    final s0_2 _openCallback = new s0_2(config, new s0_2.a_2(21) {
      @Override
      public void a(o0.j_2 db) {
        // All columns marked NOT NULL must be given a value on insert. Only status, template and
        // the preview, image and sharing columns may hold null, and the map in g() marks exactly
        // those as false.
        db.m("CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `displayPreview` INTEGER NOT NULL, `publishedTs` INTEGER NOT NULL, `votesCount` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `dislikes` INTEGER NOT NULL, `pageViewsCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `favoritesCount` INTEGER NOT NULL, `userVote` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `status` TEXT, `favorite` INTEGER NOT NULL, `commentsEnabled` INTEGER NOT NULL, `isPaidPlacement` INTEGER NOT NULL, `isAdsEnabled` INTEGER NOT NULL, `template` TEXT, `preview_url` TEXT, `preview_size_width` INTEGER, `preview_size_height` INTEGER, `image_url` TEXT, `image_size_width` INTEGER, `image_size_height` INTEGER, `sharing_link` TEXT, `sharing_facebook` TEXT, `sharing_vkontakte` TEXT, `sharing_twitter` TEXT, `sharing_whatsapp` TEXT, `sharing_odnoklassniki` TEXT, `sharing_telegram` TEXT, `sharing_pinterest` TEXT, PRIMARY KEY(`id`))");
        // The key is articleId, not id, so each article has at most one favorite row. Nothing in
        // this schema stops two rows from sharing the same id value.
        db.m("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
        db.m("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))");
        db.m("CREATE TABLE IF NOT EXISTS `rubric` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.m("CREATE TABLE IF NOT EXISTS `temp_message` (`id` INTEGER NOT NULL, `text` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        // uuid is a TEXT key, so a second notification with the same uuid conflicts with the first
        // instead of being added as a new row.
        db.m("CREATE TABLE IF NOT EXISTS `notification` (`uuid` TEXT NOT NULL, `notificationType` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `link` TEXT NOT NULL, `articleId` INTEGER NOT NULL, `commentId` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `humanReadableDate` TEXT, `isRead` INTEGER NOT NULL, `isShowed` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // AUTOINCREMENT assigns the id, and articleId is not unique here. The same article can
        // therefore appear in several rows, each with its own commentsCount.
        db.m("CREATE TABLE IF NOT EXISTS `opened_article` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL)");
        // The profile and sharing columns are nullable, while the first six columns, including
        // image_uuid and image_url, are required.
        db.m("CREATE TABLE IF NOT EXISTS `quiz_result` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `percent` INTEGER NOT NULL, `image_uuid` TEXT NOT NULL, `image_url` TEXT NOT NULL, `profile_title` TEXT, `profile_description` TEXT, `profile_percent` INTEGER, `profile_image_uuid` TEXT, `profile_image_url` TEXT, `sharing_link` TEXT, `sharing_facebook` TEXT, `sharing_vkontakte` TEXT, `sharing_twitter` TEXT, `sharing_whatsapp` TEXT, `sharing_odnoklassniki` TEXT, `sharing_telegram` TEXT, `sharing_pinterest` TEXT, PRIMARY KEY(`uuid`))");
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table however
        // often this runs. The hash written here must stay identical to the first string passed to
        // the s0_2 constructor after this callback object.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d3e8ffdeeb15e38637ffac4ce588cac')");
      }

      @Override
      public void b(o0.j_2 db) {
        // Each drop uses IF EXISTS, so tables that were never created do not cause a failure.
        // room_master_table is not dropped here.
        db.m("DROP TABLE IF EXISTS `article`");
        db.m("DROP TABLE IF EXISTS `favorite`");
        db.m("DROP TABLE IF EXISTS `user`");
        db.m("DROP TABLE IF EXISTS `rubric`");
        db.m("DROP TABLE IF EXISTS `temp_message`");
        db.m("DROP TABLE IF EXISTS `notification`");
        db.m("DROP TABLE IF EXISTS `opened_article`");
        db.m("DROP TABLE IF EXISTS `quiz_result`");
        if (AppDataBase_Impl.this.h != null) {
          // The size is read once before the loop. Entries added to h while the loop runs are not
          // visited, and removing entries makes get fail with an index error. A null h skips the
          // notification entirely.
          for (int _i = 0, _size = AppDataBase_Impl.this.h.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(o0.j_2 db) {
        // Only a(db) is called on each h entry. Nothing else happens in c().
        if (AppDataBase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDataBase_Impl.this.h.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(o0.j_2 db) {
        // a is assigned before t(db) and the h callbacks run, so a already holds db when they are
        // called.
        AppDataBase_Impl.this.a = db;
        AppDataBase_Impl.this.t(db);
        if (AppDataBase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDataBase_Impl.this.h.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(o0.j_2 db) {
      }

      @Override
      public void f(o0.j_2 db) {
        m0.c_2.a(db);
      }

      @Override
      protected s0_2.b_2 g(o0.j_2 db) {
        // The capacity of 33 equals the number of article columns put below. Each entry repeats
        // the DDL: the column type, true exactly where the column is NOT NULL, and 1 only on the
        // key column `id`.
        final HashMap<String, m0.g_2.a_2> _columnsArticle = new HashMap<String, m0.g_2.a_2>(33);
        _columnsArticle.put("id", new m0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsArticle.put("title", new m0.g_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsArticle.put("url", new m0.g_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsArticle.put("displayPreview", new m0.g_2.a_2("displayPreview", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("publishedTs", new m0.g_2.a_2("publishedTs", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("votesCount", new m0.g_2.a_2("votesCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("likes", new m0.g_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("dislikes", new m0.g_2.a_2("dislikes", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("pageViewsCount", new m0.g_2.a_2("pageViewsCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("commentsCount", new m0.g_2.a_2("commentsCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("favoritesCount", new m0.g_2.a_2("favoritesCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("userVote", new m0.g_2.a_2("userVote", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("shareCount", new m0.g_2.a_2("shareCount", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("status", new m0.g_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsArticle.put("favorite", new m0.g_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("commentsEnabled", new m0.g_2.a_2("commentsEnabled", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("isPaidPlacement", new m0.g_2.a_2("isPaidPlacement", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("isAdsEnabled", new m0.g_2.a_2("isAdsEnabled", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("template", new m0.g_2.a_2("template", "TEXT", false, 0, null, 1));
        _columnsArticle.put("preview_url", new m0.g_2.a_2("preview_url", "TEXT", false, 0, null, 1));
        _columnsArticle.put("preview_size_width", new m0.g_2.a_2("preview_size_width", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("preview_size_height", new m0.g_2.a_2("preview_size_height", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("image_url", new m0.g_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsArticle.put("image_size_width", new m0.g_2.a_2("image_size_width", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("image_size_height", new m0.g_2.a_2("image_size_height", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("sharing_link", new m0.g_2.a_2("sharing_link", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_facebook", new m0.g_2.a_2("sharing_facebook", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_vkontakte", new m0.g_2.a_2("sharing_vkontakte", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_twitter", new m0.g_2.a_2("sharing_twitter", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_whatsapp", new m0.g_2.a_2("sharing_whatsapp", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_odnoklassniki", new m0.g_2.a_2("sharing_odnoklassniki", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_telegram", new m0.g_2.a_2("sharing_telegram", "TEXT", false, 0, null, 1));
        _columnsArticle.put("sharing_pinterest", new m0.g_2.a_2("sharing_pinterest", "TEXT", false, 0, null, 1));
        final HashSet<m0.g_2.b_2> _foreignKeysArticle = new HashSet<m0.g_2.b_2>(0);
        final HashSet<m0.g_2.d_2> _indicesArticle = new HashSet<m0.g_2.d_2>(0);
        final m0.g_2 _infoArticle = new m0.g_2("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final m0.g_2 _existingArticle = m0.g_2.a(db, "article");
        // Any difference in a column's name, type, nullness or key position makes the expected and
        // existing descriptions unequal. The method returns at the first table that differs, so
        // tables checked after it are not reported in the same message.
        if (!_infoArticle.equals(_existingArticle)) {
          return new s0_2.b_2(false, "article(com.caldarel.android.core.model.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        final HashMap<String, m0.g_2.a_2> _columnsFavorite = new HashMap<String, m0.g_2.a_2>(2);
        _columnsFavorite.put("id", new m0.g_2.a_2("id", "INTEGER", true, 0, null, 1));
        // The 1 on articleId and the 0 on id mirror PRIMARY KEY(`articleId`) in the favorite DDL.
        // Swapping them here without changing the DDL makes the favorite check fail.
        _columnsFavorite.put("articleId", new m0.g_2.a_2("articleId", "INTEGER", true, 1, null, 1));
        final HashSet<m0.g_2.b_2> _foreignKeysFavorite = new HashSet<m0.g_2.b_2>(0);
        final HashSet<m0.g_2.d_2> _indicesFavorite = new HashSet<m0.g_2.d_2>(0);
        final m0.g_2 _infoFavorite = new m0.g_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final m0.g_2 _existingFavorite = m0.g_2.a(db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new s0_2.b_2(false, "favorite(com.caldarel.android.core.model.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, m0.g_2.a_2> _columnsUser = new HashMap<String, m0.g_2.a_2>(4);
        _columnsUser.put("id", new m0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("name", new m0.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new m0.g_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new m0.g_2.a_2("avatar", "TEXT", false, 0, null, 1));
        final HashSet<m0.g_2.b_2> _foreignKeysUser = new HashSet<m0.g_2.b_2>(0);
        final HashSet<m0.g_2.d_2> _indicesUser = new HashSet<m0.g_2.d_2>(0);
        final m0.g_2 _infoUser = new m0.g_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final m0.g_2 _existingUser = m0.g_2.a(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new s0_2.b_2(false, "user(com.caldarel.android.core.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, m0.g_2.a_2> _columnsRubric = new HashMap<String, m0.g_2.a_2>(2);
        _columnsRubric.put("id", new m0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRubric.put("title", new m0.g_2.a_2("title", "TEXT", true, 0, null, 1));
        final HashSet<m0.g_2.b_2> _foreignKeysRubric = new HashSet<m0.g_2.b_2>(0);
        final HashSet<m0.g_2.d_2> _indicesRubric = new HashSet<m0.g_2.d_2>(0);
        final m0.g_2 _infoRubric = new m0.g_2("rubric", _columnsRubric, _foreignKeysRubric, _indicesRubric);
        final m0.g_2 _existingRubric = m0.g_2.a(db, "rubric");
        if (!_infoRubric.equals(_existingRubric)) {
          return new s0_2.b_2(false, "rubric(com.caldarel.android.core.model.Rubric).\n"
                  + " Expected:\n" + _infoRubric + "\n"
                  + " Found:\n" + _existingRubric);
        }
        final HashMap<String, m0.g_2.a_2> _columnsTempMessage = new HashMap<String, m0.g_2.a_2>(3);
        _columnsTempMessage.put("id", new m0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTempMessage.put("text", new m0.g_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsTempMessage.put("image", new m0.g_2.a_2("image", "TEXT", false, 0, null, 1));
        final HashSet<m0.g_2.b_2> _foreignKeysTempMessage = new HashSet<m0.g_2.b_2>(0);
        final HashSet<m0.g_2.d_2> _indicesTempMessage = new HashSet<m0.g_2.d_2>(0);
        final m0.g_2 _infoTempMessage = new m0.g_2("temp_message", _columnsTempMessage, _foreignKeysTempMessage, _indicesTempMessage);
        final m0.g_2 _existingTempMessage = m0.g_2.a(db, "temp_message");
        if (!_infoTempMessage.equals(_existingTempMessage)) {
          return new s0_2.b_2(false, "temp_message(com.caldarel.android.core.model.TempMessage).\n"
                  + " Expected:\n" + _infoTempMessage + "\n"
                  + " Found:\n" + _existingTempMessage);
        }
        // The capacity of 12 matches the notification columns. humanReadableDate is the only one
        // that may be null.
        final HashMap<String, m0.g_2.a_2> _columnsNotification = new HashMap<String, m0.g_2.a_2>(12);
        _columnsNotification.put("uuid", new m0.g_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsNotification.put("notificationType", new m0.g_2.a_2("notificationType", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("title", new m0.g_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsNotification.put("body", new m0.g_2.a_2("body", "TEXT", true, 0, null, 1));
        _columnsNotification.put("link", new m0.g_2.a_2("link", "TEXT", true, 0, null, 1));
        _columnsNotification.put("articleId", new m0.g_2.a_2("articleId", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("commentId", new m0.g_2.a_2("commentId", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("ordering", new m0.g_2.a_2("ordering", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("createdAt", new m0.g_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("humanReadableDate", new m0.g_2.a_2("humanReadableDate", "TEXT", false, 0, null, 1));
        _columnsNotification.put("isRead", new m0.g_2.a_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("isShowed", new m0.g_2.a_2("isShowed", "INTEGER", true, 0, null, 1));
        final HashSet<m0.g_2.b_2> _foreignKeysNotification = new HashSet<m0.g_2.b_2>(0);
        final HashSet<m0.g_2.d_2> _indicesNotification = new HashSet<m0.g_2.d_2>(0);
        final m0.g_2 _infoNotification = new m0.g_2("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final m0.g_2 _existingNotification = m0.g_2.a(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new s0_2.b_2(false, "notification(com.caldarel.android.core.model.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, m0.g_2.a_2> _columnsOpenedArticle = new HashMap<String, m0.g_2.a_2>(3);
        _columnsOpenedArticle.put("id", new m0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsOpenedArticle.put("articleId", new m0.g_2.a_2("articleId", "INTEGER", true, 0, null, 1));
        _columnsOpenedArticle.put("commentsCount", new m0.g_2.a_2("commentsCount", "INTEGER", true, 0, null, 1));
        final HashSet<m0.g_2.b_2> _foreignKeysOpenedArticle = new HashSet<m0.g_2.b_2>(0);
        final HashSet<m0.g_2.d_2> _indicesOpenedArticle = new HashSet<m0.g_2.d_2>(0);
        final m0.g_2 _infoOpenedArticle = new m0.g_2("opened_article", _columnsOpenedArticle, _foreignKeysOpenedArticle, _indicesOpenedArticle);
        final m0.g_2 _existingOpenedArticle = m0.g_2.a(db, "opened_article");
        if (!_infoOpenedArticle.equals(_existingOpenedArticle)) {
          return new s0_2.b_2(false, "opened_article(com.caldarel.android.core.model.OpenedArticle).\n"
                  + " Expected:\n" + _infoOpenedArticle + "\n"
                  + " Found:\n" + _existingOpenedArticle);
        }
        // The capacity of 19 equals the number of quiz_result columns. The failure message names
        // QuizResultModel, which lives in a different package from the other models.
        final HashMap<String, m0.g_2.a_2> _columnsQuizResult = new HashMap<String, m0.g_2.a_2>(19);
        _columnsQuizResult.put("uuid", new m0.g_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsQuizResult.put("title", new m0.g_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsQuizResult.put("url", new m0.g_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsQuizResult.put("percent", new m0.g_2.a_2("percent", "INTEGER", true, 0, null, 1));
        _columnsQuizResult.put("image_uuid", new m0.g_2.a_2("image_uuid", "TEXT", true, 0, null, 1));
        _columnsQuizResult.put("image_url", new m0.g_2.a_2("image_url", "TEXT", true, 0, null, 1));
        _columnsQuizResult.put("profile_title", new m0.g_2.a_2("profile_title", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("profile_description", new m0.g_2.a_2("profile_description", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("profile_percent", new m0.g_2.a_2("profile_percent", "INTEGER", false, 0, null, 1));
        _columnsQuizResult.put("profile_image_uuid", new m0.g_2.a_2("profile_image_uuid", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("profile_image_url", new m0.g_2.a_2("profile_image_url", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_link", new m0.g_2.a_2("sharing_link", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_facebook", new m0.g_2.a_2("sharing_facebook", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_vkontakte", new m0.g_2.a_2("sharing_vkontakte", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_twitter", new m0.g_2.a_2("sharing_twitter", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_whatsapp", new m0.g_2.a_2("sharing_whatsapp", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_odnoklassniki", new m0.g_2.a_2("sharing_odnoklassniki", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_telegram", new m0.g_2.a_2("sharing_telegram", "TEXT", false, 0, null, 1));
        _columnsQuizResult.put("sharing_pinterest", new m0.g_2.a_2("sharing_pinterest", "TEXT", false, 0, null, 1));
        final HashSet<m0.g_2.b_2> _foreignKeysQuizResult = new HashSet<m0.g_2.b_2>(0);
        final HashSet<m0.g_2.d_2> _indicesQuizResult = new HashSet<m0.g_2.d_2>(0);
        final m0.g_2 _infoQuizResult = new m0.g_2("quiz_result", _columnsQuizResult, _foreignKeysQuizResult, _indicesQuizResult);
        final m0.g_2 _existingQuizResult = m0.g_2.a(db, "quiz_result");
        if (!_infoQuizResult.equals(_existingQuizResult)) {
          return new s0_2.b_2(false, "quiz_result(com.caldarel.android.quizzes.data.model.QuizResultModel).\n"
                  + " Expected:\n" + _infoQuizResult + "\n"
                  + " Found:\n" + _existingQuizResult);
        }
        // It returns true only after all eight tables have matched.
        return new s0_2.b_2(true, null);
      }
    }, "4d3e8ffdeeb15e38637ffac4ce588cac", "1355bfbc3bebab3d90c184e3a75f34d6");
    final o0.k_2.b_2 _sqliteConfig = o0.k_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final o0.k_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected w_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eight names must match the eight tables created in a(). A table added there but left
    // out here is never passed to w_2.
    return new w_2(this, _shadowTablesMap, _viewTables, "article","favorite","user","rubric","temp_message","notification","opened_article","quiz_result");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // There is one entry for each DAO getter on this class, keyed by the DAO interface. A new DAO
    // needs both a getter and an entry here.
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
  public Set<Class<? extends l0.a_2>> n() {
    // The set is empty, so no spec classes are registered. The set is mutable, so a caller can add
    // to it.
    final HashSet<Class<? extends l0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends l0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<l0.b_2> j(
      Map<Class<? extends l0.a_2>, l0.a_2> autoMigrationSpecs) {
    // The list is empty, so no migration entries are supplied for any spec.
    return Arrays.asList();
  }

  @Override
  public FavoriteDao getFavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      // This uses double-checked locking on the volatile field. The null test is repeated inside
      // the lock, so two threads that both see null still create only one FavoriteDaoImpl per
      // database instance.
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }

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
