/*
 * Binds a list of store goods beans to rows of the item_homechild_linear layout for a
 * ListView-style widget, using the view-holder pattern. The first getView for a row inflates the
 * layout and caches its child views in a ViewHolder stored as the view's tag; later calls on a
 * recycled view only read that tag back. Each bind then tints the row from the application-wide
 * "color" setting and loads both images with Glide. It fills the texts from the bean, choosing the
 * source label, title padding and seckill price from the bean's source and is_seckill values.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.GoodsStoreListBean;

import java.util.List;

public class GoodsStoreListAdapter extends BaseAdapter{
/**
 * Row data, which may be null; getCount reports a null list as zero rows. Only the reference is
 * stored, so changes the caller makes to the list appear once the adapter is notified.
 */
private List<GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean> mlist;
private LayoutInflater inflater;
private Context context;

public GoodsStoreListAdapter( Context context,  List<GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean> mlist) {
        this.context  = context;
        // The inflater is built once from the constructor's context and reused for every new row.
        inflater=LayoutInflater.from(context);
        this.mlist = mlist;
        }
/**
 * Caches a row's child views so that recycled rows skip the findViewById lookups. There is one
 * instance per inflated row, kept in that row's tag.
 */
public class ViewHolder {
    ImageView recommend_item_showImage_is,Thumb,title_ima;
    TextView title_source,recommend_item_commission,
            Already_num, Title , Price , Goods_price, Quan_price;
}
@Override
public int getCount() {
        return mlist == null ? 0:mlist.size();
        }

@Override
public Object getItem(int i) {
        return mlist==null ?0:mlist.get(i);
        }

@Override
public long getItemId(int i) {
        // The row position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
        }

@Override
public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A null view means no recycled row is available, so a new row is inflated with a null
        // parent and its holder is built. Otherwise the holder saved in the tag is reused.
        if (view == null) {
        view = inflater.inflate(R.layout.item_homechild_linear,null);
        mViewHolder = new ViewHolder();

    mViewHolder.recommend_item_showImage_is=view.findViewById(R.id.recommend_item_showImage_is);//是否秒杀 1是 0不是
    mViewHolder.Thumb=view.findViewById(R.id.recommend_item_showImage);//推荐商品图片
    mViewHolder.title_ima=view.findViewById(R.id.title_ima);//数据所属平台小图标 1淘宝 2天猫 3京东 4拼多多
    mViewHolder.title_source=view.findViewById(R.id.title_source);//水印标签
    mViewHolder.recommend_item_commission=view.findViewById(R.id.recommend_item_commission);//返回佣金
    mViewHolder.Already_num=view.findViewById(R.id.recommend_item_buyNumber);//sales_num 销售量+多少
    mViewHolder.Title=view.findViewById(R.id.recommend_item_title);//商品标题
    mViewHolder.Price=view.findViewById(R.id.recommend_item_discountPrice);//discountPrice 优惠券之后的价格
    mViewHolder.Goods_price=view.findViewById(R.id.recommend_item_price);//price 原价
    mViewHolder.Quan_price=view.findViewById(R.id.recommend_item_voucher);//quan_price 优惠券金额

    view.setTag(mViewHolder);
        } else {
        mViewHolder = (ViewHolder) view.getTag();
        }
        // The bean is read from mlist directly, so this relies on getCount having returned a
        // nonzero size, which only happens when mlist is non-null.
        GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean bean = mlist.get(i);
        // Prefixing the value with a string literal turns a missing entry into the text "null".
        // That text falls to the default branch rather than making the switch throw. Each value
        // from "0" to "5" picks one text colour and the matching drawable set for the label,
        // voucher and commission views; any other value leaves the styling these views already
        // have.
        switch (""+MyApplication.getApplication().appInfo.get("color")) {
        case "0":
        mViewHolder.title_source.setTextColor(Color.parseColor("#F83737"));
        mViewHolder.Price.setTextColor(Color.parseColor("#F83737"));
        mViewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F83737"));
        mViewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj));
        mViewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_quan_bj));
        mViewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_shou_yi_bj));
        break;
        case "1":
        mViewHolder.title_source.setTextColor(Color.parseColor("#FF0036"));
        mViewHolder.Price.setTextColor(Color.parseColor("#FF0036"));
        mViewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF0036"));
        mViewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj));
        mViewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_quan_bj));
        mViewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_shou_yi_bj));

        break;
        case "2":
        mViewHolder.title_source.setTextColor(Color.parseColor("#FF4400"));
        mViewHolder.Price.setTextColor(Color.parseColor("#FF4400"));
        mViewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF4400"));
        mViewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj));
        mViewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_quan_bj));
        mViewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj));
        break;
        case "3":
        mViewHolder.title_source.setTextColor(Color.parseColor("#FF8800"));
        mViewHolder.Price.setTextColor(Color.parseColor("#FF8800"));
        mViewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF8800"));
        mViewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj));
        mViewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_quan_bj));
        mViewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj));
        break;
        case "4":
        mViewHolder.title_source.setTextColor(Color.parseColor("#F10180"));
        mViewHolder.Price.setTextColor(Color.parseColor("#F10180"));
        mViewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F10180"));
        mViewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj));
        mViewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_quan_bj));
        mViewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj));
        break;
        case "5":
        mViewHolder.title_source.setTextColor(Color.parseColor("#00AFA4"));
        mViewHolder.Price.setTextColor(Color.parseColor("#00AFA4"));
        mViewHolder.recommend_item_commission.setTextColor(Color.parseColor("#00AFA4"));
        mViewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj));
        mViewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_quan_bj));
        mViewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj));
        break;
