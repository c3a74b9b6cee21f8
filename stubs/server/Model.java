package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in server (see Server): the in-memory records and the bookkeeping every area shares. */
class Model {
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final Map<String, Member> MEMBERS = new LinkedHashMap<>();
    static final Map<String, Member> SESSIONS = new HashMap<>();
    /** Third-party key ("type:key") to member id. */
    static final Map<String, String> THIRD = new HashMap<>();
    static final Map<String, Need> NEEDS = new LinkedHashMap<>();
    static final List<Msg> MSGS = new ArrayList<>();
    static final List<Log> LOGS = new ArrayList<>();
    static final Map<String, Card> CARDS = new LinkedHashMap<>();
    static final Map<String, Buy> BUYS = new LinkedHashMap<>();
    static final Map<String, Exchange> EXCHANGES = new LinkedHashMap<>();
    static final Map<String, Pay> PAYS = new HashMap<>();
    /** Help requests, feedback and reports as they came in. */
    static final List<Map<String, Object>> HELPS = new ArrayList<>(), FEEDBACK = new ArrayList<>(), REPORTS = new ArrayList<>();
    static int seq;

    static String next() {
        return String.valueOf(++seq);
    }

    static class Member {
        String id, mobile, password, pay, name, portrait, birthday, signature = "", province = "", city = "", county = "";
        String session, im, imPwd, jpush, ext, inviter;
        int gender, isSelect = 2, integral, energy, draws;
        BigDecimal balance = BigDecimal.ZERO;
        long created = System.currentTimeMillis();
        Double lat, lng;
        Auth auth;
        Map<String, Object> rule;
        /** Members this one follows / blocked, with the time. */
        final Map<String, Long> follows = new LinkedHashMap<>(), blacks = new LinkedHashMap<>();
        /** Members whose energy this one paid to see. */
        final Set<String> paidView = new LinkedHashSet<>();
        /** Pieces held: part id to count. */
        final Map<String, Integer> pieces = new HashMap<>();
    }

    static class Auth {
        String name, code, front, back, remarks = "";
        int status = 2, reads;
    }

    static class Need {
        String id, code, member, title, description, lng, lat, address, house, c1, c2, c3, start, end;
        String payRemarks, pubName, pubMobile, place, video = "", cover = "", receiver;
        int gender, payType, status;
        BigDecimal amount = BigDecimal.ZERO;
        boolean paid, deleted;
        long created, expire, recepted;
        List<String> images = new ArrayList<>(), ta = new ArrayList<>();
        final Set<String> noticed = new LinkedHashSet<>();
        Comment comment;
    }

    static class Comment {
        String from, to, type, content;
        List<String> tags = new ArrayList<>();
        long time;
    }

    static class Msg {
        String id, to, title, content, parma;
        int type;
        long time = System.currentTimeMillis();
        boolean viewed;
    }

    /** A change of balance (kind 0), energy (1), integral (2) or pieces (3, part in "part"). */
    static class Log {
        String member, title, part;
        int kind;
        BigDecimal amount;
        String after;
        long time = System.currentTimeMillis();
    }

    static class Card {
        String id, member, holder, bank, code, tel;
    }

    static class Buy {
        String id, member, pid, part;
        int num, price, sold, status = 1, taxed, refund;
        boolean deleted;
        long time = System.currentTimeMillis();
        final List<Map<String, Object>> trades = new ArrayList<>();
    }

    static class Exchange {
        String id, member, pid, orderNo, method, code = "", pickup = "", province = "", city = "", area = "", address = "", contact = "", tel = "";
        Map<String, Integer> used = new LinkedHashMap<>();
        long time = System.currentTimeMillis();
    }

    /** A pay order: what it pays for (need, energy view, recharge), by whom, how much. */
    static class Pay {
        String code, kind, member, target;
        BigDecimal amount;
        int integral;
        boolean paid;
    }

    static Member bySession(String sid) {
        return sid == null || sid.isEmpty() ? null : SESSIONS.get(sid);
    }

    static Member member(String id) {
        Member m = MEMBERS.get(id);
        if (m == null) throw new Server.Fail(0, "用户不存在");
        return m;
    }

    static Member byIm(String im) {
        for (Member m : MEMBERS.values()) if (m.im.equals(im)) return m;
        throw new Server.Fail(0, "用户不存在");
    }

    static void msg(String to, int type, String title, String content, String parma) {
        Msg m = new Msg();
        m.id = next();
        m.to = to;
        m.type = type;
        m.title = title;
        m.content = content;
        m.parma = parma == null ? "" : parma;
        MSGS.add(0, m);
    }

    /** Changes a balance and logs it. */
    static void money(Member m, String title, BigDecimal v) {
        m.balance = m.balance.add(v);
        Log l = log(m, 0, title);
        l.amount = v;
        l.after = Server.money(m.balance);
    }

    /** Changes energy (kind 1, not below 0) or integral (kind 2) and logs it. */
    static void points(Member m, int kind, String title, int v) {
        if (kind == 1) {
            v = Math.max(v, -m.energy);
            m.energy += v;
        } else m.integral += v;
        Log l = log(m, kind, title);
        l.amount = BigDecimal.valueOf(v);
        l.after = String.valueOf(kind == 1 ? m.energy : m.integral);
    }

    /** Changes a held piece count and logs it. */
    static void pieces(Member m, String part, String title, int v) {
        m.pieces.put(part, m.pieces.getOrDefault(part, 0) + v);
        Log l = log(m, 3, title);
        l.part = part;
        l.amount = BigDecimal.valueOf(v);
        l.after = String.valueOf(m.pieces.get(part));
    }

    static Log log(Member m, int kind, String title) {
        Log l = new Log();
        l.member = m.id;
        l.kind = kind;
        l.title = title;
        LOGS.add(0, l);
        return l;
    }

    static List<Log> logs(Member m, int kind, String part) {
        List<Log> out = new ArrayList<>();
        for (Log l : LOGS) if (l.member.equals(m.id) && l.kind == kind && (part == null || part.equals(l.part))) out.add(l);
        return out;
    }
}
