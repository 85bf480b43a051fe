/*
 * Reads the server URL once when built, then sends a device token as a POST through its Volley
 * queue, logging the server's response or the failure when Volley reports back.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import billion.photoeditor.forestphotoeditor.R;

/**
 * Sends requests to the server named by the server_url setting through one Volley queue.
 */
public class RequestManager {
    private final RequestQueue requestQueue;
    private final String url;

    public RequestManager(Context context) {
        // Volley.newRequestQueue creates and starts a queue, so each instance owns a separate one.
        requestQueue = Volley.newRequestQueue(context);
        url = context.getString(R.string.server_url);
    }

    public void sendDeviceToken(String deviceToken) {
        requestQueue.add(new DeviceTokenRequest(this, Request.Method.POST, url,
                response -> Log.d("RequestManager", response),
                error -> Log.e("RequestManager", "Sending the device token failed", error), deviceToken));
    }
}
