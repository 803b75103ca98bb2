/* Stand-in (stubs/) for the ad-settings server, which is not to be had: a small working server on loopback. */
package com.torderio.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Answers AdsIdLoader's POST /getAdsDetails with {"data": [...]}: the entries that the data file
 * keeps under the requested appMasterName, or none for a package it doesn't know. It also serves
 * GET /images/NAME from the images folder beside the data file. The data file is read on each
 * request, so edits show at once.
 */
public class AdSettingsServer {
    private static final Gson gson = new Gson();

    /** Arguments: port, data file. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Ad-settings server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Port 0 takes a free port; getAddress() tells which. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getAdsDetails", exchange -> answerAdsDetails(exchange, dataFile));
        server.createContext("/images/", exchange -> serveImage(exchange, dataFile.toAbsolutePath().resolveSibling("images")));
        server.start();
        return server;
    }

    private static void answerAdsDetails(HttpExchange exchange, Path dataFile) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String packageName;
        try {
            JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            packageName = request.get("appMasterName").getAsString();
        } catch (JsonParseException | NullPointerException | UnsupportedOperationException | IllegalStateException e) {
            send(exchange, 400, "text/plain", "unreadable request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject apps = gson.fromJson(Files.readString(dataFile), JsonObject.class);
        JsonObject answer = new JsonObject();
        answer.add("data", apps.has(packageName) ? apps.getAsJsonArray(packageName) : new JsonArray());
        send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void serveImage(HttpExchange exchange, Path folder) throws IOException {
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/images/".length())).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
