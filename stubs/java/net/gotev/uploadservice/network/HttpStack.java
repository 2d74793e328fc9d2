/*
 * Stand-in for Upload Service 4.x's HTTP stack (net.gotev:uploadservice, not served here in 4.x):
 * what the uploads' requests are sent with; see OkHttpStack.
 */
package net.gotev.uploadservice.network;

import okhttp3.Call;
import okhttp3.Request;

public interface HttpStack {
    /**
     * This stack is built on OkHttp calls; the library's interface instead has newRequest, which
     * returns its own HttpRequest.
     */
    Call newCall(Request request);
}
