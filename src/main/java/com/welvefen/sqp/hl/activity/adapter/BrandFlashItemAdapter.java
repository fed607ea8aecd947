/*
 * Binds a list of brand beans into cards, each a banner image over a row of three goods cells,
 * loading images with Glide. Each Holder inflates its three cells once. Every bind refills them
 * from the bean at that position, hides cells the bean has no goods for, and attaches fresh click
 * listeners. Those listeners read the adapter's listener fields at tap time, so a setter called
 * after binding still takes effect. refreshData swaps in a new list and redraws every card.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemBean;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemData;

import java.util.List;

/**
 * One card per brand: the brand banner over a row of its first three goods. A tap on the banner
 * goes to onItemClickListener, a tap on goods slot 1, 2 or 3 to onItemClickListener1, 2 or 3; each
 * gets the card position.
 */
public class BrandFlashItemAdapter extends RecyclerView.Adapter<BrandFlashItemAdapter.Holder> {
    Context context;
    List<BrandFlashItemBean> datas;
    OnItemClickListener onItemClickListener;
    /** Slot listeners, index 0 to 2 for goods 1 to 3. */
    OnItemClickListener[] slotListeners = new OnItemClickListener[3];

    public BrandFlashItemAdapter(Context context, List<BrandFlashItemBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener1(OnItemClickListener onItemClickListener) {
        slotListeners[0] = onItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener onItemClickListener) {
        slotListeners[1] = onItemClickListener;
    }

    public void setOnItemClickListener3(OnItemClickListener onItemClickListener) {
        slotListeners[2] = onItemClickListener;
    }

    /**
     * The list is held by reference, not copied, so later changes by the caller show on the next
     * redraw.
     */
    public void refreshData(List<BrandFlashItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.brandflashitem, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        BrandFlashItemBean bean = datas.get(position);
        Glide.with(context).load(bean.getBannerStr()).into(holder.banner);
        holder.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at this bind; without a listener the banner tap
                // does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        });
        List<BrandFlashItemData> items = bean.getDatas();
        for (int i = 0; i < holder.slots.length; i++) {
            View slot = holder.slots[i];
            // For example, a bean with two goods fills cells 0 and 1 and hides cell 2. INVISIBLE
            // rather than GONE keeps its space, so the shown cells keep a third of the width each.
            if (items == null || i >= items.size()) {
                slot.setVisibility(View.INVISIBLE);
                continue;
            }
            // Made visible again because a recycled holder may have hidden this cell for an
            // earlier bean.
            slot.setVisibility(View.VISIBLE);
            ((TextView) slot.findViewById(R.id.item_brandflash_item_title)).setText(items.get(i).getTitle());
            ((TextView) slot.findViewById(R.id.item_brandflash_item_price)).setText("\u00a5" + items.get(i).getPrice());
            Glide.with(context).load(items.get(i).getIamgeUrl()).into((ImageView) slot.findViewById(R.id.item_brandflash_item_showImage));
            // A final copy of i, since the anonymous listener cannot capture the changing loop
            // variable.
            final int slotIndex = i;
            slot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (slotListeners[slotIndex] != null) {
                        slotListeners[slotIndex].onClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView banner;
        /**
         * Created in the constructor and reused for every bean this holder shows.
         */
        View[] slots = new View[3];

        public Holder(View itemView) {
            super(itemView);
            banner = (ImageView) itemView.findViewById(R.id.item_brandflash_banner);
            // Each goods slot is one brandflashbanneritem cell, sharing the row's width equally.
            LinearLayout goods = (LinearLayout) itemView.findViewById(R.id.item_brandflash_goods);
            for (int i = 0; i < slots.length; i++) {
                // Not attached on inflate, so the cell is added once below with width 0 and weight
                // 1.
                slots[i] = LayoutInflater.from(context).inflate(R.layout.brandflashbanneritem, goods, false);
                goods.addView(slots[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
