/*
 * Stand-in for RxPermissions 0.7 (com.tbruyelle.rxpermissions, RxJava 1), which the registry here
 * does not serve. request emits true once every permission is granted: at once when they already
 * are (ContextCompat.checkSelfPermission), else after asking through the activity's own
 * permission request (its ActivityResultRegistry). Only the members the app calls.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import rx.Emitter;
import rx.Observable;

public class RxPermissions {
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** The context is the activity that asks (or a context wrapping it). */
    public static RxPermissions getInstance(Context context) {
        // A new instance comes back on each call, bound to the given context, where RxPermissions
        // 0.7 keeps one instance on the application context.
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        if (allGranted(permissions)) return Observable.just(true);
        ComponentActivity activity = activity(context);
        // With no activity behind the context, this emits false at once, where the library asks
        // through its own shadow activity from any context.
        if (activity == null) return Observable.just(false);
        return Observable.create(emitter -> {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(
                    "RxPermissions#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher.get().unregister();
                        emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        emitter.onCompleted();
                    }));
            launcher.get().launch(permissions);
        }, Emitter.BackpressureMode.BUFFER);
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private static ComponentActivity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
