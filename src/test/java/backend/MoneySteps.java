package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Steps that come before a money test starts: calls the app makes on other screens, and what other
 * parts of the backend do (hand out a free card, reward gold).
 */
public final class MoneySteps {

    private MoneySteps() {
    }

    /** Posts METHOD with the param JSON as the user would, and returns that METHOD's reply. */
    public static JsonObject call(Backend b, int userid, String method, String param) throws Exception {
        String body = "{\"param\":{\"" + method + "\":" + param + "},\"info\":{\"userid\":\"" + userid
                + "\",\"random\":\"" + b.token(userid) + "\"}}";
        Request r = new Request.Builder().url("http://127.0.0.1/app")
                .post(RequestBody.create(MediaType.get("application/json"), body)).build();
        try (Response res = b.client().newCall(r).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject().getAsJsonObject("data").getAsJsonObject(method);
        }
    }

    /** Claims the order and settles it early: the user's balance grows by its commission. */
    public static void earn(Backend b, int userid, String orderSn, int orderId) throws Exception {
        call(b, userid, "retrieve_the_order", "{\"order_sn\":\"" + orderSn + "\"}");
        call(b, userid, "bring_settlement", "{\"order_id\":" + orderId + "}");
    }

    public static void giveCard(Backend b, int userid, String name, String price, String roleType, String role) {
        JsonObject kind = new JsonObject();
        kind.addProperty("need_reward_name", name);
        kind.addProperty("need_reward_price", price);
        kind.addProperty("need_reward_description", name + "，订单结算时额外返" + price + "元");
        kind.addProperty("use_msg", role.isEmpty() ? "全场通用" : "指定商品可用");
        kind.addProperty("use_role_type", roleType);
        kind.addProperty("use_role", role);
        kind.addProperty("days", 30);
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
