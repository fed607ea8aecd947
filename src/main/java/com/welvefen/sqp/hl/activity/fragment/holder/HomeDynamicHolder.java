/*
 * Shows up to sixteen promotion images in fixed slots of a RecyclerView row and reports taps on
 * them by slot number. The constructor binds the slot views through ButterKnife and then runs
 * initSpecial. refreshData swaps in a new list of node entries and runs initSpecial again.
 * initSpecial reads each entry's type to choose one of the ImageViews, loads the entry's image
 * path into it with Glide, and then attaches a click handler to each slot. Each slot has its own
 * MySpecialOnClickListener, set through its own setter, and a tap calls that listener with the
 * slot's number from 1 to 16.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.data.bean.HomeSpecialBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDynamicHolder extends RecyclerView.ViewHolder {

    /**
     * Starts as an empty list, so the first initSpecial, run from the constructor, loads no images
     * and only attaches the click handlers. refreshData replaces this reference rather than
     * copying the entries.
     */
    private List<HomeSpecialBean.DataBeanX.GetMemberRushBuyModelBean.DataBean.ActivityNodeInfoBean> detaliDatas = new ArrayList<>();
    /**
     * There is one listener per image slot, and each is null until its setter is called. The click
     * handler for a slot calls its listener without a null check, so the listener must be set
     * before that image can be tapped.
     */
    private MySpecialOnClickListener mySpecialOnClickListener1;
    private MySpecialOnClickListener mySpecialOnClickListener2;
    private MySpecialOnClickListener mySpecialOnClickListener3;
    private MySpecialOnClickListener mySpecialOnClickListener4;
    private MySpecialOnClickListener mySpecialOnClickListener5;
    private MySpecialOnClickListener mySpecialOnClickListener6;
    private MySpecialOnClickListener mySpecialOnClickListener7;
    private MySpecialOnClickListener mySpecialOnClickListener8;
    private MySpecialOnClickListener mySpecialOnClickListener9;
    private MySpecialOnClickListener mySpecialOnClickListener10;
    private MySpecialOnClickListener mySpecialOnClickListener11;
    private MySpecialOnClickListener mySpecialOnClickListener12;
    private MySpecialOnClickListener mySpecialOnClickListener13;
    private MySpecialOnClickListener mySpecialOnClickListener14;
    private MySpecialOnClickListener mySpecialOnClickListener15;
    private MySpecialOnClickListener mySpecialOnClickListener16;
    /**
     * Passed to Glide.with on every image load in initSpecial.
     */
    private Context context;
    //专题标题
    ImageView special_1;
    ImageView special_2;
    ImageView special_3;
    ImageView special_4;
    ImageView special_5;
    ImageView special_6;
    ImageView special_7;
    ImageView special_8;
    ImageView special_9;
    ImageView special_10;
    ImageView special_11;
    ImageView special_12;
    ImageView special_13;
    ImageView special_14;
    ImageView special_15;
    ImageView special_16;
    LinearLayout user_zt_bj;


    /**
     * Binding must come before initSpecial, because initSpecial calls setOnClickListener on all
     * sixteen ImageView fields, which are null until ButterKnife.bind fills them. Because the
     * constructor is package-private, the holder can only be created by code in this package.
     */
    HomeDynamicHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
        initSpecial();

    }

    /**
     * Stores the given list itself and reruns initSpecial, which reloads images for its entries
     * and reattaches the click handlers. A null list fails at the size call in initSpecial. Slots
     * whose type has no entry in the new list keep the image loaded earlier.
     */
    public void refreshData(List<HomeSpecialBean.DataBeanX.GetMemberRushBuyModelBean.DataBean.ActivityNodeInfoBean> detaliDatas) {
        this.detaliDatas = detaliDatas;
        initSpecial();
    }

    /**
     * Each of the sixteen setters stores the listener for the slot with the same number. The click
     * handlers read the field only when tapped, so a setter called after initSpecial still takes
     * effect.
     */
    void setMySpecialOnClickListener1(MySpecialOnClickListener mySpecialOnClickListener1) {
        this.mySpecialOnClickListener1 = mySpecialOnClickListener1;
    }

    void setMySpecialOnClickListener2(MySpecialOnClickListener mySpecialOnClickListener2) {
        this.mySpecialOnClickListener2 = mySpecialOnClickListener2;
    }

    void setMySpecialOnClickListener3(MySpecialOnClickListener mySpecialOnClickListener3) {
        this.mySpecialOnClickListener3 = mySpecialOnClickListener3;
    }

    void setMySpecialOnClickListener4(MySpecialOnClickListener mySpecialOnClickListener4) {
        this.mySpecialOnClickListener4 = mySpecialOnClickListener4;
    }

    void setMySpecialOnClickListener5(MySpecialOnClickListener mySpecialOnClickListener5) {
        this.mySpecialOnClickListener5 = mySpecialOnClickListener5;
    }

    void setMySpecialOnClickListener6(MySpecialOnClickListener mySpecialOnClickListener6) {
        this.mySpecialOnClickListener6 = mySpecialOnClickListener6;
    }

    void setMySpecialOnClickListener7(MySpecialOnClickListener mySpecialOnClickListener7) {
        this.mySpecialOnClickListener7 = mySpecialOnClickListener7;
    }

    void setMySpecialOnClickListener8(MySpecialOnClickListener mySpecialOnClickListener8) {
        this.mySpecialOnClickListener8 = mySpecialOnClickListener8;
    }

    void setMySpecialOnClickListener9(MySpecialOnClickListener mySpecialOnClickListener9) {
        this.mySpecialOnClickListener9 = mySpecialOnClickListener9;
    }

    void setMySpecialOnClickListener10(MySpecialOnClickListener mySpecialOnClickListener10) {
        this.mySpecialOnClickListener10 = mySpecialOnClickListener10;
    }

    void setMySpecialOnClickListener11(MySpecialOnClickListener mySpecialOnClickListener11) {
        this.mySpecialOnClickListener11 = mySpecialOnClickListener11;
    }

    void setMySpecialOnClickListener12(MySpecialOnClickListener mySpecialOnClickListener12) {
        this.mySpecialOnClickListener12 = mySpecialOnClickListener12;
    }

    void setMySpecialOnClickListener13(MySpecialOnClickListener mySpecialOnClickListener13) {
        this.mySpecialOnClickListener13 = mySpecialOnClickListener13;
    }

    void setMySpecialOnClickListener14(MySpecialOnClickListener mySpecialOnClickListener14) {
        this.mySpecialOnClickListener14 = mySpecialOnClickListener14;
    }

    void setMySpecialOnClickListener15(MySpecialOnClickListener mySpecialOnClickListener15) {
        this.mySpecialOnClickListener15 = mySpecialOnClickListener15;
    }

    void setMySpecialOnClickListener16(MySpecialOnClickListener mySpecialOnClickListener16) {
        this.mySpecialOnClickListener16 = mySpecialOnClickListener16;
    }

    /**
     * 专题活动
     */
    private void initSpecial() {


        // The type selects the slot. For example, an entry with type 3 loads its img_path into
        // special_3, whatever its position in the list. An entry with a type outside 1 to 16
        // matches no branch and is skipped. If two entries share a type, both loads target the
        // same view, and the later entry's load is requested last.
        for (int i = 0; i < detaliDatas.size(); i++) {
            if (detaliDatas.get(i).getType() == 1) {
                // Glide loads the path asynchronously, so the view can keep showing its previous
                // image until the request completes.
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_1);
            } else if (detaliDatas.get(i).getType() == 2) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_2);

            } else if (detaliDatas.get(i).getType() == 3) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_3);

            } else if (detaliDatas.get(i).getType() == 4) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_4);

            } else if (detaliDatas.get(i).getType() == 5) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_5);
            } else if (detaliDatas.get(i).getType() == 6) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_6);

            } else if (detaliDatas.get(i).getType() == 7) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_7);

            } else if (detaliDatas.get(i).getType() == 8) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_8);

            } else if (detaliDatas.get(i).getType() == 9) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_9);
            } else if (detaliDatas.get(i).getType() == 10) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_10);

            } else if (detaliDatas.get(i).getType() == 11) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_11);

            } else if (detaliDatas.get(i).getType() == 12) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_12);

            } else if (detaliDatas.get(i).getType() == 13) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_13);
            } else if (detaliDatas.get(i).getType() == 14) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_14);

            } else if (detaliDatas.get(i).getType() == 15) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_15);

            } else if (detaliDatas.get(i).getType() == 16) {
                Glide.with(context).load(detaliDatas.get(i).getImg_path()).into(special_16);
            }
        }

        // Each run replaces the view's previous click handler instead of adding another, so
        // repeated refreshes do not stack handlers. The number passed is the slot's fixed number,
        // not the index of any list entry.
        special_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener1.itemClick(1);

            }
        });

        special_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener2.itemClick(2);

            }
        });


        special_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener3.itemClick(3);

            }
        });


        special_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener4.itemClick(4);

            }
        });


        special_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener5.itemClick(5);

            }
        });


        special_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener6.itemClick(6);

            }
        });


        special_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener7.itemClick(7);

            }
        });


        special_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener8.itemClick(8);

            }
        });


        special_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener9.itemClick(9);

            }
        });


        special_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener10.itemClick(10);

            }
        });


        special_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener11.itemClick(11);

            }
        });


        special_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener12.itemClick(12);

            }
        });


        special_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener13.itemClick(13);

            }
        });

        special_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener14.itemClick(14);

            }
        });


        special_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener15.itemClick(15);

            }
        });


        // The last slot reports 16, the highest value itemClick receives from this holder.
        special_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySpecialOnClickListener16.itemClick(16);

            }
        });

    }

    /**
     * Receives the number of the tapped slot, from 1 to 16, which matches the type value that
     * selected the image shown in it.
     */
    public interface MySpecialOnClickListener {
        void itemClick(int postion);
    }
}
