package com.caldarel.android.ui.screens.articles_related

/**
 * Sticky event of an e-mail subscription sent from a list's subscribe form.
 */
class EmailSubscribed
