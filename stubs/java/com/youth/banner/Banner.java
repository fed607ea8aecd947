/* Stand-in for youth Banner: shows one page per item of setImages (each an ImageView filled by the
 * app's ImageLoader), the current one visible; pages by swipe and, when auto play is on and the
 * view is attached, on a timer. Circle indicator dots at the bottom for CIRCLE_INDICATOR. */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int current;
    private LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downX;
    private boolean swiping;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                select((current + 1) % pages.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        // titles are only drawn by the title styles, which the app does not use
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        // every page is built at start()
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        pages.clear();
        current = 0;
        for (int i = 0; i < images.size(); i++) {
            ImageView page = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(current);
                    }
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), page);
            }
            pages.add(page);
        }
        indicator = null;
        if (bannerStyle == BannerConfig.CIRCLE_INDICATOR && pages.size() > 1) {
            indicator = new LinearLayout(getContext());
            int gravity = indicatorGravity == BannerConfig.LEFT ? Gravity.LEFT
                    : indicatorGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
            int dot = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < pages.size(); i++) {
                View v = new View(getContext());
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.OVAL);
                v.setBackground(d);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
                lp.setMargins(dot / 2, 0, dot / 2, 0);
                indicator.addView(v, lp);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | gravity);
            lp.setMargins(dot, dot, dot, dot);
            addView(indicator, lp);
        }
        showCurrent();
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        if (autoPlay && pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }

    private void select(int position) {
        current = position;
        showCurrent();
        if (pageListener != null) {
            // Only onPageSelected reaches the listener here; the library's Banner forwards every
            // callback of its ViewPager, including onPageScrolled and onPageScrollStateChanged.
            pageListener.onPageSelected(position);
        }
    }

    /**
     * Pages are stacked in this frame and switched only by visibility, so a swipe or timer tick
     * jumps straight to the next page, unlike the library's Banner, which slides its pages inside
     * a ViewPager.
     */
    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == current ? VISIBLE : GONE);
            if (indicator != null) {
                ((GradientDrawable) indicator.getChildAt(i).getBackground())
                        .setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackSwipe(ev);
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackSwipe(ev);
        return true;
    }

    private void trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                swiping = false;
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && pages.size() > 1 && Math.abs(ev.getX() - downX) > touchSlop) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    int n = pages.size();
                    select(ev.getX() < downX ? (current + 1) % n : (current - 1 + n) % n);
                }
                swiping = false;
                startAutoPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                startAutoPlay();
                break;
            default:
                break;
        }
    }
}
