/*
 * Keeps a list of weak references to resumed activities and a count of started ones, fed by
 * Application lifecycle callbacks. Resume appends an activity, and stop decrements the count and
 * removes it. findResumedActivity reads the list newest first. When the count goes from zero to
 * one, an UpdateEvent is posted on the main thread after 50 ms.
 */
package com.caldarel.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.extensions.runOnMainDelayed
import app.ui.events.UpdateEvent
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Tracks activity lifecycle and keeps weak references to resumed activities
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities; it is 1 right after the app leaves a state where none are
     * started.
     */
    private var startedCount = 0
    /**
     * Kept in resume order, newest last; cleared references stay until their activity is stopped.
     */
    private var activities = LinkedList<WeakReference<Activity>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            // Runs only on the 0 to 1 step, so starting a second activity posts nothing.
            runOnMainDelayed({ EventBus.getDefault().post(UpdateEvent()) }, 50L)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        addActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        removeActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // handled in onActivityStopped
    }

    /**
     * Find last relevant resumed activity
     */
    fun findResumedActivity(): Activity? {
        // Walks from the end so the latest resumed activity wins, skipping collected or finishing
        // ones.
        for (i in activities.size - 1 downTo 0) {
            activities[i].get()?.let {
                if (!it.isFinishing) {
                    return it
                }
            }
        }
        return null
    }

    private fun removeActivity(activity: Activity) {
        for (activityRef in activities) {
            if (activityRef.get() == activity) {
                // Returning right away keeps the loop from going on over the list it just changed.
                activities.remove(activityRef)
                return
            }
        }
    }

    /**
     * Adds [activity] unless it is already tracked
     */
    fun addActivity(activity: Activity) {
        // A repeat resume, or a later addActivityCallback for the same activity, adds no second
        // entry.
        for (activityRef in activities) {
            if (activityRef.get() == activity) {
                return
            }
        }
        activities.add(WeakReference(activity))
    }
}
