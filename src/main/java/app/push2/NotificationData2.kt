/*
 * Gives a typed, read-only view of a push's string map. Each getter reads the map on every access,
 * so nothing is parsed until it is asked for.
 */
package app.push2

class NotificationData2(
    private val data: Map<String, String>,
) {
    private val typeKey = "type"
    private val titleKey = "title"
    private val bodyKey = "body"
    private val countKey = "count"
    private val urlKey = "url"
    private val imageKey = "image"
    private val articleIdKey = "articleId"
    private val commentIdKey = "commentId"
    private val rubricIdKey = "rubricId"

    /**
     * Missing numeric keys give -1 for count and 0 for the ids. A value that is present but not
     * numeric, such as articleId "abc", makes toInt or toLong throw NumberFormatException.
     */
    val count: Int
        get() = if (data.containsKey(countKey)) data[countKey]!!.toInt() else -1

    val articleId: Long
        get() = if (data.containsKey(articleIdKey)) data[articleIdKey]!!.toLong() else 0

    val commentId: Long
        get() = if (data.containsKey(commentIdKey)) data[commentIdKey]!!.toLong() else 0

    val body: String?
        get() = data[bodyKey]

    val image: String?
        get() = data[imageKey]

    val rubricId: Long
        get() = if (data.containsKey(rubricIdKey)) data[rubricIdKey]!!.toLong() else 0

    val title: String?
        get() = data[titleKey]

    val type
        get() = if (data.containsKey(typeKey)) data[typeKey]
        else null

    val url: String?
        get() = data[urlKey]
}
