package com.welvefen.sqp.hl.activity.fragment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;

/**
 * Holder for the row of special-offer entrances; a tap on the n-th entrance (the n-th child of the
 * row) is reported to the listener as position n.
 */
public class DiscountEntranceHolder extends RecyclerView.ViewHolder {

    OnItemClickListener onItemClickListener;

    /**
     * May be set at any time. null stops the reporting, and taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only the direct children present now get listeners. Children added later, or a non-ViewGroup
     * item view, get none.
     */
    public DiscountEntranceHolder(View itemView) {
        super(itemView);
        if (itemView instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) itemView;
            for (int i = 0; i < row.getChildCount(); i++) {
                // Each child keeps its own index: 0 for the first entrance, 1 for the next.
                final int position = i;
                row.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, so the listener may be set after construction.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });
            }
        }
    }
}
