/* Backend stand-in, part: team and fans, earnings, daily sign-in, the new-user gift and invitations. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

/**
 * A user's team is the users who registered with its invitation code (User.inviter), three levels
 * deep. The rebate orders (Money's; each is its claimer's or its buyer's, see Money.owner) give
 * every figure here: own and team earnings, fan orders, invite rewards. The invitation code of a
 * user is its userid.
 */
public final class Team {

    private static final Map<Backend, Team> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String[] SOURCES = {"taobao", "tmall", "jd", "pdd"};
    private static final String[] AWARDS = {"", "邀请人数", "下单人数", "收货人数", "无效人数", "邀请奖励", "下单奖励", "收货奖励"};

    private final Backend b;
    private final JsonObject conf;
    private final Map<Integer, TreeSet<Long>> signDays = new HashMap<>();
    /** The users who opened the new-user gift. */
    private final Set<Integer> gifted = new HashSet<>();

    private Team(Backend b) {
        this.b = b;
        conf = b.data.getAsJsonObject("team");
    }

    static void register(Backend b) {
        Team t = new Team(b);
        ALL.put(b, t);
        b.onUser("team_data", (p, u) -> t.teamData(b, u));
        b.onUser("team_data_list", (p, u) -> t.teamList(b, p, u));
        b.onUser("fans_all_order_list", (p, u) -> t.fanOrders(b, p, u));
        b.onUser("income_statement_self", (p, u) -> t.income(b, u));
        b.onUser("income_statement_team", (p, u) -> t.teamIncome(b, u));
        b.onUser("other_income", (p, u) -> t.otherIncome(b, p, u));
        b.onUser("page_info", (p, u) -> t.pageInfo(u));
        b.onUser("member_task", (p, u) -> t.tasks(b, u));
        b.onUser("do_sign", (p, u) -> t.sign(b, u));
        b.onUser("member_gift_config", (p, u) -> t.conf.get("gift"));
        b.onUser("do_member_gift", (p, u) -> t.gift(b, u));
        b.onUser("share_for_invitation", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement name : t.conf.getAsJsonObject("invitation").getAsJsonArray("posters")) {
                JsonObject img = new JsonObject();
                img.addProperty("img", "https://img.shop.example/img/" + name.getAsString() + "_" + u.userid + ".png");
                out.add(img);
            }
            return out;
        });
        b.onUser("share_for_coupon_list_url", (p, u) ->
                Backend.str(t.conf.getAsJsonObject("invitation"), "link") + u.userid);
        b.onUser("task_register", (p, u) -> t.conf.get("task_register"));
        b.onUser("task_register_ranking", (p, u) -> t.ranking(b));
        b.onUser("award_census", (p, u) -> t.census(b, u));
        b.onUser("award_log", (p, u) -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject a : t.awards(b, u)) {
                if (Backend.str(a, "type").equals(Backend.str(p, "type"))) {
                    rows.add(a);
                }
            }
            return Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
        });
    }

    /** The Team part of a backend (member_info shows its earnings). */
    static Team of(Backend b) {
        return ALL.get(b);
    }

    /** Records that fan registered daysAgo days ago with inviter's invitation code (as do_register does). */
    public static void setInviter(Backend b, int fan, int inviter, int daysAgo) {
        synchronized (b) {
            Backend.User u = b.users.get(fan);
            u.inviter = inviter;
            u.regdate = now() - daysAgo * 86400L;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** [from, to) in seconds of period 0 today, 1 yesterday, 2 this month, 3 last month, 4 all. */
    private static long[] period(int type) {
        ZoneId z = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(z);
        LocalDate from;
        LocalDate to;
        switch (type) {
            case 0: from = today; to = today.plusDays(1); break;
            case 1: from = today.minusDays(1); to = today; break;
            case 2: from = today.withDayOfMonth(1); to = today.plusDays(1); break;
            case 3: from = today.withDayOfMonth(1).minusMonths(1); to = today.withDayOfMonth(1); break;
            default: return new long[]{0, Long.MAX_VALUE};
        }
        return new long[]{from.atStartOfDay(z).toEpochSecond(), to.atStartOfDay(z).toEpochSecond()};
    }

    private static boolean in(long time, long[] range) {
        return time >= range[0] && time < range[1];
    }

    /** 1 for a direct fan of me, 2 for a fan of a direct fan, 3 one further; 0 outside the team. */
    static int level(Backend b, Backend.User f, int me) {
        Backend.User u = f;
        for (int l = 1; l <= 3 && u != null && u.userid != me; l++) {
            if (u.inviter == me) {
                return l;
            }
            u = b.users.get(u.inviter);
        }
        return 0;
    }

    /** The team of me, newest first. */
    static List<Backend.User> team(Backend b, int me) {
        List<Backend.User> out = new ArrayList<>();
        for (Backend.User f : b.users.values()) {
            if (level(b, f, me) > 0) {
                out.add(f);
            }
        }
        out.sort(Comparator.comparingLong((Backend.User f) -> f.regdate).reversed().thenComparing(f -> -f.userid));
        return out;
    }

    static int directFans(Backend b, int me) {
        int n = 0;
        for (Backend.User f : b.users.values()) {
            n += f.inviter == me ? 1 : 0;
        }
        return n;
    }

    private static String masked(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private List<JsonObject> ordersOf(Backend.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Money.orders(b)) {
            if (Money.owner(b, o) == u) {
                out.add(o);
            }
        }
        return out;
    }

    private BigDecimal rate(int level) {
        return conf.getAsJsonArray("share_rates").get(level - 1).getAsBigDecimal();
    }

    private static BigDecimal commission(JsonObject o) {
        return new BigDecimal(Backend.str(o, "commission"));
    }

    private static int status(JsonObject o) {
        return Backend.num(o, "status");
    }

    /** A fan's own estimated commission on its valid orders in range (settled ones only if settled). */
    private BigDecimal earned(Backend.User f, long[] range, boolean settled) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : ordersOf(f)) {
            if (status(o) != 0 && (!settled || status(o) == 5) && in(o.get("create_time").getAsLong(), range)) {
                sum = sum.add(commission(o));
            }
        }
        return sum;
    }

    private Object teamData(Backend b, Backend.User u) {
        Backend.User up = b.users.get(u.inviter);
        JsonObject info = new JsonObject();
        info.addProperty("avatar", up == null ? "" : Backend.str(conf, "avatar"));
        info.addProperty("nickname", up == null ? "" : up.nickname);
        info.addProperty("phone", up == null ? "" : up.phone);
        List<Backend.User> team = team(b, u.userid);
        int today = 0;
        int yesterday = 0;
        for (Backend.User f : team) {
            today += in(f.regdate, period(0)) ? 1 : 0;
            yesterday += in(f.regdate, period(1)) ? 1 : 0;
        }
        int first = directFans(b, u.userid);
        JsonObject out = new JsonObject();
        out.add("agent_1_info", info);
        out.addProperty("all_agent_sum", team.size() + "");
        out.addProperty("first_agent_sum", first + "");
        out.addProperty("all_agent_today_sum", today + "");
        out.addProperty("all_agent_yesterday_sum", yesterday + "");
        out.addProperty("except_first_agent_sum", team.size() - first + "");
        return out;
    }

    /**
     * list_type "" all, "1" joined today, "2" direct fans, "3" fans who have invited others, "4" lost
     * this week (joined over a week ago, no valid order in the last 7 days); nickname filters.
     */
    private Object teamList(Backend b, JsonObject p, Backend.User u) {
        String type = Backend.str(p, "list_type");
        String name = Backend.str(p, "nickname");
        long[] week = {now() - 7 * 86400L, Long.MAX_VALUE};
        List<JsonElement> rows = new ArrayList<>();
        for (Backend.User f : team(b, u.userid)) {
            int level = level(b, f, u.userid);
            int fans = directFans(b, f.userid);
            int orderNum = 0;
            for (JsonObject o : ordersOf(f)) {
                orderNum += status(o) != 0 ? 1 : 0;
            }
            boolean keep;
            switch (type) {
                case "1": keep = in(f.regdate, period(0)); break;
                case "2": keep = level == 1; break;
                case "3": keep = fans > 0; break;
                case "4": keep = f.regdate < week[0] && earned(f, week, false).signum() == 0; break;
                default: keep = true;
            }
            if (!keep || !f.nickname.contains(name)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userid", f.userid + "");
            row.addProperty("regdate", f.regdate);
            row.addProperty("nickname", f.nickname);
            row.addProperty("avatar", Backend.str(conf, "avatar"));
            row.addProperty("agent_level", level + "");
            row.addProperty("groupid", "1");
            row.addProperty("group_name", Backend.str(conf, "group_name"));
            row.addProperty("first_agent_sum", fans + "");
            row.addProperty("order_num", orderNum + "");
            row.addProperty("today_predict", money(earned(f, period(0), false)));
            row.addProperty("this_month_predict", money(earned(f, period(2), false)));
            row.addProperty("last_month_settlement", money(earned(f, period(3), true)));
            rows.add(row);
        }
        JsonArray page = Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
        if (page.size() == 0) {
            throw new Backend.Fail(0, "暂无粉丝");
        }
        return page;
    }

    /** Orders of the team, newest first; status "" all, else that status. commission_share_pre is the caller's share. */
    private Object fanOrders(Backend b, JsonObject p, Backend.User u) {
        String status = Backend.str(p, "status");
        List<JsonElement> rows = new ArrayList<>();
        List<JsonObject> sorted = new ArrayList<>(Money.orders(b));
        sorted.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong()).reversed());
        for (JsonObject o : sorted) {
            Backend.User f = Money.owner(b, o);
            int level = f == null ? 0 : level(b, f, u.userid);
            if (level == 0 || !status.isEmpty() && !status.equals(status(o) + "")) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Backend.num(o, "id"));
            row.addProperty("order_sn", Backend.str(o, "order_sn"));
            row.addProperty("title", Backend.str(o, "title"));
            row.addProperty("thumb", Backend.str(o, "thumb"));
            row.addProperty("source_icon", Backend.str(o, "source_icon"));
            row.addProperty("status", status(o));
            row.addProperty("total_price", Backend.str(o, "total_price"));
            row.addProperty("commission_share_pre", money(commission(o).multiply(rate(level))));
            row.addProperty("create_time", o.get("create_time").getAsLong());
            row.addProperty("agent_nickname", f.nickname);
            row.addProperty("agent_avatar", Backend.str(conf, "avatar"));
            row.addProperty("agent_level", level + "");
            rows.add(row);
        }
        JsonArray page = Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
        if (page.size() == 0) {
            throw new Backend.Fail(0, "暂无订单");
        }
        return page;
    }

    /**
     * One row of earnings in a period: own estimates per platform (taobao..pdd, all) and settled
     * (settlementselfall); the team's shares per level (income1-3, incomeall), settled (settlement1-3,
     * settlementall, which adds the own settled), paid orders per level (paynum1-3, paynumall) and
     * per platform (source1-4).
     */
    JsonObject earnings(Backend b, Backend.User u, int type) {
        long[] range = period(type);
        BigDecimal[] own = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal[] income = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal[] settled = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int[] paynum = new int[3];
        int[] source = new int[4];
        BigDecimal ownSettled = BigDecimal.ZERO;
        for (JsonObject o : Money.orders(b)) {
            Backend.User f = Money.owner(b, o);
            if (f == null || status(o) == 0 || !in(o.get("create_time").getAsLong(), range)) {
                continue;
            }
            int src = Arrays.asList(SOURCES).indexOf(Backend.str(o, "source"));
            if (f.userid == u.userid) {
                own[src] = own[src].add(commission(o));
                ownSettled = status(o) == 5 ? ownSettled.add(commission(o)) : ownSettled;
                continue;
            }
            int level = level(b, f, u.userid);
            if (level > 0) {
                BigDecimal share = commission(o).multiply(rate(level));
                income[level - 1] = income[level - 1].add(share);
                settled[level - 1] = status(o) == 5 ? settled[level - 1].add(share) : settled[level - 1];
                paynum[level - 1]++;
                source[src]++;
            }
        }
        JsonObject row = new JsonObject();
        BigDecimal all = BigDecimal.ZERO;
        for (int i = 0; i < 4; i++) {
            row.addProperty(SOURCES[i], money(own[i]));
            all = all.add(own[i]);
            row.addProperty("source" + (i + 1), source[i] + "");
        }
        row.addProperty("all", money(all));
        BigDecimal incomeAll = BigDecimal.ZERO;
        BigDecimal settledAll = BigDecimal.ZERO;
        for (int i = 0; i < 3; i++) {
            row.addProperty("income" + (i + 1), money(income[i]));
            row.addProperty("settlement" + (i + 1), money(settled[i]));
            row.addProperty("paynum" + (i + 1), paynum[i] + "");
            incomeAll = incomeAll.add(income[i]);
            settledAll = settledAll.add(settled[i]);
        }
        row.addProperty("incomeall", money(incomeAll));
        row.addProperty("settlementall", money(settledAll.add(ownSettled)));
        row.addProperty("settlementselfall", money(ownSettled));
        row.addProperty("paynumall", paynum[0] + paynum[1] + paynum[2] + "");
        return row;
    }

    /** The five periods (today, yesterday, this month, last month, all), in the order of the app's tabs. */
    private Object income(Backend b, Backend.User u) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < 5; i++) {
            rows.add(earnings(b, u, i));
        }
        JsonObject out = new JsonObject();
        out.add("data", rows);
        return out;
    }

    private Object teamIncome(Backend b, Backend.User u) {
        JsonObject out = (JsonObject) income(b, u);
        JsonArray rows = out.getAsJsonArray("data");
        String[] keys = {"today_income", "yesterday_income", "this_month_income", "last_month_income"};
        for (int i = 0; i < keys.length; i++) {
            out.addProperty(keys[i], Backend.str(rows.get(i).getAsJsonObject(), "incomeall"));
        }
        BigDecimal lastSettled = BigDecimal.ZERO;
        for (int i = 1; i <= 3; i++) {
            lastSettled = lastSettled.add(new BigDecimal(Backend.str(rows.get(3).getAsJsonObject(), "settlement" + i)));
        }
        out.addProperty("last_month_settlement", money(lastSettled));
        return out;
    }

    /**
     * The invite events of the caller's direct fans, newest first, with the type of the reward
     * page: 1 invited, 2 ordered, 3 received, 4 invalid (only expired orders); 5-7 the rewards of
     * 1-3 (task_register's reg_and_login_reward, complete_order_reward, consignees_reward).
     */
    private List<JsonObject> awards(Backend b, Backend.User u) {
        JsonObject rewards = conf.getAsJsonObject("task_register");
        String[] amount = {Backend.str(rewards, "reg_and_login_reward"), Backend.str(rewards, "complete_order_reward"),
                Backend.str(rewards, "consignees_reward")};
        List<JsonObject> out = new ArrayList<>();
        for (Backend.User f : b.users.values()) {
            if (f.inviter != u.userid) {
                continue;
            }
            long[] times = {f.regdate, Long.MAX_VALUE, Long.MAX_VALUE};
            long lastExpired = 0;
            for (JsonObject o : ordersOf(f)) {
                long time = o.get("create_time").getAsLong();
                if (status(o) == 0) {
                    lastExpired = Math.max(lastExpired, time);
                } else {
                    times[1] = Math.min(times[1], time);
                }
                if (status(o) == 4 || status(o) == 5) {
                    times[2] = Math.min(times[2], time);
                }
            }
            String[] done = {" 注册成为您的粉丝", " 完成首单", " 确认收货"};
            for (int i = 0; i < 3; i++) {
                if (times[i] != Long.MAX_VALUE) {
                    out.add(award(i + 1, f.nickname + done[i], masked(f.phone), times[i]));
                    out.add(award(i + 5, AWARDS[i + 5] + "：" + f.nickname, amount[i], times[i]));
                }
            }
            if (lastExpired > 0 && times[1] == Long.MAX_VALUE) {
                out.add(award(4, f.nickname + " 的订单已失效", masked(f.phone), lastExpired));
            }
        }
        out.sort(Comparator.comparingLong((JsonObject a) -> a.get("input_time").getAsLong()).reversed());
        return out;
    }

    private static JsonObject award(int type, String content, String number, long time) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type + "");
        a.addProperty("award_content", content);
        a.addProperty("award_number", type >= 5 ? "+" + money(new BigDecimal(number)) : number);
        a.addProperty("input_time", time);
        return a;
    }

    private static BigDecimal amount(JsonObject award) {
        return new BigDecimal(Backend.str(award, "award_number").substring(1));
    }

    private Object census(Backend b, Backend.User u) {
        int[] count = new int[8];
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject a : awards(b, u)) {
            int type = Backend.num(a, "type");
            count[type]++;
            sum[type] = type >= 5 ? sum[type].add(amount(a)) : sum[type];
        }
        JsonObject out = new JsonObject();
        out.addProperty("invitation_num", count[1] + "");
        out.addProperty("order_member_num", count[2] + "");
        out.addProperty("consignees_member_num", count[3] + "");
        out.addProperty("invalid_persons", count[4] + "");
        out.addProperty("invitation_sum", money(sum[5]));
        out.addProperty("order_member_sum", money(sum[6]));
        out.addProperty("consignees_sum", money(sum[7]));
        return out;
    }

    /** The invite rewards in the period of time_type ("today", "yesterday", "month", "" all), one row per kind. */
    private Object otherIncome(Backend b, JsonObject p, Backend.User u) {
        int type = Arrays.asList("today", "yesterday", "month").indexOf(Backend.str(p, "time_type"));
        long[] range = period(type < 0 ? 4 : type);
        int[] count = new int[3];
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject a : awards(b, u)) {
            int kind = Backend.num(a, "type") - 5;
            if (kind >= 0 && in(a.get("input_time").getAsLong(), range)) {
                count[kind]++;
                sum[kind] = sum[kind].add(amount(a));
            }
        }
        List<JsonElement> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (count[i] > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("remarks", AWARDS[i + 5]);
                row.addProperty("num", count[i] + "");
                row.addProperty("price", money(sum[i]));
                rows.add(row);
            }
        }
        JsonArray page = Backend.page(rows, Backend.num(p, "page"), Backend.num(p, "num"));
        if (page.size() == 0) {
            throw new Backend.Fail(0, "暂无收益");
        }
        return page;
    }

    /** Users by their total invite rewards, the top ten. */
    private Object ranking(Backend b) {
        List<JsonObject> rows = new ArrayList<>();
        for (Backend.User u : b.users.values()) {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject a : awards(b, u)) {
                total = Backend.num(a, "type") >= 5 ? total.add(amount(a)) : total;
            }
            if (total.signum() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("nickname", u.nickname);
                row.addProperty("total", money(total));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> new BigDecimal(Backend.str(r, "total"))).reversed());
        JsonArray out = new JsonArray();
        rows.stream().limit(10).forEach(out::add);
        return out;
    }

    private TreeSet<Long> signDays(Backend.User u) {
        return signDays.computeIfAbsent(u.userid, k -> new TreeSet<>());
    }

    /** Consecutive days signed up to today, or up to yesterday when today is not signed yet. */
    private int streak(Backend.User u) {
        TreeSet<Long> days = signDays(u);
        long day = LocalDate.now().toEpochDay();
        day = days.contains(day) ? day : day - 1;
        int n = 0;
        while (days.contains(day - n)) {
            n++;
        }
        return n;
    }

    private Object pageInfo(Backend.User u) {
        JsonObject sign = conf.getAsJsonObject("sign");
        int series = streak(u);
        JsonObject next = null;
        for (JsonElement e : sign.getAsJsonArray("streak")) {
            next = e.getAsJsonObject();
            if (Backend.num(next, "day") > series) {
                break;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_today", signDays(u).contains(LocalDate.now().toEpochDay()) ? 1 : 0);
        out.addProperty("reward_today_num", Backend.str(sign, "reward_num"));
        out.addProperty("reward_today_reward_type", Backend.str(sign, "reward_type"));
        out.addProperty("series_sign", series + "");
        out.addProperty("will_day", Backend.str(next, "day"));
        out.addProperty("will_reward_num", Backend.str(next, "num"));
        out.addProperty("will_reward_unit", Backend.str(next, "unit"));
        return out;
    }

    /** Once a day: credits the day's reward, and a streak reward on the day a streak reaches its length. */
    private Object sign(Backend b, Backend.User u) {
        if (!signDays(u).add(LocalDate.now().toEpochDay())) {
            throw new Backend.Fail(0, "今天已经签到过了");
        }
        JsonObject sign = conf.getAsJsonObject("sign");
        Money.credit(b, u, Backend.str(sign, "reward_type"), Backend.str(sign, "reward_num"), "每日签到");
        int series = streak(u);
        for (JsonElement e : sign.getAsJsonArray("streak")) {
            if (Backend.num(e.getAsJsonObject(), "day") == series) {
                Money.credit(b, u, Backend.str(e.getAsJsonObject(), "unit"), Backend.str(e.getAsJsonObject(), "num"),
                        "连续签到" + series + "天");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("reward_today_num", Backend.str(sign, "reward_num"));
        out.addProperty("reward_today_reward_type", Backend.str(sign, "reward_type"));
        return out;
    }

    private Object tasks(Backend b, Backend.User u) {
        JsonArray groups = new JsonArray();
        for (JsonElement g : conf.getAsJsonArray("tasks")) {
            JsonArray info = new JsonArray();
            for (JsonElement e : g.getAsJsonArray()) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                int done;
                switch (Backend.str(task, "measure")) {
                    case "sign_today": done = signDays(u).contains(LocalDate.now().toEpochDay()) ? 1 : 0; break;
                    case "sign_days": done = signDays(u).size(); break;
                    case "fans": done = directFans(b, u.userid); break;
                    default: done = (int) ordersOf(u).stream().filter(o -> status(o) != 0).count();
                }
                task.addProperty("is_done", done);
                info.add(task);
            }
            JsonObject group = new JsonObject();
            group.add("task_info", info);
            groups.add(group);
        }
        JsonObject out = new JsonObject();
        out.add("config_task", groups);
        return out;
    }

    /** Once per user, within valid_day days of registering: credits reg_reward, gives the free cards and starts the membership trial. */
    private Object gift(Backend b, Backend.User u) {
        JsonObject gift = conf.getAsJsonObject("gift");
        if (gifted.contains(u.userid)) {
            throw new Backend.Fail(0, "您已领取过新人大礼包");
        }
        if (now() - u.regdate > Backend.num(gift, "valid_day") * 86400L) {
            throw new Backend.Fail(0, "新人大礼包仅限注册" + Backend.str(gift, "valid_day") + "天内领取");
        }
        for (JsonElement e : gift.getAsJsonArray("reg_reward")) {
            Money.credit(b, u, Backend.str(e.getAsJsonObject(), "reg_reward_unit"), Backend.str(e.getAsJsonObject(), "reg_reward"), "新人大礼包");
        }
        for (JsonElement e : gift.getAsJsonArray("free_card")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.add("days", card.get("need_reward_day"));
            for (int i = 0; i < Backend.num(card, "free_card_num"); i++) {
                Money.giveCard(b, u, card);
            }
        }
        JsonObject trial = gift.getAsJsonArray("member_group").get(0).getAsJsonObject();
        if (u.groupid <= Backend.num(trial, "groupid")) {
            u.groupid = Backend.num(trial, "groupid");
            u.groupidEndTime = Math.max(now(), u.groupidEndTime) + Backend.num(trial, "member_group_day") * 86400L;
        }
        gifted.add(u.userid);
        JsonObject out = new JsonObject();
        out.addProperty("group_name", Backend.str(trial, "member_group_name"));
        out.addProperty("end_time", u.groupidEndTime);
        return out;
    }
}
