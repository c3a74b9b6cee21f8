package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Model.Member;
import server.Model.Need;
import server.Server.Fail;
import server.Server.Handler;
import server.Server.Req;

import static server.Server.obj;

/**
 * Stand-in server (see Server): needs and the orders they become. Status 1 unpaid, 2 matching,
 * 3 taken (in progress), 4 done and waiting for the rating, 5 rated, 6 closed. An unpaid need
 * closes when its pay time (rules.pay_expire_minutes) runs out; a matching need closes when its
 * end time passes untaken (a paid one is refunded to the wallet).
 */
class Needs {
    static void routes(Map<String, Handler> m) {
        m.put("demand/create", r -> save(r, new Need()));
        m.put("demand/update", Needs::update);
        m.put("demand/list", Needs::list);
        m.put("demand/info", r -> detail(need(r.s("id")), r.me));
        m.put("demand/receipt", Needs::receipt);
        m.put("demand/cancel", Needs::cancel);
        m.put("demand/complete", Needs::complete);
        m.put("demand/delete", r -> {
            Need n = own(r);
            if (n.status != 5 && n.status != 6) throw new Fail(0, "进行中的订单不能删除");
            n.deleted = true;
            return null;
        });
        m.put("demand/add", Needs::comment);
        m.put("demand/getCommentList", Needs::comments);
        m.put("demand/getTaList", Needs::taList);
        m.put("demand/noticeTa", Needs::noticeTa);
        m.put("demand/getFirstCategory", r -> categories(Server.data.getAsJsonArray("categories"), false));
        m.put("demand/getSubCategory", r -> {
            JsonObject c = Accounts.find(Server.data.getAsJsonArray("categories"), r.s("pid"), "id");
            return categories(c == null ? new JsonArray() : c.getAsJsonArray("sub"), true);
        });
        m.put("comment/tagList", r -> Server.data.get("comment_tags"));
        m.put("notice/info", r -> {
            for (JsonElement e : Server.data.getAsJsonArray("notices")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("id").getAsString().equals(r.s("id"))) continue;
                List<String> imgs = new ArrayList<>();
                for (JsonElement u : o.getAsJsonArray("image")) imgs.add(u.getAsString());
                return obj("portrait", o.get("portrait").getAsString(), "name", o.get("name").getAsString(), "title", o.get("title").getAsString(),
                        "description", o.get("description").getAsString(), "date", o.get("date").getAsString(), "image", pics(imgs));
            }
            throw new Fail(0, "公告不存在");
        });
    }

    static List<Object> categories(JsonArray list, boolean withSub) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> c = obj("id", o.get("id").getAsString(), "name", o.get("name").getAsString());
            if (o.has("icon")) c.put("icon", o.get("icon").getAsString());
            if (o.has("desc")) c.put("desc", o.get("desc").getAsString());
            if (withSub && o.has("sub")) c.put("sub", categories(o.getAsJsonArray("sub"), false));
            out.add(c);
        }
        return out;
    }

    static Need need(String id) {
        Need n = Model.NEEDS.get(id);
        if (n == null) throw new Fail(0, "需求不存在");
        return n;
    }

    /** The caller's own need named by id (or demand_id). */
    static Need own(Req r) {
        Need n = need(r.has("id") ? r.s("id") : r.s("demand_id"));
        if (!n.member.equals(r.user().id)) throw new Fail(0, "无权操作该订单");
        return n;
    }

    /** Closes needs whose pay time or end time has passed (run before every request). */
    static void tick() {
        long now = System.currentTimeMillis();
        for (Need n : Model.NEEDS.values()) {
            if (n.status == 1 && now > n.expire) {
                n.status = 6;
                Model.msg(n.member, 8, "订单已关闭", "您的需求超时未支付，已关闭", n.id);
            } else if (n.status == 2 && Server.parse(n.end) > 0 && now > Server.parse(n.end)) {
                close(n, "您的需求到结束时间仍无人接单，已关闭");
            }
        }
    }

    static void close(Need n, String why) {
        n.status = 6;
        if (n.paid) {
            n.paid = false;
            Model.money(Model.member(n.member), "需求关闭退款", n.amount);
        }
        Model.msg(n.member, 8, "订单已关闭", why, n.id);
    }

    static Object update(Req r) {
        Need n = own(r);
        if (r.has("description")) {
            if (n.status != 1 && n.status != 2 && n.status != 6) throw new Fail(0, "该订单当前不能修改");
            return save(r, n);
        }
        long end = Server.parse(r.s("end_time"));
        if (n.status != 2 && n.status != 3) throw new Fail(0, "该订单当前不能延长时间");
        if (end == 0) throw new Fail(0, "请选择结束时间");
        if (end <= Server.parse(n.end)) throw new Fail(0, "延长时间不能早于任务结束时间");
        n.end = Server.minutes(end);
        if (n.receiver != null) Model.msg(n.receiver, 7, "订单时间已延长", "订单" + n.code + "的结束时间已延长至" + n.end, n.id);
        return null;
    }

    /** Creates a need, or edits one (a closed one is published again). Answers its pay data. */
    static Object save(Req r, Need n) {
        Member me = r.user();
        String desc = r.need("description", "请输入内容");
        int payType = r.i("pay_type", 0);
        if (payType != 1 && payType != 2) throw new Fail(0, "请选择报酬方式");
        BigDecimal amount = payType == 1 ? Server.amount(r, "pay_amount", "请输入报酬金额") : BigDecimal.ZERO;
        if (payType == 2) r.need("pay_remarks", "请描述你的报酬内容");
        String c3 = r.need("category_id3", "请选择任务类型");
        long start = Server.parse(r.s("start_time")), end = Server.parse(r.s("end_time"));
        if (start == 0) throw new Fail(0, "请选择任务开始时间");
        if (end == 0) throw new Fail(0, "请选择任务结束时间");
        if (end <= start) throw new Fail(0, "结束时间须晚于开始时间");
        if (!r.has("publisher_name") || !r.has("publisher_mobile")) throw new Fail(0, "请核对信息");
        if (n.status == 2 && n.paid && (payType != 1 || amount.compareTo(n.amount) != 0)) throw new Fail(0, "已支付的需求不能修改报酬");
        if (n.id == null) {
            n.id = Model.next();
            n.code = "D" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", Integer.parseInt(n.id));
            n.member = me.id;
            n.created = System.currentTimeMillis();
            Model.NEEDS.put(n.id, n);
        }
        n.title = r.s("title");
        n.description = desc;
        n.lng = r.s("complete_longitude");
        n.lat = r.s("complete_latitude");
        n.address = r.has("complete_address") ? r.s("complete_address") : "地址不限";
        n.house = r.s("house_number");
        n.c1 = r.s("category_id1");
        n.c2 = r.s("category_id2");
        n.c3 = c3;
        n.start = Server.minutes(start);
        n.end = Server.minutes(end);
        n.gender = r.i("gender", 0);
        n.payType = payType;
        n.amount = amount;
        n.payRemarks = r.s("pay_remarks");
        n.pubName = r.s("publisher_name");
        n.pubMobile = r.s("publisher_mobile");
        n.place = r.s("release_place");
        n.ta = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.has("ta_member") ? r.s("ta_member") : "[]").getAsJsonArray()) n.ta.add(e.getAsString());
        } catch (RuntimeException ignored) {
        }
        Server.Upload video = r.files.get("video"), cover = r.files.get("video_cover");
        n.video = video != null ? Server.save(video) : r.s("video");
        n.cover = cover != null ? Server.save(cover) : r.s("video_cover");
        n.images = new ArrayList<>();
        for (int i = 1; r.files.containsKey("image" + i) || r.has("image" + i); i++) {
            Server.Upload u = r.files.get("image" + i);
            n.images.add(u != null ? Server.save(u) : r.s("image" + i));
        }
        if (n.status == 6 || n.status == 0) {
            n.receiver = null;
            n.comment = null;
            n.noticed.clear();
            n.status = payType == 1 ? 1 : 2;
            n.expire = System.currentTimeMillis() + Server.rule("pay_expire_minutes") * 60000L;
            if (n.status == 2) publish(n);
        } else if (n.status == 2 && !n.paid && payType == 1) {
            n.status = 1;
            n.expire = System.currentTimeMillis() + Server.rule("pay_expire_minutes") * 60000L;
        }
        Map<String, Object> out = obj("id", n.id, "code", n.code, "pay_amount", Server.money(amount), "balance", Server.money(me.balance));
        if (n.status == 1) {
            Model.Pay p = new Model.Pay();
            p.code = n.code;
            p.kind = "need";
            p.member = me.id;
            p.target = n.id;
            p.amount = amount;
            Model.PAYS.put(p.code, p);
            out.put("alipay", Wallet.alipay(p, "需求报酬"));
            out.put("wechat", Wallet.wechat(p));
        }
        return out;
    }

    /** A need opens for taking: the @-mentioned members and those whose matching rule fits hear of it. */
    static void publish(Need n) {
        Member pub = Model.member(n.member);
        for (String id : n.ta) {
            if (Model.MEMBERS.containsKey(id)) Model.msg(id, 10, "有人@了你", pub.name + "发布了需求并@了你", n.id);
        }
        String t = n.start.substring(11);
        for (Member o : Model.MEMBERS.values()) {
            if (o.rule == null || o.id.equals(n.member) || n.ta.contains(o.id)) continue;
            boolean cat = false, time = false;
            for (Object c : (List<?>) o.rule.get("category")) {
                String id = (String) ((Map<?, ?>) c).get("id");
                cat |= id.equals(n.c1) || id.equals(n.c2) || id.equals(n.c3);
            }
            for (Object s : (List<?>) o.rule.get("time")) {
                Map<?, ?> slot = (Map<?, ?>) s;
                time |= t.compareTo((String) slot.get("start")) >= 0 && t.compareTo((String) slot.get("end")) <= 0;
            }
            double km = km(o.lat, o.lng, n);
            boolean near = km < 0 || km <= Double.parseDouble((String) o.rule.get("distance"));
            if (cat && time && near) Model.msg(o.id, 10, "订单匹配", "有新的需求符合您的接单设置", n.id);
        }
    }

    /** Kilometres from a point to the need's place; -1 when either is unknown. */
    static double km(Double lat, Double lng, Need n) {
        try {
            if (lat == null || lng == null || lat == 0) return -1;
            double la = Double.parseDouble(n.lat), lo = Double.parseDouble(n.lng);
            double dLa = Math.toRadians(la - lat), dLo = Math.toRadians(lo - lng);
            double a = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la)) * Math.pow(Math.sin(dLo / 2), 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String distance(Req r, Need n) {
        double km = km(r.d("latitude"), r.d("longitude"), n);
        if (km < 0) return "";
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    static List<Object> pics(List<String> urls) {
        List<Object> out = new ArrayList<>();
        for (String u : urls) out.add(Accounts.pic(u));
        return out;
    }

    /**
     * type 1: the home feed (notices, then matching needs, newest first, without blocked members);
     * type 2: a member's needs (member_id; empty = the caller's own, all statuses), optional status;
     * type 3: the needs the caller has taken.
     */
    static Object list(Req r) {
        int type = r.i("type", 1), status = r.i("status", 0);
        Member me = r.me;
        if (me != null && r.d("latitude") != 0) {
            me.lat = r.d("latitude");
            me.lng = r.d("longitude");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type == 1) {
            for (JsonElement e : Server.data.getAsJsonArray("notices")) {
                JsonObject o = e.getAsJsonObject();
                List<String> imgs = new ArrayList<>();
                for (JsonElement u : o.getAsJsonArray("image")) imgs.add(u.getAsString());
                rows.add(obj("id", o.get("id").getAsString(), "is_notice", 2, "jump_announcer", 1, "name", o.get("name").getAsString(),
                        "portrait", o.get("portrait").getAsString(), "title", o.get("title").getAsString(),
                        "start_time", Server.parse(o.get("date").getAsString()) / 1000, "image", pics(imgs)));
            }
        } else if (type != 2 && type != 3) throw new Fail(0, "参数错误");
        String member = type == 2 && r.has("member_id") ? r.s("member_id") : null;
        List<Need> all = new ArrayList<>(Model.NEEDS.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Need n = all.get(i);
            boolean in;
            if (type == 1) {
                Member pub = Model.member(n.member);
                in = n.status == 2 && (me == null || !me.blacks.containsKey(n.member) && !pub.blacks.containsKey(me.id));
            } else if (type == 2) {
                in = !n.deleted && (member != null ? n.member.equals(member) && n.status != 1 : n.member.equals(r.user().id));
            } else in = r.user().id.equals(n.receiver);
            if (in && (status == 0 || n.status == status)) rows.add(row(n, r));
        }
        return Server.page(rows, r);
    }

    static Map<String, Object> row(Need n, Req r) {
        Member pub = Model.member(n.member);
        return obj("id", n.id, "code", n.code, "is_notice", 1, "announcer_id", pub.id, "jump_announcer", 2, "name", pub.name,
                "portrait", pub.portrait, "gender", pub.gender, "distance", distance(r, n),
                "title", n.title.isEmpty() ? n.description : n.title, "status", n.status,
                "start_time", Server.parse(n.start) / 1000, "expire_time", String.valueOf(n.expire / 1000),
                "video", n.video, "video_cover", n.cover, "image", pics(n.images));
    }

    static Object detail(Need n, Member viewer) {
        Member pub = Model.member(n.member), rec = n.receiver == null ? null : Model.member(n.receiver);
        JsonObject share = Server.data.getAsJsonObject("share");
        String[] genders = {"不限", "限男生", "限女生"};
        BigDecimal platform = n.amount.multiply(BigDecimal.valueOf(Server.rule("platform_percent"))).divide(BigDecimal.valueOf(100));
        JsonObject c3 = Accounts.find(Server.data.getAsJsonArray("categories"), n.c3, "id");
        Model.Pay p = Model.PAYS.get(n.code);
        Map<String, Object> d = obj("id", n.id, "code", n.code, "status", n.status,
                "is_own", viewer != null && viewer.id.equals(n.member) ? 2 : 1,
                "is_show_recepted_msg", n.status >= 3 && n.status <= 5 && (viewer == null || !viewer.id.equals(n.receiver) && !viewer.id.equals(n.member)) ? 1 : 2,
                "title", n.title, "description", n.description, "video", n.video, "video_cover", n.cover, "image", pics(n.images),
                "category_id1", n.c1, "category_id2", n.c2, "category_id3", n.c3, "category3_name", c3 == null ? "" : c3.get("name").getAsString(),
                "complete_time", n.start, "end_time", n.end, "expire_time", String.valueOf(n.expire / 1000),
                "complete_address", n.address, "house_number", n.house, "complete_latitude", n.lat, "complete_longitude", n.lng,
                "gender", n.gender, "gender_name", genders[Math.max(0, Math.min(2, n.gender))],
                "release_time", Server.minutes(n.created), "release_place", n.place,
                "member", pub.id, "name", pub.name, "portrait", pub.portrait, "member_gender", pub.gender,
                "publisher_name", n.pubName, "publisher_mobile", n.pubMobile, "publish_im_account", pub.im,
                "customer_tel", Server.str("service_tel"), "pay_type", String.valueOf(n.payType), "pay_amount", Server.money(n.amount),
                "platform_get_amount", Server.money(platform), "receiver_get_amount", Server.money(n.amount.subtract(platform)),
                "pay_remarks", n.payRemarks);
        if (rec != null) {
            d.putAll(obj("recept_member_id", rec.id, "recept_member", rec.name, "recept_portrait", rec.portrait,
                    "recept_gender", rec.gender, "recept_mobile", rec.mobile, "execute_im_account", rec.im));
        }
        if (n.status == 1 && p != null && d.get("is_own").equals(2)) {
            d.put("alipay", Wallet.alipay(p, "需求报酬"));
            d.put("wechat", Wallet.wechat(p));
        }
        if (n.comment != null) {
            d.put("comment", obj("tags", n.comment.tags, "content", n.comment.content, "time", Server.time(n.comment.time)));
        }
        d.putAll(obj("shareSiteUrl", share.get("shareSiteUrl").getAsString() + "?needs_id=" + n.id, "shareLogo", share.get("shareLogo").getAsString(),
                "shareTitle", n.title.isEmpty() ? share.get("shareTitle").getAsString() : n.title, "shareDescription", n.description));
        return d;
    }

    static Object receipt(Req r) {
        Member me = r.user();
        Need n = need(r.s("id"));
        if (n.member.equals(me.id)) throw new Fail(0, "不能接自己发布的需求");
        if (n.status != 2) throw new Fail(0, "该需求已被接单或已关闭");
        if (Model.member(n.member).blacks.containsKey(me.id)) throw new Fail(0, "您暂时不能接该需求");
        if (n.gender == 1 && me.gender != 1) throw new Fail(0, "该需求仅限男生接单");
        if (n.gender == 2 && me.gender != 2) throw new Fail(0, "该需求仅限女生接单");
        n.receiver = me.id;
        n.status = 3;
        n.recepted = System.currentTimeMillis();
        Model.msg(n.member, 8, "需求已被接单", me.name + "接了您的需求，请及时联系", n.id);
        Model.msg(me.id, 7, "接单成功", "您已接单，订单号" + n.code, n.id);
        return null;
    }

    static Object cancel(Req r) {
        Need n = own(r);
        if (n.status < 1 || n.status > 3) throw new Fail(0, "该订单当前不能取消");
        String rec = n.receiver;
        close(n, "您已取消订单" + n.code);
        if (rec != null) Model.msg(rec, 7, "订单已取消", "发布者取消了订单" + n.code, n.id);
        return null;
    }

    /** The publisher confirms: the helper gets the reward (less the platform's share) and energy/integral. */
    static Object complete(Req r) {
        Need n = own(r);
        if (n.status != 3) throw new Fail(0, "该订单当前不能完成");
        n.status = 4;
        Member rec = Model.member(n.receiver);
        if (n.paid) {
            BigDecimal fee = n.amount.multiply(BigDecimal.valueOf(Server.rule("platform_percent"))).divide(BigDecimal.valueOf(100));
            Model.money(rec, "订单收入", n.amount.subtract(fee));
            Model.msg(rec.id, 5, "收入到账", "订单" + n.code + "的报酬已存入钱包", "");
        }
        Model.points(rec, 1, "完成订单", Server.rule("complete_energy"));
        Model.points(rec, 2, "完成订单", Server.rule("complete_integral"));
        Model.msg(rec.id, 7, "订单已完成", "发布者确认订单" + n.code + "已完成", n.id);
        return null;
    }

    static Object comment(Req r) {
        Need n = own(r);
        if (n.status != 4) throw new Fail(0, "该订单当前不能评价");
        String type = r.s("type");
        if (!type.equals("1") && !type.equals("2")) throw new Fail(0, "请选择您的评价");
        Model.Comment c = new Model.Comment();
        c.from = n.member;
        c.to = n.receiver;
        c.type = type;
        c.content = r.s("content");
        JsonObject tags = Server.data.getAsJsonObject("comment_tags");
        for (String id : r.s("tag").split(",")) {
            for (String group : new String[]{"good", "bad"}) {
                for (JsonElement e : tags.getAsJsonArray(group)) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) c.tags.add(e.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        c.time = System.currentTimeMillis();
        n.comment = c;
        n.status = 5;
        Member rec = Model.member(n.receiver);
        Model.points(rec, 1, type.equals("1") ? "收到好评" : "收到差评", Server.rule(type.equals("1") ? "good_comment_energy" : "bad_comment_energy"));
        Model.msg(rec.id, 7, "收到新的评价", "订单" + n.code + "的发布者评价了您", n.id);
        return null;
    }

    /** type 3: ratings a member (member_id) received; 2: ratings the caller received; 1: ratings the caller gave. */
    static Object comments(Req r) {
        int type = r.i("type", 3);
        String who = type == 3 ? r.s("member_id") : r.user().id;
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        List<Need> all = new ArrayList<>(Model.NEEDS.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Need n = all.get(i);
            Model.Comment c = n.comment;
            if (c == null || !(type == 1 ? c.from : c.to).equals(who)) continue;
            Member o = Model.member(type == 1 ? c.to : c.from);
            list.add(obj("addtime", Server.time(c.time), "code", n.code, "content", c.content, "demand_id", n.id, "gender", o.gender,
                    "member_id", o.id, "name", o.name, "portrait", o.portrait, "tag", c.tags));
            for (String t : c.tags) count.put(t, count.getOrDefault(t, 0) + 1);
        }
        List<Object> tags = new ArrayList<>();
        for (Map.Entry<String, Integer> e : count.entrySet()) tags.add(obj("name", e.getKey(), "num", String.valueOf(e.getValue())));
        return obj("list", Server.page(list, r), "tag", tags);
    }

    /** The members the caller follows, each marked is_ta 2 once told of this need. */
    static Object taList(Req r) {
        Need n = own(r);
        List<Object> out = new ArrayList<>();
        for (String id : r.user().follows.keySet()) {
            Map<String, Object> f = Social.friend(Model.member(id), r.user());
            f.put("is_ta", n.noticed.contains(id) || n.ta.contains(id) ? 2 : 1);
            out.add(f);
        }
        return out;
    }

    static Object noticeTa(Req r) {
        Need n = own(r);
        Member o = Model.member(r.s("member_id"));
        if (n.noticed.contains(o.id) || n.ta.contains(o.id)) throw new Fail(0, "已经通知过Ta了");
        n.noticed.add(o.id);
        Model.msg(o.id, 10, "有人@了你", r.user().name + "请你看看Ta的需求", n.id);
        return null;
    }
}
