/*
 * Registers a notification channel and builds notifications on it from custom RemoteViews layouts.
 * The constructor creates the channel right away, so builders made later can refer to its id. The
 * NotificationManager is fetched from the system once and cached for later calls. Both
 * NotificationChannel and the channel-aware builder need API 26 or later.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.widget.RemoteViews;

import billion.photoeditor.forestphotoeditor.R;

public class NotificationHelper extends ContextWrapper {
    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);
        createChannel();
    }

    /**
     * Registering a channel whose id already exists does not create a second channel, so running
     * this on every construction is allowed.
     */
    public void createChannel() {
        NotificationChannel channel = new NotificationChannel(
                "com.example.app.ONE", "Channel One",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager().createNotificationChannel(channel);
    }

    private NotificationManager getNotificationManager() {
        // Lazily caches the system service, so repeated channel registration reuses a single
        // manager.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * The builder is returned unbuilt, so the caller must call build() and post the result.
     * Auto-cancel removes the notification when it is tapped.
     */
    public Notification.Builder buildNotification(RemoteViews remoteViews, RemoteViews remoteView, PendingIntent
            pendingIntent, Uri uri) {
        // The second layout is used only as the expanded view. When it is null, only the collapsed
        // content is set.
        if (remoteView != null) {
            return new Notification.Builder(getApplicationContext(), "com.example.app.ONE")
                    .setSmallIcon(R.mipmap.download)
                    .setTicker(getString(R.string.app_name))
                    .setSound(uri)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContent(remoteViews)
                    .setCustomBigContentView(remoteView);
        }
        return new Notification.Builder(getApplicationContext(), "com.example.app.ONE")
                .setSmallIcon(R.mipmap.download)
                .setTicker(getString(R.string.app_name))
                .setSound(uri)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContent(remoteViews);
    }
}
