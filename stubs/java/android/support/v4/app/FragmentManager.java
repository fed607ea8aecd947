/* Stand-in for android.support.v4.app.FragmentManager: a view of the platform FragmentManager that holds the support fragments' hosts. */
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager mFm;

    FragmentManager(android.app.FragmentManager fm) {
        mFm = fm;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mFm.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return mFm.executePendingTransactions();
    }

    public Fragment findFragmentById(int id) {
        return Fragment.of(mFm.findFragmentById(id));
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(mFm.findFragmentByTag(tag));
    }
}
