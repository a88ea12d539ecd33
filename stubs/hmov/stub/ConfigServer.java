package hmov.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/**
 * Stand-in for the app's HMOV config server, on 127.0.0.1. POST /hmov/login2 answers
 * {"code":0,"cfg":...,"mode":1,"regTime":...,"open_id":...}: an open id per oa_id it has seen,
 * the time it first saw it, and the URL of its config, which a GET answers with
 * hmov-remote-config.json beside this file, encrypted by ConfigTool with the URL's last segment.
 * POST /hmov/checkLogin records the oa_id's open id for the next login2.
 * <p>
 * From a test: {@code int port = server.start(0);}, the system property hmov.server set to
 * {@code "http://127.0.0.1:" + port} before HMOVSdk.initActivity, and {@code server.stop()}.
 * From the command line, in the project root (it reads its config from there), after
 * {@code mvn -B -q -o compile}:
 * <pre>
 * java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.13.2/gson-2.13.2.jar \
 *     hmov.stub.ConfigServer 8800 [code|down]
 * </pre>
 * A second argument makes login2 answer that code (not 0 refuses), or "down" drops its requests.
 */
public class ConfigServer {
    private static final String CONFIG = "stubs/hmov/stub/hmov-remote-config.json";
    private final HashMap<String, String> openIds = new HashMap<>();
    private final HashMap<String, Long> regTimes = new HashMap<>();
    private int loginCode = 0;
    private boolean down;
    private int logins;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        ConfigServer stub = new ConfigServer();
        if (args.length > 1 && args[1].equals("down")) {
            stub.setDown(true);
        } else if (args.length > 1) {
            stub.setLoginCode(Integer.parseInt(args[1]));
        }
        int port = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("HMOV config server on http://127.0.0.1:" + port + " (stop with Ctrl-C)");
    }

    /**
     * Makes the next login2 answers carry this code; any code but 0 refuses the login.
     */
    public synchronized void setLoginCode(int code) {
        loginCode = code;
    }

    /**
     * While down, login2 requests are counted and their connections dropped unanswered.
     */
    public synchronized void setDown(boolean down) {
        this.down = down;
    }

    /**
     * How many login2 requests have arrived.
     */
    public synchronized int logins() {
        return logins;
    }

    /**
     * The open id the server holds for this oa_id, or null if it has not seen it.
     */
    public synchronized String openIdOf(String oaId) {
        return openIds.get(oaId);
    }

    /**
     * Starts serving on 127.0.0.1 at the port (0 takes a free one) and gives the port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/hmov/login2", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject answer = login(read(exchange).get("oa_id").getAsString());
                if (answer == null) {
                    exchange.close();
                } else {
                    answer(exchange, answer.toString());
                }
            }
        });
        server.createContext("/hmov/checkLogin", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject pair = read(exchange);
                synchronized (ConfigServer.this) {
                    openIds.put(pair.get("oa_id").getAsString(), pair.get("open_id").getAsString());
                }
                answer(exchange, "{\"code\":0}");
            }
        });
        server.createContext("/hmov/cfg/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String json = new String(Files.readAllBytes(Paths.get(CONFIG)), StandardCharsets.UTF_8);
                try {
                    answer(exchange, ConfigTool.encrypt(json, path.substring(path.lastIndexOf('/') + 1)));
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The login2 answer, or null while down.
     */
    private synchronized JsonObject login(String oaId) {
        logins++;
        if (down) return null;
        JsonObject answer = new JsonObject();
        answer.addProperty("code", loginCode);
        if (loginCode != 0) return answer;
        if (!openIds.containsKey(oaId)) openIds.put(oaId, "open-" + (openIds.size() + 1));
        if (!regTimes.containsKey(oaId)) regTimes.put(oaId, System.currentTimeMillis());
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        answer.addProperty("cfg", address + "/hmov/cfg/remote-1");
        answer.addProperty("mode", 1);
        answer.addProperty("regTime", regTimes.get(oaId));
        answer.addProperty("open_id", openIds.get(oaId));
        return answer;
    }

    private static JsonObject read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
