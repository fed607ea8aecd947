/*
 * Shows a list of MenuBean entries as icon-and-name cells in a RecyclerView, in an interleaved
 * order rather than list order. onCreateViewHolder inflates home_item_menu, and the Holder gets
 * its three views from ButterKnife. onBindViewHolder maps each adapter position to a list index,
 * sets the name, loads the image URL through Glide and hooks a click listener on the lin
 * container. The list and the optional listener are shared state, read on every bind or click.
 * refreshDatas swaps the list and asks for a full rebind.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.MenuBean;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.Holder> {
    Context context;
    List<MenuBean> datas;
    /**
     * Optional; each click handler checks it for null when the click happens, so it may be set
     * after rows are bound.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeMenuAdapter(Context context, List<MenuBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Stores the given list reference rather than copying it, and notifyDataSetChanged rebinds
     * every visible row with the new list.
     */
    public void refreshDatas(List<MenuBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflates with no parent, so the row view is created detached and the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_menu, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Each branch needs the list to be longer than the index it reads. If it is too short, the
        // fallback uses the item at its own position, moved back past the second-row items when the
        // list has 6 to 9 items. So with 5 items, position 1 shows index 1.
        if (datas.size() > 5 && position == 1) {
            // Positions 1, 3, 5, 7 and 9 read indices 5 to 9, while positions 0, 2, 4, 6 and 8
            // read 0 to 4. So with ten or more items the first ten positions show 0, 5, 1, 6, 2,
            // 7, 3, 8, 4, 9.
            holder.name.setText(datas.get(5).getName());
            Glide.with(context).load(datas.get(5).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The listener gets the adapter position, not the list index shown; with
                        // ten items a click on position 1 reports 1 while index 5 is displayed.
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        } else if (datas.size() > 2 && position == 2) {
            holder.name.setText(datas.get(1).getName());
            Glide.with(context).load(datas.get(1).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        } else if (datas.size() > 6 && position == 3) {
            holder.name.setText(datas.get(6).getName());
            Glide.with(context).load(datas.get(6).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        } else if (datas.size() > 6 && position == 4) {
            holder.name.setText(datas.get(2).getName());
            Glide.with(context).load(datas.get(2).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        } else if (datas.size() > 7 && position == 5) {
            holder.name.setText(datas.get(7).getName());
            Glide.with(context).load(datas.get(7).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        } else if (datas.size() > 7 && position == 6) {
            holder.name.setText(datas.get(3).getName());
            Glide.with(context).load(datas.get(3).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        } else if (datas.size() > 8 && position == 7) {
            holder.name.setText(datas.get(8).getName());
            Glide.with(context).load(datas.get(8).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        } else if (datas.size() > 8 && position == 8) {
            holder.name.setText(datas.get(4).getName());
            Glide.with(context).load(datas.get(4).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        }  else if (datas.size() > 9 && position == 9) {
            // Position 9 reads index 9, the last of the second group of five.
            holder.name.setText(datas.get(9).getName());
            Glide.with(context).load(datas.get(9).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        } else {
            // With 7 items the branches above cover positions 1 to 4 (indices 5, 1, 6, 2). Here
            // position 0 keeps index 0, and positions 5 and 6 drop back by 2 to indices 3 and 4,
            // so every item appears once.
            int index = position;
            // 2 * (size - 5) counts the positions already used by the interleaved pairs, and size
            // - 5 is how many second-group items sat among them. Lists of ten or more need no
            // shift.
            if (datas.size() > 5 && datas.size() < 10 && position >= 2 * (datas.size() - 5)) {
                index = position - (datas.size() - 5);
            }
            holder.name.setText(datas.get(index).getName());
            Glide.with(context).load(datas.get(index).getImageUrl()).into(holder.showIcon);
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per list entry, so positions run from 0 to size - 1 however onBindViewHolder
        // remaps them.
        return datas.size();
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter. Its fields are package-private
     * so the ViewBinder in this package can assign them.
     */
    class Holder extends RecyclerView.ViewHolder {

        ImageView showIcon;
        TextView name;
        LinearLayout lin;

        public Holder(View view) {
            super(view);
            // ButterKnife.bind resolves the three views once per holder, so onBindViewHolder only
            // sets content on them.
            ButterKnife.bind(this, view);
        }
    }

}
