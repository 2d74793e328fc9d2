package com.caldarel.android.core.interceptor

import app.core.ListItem
import com.caldarel.android.utils.models.Pagination

/**
 * One page of a list as an interactor returns it, with the pagination to ask for the next page.
 */
class ListResult(val items: List<ListItem>?, val pagination: Pagination?)
