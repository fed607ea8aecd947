/* Stand-in for android.support.v4.app.FragmentTransaction: each operation goes to a platform transaction on the fragments' hosts. */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction mTx;

    FragmentTransaction(android.app.FragmentTransaction tx) {
        mTx = tx;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mTx.add(containerViewId, fragment.mHost);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mTx.add(containerViewId, fragment.mHost, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mTx.replace(containerViewId, fragment.mHost);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mTx.replace(containerViewId, fragment.mHost, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mTx.remove(fragment.mHost);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mTx.attach(fragment.mHost);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mTx.detach(fragment.mHost);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mTx.show(fragment.mHost);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mTx.hide(fragment.mHost);
        return this;
    }

    public int commit() {
        return mTx.commit();
    }

    public int commitAllowingStateLoss() {
        return mTx.commitAllowingStateLoss();
    }

    public void commitNowAllowingStateLoss() {
        // API 24 only here; the library offers it on all levels.
        mTx.commitNowAllowingStateLoss();
    }
}
