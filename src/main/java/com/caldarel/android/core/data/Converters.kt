/*
 * Room calls these pairs to turn each column type into a stored value and back again.
 */
package com.caldarel.android.core.data

import androidx.room.TypeConverter
import com.caldarel.android.core.model.ArticleTemplate
import com.caldarel.android.core.model.NotificationType

/**
 * Column values for the types the tables keep in another form: the article template by its name,
 * the notification type by its position in NotificationType.
 */
class Converters {

    @TypeConverter
    fun templateToString(template: ArticleTemplate?): String? = template?.name

    /**
     * valueOf throws IllegalArgumentException for a stored name with no matching constant, and a
     * null name stays null.
     */
    @TypeConverter
    fun templateFromName(name: String?): ArticleTemplate? =
        name?.let { ArticleTemplate.valueOf(it) }

    @TypeConverter
    fun notificationTypeToInt(type: NotificationType): Int = type.ordinal

    /**
     * Stored values follow declaration order, so reordering NotificationType changes old rows. An
     * out-of-range stored value throws ArrayIndexOutOfBoundsException.
     */
    @TypeConverter
    fun notificationTypeFromInt(value: Int): NotificationType = NotificationType.values()[value]
}
