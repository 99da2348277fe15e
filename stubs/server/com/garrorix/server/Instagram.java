/*
 * Part of the replacement API server (see ApiServer): the Instagram calls the app makes, under
 * instagram/oauth/ (authorize, access_token) and instagram/graph/ (me/media with its next pages,
 * one media by id). The media are the ones listed in catalogue.json; their images are served by
 * Catalog under img/.
 */
package com.garrorix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the catalogue's media, one-time codes and issued tokens in memory, and handle answers
 * every OAuth and Graph call from those maps.
 */
final class Instagram {

    private static final String FIELDS = "media_url,media_type,timestamp,id,permalink,children";
    private final ApiServer server;
    private final Map<String, JsonObject> media = new LinkedHashMap<>();
    private final int pageSize;
    private final Set<String> codes = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();

    Instagram(ApiServer server) {
        this.server = server;
        JsonObject data = server.catalog.data.getAsJsonObject("Instagram");
        pageSize = data.get("PageSize").getAsInt();
        for (JsonElement e : data.getAsJsonArray("Media")) media.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
    }

    boolean handle(ApiServer.Call c) {
        if (c.is("GET", "instagram/oauth/authorize")) {
            String redirect = c.query.get("redirect_uri");
            if (redirect == null || c.query.get("client_id") == null) return oauthError(c, "Missing client_id or redirect_uri");
            // the account owner always allows: back to the app with a one-time code
            String code = ApiServer.randomHex(16);
            codes.add(code);
            c.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "#_");
        } else if (c.is("POST", "instagram/oauth/access_token")) {
            Map<String, String> form = c.form();
            // client_secret and redirect_uri are never checked here, while Instagram rejects a
            // code exchange that lacks a matching secret and redirect URI.
            if (!"authorization_code".equals(form.get("grant_type")) || form.get("client_id") == null || !codes.remove(form.get("code"))) {
                return oauthError(c, "Matching code was not found or was already used");
            }
            String token = ApiServer.randomHex(24);
            tokens.put(token, "17841400000000001");
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("user_id", tokens.get(token));
            c.json(answer);
        } else if (c.is("GET", "instagram/graph/me/media")) {
            if (!tokens.containsKey(c.query.get("access_token"))) return oauthError(c, "Invalid OAuth access token");
            // Cursors here are plain list positions and the fields parameter is ignored, whereas
            // Instagram returns opaque cursors and only the fields asked for.
            int after = Integer.parseInt(c.query.getOrDefault("after", "0"));
            JsonArray page = new JsonArray();
            int index = 0, next = -1;
            for (JsonObject m : media.values()) {
                if (m.has("child")) continue;
                if (index >= after && page.size() < pageSize) page.add(view(m));
                else if (index >= after && next < 0) next = index;
                index++;
            }
            JsonObject answer = new JsonObject();
            answer.add("data", page);
            JsonObject paging = new JsonObject();
            JsonObject cursors = new JsonObject();
            cursors.addProperty("before", String.valueOf(after));
            cursors.addProperty("after", String.valueOf(after + page.size()));
            paging.add("cursors", cursors);
            if (next >= 0) {
                paging.addProperty("next", server.base + "/instagram/graph/me/media?fields=" + FIELDS + "&access_token="
                        + URLEncoder.encode(c.query.get("access_token"), StandardCharsets.UTF_8) + "&after=" + next);
            }
            answer.add("paging", paging);
            c.json(answer);
        } else if (c.is("GET", "instagram/graph/*")) {
            if (!tokens.containsKey(c.query.get("access_token"))) return oauthError(c, "Invalid OAuth access token");
            JsonObject m = media.get(c.args[0]);
            if (m == null) return oauthError(c, "Unsupported get request. Object with ID '" + c.args[0] + "' does not exist");
            c.json(view(m));
        } else {
            return false;
        }
        return true;
    }

    private JsonObject view(JsonObject m) {
        String id = m.get("id").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("media_type", m.get("media_type"));
        out.add("timestamp", m.get("timestamp"));
        out.addProperty("permalink", server.base + "/instagram/p/" + id);
        out.addProperty("media_url", server.base + "/img/insta-" + id + (m.get("media_type").getAsString().equals("VIDEO") ? ".mp4" : ".jpg"));
        if (m.has("children")) {
            JsonArray data = new JsonArray();
            for (JsonElement child : m.getAsJsonArray("children")) {
                JsonObject ref = new JsonObject();
                ref.add("id", child);
                data.add(ref);
            }
            JsonObject children = new JsonObject();
            children.add("data", data);
            out.add("children", children);
        }
        return out;
    }

    /** Instagram's own error shape, which the app's Instagram client reads as a failed call. */
    private static boolean oauthError(ApiServer.Call c, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_type", "OAuthException");
        error.addProperty("code", 400);
        error.addProperty("error_message", message);
        c.send(400, "application/json; charset=utf-8", ApiServer.GSON.toJson(error));
        return true;
    }
}
