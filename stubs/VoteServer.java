/*
 * Stand-in for the app's vote server, which can't be had here. It keeps the votes in memory and
 * answers vote.php, myfavorites.php and topteams.php as the app's URLs name them. Run it with
 * `java stubs/VoteServer.java PORT` and start the app with -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT, so that the app's requests reach it.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class VoteServer {
    static final int TEAMS = 32;

    /** The teams each device (macaddress) voted for. */
    public final Map<String, Set<Integer>> votes = new HashMap<>();
    public final HttpServer http;

    public VoteServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/FIFA2014/vote.php", ex -> reply(ex, vote(form(ex))));
        http.createContext("/FIFA2014/myfavorites.php",
                ex -> reply(ex, list(votes.getOrDefault(form(ex).get("macaddress"), Set.of()))));
        http.createContext("/FIFA2014/topteams.php", ex -> reply(ex, top(form(ex).get("limit"))));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        new VoteServer(Integer.parseInt(args[0]));
        System.out.println("Vote server stand-in on 127.0.0.1:" + args[0]);
    }

    synchronized String vote(Map<String, String> form) {
        String mac = form.get("macaddress");
        int team = number(form.get("teamid"), -1);
        boolean added = mac != null && !mac.isEmpty() && team >= 0 && team < TEAMS
                && votes.computeIfAbsent(mac, m -> new TreeSet<>()).add(team);
        return "{\"success\":" + (added ? 1 : 0) + "}";
    }

    synchronized String top(String limit) {
        List<Integer> teams = new ArrayList<>();
        for (int team = 0; team < TEAMS; team++) {
            if (total(team) > 0) {
                teams.add(team);
            }
        }
        // Most votes first; the sort is stable, so ties keep the lower TEAMID first.
        teams.sort((a, b) -> total(b) - total(a));
        return list(teams.subList(0, Math.min(teams.size(), number(limit, TEAMS))));
    }

    synchronized String list(Collection<Integer> teams) {
        if (teams.isEmpty()) {
            return "{\"success\":0}";
        }
        StringBuilder json = new StringBuilder("{\"success\":1,\"Votes\":[");
        for (int team : teams) {
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"TEAMID\":\"").append(team).append("\",\"VOTES\":\"").append(total(team)).append("\"}");
        }
        return json.append("]}").toString();
    }

    int total(int team) {
        int total = 0;
        for (Set<Integer> teams : votes.values()) {
            total += teams.contains(team) ? 1 : 0;
        }
        return total;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The form fields of a GET's query string or a POST's body. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        String query = ex.getRequestMethod().equals("POST")
                ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : ex.getRequestURI().getRawQuery();
        Map<String, String> fields = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    static void reply(HttpExchange ex, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
