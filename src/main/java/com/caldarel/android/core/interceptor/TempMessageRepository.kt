/*
 * Keeps temporary messages keyed by article id through the injected DAO, handing inserts and
 * deletes to executors while reads run directly.
 */
package com.caldarel.android.core.interceptor

import app.core.AppExecutors
import app.data.dao.TempMessageDao
import com.caldarel.android.core.model.TempMessage
import javax.inject.Inject

class TempMessageRepository @Inject constructor() : BaseErrorDisplayer() {

    @Inject
    lateinit var mExecutors: AppExecutors

    @Inject
    lateinit var mTempMessageDao: TempMessageDao

    fun insertMessage(message: TempMessage) {
        mExecutors.diskIOSafe.execute {
            mTempMessageDao.insert(message)
        }
    }

    /**
     * Runs on the caller's thread, so an insert or delete still queued on an executor may not be
     * visible yet.
     */
    fun getMessage(articleId: Long): TempMessage? {
        return mTempMessageDao.getByArticleId(articleId)
    }

    fun deleteMessageById(articleId: Long) {
        mExecutors.diskIOUnsafe.execute {
            mTempMessageDao.deleteByArticleId(articleId)
        }
    }

    fun clearMessages() {
        mExecutors.diskIOUnsafe.execute {
            mTempMessageDao.clear()
        }
    }
}
