// Stand-in for the score-line API's server, which can't be had here. It answers the app's four
// score-line requests from score-line-data.json by filtering on the request's query parameters.
package scorelineapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ScoreLineApiServer {
    private final HttpServer server;
    private final JsonObject data;

    private ScoreLineApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Binds 127.0.0.1 on the port (0 = a free one) and starts serving. */
    public static ScoreLineApiServer start(int port) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(
                ScoreLineApiServer.class.getResourceAsStream("score-line-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ScoreLineApiServer s = new ScoreLineApiServer(http, data);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                s.handle(exchange);
            }
        });
        http.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JsonElement body;
        if (path.endsWith("/scoreline/college/batches")) {
            Map<String, String> m = new HashMap<>();
            m.put("CollegeId", q.get("collegeId"));
            m.put("ProvinceId", q.get("provinceId"));
            JsonObject one = new JsonObject();
            one.add("CSPBaths", filter("batches", m, "Batch", "BatchName"));
            one.add("CollegeUCodes", filter("codes", m, "CollegeName", "UCode"));
            JsonArray list = new JsonArray();
            list.add(one);
            body = list;
        } else if (path.endsWith("/scoreline/province/lines")) {
            Map<String, String> m = new HashMap<>();
            m.put("ProvinceId", q.get("provinceId"));
            body = filter("lines", m, "Year", "Batch", "ArtsScore", "SciencesScore");
        } else if (path.endsWith("/scoreline/college/scores")) {
            Map<String, String> m = new HashMap<>();
            m.put("ProvinceId", q.get("provinceId"));
            m.put("UCode", q.get("ucode"));
            m.put("Course", q.get("course"));
            m.put("Batch", q.get("batch"));
            body = filter("scores", m, "Year", "Batch", "MaxScore", "MinScore");
        } else if (path.endsWith("/scoreline/college/majors")) {
            Map<String, String> m = new HashMap<>();
            m.put("UCode", q.get("ucode"));
            m.put("Course", q.get("course"));
            m.put("Batch", q.get("batch"));
            JsonObject one = new JsonObject();
            one.add("BirefProfessionFractionModel", filter("majors", m, "ProfessionName", "MinScoreModel"));
            JsonArray list = new JsonArray();
            list.add(one);
            body = list;
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Records of the named table whose fields all equal the wanted values, keeping only the given keys. */
    private JsonArray filter(String table, Map<String, String> wanted, String... keys) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonObject rec = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> w : wanted.entrySet()) {
                match &= w.getValue() != null && w.getValue().equals(rec.get(w.getKey()).getAsString());
            }
            if (match) {
                JsonObject out = new JsonObject();
                for (String k : keys) {
                    out.add(k, rec.get(k));
                }
                result.add(out);
            }
        }
        return result;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }
}
