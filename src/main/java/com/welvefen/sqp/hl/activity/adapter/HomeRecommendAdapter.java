/*
 * Lists RecommendBean products in a RecyclerView, with one extra footer row after the last
 * product. getItemCount adds one to the list size, and getItemViewType marks the last position as
 * the footer. onCreateViewHolder and onBindViewHolder use that type to choose between the product
 * Holder and FootViewHolder. Product rows get their image through Glide, text fields from the
 * bean, and a left or right divider chosen by position. The footer reads the shared loadState set
 * through setLoadState, and under a GridLayoutManager it is given the full row width.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.RecommendBean;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<RecommendBean> datas;
    OnItemClickListener onItemClickListener;

    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 112;

    /**
     * Starts as LOADING_COMPLETE (2); setLoadState replaces it, and the footer reads it on each
     * bind.
     */
    private int loadState = 2;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeRecommendAdapter(Context context, List<RecommendBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the list reference; the footer row stays because getItemCount always adds one.
     */
    public void refreshDatas(List<RecommendBean> datas) {
        this.datas = datas;
                    notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 4 products the count is 5 and position 4 is the
        // footer. An empty list still has the footer at position 0.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; other managers get none.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, the footer takes both spans and sits on its own row,
                    // while each product takes one.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_recommend, null);
            return new Holder(view);
        } else if (viewType == TYPE_FOOTER) {
            //加载更多布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            return new FootViewHolder(view);
        }
        // Not reached with the types getItemViewType produces, which are only TYPE_ITEM and
        // TYPE_FOOTER.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Product positions run from 0 to size - 1 because the footer takes the last position, so
        // datas.get(position) stays in range here.
        if (holder instanceof Holder) {
            final Holder recommendHolder = (Holder) holder;
            //商品图片
            Glide.with(context).load(datas.get(position).getImagUrl()).into(recommendHolder.showImage);
            // Source codes 1 to 4 pick a store label for title_source; any other code leaves the
            // label from the view's previous bind.
            if (datas.get(position).getSource() == 1) {
                recommendHolder.title_source.setText("淘宝");
            recommendHolder.title.setText("          "+datas.get(position).getTitle());
            } else if (datas.get(position).getSource() == 2) {
                recommendHolder.title_source.setText("天猫");
                recommendHolder.title.setText("          "+datas.get(position).getTitle());
            } else if (datas.get(position).getSource() == 3) {
                recommendHolder.title_source.setText("拼多多");
                recommendHolder.title.setText("             "+datas.get(position).getTitle());
            } else if (datas.get(position).getSource() == 4) {
                recommendHolder.title_source.setText("京东");
                recommendHolder.title.setText("          "+datas.get(position).getTitle());
            }

            recommendHolder.recommend_item_commission.setText("预估收益 ¥ "+datas.get(position).getRecommend_item_commission());
            // Replaces the space-padded title set in the branch above, so the text shown is the
            // plain title.
            recommendHolder.title.setText(datas.get(position).getTitle());
            //商品的原价
            recommendHolder.price.setText("¥"+datas.get(position).getPrice());
            //给其添加中间线
            HomeFineAdatper.setCrossLineText(recommendHolder.price);
            //商品的折扣价格
            recommendHolder.discountPrice.setText(Html.fromHtml("<font><big>¥ "+datas.get(position).getDiscountPrice()+"</big></font>"));
            recommendHolder.voucher.setText(datas.get(position).getVoucher());
            recommendHolder.business.setText("已售 "+datas.get(position).getBusiness());

            // Only product rows get a click listener, and it reports the adapter position, which
            // equals the list index here.
            recommendHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, position);
                    }
                }
            });
                // The nested checks come down to parity: even positions, including 0, show the
                // right divider, and odd positions, including 1, show the left. So position 4
                // shows PartingRight and position 5 shows partingLeft.
                if (position!=0){
                    if (position!=1){
                        if (position%2==0){
                            recommendHolder.PartingRight.setVisibility(View.VISIBLE);
                            recommendHolder.partingLeft.setVisibility(View.GONE);
                        }else {
                            recommendHolder.PartingRight.setVisibility(View.GONE);
                            recommendHolder.partingLeft.setVisibility(View.VISIBLE);
                        }
                    }else {
                        recommendHolder.partingLeft.setVisibility(View.VISIBLE);
                        recommendHolder.PartingRight.setVisibility(View.GONE);
                    }
                }else {
                    recommendHolder.PartingRight.setVisibility(View.VISIBLE);
                    recommendHolder.partingLeft.setVisibility(View.GONE);
                }


        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // All three states hide the progress bar, text and end row alike, and a state outside
            // 1 to 3 leaves them as last set.
            switch (loadState) {
                case LOADING: //正在加载
                    footHolder.pbLoading.setVisibility(View.GONE);
                    footHolder.tvLoading.setVisibility(View.GONE);
                    footHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: //加载完成
                    footHolder.pbLoading.setVisibility(View.GONE);
                    footHolder.tvLoading.setVisibility(View.GONE);
                    footHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END: //加载到底
                    footHolder.pbLoading.setVisibility(View.GONE);
                    footHolder.tvLoading.setVisibility(View.GONE);
                    footHolder.llEnd.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Builds the placeholder prefix plus erreno, then replaces the first four characters (the
     * prefix) with the drawable. A null erreno shows as the text null.
     */
    public static SpannableString setDescriptionText(Context context, String erreno, int mipmapResId) {
        SpannableString returnString = new SpannableString("这是占位"+erreno);
        Drawable drawable = context.getResources().getDrawable(mipmapResId);
        drawable.setBounds(0, -20, 64, 40);
        ImageSpan imageSpan = new ImageSpan(drawable);
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at index 0 join the span, while text
        // inserted at index 4 does not.
        returnString.setSpan(imageSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return returnString;
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_loading);
            llEnd = (LinearLayout) itemView.findViewById(R.id.ll_end);
        }
    }

    /**
     * Static, with package-private fields, so the ViewBinder in this package can reach them;
     * ButterKnife.bind fills them in the constructor.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ImageView showImage;
        ImageView title_ima;
        TextView title;
        TextView title_source;
        TextView recommend_item_commission;
        TextView price;
        TextView discountPrice;
        TextView business;
        TextView voucher;
        LinearLayout partingLeft;
        LinearLayout PartingRight;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * notifyDataSetChanged rebinds the footer with the new state, and every product row along with
     * it.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer, so an empty list gives 1.
        return datas.size()+1;
    }
}
