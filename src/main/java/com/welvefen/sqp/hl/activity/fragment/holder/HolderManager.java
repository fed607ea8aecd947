/*
 * Builds the header and section views of a home or discount screen and keeps each one in a static
 * field, then passes listeners and data on to it. Each initX method inflates a layout with no
 * parent, wraps it in its holder, stores that holder and returns it. The matching setX and
 * refreshX methods then act on whatever holder that field holds at that moment. So the order is
 * always init first, then listeners and data: a call made before its init returns with no effect
 * and no error. Calling an init again replaces the stored holder, and from then on only the newest
 * one receives calls.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.adapter.OnTitleBjClickListener;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemBean;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemData;
import com.welvefen.sqp.hl.data.bean.FineBean;
import com.welvefen.sqp.hl.data.bean.HomeNoticeBean;
import com.welvefen.sqp.hl.data.bean.HomeSpecialBean;
import com.welvefen.sqp.hl.data.bean.LeaderboardBean;
import com.welvefen.sqp.hl.data.bean.MenuBean;
import com.welvefen.sqp.hl.data.bean.NearbyBean;
import com.welvefen.sqp.hl.data.bean.RecommendBean;
import com.welvefen.sqp.hl.listener.EndLessOnScrollListener;

import java.util.List;

/**
 * Only static members do any work, so code reaches every holder through the class itself. The
 * public no-argument constructor creates an object with no state of its own.
 */
public class HolderManager {

    /**
     * Each field is null until its init method runs, and then holds the holder from the most
     * recent call. The null case is what every forwarding method checks for before it touches the
     * holder.
     */
    private static HomeBannerHolder bannerHolder;
    private static DiscountBannerHolder discountBannerHolder;
    /**
     * Every branch of initDynamicHolder sets this field, whatever template key is configured, so
     * once that method has run the field is never null again.
     */
    private static HomeDynamicHolder dynamicHolder;
    private static HomeMenuHolder menuHolder;
    /**
     * Kept apart from menuHolder, so listeners and data sent to one menu never reach the other,
     * even though both are inflated from the same layout.
     */
    private static DiscountMenuHolder menudiscountHolder;
    private static HomeBulletinHolder bulletinHolder;
    private static HomeDoingHolder doingHolder;
    private static HomeFineHolder fineHolder;
    private static HomeLeaderboardHolder leaderboardHolder;
    private static HomeRecommendHolder recommendHolder;
    private static BrandFlashHolder brandFlashHolder;
    private static BrandFlashItemHolder brandFlashItemHolder;
    private static DiscountEntranceHolder entranceHolder;
    private static DiscountNearbyHolder nearbyHolder;

    public HolderManager() {
    }

    //定制首页一页
    public static HomeBannerHolder initBannerHolder(Context mContext) {
        // Inflating with a null root gives a detached view, and the layout_ attributes on its root
        // element are not turned into LayoutParams. Whoever later attaches the view supplies
        // those.
        View versionView = LayoutInflater.from(mContext).inflate(R.layout.holder_homebanner, null);
        // The holder is stored before it is returned, which is what lets setBannerOnClick,
        // setBannerBjOnClick and refreshBannerData reach it. A second call replaces it, and those
        // methods then ignore the earlier holder.
        bannerHolder = new HomeBannerHolder(versionView, mContext);
        return bannerHolder;
    }

    /**
     * Only the holder from the latest initBannerHolder receives the listener. Before any init the
     * call is dropped rather than remembered, so listeners must be set after init.
     */
    public static void setBannerOnClick(OnItemClickListener onItemClickListener) {
        if (bannerHolder == null) {
            return;
        }
        bannerHolder.setOnItemClickListener(onItemClickListener);
    }

    /**
     * A separate hook for title clicks. It is passed unchanged to the banner holder, under the
     * same null guard as the item-click hook.
     */
    public static void setBannerBjOnClick(OnTitleBjClickListener onTitleBjClickListener) {
        if (bannerHolder == null) {
            return;
        }
        bannerHolder.setListTitleBjClickListener(onTitleBjClickListener);
    }