default:
        break;
        }
         Glide.with(context).load(bean.getThumb()).into(mViewHolder.Thumb);
        // The platform icon is loaded from the source_icon picture URL.
        Glide.with(context).load(bean.getSource_icon()).into(mViewHolder.title_ima);
        // The regular price is set before the source checks because a seckill item overwrites it
        // below with its seckill price.
        mViewHolder.Price.setText(Html.fromHtml("<font><big>¥ " + bean.getPrice() + "</big></font>"));
        // This reset runs on every bind because a recycled row may still show the badge from an
        // earlier seckill item.
        mViewHolder.recommend_item_showImage_is.setVisibility(View.GONE);
        // Each of source codes 1 to 4 sets the label text and prefixes the title with spaces: 13
        // for the three-character label of source 4 and 10 for the two-character ones.
        if(bean.getSource()==1){
        mViewHolder.title_source.setText("淘宝");
        mViewHolder.Title.setText("          "+bean.getTitle());
        } else if (bean.getSource()==2){
        mViewHolder.title_source.setText("天猫");
        mViewHolder.Title.setText("          "+bean.getTitle());
        } else if (bean.getSource()==4){
        mViewHolder.title_source.setText("拼多多");
        mViewHolder.Title.setText("             "+bean.getTitle());
        } else if (bean.getSource()==3) {
        mViewHolder.title_source.setText("京东");
        mViewHolder.Title.setText("          "+bean.getTitle());
        // The seckill badge is hidden above for every row and only made visible here.
        if (bean.getIs_seckill() == 1) {
        mViewHolder.Price.setText(Html.fromHtml("<font><big>¥ " + bean.getSeckill_price() + "</big></font>"));
        mViewHolder.recommend_item_showImage_is.setVisibility(View.VISIBLE);
        }
        }
        mViewHolder.Already_num.setText("已售 " + bean.getSales_num());
        mViewHolder.Goods_price.setText("¥" + bean.getGoods_price());
        // Draws the original goods price struck through, so it reads as the pre-discount price
        // next to Price.
        mViewHolder.Goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // These texts are set on every bind whatever the source, so a recycled row never keeps the
        // sales, original price, voucher or commission of an earlier item.
        mViewHolder.Quan_price.setText("券  ¥" + bean.getQuan_price());
        mViewHolder.recommend_item_commission.setText("预估收益 ¥ "+bean.getGet_commission());

        return view;
        }
        }
