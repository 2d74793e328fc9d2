package app.ui.events

import app.core.ListItem

/**
 * Posted when the user takes back a like, with the item to drop from lists of liked articles.
 */
class ArticleDislikedItemEvent(val item: ListItem)
