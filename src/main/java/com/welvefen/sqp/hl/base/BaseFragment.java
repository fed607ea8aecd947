/*
 * Base for the app's fragments. onCreateView lets the subclass inflate its root, binds fields to
 * it and returns it, and initData runs once the host activity is created. It repeats the
 * activity's permission loop and reports through its own PermissionCallback. destroyView is called
 * when the view is torn down.
 */
package com.welvefen.sqp.hl.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    public static final int TIME_INTERVAL = 1000;
    public long mLastClickTime = 0;

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView gets only the inflater and not the container, so the subclass decides how to
        // inflate.
        view = initView(inflater);
        ButterKnife.bind(this, view);
        return view;
    }

    public abstract View initView(LayoutInflater inflater);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    public abstract void initData();


    /*权限方法*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The outcome matches the activity's version. Granted entries are skipped; the first
        // denied one that shows no rationale reports failure type 0 and stops the loop. Otherwise
        // the whole array is requested again. An empty array reports success.
        if (requestCode == StatusCode.PermissionsResultCode) {
                if (!isPermission(permissions)) {
                    boolean wh = false;
                    for (String per : permissions) {
                        if (ContextCompat.checkSelfPermission(getActivity(), per) == PackageManager.PERMISSION_GRANTED) {
                            continue;
                        }
                        wh = shouldShowRequestPermissionRationale(per);
                        if (!wh) {
                            if (permissionCallback != null) {
                                permissionCallback.permissionFailure(permissions, 0);
                            }
                            return;
                        }
                    }
                    regiseterPermission(permissions);
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.permissionSuccess();
                    }
                }
        }
    }

    private PermissionCallback permissionCallback;

    public void setPermissionCallback(PermissionCallback mPermissionCallback) {
        this.permissionCallback = mPermissionCallback;
    }

    public boolean isPermission(String[] permissions) {
        for (String per : permissions) {
            // Uses the host activity as the context, so the fragment must be attached when this
            // runs.
            if (ContextCompat.checkSelfPermission(getActivity(), per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void regiseterPermission(String[] permissions) {
        // A fragment's requestPermissions routes the result back to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(permissions, StatusCode.PermissionsResultCode);
    }
    /*权限方法*/

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyView();
    }

    public abstract void destroyView();

}
