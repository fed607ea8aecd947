/* Backend stand-in, part: goods details, coupons, sharing, the community feed, Taobao authorisation and favourites. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class Goods {

    /** The answer when the user has not authorised a Taobao account yet. */
    private static final int NOT_AUTHORISED = 6562405;
    private static final String NOT_AUTHORISED_MSG = "还没有授权淘宝哦!";

    private static final Map<Backend, Goods> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    private final Backend b;
    private final Map<Integer, JsonObject> stores = new HashMap<>();
    private final Map<String, String> activities = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    /** Authorisation links handed out and not yet opened: state token -> userid. */
    private final Map<String, Integer> authLinks = new HashMap<>();
    private final Set<Integer> tbAuthorised = new HashSet<>();
    /** Per user, the favourites as "type:infoid", newest last. */
    private final Map<Integer, List<String>> collects = new HashMap<>();

    private Goods(Backend b, JsonObject d) {
        this.b = b;
        for (JsonElement e : d.getAsJsonArray("stores")) {
            stores.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : d.getAsJsonArray("activities")) {
            activities.put(Backend.str(e.getAsJsonObject(), "activity_id"), Backend.str(e.getAsJsonObject(), "url"));
        }
        for (JsonElement e : d.getAsJsonArray("share_posts")) {
            posts.add(e.getAsJsonObject().deepCopy());
        }
        posts.sort(Comparator.comparingLong((JsonObject p) -> p.get("create_time").getAsLong()).reversed());
    }

    static void register(Backend b) {
        JsonObject d = b.data.getAsJsonObject("goods");
        Goods g = new Goods(b, d);
        ALL.put(b, g);

        b.on("product_details", (p, u) -> g.details(g.find(Backend.num(p, "product_id"))));
        b.on("get_store_list", (p, u) -> g.storeList(p));
        b.onUser("check_get_coupon", (p, u) -> {
            g.usable(g.find(Backend.num(p, "coupon_id")), u);
            return true;
        });
        b.onUser("get_coupon", (p, u) -> {
            JsonObject item = g.usable(g.find(Backend.num(p, "coupon_id")), u);
            int left = item.get("coupon_surplus").getAsInt();
            if (left <= 0) {
                throw new Backend.Fail(0, "优惠券已领完");
            }
            item.addProperty("coupon_surplus", left - 1);
            return tracked(Backend.str(item, "quan_url"), u);
        });
        b.onUser("make_share_for_coupon", (p, u) -> {
            JsonObject item = g.usable(g.find(Backend.num(p, "coupon_id")), u);
            JsonObject out = new JsonObject();
            out.addProperty("share_img", "https://img.shop.example/img/share_" + item.get("id").getAsInt() + "_" + u.userid + ".png");
            out.addProperty("share_text", Backend.str(item, "title") + " 券后价 ¥" + Backend.str(item, "price"));
            return out;
        });
        b.onUser("get_user_tkl", (p, u) -> {
            JsonObject item = g.find(Backend.num(p, "coupon_id"));
            if (!isTaobao(item)) {
                throw new Backend.Fail(0, "该商品暂不支持淘口令");
            }
            g.usable(item, u);
            long code = (item.get("item_id").getAsLong() * 31 + u.userid) & 0xffffffffffL;
            return "【" + Backend.str(item, "title") + "】￥" + Long.toString(code, 36).toUpperCase() + "￥";
        });
        b.onUser("coupon_comment_url", (p, u) -> {
            JsonObject item = g.find(Backend.num(p, "coupon_id"));
            if (!isTaobao(item)) {
                throw new Backend.Fail(0, "没有更多评价");
            }
            return "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?itemId=" + item.get("item_id").getAsLong();
        });
        b.onUser("activity_url", (p, u) -> {
            String url = g.activities.get(Backend.str(p, "activity_id"));
            if (url == null) {
                throw new Backend.Fail(-1, "活动不存在");
            }
            if ("taobao".equals(Backend.str(p, "type")) && !g.tbAuthorised.contains(u.userid)) {
                throw new Backend.Fail(-3, NOT_AUTHORISED_MSG);
            }
            return tracked(url, u);
        });

        // Taobao authorisation: the link opens Taobao's consent page; when the user agrees, Taobao
        // calls back with the state token and the account counts as authorised.
        b.onUser("get_auth_code_url", (p, u) -> {
            String state = b.newToken();
            g.authLinks.put(state, u.userid);
            return "https://oauth.taobao.example/taobao/authorize?response_type=code&view=wap&state=" + state;
        });
        b.page("/taobao/authorize", q -> {
            Integer userid = g.authLinks.remove(q.get("state"));
            if (userid == null) {
                return "<html><body>授权链接已失效</body></html>";
            }
            g.tbAuthorised.add(userid);
            return "<html><body>淘宝授权成功</body></html>";
        });

        b.onUser("collect_check", (p, u) -> g.collected(u).contains(key(p)) ? "true" : "false");
        b.onUser("collect_add", (p, u) -> {
            if ("1".equals(Backend.str(p, "type"))) {
                g.find(Backend.num(p, "infoid"));
            } else if (g.ownGoods(Backend.str(p, "infoid")) == null) {
                throw new Backend.Fail(0, "没有指定商品");
            }
            if (g.collected(u).contains(key(p))) {
                throw new Backend.Fail(0, "已经收藏过了");
            }
            g.collected(u).add(key(p));
            return true;
        });
        b.onUser("collect_delete", (p, u) -> {
            // One id from a detail page, or an array of ids from the favourites list.
            JsonElement ids = p.get("infoid");
            JsonArray all = ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
            if (ids != null && !ids.isJsonArray()) {
                all.add(ids);
            }
            boolean removed = false;
            for (JsonElement id : all) {
                removed |= g.collected(u).remove(Backend.str(p, "type") + ":" + id.getAsString());
            }
            if (!removed) {
                throw new Backend.Fail(0, "没有该收藏");
            }
            return true;
        });
        b.onUser("collect_list", (p, u) -> {
            List<JsonElement> rows = new ArrayList<>();
            List<String> mine = g.collected(u);
            for (int i = mine.size() - 1; i >= 0; i--) {
                String[] k = mine.get(i).split(":");
                // Type 1: rebate goods of the catalogue; type 2: own-store goods, sold at their own price with no coupon.
                JsonObject item = k[0].equals("1") ? Catalogue.goods(b, k[1]) : g.ownGoods(k[1]);
                if (k[0].equals(Backend.str(p, "type")) && item != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("infoid", item.get("id").getAsInt());
                    for (String f : new String[]{"title", "thumb", "source", "source_icon", "price", "goods_price", "quan_price"}) {
                        row.add(f, item.has(f) ? item.get(f) : f.equals("price") ? item.get("goods_price") : new JsonPrimitive(0));
                    }
                    row.addProperty("already_num", item.get("sales_num").getAsString());
                    rows.add(row);
                }
            }
            JsonArray page = Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
            if (page.size() == 0) {
                throw new Backend.Fail(0, "暂无收藏");
            }
            return page;
        });

        b.on("get_share_type_list", (p, u) -> d.get("share_types"));
        b.on("share_list", (p, u) -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject post : g.posts) {
                if (Backend.str(post, "type").equals(Backend.str(p, "type"))) {
                    rows.add(g.post(post));
                }
            }
            JsonArray page = Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
            if (page.size() == 0) {
                throw new Backend.Fail(-1, "没有更多了");
            }
            return page;
        });
        b.onUser("is_share", (p, u) -> {
            for (JsonObject post : g.posts) {
                if (post.get("id").getAsInt() == Backend.num(p, "id")) {
                    post.addProperty("share_num", post.get("share_num").getAsInt() + 1);
                    return post.get("share_num").getAsInt();
                }
            }
            throw new Backend.Fail(0, "分享内容不存在");
        });
    }

    /** Whether userid has authorised Taobao through get_auth_code_url. */
    static boolean tbAuthorised(Backend b, int userid) {
        return ALL.get(b).tbAuthorised.contains(userid);
    }

    JsonObject find(int id) {
        JsonObject item = Catalogue.goods(b, id + "");
        if (item == null) {
            throw new Backend.Fail(0, "没有指定商品");
        }
        return item;
    }

    /** The own-store goods of this id (the store section's goods), or null. */
    private JsonObject ownGoods(String id) {
        for (JsonElement e : b.data.getAsJsonObject("store").getAsJsonArray("goods")) {
            if (Backend.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isTaobao(JsonObject item) {
        int source = item.get("source").getAsInt();
        return source == 1 || source == 2;
    }

    /** The goods if its coupon can be taken by u now: not expired, and Taobao authorised for Taobao goods. */
    private JsonObject usable(JsonObject item, Backend.User u) {
        if (item.get("end_time").getAsLong() * 1000L < System.currentTimeMillis()) {
            throw new Backend.Fail(0, "优惠券已过期");
        }
        if (isTaobao(item) && !tbAuthorised.contains(u.userid)) {
            throw new Backend.Fail(NOT_AUTHORISED, NOT_AUTHORISED_MSG);
        }
        return item;
    }

    /** A buy or activity link carrying the user's own promotion id. */
    private static String tracked(String url, Backend.User u) {
        return url + (url.contains("?") ? "&" : "?") + "pid=mm_" + u.userid;
    }

    private static String key(JsonObject p) {
        return Backend.str(p, "type") + ":" + Backend.str(p, "infoid");
    }

    private List<String> collected(Backend.User u) {
        return collects.computeIfAbsent(u.userid, k -> new ArrayList<>());
    }

    /** A goods row as the detail and list beans read it: defaults for what the catalogue row leaves out. */
    private JsonObject row(JsonObject item) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"free_price", "presale_deposit", "seckill_price"}) {
            out.addProperty(f, "0");
        }
        out.addProperty("source_icon", "https://img.shop.example/img/source_" + item.get("source").getAsInt() + ".png");
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    JsonObject details(JsonObject item) {
        JsonObject out = row(item);
        JsonObject store = stores.get(item.get("store_id").getAsInt());
        JsonObject info = new JsonObject();
        info.addProperty("id", 0);
        for (String f : new String[]{"store_name", "store_logo", "store_url", "score_assess", "score_logistics", "score_aftersale"}) {
            info.addProperty(f, "");
        }
        if (store != null) {
            for (Map.Entry<String, JsonElement> e : store.entrySet()) {
                info.add(e.getKey(), e.getValue());
            }
        }
        out.add("store_info", info);
        return out;
    }

    private JsonArray storeList(JsonObject p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonObject("catalogue").getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("store_id").getAsInt() == Backend.num(p, "store_id") && Backend.num(p, "store_id") != 0) {
                mine.add(item);
            }
        }
        // Sort flags: 1 ascending, 0 descending, -1 not used; "综合" keeps the catalogue order.
        Comparator<JsonObject> by = null;
        if (Backend.num(p, "order_price") >= 0) {
            by = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
            by = Backend.num(p, "order_price") == 1 ? by : by.reversed();
        } else if (Backend.num(p, "order_sales_num") >= 0) {
            by = Comparator.comparingInt(g -> g.get("sales_num").getAsInt());
            by = Backend.num(p, "order_sales_num") == 1 ? by : by.reversed();
        }
        if (by != null) {
            mine.sort(by);
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject item : mine) {
            rows.add(row(item));
        }
        JsonArray page = Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
        if (page.size() == 0) {
            throw new Backend.Fail(0, "没有更多商品了");
        }
        return page;
    }

    /** A community post with its pictures as coupon_lists and the linked goods as coupon_info. */
    private JsonObject post(JsonObject post) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "content", "copy_content", "create_time", "share_num"}) {
            out.add(f, post.get(f));
        }
        int goodsId = post.get("goods_id").getAsInt();
        JsonObject item = Catalogue.goods(b, goodsId + "");
        String info = item != null ? goodsId + "" : Backend.str(post, "info");
        JsonArray lists = new JsonArray();
        for (JsonElement img : post.getAsJsonArray("imgs")) {
            JsonObject entry = new JsonObject();
            entry.add("img", img);
            entry.addProperty("mold", Backend.str(post, "mold"));
            entry.addProperty("info", info);
            lists.add(entry);
        }
        out.add("coupon_lists", lists);
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", item != null ? goodsId : 0);
        coupon.addProperty("title", item != null ? Backend.str(item, "title") : "");
        coupon.addProperty("price", item != null ? Backend.str(item, "price") : "");
        coupon.addProperty("thumb", item != null ? Backend.str(item, "thumb") : "");
        out.add("coupon_info", coupon);
        out.add("get_commission", item != null ? item.get("get_commission") : new JsonPrimitive("0.00"));
        return out;
    }
}
