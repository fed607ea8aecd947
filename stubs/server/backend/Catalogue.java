/* Backend stand-in, part: the catalogue: home feed, categories, search, clipboard search and topic venues. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class Catalogue {

    private Catalogue() {
    }

    private static JsonObject section(Backend b) {
        return b.data.getAsJsonObject("catalogue");
    }

    /** The catalogue row of goods id, or null: the live row, which other areas (goods: its coupons left) update. */
    static JsonObject goods(Backend b, String id) {
        for (JsonElement g : section(b).getAsJsonArray("goods")) {
            if (Backend.str(g.getAsJsonObject(), "id").equals(id)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonElement> goodsWhere(Backend b, Predicate<JsonObject> keep) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement g : section(b).getAsJsonArray("goods")) {
            if (keep.test(g.getAsJsonObject())) {
                out.add(g.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    /** True when goods g is in category catid, a top-level category or one of its children; "" and "0" mean all. */
    private static boolean inCategory(Backend b, JsonObject g, String catid) {
        if (catid.isEmpty() || catid.equals("0") || Backend.str(g, "catid").equals(catid)) {
            return true;
        }
        for (JsonElement c : section(b).getAsJsonArray("categories")) {
            if (Backend.str(c.getAsJsonObject(), "catid").equals(catid)) {
                for (JsonElement child : c.getAsJsonObject().getAsJsonArray("children")) {
                    if (Backend.str(child.getAsJsonObject(), "catid").equals(Backend.str(g, "catid"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String categoryName(Backend b, String catid) {
        for (JsonElement c : section(b).getAsJsonArray("categories")) {
            for (JsonElement child : c.getAsJsonObject().getAsJsonArray("children")) {
                if (Backend.str(child.getAsJsonObject(), "catid").equals(catid)) {
                    return Backend.str(c.getAsJsonObject(), "catname") + Backend.str(child.getAsJsonObject(), "catname");
                }
            }
        }
        return "";
    }

    /** Sort flags as the lists send them: 1 ascending, 0 descending, -1 none (all 0 means not set). */
    private static List<JsonElement> sorted(List<JsonElement> list, JsonObject p) {
        int price = Backend.num(p, "order_price");
        int sales = Backend.num(p, "order_sales_num");
        Comparator<JsonElement> by;
        if (price == 0 && sales == 0) {
            return list;
        } else if (price == 0 || price == 1) {
            by = Comparator.comparingDouble(g -> Double.parseDouble(Backend.str(g.getAsJsonObject(), "price")));
            by = price == 0 ? by.reversed() : by;
        } else if (sales == 0 || sales == 1) {
            by = Comparator.comparingInt(g -> Backend.num(g.getAsJsonObject(), "sales_num"));
            by = sales == 0 ? by.reversed() : by;
        } else {
            return list;
        }
        list.sort(by);
        return list;
    }

    /** The requested page; an empty page is refused with a short reply, which ends the app's paging. */
    private static JsonArray paged(List<JsonElement> all, JsonObject p) {
        JsonArray out = Backend.page(all, Backend.num(p, "page"), Backend.num(p, "num"));
        if (out.size() == 0) {
            throw new Backend.Fail(-1, "没有更多商品了");
        }
        return out;
    }

    private static List<JsonElement> flagged(Backend b, String flag) {
        return goodsWhere(b, g -> Backend.num(g, flag) == 1);
    }

    static void register(Backend b) {
        JsonObject c = section(b);

        b.on("home_node_sort", (p, u) -> c.get("home_node_sort"));
        b.on("focus_swiper", (p, u) -> {
            JsonElement banners = c.getAsJsonObject("banners").get(Backend.str(p, "type"));
            return banners != null ? banners : new JsonArray();
        });
        b.on("get_navigation_list", (p, u) -> c.get("navigation"));
        b.on("announce_lists", (p, u) -> c.get("announcements"));
        b.on("get_member_rush_buy_model", (p, u) -> {
            JsonObject model = new JsonObject();
            model.add("activity_node_info", c.get("activity_nodes"));
            return model;
        });
        b.on("menu_parent_lists", (p, u) -> {
            JsonArray tops = new JsonArray();
            for (JsonElement cat : c.getAsJsonArray("categories")) {
                JsonObject top = cat.getAsJsonObject().deepCopy();
                top.remove("children");
                tops.add(top);
            }
            return tops;
        });
        b.on("get_all_lists", (p, u) -> c.get("categories"));

        b.on("product_type_list_day_explosions", (p, u) -> paged(flagged(b, "is_day_explosions"), p));
        b.on("product_type_list_hot_product", (p, u) -> paged(sorted(flagged(b, "is_hot_product"), salesDown()), p));
        b.on("product_type_list_recommend", (p, u) -> {
            // On a goods page (product_id) the goods of the same category, without the goods itself.
            JsonObject of = goods(b, Backend.str(p, "product_id"));
            String text = Backend.str(p, "text");
            int source = Backend.num(p, "source");
            return paged(goodsWhere(b, g -> Backend.num(g, "is_recommend") == 1
                    && (of == null || !Backend.str(g, "id").equals(Backend.str(of, "id"))
                            && inCategory(b, g, Backend.str(of, "catid")))
                    && (source == 0 || Backend.num(g, "source") == source)
                    && Backend.str(g, "title").contains(text)), p);
        });
        b.on("product_classify_list", (p, u) -> {
            String catid = Backend.str(p, "catid");
            String type = Backend.str(p, "data_type");
            return paged(sorted(goodsWhere(b, g -> inCategory(b, g, catid)
                    && (type.isEmpty() || Backend.num(g, type) == 1)), p), p);
        });
        b.on("thematic_activities", (p, u) -> {
            JsonObject theme = c.getAsJsonObject("thematic").getAsJsonObject(Backend.str(p, "type"));
            if (theme == null) {
                throw new Backend.Fail(0, "专题不存在");
            }
            String flag = Backend.str(theme, "flag");
            List<JsonElement> list = goodsWhere(b, g -> inCategory(b, g, Backend.str(theme, "catid"))
                    && (flag.isEmpty() || Backend.num(g, flag) == 1));
            // A theme may carry its own order (the ranking list: best sellers first).
            return paged(sorted(sorted(list, theme), p), p);
        });

        b.on("brand_flash_buying", (p, u) -> {
            List<JsonElement> brands = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("brands")) {
                JsonObject brand = e.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                for (JsonElement id : brand.getAsJsonArray("goods")) {
                    items.add(goods(b, id.getAsString()));
                }
                brand.remove("goods");
                brand.add("list_data", items);
                brands.add(brand);
            }
            return paged(brands, p);
        });
        b.on("flash_sales_hot_lists", (p, u) -> paged(sorted(flagged(b, "is_flash_sales"), salesDown()), p));
        b.on("limited_time_by_slot", (p, u) -> {
            JsonArray slots = c.getAsJsonArray("time_slots");
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            JsonArray out = new JsonArray();
            for (int i = 0; i < slots.size(); i++) {
                int begin = Integer.parseInt(slots.get(i).getAsString().substring(0, 2));
                int end = i + 1 < slots.size() ? Integer.parseInt(slots.get(i + 1).getAsString().substring(0, 2)) : 24;
                JsonObject slot = new JsonObject();
                slot.addProperty("int_begen", slots.get(i).getAsString());
                slot.addProperty("status", hour < begin ? "未开抢" : hour < end ? "抢购中" : "已开抢");
                out.add(slot);
            }
            return out;
        });
        b.on("limited_time_list", (p, u) -> {
            // Each slot sells the flash-sale goods, starting from a different one.
            List<JsonElement> flash = flagged(b, "is_flash_sales");
            List<JsonElement> slot = new ArrayList<>();
            int from = Backend.num(p, "slot_index");
            for (int i = 0; i < flash.size(); i++) {
                JsonObject g = flash.get((from + i) % flash.size()).getAsJsonObject();
                // Bought so far: the platform's sales and the coupons taken here.
                g.addProperty("already_num", Backend.num(g, "sales_num") + Backend.num(g, "coupon_num") - Backend.num(g, "coupon_surplus") + "");
                slot.add(g);
            }
            return paged(slot, p);
        });

        b.on("hot_historical", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : c.getAsJsonArray("hot_words")) {
                out.add(message(w.getAsString()));
            }
            return out;
        });
        b.on("search_tips", (p, u) -> {
            String text = Backend.str(p, "message");
            JsonArray out = new JsonArray();
            for (JsonElement g : goodsWhere(b, g -> Backend.str(g, "title").contains(text))) {
                if (out.size() < (Backend.num(p, "num") > 0 ? Backend.num(p, "num") : 10)) {
                    out.add(message(Backend.str(g.getAsJsonObject(), "title")));
                }
            }
            return out;
        });
        b.on("search_lists", (p, u) -> {
            String text = Backend.str(p, "message");
            int source = Backend.num(p, "source");
            boolean coupon = Backend.num(p, "has_coupon") == 1;
            List<JsonElement> found = sorted(goodsWhere(b, g -> (Backend.str(g, "title").contains(text)
                    || categoryName(b, Backend.str(g, "catid")).contains(text))
                    && (source <= 0 || Backend.num(g, "source") == source)
                    && (!coupon || Double.parseDouble(Backend.str(g, "quan_price")) > 0)), p);
            JsonArray out = Backend.page(found, Backend.num(p, "page"), Backend.num(p, "num"));
            if (out.size() == 0) {
                throw new Backend.Fail(0, "没有找到相关商品");
            }
            return out;
        });
        b.on("copy_text_open", (p, u) -> {
            // A copied share text names the goods by its token, link, item id or title.
            String text = Backend.str(p, "text");
            for (JsonElement e : c.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                for (String key : new String[]{"goods_tkl", "goods_url", "item_id", "title"}) {
                    if (text.contains(Backend.str(g, key))) {
                        return Backend.str(g, "id");
                    }
                }
            }
            // The app offers the platform search only for a reply over 80 characters; this message makes it one.
            throw new Backend.Fail(0, "剪贴板内容没有匹配到商品，可以选择平台搜索");
        });
        b.on("product_click", (p, u) -> {
            for (JsonElement e : c.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (Backend.str(g, "id").equals(Backend.str(p, "product_id"))) {
                    g.addProperty("hits", Backend.num(g, "hits") + 1);
                    return Backend.num(g, "hits");
                }
            }
            throw new Backend.Fail(0, "商品不存在");
        });

        b.on("day_by_live_notice", (p, u) -> {
            JsonObject g = live(b, p);
            JsonObject notice = new JsonObject();
            notice.addProperty("comtent", "直播好物：" + Backend.str(g, "title") + "，券后仅需 ¥" + Backend.str(g, "price"));
            JsonArray out = new JsonArray();
            out.add(notice);
            return out;
        });
        b.on("day_by_live_do", (p, u) -> {
            live(b, p);
            return c.get("live_shoppers");
        });
        b.on("day_by_live", (p, u) -> {
            // The studio shows the goods' description (type 1) and its picture (type 2).
            JsonObject g = live(b, p);
            JsonArray out = new JsonArray();
            String[][] parts = {{"1", Backend.str(g, "goods_content")}, {"2", Backend.str(g, "thumb")}};
            for (String[] part : parts) {
                JsonObject item = new JsonObject();
                item.addProperty("type", Integer.parseInt(part[0]));
                item.addProperty("data", part[1]);
                out.add(item);
            }
            return out;
        });
    }

    private static JsonObject live(Backend b, JsonObject p) {
        JsonObject g = goods(b, Backend.str(p, "coupon_id"));
        if (g == null) {
            throw new Backend.Fail(0, "直播间不存在");
        }
        return g;
    }

    private static JsonObject salesDown() {
        JsonObject flags = new JsonObject();
        flags.addProperty("order_price", -1);
        flags.addProperty("order_sales_num", 0);
        return flags;
    }

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        return m;
    }
}
