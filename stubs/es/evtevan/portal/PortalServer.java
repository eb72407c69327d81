/*
 * Stand-in for the operator's portal, which can't be had here: a small HTTP server on this machine
 * that answers the four web-service calls of EvtevanService from its own data file (portal.json):
 * login, password reset, user (mail) recovery and the links carousel, and serves the carousel's
 * images as a plain placeholder. Start it with: PortalServer [port].
 */
package es.evtevan.portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import es.evtevan.app.corporativa.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PortalServer {

    private final JsonArray customers;
    private final JsonObject links;
    private final byte[] placeholder;

    private PortalServer() throws IOException {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                PortalServer.class.getResourceAsStream("portal.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        customers = data.getAsJsonArray("customers");
        links = data.getAsJsonObject("links");
        placeholder = read(PortalServer.class.getResourceAsStream("placeholder.png"));
    }

    /** Starts the portal on 127.0.0.1 at the given port (0: any free one) and returns that port. */
    public static int start(int port) throws IOException {
        final PortalServer portal = new PortalServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                portal.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Portal stand-in on http://127.0.0.1:" + port);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals(Constants.LINKS_URL)) {
            send(exchange, 200, "application/json", links.toString().getBytes(StandardCharsets.UTF_8));
        } else if (exchange.getRequestMethod().equals("POST")) {
            JsonObject answer = answer(path, form(read(exchange.getRequestBody())));
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (isImage(path)) {
            send(exchange, 200, "image/png", placeholder);
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to a POST on the user calls; an unknown path or wrong data gets an exception. */
    private JsonObject answer(String path, Map<String, String> form) {
        JsonObject customer = customer(form.get("cif"));
        JsonObject answer = new JsonObject();
        if (path.equals(Constants.LOGIN_URL) && customer != null && field(customer, "password").equals(form.get("pass"))) {
            answer.addProperty("id", field(customer, "id"));
            answer.addProperty("pwd", UUID.randomUUID().toString());
        } else if (path.equals(Constants.FORGOT_PASS) && customer != null
                && field(customer, "email").equalsIgnoreCase(form.get("email"))) {
            return answer;
        } else if (path.equals(Constants.FORGOT_MAIL) && customer != null
                && (matches(field(customer, "phone"), form.get("digTel")) || matches(field(customer, "account"), form.get("digCue")))) {
            customer.addProperty("email", form.get("newMail"));
        } else {
            answer.addProperty("exception", "com.liferay.portal.NoSuchUserException");
        }
        return answer;
    }

    private JsonObject customer(String cif) {
        for (JsonElement customer : customers) {
            if (cif != null && field(customer.getAsJsonObject(), "cif").equalsIgnoreCase(cif.trim())) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matches(String digits, String given) {
        return given != null && !given.isEmpty() && digits.equals(given);
    }

    private static String field(JsonObject object, String name) {
        return object.get(name).getAsString();
    }

    /** Image paths are the contents of the carousel's image elements. */
    private boolean isImage(String path) {
        for (JsonElement element : links.getAsJsonArray("elements")) {
            JsonObject object = element.getAsJsonObject();
            if (field(object, "type").equals("image") && field(object.getAsJsonObject("content"), "value").equals(path)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
