/*
 * Handles one broadcast that may carry a device token, a message, both or neither: a token is
 * handed to a new RequestManager for upload, and a message is put in a one-line RemoteViews and
 * posted through NotificationHelper.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * The start: sends a pushed device token to the server and shows a pushed message as a notification.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceToken = intent.getStringExtra("device_token");
        if (deviceToken != null) {
            // Each token builds its own RequestManager, and with it a new Volley queue.
            new RequestManager(context).sendDeviceToken(deviceToken);
        }
        String message = intent.getStringExtra("message");
        if (message != null) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_1);
            remoteViews.setTextViewText(android.R.id.text1, message);
            // The notification id is the message's hash, so a repeated message replaces its
            // earlier notification instead of adding another.
            context.getSystemService(NotificationManager.class).notify(message.hashCode(),
                    new NotificationHelper(context).buildNotification(remoteViews, null, null, null).build());
        }
    }
}
