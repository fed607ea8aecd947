/* Stand-in for com.android.frame's BaseRecyclerAdapter: a RecyclerView adapter over a list that
 * inflates one item layout, hands each row to convert(...), reports item clicks, and asks for
 * the next page (loadMoreData) when a scroll ends with the last item in view. */
package com.android.frame.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    private final Context context;
    private final List<T> list;
    private int itemLayoutId;
    private boolean isScrolling;
    private OnItemClickListener<T> listener;
    private RecyclerView recyclerView;
    private int savedPosition = RecyclerView.NO_POSITION;

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    public abstract void loadMoreData();

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /** Switches the item layout; holders made from the old one go when the adapter is set again. */
    public void reBuildLayout(int layoutId) {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            savedPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        this.itemLayoutId = layoutId;
    }

    /** Brings back the item that was first in view when the layout was rebuilt. */
    public void scrollToPosition() {
        if (recyclerView != null && savedPosition != RecyclerView.NO_POSITION) {
            recyclerView.scrollToPosition(savedPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            return;
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (rv.getAdapter() != BaseRecyclerAdapter.this) {
                    return;
                }
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (!isScrolling && rv.getLayoutManager() instanceof LinearLayoutManager
                        && getItemCount() > 0
                        && ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() == getItemCount() - 1) {
                    loadMoreData();
                }
            }
        });
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        final BaseRecyclerHolder holder = new BaseRecyclerHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(recyclerView, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        convert(holder, list.get(position), position, isScrolling);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}
