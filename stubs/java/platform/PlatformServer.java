// Stand-in for the game platform's server (a game's server, not rebuilt): a small HTTP server on
// 127.0.0.1 that answers the app's JSON POSTs to /api/appsdk/* from the data it is given
// (hosturl, key shared with the app's FG_APP_KEY, open, roles by uid, orders by order_no).
package platform;

import com.fivegame.fgsdk.utils.LibMD5Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

public class PlatformServer {
    private static final String PREFIX = "/api/appsdk/";

    public final JSONObject data;
    /** the api_token of the last login */
    public String lastToken;
    private final HttpServer server;

    public PlatformServer(int port, JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    /** starts on the data of a JSON file */
    public static PlatformServer start(int port, String dataFile) throws IOException, JSONException {
        return new PlatformServer(port, new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(exchange.getRequestURI().getPath().substring(PREFIX.length()), request).toString();
        } catch (JSONException e) {
            reply = "{\"errno\":1002,\"message\":\"bad request\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, JSONObject request) throws JSONException {
        switch (path) {
            case "gpverify":
                Object sign = request.remove("sign");
                String expected = LibMD5Utils.getMD5(LibMD5Utils.buildSignStr(request) + "&key=" + data.getString("key"));
                boolean valid = !request.optString("token").isEmpty() && expected.equals(sign);
                return valid ? reply(1001, "ok") : reply(1002, "token check failed");
            case "gethosturl":
                return reply(1001, "ok").put("data", new JSONObject().put("hosturl", data.getString("hosturl")));
            case "login":
                lastToken = UUID.randomUUID().toString().replace("-", "");
                return reply(1001, "ok").put("data", new JSONObject().put("api_token", lastToken).put("uid", request.optString("openid")));
            case "openservice":
                return data.optBoolean("open") ? reply(1001, "ok") : reply(1002, "service closed");
            case "getorder":
                return found(data.getJSONObject("orders").optJSONObject(request.optString("order_no")), "order not found");
            case "roleinfo":
                return found(data.getJSONObject("roles").optJSONObject(request.optString("uid")), "role not found");
            default:
                return reply(1002, "unknown path");
        }
    }

    private static JSONObject found(JSONObject item, String notFound) throws JSONException {
        return item == null ? reply(1002, notFound) : reply(1001, "ok").put("data", item);
    }

    private static JSONObject reply(int errno, String message) throws JSONException {
        return new JSONObject().put("errno", errno).put("message", message);
    }
}
