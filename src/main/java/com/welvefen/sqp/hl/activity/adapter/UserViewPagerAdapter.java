/*
 * Supplies an endlessly swipeable pager of share images. getCount reports Integer.MAX_VALUE, and
 * each page position is folded back onto the data list with a modulo, so the pages wrap around.
 * Each page is a freshly inflated layout whose ImageView Glide fills with caching turned off. The
 * page view is added to the container and returned as its own key, which isViewFromObject and
 * destroyItem rely on.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.UserShareImgBean;

import java.util.List;

/**
 * ViewPager适配器
 */
public class UserViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<UserShareImgBean.DataBeanX.ShareForInvitationBean.DataBean> mData;

    public UserViewPagerAdapter(Context context, List<UserShareImgBean.DataBeanX.ShareForInvitationBean.DataBean> mData) {
        mContext = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE; // 设置ViewPager可以无限滑动，两边衔接
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matching works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.user_view_pager, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);

        RequestManager with = Glide.with(mContext);
        // The modulo maps the huge position range onto the list. With three images, position 7
        // uses index 1. The list must be non-empty, since a size of 0 makes the modulo divide by
        // zero.
        String img = mData.get(position % mData.size()).getImg();
        //两个重要方法   skipMemoryCache 关闭内存缓存  DiskCacheStrategy.NONE 关闭硬盘缓存策略
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // With neither memory nor disk cache used, a page that is destroyed and later recreated
        // fetches its image again.
        with.load(img)
                .apply(requestOptions)
                .into(imageView);

        container.addView(view); // 这里才是真正将值添加到viewpager里面
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }

}
