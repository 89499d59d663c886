// Stand-in for EasyPermission's EasyPermissionHelper (com.zyq.easypermission, not on Maven Central):
// init(application) starts tracking the current activity, which requests are made from; activities
// pass their permission results to onRequestPermissionsResult(...), which settles the matching
// request from the real permission state.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance does the work. init registers the lifecycle callbacks only once and keeps
 * the most recently created or resumed activity through a weak reference; context() falls back to
 * the application when there is none. Requests wait in pending under their request code until
 * their result removes them, so a second request with the same code replaces the first.
 */
public class EasyPermissionHelper {

    private static final EasyPermissionHelper instance = new EasyPermissionHelper();

    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private final Map<Integer, EasyPermission> pending = new HashMap<>();

    public static EasyPermissionHelper getInstance() {
        return instance;
    }

    public void init(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission request;
        synchronized (pending) {
            request = pending.remove(requestCode);
        }
        if (request == null || request.result == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAsk.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            request.result.onPermissionsAccess(requestCode);
        } else if (neverAsk.isEmpty() || !request.result.onDismissAsk(requestCode, neverAsk)) {
            request.result.onPermissionsDismiss(requestCode, denied);
        }
    }

    Context context() {
        Activity activity = topActivity.get();
        return activity != null ? activity : application;
    }

    Activity activity() {
        return topActivity.get();
    }

    void addPending(int requestCode, EasyPermission request) {
        synchronized (pending) {
            pending.put(requestCode, request);
        }
    }
}
