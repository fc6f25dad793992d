// Part of the stub server that stands in for the app's own servers: the advice articles, written
// from the rankings (values against ADP, reaches, each position's top tier), and the news and
// article pages the app opens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

final class Articles {

    static final class Article {
        String id;
        String title;
        String author;
        String position;
        int daysAgo;
        final List<String> paragraphs = new ArrayList<>();
    }

    private Articles() {
    }

    /** The articles, newest first: values, reaches, then one per position. */
    static List<Article> write(Data data) {
        List<Article> out = new ArrayList<>();
        String scoring = "HALF";
        List<Data.Player> board = data.overall(scoring);
        Map<Integer, Double> adp = data.adpValues(scoring);
        Data.Expert lead = data.experts.isEmpty() ? null : data.experts.get(0);
        String byline = lead == null ? "Stub Wire Staff" : lead.name;

        Article values = new Article();
        values.id = "values";
        values.title = "Draft values: players the consensus ranks well above their ADP";
        values.author = byline;
        values.position = "Overall";
        values.daysAgo = 1;
        Article reaches = new Article();
        reaches.id = "reaches";
        reaches.title = "Reaches: players going well before their consensus rank";
        reaches.author = byline;
        reaches.position = "Overall";
        reaches.daysAgo = 2;
        for (int i = 0; i < Math.min(150, board.size()); i++) {
            Data.Player p = board.get(i);
            Double a = adp.get(p.id);
            if (a == null || p.pos.equals("K") || p.pos.equals("DST")) {
                continue; // kickers and defenses are drafted late whatever their value
            }
            double gap = a - (i + 1);
            String line = String.format(Locale.ROOT, "%s (%s, %s): consensus #%d, ADP %.1f, %.1f projected points.",
                    p.name(), p.pos, p.team, i + 1, a, p.points(scoring));
            if (gap >= 12 && values.paragraphs.size() < 10) {
                values.paragraphs.add(line);
            } else if (gap <= -12 && reaches.paragraphs.size() < 10) {
                reaches.paragraphs.add(line);
            }
        }
        out.add(values);
        out.add(reaches);
        int day = 3;
        for (String pos : Data.NFL_POSITIONS) {
            List<Data.Player> list = data.byPosition(pos, scoring);
            List<Integer> tiers = Data.tiers(list, scoring);
            int end = Math.min(tiers.isEmpty() ? 5 : tiers.get(0), 8);
            Article a = new Article();
            a.id = "tier1-" + pos.toLowerCase(Locale.ROOT);
            a.title = "The top tier at " + pos;
            a.author = byline;
            a.position = pos;
            a.daysAgo = day++;
            for (int i = 0; i < Math.max(1, end) && i < list.size(); i++) {
                Data.Player p = list.get(i);
                a.paragraphs.add(String.format(Locale.ROOT, "%d. %s (%s, bye %d): %.1f projected points, %.1f last season.",
                        i + 1, p.name(), p.team, p.bye, p.points(scoring), Data.points(p.lastYear, scoring)));
            }
            out.add(a);
        }
        return out;
    }

    /** api/v1/articles.php: the articles as the advice tab reads them. */
    static Reply list(Data data, Call c) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray items = new JsonArray();
        for (Article a : write(data)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("post_id", a.id);
            o.addProperty("title", a.title);
            o.addProperty("quote", a.paragraphs.isEmpty() ? "" : a.paragraphs.get(0));
            o.addProperty("content", String.join(" ", a.paragraphs));
            o.addProperty("author", a.author);
            o.addProperty("source", "Stub Wire");
            o.addProperty("url", c.base + "/partners/articles/" + a.id);
            o.addProperty("image", "");
            o.addProperty("position", a.position);
            o.addProperty("published_timestamp", now - a.daysAgo * 86400L);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("articles", items);
        return Reply.json(o);
    }

    /** articles/&lt;id&gt;: one article as a page; null when there is no such article. */
    static Reply page(Data data, String id) {
        for (Article a : write(data)) {
            if (a.id.equals(id)) {
                StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(Routes.escape(a.title)).append("</title></head><body><h1>").append(Routes.escape(a.title))
                        .append("</h1><p><em>By ").append(Routes.escape(a.author)).append("</em></p>");
                for (String p : a.paragraphs) {
                    h.append("<p>").append(Routes.escape(p)).append("</p>");
                }
                return new Reply(200, "text/html; charset=utf-8", h.append("</body></html>").toString());
            }
        }
        return null;
    }

    /** news/&lt;id&gt;: one news item as a page; null when there is no such item. */
    static Reply newsPage(Data data, String id) {
        for (int i = 0; i < data.news.size(); i++) {
            Data.News n = data.news.get(i);
            if (("news-" + i).equals(id)) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Routes.escape(n.title)
                        + "</title></head><body><h1>" + Routes.escape(n.title) + "</h1><p>" + Routes.escape(n.content)
                        + "</p></body></html>";
                return new Reply(200, "text/html; charset=utf-8", html);
            }
        }
        return null;
    }
}
