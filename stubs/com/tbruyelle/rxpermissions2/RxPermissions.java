package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stand-in for the RxPermissions library: requestEach emits one Permission per name. Granted ones
 * are emitted at once; the missing ones are requested through a headless support Fragment of the
 * activity (a FragmentActivity) and emitted when its onRequestPermissionsResult arrives. As on
 * Android, one set is asked at a time: a later set waits for the answer to the one before.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    /**
     * The activity must be a FragmentActivity: any other Activity fails this cast with a
     * ClassCastException in this stub, unlike RxPermissions, whose Activity constructor works
     * through the activity's own fragment manager for any Activity.
     */
    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                ask(permissions, emitter);
            }
        });
    }

    private void ask(final String[] permissions, final ObservableEmitter<Permission> emitter) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED)
                emitter.onNext(new Permission(name, true, false));
            else
                missing.add(name);
        }
        final String[] asked = missing.toArray(new String[0]);
        if (missing.isEmpty())
            emitter.onComplete();
        else if (fragment().pending.size() > 0)
            // Android 一次只处理一组申请：前一组答复后再看哪些仍未授予
            fragment().waiting.add(new Runnable() {
                @Override
                public void run() {
                    ask(asked, emitter);
                }
            });
        else
            fragment().request(asked, emitter);
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    /** 无界面的 Fragment，只接收权限申请结果 */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Permission>> pending = new SparseArray<>();
        private final SparseArray<String[]> names = new SparseArray<>();
        private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
        private int nextCode = 1;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            int code = nextCode++;
            pending.put(code, emitter);
            names.put(code, permissions);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Permission> emitter = pending.get(requestCode);
            if (emitter == null)
                return;
            String[] asked = names.get(requestCode);
            pending.remove(requestCode);
            names.remove(requestCode);
            // 申请被打断时结果为空，按拒绝处理
            for (int i = 0; i < asked.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(asked[i], granted, !granted && shouldShowRequestPermissionRationale(asked[i])));
            }
            emitter.onComplete();
            while (pending.size() == 0 && !waiting.isEmpty())
                waiting.poll().run();
        }
    }
}
