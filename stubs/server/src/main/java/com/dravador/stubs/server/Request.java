/*
 * Part of the stand-in backend (stubs/server): one HTTP request as the handlers read it: method,
 * path parameters, query, form fields (url-encoded or multipart), JSON body, the uploaded files,
 * the session token the app sends (X-HTTP_AUTHORIZATION "oauth TOKEN", or access_token) and the
 * visitor id that every request carries (X-Visitor-Id).
 */
package com.dravador.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Request {
    final String method;
    final String path;
    final Map<String, String> pathParams;
    final Map<String, String> query;
    final Map<String, String> form = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Every value of each url-encoded form field, for fields sent more than once ("dresses[]"). */
    final Map<String, java.util.List<String>> formValues = new LinkedHashMap<>();
    final JsonObject json;
    final String token;
    final String visitorId;
    /** The app's User-Agent ("Dravador/VERSION (Android; ...)"). */
    final String userAgent;
    /** The host and port the app reached this server under (Host header). */
    final String host;

    Request(HttpExchange exchange, Map<String, String> pathParams) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        this.pathParams = pathParams;
        query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject parsedJson = null;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].isEmpty()) continue;
                formValues.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new java.util.ArrayList<>())
                        .add(kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type);
        } else if (body.length > 0) {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) parsedJson = element.getAsJsonObject();
        }
        json = parsedJson == null ? new JsonObject() : parsedJson;
        String auth = exchange.getRequestHeaders().getFirst("X-HTTP_AUTHORIZATION");
        if (auth == null) auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.toLowerCase().startsWith("oauth ")) {
            token = auth.substring(6).trim();
        } else if (auth != null && auth.toLowerCase().startsWith("bearer ")) {
            token = auth.substring(7).trim();
        } else {
            token = query.get("access_token");
        }
        visitorId = exchange.getRequestHeaders().getFirst("X-Visitor-Id");
        userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
        String h = exchange.getRequestHeaders().getFirst("Host");
        host = h != null ? h : "127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    /** A value from the form, the JSON body or the query, in that order. */
    String param(String name) {
        if (form.containsKey(name)) return form.get(name);
        if (json.has(name) && json.get(name).isJsonPrimitive()) return json.get(name).getAsString();
        return query.get(name);
    }

    String path(String name) {
        return pathParams.get(name);
    }

    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private void parseMultipart(byte[] body, String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) return;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Map<String, String> headers = new HashMap<>();
            for (String line : part.substring(0, split).trim().split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            String disposition = headers.getOrDefault("content-disposition", "");
            String name = attribute(disposition, "name");
            if (name == null) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(disposition, "filename") != null) {
                files.put(name, bytes);
            } else {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
