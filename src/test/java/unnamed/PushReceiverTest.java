/*
 * Runs PushReceiver under Robolectric: one test checks that a message becomes a notification on
 * the expected channel, the other that a device token reaches a local HTTP server in a POST body.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void messageIsShownOnTheRegisteredChannel() {
        new PushReceiver().onReceive(context, new Intent().putExtra("message", "Hello"));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(Color.RED, manager.getNotificationChannel("com.example.app.ONE").getLightColor());
        // The id used here must match the receiver's message.hashCode() notify id.
        Notification notification = shadowOf(manager).getNotification("Hello".hashCode());
        assertEquals("com.example.app.ONE", notification.getChannelId());
        assertNull(notification.bigContentView);
    }

    @Test
    public void deviceTokenIsPostedToTheServer() throws Exception {
        // The handler runs on the server's thread, so this one-slot queue hands the single
        // expected body to the test thread.
        ArrayBlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes()));
            // Length -1 means no response body, which completes the request.
            exchange.sendResponseHeaders(200, -1);
        });
        server.start();
        try {
            new PushReceiver().onReceive(context, new Intent().putExtra("device_token", "abc"));
            // Waits up to ten seconds for the asynchronous send; on timeout body is null and the
            // test fails.
            String body = bodies.poll(10, TimeUnit.SECONDS);
            assertTrue(body, body.contains("device_token=abc") && body.contains("app_id=YOUR_APP_ID"));
        } finally {
            // Stopping in finally frees port 8080 even when the assertion fails.
            server.stop(0);
        }
    }
}
