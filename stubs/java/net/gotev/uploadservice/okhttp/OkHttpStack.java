/*
 * Stand-in for Upload Service 4.x's OkHttp stack (net.gotev:uploadservice-okhttp, not served here):
 * the uploads run on the given client, with its interceptors and timeouts.
 */
package net.gotev.uploadservice.okhttp;

import net.gotev.uploadservice.network.HttpStack;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpStack implements HttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
