package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import server.Model.Member;
import server.Server.Fail;
import server.Server.Handler;
import server.Server.Req;

import static server.Server.obj;

/** Stand-in server (see Server): accounts, SMS codes, logins, sessions, user info, real name, passwords. */
class Accounts {
    static final Random RANDOM = new Random();

    static void routes(Map<String, Handler> m) {
        m.put("mobile/sendCode", Accounts::sendCode);
        m.put("login/code", Accounts::codeLogin);
        m.put("login/password", Accounts::passwordLogin);
        m.put("login/forgetPasswrod", Accounts::forget);
        m.put("user/info", r -> info(r.user()));
        m.put("user/edit", Accounts::edit);
        m.put("user/editSignature", r -> {
            r.user().signature = r.s("signature");
            return null;
        });
        m.put("user/uploadPortrait", Accounts::portrait);
        m.put("user/auth", Accounts::auth);
        m.put("user/authInfo", Accounts::authInfo);
        m.put("user/setLoginPassword", Accounts::setLoginPassword);
        m.put("user/setPayPassword", Accounts::setPayPassword);
        m.put("user/demandConfig", Accounts::demandConfig);
        m.put("user/setSelect", r -> {
            int v = r.i("is_select", 0);
            if (v != 2 && v != 3) throw new Fail(0, "参数错误");
            r.user().isSelect = v;
            return null;
        });
    }

