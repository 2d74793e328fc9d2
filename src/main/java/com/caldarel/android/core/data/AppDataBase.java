/*
 * Room implements each abstract getter in a generated subclass, so callers reach every table only
 * through these accessors. The shared migrations instance supplies the schema steps for the
 * database builder.
 */
package com.caldarel.android.core.data;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.data.dao.ArticleDao;
import app.data.dao.FavoriteDao;
import app.data.dao.NotificationDao;
import app.data.dao.OpenedArticleDao;
import app.data.dao.RubricDao;
import app.data.dao.TempMessageDao;
import app.data.dao.UserDao;
import quiz.result.QuizResultStore;

/**
 * The app's one Room database; AppDataBase_Impl creates its eight tables and hands out one DAO of
 * each kind.
 */
public abstract class AppDataBase extends RoomDatabase {

  /**
   * There is a single shared holder, and all() returns a fresh empty array on each call.
   */
  public static final Migrations migrations = new Migrations();

  public abstract ArticleDao getArticleDao();

  public abstract FavoriteDao getFavoriteDao();

  public abstract UserDao getUserDao();

  public abstract RubricDao getRubricDao();

  public abstract TempMessageDao getTempMessageDao();

  public abstract NotificationDao getNotificationDao();

  public abstract OpenedArticleDao getOpenedArticleDao();

  /**
   * QuizResultStore comes from another package but is handed out like the other DAOs, so it works
   * on this same database.
   */
  public abstract QuizResultStore getQuizResultStore();

  /**
   * The schema steps the builder is given. The code holds no step from an older version yet, so
   * a file of another version does not open.
   */
  public static final class Migrations {

    public Migration[] all() {
      return new Migration[] {};
    }
  }
}
