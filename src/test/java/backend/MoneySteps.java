package backend;

import com.google.gson.JsonObject;

/**
 * Steps that come before a money test starts: calls the app makes on other screens, and what other
 * parts of the backend do (hand out a free card, reward gold).
 */
public final class MoneySteps {

    private MoneySteps() {
    }

    /** Claims the order and settles it early: the user's balance grows by its commission. */
    public static void earn(Backend b, int userid, String orderSn, int orderId) {
        JsonObject p = new JsonObject();
        p.addProperty("order_sn", orderSn);
        // The order must be claimed first; settlement then takes its numeric id, not its sn.
        b.call("retrieve_the_order", userid, p);
        p = new JsonObject();
        p.addProperty("order_id", orderId);
        b.call("bring_settlement", userid, p);
    }

    public static void giveCard(Backend b, int userid, String name, String price, String roleType, String role) {
        JsonObject kind = new JsonObject();
        kind.addProperty("need_reward_name", name);
        kind.addProperty("need_reward_price", price);
        kind.addProperty("need_reward_description", name + "，订单结算时额外返" + price + "元");
        // An empty role makes the card usable on every product; otherwise only role's goods
        // qualify.
        kind.addProperty("use_msg", role.isEmpty() ? "全场通用" : "指定商品可用");
        kind.addProperty("use_role_type", roleType);
        kind.addProperty("use_role", role);
        kind.addProperty("days", 30);
        // This changes backend state directly rather than through a request, so it holds b's lock
        // while it does.
        synchronized (b) {
            Money.giveCard(b, b.users.get(userid), kind);
        }
    }

    public static void credit(Backend b, int userid, String kind, String num, String cause) {
        synchronized (b) {
            Money.credit(b, b.users.get(userid), kind, num, cause);
        }
    }
}
