package com.caldarel.android.ui.screens.root

import app.core.managers.RemoteConfigManager
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject

/**
 * The main screen's state from remote config.
 */
class MainViewModel @Inject constructor(
    private val remoteConfigManager: RemoteConfigManager
) : BaseViewModel() {

    /**
     * The quizzes tab is there only for the quiz test groups that are active.
     */
    val quizzesActive: Boolean
        get() = remoteConfigManager.getQuizzesTestType().isActive()
}
