/*
 * Stand-in for RxPermissions' headless fragment (not served): it owns the activity-result launcher
 * that shows Android's permission prompt and passes each answer to the waiting request.
 */
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private final Queue<PublishSubject<Map<String, Boolean>>> pending = new ArrayDeque<>();

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                PublishSubject<Map<String, Boolean>> subject = pending.poll();
                if (subject != null) {
                    subject.onNext(result);
                    subject.onComplete();
                }
            });

    void request(String[] permissions, PublishSubject<Map<String, Boolean>> answer) {
        pending.add(answer);
        launcher.launch(permissions);
    }
}
