/*
 * Grid of up to nine image thumbnails for a post. A pool of nine ImageViews is built once at
 * construction. setImgList copies the URLs and has resetLayout attach one pooled view per URL,
 * sized for the one-image or many-image case. Subclasses supply displayImage, called for each
 * attached view, and onClickImage, fired by the listener each pooled view got at creation.
 * onMeasure counts rows by packing the measured children left to right, and falls back to rows by
 * image count when that height disagrees; onLayout then places the children with its own wrap
 * rule.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvefen.sqp.hl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：朋友圈图片浏览View
 */

public abstract class PengYouQuanFlagView extends ViewGroup
{
    // 每个ImageVIew之间的间隔
    private int customInterval = 15;
    /**
     * Height of one cell when there are several images, in pixels; read from attribute index 0 in
     * initAttrs, with the x138 dimension as default.
     */
    private int muiHeight;//多图高
    private int muiWidth = 0;//多图宽
    private int sinHeight = 0;//单图高
    private int sinWidth = 0;//单图宽
    /**
     * Holds exactly nine views, built in initAttrs; resetLayout looks views up by image position,
     * so a list longer than nine has no view for its tenth entry.
     */
    private List<ImageView> imageViewList;
    /**
     * Current image URLs; the click listeners read from it at click time, so they see the list
     * from the latest setImgList call.
     */
    private List<String> imgList = new ArrayList<>();

    private Context mContext = null;

    public PengYouQuanFlagView(Context context)
    {
        this(context, null);
    }

