/**
 * Stand-in for XXPermissions (com.hjq.permissions), written from the app's callers (not the
 * library's code): checks permissions with the platform (ContextCompat.checkSelfPermission; all-files
 * access through Environment.isExternalStorageManager() on Android 11+), asks for runtime permissions
 * through a headless androidx Fragment added to the FragmentActivity, sends the user to the system
 * all-files-access page for MANAGE_EXTERNAL_STORAGE and checks again when they come back. Results
 * reach the OnPermissionCallback on the main thread.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getContext(), fragment);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /** Asks for the permissions not yet granted; the answer comes to callback on the main thread. */
    public void request(final OnPermissionCallback callback) {
        // An empty permission list returns silently here, as the library does in release builds.
        // The library throws in debug builds instead.
        if (callback == null || permissions.isEmpty()) {
            return;
        }
        final List<String> requested = new ArrayList<>(permissions);
        FragmentActivity activity = null;
        if (fragment != null) {
            activity = fragment.getActivity();
        }
        if (activity == null) {
            activity = findFragmentActivity(context);
        }
        final Context checkContext = activity != null ? activity : context;
        if (checkContext == null) {
            return;
        }
        if (allGranted(checkContext, requested)) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onGranted(requested, true);
                }
            });
            return;
        }
        // Unlike XXPermissions, which throws when there is no usable activity in debug builds and
        // otherwise returns without calling back, this stub posts the current granted and denied
        // state to the callback, with never set to false.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // Nowhere to ask from: report the current state as it is.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    deliver(checkContext, requested, false, callback);
                }
            });
            return;
        }
        RequestFragment request = new RequestFragment();
        request.requested = requested;
        request.callback = callback;
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(request, RequestFragment.TAG + System.identityHashCode(request)).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return isExternalStorageManager(context);
            }
            // Before Android 11 the same access is the two storage runtime permissions.
            return checkSelf(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && checkSelf(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return checkSelf(context, permission);
    }

    /** Opens the system page where these permissions can be granted by hand. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        if (activity == null) {
            return;
        }
        Intent intent = settingsIntent(activity, permissions != null
                && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (ActivityNotFoundException ignored) {
                // No settings app on this device.
            }
        }
    }

    /** Android 11+: whether the user allowed all-files access on the Settings page. */
    private static boolean isExternalStorageManager(Context context) {
        try {
            return Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            // No primary external volume known to Environment: ask the app-op directly.
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (ops == null) {
                return false;
            }
            int mode = ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    context.getApplicationInfo().uid, context.getPackageName());
            if (mode == AppOpsManager.MODE_DEFAULT) {
                return checkSelf(context, Permission.MANAGE_EXTERNAL_STORAGE);
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }
    }

    private static boolean checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean allGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean needsSettingsPage(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The runtime permissions behind a requested one (MANAGE_EXTERNAL_STORAGE before Android 11: the storage pair). */
    private static void addRuntimeNames(String permission, List<String> out) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            out.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            out.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            out.add(permission);
        }
    }

    private static Intent settingsIntent(Context context, boolean allFilesAccess) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        PackageManager pm = context.getPackageManager();
        if (allFilesAccess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
            if (intent.resolveActivity(pm) != null) {
                return intent;
            }
            intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            if (intent.resolveActivity(pm) != null) {
                return intent;
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    /** Reports granted and denied permissions as they stand now. */
    private static void deliver(Context context, List<String> requested, boolean never, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private static FragmentActivity findFragmentActivity(Context context) {
        while (context != null) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /**
     * Headless fragment that asks the platform: first the runtime permission dialog, then (for
     * all-files access on Android 11+) the Settings page; removes itself when the answer is in.
     */
    public static final class RequestFragment extends Fragment {

        static final String TAG = "XXPermissions.RequestFragment.";
        private static final int REQUEST_RUNTIME = 0x5a1;
        private static final int REQUEST_SETTINGS = 0x5a2;

        List<String> requested;
        OnPermissionCallback callback;
        private boolean never;
        private boolean finished;

        public RequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null || callback == null || requested == null) {
                // Recreated by the system without its caller: nothing to answer.
                finished = true;
                removeSelf();
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String permission : requested) {
                if (!needsSettingsPage(permission) && !isGranted(requireContext(), permission)) {
                    addRuntimeNames(permission, runtime);
                }
            }
            if (!runtime.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
            } else {
                askSettingsOrFinish();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_RUNTIME || finished) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean grantedNow = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // Denied with no rationale to show: the system will not ask again.
                if (!grantedNow && !shouldShowRequestPermissionRationale(permissions[i])) {
                    never = true;
                }
            }
            askSettingsOrFinish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_SETTINGS && !finished) {
                finish();
            }
        }

        private void askSettingsOrFinish() {
            Context context = getContext();
            boolean pending = false;
            if (context != null) {
                for (String permission : requested) {
                    if (needsSettingsPage(permission) && !isGranted(context, permission)) {
                        pending = true;
                        break;
                    }
                }
            }
            if (pending) {
                Intent intent = settingsIntent(context, true);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    try {
                        startActivityForResult(intent, REQUEST_SETTINGS);
                        return;
                    } catch (ActivityNotFoundException ignored) {
                        // Fall through: reported as denied.
                    }
                }
            }
            finish();
        }

        private void finish() {
            finished = true;
            Context context = getContext();
            if (context != null && callback != null) {
                deliver(context, requested, never, callback);
            }
            removeSelf();
        }

        private void removeSelf() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
