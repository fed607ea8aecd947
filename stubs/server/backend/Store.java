/* Backend stand-in, part: the own store: goods, cart, orders, payment and the address book. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class Store {

    private static final Map<Backend, Store> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    private final Backend b;
    private final JsonObject data;
    /** The catalogue by goods id; goods_number is the stock, lowered by orders and given back on close. */
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    /** Region code to name, from the region table the app ships (assets/address.json). */
    private final Map<Integer, String> regions = new HashMap<>();
    /** Per user: addresses, cart rows, and orders newest first (status 0 closed, 1 unpaid, 2 paid, 3 shipped, 4 received). */
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    private final Map<Integer, List<JsonObject>> carts = new HashMap<>();
    private final Map<Integer, List<JsonObject>> orders = new HashMap<>();
    private int nextId = 1;

    private Store(Backend b) {
        this.b = b;
        data = b.data.getAsJsonObject("store");
        for (JsonElement g : data.getAsJsonArray("goods")) {
            goods.put(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject().deepCopy());
        }
        try {
            addRegions(JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/address.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("linkage_list").getAsJsonArray("data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(Backend b) {
        Store s = new Store(b);
        ALL.put(b, s);
        b.on("goods_list", (p, u) -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject g : s.goods.values()) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "thumb", "goods_price", "sales_num", "share_commission"}) {
                    row.add(key, g.get(key));
                }
                rows.add(row);
            }
            return Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
        });
        b.on("goods_info", (p, u) -> {
            JsonObject g = s.goods(Backend.str(p, "goods_id")).deepCopy();
            g.add("store_info", s.data.get("store_info"));
            return g;
        });
        b.onUser("cart_num_change", s::cartNumChange);
        b.onUser("get_cart_list", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : s.of(s.carts, u)) {
                JsonObject g = s.goods.get(row.get("goods_id").getAsString());
                JsonObject r = row.deepCopy();
                r.add("goods_name", g.get("title"));
                r.add("price", g.get("goods_price"));
                r.add("thumb", g.get("thumb"));
                r.add("all_props", g.get("props"));
                out.add(r);
            }
            return out;
        });
        b.onUser("cart_props_change", s::cartPropsChange);
        b.onUser("remove_cart_goods", (p, u) -> {
            Set<Integer> ids = new HashSet<>();
            for (JsonElement id : p.getAsJsonArray("cart_id")) {
                ids.add(id.getAsInt());
            }
            if (!s.of(s.carts, u).removeIf(row -> ids.contains(row.get("id").getAsInt()))) {
                throw new Backend.Fail(0, "商品不在购物车中");
            }
            return "ok";
        });

        b.onUser("address_list", (p, u) -> {
            List<JsonObject> list = s.of(s.addresses, u);
            if (list.isEmpty()) {
                throw new Backend.Fail(0, "暂无收货地址");
            }
            JsonArray out = new JsonArray();
            list.stream().filter(a -> a.get("is_default").getAsInt() == 1).forEach(out::add);
            list.stream().filter(a -> a.get("is_default").getAsInt() != 1).forEach(out::add);
            return out;
        });
        b.onUser("address_info", (p, u) -> {
            List<JsonObject> list = s.of(s.addresses, u);
            JsonObject a = find(list, Backend.num(p, "id"));
            if (a == null) {
                a = list.stream().filter(x -> x.get("is_default").getAsInt() == 1).findFirst()
                        .orElse(list.isEmpty() ? null : list.get(0));
            }
            if (a == null) {
                throw new Backend.Fail(0, "请先添加收货地址");
            }
            return a;
        });
        b.onUser("address_add", (p, u) -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", s.nextId++);
            s.fillAddress(a, p);
            List<JsonObject> list = s.of(s.addresses, u);
            list.add(a);
            setDefault(list, a, list.size() == 1 || Backend.num(p, "is_default") == 1);
            return a.get("id");
        });
        b.onUser("address_edit", (p, u) -> {
            List<JsonObject> list = s.of(s.addresses, u);
            JsonObject a = s.address(list, Backend.num(p, "id"));
            s.fillAddress(a, p);
            setDefault(list, a, Backend.num(p, "is_default") == 1);
            return a;
        });
        b.onUser("address_delete", (p, u) -> {
            List<JsonObject> list = s.of(s.addresses, u);
            list.remove(s.address(list, Backend.num(p, "id")));
            return "ok";
        });

        b.onUser("self_do_order", s::order);
        b.onUser("self_do_order_again", (p, u) -> s.unpaid(u, Backend.str(p, "order_id")).get("id").getAsString());
        b.onUser("get_pay_config", (p, u) -> {
            JsonObject o = s.unpaid(u, Backend.str(p, "id"));
            JsonObject out = new JsonObject();
            long now = System.currentTimeMillis() / 1000;
            if ("weixin".equals(Backend.str(p, "pay_type"))) {
                out.addProperty("prepay_id", "wx" + now + o.get("id").getAsString());
                out.addProperty("nonce_str", b.newToken());
                out.addProperty("timestamp", String.valueOf(now));
                // The sign is the upper-case hex of a Java String hashCode over the prepay id and
                // the timestamp. WeChat Pay instead signs the request fields with MD5 or
                // HMAC-SHA256 and a merchant key, so here the value only has the shape of a
                // signature.
                out.addProperty("sign", Integer.toHexString((out.get("prepay_id").getAsString() + now).hashCode()).toUpperCase());
            } else {
                String order = "biz_content={\"out_trade_no\":\"" + o.get("id").getAsString() + "\",\"total_amount\":\""
                        + o.get("pay_money").getAsString() + "\"}&method=alipay.trade.app.pay&timestamp=" + now;
                // The sign appended here is a hex String hashCode of the order string. Alipay's
                // app payment expects an RSA signature made with the merchant's private key, so
                // this string only imitates the format.
                out.addProperty("data", order + "&sign=" + Integer.toHexString(order.hashCode()));
            }
            return out;
        });
        b.onUser("goods_balance_payment", (p, u) -> {
            JsonObject o = s.unpaid(u, Backend.str(p, "order_id"));
            Money.credit(b, u, "money", "-" + o.get("pay_money").getAsString(), "商城订单支付 " + o.get("id").getAsString());
            o.addProperty("status", 2);
            JsonObject out = new JsonObject();
            out.addProperty("money", u.money.setScale(2).toPlainString());
            return out;
        });
        b.onUser("self_order_list", (p, u) -> {
            String status = Backend.str(p, "status");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject o : s.of(s.orders, u)) {
                if (status.isEmpty() || status.equals(o.get("status").getAsString())) {
                    rows.add(o);
                }
            }
            return Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
        });
        b.onUser("close_order", (p, u) -> {
            JsonObject o = s.order(u, Backend.str(p, "order_id"), 1, "订单无法关闭");
            o.addProperty("status", 0);
            for (JsonElement line : o.getAsJsonArray("goods")) {
                JsonObject g = s.goods.get(line.getAsJsonObject().get("goods_id").getAsString());
                g.addProperty("goods_number", g.get("goods_number").getAsInt() + line.getAsJsonObject().get("goods_num").getAsInt());
            }
            return o;
        });
        b.onUser("confirm_goods", (p, u) -> {
            JsonObject o = s.order(u, Backend.str(p, "order_id"), 3, "订单未发货");
            o.addProperty("status", 4);
            return o;
        });
        b.onUser("score_order", (p, u) -> {
            JsonObject o = s.order(u, Backend.str(p, "order_id"), 4, "订单未完成");
            if (o.get("is_comment").getAsInt() == 1) {
                throw new Backend.Fail(0, "不可重复评价");
            }
            JsonObject review = new JsonObject();
            for (String rank : new String[]{"goods_rank", "deliver_rank", "service_rank"}) {
                if (Backend.num(p, rank) < 1 || Backend.num(p, rank) > 5) {
                    throw new Backend.Fail(0, "请评分");
                }
                review.addProperty(rank, Backend.num(p, rank));
            }
            if (Backend.str(p, "content").trim().isEmpty()) {
                throw new Backend.Fail(0, "请填写评价内容");
            }
            review.addProperty("content", Backend.str(p, "content"));
            review.addProperty("imgs", p.has("imgs") ? p.getAsJsonArray("imgs").size() : 0);
            o.add("review", review);
            o.addProperty("is_comment", 1);
            return o;
        });
        // The store's back office (no screen in the app): ships a paid order.
        b.on("ship_order", (p, u) -> {
            for (List<JsonObject> list : s.orders.values()) {
                JsonObject o = find(list, Backend.num(p, "order_id"));
                if (o != null && o.get("status").getAsInt() == 2) {
                    o.addProperty("status", 3);
                    return o;
                }
            }
            throw new Backend.Fail(0, "没有待发货的该订单");
        });
    }

    /** How many of the user's own-store orders are in the given status (member_info's counters). */
    static int orderCount(Backend b, Backend.User u, int status) {
        Store s = ALL.get(b);
        return (int) s.of(s.orders, u).stream().filter(o -> o.get("status").getAsInt() == status).count();
    }

    private void addRegions(JsonArray level) {
        for (JsonElement e : level) {
            JsonObject r = e.getAsJsonObject();
            regions.put(r.get("code").getAsInt(), r.get("name").getAsString());
            if (r.has("sub")) {
                addRegions(r.getAsJsonArray("sub"));
            }
        }
    }

    private List<JsonObject> of(Map<Integer, List<JsonObject>> byUser, Backend.User u) {
        return byUser.computeIfAbsent(u.userid, k -> new ArrayList<>());
    }

    private static JsonObject find(List<JsonObject> rows, int id) {
        for (JsonObject row : rows) {
            if (row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    private JsonObject goods(String id) {
        JsonObject g = goods.get(id);
        if (g == null) {
            throw new Backend.Fail(0, "商品不存在");
        }
        return g;
    }

    /** The prop_size / prop_info / prop_image a request names in its "props". */
    private static JsonObject props(JsonObject p) {
        JsonObject in = p.has("props") && p.get("props").isJsonObject() ? p.getAsJsonObject("props") : new JsonObject();
        JsonObject out = new JsonObject();
        for (String key : new String[]{"prop_size", "prop_info", "prop_image"}) {
            out.addProperty(key, Backend.str(in, key));
        }
        return out;
    }

    private static boolean sameProps(JsonObject a, JsonObject b) {
        return Backend.str(a, "prop_size").equals(Backend.str(b, "prop_size"))
                && Backend.str(a, "prop_info").equals(Backend.str(b, "prop_info"));
    }

    /** state 1 adds num of the goods in these props to the cart, state 2 takes num off. */
    private Object cartNumChange(JsonObject p, Backend.User u) {
        JsonObject g = goods(Backend.str(p, "goodsid"));
        JsonObject props = props(p);
        List<JsonObject> cart = of(carts, u);
        JsonObject row = null;
        for (JsonObject r : cart) {
            if (r.get("goods_id").getAsString().equals(g.get("id").getAsString()) && sameProps(r.getAsJsonObject("props"), props)) {
                row = r;
            }
        }
        int num = Math.max(Backend.num(p, "num"), 1);
        int now = (row == null ? 0 : row.get("goods_num").getAsInt()) + (Backend.num(p, "state") == 2 ? -num : num);
        if (now > g.get("goods_number").getAsInt()) {
            throw new Backend.Fail(0, "库存不足");
        }
        if (row == null) {
            if (now <= 0) {
                throw new Backend.Fail(0, "商品不在购物车中");
            }
            row = new JsonObject();
            row.addProperty("id", nextId++);
            row.addProperty("goods_id", g.get("id").getAsInt());
            row.add("props", props);
            cart.add(row);
        }
        if (now <= 0) {
            cart.remove(row);
        }
        row.addProperty("goods_num", Math.max(now, 0));
        return row;
    }

    /** Gives cart row cart_id other props of its goods; a row that then matches another is merged into it. */
    private Object cartPropsChange(JsonObject p, Backend.User u) {
        List<JsonObject> cart = of(carts, u);
        JsonObject row = find(cart, Backend.num(p, "cart_id"));
        if (row == null) {
            throw new Backend.Fail(0, "商品不在购物车中");
        }
        JsonObject props = props(p);
        boolean known = false;
        for (JsonElement prop : goods.get(row.get("goods_id").getAsString()).getAsJsonArray("props")) {
            known |= sameProps(prop.getAsJsonObject(), props);
        }
        if (!known) {
            throw new Backend.Fail(0, "规格不存在");
        }
        for (JsonObject other : cart) {
            if (other != row && other.get("goods_id").equals(row.get("goods_id")) && sameProps(other.getAsJsonObject("props"), props)) {
                other.addProperty("goods_num", other.get("goods_num").getAsInt() + row.get("goods_num").getAsInt());
                cart.remove(row);
                return other;
            }
        }
        row.add("props", props);
        return row;
    }

    private JsonObject address(List<JsonObject> list, int id) {
        JsonObject a = find(list, id);
        if (a == null) {
            throw new Backend.Fail(0, "地址不存在");
        }
        return a;
    }

    private void fillAddress(JsonObject a, JsonObject p) {
        String name = Backend.str(p, "name").trim();
        String mobile = Backend.str(p, "mobile").trim();
        String info = Backend.str(p, "address_info").trim();
        if (name.isEmpty() || mobile.length() != 11 || info.isEmpty()) {
            throw new Backend.Fail(0, "收货信息不完整");
        }
        int province = Backend.num(p, "province");
        int city = Backend.num(p, "city");
        int county = Backend.num(p, "county");
        if (!regions.containsKey(province) || !regions.containsKey(city) || county != 0 && !regions.containsKey(county)) {
            throw new Backend.Fail(0, "请选择省市区");
        }
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("province", province);
        a.addProperty("city", city);
        a.addProperty("county", county);
        a.addProperty("province_name", regions.get(province));
        a.addProperty("city_name", regions.get(city));
        a.addProperty("county_name", county == 0 ? "" : regions.get(county));
        a.addProperty("address_info", info);
    }

    /** Makes a the default (the only one) when asked; otherwise a is simply not the default. */
    private static void setDefault(List<JsonObject> list, JsonObject a, boolean isDefault) {
        for (JsonObject other : list) {
            if (isDefault || other == a) {
                other.addProperty("is_default", other == a && isDefault ? 1 : 0);
            }
        }
    }

    /** self_do_order: one order for the goods lines, to the user's address_id; returns the order id. */
    private Object order(JsonObject p, Backend.User u) {
        JsonObject address = find(of(addresses, u), Backend.num(p, "address_id"));
        if (address == null) {
            throw new Backend.Fail(0, "请选择收货地址");
        }
        JsonArray in = p.has("goods") && p.get("goods").isJsonArray() ? p.getAsJsonArray("goods") : new JsonArray();
        if (in.size() == 0) {
            throw new Backend.Fail(0, "请选择商品");
        }
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : in) {
            JsonObject g = goods(String.valueOf(Backend.num(e.getAsJsonObject(), "goods_id")));
            int n = Backend.num(e.getAsJsonObject(), "goods_num");
            if (n < 1 || n > g.get("goods_number").getAsInt()) {
                throw new Backend.Fail(0, g.get("title").getAsString() + "库存不足");
            }
            JsonObject line = new JsonObject();
            line.add("goods_id", g.get("id"));
            line.addProperty("goods_num", n);
            line.add("title", g.get("title"));
            line.add("price", g.get("goods_price"));
            line.add("props", props(e.getAsJsonObject()));
            lines.add(line);
            total = total.add(new BigDecimal(g.get("goods_price").getAsString()).multiply(BigDecimal.valueOf(n)));
            count += n;
        }
        List<JsonObject> cart = of(carts, u);
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goods.get(line.get("goods_id").getAsString());
            g.addProperty("goods_number", g.get("goods_number").getAsInt() - line.get("goods_num").getAsInt());
            cart.removeIf(row -> row.get("goods_id").getAsString().equals(line.get("goods_id").getAsString())
                    && sameProps(row.getAsJsonObject("props"), line.getAsJsonObject("props")));
        }
        JsonObject first = goods.get(lines.get(0).getAsJsonObject().get("goods_id").getAsString());
        JsonObject introdu = new JsonObject();
        introdu.add("title", first.get("title"));
        introdu.add("thumb", first.get("thumb"));
        JsonObject info = new JsonObject();
        info.addProperty("count_all_num", String.valueOf(count));
        info.add("introdu", introdu);
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("goods_id", first.get("id").getAsInt());
        o.addProperty("status", 1);
        o.addProperty("is_comment", 0);
        o.addProperty("pay_money", total.setScale(2).toPlainString());
        o.add("store_name", data.getAsJsonObject("store_info").get("store_name"));
        o.add("source_icon", data.getAsJsonObject("store_info").get("store_logo"));
        o.add("goods_info", info);
        o.add("goods", lines);
        o.add("address", address.deepCopy());
        o.addProperty("remark", Backend.str(p, "remark"));
        of(orders, u).add(0, o);
        return o.get("id").getAsString();
    }

    /** The user's order id, which must be in the given status (else a refusal saying why not). */
    private JsonObject order(Backend.User u, String id, int status, String notThere) {
        JsonObject o = id.matches("\\d+") ? find(of(orders, u), Integer.parseInt(id)) : null;
        if (o == null) {
            throw new Backend.Fail(0, "订单不存在");
        }
        if (o.get("status").getAsInt() != status) {
            throw new Backend.Fail(0, notThere);
        }
        return o;
    }

    private JsonObject unpaid(Backend.User u, String id) {
        return order(u, id, 1, "订单不是待付款状态");
    }
}
