/*
 * Stand-in for Upload Service 4.x's server response (net.gotev:uploadservice, not served here in
 * 4.x): the status, body and headers of an upload's response.
 */
package net.gotev.uploadservice.network;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class ServerResponse {
    private final int code;
    private final byte[] body;
    private final Map<String, String> headers;

    public ServerResponse(int code, byte[] body, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public int getCode() {
        return code;
    }

    public String getBodyString() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 400;
    }
}
