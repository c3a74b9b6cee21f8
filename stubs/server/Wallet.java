package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Model.Member;
import server.Model.Pay;
import server.Server.Fail;
import server.Server.Handler;
import server.Server.Req;

import static server.Server.obj;

/**
 * Stand-in server (see Server): wallet, pay orders and payments, logs, bank cards, withdrawals,
 * energy view payments and the energy ranking. Alipay/WeChat pay orders get their order string and
 * PayReq fields but never complete (the billing stand-ins answer unpaid); only the balance (with the
 * pay password) and points pay.
 */
class Wallet {
    static void routes(Map<String, Handler> m) {
        m.put("pay/balance", Wallet::payBalance);
        m.put("pay/order", Wallet::payOrder);
        m.put("search/getPayInfo", Wallet::energyPayInfo);
        m.put("search/pay", Wallet::energyPay);
        m.put("search/energyNoPay", r -> {
            Member o = Model.member(r.s("member_id"));
            if (!Social.canSee(r.user(), o)) throw new Fail(0, "请先支付后查看");
            return obj("energy", String.valueOf(o.energy));
        });
        m.put("user/getTransactionLog", r -> {
            Member me = r.user();
            List<Object> list = new ArrayList<>();
            for (Model.Log l : Model.logs(me, 0, null)) list.add(obj("title", l.title, "amount", signed(Server.money(l.amount)), "addtime", Server.time(l.time)));
            return obj("own", obj("balance", Server.money(me.balance)), "list", Server.page(list, r));
        });
        m.put("user/getIntegralLog", r -> {
            Member me = r.user();
            List<Object> list = new ArrayList<>();
            for (Model.Log l : Model.logs(me, r.i("type", 1) == 2 ? 2 : 1, null)) list.add(obj("title", l.title, "num", signed(l.amount.toPlainString()), "addtime", Server.time(l.time)));
            return obj("own", obj("energy", String.valueOf(me.energy), "integral", String.valueOf(me.integral)), "list", Server.page(list, r));
        });
        m.put("user/withdrawCash", Wallet::withdraw);
        m.put("user/getEnergySort", Wallet::energySort);
        m.put("bank/config", r -> Server.data.get("banks"));
        m.put("bank/add", Wallet::addCard);
        m.put("bank/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Model.Card c : Model.CARDS.values()) if (c.member.equals(r.user().id)) out.add(card(c, true));
            return out;
        });
        m.put("bank/info", r -> card(card(r), false));
        m.put("bank/delete", r -> {
            Model.CARDS.remove(card(r).id);
            return null;
        });
    }

    static String signed(String v) {
        return v.startsWith("-") ? v : "+" + v;
    }

    /** Alipay's order string for a pay order. */
    static String alipay(Pay p, String subject) {
        // The sign here is an MD5 of the order code and the unformatted amount, unlike Alipay,
        // which expects an RSA or RSA2 signature, made with the merchant's private key, over the
        // sorted order parameters.
        return "app_id=" + Server.data.getAsJsonObject("pay").get("alipay_app_id").getAsString() + "&method=alipay.trade.app.pay&charset=utf-8"
                + "&biz_content={\"out_trade_no\":\"" + p.code + "\",\"total_amount\":\"" + Server.money(p.amount) + "\",\"subject\":\"" + subject + "\"}"
                + "&sign=" + md5(p.code + p.amount);
    }

    /** WeChat's PayReq fields for a pay order. */
    static Object wechat(Pay p) {
        JsonObject pay = Server.data.getAsJsonObject("pay");
        String appid = pay.get("wechat_appid").getAsString(), partner = pay.get("wechat_partnerid").getAsString();
        String nonce = md5(p.code + System.nanoTime()), time = String.valueOf(System.currentTimeMillis() / 1000);
        // Here prepayid is "wx" plus the order code, and paysign is an upper-case MD5 of the
        // joined field values. In WeChat Pay, the prepay id is issued by its unified order call,
        // and the sign is taken over the sorted key=value pairs with the merchant API key
        // appended.
        return obj("appid", appid, "partnerid", partner, "prepayid", "wx" + p.code, "noncestr", nonce, "timestamp", time,
                "paysign", md5(appid + partner + p.code + nonce + time).toUpperCase());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Pay pay(Req r, Member me) {
        Pay p = Model.PAYS.get(r.s("code"));
        if (p == null || !p.member.equals(me.id)) throw new Fail(0, "订单不存在");
        if (p.paid) throw new Fail(0, "订单已支付");
        return p;
    }

    static void spend(Member me, BigDecimal amount, String title) {
        if (me.balance.compareTo(amount) < 0) throw new Fail(0, "余额不足");
        Model.money(me, title, amount.negate());
    }

    /** Pays a need's pay order (code) from the balance; the need opens for taking. */
    static Object payBalance(Req r) {
        Member me = r.user();
        Pay p = pay(r, me);
        Model.Need n = Needs.need(p.target);
        if (!"need".equals(p.kind) || n.status != 1 || !n.code.equals(p.code)) throw new Fail(0, "订单已支付或已关闭");
        Accounts.checkPay(me, r.s("password"));
        spend(me, p.amount, "支付需求报酬");
        p.paid = true;
        n.paid = true;
        n.status = 2;
        Needs.publish(n);
        return null;
    }

    /** A recharge pay order (type 2); it is answered with its Alipay and WeChat data and never completes. */
    static Object payOrder(Req r) {
        Member me = r.user();
        if (!r.s("type").equals("2")) throw new Fail(0, "参数错误");
        Pay p = new Pay();
        p.code = "R" + Model.next();
        p.kind = "recharge";
        p.member = me.id;
        p.amount = Server.amount(r, "amount", "请输入充值金额");
        Model.PAYS.put(p.code, p);
        return obj("alipay", alipay(p, "钱包充值"), "wechat", wechat(p));
    }

    static Object energyPayInfo(Req r) {
        Member me = r.user(), o = Model.member(r.s("member_id"));
        if (Social.canSee(me, o)) throw new Fail(0, "您已可以查看Ta的能量值");
        if (o.isSelect == 3) throw new Fail(0, "Ta已隐藏能量值");
        Pay p = new Pay();
        p.code = "E" + Model.next();
        p.kind = "energy";
        p.member = me.id;
        p.target = o.id;
        p.amount = Server.price("energy_view_price");
        p.integral = Server.rule("energy_view_integral");
        Model.PAYS.put(p.code, p);
        return obj("code", p.code, "payAmt", Server.money(p.amount), "balance", Server.money(me.balance), "haveIntegral", String.valueOf(me.integral),
                "payIntegral", String.valueOf(p.integral), "alipay", alipay(p, "查看能量值"), "wechat", wechat(p));
    }

    /** Pays to see a member's energy: pay_type 1 with points, 2 from the balance. */
    static Object energyPay(Req r) {
        Member me = r.user();
        Pay p = pay(r, me);
        if (!"energy".equals(p.kind) || !p.target.equals(r.s("member_id"))) throw new Fail(0, "订单不存在");
        Accounts.checkPay(me, r.s("password"));
        if (r.i("pay_type", 0) == 1) {
            if (me.integral < p.integral) throw new Fail(0, "积分不足");
            Model.points(me, 2, "查看能量值", -p.integral);
        } else spend(me, p.amount, "查看能量值");
        p.paid = true;
        me.paidView.add(p.target);
        return null;
    }

    static Object withdraw(Req r) {
        Member me = r.user();
        Model.Card c = Model.CARDS.get(r.s("bank_id"));
        if (c == null || !c.member.equals(me.id)) throw new Fail(0, "请选择收款银行");
        if (Accounts.auth(me) != 3) throw new Fail(0, "请先完成实名认证");
        BigDecimal amount = Server.amount(r, "amount", "请输入提现金额");
        if (amount.compareTo(Server.price("withdraw_lowest")) < 0) throw new Fail(0, "最低提现金额为" + Server.rules().get("withdraw_lowest").getAsString() + "元");
        Accounts.checkPay(me, r.s("password"));
        spend(me, amount, "提现到" + bank(c.bank).get("bank").getAsString());
        Model.msg(me.id, 5, "提现申请已提交", "您申请提现" + Server.money(amount) + "元，将在1-3个工作日内到账", "");
        return null;
    }

    static JsonObject bank(String id) {
        for (JsonElement e : Server.data.getAsJsonArray("banks")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail(0, "请选择开户行");
    }

    static Object addCard(Req r) {
        Member me = r.user();
        Model.Card c = new Model.Card();
        c.holder = r.need("cardholder", "请输入持卡人姓名");
        c.tel = r.need("contact_tel", "请输入持卡人电话");
        c.bank = bank(r.s("bank_id")).get("id").getAsString();
        c.code = r.s("bank_code").replace(" ", "");
        if (!c.code.matches("\\d{12,19}")) throw new Fail(0, "请输入正确的银行卡号码");
        for (Model.Card o : Model.CARDS.values()) if (o.member.equals(me.id) && o.code.equals(c.code)) throw new Fail(0, "该银行卡已绑定");
        c.id = Model.next();
        c.member = me.id;
        Model.CARDS.put(c.id, c);
        return null;
    }

    static Model.Card card(Req r) {
        Model.Card c = Model.CARDS.get(r.s("id"));
        if (c == null || !c.member.equals(r.user().id)) throw new Fail(0, "银行卡不存在");
        return c;
    }

    static Object card(Model.Card c, boolean withId) {
        JsonObject b = bank(c.bank);
        Map<String, Object> o = obj("bank_name", b.get("bank").getAsString(), "bank_code", c.code, "icon", b.get("icon").getAsString());
        if (withId) o.put("id", c.id);
        return o;
    }

    /** Members by energy (most first), in the given region if any; hidden members (is_select 3) are left out. */
    static Object energySort(Req r) {
        Member me = r.user();
        List<Member> all = new ArrayList<>();
        for (Member m : Model.MEMBERS.values()) {
            if (m.isSelect == 3 || !in(r, "province_id", m.province) || !in(r, "city_id", m.city) || !in(r, "county_id", m.county)) continue;
            all.add(m);
        }
        all.sort((a, b) -> a.energy != b.energy ? b.energy - a.energy : a.id.compareTo(b.id));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Member m = all.get(i);
            list.add(obj("id", m.id, "is_own", m == me ? 2 : 1, "portrait", m.portrait, "name", m.name, "energy", String.valueOf(m.energy), "number", i + 1));
        }
        int mine = all.indexOf(me);
        JsonObject share = Server.data.getAsJsonObject("share");
        return obj("own", obj("display", mine >= 0 ? 1 : 2, "portrait", me.portrait, "number", String.valueOf(mine + 1), "energy", String.valueOf(me.energy)),
                "list", Server.page(list, r), "shareSiteUrl", share.get("shareSiteUrl").getAsString(), "shareLogo", share.get("shareLogo").getAsString(),
                "shareTitle", "能量排行榜", "shareDescription", me.name + "的能量值是" + me.energy + "，快来看看你排第几");
    }

    static boolean in(Req r, String key, String value) {
        return !r.has(key) || r.s(key).equals("0") || r.s(key).equals(value);
    }
}
