/*
 * Sends a device token to a server as a Volley string request. Volley reads the form parameters
 * from getParams and encodes them into the body of requests that carry one.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeviceTokenRequest extends StringRequest {
    final RequestManager outer;
    final String deviceToken;

    DeviceTokenRequest(RequestManager outer, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener, String deviceToken) {
        super(method, url, listener, errorListener);
        this.outer = outer;
        this.deviceToken = deviceToken;
    }

    @Override
    protected Map<String, String> getParams() {
        // Each call builds a new map that pairs a fixed app_id value with the token passed to the
        // constructor.
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");
        params.put("device_token", this.deviceToken);
        return params;
    }
}
