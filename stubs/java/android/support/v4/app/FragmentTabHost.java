/*
 * Stand-in for android.support.v4.app.FragmentTabHost: a platform TabHost whose tabs show
 * fragments in a container view; switching tabs detaches the old fragment and adds or re-attaches
 * the new one.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabInfo mLastTab;
    private OnTabChangeListener mOnTabChangeListener;

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        if (findViewById(android.R.id.tabs) == null) {
            // TabHost needs a TabWidget and a tabcontent frame; make them when the layout has none.
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            addView(ll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(LinearLayout.HORIZONTAL);
            ll.addView(tw, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            FrameLayout fl = new FrameLayout(context);
            fl.setId(android.R.id.tabcontent);
            ll.addView(fl, new LinearLayout.LayoutParams(0, 0));
        }
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(mContext);
            }
        });
        mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        int children = getChildCount();
        addTab(tabSpec);
        if (getChildCount() > children) {
            // Robolectric's TabHost leaves the indicator on the host itself: move it into the tab
            // strip, where TabWidget lays it out beside the others and makes a tap select it.
            View indicator = getChildAt(children);
            removeView(indicator);
            indicator.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            ((TabWidget) findViewById(android.R.id.tabs)).addView(indicator);
        }
        if (mLastTab == null) {
            // The first tab is the current one: show its fragment even if no change was reported.
            onTabChanged(mTabs.get(0).tag);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo tab = null;
        for (TabInfo t : mTabs) {
            if (t.tag.equals(tabId)) {
                tab = t;
                break;
            }
        }
        if (tab != null && tab != mLastTab) {
            // Committed at once, even before the host is attached to a window; the library waits
            // for attachment.
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (mLastTab != null && mLastTab.fragment != null) {
                ft.detach(mLastTab.fragment);
            }
            // A new instance is always made; the library first reuses a fragment already in the
            // manager under this tab's tag.
            if (tab.fragment == null) {
                try {
                    tab.fragment = (Fragment) tab.clss.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to instantiate fragment " + tab.clss.getName(), e);
                }
                tab.fragment.setArguments(tab.args);
                ft.add(mContainerId, tab.fragment, tab.tag);
            } else {
                ft.attach(tab.fragment);
            }
            mLastTab = tab;
            ft.commit();
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }
}