    /** A 6-digit code per mobile and type (1 forget password, 2 pay password, 3 login/bind). */
    static Object sendCode(Req r) {
        String mobile = r.s("mobile");
        int type = r.i("type", 0);
        if (!mobile.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号码");
        if (type < 1 || type > 3) throw new Fail(0, "验证码类型错误");
        if (type != 3 && byMobile(mobile) == null) throw new Fail(0, "该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Server.codes.put(mobile + ":" + type, code);
        System.out.println("[server] SMS code " + code + " to " + mobile + " (type " + type + ")");
        return null;
    }

    static void checkCode(String mobile, int type, String code) {
        if (code.isEmpty() || !code.equals(Server.codes.get(mobile + ":" + type))) throw new Fail(0, "验证码错误");
        Server.codes.remove(mobile + ":" + type);
    }

    static Member byMobile(String mobile) {
        for (Member m : Model.MEMBERS.values()) if (mobile.equals(m.mobile)) return m;
        return null;
    }

    /** Code login: creates the account on first use; with type/key it also binds that third-party key. */
    static Object codeLogin(Req r) {
        String mobile = r.s("mobile");
        checkCode(mobile, 3, r.s("verification_code"));
        Member m = byMobile(mobile);
        if (m == null) {
            m = create(mobile, r.s("invitation_code"));
            if (r.has("name")) m.name = r.s("name");
            if (r.has("portrait")) m.portrait = r.s("portrait");
        }
        if (r.has("key")) Model.THIRD.put(r.s("type") + ":" + r.s("key"), m.id);
        return login(m);
    }

    /** Password login, or a third-party key login (122 until the key has a bound phone). */
    static Object passwordLogin(Req r) {
        if (r.has("key")) {
            String id = Model.THIRD.get(r.s("type") + ":" + r.s("key"));
            if (id == null) throw new Fail(122, "请先绑定手机号");
            return login(Model.member(id));
        }
        Member m = byMobile(r.s("mobile"));
        if (m == null || m.password == null || !m.password.equals(r.s("password"))) throw new Fail(0, "账号或密码错误");
        return login(m);
    }

    static Object forget(Req r) {
        Member m = byMobile(r.s("mobile"));
        if (m == null) throw new Fail(0, "该手机号未注册");
        String password = password(r.s("password"));
        checkCode(m.mobile, 1, r.s("code"));
        m.password = password;
        return null;
    }

    static String password(String p) {
        if (p.length() < 6) throw new Fail(0, "密码不能少于6位");
        return p;
    }

    static Member create(String mobile, String invitation) {
        Member m = new Member();
        m.id = String.valueOf(10001 + Model.MEMBERS.size());
        m.mobile = mobile;
        m.name = "用户" + mobile.substring(mobile.length() - 4);
        m.portrait = Server.HOST + "/img/9db4ff.png";
        m.im = "im" + m.id;
        m.imPwd = UUID.randomUUID().toString().substring(0, 8);
        m.jpush = "jp" + m.id;
        m.ext = "YQ" + m.id;
        Model.MEMBERS.put(m.id, m);
        Model.money(m, "新用户奖励", Server.price("signup_balance"));
        Model.points(m, 2, "新用户奖励", Server.rule("signup_integral"));
        for (Member o : Model.MEMBERS.values()) {
            if (o != m && !invitation.isEmpty() && invitation.equalsIgnoreCase(o.ext)) {
                m.inviter = o.id;
                Model.points(o, 1, "邀请好友奖励", Server.rule("invite_energy"));
                Model.points(o, 2, "邀请好友奖励", Server.rule("invite_integral"));
                Model.msg(o.id, 6, "邀请奖励", "您邀请的好友" + m.name + "已注册，能量值和积分已到账", "");
            }
        }
        return m;
    }

    /** A new session id; the account's older session ends (one session per account). */
    static Object login(Member m) {
        if (m.session != null) Model.SESSIONS.remove(m.session);
        m.session = UUID.randomUUID().toString().replace("-", "");
        Model.SESSIONS.put(m.session, m);
        JsonObject rules = Server.rules();
        return obj("sessionid", m.session, "member_id", m.id, "jpush_code", m.jpush, "im_account", m.im, "im_password", m.imPwd,
                "nickName", m.name, "phone", m.mobile, "auth", auth(m), "hasPay", m.pay == null ? 2 : 1,
                "is_allow_upload_video", rules.get("is_allow_upload_video").getAsInt(),
                "not_video_permissions_desc", rules.get("not_video_permissions_desc").getAsString(),
                "part_buy_desc", rules.get("part_buy_desc").getAsString());
    }

    /** Real-name status: 1 none, 2 pending, 3 passed, 4 refused. */
    static int auth(Member m) {
        return m.auth == null ? 1 : m.auth.status;
    }

    /**
     * The review the real server's staff would do: a submission shows as pending (2) the first time
     * its status is read, and by the next read it is decided: an 18-character ID number whose check
     * digit is right passes (3), any other is refused (4).
     */
    static void review(Member m) {
        Model.Auth a = m.auth;
        if (a == null || a.status != 2 || a.reads++ < 1) return;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        boolean ok = a.code.matches("\\d{17}[0-9Xx]");
        if (ok) {
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (a.code.charAt(i) - '0') * w[i];
            ok = "10X98765432".charAt(sum % 11) == Character.toUpperCase(a.code.charAt(17));
        }
        a.status = ok ? 3 : 4;
        a.remarks = ok ? "" : "身份证号码有误，请核对后重新提交";
        Model.msg(m.id, 3, "实名认证", ok ? "您的实名认证已通过" : "您的实名认证未通过：" + a.remarks, "");
    }

    static Map<String, Object> pic(String url) {
        return obj("xs", url, "og", url);
    }

    static Object info(Member m) {
        review(m);
        JsonObject rules = Server.rules();
        int fans = 0, sys = 0, order = 0;
        for (Member o : Model.MEMBERS.values()) if (o.follows.containsKey(m.id)) fans++;
        for (Model.Msg g : Model.MSGS) {
            if (!g.to.equals(m.id) || g.viewed) continue;
            if (Social.orderType(g.type)) order++;
            else sys++;
        }
        String[] desc = {"", "未认证", "认证中", "已认证", "认证失败"};
        boolean complete = !m.name.isEmpty() && m.gender > 0 && m.birthday != null && !m.province.isEmpty();
        return obj("portrait", pic(m.portrait), "name", m.name, "gender", m.gender, "mobile", m.mobile, "signature", m.signature,
                "constellation", constellation(m), "city", region(m.city), "age", age(m),
                "auth_status", auth(m), "auth_status_desc", desc[auth(m)], "isset_paypassword", m.pay == null ? 2 : 1,
                "is_allow_upload_video", rules.get("is_allow_upload_video").getAsInt(),
                "not_video_permissions_desc", rules.get("not_video_permissions_desc").getAsString(),
                "part_buy_desc", rules.get("part_buy_desc").getAsString(), "is_complate", complete ? 2 : 1,
                "is_select", m.isSelect, "concerns_num", String.valueOf(m.follows.size()), "fan_num", String.valueOf(fans),
                "no_read_num", String.valueOf(sys + order), "system_no_read_num", String.valueOf(sys), "order_no_read_num", String.valueOf(order),
                "extension_code", m.ext, "popularize_code", Server.HOST + "/img/222222.png",
                "balance", Server.money(m.balance),
                "withdraw_remark", rules.get("withdraw_remark").getAsString(), "withdraw_lowest", rules.get("withdraw_lowest").getAsString(),
                "match_rule", m.rule);
    }

    static String constellation(Member m) {
        if (m.birthday == null || !m.birthday.matches("\\d{4}-\\d{2}-\\d{2}.*")) return "";
        int md = Integer.parseInt(m.birthday.substring(5, 7)) * 100 + Integer.parseInt(m.birthday.substring(8, 10));
        int[] start = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] names = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        for (int i = 11; i >= 0; i--) if (md >= start[i]) return names[i];
        return "摩羯座";
    }

    static String age(Member m) {
        if (m.birthday == null || !m.birthday.matches("\\d{4}.*")) return "";
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(m.birthday.substring(0, 4)));
    }

