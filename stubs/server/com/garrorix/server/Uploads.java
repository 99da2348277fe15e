/*
 * Part of the replacement API server (see ApiServer): upload stages (photo and avatar), the
 * storage they point at (PUT of the bytes to the stage URL, GET of the stored file) and the
 * resurrection of a stage whose upload never arrived.
 */
package com.garrorix.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Uploads {

    static final class Upload {
        int id, userId;
        String name, contentType, key, acl = "public-read";
        byte[] bytes;
    }

    private final ApiServer server;
    private final Map<Integer, Upload> byId = new LinkedHashMap<>();
    private final Map<String, Upload> byKey = new HashMap<>();
    private int nextId = 1;

    Uploads(ApiServer server) {
        this.server = server;
    }

    boolean handle(ApiServer.Call c) {
        if (c.is("GET", "api/v2/uploads/create-stage/*/*")) {
            c.json(stage(create(server.accounts.user(c).id, c.args[0], c.args[1])));
        } else if (c.is("GET", "api/v2/uploads/create-avatar-stage")) {
            c.json(stage(create(server.accounts.user(c).id, "image/jpeg", "avatar.jpg")));
        } else if (c.is("GET", "api/v2/uploads/resurrect/*")) {
            Upload upload = own(server.accounts.user(c).id, c.intArg(0));
            if (upload.bytes != null) throw new ApiServer.Failure(ApiServer.Failure.UPLOAD_ALREADY_UPLOADED, "The file is already uploaded");
            byKey.remove(upload.key);
            upload.key = ApiServer.randomHex(16);
            byKey.put(upload.key, upload);
            c.json(stage(upload));
        } else if (c.is("PUT", "storage/*")) {
            Upload upload = byKey.get(c.args[0]);
            if (upload == null) {
                c.send(400, "application/xml", "<Code>InvalidStage</Code>");
            } else if (!upload.acl.equals(c.header("x-amz-acl"))) {
                c.send(403, "application/xml", "<Code>AccessDenied</Code>");
            } else {
                upload.bytes = c.body();
                String type = c.header("Content-Type");
                if (type != null && !type.isEmpty()) upload.contentType = type;
                c.send(200, "text/plain", new byte[0]);
            }
        } else if (c.is("GET", "uploads/*/*")) {
            Upload upload = byId.get(c.intArg(0));
            if (upload == null || upload.bytes == null || !upload.name.equals(c.args[1])) return false;
            c.send(200, upload.contentType, upload.bytes);
        } else {
            return false;
        }
        return true;
    }

    /** The user's upload with this id, refused when there is none. */
    Upload own(int userId, int uploadId) {
        Upload upload = byId.get(uploadId);
        if (upload == null || upload.userId != userId) throw new ApiServer.Failure(ApiServer.Failure.UPLOAD_NOT_FOUND, "Upload " + uploadId + " not found");
        return upload;
    }

    boolean isUploaded(int uploadId) {
        Upload upload = byId.get(uploadId);
        return upload != null && upload.bytes != null;
    }

    String url(int uploadId) {
        Upload upload = byId.get(uploadId);
        return server.base + "/uploads/" + upload.id + "/" + upload.name;
    }

    void moveOwner(int from, int to) {
        for (Upload upload : byId.values()) if (upload.userId == from) upload.userId = to;
    }

    private Upload create(int userId, String contentType, String name) {
        Upload upload = new Upload();
        upload.id = nextId++;
        upload.userId = userId;
        upload.contentType = contentType;
        upload.name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        upload.key = ApiServer.randomHex(16);
        byId.put(upload.id, upload);
        byKey.put(upload.key, upload);
        return upload;
    }

    private JsonObject stage(Upload upload) {
        JsonObject stage = new JsonObject();
        stage.addProperty("UploadID", upload.id);
        stage.addProperty("UploadUrl", server.base + "/storage/" + upload.key);
        stage.addProperty("AbsoluteUrl", url(upload.id));
        stage.addProperty("RelativeUrl", "uploads/" + upload.id + "/" + upload.name);
        stage.addProperty("Bucket", "uploads");
        stage.addProperty("ACL", upload.acl);
        return stage;
    }
}