    /**
     * Only the holder is checked here. A null or empty list reaches refreshBanner unchanged, so
     * whatever happens with such input is decided by the holder.
     */
    public static void refreshBannerData(List<BannerBean> data) {
        if (bannerHolder == null) {
            return;
        }
        bannerHolder.refreshBanner(data);

    }

    /**
     * Same pattern as the home banner, but with its own layout and its own field, so the home and
     * discount banners are wired and refreshed independently.
     */
    public static DiscountBannerHolder initDiscountBannerHolder(Context mContext) {
        View versionBanaView = LayoutInflater.from(mContext).inflate(R.layout.holder_homediscountbanner, null);
        discountBannerHolder = new DiscountBannerHolder(versionBanaView, mContext);
        return discountBannerHolder;
    }

    public static void setDiscountBannerOnClick(OnItemClickListener onItemClickListener) {
        if (discountBannerHolder == null) {
            return;
        }
        discountBannerHolder.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Calls refreshBanner on the discount holder, not the home one. Data sent before
     * initDiscountBannerHolder is lost rather than queued, so refresh only after init.
     */
    public static void refreshDiscountBannerData(List<BannerBean> data) {
        if (discountBannerHolder == null) {
            return;
        }
        discountBannerHolder.refreshBanner(data);

    }

    //菜单
    public static HomeMenuHolder initMenuHolder(Context mContext) {
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.holder_homemenu, null);
        // Replaces any earlier home menu holder. The discount menu kept in menudiscountHolder is
        // not touched.
        menuHolder = new HomeMenuHolder(menuView, mContext);
        return menuHolder;
    }

    public static void setMenuOnClick(OnItemClickListener onItemClickListener) {
        if (menuHolder == null) {
            return;
        }
        menuHolder.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The holder receives the caller's list object itself, with no copy made in this method.
     * Nothing reaches it unless initMenuHolder has already run.
     */
    public static void refreshMenuData(List<MenuBean> mene) {
        if (menuHolder == null) {
            return;
        }
        menuHolder.refreshMenuDatas(mene);
    }

    public static DiscountMenuHolder initDiscountMenuHolder(Context mContext) {
        // Inflates R.layout.holder_homemenu, the same layout initMenuHolder uses, but wraps it in
        // DiscountMenuHolder. Each inflate makes a fresh view, so the two menus never share a View
        // instance.
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.holder_homemenu, null);
        menudiscountHolder = new DiscountMenuHolder(menuView, mContext);
        return menudiscountHolder;
    }


    public static void setDiscountMenuOnClick(OnItemClickListener onItemClickListener) {
        if (menudiscountHolder == null) {
            return;
        }
        menudiscountHolder.setOnItemClickListener(onItemClickListener);
    }

    public static void refreshDiscountMenuData(List<MenuBean> mene) {
        if (menudiscountHolder == null) {
            return;
        }
        menudiscountHolder.refreshMenuDatas(mene);
    }


    //通知
    public static HomeBulletinHolder initBulletinHolder(Context mContext) {
        View bulletinView = LayoutInflater.from(mContext).inflate(R.layout.holder_homebulletin, null);
        bulletinHolder = new HomeBulletinHolder(bulletinView, mContext);
        return bulletinHolder;
    }

    /**
     * The element type is a bean nested several levels inside HomeNoticeBean, so callers pass the
     * extracted inner list, not the whole response.
     */
    public static void refreshBulletinData(List<HomeNoticeBean.DataBeanX.AnnounceListsBean.DataBean> notice) {
        if (bulletinHolder == null) {
            return;
        }
        bulletinHolder.refreshData(notice);
    }

    /**
     * Like the other click setters, this must come after initBulletinHolder. An earlier call is
     * silently ignored.
     */
    public static void setHomeBulletinOnClick(OnItemClickListener onItemClickListener) {
        if (bulletinHolder == null) {
            return;
        }
        bulletinHolder.setOnItemClickListener(onItemClickListener);
    }

