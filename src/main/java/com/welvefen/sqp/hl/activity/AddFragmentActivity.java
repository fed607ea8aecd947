package com.welvefen.sqp.hl.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.fragment.CommunityFragment;
import com.welvefen.sqp.hl.activity.fragment.LifeQuanFragment;
import com.welvefen.sqp.hl.activity.fragment.ShopFragment;
import com.welvefen.sqp.hl.activity.fragment.SortFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

/**
 * Shows one of the home tab fragments as a screen of its own. The int extra "type" picks it:
 * 1 classification, 2 life coupons, 3 community, 4 own store. The optional "title" extra replaces
 * the default head title. The store fragment draws its own back bar, so the head is hidden for it.
 */
public class AddFragmentActivity extends BaseActivity {

    LinearLayout left;
    TextView title;
    int type;

    @Override
    public int getLayout() {
        return R.layout.activity_add_fragment;
    }

    @Override
    public void init() {
        left = (LinearLayout) findViewById(R.id.head_left);
        title = (TextView) findViewById(R.id.head_title);
        // A missing extra, or any value other than 2, 3 or 4, means the classification screen.
        // That holds both for the default title and for the fragment chosen in initData.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initTitle() {
        String titles = getIntent().getStringExtra("title");
        if (titles == null || titles.length() == 0) {
            // Keep these names in step with the switch in initData.
            titles = type == 2 ? "生活券" : type == 3 ? "发圈" : type == 4 ? "商城" : "分类";
        }
        title.setText(titles);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The head is hidden after the title is set, so a "title" extra has no visible effect for
        // the store.
        if (type == 4) {
            findViewById(R.id.add_fragment_head).setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        Fragment fragment;
        switch (type) {
            case 2:
                fragment = new LifeQuanFragment();
                break;
            case 3:
                fragment = new CommunityFragment();
                break;
            case 4:
                fragment = new ShopFragment();
                break;
            default:
                fragment = new SortFragment();
                break;
        }
        // replace leaves exactly this fragment in the frame, even if one was already attached
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.add_fragment_frame, fragment).commit();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
