// Part of the stub server that stands in for the app's own servers: the XML forms of the
// rankings, news and notes feeds, which the app's older cheat sheet code reads.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

final class Xml {

    private Xml() {
    }

    private static String attr(String name, Object value) {
        return " " + name + "=\"" + Routes.escape(String.valueOf(value)) + "\"";
    }

    private static Reply xml(String body) {
        return new Reply(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body);
    }

    /**
     * xml/nfl.php and xml/nfl_rankings.php: a board for one position (or ALL), in order, each
     * player with his projected points. type=ECR or ADP; expert=id for one expert's board (-10:
     * composite ADP); filters=id:id:... for the average of those experts' boards.
     */
    static Reply rankings(Data data, Call c) {
        String scoring = Data.normScoring(c.get("scoring", "STD"));
        String type = c.get("type", "ECR");
        String expert = c.get("expert");
        String filters = c.get("filters");
        List<Data.Player> board;
        if (filters != null && !filters.isEmpty()) {
            board = combined(data, Arrays.asList(filters.split(":")), scoring);
        } else if (expert != null && !expert.equals("-10")) {
            Data.Expert x = null;
            for (Data.Expert e : data.experts) {
                if (String.valueOf(e.id).equals(expert)) {
                    x = e;
                }
            }
            board = x == null ? data.overall(scoring) : data.expertBoard(x, scoring);
        } else if ("ADP".equalsIgnoreCase(type)) {
            board = data.adp(scoring);
        } else {
            board = data.overall(scoring);
        }
        String position = c.get("position", "ALL");
        StringBuilder s = new StringBuilder("<rankings>");
        for (Data.Player p : board) {
            if (position.equals("ALL") || position.equals(p.pos)) {
                s.append("<player").append(attr("fpid", p.id)).append(attr("name", p.name()))
                        .append(attr("position", p.pos)).append(attr("points", p.points(scoring))).append("/>");
            }
        }
        return xml(s.append("</rankings>").toString());
    }

    /** The experts' boards averaged (by rank); ids that name no expert are left out. */
    private static List<Data.Player> combined(Data data, List<String> ids, String scoring) {
        Map<Integer, Double> sum = new HashMap<>();
        int boards = 0;
        for (Data.Expert x : data.experts) {
            if (!ids.contains(String.valueOf(x.id))) {
                continue;
            }
            boards++;
            List<Data.Player> b = data.expertBoard(x, scoring);
            for (int i = 0; i < b.size(); i++) {
                sum.merge(b.get(i).id, (double) i, Double::sum);
            }
        }
        if (boards == 0) {
            return data.overall(scoring);
        }
        List<Data.Player> list = new ArrayList<>(data.nfl);
        list.sort((a, b) -> Double.compare(sum.get(a.id), sum.get(b.id)));
        return list;
    }

    /** news.php?output=XML: the news items as elements with their fields as attributes. */
    static Reply news(Data data, Call c) {
        int days = c.getInt("days", 30);
        long now = System.currentTimeMillis() / 1000;
        StringBuilder s = new StringBuilder("<newsfeed>");
        for (Data.News n : data.news) {
            if (n.daysAgo > days) {
                continue;
            }
            s.append("<news").append(attr("fpid", n.player)).append(attr("type", "player"))
                    .append(attr("title", n.title)).append(attr("author", "Stub Wire Staff"))
                    .append(attr("source", "Stub Wire")).append(attr("published_timestamp", now - n.daysAgo * 86400L))
                    .append(attr("content", n.content)).append("/>");
        }
        return xml(s.append("</newsfeed>").toString());
    }

    /** notes.php?output=XML: the JSON notes, each player with his experts' notes as children. */
    static Reply notes(Reply json) {
        JsonObject o = JsonParser.parseString(json.body).getAsJsonObject();
        StringBuilder s = new StringBuilder("<notes>");
        for (JsonElement e : o.getAsJsonArray("notes")) {
            JsonObject entry = e.getAsJsonObject();
            s.append("<player").append(attr("fpid", entry.get("player_id").getAsInt())).append(">");
            for (JsonElement n : entry.getAsJsonArray("notes")) {
                JsonObject note = n.getAsJsonObject();
                s.append("<expert").append(attr("note", note.get("content").getAsString()))
                        .append(attr("name", note.get("expert_name").getAsString()))
                        .append(attr("site", note.get("display_name").getAsString()))
                        .append(attr("published_timestamp", note.get("published_timestamp").getAsLong())).append("/>");
            }
            s.append("</player>");
        }
        return xml(s.append("</notes>").toString());
    }
}
