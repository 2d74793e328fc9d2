/*
 * Stand-in for Upload Service 4.x's multipart upload (net.gotev:uploadservice, not served here in
 * 4.x). Sends the parameters and files as multipart/form-data with the configured HTTP stack
 * (UploadServiceConfig) on a background thread, and reports progress, then success (a 2xx/3xx
 * answer) or error, then completion to the observers (RequestObserver) on the main thread.
 */
package net.gotev.uploadservice.protocols.multipart;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserver;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class MultipartUploadRequest {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final String serverUrl;
    private final String uploadId = UUID.randomUUID().toString();
    private final Headers.Builder headers = new Headers.Builder();
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private String method = "POST";

    public MultipartUploadRequest(Context context, String serverUrl) {
        // The context is not kept; the library needs it to start its upload service.
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest setMethod(String method) {
        this.method = method.toUpperCase();
        return this;
    }

    public MultipartUploadRequest addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public MultipartUploadRequest addParameter(String name, String value) {
        body.addFormDataPart(name, value);
        return this;
    }

    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName) {
        File file = new File(filePath);
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(contentType != null ? contentType : "application/octet-stream");
        body.addFormDataPart(parameterName, file.getName(), RequestBody.create(file, mediaType));
        return this;
    }

    /** Starts the upload and returns its id. */
    public String startUpload() {
        if (!UploadServiceConfig.isInitialized()) {
            throw new IllegalStateException("UploadServiceConfig.initialize() must be called before uploading");
        }
        // The upload runs on a plain thread pool in this process with no retries, where the
        // library hands it to its foreground service and retries failures under its retry policy.
        executor.execute(this::upload);
        return uploadId;
    }

    /** Starts the upload, observed by the delegate while the lifecycle owner lives. */
    public RequestObserver subscribe(Context context, LifecycleOwner lifecycleOwner, RequestObserverDelegate delegate) {
        RequestObserver observer = new RequestObserver(context, lifecycleOwner, delegate);
        observer.subscribe(this);
        return observer;
    }

    private void upload() {
        long[] uploaded = {0};
        long[] total = {-1};
        try {
            MultipartBody multipart = body.build();
            total[0] = multipart.contentLength();
            RequestBody counting = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return multipart.contentType();
                }

                @Override
                public long contentLength() {
                    return total[0];
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    Sink progress = new ForwardingSink(sink) {
                        @Override
                        public void write(Buffer source, long byteCount) throws IOException {
                            super.write(source, byteCount);
                            uploaded[0] += byteCount;
                            UploadInfo info = new UploadInfo(uploadId, uploaded[0], total[0]);
                            RequestObserver.dispatch(uploadId, (context, delegate) -> delegate.onProgress(context, info), false);
                        }
                    };
                    BufferedSink buffered = Okio.buffer(progress);
                    multipart.writeTo(buffered);
                    buffered.flush();
                }
            };
            Request request = new Request.Builder().url(serverUrl).headers(headers.build()).method(method, counting).build();
            try (Response response = UploadServiceConfig.getHttpStack().newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                Map<String, String> responseHeaders = new LinkedHashMap<>();
                for (String name : response.headers().names()) responseHeaders.put(name, response.header(name));
                ServerResponse serverResponse = new ServerResponse(response.code(),
                        responseBody == null ? new byte[0] : responseBody.bytes(), responseHeaders);
                UploadInfo info = new UploadInfo(uploadId, uploaded[0], total[0]);
                if (serverResponse.isSuccessful()) {
                    RequestObserver.dispatch(uploadId, (context, delegate) -> delegate.onSuccess(context, info, serverResponse), false);
                } else {
                    UploadError error = new UploadError(serverResponse);
                    RequestObserver.dispatch(uploadId, (context, delegate) -> delegate.onError(context, info, error), false);
                }
            }
        } catch (IOException | RuntimeException e) {
            UploadInfo info = new UploadInfo(uploadId, uploaded[0], total[0]);
            RequestObserver.dispatch(uploadId, (context, delegate) -> delegate.onError(context, info, e), false);
        }
        UploadInfo info = new UploadInfo(uploadId, uploaded[0], total[0]);
        RequestObserver.dispatch(uploadId, (context, delegate) -> delegate.onCompleted(context, info), true);
    }
}
