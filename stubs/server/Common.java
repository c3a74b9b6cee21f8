package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Model.Member;
import server.Server.Handler;

import static server.Server.obj;

/**
 * Stand-in server (see Server): site data, start image, banner, regions, the agreement and help
 * pages, the update check and the shake game. The shake page (shake/index?member_id=) is how
 * pieces are first won: each draw (shake/draw) gives the member one piece, the parts of all
 * products taken in turn; its links call the app's JavaScript interface "bridge".
 */
class Common {
    static void routes(Map<String, Handler> m) {
        m.put("common/appStartImg", r -> Server.data.get("start_image"));
        m.put("common/getSiteData", r -> Server.data.get("site"));
        m.put("common/getAuthDesc", r -> obj("auth_desc", Server.str("auth_desc")));
        m.put("common/agreement", r -> Server.page("用户协议", Server.str("agreement")));
        m.put("common/help", r -> Server.page("帮助中心", Server.str("help")));
        m.put("common/update", r -> Server.data.get("app"));
        m.put("location/getListByPid", r -> {
            String pid = r.s("pid");
            JsonArray list = pid.isEmpty() || pid.equals("0") ? Server.data.getAsJsonArray("regions") : null;
            if (list == null) {
                JsonObject parent = Accounts.find(Server.data.getAsJsonArray("regions"), pid, "id");
                list = parent == null || !parent.has("sub") ? new JsonArray() : parent.getAsJsonArray("sub");
            }
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list) out.add(obj("id", e.getAsJsonObject().get("id").getAsString(), "name", e.getAsJsonObject().get("name").getAsString()));
            return out;
        });
        m.put("shake/banner", r -> obj("banner", Server.str("banner")));
        m.put("shake/shareShake", r -> Social.share(r.me == null ? "摇一摇赢碎片" : r.me.name + "邀你摇一摇赢碎片"));
        m.put("shake/index", r -> shake(Model.member(r.s("member_id")), null));
        m.put("shake/draw", r -> {
            Member me = Model.member(r.s("member_id"));
            List<JsonObject> parts = Pieces.allParts();
            String part = Pieces.id(parts.get(me.draws++ % parts.size()));
            Model.pieces(me, part, "摇一摇获得", 1);
            return shake(me, "恭喜获得 " + Pieces.partName(part) + " ×1");
        });
    }

    static Server.Html shake(Member me, String won) {
        StringBuilder b = new StringBuilder();
        if (won != null) b.append("<p id=\"won\">").append(won).append("</p>");
        b.append("<p><a id=\"draw\" href=\"/member/app/shake/draw?member_id=").append(me.id).append("\">摇一摇</a></p><ul>");
        for (JsonObject p : Pieces.products()) {
            b.append("<li>").append(Pieces.name(p)).append("：");
            for (JsonObject part : Pieces.parts(p)) {
                b.append(Pieces.name(part)).append(" ").append(me.pieces.getOrDefault(Pieces.id(part), 0)).append("/").append(part.get("term_num").getAsInt()).append(" ");
            }
            b.append("</li>");
        }
        b.append("</ul><p><a href=\"javascript:bridge.toPartLibrary()\">我的碎片库</a> <a href=\"javascript:bridge.toPartMarket()\">碎片市场</a></p>");
        return Server.page("摇一摇，赢大奖", b.toString());
    }
}
