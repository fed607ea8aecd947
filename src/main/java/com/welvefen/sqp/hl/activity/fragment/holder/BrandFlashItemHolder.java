/*
 * A list row that hosts a vertical list of brand-flash entries. It relays four separate click
 * channels from its adapter to listeners set on the holder. The constructor stores the context,
 * binds the view, and builds the list and adapter in that order. refreshData hands each new list
 * straight to the adapter.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.activity.adapter.BrandFlashItemAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemBean;

import java.util.ArrayList;
import java.util.List;

public class BrandFlashItemHolder extends RecyclerView.ViewHolder {

    RecyclerView listView;
    BrandFlashItemAdapter adapter;
    Context context;
    List<BrandFlashItemBean> datas;
    OnItemClickListener onItemClickListener;
    /**
     * These three listeners mirror the adapter's numbered click channels one to one; which part of
     * an entry fires each one is decided by the adapter.
     */
    OnItemClickListener onItemClickListener1;
    OnItemClickListener onItemClickListener2;
    OnItemClickListener onItemClickListener3;

    public void setOnItemClickListener1(OnItemClickListener onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

    public void setOnItemClickListener2(OnItemClickListener onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    public void setOnItemClickListener3(OnItemClickListener onItemClickListener3) {
        this.onItemClickListener3 = onItemClickListener3;
    }

    /**
     * Stores the caller's list and passes the same object to the adapter, which shares it from
     * then on.
     */
    public void refreshData(List<BrandFlashItemBean> datas) {
        this.datas = datas;
        if (adapter != null) {
            adapter.refreshData(this.datas);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BrandFlashItemHolder(View itemView, Context context) {
        super(itemView);
        // Context must be stored before initListView, which uses it for the layout manager and
        // adapter.
        this.context = context;
        // Binding must precede initListView, since listView is dereferenced there.
        ButterKnife.bind(this, itemView);
        initListView();
    }

    private void initListView() {
        listView.setLayoutManager(new LinearLayoutManager(context));
        datas = new ArrayList<>();
        adapter = new BrandFlashItemAdapter(context, datas);
        // Each relay reads its holder field when the click happens, so listeners may be set after
        // construction; a click with no listener set is ignored.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(view, position);
                }

            }
        });
        adapter.setOnItemClickListener1(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (null != onItemClickListener1) {
                    onItemClickListener1.onClick(view, position);
                }
            }
        });
        adapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (null != onItemClickListener2) {
                    onItemClickListener2.onClick(view, position);
                }
            }
        });
        adapter.setOnItemClickListener3(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (null != onItemClickListener3) {
                    onItemClickListener3.onClick(view, position);
                }
            }
        });
        listView.setAdapter(adapter);
    }
}