    //VIP专享
    public static HomeDynamicHolder initDynamicHolder(Context mContext) {
        // The layout for this section is picked at runtime from the "special_template" entry of
        // the application-wide appInfo. The holder class stays HomeDynamicHolder in every case;
        // only the inflated view changes.
        View dynamicView;
        // Prepending an empty string keeps the switch from throwing. A null lookup becomes the
        // text "null", which matches no case and falls to default, whereas switching on a null
        // String would throw NullPointerException. Any non-String value is turned into text by its
        // toString.
        String s = "" + MyApplication.getApplication().appInfo.get("special_template");
        // Keys must match exactly, including case. For example, "vip_3" picks
        // holder_homedynamic_vip_3, while "VIP_3" or "vip_11" goes to default.
        switch (s) {
            case "vip_1":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_1, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_2":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_2, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_3":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_3, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_4":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_4, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_5":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_5, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_6":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_6, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_7":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_7, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_8":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_8, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_9":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_9, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "vip_10":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_vip_10, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "common_618":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_common_618, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "common_giftbag":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_common_giftbag, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            case "common_1111":
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_common_1111, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
            // Unknown or missing keys inflate the same layout as "common_giftbag", so that layout
            // is the fallback for every value not listed above.
            default:
                dynamicView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedynamic_common_giftbag, null);
                dynamicHolder = new HomeDynamicHolder(dynamicView, mContext);
                break;
        }
        // Every branch assigns dynamicHolder, so the result is never null. After this has run, the
        // refresh and listener methods below always find a holder.
        return dynamicHolder;
    }

    /**
     * Does nothing until initDynamicHolder has run. Because of the nested bean type, callers pass
     * the activity node list taken out of a HomeSpecialBean, not the bean itself.
     */
    public static void refreshSpecialData(List<HomeSpecialBean.DataBeanX.GetMemberRushBuyModelBean.DataBean.ActivityNodeInfoBean> data) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.refreshData(data);
    }

    /**
     * Listener 1 goes only to setMySpecialOnClickListener1 on the holder, and so on through 16.
     * Nothing here maps a number to a place in whichever template was inflated.
     */
    public static void setMySpecialOnClickListener1(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener1(onClickListener);
    }

    public static void setMySpecialOnClickListener2(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener2(onClickListener);
    }

    public static void setMySpecialOnClickListener3(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener3(onClickListener);
    }

    public static void setMySpecialOnClickListener4(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener4(onClickListener);
    }

    public static void setMySpecialOnClickListener5(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener5(onClickListener);
    }

    public static void setMySpecialOnClickListener6(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener6(onClickListener);
    }

    public static void setMySpecialOnClickListener7(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener7(onClickListener);
    }

    public static void setMySpecialOnClickListener8(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener8(onClickListener);
    }

    public static void setMySpecialOnClickListener9(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener9(onClickListener);
    }

    public static void setMySpecialOnClickListener10(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener10(onClickListener);
    }

    public static void setMySpecialOnClickListener11(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener11(onClickListener);
    }

    public static void setMySpecialOnClickListener12(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener12(onClickListener);
    }

    public static void setMySpecialOnClickListener13(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener13(onClickListener);
    }

    public static void setMySpecialOnClickListener14(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener14(onClickListener);
    }

    public static void setMySpecialOnClickListener15(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener15(onClickListener);
    }

    /**
     * Last of the sixteen numbered hooks. Each one checks dynamicHolder on its own, so registering
     * them before initDynamicHolder loses all of them without notice.
     */
    public static void setMySpecialOnClickListener16(final HomeDynamicHolder.MySpecialOnClickListener onClickListener) {
        if (dynamicHolder == null) {
            return;
        }
        dynamicHolder.setMySpecialOnClickListener16(onClickListener);
    }

    public static HomeDoingHolder initDoingHolder(Context mContext) {
        // This class gives the doing section a click hook but no way to pass it data. Its listener
        // must still be set after this init.
        View doingView = LayoutInflater.from(mContext).inflate(R.layout.holder_homedoing, null);
        doingHolder = new HomeDoingHolder(doingView, mContext);
        return doingHolder;
    }

    public static void setDoingOnClick(OnItemClickListener onItemClickListener) {
        if (doingHolder == null) {
            return;
        }
        doingHolder.setOnItemClickListener(onItemClickListener);
    }

    public static HomeFineHolder iniFineHolder(Context mContext) {
        View fineView = LayoutInflater.from(mContext).inflate(R.layout.holder_homefine, null);
        fineHolder = new HomeFineHolder(fineView, mContext);
        return fineHolder;
    }

    /**
     * Sends the list to the fine holder's refreshFine, but only once iniFineHolder has stored a
     * holder. Before that the data is dropped.
     */
    public static void refreshFine(List<FineBean> fine) {
        if (fineHolder == null) {
            return;
        }
        fineHolder.refreshFine(fine);

    }

    public static void setFineOnClick(OnItemClickListener onItemClickListener) {
        if (fineHolder == null) {
            return;
        }
        fineHolder.setOnItemClickListener(onItemClickListener);

    }

    public static HomeLeaderboardHolder initLeaderboradHolder(Context mContext) {
        View leaderboardView = LayoutInflater.from(mContext).inflate(R.layout.holder_leaderboard, null);
        leaderboardHolder = new HomeLeaderboardHolder(leaderboardView, mContext);
        return leaderboardHolder;
    }

    public static void setLeaderboardClick(OnItemClickListener onItemClickListener) {
        if (leaderboardHolder == null) {
            return;
        }
        leaderboardHolder.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Forwards to refreshLeaderboardData. Nothing happens unless initLeaderboradHolder ran first.
     */
    public static void refreLeaderboardData(List<LeaderboardBean> data) {
        if (leaderboardHolder == null) {
            return;
        }
        leaderboardHolder.refreshLeaderboardData(data);
    }

    public static HomeRecommendHolder initRecommendHolder(Context mContext) {
        View recommendView = LayoutInflater.from(mContext).inflate(R.layout.holder_recommend, null);
        recommendHolder = new HomeRecommendHolder(recommendView, mContext);
        return recommendHolder;
    }

    /**
     * Passes the list to the recommend holder's refreshData under the usual guard. The holder is
     * the one created by the latest initRecommendHolder.
     */
    public static void refreshRecommendData(List<RecommendBean> mRecommendData) {
        if (recommendHolder == null) {
            return;
        }
        recommendHolder.refreshData(mRecommendData);
    }

    public static void setRecommendClick(OnItemClickListener onItemClickListener) {
        if (recommendHolder == null) {
            return;
        }
        recommendHolder.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The load-more listener is attached through the recommend holder, so it must be added after
     * initRecommendHolder. Added earlier, it is dropped and never attached.
     */
    public static void addScrollLoadMoreListener(EndLessOnScrollListener endLessOnScrollListener) {
        if (recommendHolder == null) {
            return;
        }
        recommendHolder.addScrollLoadMoreListener(endLessOnScrollListener);
    }

    public static BrandFlashHolder initBrandFlashHolder(Context mContext) {
        View brandFashView = LayoutInflater.from(mContext).inflate(R.layout.holder_brandflash, null);
        brandFlashHolder = new BrandFlashHolder(brandFashView, mContext);
        return brandFlashHolder;
    }

    /**
     * Uses a positive null test instead of an early return. The effect is the same: no holder, no
     * call.
     */
    public static void setBrandFlashHolderClick(OnItemClickListener onItemClickListener) {
        if (brandFlashHolder != null) {
            brandFlashHolder.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * Grid clicks go to setOnItemClickListenerS, a hook separate from the one
     * setBrandFlashHolderClick uses, so the two can carry different listeners.
     */
    public static void setBrandFlashGridClick(OnItemClickListener onItemClickListener) {
        if (brandFlashHolder != null) {
            brandFlashHolder.setOnItemClickListenerS(onItemClickListener);
        }
    }

    /**
     * The brand flash holder takes two data sets, banners as BannerBean and a menu as
     * BrandFlashItemData. Each has its own refresh, so either can be sent without the other.
     */
    public static void refreshBrandFlashBannerData(List<BannerBean> data) {
        if (brandFlashHolder == null) {
            return;
        }
        brandFlashHolder.refreshBannerDatas(data);
    }

    public static void refreshBrandFlashMuneData(List<BrandFlashItemData> data) {
        if (brandFlashHolder == null) {
            return;
        }
        brandFlashHolder.refreshMuneDatas(data);
    }

    public static BrandFlashItemHolder initBrandFlashItemHolder(Context mContext) {
        View brandFashItemView = LayoutInflater.from(mContext).inflate(R.layout.holder_brandflashitem, null);
        brandFlashItemHolder = new BrandFlashItemHolder(brandFashItemView, mContext);
        return brandFlashItemHolder;
    }

    /**
     * Forwards the list only when an item holder exists. Before initBrandFlashItemHolder the data
     * is discarded.
     */
    public static void refreshBrandFlashItemData(List<BrandFlashItemBean> mCategoryDatas) {
        if (brandFlashItemHolder != null) {
            brandFlashItemHolder.refreshData(mCategoryDatas);
        }
    }

    /**
     * The item holder has four click hooks: this unnumbered one plus 1 to 3. Each goes to the
     * setter with the same number, and each needs the item holder to exist already.
     */
    public static void setBranadFlashItemClick(OnItemClickListener onItemClickListener) {
        if (brandFlashItemHolder == null) {
            return;
        }
        brandFlashItemHolder.setOnItemClickListener(onItemClickListener);

    }

    public static void setBranadFlashItemClick1(OnItemClickListener onItemClickListener) {
        if (brandFlashItemHolder == null) {
            return;
        }
        brandFlashItemHolder.setOnItemClickListener1(onItemClickListener);

    }

    public static void setBranadFlashItemClick2(OnItemClickListener onItemClickListener) {
        if (brandFlashItemHolder == null) {
            return;
        }
        brandFlashItemHolder.setOnItemClickListener2(onItemClickListener);
    }

    public static void setBranadFlashItemClick3(OnItemClickListener onItemClickListener) {
        if (brandFlashItemHolder == null) {
            return;
        }
        brandFlashItemHolder.setOnItemClickListener3(onItemClickListener);
    }

    public static HomeChildHolder initChildHolder(Context mContext) {
        // Unlike every other init here, the child holder is not stored in a field. Each call
        // returns a new, independent holder, and this class offers no method to reach it later, so
        // the caller must keep the reference.
        View homeChildView = LayoutInflater.from(mContext).inflate(R.layout.holder_homechild, null);
        HomeChildHolder childHolder = new HomeChildHolder(homeChildView, mContext);
        return childHolder;

    }

    public static DiscountEntranceHolder initDiscountEntranceHolder(Context mContext) {
        View entranceView = LayoutInflater.from(mContext).inflate(R.layout.holder_discountentrance, null);
        // DiscountEntranceHolder is built from the view alone. The Context is used only to inflate
        // the layout.
        entranceHolder = new DiscountEntranceHolder(entranceView);
        return entranceHolder;

    }

    public static void setDiscountEntranceItemClick(OnItemClickListener onItemClickListener) {
        if (entranceHolder == null) {
            return;
        }
        entranceHolder.setOnItemClickListener(onItemClickListener);
    }

    public static DiscountNearbyHolder initDiscountNearbyHolder(Context mContext) {
        View nearbyView = LayoutInflater.from(mContext).inflate(R.layout.holder_discountnearby, null);
        nearbyHolder = new DiscountNearbyHolder(nearbyView, mContext);
        return nearbyHolder;

    }

    /**
     * Only the holder from the latest initDiscountNearbyHolder gets the listener. Earlier calls
     * have no effect.
     */
    public static void setDiscountNearbyItemClick(OnItemClickListener onItemClickListener) {
        if (nearbyHolder == null) {
            return;
        }
        nearbyHolder.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Same guard pattern as the other refresh methods: the list reaches refreshData only once
     * initDiscountNearbyHolder has stored a holder.
     */
    public static void refreshDiscountNearbyData(List<NearbyBean> data) {
        if (nearbyHolder == null) {
            return;
        }
        if (nearbyHolder != null) {
            nearbyHolder.refreshData(data);
        }
    }
}
