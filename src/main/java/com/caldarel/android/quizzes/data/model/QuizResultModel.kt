/*
 * Result of a finished quiz, deserialized by Gson. The init block sets the type from percent:
 * SCORE when a percent is given, PROFILE when percent is the -1 default. For SCORE it also fills
 * five display cells. The @Transient fields are skipped by Gson, and they are outside data-class
 * equality because they are declared in the body. analyticsLabel builds the same uuid-plus-link
 * label as QuizModel, from this result's own url and sharing.
 */
package com.caldarel.android.quizzes.data.model

import android.text.TextUtils
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Sharing
import com.caldarel.android.core.model.SharingType
import com.caldarel.android.core.model.getLink
import com.google.gson.annotations.SerializedName

data class QuizResultModel constructor(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("title") val title: String,
    @SerializedName("image") val image: ImageModel,
    @SerializedName("url") val url: String,
    @SerializedName("percent") val percent: Int = NO_PERCENT_RESULT,

    @SerializedName("profile") val profile: QuizProfile? = null,

    @SerializedName("sharing") var sharing: Sharing? = null
) {

  /**
   * Starts as five EMPTY cells, and only setupScoreCells replaces them.
   */
  @Transient private val _scoreCells = ArrayList(listOf(QuizScoreCell.EMPTY, QuizScoreCell.EMPTY, QuizScoreCell.EMPTY, QuizScoreCell.EMPTY, QuizScoreCell.EMPTY))
  /**
   * Read-only view of the same list, so it shows the cells filled in init.
   */
  @Transient val scoreCells: List<QuizScoreCell> = _scoreCells
  @Transient val type: QuizResultType


  init {
    if (percent != NO_PERCENT_RESULT) {
      setupScoreCells(percent)
      type = QuizResultType.SCORE
    } else {
      type = QuizResultType.PROFILE
    }
  }

  // Each of the five cells covers 20 percent; filling stops at the first cell that is not full.
  private fun setupScoreCells(p: Int) {
    // Example with p = 47: cell 0 (47 > 15) and cell 1 (47 > 35) are FULL. Cell 2 is QUARTER
    // because 47 >= 45, and the loop then stops, leaving cells 3 and 4 EMPTY. With p = 100 all
    // five cells are FULL.
    var i = 0
    while (i < 5) {
      val next = 20 * (i + 1)
      val cell = when {
        p > next - 5 -> QuizScoreCell.FULL
        p == next - 5 -> QuizScoreCell.THREE_QUARTER
        p >= next - 10 -> QuizScoreCell.HALF
        p >= next - 15 -> QuizScoreCell.QUARTER
        else -> QuizScoreCell.EMPTY
      }
      _scoreCells[i] = cell
      if (cell != QuizScoreCell.FULL) {
        break
      }
      i++
    }
  }

  companion object {
    /**
     * Sentinel default meaning the result carries no score and is a profile result.
     */
    const val NO_PERCENT_RESULT = -1
  }

  val analyticsLabel: Analytics.AnalyticsLabel
    get() {
      val s = StringBuilder(uuid).append(" ")
      var link = url
      if (TextUtils.isEmpty(link)) {
        val sharing = sharing
        link = if (sharing != null) sharing.getLink(SharingType.Link) ?: "deleted" else "deleted"
      }
      s.append(link)
      val title = s.toString()
      return Analytics.AnalyticsLabel(uuid, title)
    }
}
