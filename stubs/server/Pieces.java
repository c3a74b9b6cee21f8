package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.Model.Buy;
import server.Model.Exchange;
import server.Model.Member;
import server.Server.Fail;
import server.Server.Handler;
import server.Server.Req;

import static server.Server.obj;

/**
 * Stand-in server (see Server): pieces of the warehouse products (data.json "products"), the piece
 * market's buy requests (the buyer's integral is held back when posting; a sale moves pieces to
 * the buyer and integral, less rules.piece_sale_reduce percent, to the seller), and exchanges of
 * pieces for products. Pieces are first won on the shake page (see Common).
 * Buy request status: 1 buying, 2 done, 3 cancelled.
 */
class Pieces {
    static void routes(Map<String, Handler> m) {
        m.put("partBuy/home/lotProductList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : products()) {
                List<Object> parts = new ArrayList<>();
                for (JsonObject part : parts(p)) parts.add(obj("part_id", id(part), "name", name(part)));
                out.add(obj("pid", p.get("pid").getAsString(), "name", name(p), "list", parts));
            }
            return out;
        });
        m.put("partBuy/home/index", Pieces::market);
        m.put("partBuy/home/buyDetail", Pieces::detail);
        m.put("partBuy/home/sale", Pieces::sale);
        m.put("partBuy/home/cancelConfirmInfo", r -> {
            Buy b = own(r);
            int held = (b.num - b.sold) * b.price, tax = held * Server.rule("piece_cancel_tax") / 100;
            return obj("part_buy_id", b.id, "price", String.valueOf(b.price), "buy_num", String.valueOf(b.num), "buyed_num", String.valueOf(b.sold),
                    "tax_percent", String.valueOf(Server.rule("piece_cancel_tax")), "tax_integral", String.valueOf(tax), "refund_integral", String.valueOf(held - tax));
        });
        m.put("partBuy/home/cancel", r -> {
            Buy b = own(r);
            int held = (b.num - b.sold) * b.price, tax = held * Server.rule("piece_cancel_tax") / 100;
            b.status = 3;
            Model.points(r.user(), 2, "取消求购退还", held - tax);
            return null;
        });
        m.put("partBuy/home/delete", r -> {
            Buy b = Model.BUYS.get(r.s("part_buy_id"));
            if (b == null || !b.member.equals(r.user().id) || b.deleted) throw new Fail(0, "求购不存在");
            if (b.status == 1) throw new Fail(0, "求购中的信息不能删除");
            b.deleted = true;
            return null;
        });
        m.put("partBuy/user/publishBuy", Pieces::publish);
        m.put("partBuy/user/index", r -> {
            List<Object> out = new ArrayList<>();
            for (Buy b : Model.BUYS.values()) {
                if (!b.member.equals(r.user().id) || b.deleted) continue;
                out.add(0, obj("id", b.id, "image", image(b.part), "name", partName(b.part), "price", String.valueOf(b.price), "num", String.valueOf(b.num),
                        "remain_num", String.valueOf(b.num - b.sold), "datetime", Server.time(b.time), "status_num", status(b)));
            }
            return Server.page(out, r);
        });
        m.put("member/depot/products", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : products()) {
                List<Object> parts = new ArrayList<>();
                for (JsonObject part : parts(p)) parts.add(obj("part_id", id(part), "name", name(part), "num", String.valueOf(r.user().pieces.getOrDefault(id(part), 0))));
                out.add(obj("pid", p.get("pid").getAsString(), "name", name(p), "list", parts));
            }
            return out;
        });
        m.put("member/depot/translateLog", r -> {
            List<Object> out = new ArrayList<>();
            for (Model.Log l : Model.logs(r.user(), 3, null)) {
                if (product(l.part).get("pid").getAsString().equals(r.s("pid"))) {
                    out.add(obj("title", l.title, "name", partName(l.part), "num", Wallet.signed(l.amount.toPlainString()), "addtime", Server.time(l.time)));
                }
            }
            return Server.page(out, r);
        });
        m.put("member/depot/exchangeProductDetail", Pieces::exchangeDetail);
        m.put("member/depot/exchangeProduct", Pieces::exchange);
        m.put("member/depot/exchangeLog", r -> {
            List<Object> out = new ArrayList<>();
            for (Exchange e : Model.EXCHANGES.values()) {
                if (!e.member.equals(r.user().id)) continue;
                JsonObject p = byPid(e.pid);
                out.add(0, obj("id", e.id, "image", p.get("image").getAsString(), "product_name", name(p), "type_name", method(e.method), "addtime", Server.time(e.time)));
            }
            return Server.page(out, r);
        });
        m.put("member/depot/exchangeLogDetail", Pieces::exchangeLogDetail);
        m.put("member/depot/description", r -> {
            JsonObject p = byPid(r.s("pid"));
            StringBuilder b = new StringBuilder("<p>" + p.get("description").getAsString() + "</p><p>兑换方式：" + method(p.get("method").getAsString()) + "</p><ul>");
            for (JsonObject part : parts(p)) b.append("<li>").append(name(part)).append(" ×").append(part.get("term_num").getAsInt()).append("</li>");
            return Server.page(name(p) + "兑换规则", b + "</ul>");
        });
    }

    static String id(JsonObject o) {
        return o.get("part_id").getAsString();
    }

    static String name(JsonObject o) {
        return o.get("name").getAsString();
    }

    static List<JsonObject> products() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Server.data.getAsJsonArray("products")) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> parts(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("parts")) out.add(e.getAsJsonObject());
        return out;
    }

    /** Every part of every product, in the data file's order. */
    static List<JsonObject> allParts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products()) out.addAll(parts(p));
        return out;
    }

    static JsonObject byPid(String pid) {
        for (JsonObject p : products()) if (p.get("pid").getAsString().equals(pid)) return p;
        throw new Fail(0, "商品不存在");
    }

    /** The product a part belongs to. */
    static JsonObject product(String part) {
        for (JsonObject p : products()) for (JsonObject x : parts(p)) if (id(x).equals(part)) return p;
        throw new Fail(0, "碎片不存在");
    }

    static String partName(String part) {
        for (JsonObject x : allParts()) if (id(x).equals(part)) return name(product(part)) + "-" + name(x);
        return "";
    }

    static String image(String part) {
        return product(part).get("image").getAsString();
    }

    static String method(String m) {
        return "1".equals(m) ? "线上兑换（邮寄到家）" : "线下自提";
    }

    static String status(Buy b) {
        return b.status == 1 ? "求购中" : b.status == 2 ? "已完成" : "已取消";
    }

    static Buy own(Req r) {
        Buy b = Model.BUYS.get(r.s("part_buy_id"));
        if (b == null || !b.member.equals(r.user().id)) throw new Fail(0, "求购不存在");
        if (b.status != 1) throw new Fail(0, "该求购已结束");
        return b;
    }

    static boolean any(Req r, String key) {
        return !r.has(key) || r.s(key).equals("0");
    }

    /** Open buy requests; pid/part_id filter ("" or "0" = all); sort 1 price, 2 newest, 3 count. */
    static Object market(Req r) {
        List<Buy> list = new ArrayList<>();
        for (Buy b : Model.BUYS.values()) {
            if (b.status == 1 && (any(r, "pid") || b.pid.equals(r.s("pid"))) && (any(r, "part_id") || b.part.equals(r.s("part_id")))) list.add(0, b);
        }
        int sort = r.i("sort", 2);
        if (sort == 1) list.sort((a, b) -> b.price - a.price);
        if (sort == 3) list.sort((a, b) -> (b.num - b.sold) - (a.num - a.sold));
        List<Object> out = new ArrayList<>();
        for (Buy b : list) {
            Member u = Model.member(b.member);
            out.add(obj("id", b.id, "is_own", r.me == u ? 2 : 1, "member_id", u.id, "im_account", u.im, "portrait", u.portrait, "user_name", u.name,
                    "image", image(b.part), "name", partName(b.part), "price", String.valueOf(b.price), "num", String.valueOf(b.num),
                    "remain_num", String.valueOf(b.num - b.sold)));
        }
        return Server.page(out, r);
    }

    static Object detail(Req r) {
        Buy b = Model.BUYS.get(r.s("id"));
        if (b == null || b.deleted) throw new Fail(0, "求购不存在");
        Member u = Model.member(b.member), me = r.me;
        int held = me == null ? 0 : me.pieces.getOrDefault(b.part, 0);
        int max = me == null || me == u || b.status != 1 ? 0 : Math.min(held, b.num - b.sold);
        return obj("image", image(b.part), "name", partName(b.part), "user_name", u.name, "im_account", u.im, "price", b.price,
                "num", String.valueOf(b.num), "translate_num", String.valueOf(b.sold), "remain_num", String.valueOf(b.num - b.sold),
                "part_translate_rule", Server.rules().get("part_translate_rule").getAsString(), "datetime", Server.time(b.time),
                "status", b.status, "status_num", status(b), "max_sale_num", max,
                "notice_msg", "您有" + held + "个该碎片，本次最多可出售" + max + "个", "buy_complate_reduce", (float) Server.rule("piece_sale_reduce"),
                "translate_logs", b.trades);
    }

    /** Sells pieces to a buy request; a stale count (more than left or held) answers is_refresh 2. */
    static Object sale(Req r) {
        Member me = r.user();
        Buy b = Model.BUYS.get(r.s("part_buy_id"));
        if (b == null || b.deleted) throw new Fail(0, "求购不存在");
        if (b.member.equals(me.id)) throw new Fail(0, "不能出售给自己");
        int num = r.i("num", 0);
        if (num <= 0) throw new Fail(0, "出售数量必须大于0");
        if (b.status != 1 || num > b.num - b.sold || num > me.pieces.getOrDefault(b.part, 0)) return obj("is_refresh", 2, "integral", "0");
        Member buyer = Model.member(b.member);
        int integral = (int) (num * b.price * (1 - Server.rule("piece_sale_reduce") / 100f));
        Model.pieces(me, b.part, "出售碎片", -num);
        Model.pieces(buyer, b.part, "求购获得", num);
        Model.points(me, 2, "出售碎片", integral);
        b.sold += num;
        if (b.sold == b.num) b.status = 2;
        b.trades.add(0, obj("user_name", me.name, "num", String.valueOf(num), "datetime", Server.time(System.currentTimeMillis())));
        Model.msg(buyer.id, 13, "求购的碎片已到账", me.name + "向您出售了" + num + "个" + partName(b.part), product(b.part).get("pid").getAsString());
        Model.msg(me.id, 9, "出售碎片获得积分", "出售" + num + "个" + partName(b.part) + "，获得" + integral + "积分", "");
        return obj("is_refresh", 1, "integral", String.valueOf(integral));
    }

    static Object publish(Req r) {
        Member me = r.user();
        JsonObject p = byPid(r.s("pid"));
        String part = r.need("part_id", "请选择碎片类型");
        if (!product(part).equals(p)) throw new Fail(0, "请选择碎片类型");
        int num = r.i("num", 0), price = r.i("price", 0);
        if (num <= 0) throw new Fail(0, "请输入购买数量");
        if (price <= 0) throw new Fail(0, "请输入单价");
        if (me.integral < num * price) throw new Fail(0, "积分不足");
        Buy b = new Buy();
        b.id = Model.next();
        b.member = me.id;
        b.pid = p.get("pid").getAsString();
        b.part = part;
        b.num = num;
        b.price = price;
        Model.BUYS.put(b.id, b);
        Model.points(me, 2, "发布求购", -num * price);
        return null;
    }

    static Object exchangeDetail(Req r) {
        JsonObject p = byPid(r.s("pid"));
        List<Object> parts = new ArrayList<>();
        for (JsonObject part : parts(p)) {
            int have = r.user().pieces.getOrDefault(id(part), 0), term = part.get("term_num").getAsInt();
            parts.add(obj("part_id", id(part), "name", name(part), "term_num", String.valueOf(term), "have_num", String.valueOf(have),
                    "is_enough", have >= term ? "2" : "1"));
        }
        return obj("pid", p.get("pid").getAsString(), "name", name(p), "image", p.get("image").getAsString(), "method", p.get("method").getAsString(),
                "methodString", method(p.get("method").getAsString()), "part_list", parts, "pickup_list", p.has("pickup") ? p.get("pickup") : new ArrayList<>());
    }

    /** Uses up the product's pieces; delivery (method 1) to an address, or pick-up with a code. */
    static Object exchange(Req r) {
        Member me = r.user();
        JsonObject p = byPid(r.s("pid"));
        Exchange e = new Exchange();
        e.method = p.get("method").getAsString();
        if (e.method.equals("1")) {
            e.province = r.need("province_id", "请选择收货地址");
            e.city = r.s("city_id");
            e.area = r.s("area_id");
            e.address = r.need("address", "请输入详细收货地址");
            e.contact = r.need("contact", "请输入联系人姓名");
            e.tel = r.need("contact_tel", "请输入联系人电话");
        } else {
            e.pickup = r.need("pickup_id", "请选择自提点");
            pickup(p, e.pickup);
        }
        for (JsonObject part : parts(p)) {
            if (me.pieces.getOrDefault(id(part), 0) < part.get("term_num").getAsInt()) throw new Fail(0, "碎片不足，无法兑换");
        }
        for (JsonObject part : parts(p)) {
            e.used.put(id(part), part.get("term_num").getAsInt());
            Model.pieces(me, id(part), "兑换" + name(p), -part.get("term_num").getAsInt());
        }
        e.id = Model.next();
        e.member = me.id;
        e.pid = p.get("pid").getAsString();
        e.orderNo = "X" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", Integer.parseInt(e.id));
        if (!e.method.equals("1")) e.code = String.valueOf(10000000 + Math.abs(Wallet.md5(e.orderNo).hashCode()) % 90000000);
        Model.EXCHANGES.put(e.id, e);
        Model.msg(me.id, 14, "兑换成功", "您已用碎片兑换" + name(p) + "，订单号" + e.orderNo, e.id);
        return obj("code", e.code, "province_name", Accounts.region(e.province), "city_name", Accounts.region(e.city), "area_name", Accounts.region(e.area),
                "address", e.address, "contact", e.contact, "contact_tel", e.tel);
    }

    static JsonObject pickup(JsonObject p, String id) {
        if (p.has("pickup")) for (JsonElement x : p.getAsJsonArray("pickup")) if (x.getAsJsonObject().get("id").getAsString().equals(id)) return x.getAsJsonObject();
        throw new Fail(0, "请选择自提点");
    }

    static Object exchangeLogDetail(Req r) {
        Exchange e = Model.EXCHANGES.get(r.s("id"));
        if (e == null || !e.member.equals(r.user().id)) throw new Fail(0, "兑换记录不存在");
        JsonObject p = byPid(e.pid);
        List<Object> used = new ArrayList<>();
        for (Map.Entry<String, Integer> u : e.used.entrySet()) used.add(obj("part_id", u.getKey(), "name", partName(u.getKey()), "num", String.valueOf(u.getValue())));
        Map<String, Object> d = obj("image", p.get("image").getAsString(), "product_name", name(p), "order_no", e.orderNo, "debrisList", used,
                "type", e.method, "type_name", method(e.method), "code", e.code, "service_tel", Server.str("service_tel"));
        if (e.method.equals("1")) {
            d.putAll(obj("address_base", Accounts.region(e.province) + " " + Accounts.region(e.city) + " " + Accounts.region(e.area),
                    "address_detail", e.address, "contact", e.contact, "contact_tel", e.tel));
        } else {
            JsonObject k = pickup(p, e.pickup);
            d.putAll(obj("pick_name", name(k), "pick_address", k.get("address").getAsString(), "pick_lat", k.get("lat").getAsString(), "pick_lng", k.get("lng").getAsString()));
        }
        return d;
    }
}
