/*
 * Stand-in for RxPermissions for RxJava 2 (com.github.tbruyelle:rxpermissions, not served). Asks
 * Android for runtime permissions through a headless fragment added to the activity and emits the
 * answer: permissions already held are answered at once without a prompt.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One Permission for all the given permissions together.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.defer(() -> {
            // An empty array passes this check, so this stub emits one granted Permission, whereas
            // RxPermissions fails with an IllegalArgumentException when no permission is given.
            if (allGranted(permissions)) {
                return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
            }
            RxPermissionsFragment fragment = getFragment();
            PublishSubject<Map<String, Boolean>> answer = PublishSubject.create();
            fragment.request(permissions, answer);
            return answer.take(1).map(result -> combine(permissions, result));
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private Permission combine(String[] permissions, Map<String, Boolean> result) {
        List<String> names = new ArrayList<>();
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            names.add(permission);
            Boolean answer = result.get(permission);
            boolean isGranted = answer != null ? answer
                    : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            granted &= isGranted;
            if (!isGranted) {
                rationale |= activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        return new Permission(TextUtils.join(", ", names), granted, rationale);
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
