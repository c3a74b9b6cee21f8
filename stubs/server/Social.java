package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Model.Member;
import server.Model.Msg;
import server.Server.Fail;
import server.Server.Handler;
import server.Server.Req;

import static server.Server.obj;

/**
 * Stand-in server (see Server): members seen by others, follow and fans, blacklist, reports,
 * help requests, feedback, messages, search and invitation data.
 * Message list types: 1 system messages, 2 order messages (item types 7, 8, 10); item types are
 * the ones the app routes: 3 real name, 5 wallet, 6 energy, 7 order I help with, 8 my need,
 * 9 integral, 10 a need, 11 a new fan, 13 warehouse product, 14 exchange record.
 */
class Social {
    static void routes(Map<String, Handler> m) {
        m.put("user/getSendInfo", Social::otherInfo);
        m.put("search/user", Social::search);
        m.put("concern/add", r -> {
            Member me = r.user(), o = Model.member(r.s("id"));
            if (o == me) throw new Fail(0, "不能关注自己");
            if (me.follows.containsKey(o.id)) throw new Fail(0, "您已关注Ta");
            me.follows.put(o.id, System.currentTimeMillis());
            Model.msg(o.id, 11, "新的粉丝", me.name + "关注了你", me.id);
            return null;
        });
        m.put("concern/cancel", r -> {
            if (r.user().follows.remove(r.s("id")) == null) throw new Fail(0, "您未关注Ta");
            return null;
        });
        m.put("concern/list", Social::friends);
        m.put("member/black/add", r -> {
            Member me = r.user(), o = Model.member(r.s("member_id"));
            if (o == me) throw new Fail(0, "不能拉黑自己");
            me.blacks.put(o.id, System.currentTimeMillis());
            return null;
        });
        m.put("member/black/delete", r -> {
            if (r.user().blacks.remove(r.s("member_id")) == null) throw new Fail(0, "Ta不在黑名单中");
            return null;
        });
        m.put("member/black/index", r -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : r.user().blacks.entrySet()) {
                Member o = Model.member(e.getKey());
                out.add(0, obj("id", o.id, "portrait", o.portrait, "name", o.name, "addtime", Server.time(e.getValue())));
            }
            return Server.page(out, r);
        });
        m.put("member/accusation/add", r -> {
            Needs.need(r.s("demand_id"));
            Model.REPORTS.add(obj("member", r.user().id, "demand_id", r.s("demand_id"), "content", r.need("content", "请输入举报内容"), "time", Server.time(System.currentTimeMillis())));
            return null;
        });
        m.put("help/add", r -> {
            Member me = r.user();
            String address = r.need("address", "获取位置失败，请稍后重试");
            Model.HELPS.add(obj("member", me.id, "mobile", me.mobile, "address", address, "time", Server.time(System.currentTimeMillis())));
            Model.msg(me.id, 1, "求助已发出", "您在" + address + "发出的求助已送达平台，请保持电话畅通", "");
            return null;
        });
        m.put("feedback/add", r -> {
            Model.FEEDBACK.add(obj("member", r.user().id, "content", r.need("content", "请输入反馈内容"), "time", Server.time(System.currentTimeMillis())));
            return null;
        });
        m.put("message/list", r -> {
            int type = r.i("type", 1);
            List<Object> out = new ArrayList<>();
            for (Msg g : Model.MSGS) {
                if (g.to.equals(r.user().id) && orderType(g.type) == (type == 2)) {
                    out.add(obj("id", g.id, "type", g.type, "title", g.title, "content", g.content, "send_time", Server.time(g.time),
                            "is_viewed", g.viewed ? "2" : "1", "parma", g.parma));
                }
            }
            return Server.page(out, r);
        });
        m.put("message/info", r -> obj("content", "<h4>" + msg(r).title + "</h4><p>" + msg(r).content + "</p>"));
        m.put("message/viewed", r -> {
            msg(r).viewed = true;
            return null;
        });
        m.put("message/delete", r -> {
            Model.MSGS.remove(msg(r));
            return null;
        });
        m.put("message/viewedBatch", r -> {
            for (Msg g : Model.MSGS) if (g.to.equals(r.user().id) && orderType(g.type) == (r.i("type", 1) == 2)) g.viewed = true;
            return null;
        });
        m.put("user/getInviteInfo", r -> {
            Member me = r.user();
            int n = 0;
            for (Member o : Model.MEMBERS.values()) if (me.id.equals(o.inviter)) n++;
            Map<String, Object> out = obj("inviteNum", String.valueOf(n), "energy", String.valueOf(me.energy), "integral", String.valueOf(me.integral));
            out.putAll(share("邀请码" + me.ext));
            return out;
        });
    }

    static boolean orderType(int type) {
        return type == 7 || type == 8 || type == 10;
    }

    static Msg msg(Req r) {
        for (Msg g : Model.MSGS) if (g.id.equals(r.s("id")) && g.to.equals(r.user().id)) return g;
        throw new Fail(0, "消息不存在");
    }

    /** The share fields, the description carrying the given text. */
    static Map<String, Object> share(String extra) {
        com.google.gson.JsonObject s = Server.data.getAsJsonObject("share");
        return obj("shareSiteUrl", s.get("shareSiteUrl").getAsString(), "shareLogo", s.get("shareLogo").getAsString(),
                "shareTitle", s.get("shareTitle").getAsString(), "shareDescription", s.get("shareDescription").getAsString() + "，" + extra);
    }

    /** One may see a member's energy: oneself, or after paying for it. */
    static boolean canSee(Member me, Member o) {
        return me != null && (me == o || me.paidView.contains(o.id));
    }

    static Map<String, Object> friend(Member o, Member me) {
        return obj("id", o.id, "portrait", o.portrait, "name", o.name, "gender", o.gender, "energy", String.valueOf(o.energy),
                "city", Accounts.region(o.city), "county", Accounts.region(o.county));
    }

    /** type 1: whom the caller follows; type 2: the caller's fans (latest first). */
    static Object friends(Req r) {
        Member me = r.user();
        List<Object> out = new ArrayList<>();
        for (Member o : Model.MEMBERS.values()) {
            boolean in = r.i("type", 1) == 2 ? o.follows.containsKey(me.id) : me.follows.containsKey(o.id);
            if (!in) continue;
            Map<String, Object> f = friend(o, me);
            f.put("mutual_concern", me.follows.containsKey(o.id) && o.follows.containsKey(me.id) ? 1 : 2);
            out.add(0, f);
        }
        return Server.page(out, r);
    }

    /** Members whose name or mobile holds the keyword; hidden members (is_select 3) are not found. */
    static Object search(Req r) {
        String k = r.s("keyword");
        List<Object> out = new ArrayList<>();
        for (Member o : Model.MEMBERS.values()) {
            if (k.isEmpty() || o == r.me || o.isSelect == 3 || r.me != null && o.blacks.containsKey(r.me.id)) continue;
            if (o.name.contains(k) || o.mobile.contains(k)) {
                out.add(obj("id", o.id, "portrait", o.portrait, "name", o.name, "gender", o.gender, "mobile", o.mobile));
            }
        }
        return Server.page(out, r);
    }

    /** A member as another sees them: energy_is_select "1" seen, "2" pay to see, "3" hidden. */
    static Object otherInfo(Req r) {
        Member o = r.has("id") ? Model.member(r.s("id")) : Model.byIm(r.s("im_account"));
        Member me = r.me;
        String sel = canSee(me, o) ? "1" : o.isSelect == 3 ? "3" : "2";
        int rank = 1;
        for (Member x : Model.MEMBERS.values()) if (x.energy > o.energy) rank++;
        List<String> tags = new ArrayList<>();
        for (String t : new String[]{Accounts.constellation(o), Accounts.region(o.city), Accounts.age(o).isEmpty() ? "" : Accounts.age(o) + "岁"}) {
            if (!t.isEmpty()) tags.add(t);
        }
        return obj("id", o.id, "im_account", o.im, "portrait", o.portrait, "name", o.name, "gender", String.valueOf(o.gender),
                "signature", o.signature, "tag", tags, "concerned", me != null && me.follows.containsKey(o.id) ? 2 : 1,
                "ranking", sel.equals("3") ? "" : String.valueOf(rank), "energy", sel.equals("3") ? "" : String.valueOf(o.energy),
                "energy_is_select", sel);
    }
}
