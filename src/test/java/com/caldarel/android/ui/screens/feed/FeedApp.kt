/*
 * Wraps AppStart for the feed tests. start() launches the app, builds the rubric chooser activity
 * to take its injected view-model factory, and waits for the chooser's first load to end.
 * viewModel creates models through that factory, await pumps the main looper until a condition
 * holds, and Shown attaches as a paged list's listener and keeps the latest item list. stopBackend
 * only stops a started backend, so both a test and @After may call it.
 */
package com.caldarel.android.ui.screens.feed

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.EventTracker
import app.core.ListItem
import app.wellemex.FavoriteRubricViewModel
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.wellemex.FavoriteRubricActivity
import com.caldarel.android.ui.utils.adapter.ItemsListener
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as the feed and discovery tests use it: started against the backend stand-in as the
 * start command starts it, its view models made by the factory its screens inject, its lists
 * shown as a screen shows them.
 */
class FeedApp {
    val start = AppStart()
    /**
     * Assigned in start(); reading it before then throws, since it is lateinit.
     */
    lateinit var factory: EventTracker
        private set

    fun start() {
        start.start()
        running = true
        val chooser = Robolectric.buildActivity(FavoriteRubricActivity::class.java).setup().get()
        factory = chooser.viewModelFactory
        // The chooser loads the rubrics as it opens, and a load puts back the stored choice: a test
        // begins once that load has ended.
        val rubrics = ViewModelProvider(chooser, factory)[FavoriteRubricViewModel::class.java]
        // Uses this class's own await, which polls for up to 20 seconds.
        await { rubrics.processState.value != ProcessViewModelState.LOADING }
    }

    /**
     * Guards stopBackend, so a second call after a test has stopped the server does nothing.
     */
    private var running = false

    fun stopBackend() {
        if (running) start.stop()
        running = false
    }

    /**
     * The main screen, reached as a later start reaches it.
     */
    fun mainScreen(): Activity = start.walk().last()

    fun <T : ViewModel> viewModel(type: Class<T>): T = factory.create(type)

    /**
     * Lets the app's threads and main looper run until [done] holds.
     */
    fun await(done: () -> Boolean) {
        // Each pass advances the main looper by 50 ms of virtual time and sleeps 20 ms of real
        // time so background threads can post; after 20 seconds of real time, check throws.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * A list on screen: an adapter listens to it (which asks for page 1) and keeps what it shows.
     */
    inner class Shown(list: PageAdapterList) : ItemsListener {
        var items: List<ListItem> = emptyList()
            private set

        init {
            // Registering in init means updates start arriving as soon as the object is built.
            list.setListener(this)
        }

        override fun onItemsChanged(items: List<ListItem>?) {
            // A null list is stored as empty, which keeps loaded waiting.
            this.items = items.orEmpty()
        }

        fun loaded(): List<ListItem> {
            // Skeleton and Loading rows are placeholders, so the list only counts as loaded once
            // none remain.
            await { items.isNotEmpty() && items.none { it.type == ListType.Skeleton || it.type == ListType.Loading } }
            return items
        }
    }
}
