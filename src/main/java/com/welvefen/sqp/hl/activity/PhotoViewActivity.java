/*
 * Shows images full screen. It reads a list of image URLs and a start index from the launching
 * intent, builds one PhotoFragment per URL inside a ViewPager, and keeps a "current/total" counter
 * in step with the selected page. PhotoViewActivityStart packs the same "list" and "page" extras
 * that onCreate reads.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.PhotoFragmentAdapter;
import com.welvefen.sqp.hl.activity.fragment.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends AppCompatActivity{
    private List<String> Photourl = new ArrayList<>();
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoview);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.viewpager);
        final TextView tv_num=(TextView)findViewById(R.id.tv_num);
        // The intent must carry extras with a "list" entry, as PhotoViewActivityStart provides;
        // with no extras at all getExtras() returns null and this line throws.
        Photourl = getIntent().getExtras().getStringArrayList("list");
        page =  getIntent().getExtras().getInt("page");
        // Starts at "1/N"; onPageSelected then writes (position+1)/N, so position 2 of 5 shows
        // "3/5".
        tv_num.setText(1+"/"+Photourl.size());
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < Photourl.size(); i++) {
            fragments.add(PhotoFragment.newInstance(Photourl.get(i)));
        }
        PhotoFragmentAdapter photoFragmentAdapter = new PhotoFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(photoFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_num.setText((1+position)+"/"+Photourl.size());
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the adapter is set, because the ViewPager needs an adapter with pages
        // before it can move to the start index.
        mViewPager.setCurrentItem(page);
    }

    /**
     * 跳转
     */
    public static void PhotoViewActivityStart(Context context, ArrayList<String> list,int page) {
        Intent intent=new Intent(context,PhotoViewActivity.class);
        Bundle bundle=new Bundle();
        intent.putExtras(bundle);
        // The keys "list" and "page" must match the ones onCreate reads.
        intent.putStringArrayListExtra("list",list);
        intent.putExtra("page",page);
        context.startActivity(intent);
    }
}
