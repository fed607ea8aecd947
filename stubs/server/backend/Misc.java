/* Backend stand-in, part: free-order cards, life coupons, messages, help, about and the QR scan. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Misc {

    private static final Pattern TAOBAO_ITEM = Pattern.compile("(?:taobao|tmall)\\.com/.*[?&]id=(\\d+)");
    private static final Pattern JD_ITEM = Pattern.compile("item\\.jd\\.com/(\\d+)\\.html");

    private final JsonObject data;
    /** Per user: the system messages read and those deleted, and the user's own messages. */
    private final Map<Integer, Set<Integer>> massRead = new HashMap<>();
    private final Map<Integer, Set<Integer>> massDeleted = new HashMap<>();
    private final Map<Integer, List<JsonObject>> own = new HashMap<>();

    private Misc(Backend b) {
        data = b.data.getAsJsonObject("misc");
    }

    static void register(Backend b) {
        Misc m = new Misc(b);
        b.on("yuanpurchasefor0", (p, u) -> {
            JsonObject out = new JsonObject();
            out.add("zero_buy_rule", m.data.get("zero_buy_rule"));
            return out;
        });
        b.on("info", (p, u) -> m.data.get("free_card_rules"));

        b.on("category_list", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : m.data.getAsJsonArray("life_categories")) {
                if (Backend.num(c.getAsJsonObject(), "parentid") == Backend.num(p, "parentid")) {
                    out.add(c);
                }
            }
            return out;
        });
        // The money area answers "list" for the free-order cards and hands the life_coupon layer here;
        // without that area only the life coupons are listed.
        if (!b.has("list")) {
            b.on("list", (p, u) -> {
                if (!Backend.str(p, "layer").equals("life_coupon")) {
                    throw new Backend.Fail(0, "未知的方法");
                }
                return lifeCouponList(b, p, u);
            });
        }
        b.on("detail", (p, u) -> {
            JsonObject c = lifeCoupon(b, Backend.num(p, "id"));
            c.addProperty("hits", Backend.num(c, "hits") + 1);
            return c;
        });

        b.onUser("message_mass_list", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : m.data.getAsJsonArray("system_messages")) {
                int id = Backend.num(e.getAsJsonObject(), "id");
                if (!m.of(m.massDeleted, u).contains(id)) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.remove("content");
                    row.addProperty("is_read", m.of(m.massRead, u).contains(id) ? 1 : 0);
                    out.add(row);
                }
            }
            return out;
        });
        b.onUser("self_message", (p, u) -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject msg : m.own(u)) {
                JsonObject row = msg.deepCopy();
                row.remove("content");
                rows.add(row);
            }
            return Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
        });
        b.onUser("message_details", (p, u) -> {
            int id = Backend.num(p, "id");
            JsonObject msg = null;
            if (Backend.num(p, "type") == 1) {
                for (JsonObject o : m.own(u)) {
                    if (Backend.num(o, "id") == id) {
                        o.addProperty("status", 1);
                        msg = o;
                    }
                }
            } else if (!m.of(m.massDeleted, u).contains(id)) {
                for (JsonElement e : m.data.getAsJsonArray("system_messages")) {
                    if (Backend.num(e.getAsJsonObject(), "id") == id) {
                        m.of(m.massRead, u).add(id);
                        msg = e.getAsJsonObject();
                    }
                }
            }
            if (msg == null) {
                throw new Backend.Fail(0, "消息不存在");
            }
            JsonObject out = new JsonObject();
            out.add("title", msg.get("title"));
            out.add("content", msg.get("content"));
            out.add("send_time", msg.get("send_time"));
            return out;
        });
        b.onUser("delete_message_mass", (p, u) -> {
            for (JsonElement e : m.data.getAsJsonArray("system_messages")) {
                int id = Backend.num(e.getAsJsonObject(), "id");
                if (Backend.num(p, "clear_all") == 1 || id == Backend.num(p, "id")) {
                    m.of(m.massDeleted, u).add(id);
                }
            }
            return "";
        });
        b.onUser("delete_self_message", (p, u) -> {
            Set<Integer> ids = new HashSet<>();
            if (p.has("id") && p.get("id").isJsonArray()) {
                for (JsonElement e : p.getAsJsonArray("id")) {
                    ids.add(e.getAsInt());
                }
            }
            if (!m.own(u).removeIf(o -> ids.contains(Backend.num(o, "id")))) {
                throw new Backend.Fail(0, "消息不存在");
            }
            return "";
        });
        b.onUser("website_informations", (p, u) -> {
            int mass = 0;
            int notRead = 0;
            for (JsonElement e : m.data.getAsJsonArray("system_messages")) {
                int id = Backend.num(e.getAsJsonObject(), "id");
                if (!m.of(m.massDeleted, u).contains(id)) {
                    mass++;
                    notRead += m.of(m.massRead, u).contains(id) ? 0 : 1;
                }
            }
            for (JsonObject o : m.own(u)) {
                notRead += Backend.num(o, "status") == 0 ? 1 : 0;
            }
            JsonObject out = new JsonObject();
            out.addProperty("message_mass", mass);
            out.addProperty("self_all", m.own(u).size());
            out.addProperty("not_read", notRead);
            return out;
        });

        b.on("document_help_list", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : m.data.getAsJsonArray("help_documents")) {
                JsonObject row = new JsonObject();
                row.add("id", e.getAsJsonObject().get("id"));
                row.add("title", e.getAsJsonObject().get("title"));
                out.add(row);
            }
            return out;
        });
        b.on("document_help_content", (p, u) -> {
            for (JsonElement e : m.data.getAsJsonArray("help_documents")) {
                if (Backend.str(e.getAsJsonObject(), "id").equals(Backend.str(p, "id"))) {
                    return e;
                }
            }
            throw new Backend.Fail(0, "文档不存在");
        });
        b.on("download_info", (p, u) -> {
            JsonObject out = new JsonObject();
            out.add("qrcode", m.data.get("download_qrcode"));
            return out;
        });

        b.on("scan_data_info", (p, u) -> {
            // type 1: this app's invitation page; 2: a Taobao/Tmall item, 3: a JD item (data is the
            // id of the catalogue goods the link names); 0: anything else, which the app searches for.
            String text = Backend.str(p, "text");
            Matcher tb = TAOBAO_ITEM.matcher(text);
            Matcher jd = JD_ITEM.matcher(text);
            JsonObject out = new JsonObject();
            String goods;
            if (text.startsWith(Backend.str(m.data, "scan_register_url"))) {
                out.addProperty("type", 1);
                out.addProperty("data", text);
            } else if (tb.find() && (goods = goodsOfItem(b, tb.group(1), false)) != null) {
                out.addProperty("type", 2);
                out.addProperty("data", goods);
            } else if (jd.find() && (goods = goodsOfItem(b, jd.group(1), true)) != null) {
                out.addProperty("type", 3);
                out.addProperty("data", goods);
            } else {
                out.addProperty("type", 0);
                out.addProperty("data", "");
            }
            return out;
        });
    }

    /** The id of the catalogue goods with this platform item id (JD's, else Taobao's or Tmall's), or null. */
    private static String goodsOfItem(Backend b, String itemId, boolean jd) {
        for (JsonElement e : b.data.getAsJsonObject("catalogue").getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int source = Backend.num(g, "source");
            if (Backend.str(g, "item_id").equals(itemId) && (jd ? source == 3 : source == 1 || source == 2)) {
                return Backend.str(g, "id");
            }
        }
        return null;
    }

    /**
     * The "list" method of layer life_coupon: the coupons of catid (with include=1 also those of its
     * sub-categories; catid -2 means all), page page of num, each with its category name.
     */
    static JsonElement lifeCouponList(Backend b, JsonObject p, Backend.User user) {
        JsonObject misc = b.data.getAsJsonObject("misc");
        int catid = Backend.num(p, "catid");
        Set<Integer> cats = new HashSet<>();
        Map<Integer, String> names = new HashMap<>();
        for (JsonElement e : misc.getAsJsonArray("life_categories")) {
            JsonObject c = e.getAsJsonObject();
            names.put(Backend.num(c, "catid"), Backend.str(c, "catname"));
            if (catid == -2 || Backend.num(c, "catid") == catid
                    || (Backend.num(p, "include") == 1 && Backend.num(c, "parentid") == catid)) {
                cats.add(Backend.num(c, "catid"));
            }
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : misc.getAsJsonArray("life_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (cats.contains(Backend.num(c, "catid"))) {
                JsonObject row = c.deepCopy();
                row.addProperty("cat_name", names.get(Backend.num(c, "catid")));
                rows.add(row);
            }
        }
        return Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
    }

    private static JsonObject lifeCoupon(Backend b, int id) {
        for (JsonElement e : b.data.getAsJsonObject("misc").getAsJsonArray("life_coupons")) {
            if (Backend.num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(0, "生活券不存在");
    }

    private Set<Integer> of(Map<Integer, Set<Integer>> sets, Backend.User u) {
        return sets.computeIfAbsent(u.userid, k -> new HashSet<>());
    }

    /** The user's own messages; a new user starts with the welcome messages, all unread. */
    private List<JsonObject> own(Backend.User u) {
        return own.computeIfAbsent(u.userid, k -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("self_messages")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("status", 0);
                list.add(o);
            }
            return list;
        });
    }
}
