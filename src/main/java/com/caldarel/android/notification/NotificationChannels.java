package com.caldarel.android.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import javax.inject.Inject;

/**
 * The app's notification channels: one for each push group of {@link NotificationHelper.Group}, and
 * one for upload progress. Creating them again leaves existing channels as they are.
 */
public final class NotificationChannels {

    @Inject
    public NotificationChannels(Context context) {
        create(context);
    }

    public static void create(Context context) {
        if (Build.VERSION.SDK_INT < 26) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (NotificationHelper.Group group : NotificationHelper.Group.values()) {
            manager.createNotificationChannel(
                new NotificationChannel(group.getGroupName(), group.getTitle(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.createNotificationChannel(new NotificationChannel(
            NotificationHelper.INSTANCE.getUploadChannelId(), "Uploads", NotificationManager.IMPORTANCE_LOW));
    }
}