    /** The name of a region id, searched through the data file's region tree. */
    static String region(String id) {
        JsonObject o = find(Server.data.getAsJsonArray("regions"), id, "id");
        return o == null ? "" : o.get("name").getAsString();
    }

    /** The node with the given id anywhere in a tree of {id, name, sub:[...]}. */
    static JsonObject find(JsonArray list, String id, String key) {
        if (list == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(id)) return o;
            JsonObject in = find(o.getAsJsonArray("sub"), id, key);
            if (in != null) return in;
        }
        return null;
    }

    static Object edit(Req r) {
        Member m = r.user();
        if (r.has("name")) m.name = r.s("name");
        int g = r.i("gender", 0);
        if (g == 1 || g == 2) m.gender = g;
        if (r.has("birthday")) m.birthday = r.s("birthday");
        if (r.has("province_id")) {
            m.province = r.s("province_id");
            m.city = r.s("city_id");
            m.county = r.s("county_id");
        }
        int sel = r.i("is_select", 0);
        if (sel == 2 || sel == 3) m.isSelect = sel;
        return null;
    }

    /** The avatar (part "portrait"), or images image1..n (answered as their URLs). */
    static Object portrait(Req r) {
        Member m = r.user();
        Server.Upload p = r.files.get("portrait");
        if (p != null) {
            m.portrait = Server.save(p);
            return obj("portrait", m.portrait);
        }
        List<String> urls = new ArrayList<>();
        for (Server.Upload u : r.files.values()) urls.add(Server.save(u));
        if (urls.isEmpty()) throw new Fail(0, "请选择图片");
        return urls;
    }

    static Object auth(Req r) {
        Member m = r.user();
        if (!r.secure) throw new Fail(0, "实名信息须通过HTTPS提交");
        if (auth(m) == 2 || auth(m) == 3) throw new Fail(0, auth(m) == 3 ? "您已通过实名认证" : "实名认证审核中");
        Server.Upload front = r.files.get("identification_positive"), back = r.files.get("identification_reverse");
        Model.Auth a = new Model.Auth();
        a.name = r.need("identification_name", "请填写真实姓名");
        a.code = r.need("identification_code", "请填写身份证号码");
        if (front == null || back == null) throw new Fail(0, "请上传身份证正反面照片");
        a.front = Server.save(front);
        a.back = Server.save(back);
        m.auth = a;
        return null;
    }

    static Object authInfo(Req r) {
        Member m = r.user();
        if (m.auth == null) throw new Fail(1004, "暂无实名认证信息");
        review(m);
        Model.Auth a = m.auth;
        return obj("identification_name", a.name, "identification_code", a.code, "identification_positive", a.front,
                "identification_reverse", a.back, "status", String.valueOf(a.status), "auth_remarks", a.remarks);
    }

    /** Changes the login password; the session ends, so the member logs in again. */
    static Object setLoginPassword(Req r) {
        Member m = r.user();
        if (m.password != null && !m.password.equals(r.s("old_password"))) throw new Fail(0, "原密码错误");
        if (!r.s("passwrod").equals(r.s("re_passwrod"))) throw new Fail(0, "两次输入的密码不一致");
        m.password = password(r.s("passwrod"));
        Model.SESSIONS.remove(m.session);
        m.session = null;
        return null;
    }

    static Object setPayPassword(Req r) {
        Member m = r.user();
        checkCode(m.mobile, 2, r.s("code"));
        String p = r.s("password");
        if (!p.matches("\\d{6}")) throw new Fail(0, "支付密码须为6位数字");
        m.pay = p;
        return null;
    }

    static void checkPay(Member m, String password) {
        if (m.pay == null) throw new Fail(0, "请先设置支付密码");
        if (!m.pay.equals(password)) throw new Fail(0, "支付密码错误");
    }

    /** The order-matching rule: category ids, time slots (JSON array) and distance in km. */
    static Object demandConfig(Req r) {
        Member m = r.user();
        List<Object> cats = new ArrayList<>();
        for (String id : r.s("category").split(",")) {
            JsonObject c = find(Server.data.getAsJsonArray("categories"), id.trim(), "id");
            if (c != null) cats.add(obj("id", id.trim(), "name", c.get("name").getAsString()));
        }
        if (cats.isEmpty()) throw new Fail(0, "请添加匹配类型");
        List<Object> times = new ArrayList<>();
        try {
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.s("time")).getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                times.add(obj("start", t.get("start").getAsString(), "end", t.get("end").getAsString()));
            }
        } catch (RuntimeException e) {
            throw new Fail(0, "匹配时间格式错误");
        }
        if (times.isEmpty()) throw new Fail(0, "请添加匹配时间段");
        if (r.d("distance") <= 0) throw new Fail(0, "匹配距离不能为0km");
        m.rule = obj("distance", r.s("distance"), "time", times, "category", cats);
        return null;
    }
}