    public PengYouQuanFlagView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PengYouQuanFlagView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Attributes are read before the view pool is built, so the pooled views are created with
        // the configured sizes rather than zeros.
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs)
    {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PengYouQuanFlagView);

        // Attributes are read by position from the styleable array: index 2 is the spacing, 0 and
        // 1 the many-image height and width, and each default is a pixel size from resources.
        customInterval = (int) array.getDimension(2, getResources().getDimensionPixelSize(R.dimen.x7));
        //图片的宽高
        muiHeight = (int) array.getDimension(0, getResources().getDimensionPixelSize(R.dimen.x138));
        muiWidth = (int) array.getDimension(1, getResources().getDimensionPixelSize(R.dimen.x138));

        // Both single-image sizes also read attribute index 0, so when that attribute is set they
        // take the same value as muiHeight; only the defaults differ, x230 and x193.
        sinWidth = (int) array.getDimension(0, getResources().getDimensionPixelSize(R.dimen.x230));
        sinHeight = (int) array.getDimension(0, getResources().getDimensionPixelSize(R.dimen.x193));

        imageViewList = new ArrayList<>();
        // imgList is still empty here, so creatImageView gives all nine views the many-image size;
        // resetLayout later overwrites the size for each list.
        for (int i = 0; i < 9; i++)
        {
            ImageView imgView = creatImageView(i);
            imageViewList.add(imgView);
        }

        // Recycled only after the last read, since a TypedArray must not be used once it is
        // returned.
        array.recycle();
    }

    public void setImgList(List<String> list)
    {
        // Copies the caller's list instead of keeping it, so later edits to that list are not seen
        // until setImgList runs again; a null list fails inside addAll.
        imgList.clear();
        imgList.addAll(list);
        resetLayout();
    }

    protected void resetLayout()
    {
        // Removing all children first drops views past the new list size and re-adds the rest in
        // order, so child index equals image position.
        removeAllViews();//重置布局
        for (int i = 0; i < imgList.size(); i++)
        {
            //取出每一个View，并加载图片
            ImageView imageView=imageViewList.get(i);
            // Edits in place the params object set in creatImageView: one image gets the single
            // size, any other count the many size, e.g. two URLs each get muiWidth by muiHeight.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = imgList.size() == 1 ? sinWidth : muiWidth;
            params.height = imgList.size() == 1 ? sinHeight : muiHeight;
            addView(imageView);
            // displayImage runs after the view is attached, once per image, with the same position
            // the click listener reports.
            displayImage(i, imageView, imgList.get(i));
        }
    }

    /**
     * position is captured by the click listener, so pooled view i always reports image i and the
     * URL currently at that index.
     */
    public ImageView creatImageView(final int position)
    {
        // The size is read when the view is created, not when it is shown; from initAttrs it is
        // zero.
        int size = imgList.size();
        ImageView imageView = new ImageView(mContext);
        // measureChild only reads width and height from these params, which is why LinearLayout
        // params work under this ViewGroup.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (size == 1) {
            layoutParams.width = sinWidth;
            layoutParams.height = sinHeight;
        } else {
            layoutParams.width = muiWidth;
            layoutParams.height = muiHeight;
        }
        imageView.setLayoutParams(layoutParams);
        // CENTER_CROP fills the fixed cell and crops the image to keep its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClickImage(position, imgList.get(position), (ImageView) v, imgList);
            }
        });
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The size set by super stays only on the empty early return below; otherwise
        // setMeasuredDimension at the end replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int payHeight = 0; //按图片数量计算的高度
        // 控件宽度
        int pWidth = width;

        // 图片数组长度
        int imgsLen = getChildCount();

        if (imgsLen <= 0) {
            return;
        }

        // 子View宽度
        int childWidth;

        // 每行的自动换行位置开始x轴方向长度
        int autoFeedWidth = 0;

        // 确定高度行数 默认第一行
        int ensureRow = 1;

        //第一个ImageView
        View childOne = getChildAt(0);


        // 当换行时每行的高度
        int filedHeight = 0;
        // 获取控件的所有子View
        for (int i = 0; i < imgsLen; i++) {
            View childView = getChildAt(i);

            // 子View先进行measure
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            // Positions 1, 4 and 7 sit in the middle of a three-wide row, so they are counted with
            // a gap on both sides. Example: children 100 px wide, interval 10, width 400 give
            // widths 100, 120 and 100, which fill 320. The fourth needs 100 but only 80 remain, so
            // the row count becomes 2. A child that wraps resets the running width to 0 without
            // adding its own width.
            if (i == 1 || i == 4 || i == 7) {
                childWidth = childView.getMeasuredWidth() + customInterval * 2;
            } else {
                childWidth = childView.getMeasuredWidth();
            }
            // Row height comes from whichever child is measured last, plus a gap above and below;
            // a 100 px child with interval 10 gives 120.
            filedHeight = childView.getMeasuredHeight() + customInterval * 2;

            // 如果当前控件宽度 - 自动换行累计的宽度 >= 子View的宽度 不需要换行
            if (pWidth - autoFeedWidth >= childWidth) {

                // 自动换行累计的宽度 = 自动换行宽度 + 子View宽度
                autoFeedWidth = autoFeedWidth + childWidth;
            } else {
                // 需要换行，行数加一
                ensureRow = ensureRow + 1;

                // 当前换行位置为第一个位置，因为已经换行
                autoFeedWidth = 0;
            }
        }

        // Expected height from image count alone: 1–3 images make one row, 4–6 two, 7 or more
        // three. Each row is the first child's height plus two gaps, so five 100 px images with
        // interval 10 give 2 × 120 = 240.
        if (0 <= imgsLen && imgsLen <= 3) {
            payHeight = 1 * (childOne.getMeasuredHeight() + customInterval * 2);
        } else if (4 <= imgsLen && imgsLen <= 6) {
            payHeight = 2 * (childOne.getMeasuredHeight() + customInterval * 2);
        } else if (imgsLen >= 7) {
            payHeight = 3 * (childOne.getMeasuredHeight() + customInterval * 2);
        }

        //如果按图片数量计算的高度与逐行累计的高度不相等，则按图片数量确定行数
        if (payHeight != filedHeight * ensureRow) {
            // When the wrap count gives another height, the row count is set from the image count
            // instead, so eight images measure three rows even if the width wrapped them into
            // four.
            if (0 <= imgsLen && imgsLen <= 3) {
                ensureRow = 1;
            } else if (4 <= imgsLen && imgsLen <= 6) {
                ensureRow = 2;
            } else if (imgsLen >= 7) {
                ensureRow = 3;
            }
        }

        // 确定控件的高度 = 每行高度 * 行数
        setMeasuredDimension(pWidth, filedHeight * ensureRow);
    }


    // 对ViewGroup下的每个子View进行布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {

        // 自动换行累计高度
        int autoFeedHeight = 0;

        // 每行的自动换行位置开始x轴方向长度
        int autoFeedWidth = 0;

        // Children are placed in index order from the top-left; after each one the running x grows
        // by its width plus one interval.
        final int count = getChildCount();
        // 遍历所有子view
        for (int i = 0, n = count; i < n; i++)
        {

            // 获取当前遍历到的子view
            View childView = getChildAt(i);
            // 子view的高度
            int childHeight = childView.getMeasuredHeight();
            // 子view的宽度
            int childWidth = childView.getMeasuredWidth();

            //当前行子View宽度累加 - 是否已经大于控件的宽度 = 控件控制不需要进行换行 (pWidth - autoFeedWidth >= childWidth)

            // 代表当前行是否还能放下该子View
            boolean autoNextLine = getMeasuredWidth() - autoFeedWidth >= childWidth;

            int cl = 0;
            int ct = 0;
            int cr = 0;
            int cb = 0;

            // A child that fits on the current row goes at the running x; otherwise it starts a
            // new row at x 0, lowered by its own height plus one interval. Example: 100 px
            // children, interval 10, width 330 give x of 0, 110 and 220. The running x is then
            // 330, so the fourth child goes to (0, 110).
            if (autoNextLine)
            {
                // 当前控件的宽 - 自动换行累计宽度 >= 子View的宽度 -> 相加得到每个子View上下左右位置
                cl = autoFeedWidth;
                ct = autoFeedHeight;
                cr = cl + childWidth;
                cb = ct + childHeight;

                childView.layout(cl, ct, cr, cb);

                // 自动换行累计宽度 = 自动换行宽度 + 子View宽度 + 子View间隔
                autoFeedWidth = autoFeedWidth + childWidth + customInterval;
            }
            else
            {
                // 不能累加计算,需要换行 - 累加高度清零，重新从头开始叠加
                autoFeedHeight = autoFeedHeight + childHeight + customInterval;
                autoFeedWidth = 0;

                // 发生换行 -> 每个子View上下左右位置
                cl = autoFeedWidth;
                ct = autoFeedHeight;
                cr = cl + childWidth;
                cb = ct + childHeight;

                childView.layout(cl, ct, cr, cb);

                // 新行已放置该子View，累计宽度 = 子View宽度 + 子View间隔
                autoFeedWidth = autoFeedWidth + childWidth + customInterval;
            }
        }
    }

    /**
     * 点击图片
     */
    protected abstract void onClickImage(int position, String url, ImageView imageView, List<String> list);

    /**
     * 加载图片
     */
    protected abstract void displayImage(int position, ImageView imageView, String url);
}
