/* Backend stand-in, part: rebate orders, wallet, withdrawal, membership upgrade and the operator centre. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class Money {

    private static final Map<Backend, Money> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    private static final int PAY_BALANCE = 1;

    private final Backend b;
    private final JsonObject data;
    /** The affiliate platform's rebate orders (Team's too); "owner" is the userid that claimed one (0: nobody yet). */
    private final List<JsonObject> orders = new ArrayList<>();
    /** Per user and kind: free cards, ledgers (money, gold, point), withdrawals, operator applications. */
    private final Map<String, List<JsonObject>> rows = new HashMap<>();
    /** Upgrade orders waiting for an outside payment, by id. */
    private final Map<String, JsonObject> upgrades = new HashMap<>();

    private Money(Backend b) {
        this.b = b;
        data = b.data.getAsJsonObject("money");
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("id", orders.size() + 1);
            o.addProperty("owner", 0);
            o.addProperty("is_use_free_card", 0);
            o.addProperty("need_reward_price", "0.00");
            o.addProperty("create_time", now() - o.get("days_ago").getAsInt() * 86400L);
            o.add("source_icon", data.getAsJsonObject("source_icons").get(o.get("source").getAsString()));
            orders.add(o);
        }
    }

    static void register(Backend b) {
        Money m = new Money(b);
        ALL.put(b, m);
        b.onUser("retrieve_the_order", m::retrieve);
        b.onUser("order_list", m::orderList);
        b.onUser("order2couponid", m::goodsOfOrder);
        b.onUser("bring_settlement", m::settle);
        b.on("list", (p, u) -> "life_coupon".equals(Backend.str(p, "layer")) ? Misc.lifeCouponList(b, p, u) : m.cards(p, u));
        b.onUser("use_free_card", m::useCard);
        b.onUser("moneybag_info", m::wallet);
        b.onUser("money_detail_list", (p, u) -> {
            JsonObject out = m.ledger("money", p, u);
            out.addProperty("money", fmt(u.money));
            return out;
        });
        b.onUser("money_withdrawal_list", (p, u) -> m.ledger("withdrawal", p, u));
        b.onUser("gold_detail_list", (p, u) -> m.ledger("gold", p, u));
        b.onUser("point_detail_list", (p, u) -> m.ledger("point", p, u));
        b.onUser("withdrawal_bank_card", m::accounts);
        b.onUser("withdrawal_service_fee", (p, u) -> m.fee(p, u, false));
        b.onUser("withdrawal", m::withdraw);
        b.onUser("user_agent_list", m::levels);
        b.onUser("get_price_and_check", (p, u) -> {
            JsonObject group = m.group(Backend.str(p, "upgrade_type"), Backend.num(p, "groupid"));
            JsonObject out = new JsonObject();
            out.add("price", group.get("price"));
            out.addProperty("price_type", "1");
            return out;
        });
        b.onUser("user_upgrade", m::upgrade);
        // Upgrade orders ("UP..."); the own store's orders keep the store's handler.
        Backend.Method store = b.method("get_pay_config");
        b.onUser("get_pay_config", (p, u) -> Backend.str(p, "id").startsWith("UP") ? m.payConfig(p, u) : store.call(p, u));
        b.onUser("user_operator_lists", m::operators);
        b.onUser("operator_examine", m::apply);
        b.onUser("agent_page_info", m::agentPage);
    }

    /** Adds num (may be negative) to the user's money, gold or point and writes the ledger row; e.g. a
     * balance payment in the store or a sign-in reward. Refuses to take the balance below zero. */
    static void credit(Backend b, Backend.User u, String kind, String num, String cause) {
        ALL.get(b).add(u, kind, new BigDecimal(num), cause);
    }

    /** The rebate orders, for Team's fan orders and earnings. */
    static List<JsonObject> orders(Backend b) {
        return ALL.get(b).orders;
    }

    /** Whom an order belongs to: the user who claimed it, else the user with the buyer's phone; null for nobody. */
    static Backend.User owner(Backend b, JsonObject o) {
        Backend.User claimed = b.users.get(o.get("owner").getAsInt());
        if (claimed != null || !o.has("buyer")) {
            return claimed;
        }
        for (Backend.User u : b.users.values()) {
            if (u.phone.equals(o.get("buyer").getAsString())) {
                return u;
            }
        }
        return null;
    }

    /** Gives the user a free-order card of the kind described (need_reward_name, need_reward_price,
     * need_reward_description, use_msg, use_role_type "all"/"goods"/"one_store", use_role, days). */
    static void giveCard(Backend b, Backend.User u, JsonObject kind) {
        Money m = ALL.get(b);
        JsonObject card = kind.deepCopy();
        List<JsonObject> cards = m.rows("card", u);
        card.addProperty("id", u.userid * 100 + cards.size() + 1);
        card.addProperty("end_time", now() + kind.get("days").getAsInt() * 86400);
        card.addProperty("used", 0);
        cards.add(card);
    }

    // ---- rebate orders and free cards ----

    private Object retrieve(JsonObject p, Backend.User u) {
        String sn = Backend.str(p, "order_sn").trim();
        for (JsonObject o : orders) {
            if (o.get("order_sn").getAsString().equals(sn)) {
                Backend.User owner = owner(b, o);
                if (owner == u) {
                    throw new Backend.Fail(0, "该订单已在您的订单中");
                } else if (owner != null) {
                    throw new Backend.Fail(0, "该订单已被其他用户找回");
                }
                o.addProperty("owner", u.userid);
                return sn;
            }
        }
        throw new Backend.Fail(0, "未查询到该订单，请核对订单号");
    }

    private Object orderList(JsonObject p, Backend.User u) {
        String status = Backend.str(p, "status");
        String search = Backend.str(p, "search").trim();
        List<JsonElement> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (owner(b, o) == u && (status.isEmpty() || status.equals(o.get("status").getAsString()))
                    && (search.isEmpty() || o.get("order_sn").getAsString().contains(search) || o.get("title").getAsString().contains(search))) {
                JsonObject row = o.deepCopy();
                row.remove("owner");
                int usable = 0;
                for (JsonObject card : rows("card", u)) {
                    usable += usable(card, o) ? 1 : 0;
                }
                row.addProperty("has_free_card", usable);
                row.addProperty("is_free", isFree(o) ? 1 : 0);
                row.addProperty("is_free_str", isFree(o) ? "0元购 结算后返还实付 ¥" + o.get("total_price").getAsString() : "");
                list.add(row);
            }
        }
        JsonArray page = Backend.page(list, Backend.num(p, "page"), Backend.num(p, "num"));
        if (page.size() == 0) {
            throw new Backend.Fail(0, search.isEmpty() ? "暂无订单" : "未搜索到订单");
        }
        return page;
    }

    /**
     * A zero-price order (0元购, the rules of yuanpurchasefor0): a valid order of a goods the catalogue
     * marks yuanpurchasefor0 that is its owner's first valid order. Its paid price is returned when it is settled.
     */
    private boolean isFree(JsonObject o) {
        JsonObject goods = Catalogue.goods(b, o.get("goods_id").getAsString());
        Backend.User owner = owner(b, o);
        if (owner == null || goods == null || Backend.num(goods, "yuanpurchasefor0") != 1 || o.get("status").getAsInt() == 0) {
            return false;
        }
        for (JsonObject other : orders) {
            if (owner(b, other) == owner && other.get("status").getAsInt() != 0
                    && other.get("create_time").getAsLong() < o.get("create_time").getAsLong()) {
                return false;
            }
        }
        return true;
    }

    /** The caller's order order_id; with team, also one of a fan in the caller's team. */
    private JsonObject order(JsonObject p, Backend.User u, boolean team) {
        int id = Backend.num(p, "order_id");
        Backend.User owner = id < 1 || id > orders.size() ? null : owner(b, orders.get(id - 1));
        if (owner == null || owner != u && !(team && Team.level(b, owner, u.userid) > 0)) {
            throw new Backend.Fail(0, "订单不存在");
        }
        return orders.get(id - 1);
    }

    private Object goodsOfOrder(JsonObject p, Backend.User u) {
        String goods = order(p, u, true).get("goods_id").getAsString();
        if (goods.isEmpty()) {
            throw new Backend.Fail(0, "该商品已下架");
        }
        return goods;
    }

    private Object settle(JsonObject p, Backend.User u) {
        if (b.data.getAsJsonObject("config_list").get("is_bring_settlement").getAsInt() != 1) {
            throw new Backend.Fail(0, "暂未开放提前结算");
        }
        JsonObject o = order(p, u, false);
        if (o.get("status").getAsInt() != 4) {
            throw new Backend.Fail(0, "只有待结算的订单可以提前结算");
        }
        o.addProperty("status", 5);
        String sn = o.get("order_sn").getAsString();
        add(u, "money", new BigDecimal(o.get("commission").getAsString()), "订单结算 " + sn);
        if (o.get("is_use_free_card").getAsInt() == 1) {
            add(u, "money", new BigDecimal(o.get("need_reward_price").getAsString()), "免单卡奖励 " + sn);
        }
        if (isFree(o)) {
            add(u, "money", new BigDecimal(o.get("total_price").getAsString()), "0元购返还 " + sn);
        }
        return o.get("id");
    }

    /** The user's cards: by status (0 unused, 1 used, -1 expired), or those (not) usable for an order. */
    private Object cards(JsonObject p, Backend.User u) {
        if (u == null) {
            throw new Backend.Fail(-2, "授权验证失败");
        }
        JsonObject order = p.has("use_status") ? order(p, u, false) : null;
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject card : rows("card", u)) {
            int status = card.get("used").getAsInt() == 1 ? 1 : card.get("end_time").getAsLong() < now() ? -1 : 0;
            int use = order != null ? (usable(card, order) ? 1 : 0) : status == 0 ? 1 : 0;
            if (status == Backend.num(p, "status") && (order == null || use == Backend.num(p, "use_status"))) {
                JsonObject row = card.deepCopy();
                row.addProperty("status", status);
                row.addProperty("use_status", use);
                list.add(row);
            }
        }
        return Backend.page(list, Backend.num(p, "page"), Backend.num(p, "num"));
    }

    private static boolean usable(JsonObject card, JsonObject order) {
        String type = card.get("use_role_type").getAsString();
        String role = card.get("use_role").getAsString();
        int status = order.get("status").getAsInt();
        return card.get("used").getAsInt() == 0 && card.get("end_time").getAsLong() >= now()
                && order.get("is_use_free_card").getAsInt() == 0 && status >= 2 && status <= 4
                && (role.isEmpty() || type.equals("goods") && role.equals(order.get("goods_id").getAsString())
                || type.equals("one_store") && role.equals(order.get("store_id").getAsString()));
    }

    private Object useCard(JsonObject p, Backend.User u) {
        JsonObject o = order(p, u, false);
        for (JsonObject card : rows("card", u)) {
            if (card.get("id").getAsInt() == Backend.num(p, "card_id")) {
                if (!usable(card, o)) {
                    throw new Backend.Fail(0, "该免单卡不能用于此订单");
                }
                card.addProperty("used", 1);
                card.add("order_id", o.get("id"));
                o.addProperty("is_use_free_card", 1);
                o.add("need_reward_price", card.get("need_reward_price"));
                return o.get("id");
            }
        }
        throw new Backend.Fail(0, "免单卡不存在");
    }

    // ---- wallet and withdrawal ----

    private Object wallet(JsonObject p, Backend.User u) {
        BigDecimal settle = BigDecimal.ZERO;
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal returned = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            int status = o.get("status").getAsInt();
            if (owner(b, o) == u && status >= 2 && status <= 4) {
                // Being returned: the paid price of a zero-price order not settled yet.
                returned = isFree(o) ? returned.add(new BigDecimal(o.get("total_price").getAsString())) : returned;
                BigDecimal c = new BigDecimal(o.get("commission").getAsString()).add(new BigDecimal(o.get("need_reward_price").getAsString()));
                settle = status == 4 ? settle.add(c) : settle;
                pay = status < 4 ? pay.add(c) : pay;
            }
        }
        String day = b.data.getAsJsonObject("config_list").get("settlement_day").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("money", fmt(u.money));
        out.addProperty("returned_money", fmt(returned));
        out.addProperty("withdrawal", fmt(u.money));
        out.addProperty("this_month_settle_expect", fmt(settle));
        out.addProperty("this_month_pay_expect", fmt(pay));
        out.addProperty("gold", u.gold + "");
        out.addProperty("point", u.point + "");
        out.addProperty("settlement_notice", "每月" + day + "号结算上月确认收货订单的收益");
        out.addProperty("settlement_freezing_notice", "待结算收益在结算日前不可提现");
        return out;
    }

    private JsonObject ledger(String kind, JsonObject p, Backend.User u) {
        List<JsonElement> list = new ArrayList<>(rows(kind, u));
        Collections.reverse(list);
        JsonObject out = new JsonObject();
        out.add("list", Backend.page(list, Backend.num(p, "page"), Backend.num(p, "num")));
        return out;
    }

    private Object accounts(JsonObject p, Backend.User u) {
        if (u.alipay.isEmpty()) {
            throw new Backend.Fail(0, "请先绑定支付宝账号");
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("id", 1);
        bank.addProperty("title", u.alipay);
        bank.addProperty("real_name", u.realName);
        bank.addProperty("type", "alipay");
        JsonArray banks = new JsonArray();
        banks.add(bank);
        JsonObject out = new JsonObject();
        out.add("banks", banks);
        out.add("type", data.get("withdrawal_types"));
        return out;
    }

    /** The fee and the amount paid out for withdrawing money with the given type. */
    private JsonObject fee(JsonObject p, Backend.User u, boolean taking) {
        JsonObject type = null;
        for (JsonElement e : data.getAsJsonArray("withdrawal_types")) {
            type = e.getAsJsonObject().get("type").getAsInt() == Backend.num(p, "type") ? e.getAsJsonObject() : type;
        }
        if (type == null) {
            throw new Backend.Fail(0, "请选择提现类型");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(Backend.str(p, "money")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(0, "请输入正确的金额");
        }
        BigDecimal min = new BigDecimal(type.get("min_money").getAsString());
        if (taking && money.compareTo(min) < 0) {
            throw new Backend.Fail(0, "单笔提现不得低于" + fmt(min) + "元");
        }
        if (money.compareTo(u.money) > 0) {
            throw new Backend.Fail(0, "可提现余额不足");
        }
        BigDecimal fee = money.multiply(new BigDecimal(type.get("rate").getAsString())).setScale(2, RoundingMode.UP)
                .max(new BigDecimal(type.get("min_fee").getAsString()));
        JsonObject out = new JsonObject();
        out.addProperty("money", fmt(money));
        out.addProperty("fee", fmt(fee.min(money)));
        out.addProperty("total", fmt(money.subtract(fee.min(money))));
        out.add("body", type.get("info"));
        return out;
    }

    private Object withdraw(JsonObject p, Backend.User u) {
        if (u.alipay.isEmpty() || !"alipay".equals(Backend.str(p, "bank_type")) || Backend.num(p, "bank_id") != 1) {
            throw new Backend.Fail(0, "提现账户不存在");
        }
        JsonObject quote = fee(p, u, true);
        add(u, "money", new BigDecimal(quote.get("money").getAsString()).negate(), "提现到支付宝 " + u.alipay);
        JsonObject row = new JsonObject();
        row.add("money", quote.get("money"));
        row.add("fee", quote.get("fee"));
        row.addProperty("status", 0);
        row.addProperty("inputtime", now());
        rows("withdrawal", u).add(row);
        return quote;
    }

    private void add(Backend.User u, String kind, BigDecimal num, String cause) {
        JsonObject row = new JsonObject();
        row.addProperty("cause", cause);
        if (kind.equals("money")) {
            BigDecimal left = u.money.add(num);
            if (left.signum() < 0) {
                throw new Backend.Fail(0, "余额不足");
            }
            u.money = left;
            row.addProperty("num", (num.signum() < 0 ? "" : "+") + fmt(num));
            row.addProperty("dateline", now());
        } else {
            if (kind.equals("gold")) {
                u.gold += num.intValue();
            } else {
                u.point += num.intValue();
            }
            row.addProperty("num", (num.signum() < 0 ? "" : "+") + num.intValue());
            row.addProperty("dateline_str", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        }
        rows(kind, u).add(row);
    }

    // ---- membership upgrade and operator centre ----

    /** A member level (upgrade_type "agent") or operator tier ("operator") that can be bought. */
    private JsonObject group(String type, int groupid) {
        for (JsonElement e : data.getAsJsonArray(type.equals("operator") ? "operators" : "levels")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("groupid").getAsInt() == groupid && g.get("is_pay_upgrade").getAsInt() == 1) {
                return g;
            }
        }
        throw new Backend.Fail(0, "该等级暂不支持付费升级");
    }

    /** The user's level first, then the higher ones, with the user's progress on their conditions. */
    private Object levels(JsonObject p, Backend.User u) {
        // Valid orders: the user's own (count and commission), and the commission of the team's (three levels).
        int bought = 0;
        BigDecimal own = BigDecimal.ZERO;
        BigDecimal team = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            Backend.User f = owner(b, o);
            if (f != null && o.get("status").getAsInt() != 0) {
                BigDecimal c = new BigDecimal(o.get("commission").getAsString());
                bought += f == u ? 1 : 0;
                own = f == u ? own.add(c) : own;
                team = Team.level(b, f, u.userid) > 0 ? team.add(c) : team;
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("levels")) {
            JsonObject level = e.getAsJsonObject().deepCopy();
            if (level.get("groupid").getAsInt() >= u.groupid) {
                level.addProperty("has_self_purchase_num", bought);
                level.addProperty("has_self_exp_num", bought);
                level.addProperty("has_invited_first_num", Team.directFans(b, u.userid));
                level.addProperty("has_rec_goods_commission_total", own.intValue());
                level.addProperty("has_rec_all_user_commission_total", team.intValue());
                out.add(level);
            }
        }
        return out;
    }

    private Object upgrade(JsonObject p, Backend.User u) {
        String type = Backend.str(p, "upgrade_type");
        int groupid = Backend.num(p, "groupid");
        JsonObject group = group(type, groupid);
        int current = type.equals("operator") ? u.operatorGroupid : u.groupid;
        boolean renew = Backend.num(p, "is_update") == 0;
        if (renew ? groupid != current : groupid <= current) {
            throw new Backend.Fail(0, renew ? "只能续费当前等级" : "您要升级的等级需大于当前等级");
        }
        int month = Backend.num(p, "month");
        if (month != 1 && month != 3 && month != 6 && month != 12) {
            throw new Backend.Fail(0, "请选择开通时长");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", "UP" + (1000 + upgrades.size() + 1));
        order.addProperty("userid", u.userid);
        order.addProperty("upgrade_type", type);
        order.addProperty("groupid", groupid);
        order.addProperty("month", month);
        order.addProperty("price", fmt(new BigDecimal(group.get("price").getAsString()).multiply(BigDecimal.valueOf(month))));
        order.addProperty("paid", 0);
        upgrades.put(order.get("id").getAsString(), order);
        if (Backend.num(p, "pay_type") == PAY_BALANCE) {
            add(u, "money", new BigDecimal(order.get("price").getAsString()).negate(), group.get("name").getAsString() + (renew ? "续费" : "升级"));
            order.addProperty("paid", 1);
            long from = Math.max(now(), type.equals("operator") ? u.operatorGroupidEndTime : u.groupidEndTime);
            if (type.equals("operator")) {
                u.operatorGroupid = groupid;
                u.operatorGroupidEndTime = from + month * 30L * 86400;
            } else {
                u.groupid = groupid;
                u.groupidEndTime = from + month * 30L * 86400;
            }
        }
        return order.get("id");
    }

    /** What the Alipay or WeChat SDK needs to pay an upgrade order; the payment itself happens there. */
    private Object payConfig(JsonObject p, Backend.User u) {
        JsonObject order = upgrades.get(Backend.str(p, "id"));
        if (order == null || order.get("userid").getAsInt() != u.userid) {
            throw new Backend.Fail(0, "订单不存在");
        }
        if (order.get("paid").getAsInt() == 1) {
            throw new Backend.Fail(0, "订单已支付");
        }
        JsonObject out = new JsonObject();
        String id = order.get("id").getAsString();
        if ("weixin".equals(Backend.str(p, "pay_type"))) {
            // In this stub, prepay_id, nonce_str and sign are made-up values and no order is
            // placed with WeChat Pay, unlike a real backend, which gets the prepay_id from WeChat
            // Pay and signs the fields with the merchant key. WeChat will therefore not accept
            // these values. The Alipay string below likewise carries no signature.
            out.addProperty("prepay_id", "wx" + id);
            out.addProperty("nonce_str", b.newToken());
            out.addProperty("timestamp", now() + "");
            out.addProperty("sign", b.newToken());
        } else {
            out.addProperty("data", "out_trade_no=" + id + "&total_amount=" + order.get("price").getAsString()
                    + "&subject=" + order.get("upgrade_type").getAsString() + "_" + order.get("groupid").getAsInt());
        }
        return out;
    }

    private Object operators(JsonObject p, Backend.User u) {
        BigDecimal income = BigDecimal.ZERO;
        int settled = 0;
        for (JsonObject o : orders) {
            if (owner(b, o) == u && o.get("status").getAsInt() == 5) {
                settled++;
                income = income.add(new BigDecimal(o.get("commission").getAsString()));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("operators")) {
            JsonObject tier = e.getAsJsonObject().deepCopy();
            for (JsonElement c : tier.getAsJsonArray("condition")) {
                JsonObject cond = c.getAsJsonObject();
                BigDecimal has = cond.get("kind").getAsString().equals("orders") ? BigDecimal.valueOf(settled) : income;
                BigDecimal done = new BigDecimal(cond.get("done").getAsString());
                cond.addProperty("has", has.stripTrailingZeros().toPlainString());
                cond.addProperty("complete_point", Math.min(100, has.multiply(BigDecimal.valueOf(100)).divide(done, 0, RoundingMode.DOWN).intValue()));
            }
            out.add(tier);
        }
        return out;
    }

    private Object apply(JsonObject p, Backend.User u) {
        int groupid = Backend.num(p, "group_id");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("operators")) {
            known |= e.getAsJsonObject().get("groupid").getAsInt() == groupid;
        }
        if (!known) {
            throw new Backend.Fail(0, "运营商等级不存在");
        }
        if (u.operatorGroupid >= groupid) {
            throw new Backend.Fail(0, "您已是该等级运营商");
        }
        if (!rows("application", u).isEmpty()) {
            throw new Backend.Fail(0, "您的申请正在审核中");
        }
        JsonObject row = new JsonObject();
        row.addProperty("group_id", groupid);
        row.addProperty("group_name", Backend.str(p, "group_name"));
        row.addProperty("info", Backend.str(p, "info"));
        row.addProperty("inputtime", now());
        rows("application", u).add(row);
        return row;
    }

    private Object agentPage(JsonObject p, Backend.User u) {
        JsonObject level = null;
        for (JsonElement e : data.getAsJsonArray("levels")) {
            level = e.getAsJsonObject().get("groupid").getAsInt() == u.groupid ? e.getAsJsonObject() : level;
        }
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject row : rows("money", u)) {
            BigDecimal num = new BigDecimal(row.get("num").getAsString());
            income = row.get("cause").getAsString().startsWith("订单结算") ? income.add(num) : income;
        }
        int total = 0;
        for (JsonObject o : orders) {
            total += owner(b, o) == u ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("nickname", u.nickname);
        out.add("head_url", data.get("head_url"));
        out.addProperty("groupid", u.groupid);
        out.add("groupid_name", level.get("name"));
        out.add("groupid_icon", level.get("icon"));
        out.addProperty("groupid_end_time", u.groupid == 1 ? 0 : u.groupidEndTime);
        out.addProperty("operator_groupid", u.operatorGroupid);
        out.addProperty("operator_groupid_end_time", u.operatorGroupidEndTime);
        out.addProperty("total_income_money", income.doubleValue());
        out.addProperty("total_order", total);
        out.addProperty("total_fans", Team.team(b, u.userid).size());
        out.add("agent_self_share", level.get("agent_self_share"));
        out.add("agent_share_commission", level.get("agent_share_commission"));
        return out;
    }

    // ---- helpers ----

    private List<JsonObject> rows(String kind, Backend.User u) {
        return rows.computeIfAbsent(kind + ":" + u.userid, k -> new ArrayList<>());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String fmt(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
