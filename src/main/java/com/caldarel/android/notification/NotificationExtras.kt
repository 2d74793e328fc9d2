/*
 * Builds intents that open SplashScreenActivity with push details stored as extras, and reads
 * those extras back through PushData. Each create method feeds a fresh intent through
 * IntentBuilder, which writes into that same intent and returns it. Because of this, the key
 * constants must match between writing and reading. isPushIntent recognises such intents by the
 * type extra, and trackPushOpened sends an analytics event per type.
 */
package com.caldarel.android.notification

import android.content.Intent
import android.os.Bundle
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.screens.splash.SplashScreenActivity

class NotificationExtras {
    companion object {
        private const val pushTypeKeyName = "push type"
        private const val typeKeyName = "type"
        private const val urlKeyName = "url"
        private const val idKeyName = "id"
        private const val articleIdKeyName = "articleId"
        private const val commentIdKeyName = "commentId"
        private const val rubricIdKeyName = "rubricId"

        fun createArticleIntent(articleId: Long, rubricId: Long, url: String?): Intent {
            // Only article intents carry a rubric id; the others read back 0 from
            // PushData.rubricId.
            return IntentBuilder(createSplashIntent())
                .withArticleId(articleId)
                .withRubricId(rubricId)
                .withUrl(url)
                .withType(PushType.Article)
                .build()
        }

        fun createCommentIntent(articleId: Long, commentId: Long, url: String?): Intent {
            return IntentBuilder(createSplashIntent())
                .withArticleId(articleId)
                .withCommentId(commentId)
                .withUrl(url)
                .withType(PushType.Comment)
                .build()
        }

        fun createNotificationIntent(url: String?): Intent {
            return IntentBuilder(createSplashIntent())
                .withUrl(url)
                .withType(PushType.Notifications)
                .build()
        }

        fun createReplyIntent(articleId: Long, commentId: Long, url: String?): Intent {
            return IntentBuilder(createSplashIntent())
                .withArticleId(articleId)
                .withCommentId(commentId)
                .withUrl(url)
                .withType(PushType.Reply)
                .build()
        }

        private fun createSplashIntent(): Intent {
            return Intent(App.context, SplashScreenActivity::class.java)
        }

        fun isPushIntent(intent: Intent): Boolean {
            // Only the type key is checked, and every create method sets it, so any intent from
            // this class qualifies.
            return intent.hasExtra(pushTypeKeyName)
        }

        fun trackPushOpened(data: PushData) {
            data.url
            when(data.type) {
                PushType.Article -> Analytics.Push.trackNewContentOpened()
                PushType.Comment -> Analytics.Push.trackNewCommentOpened()
                PushType.Notifications -> Analytics.Push.trackSummaryOpened()
                PushType.Reply -> Analytics.Push.trackNewReplyOpened()
                // ArticleV2 opens send no analytics event.
                PushType.ArticleV2 -> {}
            }
        }

        private class IntentBuilder(private val intent: Intent) {
            fun build(): Intent {
                return intent
            }

            fun withRubricId(id: Long): IntentBuilder {
                intent.putExtra(rubricIdKeyName, id)

                return this
            }

            fun withArticleId(articleId: Long): IntentBuilder {
                // The article id goes under idKeyName, the same key PushData.articleId reads.
                intent.putExtra(idKeyName, articleId)

                return this
            }

            fun withCommentId(commentId: Long): IntentBuilder {
                intent.putExtra(commentIdKeyName, commentId)

                return this
            }

            fun withType(type: PushType): IntentBuilder {
                // Stores the enum ordinal, which PushData turns back into a PushType by index, so
                // reordering PushType changes how stored intents are read.
                intent.putExtra(pushTypeKeyName, type.ordinal)

                return this
            }

            fun withUrl(url: String?): IntentBuilder {
                // A null url is stored as a null extra and reads back as null.
                intent.putExtra(urlKeyName, url)

                return this
            }
        }
    }

    /**
     * Reads the extras written by IntentBuilder from a Bundle, giving 0 for any missing id.
     */
    class PushData(private val bundle: Bundle) {

        val articleId: Long
            get() = bundle.getLong(idKeyName, 0)

        val commentId: Long
            get() = bundle.getLong(commentIdKeyName, 0)

        val rubricId: Long
            get() = bundle.getLong(rubricIdKeyName, 0)

        val type: PushType
            get() = PushType.values()[(bundle.getInt(pushTypeKeyName))]

        val url: String?
            get() = bundle.getString(urlKeyName)
    }
}
