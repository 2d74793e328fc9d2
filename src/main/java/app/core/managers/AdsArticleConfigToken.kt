/*
 * Gson type token that lets AdsArticleConfig JSON be parsed with its full type.
 */
package app.core.managers

import com.caldarel.android.core.model.AdsArticleConfig
import com.google.gson.reflect.TypeToken

class AdsArticleConfigToken : TypeToken<AdsArticleConfig>()
