/*
 * Gson-mapped article ad layout: in-read groups, each a list of AdType, plus one bottom AdType
 * list, with a default built from a JSON literal.
 */
package com.caldarel.android.core.model

import com.caldarel.android.core.managers.ads.AdType
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class AdsArticleConfig {

  companion object {
    /**
     * Parses the literal with the given Gson. If parsing fails, config stays null and the !!
     * throws instead of returning.
     */
    fun getDefault(gson: Gson): AdsArticleConfig {
      val adString = """{"inread": [] , "bottom": ["native", "banner"]}"""
      val type = object : TypeToken<AdsArticleConfig>() {}.type
      var config: AdsArticleConfig? = null
      try {
        config = gson.fromJson(adString, type)
      } catch (e: JsonSyntaxException) {
        // a parse failure is left to the null check below
      }
      return config!!
    }
  }

  @SerializedName("inread")
  var inread: List<List<AdType>> = emptyList()

  @SerializedName("bottom")
  var bottom: List<AdType> = emptyList()

}
