/*
 * Quiz list item deserialized by Gson that wraps the quiz body, votes and sharing data. An
 * optional result is attached after parsing. List code treats uuid as identity, and uuid plus
 * result as content, so attaching a result changes the row.
 */
package com.caldarel.android.quizzes.data.model

import app.core.ListItem
import android.text.TextUtils
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.SharingType
import com.caldarel.android.core.model.getLink
import com.caldarel.android.ui.common.ListType
import com.google.gson.annotations.SerializedName

data class QuizModel(
  @SerializedName("uuid") val uuid: String,
  @SerializedName("createdAt") val createdAt: Long,
  @SerializedName("publishedAt") val publishedAt: Long,
  @SerializedName("data") val data: QuizData,
  @SerializedName("additional") val additional: Additional,
  @SerializedName("url") val url: String

) : ListItem {

  /**
   * Declared outside the constructor, so it is left out of the data-class equals, hashCode and
   * copy.
   */
  var result: QuizResultModel? = null

  override val type get() = ListType.Quiz

  /**
   * Casts without a check, so passing a non-QuizModel item throws ClassCastException.
   */
  override fun isSame(item: ListItem) = uuid == (item as QuizModel).uuid

  /**
   * QuizResultModel is a data class, so two results compare by their constructor fields.
   */
  override fun isSameContent(item: ListItem) = uuid == (item as QuizModel).uuid && result == item.result

  val analyticsLabel: Analytics.AnalyticsLabel
    get() {
      val s = StringBuilder(uuid).append(" ")
      var link = url
      // An empty url falls back to the sharing Link link, and then to "deleted". For example, uuid
      // "a" with no url and no sharing gives "a deleted".
      if (TextUtils.isEmpty(link)) {
        val sharing = additional.sharing
        link = if (sharing != null) sharing.getLink(SharingType.Link) ?: "deleted" else "deleted"
      }
      s.append(link)
      val title = s.toString()
      return Analytics.AnalyticsLabel(uuid, title)
    }
}
