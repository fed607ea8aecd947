/*
 * Supplies guide pages to a ViewPager, one page per start-picture bean. instantiateItem inflates
 * user_view_pager, loads the bean's img into its image view with Glide, adds the page to the
 * container and returns the view itself as the page key.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.GuideImgBean;

import java.util.List;

//适配器
public class GuideViewPagerAdapter extends PagerAdapter {
    // 界面列表
    private List<GuideImgBean.DataBeanX.StartPictureBean.DataBean> imageViews;
    private Context mContext;




    public GuideViewPagerAdapter(Context context, List<GuideImgBean.DataBeanX.StartPictureBean.DataBean> imageViews) {
        this.mContext = context;
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Because instantiateItem returns the page view as its key, an identity comparison is
        // enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(mContext, R.layout.user_view_pager, null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        Glide.with(mContext).load(imageViews.get(position).getImg()).into(iv_image);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes the view added in instantiateItem. The key object is that same view, hence the
        // cast.
        container.removeView((View) object);
    } // 销毁页卡


}
