/*
 * Stand-in for the support library's android.support.v4.app.Fragment. The platform's
 * getActivity()/getChildFragmentManager() are final and typed for the platform, so this class does
 * not extend android.app.Fragment: each instance owns a platform fragment (Host) that the platform
 * FragmentManager really adds, starts, stops and destroys, and which forwards every callback here.
 */
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    final Host mHost = new Host();
    private Bundle mArguments;
    private boolean mUserVisibleHint = true;

    public Fragment() {
        mHost.mFragment = this;
    }

    /** The platform fragment that carries a support fragment through the real lifecycle. */
    public static class Host extends android.app.Fragment {
        Fragment mFragment;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            mFragment.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mFragment.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return mFragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            mFragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            mFragment.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            mFragment.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            mFragment.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            mFragment.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            mFragment.onStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            mFragment.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mFragment.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            mFragment.onDetach();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            mFragment.onHiddenChanged(hidden);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    static Fragment of(android.app.Fragment f) {
        return f instanceof Host ? ((Host) f).mFragment : null;
    }

    public void setArguments(Bundle args) {
        // Arguments are only stored here, while the support class throws IllegalStateException
        // when arguments are set on a fragment that is already active.
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    /** Every activity of the app is a FragmentActivity; null while not attached. */
    public final FragmentActivity getActivity() {
        return (FragmentActivity) mHost.getActivity();
    }

    public Context getContext() {
        return mHost.getContext();
    }

    public final Resources getResources() {
        return mHost.getResources();
    }

    public final String getString(int resId) {
        return mHost.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return mHost.getString(resId, formatArgs);
    }

    public View getView() {
        return mHost.getView();
    }

    public final boolean isAdded() {
        return mHost.isAdded();
    }

    public final FragmentManager getFragmentManager() {
        android.app.FragmentManager fm = mHost.getFragmentManager();
        // Each call returns a new wrapper, so two results are never the same object, unlike the
        // support class, which returns the fragment's own manager every time.
        return fm == null ? null : new FragmentManager(fm);
    }

    public final FragmentManager getChildFragmentManager() {
        // This is also a new wrapper on each call, while the support class keeps one child manager
        // per fragment.
        return new FragmentManager(mHost.getChildFragmentManager());
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mHost.startActivityForResult(intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        mHost.requestPermissions(permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost.shouldShowRequestPermissionRationale(permission);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the flag is stored, while the support class also defers starting a fragment whose
        // hint is false until it becomes visible.
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
