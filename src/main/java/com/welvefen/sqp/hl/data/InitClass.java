/*
 * Builds in-memory lists of sample beans whose ids, titles, prices and counts are derived from the
 * loop index, with fixed image addresses and labels, so lists can be filled without any other data
 * source. Each method is static, builds a new ArrayList on every call and works on its own, with
 * two exceptions. The no-argument initRecommendData reads and advances the shared counter round,
 * so its result depends on how often it was called before. initBrandFlashItemBeanData nests lists
 * built by initBrandFlashItemData(3) inside each group. Methods taking pageSize return exactly
 * that many items, and an empty list for zero or a negative size.
 */
package com.welvefen.sqp.hl.data;

import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemBean;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemData;
import com.welvefen.sqp.hl.data.bean.ColumnChildBean;
import com.welvefen.sqp.hl.data.bean.CountDownBean;
import com.welvefen.sqp.hl.data.bean.CountdownCommodityBean;
import com.welvefen.sqp.hl.data.bean.FanBean;
import com.welvefen.sqp.hl.data.bean.FanOrderInfoBean;
import com.welvefen.sqp.hl.data.bean.FineBean;
import com.welvefen.sqp.hl.data.bean.ImgBean;
import com.welvefen.sqp.hl.data.bean.LeaderboardBean;
import com.welvefen.sqp.hl.data.bean.MenuBean;
import com.welvefen.sqp.hl.data.bean.MsgBean;
import com.welvefen.sqp.hl.data.bean.NearbyBean;
import com.welvefen.sqp.hl.data.bean.OrderBean;
import com.welvefen.sqp.hl.data.bean.ReceiptAddressBean;
import com.welvefen.sqp.hl.data.bean.RecommendBean;
import com.welvefen.sqp.hl.data.bean.SortTypeBean;
import com.welvefen.sqp.hl.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class InitClass {

    private static ImgBean imgBean;

    /**
     * Counts calls to the no-argument initRecommendData; it starts at 0 and nothing here resets
     * it, so each call returns 12 more items than the one before.
     */
    private static int round;

    /**
     * Returns 10 entries with ids "0" to "9"; each name is a fixed prefix followed by the same
     * index.
     */
    public static List<SortTypeBean> initSortData() {
        List<SortTypeBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SortTypeBean bean = new SortTypeBean();
            bean.setId(String.valueOf(i));
            bean.setName("菜单" + i);
            data.add(bean);

        }
        return data;
    }


    /**
     * Returns 50 child entries that all share one image address; typeId and the name suffix both
     * carry the index.
     */
    public static List<ColumnChildBean> initColumChildData() {
        List<ColumnChildBean> data = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            ColumnChildBean bean = new ColumnChildBean();
            bean.setIamgeUrl("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2472915360,984511963&fm=27&gp=0.jpg");
            bean.setTypeId(String.valueOf(i));
            bean.setName("子栏目" + i);
            data.add(bean);
        }
        return data;
    }

    /**
     * Returns 6 banners with ids "0" to "5", all pointing at the same image.
     */
    public static List<BannerBean> initBannerData() {
        List<BannerBean> data = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            BannerBean bean = new BannerBean();
            bean.setId(String.valueOf(i));
            bean.setImageUrl("http://pic31.nipic.com/20130804/7487939_090818211000_2.jpg");
            data.add(bean);

        }
        return data;
    }

    /**
     * Returns 10 menu entries, each with the show flag set to true and the same image.
     */
    public static List<MenuBean> initMenuData() {
        List<MenuBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            MenuBean bean = new MenuBean();
            bean.setId(String.valueOf(i));
            bean.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550657084336&di=37521388c860575e8ea0a7cf7f923702&imgtype=0&src=http%3A%2F%2Fbpic.588ku.com%2Felement_origin_min_pic%2F16%2F11%2F24%2F634c9a255df5a5278045c235fc913e91.jpg");
            bean.setShow(true);
            bean.setName("菜单" + i);
            data.add(bean);
        }
        return data;
    }

    /**
     * Returns 6 items whose numbers scale with the index i: buy number i*5, price i*200, discount
     * price i*200/4, and a fixed voucher of "40". For i=3 that gives 15 bought, price 600 and
     * discount 150; item 0 has all zeros.
     */
    public static List<FineBean> initFineData() {
        List<FineBean> data = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            FineBean bean = new FineBean();
            bean.setId(String.valueOf(i));
            bean.setBuyNumber("" + i * 5);
            bean.setDescription("这是一段商品的长文字描述巴拉巴拉巴拉是dadsasdavaavavavgavasfadfadass");
            bean.setTitle("商品" + i + "的名字");
            bean.setPrice(String.valueOf(i * 200));
            // i*200 is always divisible by 4, so the integer division loses nothing and the
            // discount is exactly a quarter of the price.
            bean.setDiscountPrice(String.valueOf(i * 200 / 4));
            bean.setVoucher("40");
            bean.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550729185879&di=187b9cab7b23cb435a2e17cf78894150&imgtype=0&src=http%3A%2F%2Foss.huangye88.net%2Flive%2Fimport%2Fhuicom%2Faa3f07bd88aeef863037203143a37a08.jpg%404e_1c_350w_350h_90Q%257Cwatermark%3D1%26t%3D50%26object%3Dd2F0ZXIucG5nQDMwUA");
            data.add(bean);
        }
        return data;
    }


    /**
     * Returns 10 items using the same price and discount formulas as initFineData, without a
     * voucher or buy number.
     */
    public static List<LeaderboardBean> initLeaderboardData() {
        List<LeaderboardBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            LeaderboardBean bean = new LeaderboardBean();
            bean.setId(String.valueOf(i));
            bean.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550741957209&di=e9925981f9e1fc34d3893167326c38ee&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20170207%2F4bf1d6c43e3c4d3d9f748f4eccfe00d9_th.jpeg");
            bean.setDescription("这是一个文字描述");
            bean.setDiscountPrice(String.valueOf(i * 200 / 4));
            bean.setPrice(String.valueOf(i * 200));
            bean.setTitle("商品" + i + "的名字");
            data.add(bean);
        }
        return data;
    }


    public static List<RecommendBean> initRecommendData() {
        // The increment comes before the loop, so the first call returns 12 items, the second 24
        // and so on. Indexes restart at 0 each time, so a later call repeats the earlier items and
        // adds more, rather than returning only the new page.
        round++;
        List<RecommendBean> data = new ArrayList<>();
        for (int i = 0; i < round * 12; i++) {
            RecommendBean bean = new RecommendBean();
            // For i=5 this yields business 495, price 500, discount 250 and voucher 200.
            bean.setBusiness(String.valueOf(i * 99));
            bean.setId(String.valueOf(i));
            bean.setImagUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550752702044&di=b3a5547413c20b911ea729b6eb9f8065&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201709%2F25%2F20170925154908_ieUcn.jpeg");
            bean.setTitle("超级好用第" + i + "个商品");
            bean.setDiscountPrice(String.valueOf(i * 100 / 2));
            bean.setPrice(String.valueOf(i * 100));
            bean.setVoucher(String.valueOf(i * 40));
            data.add(bean);
        }
        return data;
    }

    /**
     * Fills the same fields as the no-argument version, but the count comes only from pageSize and
     * the shared round counter is left untouched.
     */
    public static List<RecommendBean> initRecommendData(int pageSize) {
        List<RecommendBean> data = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            RecommendBean bean = new RecommendBean();
            bean.setBusiness(String.valueOf(i * 99));
            bean.setId(String.valueOf(i));
            bean.setImagUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550752702044&di=b3a5547413c20b911ea729b6eb9f8065&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201709%2F25%2F20170925154908_ieUcn.jpeg");
            bean.setTitle("超级好用第" + i + "个商品");
            bean.setDiscountPrice(String.valueOf(i * 100 / 2));
            bean.setPrice(String.valueOf(i * 100));
            bean.setVoucher(String.valueOf(i * 40));
            data.add(bean);
        }
        return data;
    }

    /**
     * Returns 12 time slots; each countdown string is taken from Tools.getTime_HHmm at the moment
     * that item is built.
     */
    public static List<CountDownBean> initCountdownData() {
        List<CountDownBean> data = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            CountDownBean bean = new CountDownBean();
            // switchStatus is called only for index 0, once, before the other fields are set.
            if(i==0){
                //默认第一个Item为当前选中的Item
                bean.switchStatus();
            }
            bean.setId(String.valueOf(i));
            bean.setCountdownStr(Tools.getTime_HHmm());
            // Indexes 0 to 3 get the first status label and indexes 4 to 11 get the second.
            bean.setStatus(i<4?"已开抢":"即将开始");
            data.add(bean);
        }
        return data;
    }



    /**
     * Returns 24 items. For i=2: buy number 398, income 156, price 20, other price 220 (ten times
     * i, times 11) and voucher 20.
     */
    public static List<CountdownCommodityBean> initCountdownCommodityData() {
        List<CountdownCommodityBean> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            CountdownCommodityBean bean = new CountdownCommodityBean();
            bean.setId(String.valueOf(i));
            // Brand is "0" for indexes 0 to 9 and "1" for 10 to 23.
            bean.setBrand(i<10?"0":"1");
            bean.setBuyNumber(String.valueOf(199 * i));
            bean.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1551267261330&di=47c9988d9bf8d6b9f095e81123af94cf&imgtype=0&src=http%3A%2F%2Fs14.sinaimg.cn%2Fmw690%2F001LVQHHty6O2U3Iycdcd%26690");
            bean.setTag("全场最低  史无前例");
            bean.setIncome(String.valueOf(78 * i));
            bean.setPrice(String.valueOf(10 * i));
            bean.setOtherPrice(String.valueOf(10 * i * 11));
            bean.setTitle("这是好用商品" + i + "的标题");
            bean.setVoucher(String.valueOf(10 * i));
            data.add(bean);
        }
        return data;
    }


    /**
     * Returns 16 items with price 233*i, so the prices run 0, 233, 466 and so on up to 3495.
     */
    public static List<BrandFlashItemData> initBrandFlashItemData() {
        List<BrandFlashItemData> data = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            BrandFlashItemData bean=new BrandFlashItemData();
            bean.setIamgeUrl("http://5b0988e595225.cdn.sohucs.com/q_70,c_zoom,w_640/images/20180731/b37d278762b94d1a8d9b45526c9b2a59.jpeg");
            bean.setId(String.valueOf(i));
            bean.setPrice(String.valueOf(233 * i));
            bean.setTitle("这是 一个炫酷的商品的标题"+i+"蛤");
            data.add(bean);
        }
        return data;
    }
    /**
     * Same items as the no-argument version, but the count comes from pageSize;
     * initBrandFlashItemBeanData calls it with 3.
     */
    public static List<BrandFlashItemData> initBrandFlashItemData(int pageSize) {
        List<BrandFlashItemData> data = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            BrandFlashItemData bean=new BrandFlashItemData();
            bean.setIamgeUrl("http://5b0988e595225.cdn.sohucs.com/q_70,c_zoom,w_640/images/20180731/b37d278762b94d1a8d9b45526c9b2a59.jpeg");
            bean.setId(String.valueOf(i));
            bean.setPrice(String.valueOf(233 * i));
            bean.setTitle("这是 一个炫酷的商品的标题"+i+"蛤");
            data.add(bean);
        }
        return data;
    }


    /**
     * Returns 16 groups that share one banner address. Each group gets its own fresh three-item
     * list from initBrandFlashItemData(3), with ids "0" to "2" and prices 0, 233 and 466.
     */
    public static List<BrandFlashItemBean> initBrandFlashItemBeanData() {
        List<BrandFlashItemBean> data = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            BrandFlashItemBean bean = new BrandFlashItemBean();
            bean.setId(String.valueOf(i));
            bean.setBannerStr("http://img.zcool.cn/community/01e9db5944ea2ba8012193a342e113.png@1280w_1l_2o_100sh.png");
            bean.setDatas(initBrandFlashItemData(3));
            data.add(bean);
        }
        return data;
    }


    /**
     * Returns five copies of one image address.
     */
    public static List<String> initInfoImageData() {

        List<String> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            data.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1551702674202&di=76343a8e11ceedfe29d1f0829e27d93c&imgtype=0&src=http%3A%2F%2Fimg5.duitang.com%2Fuploads%2Fitem%2F201409%2F25%2F20140925185600_SrAPf.jpeg");
        }
        return data;
    }


    /**
     * Returns five fixed strings in this insertion order, in a new list on every call.
     */
    public static List<String> initBulletinData() {

        List<String> data = new ArrayList<>();
        data.add("我是公告!!!!!");
        data.add("我也是公告!!!!");
        data.add("谁不是公告????");
        data.add("大家都是公告!!!!");
        data.add("我只能说无可奉告!!");
        return data;
    }

    /**
     * The house number in the address is i*12, so index 3 gives 36.
     */
    public static List<ReceiptAddressBean> initReceiptAddressData(int pageSize) {
        List<ReceiptAddressBean> data = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            ReceiptAddressBean bean = new ReceiptAddressBean();
            bean.setId(String.valueOf(i));
            bean.setAddress("宇宙大道" + i * 12 + "号隔壁三楼");
            // Only the item at index 2 gets status 1 and every other item gets 0, so a pageSize
            // below 3 yields no item with status 1.
            bean.setStatus(i == 2 ? 1 : 0);
            bean.setName("宇宙大帝" + i + "号");
            // The index is appended to a fixed digit prefix, so the phone string gets one digit
            // longer from index 10 onward.
            bean.setPhone("1564785547" + i);
            data.add(bean);
        }
        return data;
    }


    /**
     * Every order shares one image, marker text and title. Price is 1987*i and the original price
     * is twice that; for i=3 that is 5961 and 11922, and the number field holds the index.
     */
    public static List<OrderBean> initOrderData(int pageSize) {
        List<OrderBean> data = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            OrderBean bean = new OrderBean();
            bean.setImageUrl("http://d.hiphotos.baidu.com/image/pic/item/e61190ef76c6a7ef7d58560df3faaf51f3de669b.jpg");
            bean.setMakerStr("maker 一下");
            bean.setPrice(String.valueOf(1987 * i));
            bean.setTitle("这是一块无辜的玉");
            bean.setOriginalPrice(String.valueOf(1987 * i * 2));
            bean.setNumber(String.valueOf(i));
            data.add(bean);
        }

        return data;
    }


    /**
     * Name, grade and identity are the same for every fan. For i=2 the derived fields are 24 fans,
     * 22 orders, month money 3976, today money 280 and previous month money 600.
     */
    public static List<FanBean> initTeamFanData(int pageSize) {
        List<FanBean> data = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {

            FanBean bean = new FanBean();
            bean.setId(String.valueOf(i));
            // Tools.getCurrentTime is called once per item, so items built across a clock change
            // can carry different times.
            bean.setCreateTime(Tools.getCurrentTime());
            bean.setFanNumber(String.valueOf(i * 12));
            bean.setOrderNumber(String.valueOf(i * 11));
            bean.setName("那你去叫物管哪!");
            bean.setGrade("超级粉丝");
            bean.setIdentity("代理商");
            bean.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1552649654362&di=c80fd0f00b3923193ba10a11bd2757ab&imgtype=0&src=http%3A%2F%2Fent.sina.com.cn%2Fd%2F2001-11-01%2F2_28-3-326_200111019267.jpg");
            bean.setMonthMoney(String.valueOf(i * 1988));
            bean.setTodayMoney(String.valueOf(i * 140));
            bean.setPreviousMonthMoney(String.valueOf(i * 150 * 2));


            data.add(bean);

        }
        return data;
    }


    /**
     * Status and type both hold the index as a string, so every item has distinct values. Price is
     * i*199, for example 398 at i=2.
     */
    public static List<FanOrderInfoBean> initFanOrderInfoData(int pageSize) {
        List<FanOrderInfoBean> data = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            FanOrderInfoBean bean = new FanOrderInfoBean();
            bean.setId(String.valueOf(i));
            bean.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1552733059773&di=58163e57ab2a67c8cc2151ce6afaf298&imgtype=0&src=http%3A%2F%2Fs14.sinaimg.cn%2Fbmiddle%2F51cc90dct5187f0c0ef4d");
            bean.setName("牧狗圣光" + i + "号旗舰店");
            bean.setNumber(String.valueOf(i));
            bean.setPrice(String.valueOf(i * 199));
            bean.setStatus(i + "");
            bean.setType(String.valueOf(i));
            bean.setTitle("一长串巴拉巴拉巴拉巴拉巴拉来吧来吧拉拉巴拉巴拉巴拉巴拉拉不拉不拉了巴拉巴拉了巴拉巴拉巴拉拉巴啦的文字");
            data.add(bean);


        }
        return data;
    }


    /**
     * Distance is i*87 and the prestige label appends i*1999, for example 174 and 3998 at i=2. The
     * index is also embedded in the title and in the middle of the address.
     */
    public static List<NearbyBean> initDiscountNearyData(int pageSize) {
        List<NearbyBean> data = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            NearbyBean bean = new NearbyBean();
            bean.setId(String.valueOf(i));
            bean.setTitle("重庆房地产营销策划第" + i + "有限公司");
            bean.setAdddress("九龙坡区石桥铺渝州路街道32号3-" + i + "-32");
            bean.setType("其他类型");
            bean.setShowImage("https://pics5.baidu.com/feed/9f510fb30f2442a78c805253a19d244fd3130298.jpeg?token=997cb1bbf00f2360454451da94bdc8aa&s=7290708D3C425ED6148CDC8E0300A094");
            bean.setDistance(String.valueOf(i * 87));
            bean.setPrestige("人气" + String.valueOf(i * 1999));
            data.add(bean);
        }
        return data;
    }


    /**
     * Each message's time is read from Tools.getCurrentTime as that item is built, and the title
     * embeds the index.
     */
    public static List<MsgBean> initMyMsgData(int pageSize) {
        List<MsgBean> data = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            MsgBean bean = new MsgBean();
            bean.setId(String.valueOf(i));
            bean.setTitle("這是第" + i + "条消息");
            bean.setTimeStr(Tools.getCurrentTime());
            data.add(bean);
        }

        return data;
    }


}
