/*
 * Stand-in for android.support.v4.app.FragmentStatePagerAdapter: pages are fragments added to the
 * ViewPager (by its id) and removed again when they leave the offscreen limit. Removed fragments'
 * saved state is not kept.
 */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentTransaction mCurTransaction;
    private Fragment mPrimaryItem;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < mFragments.size() && mFragments.get(position) != null) {
            return mFragments.get(position);
        }
        Fragment fragment = getItem(position);
        // The support class also calls setMenuVisibility(false) at this point, and this Fragment
        // has no menu visibility.
        fragment.setUserVisibleHint(false);
        // Nothing checks that the container has an id, while the support class's startUpdate
        // throws IllegalStateException when it has none.
        transaction().add(container.getId(), fragment);
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position < mFragments.size()) {
            mFragments.set(position, null);
        }
        if (object == mPrimaryItem) {
            mPrimaryItem = null;
        }
        transaction().remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mPrimaryItem) {
            if (mPrimaryItem != null) {
                mPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setUserVisibleHint(true);
            }
            mPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            FragmentTransaction tx = mCurTransaction;
            mCurTransaction = null;
            tx.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }
}
