/*
 * Stand-in for Upload Service 4.x's request observer (net.gotev:uploadservice, not served here in
 * 4.x). Hands one upload's events to its delegate on the main thread until the upload completes or
 * the lifecycle owner is destroyed. Subscribe on the main thread.
 */
package net.gotev.uploadservice.observer.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

public class RequestObserver implements LifecycleEventObserver {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Map<String, List<RequestObserver>> observers = new HashMap<>();

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final RequestObserverDelegate delegate;
    private String uploadId;

    public RequestObserver(Context context, LifecycleOwner lifecycleOwner, RequestObserverDelegate delegate) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.delegate = delegate;
    }

    /** Starts the request's upload and observes it. */
    public void subscribe(MultipartUploadRequest request) {
        unsubscribe();
        uploadId = request.startUpload();
        List<RequestObserver> list = observers.get(uploadId);
        if (list == null) observers.put(uploadId, list = new ArrayList<>());
        list.add(this);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void unsubscribe() {
        if (uploadId == null) return;
        List<RequestObserver> list = observers.get(uploadId);
        if (list != null && list.remove(this) && list.isEmpty()) observers.remove(uploadId);
        lifecycleOwner.getLifecycle().removeObserver(this);
        uploadId = null;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only destroy ends the observing, so events still arrive while the owner is paused; the
        // library's observer listens only between resume and pause.
        if (event == Lifecycle.Event.ON_DESTROY) unsubscribe();
    }

    /**
     * Called by the upload from its own thread: delivers the event to the upload's observers on the
     * main thread; after the last event they stop observing.
     */
    public static void dispatch(String uploadId, Event event, boolean last) {
        mainHandler.post(() -> {
            List<RequestObserver> list = observers.get(uploadId);
            if (list == null) return;
            for (RequestObserver observer : new ArrayList<>(list)) {
                event.deliver(observer.context, observer.delegate);
                if (last) observer.unsubscribe();
            }
        });
    }

    public interface Event {
        void deliver(Context context, RequestObserverDelegate delegate);
    }
}
