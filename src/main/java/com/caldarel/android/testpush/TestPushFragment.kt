/*
 * Hosts a screen whose layout binds this fragment as its model. Each ViewEventListener callback
 * sends one distinct test notification through TestNotifications: shown, hidden, click, long click
 * and recycle each map to a different notification kind.
 */
package com.caldarel.android.testpush

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ModelBindingBase
import com.caldarel.android.R
import notification.sender.TestNotifications
import notification.sender.ViewEventListener

class TestPushFragment : Fragment(), ViewEventListener {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ModelBindingBase>(inflater, R.layout.fragment_test_push, container, false)
        binding.model = this
        return binding.root
    }

    override fun onViewShown(view: View) {
        TestNotifications.sendNewCommentNotification()
    }

    override fun onViewHidden(view: View) {
        TestNotifications.sendMainNotificationWithImage()
    }

    override fun onViewClicked(view: View) {
        TestNotifications.sendMainNotification()
    }

    override fun onViewLongClicked(view: View) {
        TestNotifications.sendReplyNotification()
    }

    override fun onViewRecycled(view: View) {
        TestNotifications.sendReplyNotificationWithAvatar()
    }
}
