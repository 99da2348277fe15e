/*
 * Part of the replacement API server (see ApiServer): users (anonymous, e-mail and Facebook
 * accounts), the tokens the server issues and checks from the "token" header, profiles and
 * addresses, policy versions, push tokens, country detection and the per-user notifications.
 */
package com.garrorix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Accounts {

    /** User.AddressType (AddressType ordinal) to the User key holding that address. */
    static final String[] ADDRESS_KEYS = {null, "Address", "AddressKuwait", "AddressSaudiArabia", "AddressBahrain",
            "AddressQatar", "AddressOman", "AddressUnitedArabEmirates", "AddressUkraine"};
    /** The profile fields a client may change with PUT api/v2/users/profile. */
    private static final String[] PROFILE_KEYS = {"FirstName", "LastName", "BirthDate", "Gender", "IsSubscribed",
            "IsAllowDeleteUploads", "Language", "AvatarUrl", "lngLat", "AddressType", "Address", "AddressKuwait",
            "AddressSaudiArabia", "AddressBahrain", "AddressQatar", "AddressOman", "AddressUnitedArabEmirates",
            "AddressUkraine", "AddressGoogle"};
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static final class Account {
        int id;
        boolean anon = true;
        String token, email, passwordHash, advertisingId;
        long facebookId;
        int countryId, acceptedPolicy, passwordResets;
        final JsonObject profile = new JsonObject();
        final Set<String> pushTokens = new HashSet<>();
        final List<JsonObject> notifications = new ArrayList<>();

        /** The country of the address the profile names, 0 without one. */
        int addressCountry() {
            int type = profile.has("AddressType") ? profile.get("AddressType").getAsInt() : 0;
            if (type <= 0 || type >= ADDRESS_KEYS.length || !profile.has(ADDRESS_KEYS[type])) return 0;
            JsonObject address = profile.getAsJsonObject(ADDRESS_KEYS[type]);
            return address.has("CountryID") ? address.get("CountryID").getAsInt() : 0;
        }
    }

    private final ApiServer server;
    private final Map<Integer, Account> byId = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private int nextId = 1, nextNotification = 1;

    Accounts(ApiServer server) {
        this.server = server;
    }

    /** The signed-in user of the request, from its "token" header. */
    Account user(ApiServer.Call c) {
        String token = c.header("token");
        Account account = token == null ? null : byToken.get(token);
        if (account == null) throw new ApiServer.Unauthorized();
        return account;
    }

    Account byId(int id) {
        return byId.get(id);
    }

    boolean handle(ApiServer.Call c) {
        if (c.is("POST", "api/v2/users/create-anon")) {
            Account account = create();
            String language = c.header("ui_language");
            if (language != null && language.matches("\\d+")) account.profile.addProperty("Language", Integer.parseInt(language));
            c.json(view(account));
        } else if (c.is("POST", "api/v2/users/signin-anon")) {
            String anonId = c.form().getOrDefault("AnonId", "");
            Account account = anonId.matches("\\d+") ? byId.get(Integer.parseInt(anonId)) : null;
            if (account == null) throw new ApiServer.Failure(ApiServer.Failure.OBJECT_NOT_FOUND, "No such user");
            if (!account.anon) throw new ApiServer.Failure(ApiServer.Failure.USER_IS_NOT_ANON, "This user has an account; sign in with it");
            c.json(view(account));
        } else if (c.is("POST", "api/v2/users/signup")) {
            c.json(view(signUp(c.form())));
        } else if (c.is("POST", "api/v2/users/signin")) {
            Map<String, String> form = c.form();
            Account account = findByEmail(form.get("Email"));
            if (account == null || !hash(form.getOrDefault("Password", "")).equals(account.passwordHash)) {
                throw new ApiServer.Failure(ApiServer.Failure.EMAIL_OR_PASSWORD, "Wrong e-mail or password");
            }
            takeOver(account, form.get("AnonId"));
            c.json(view(account));
        } else if (c.is("POST", "api/v2/users/fb")) {
            c.json(view(facebook(c.json())));
        } else if (c.is("POST", "api/v2/users/forget")) {
            Account account = findByEmail(c.form().get("Email"));
            if (account == null) throw new ApiServer.Failure(ApiServer.Failure.WRONG_EMAIL_FORGOT_PASSWORD, "No account has this e-mail");
            account.passwordResets++;
            c.json(true);
        } else if (c.is("GET", "api/v3/users/detect")) {
            c.json(server.catalog.detectedCountry());
        } else if (c.is("GET", "api/v2/users/profile/*")) {
            Account account = user(c);
            if (c.intArg(0) != account.id) throw new ApiServer.Failure(ApiServer.Failure.WRONG_OBJECT_ACCESS, "This is another user's profile");
            c.json(view(account));
        } else if (c.is("PUT", "api/v2/users/profile")) {
            Account account = user(c);
            updateProfile(account, c.json());
            c.json(view(account));
        } else if (c.is("PUT", "api/v2/users/change-email")) {
            Account account = user(c);
            String email = checkEmail(c.form().get("Email"));
            Account other = findByEmail(email);
            if (other != null && other != account) throw new ApiServer.Failure(ApiServer.Failure.USER_IS_EXIST, "Another account has this e-mail");
            account.email = email;
            c.json(view(account));
        } else if (c.is("PUT", "api/v2/users/update-adv")) {
            Account account = user(c);
            account.advertisingId = c.form().get("AndroidAdvId");
            c.json(view(account));
        } else if (c.is("POST", "api/v2/users/delete-avatar")) {
            Account account = user(c);
            account.profile.remove("AvatarUrl");
            c.json(view(account));
        } else if (c.is("POST", "api/v2/users/subscribe")) {
            String token = c.form().get("Token");
            if (token == null || token.isEmpty()) throw new ApiServer.Failure(ApiServer.Failure.MODEL, "No push token");
            user(c).pushTokens.add(token);
            c.json(true);
        } else if (c.is("POST", "api/v2/users/unsubscribe")) {
            c.json(user(c).pushTokens.remove(c.form().get("Token")));
        } else if (c.is("GET", "api/v1/notifications/*/*")) {
            List<JsonObject> list = user(c).notifications;
            int take = c.intArg(0), skip = c.intArg(1);
            JsonArray page = new JsonArray();
            // newest first
            for (int i = list.size() - 1 - skip; i >= 0 && page.size() < take; i--) page.add(list.get(i));
            c.json(page);
        } else if (c.is("GET", "api/v2/users/validate-policy-version")) {
            Account account = user(c);
            JsonObject answer = new JsonObject();
            int latest = server.catalog.data.get("PolicyVersion").getAsInt();
            answer.addProperty("LatestPolicyVersion", latest);
            answer.addProperty("Valid", account.acceptedPolicy >= latest);
            c.json(answer);
        } else if (c.is("POST", "api/v2/users/update-policy-version")) {
            Account account = user(c);
            account.acceptedPolicy = policyVersion(c.form().get("AcceptedPolicyVersion"));
            c.json(view(account));
        } else {
            return false;
        }
        return true;
    }

    void notify(int userId, int orderId, int eventType, String message) {
        JsonObject note = new JsonObject();
        note.addProperty("ID", nextNotification++);
        note.addProperty("Message", message);
        note.addProperty("OrderID", orderId);
        note.addProperty("EventType", eventType);
        byId.get(userId).notifications.add(note);
    }

    /** The User the app reads: the stored profile plus what the server keeps itself. */
    JsonObject view(Account account) {
        JsonObject user = account.profile.deepCopy();
        user.addProperty("ID", account.id);
        user.addProperty("Token", account.token);
        user.addProperty("AnonId", String.valueOf(account.id));
        user.addProperty("IsAnon", account.anon);
        user.addProperty("Status", 1);
        user.addProperty("IsCOD", true);
        user.addProperty("IsBanned", false);
        if (account.email != null) user.addProperty("Email", account.email);
        if (account.facebookId != 0) user.addProperty("FacebookID", account.facebookId);
        String name = (str(user, "FirstName") + " " + str(user, "LastName")).trim();
        if (!name.isEmpty()) user.addProperty("Name", name);
        user.add("Country", server.catalog.country(account.countryId));
        JsonObject support = server.catalog.data.getAsJsonObject("Support");
        support.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        return user;
    }

    private Account create() {
        Account account = new Account();
        account.id = nextId++;
        account.token = ApiServer.randomHex(32);
        account.countryId = server.catalog.detectedCountry().get("ID").getAsInt();
        account.profile.addProperty("Language", 0);
        account.profile.addProperty("AddressType", 0);
        byId.put(account.id, account);
        byToken.put(account.token, account);
        return account;
    }

    private Account signUp(Map<String, String> form) {
        String email = checkEmail(form.get("Email"));
        String password = form.getOrDefault("Password", "");
        if (password.length() < 6) throw new ApiServer.Failure(ApiServer.Failure.SIGNIN_VALIDATION, "The password needs at least 6 characters");
        if (!password.equals(form.get("ConfirmPassword"))) throw new ApiServer.Failure(ApiServer.Failure.SIGNIN_VALIDATION, "The passwords differ");
        if (findByEmail(email) != null) throw new ApiServer.Failure(ApiServer.Failure.USER_IS_EXIST, "An account with this e-mail exists");
        Account anon = anonAccount(form.get("AnonId"));
        Account account = anon != null ? anon : create();
        checkBirthDate(form.get("BirthDate"), account.countryId);
        account.anon = false;
        account.email = email;
        account.passwordHash = hash(password);
        account.acceptedPolicy = policyVersion(form.get("AcceptedPolicyVersion"));
        copyForm(form, account.profile, "FirstName", "LastName", "BirthDate");
        if (form.containsKey("Language")) account.profile.addProperty("Language", Integer.parseInt(form.get("Language")));
        account.profile.addProperty("IsSubscribed", Boolean.parseBoolean(form.get("IsSubscribed")));
        return account;
    }

    private Account facebook(JsonObject request) {
        String fbToken = str(request, "FbToken");
        // Facebook would answer the token's user id; here the same token always names the same user.
        if (fbToken.isEmpty()) throw new ApiServer.Failure(ApiServer.Failure.USER_FB_NOT_FOUND, "Facebook did not confirm this sign-in");
        long facebookId = Long.parseLong(hash(fbToken).substring(0, 12), 16);
        Account account = byId.values().stream().filter(a -> a.facebookId == facebookId).findFirst().orElse(null);
        String anonId = request.has("AnonId") && !request.get("AnonId").isJsonNull() ? request.get("AnonId").getAsString() : null;
        if (account != null) {
            takeOver(account, anonId);
            return account;
        }
        Account anon = anonAccount(anonId);
        account = anon != null ? anon : create();
        account.anon = false;
        account.facebookId = facebookId;
        if (request.has("AcceptedPolicyVersion")) account.acceptedPolicy = request.get("AcceptedPolicyVersion").getAsInt();
        if (request.has("Language")) account.profile.add("Language", request.get("Language"));
        if (request.has("IsSubscribed")) account.profile.add("IsSubscribed", request.get("IsSubscribed"));
        return account;
    }

    private void updateProfile(Account account, JsonObject body) {
        JsonObject next = account.profile.deepCopy();
        for (String key : PROFILE_KEYS) {
            if (!body.has(key)) continue;
            if (body.get(key).isJsonNull()) next.remove(key);
            else next.add(key, body.get(key));
        }
        Account probe = new Account();
        next.entrySet().forEach(e -> probe.profile.add(e.getKey(), e.getValue()));
        int countryId = probe.addressCountry();
        if (countryId == 0 && body.has("Country") && body.get("Country").isJsonObject() && body.getAsJsonObject("Country").has("ID")) {
            countryId = body.getAsJsonObject("Country").get("ID").getAsInt();
        }
        if (countryId != 0) {
            JsonObject country = server.catalog.country(countryId);
            int type = next.has("AddressType") ? next.get("AddressType").getAsInt() : 0;
            if (type > 0 && type != country.get("AddressType").getAsInt()) {
                throw new ApiServer.Failure(ApiServer.Failure.NOT_VALID_ADDRESS, "This address form does not fit " + country.getAsJsonObject("Name").get("en").getAsString());
            }
        }
        checkBirthDate(str(next, "BirthDate"), countryId != 0 ? countryId : account.countryId);
        account.profile.entrySet().clear();
        next.entrySet().forEach(e -> account.profile.add(e.getKey(), e.getValue()));
        if (countryId != 0) account.countryId = countryId;
    }

    /** Signing in from an anonymous session moves that session's uploads and orders to the account. */
    private void takeOver(Account account, String anonId) {
        Account anon = anonAccount(anonId);
        if (anon == null || anon == account) return;
        server.uploads.moveOwner(anon.id, account.id);
        server.orders.moveOwner(anon.id, account.id);
    }

    private Account anonAccount(String anonId) {
        if (anonId == null || !anonId.matches("\\d+")) return null;
        Account account = byId.get(Integer.parseInt(anonId));
        return account != null && account.anon ? account : null;
    }

    private Account findByEmail(String email) {
        if (email == null) return null;
        return byId.values().stream().filter(a -> email.trim().equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    private static String checkEmail(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw new ApiServer.Failure(ApiServer.Failure.SIGNIN_VALIDATION, "Enter a valid e-mail");
        return email.trim();
    }

    private void checkBirthDate(String birthDate, int countryId) {
        if (birthDate == null || birthDate.isEmpty()) return;
        LocalDate date;
        try {
            date = LocalDate.parse(birthDate.length() > 10 ? birthDate.substring(0, 10) : birthDate);
        } catch (DateTimeParseException e) {
            throw new ApiServer.Failure(ApiServer.Failure.WRONG_BIRTHDATE, "Wrong birth date");
        }
        if (date.isAfter(LocalDate.now())) throw new ApiServer.Failure(ApiServer.Failure.WRONG_BIRTHDATE, "Wrong birth date");
        int minAge = server.catalog.country(countryId).get("MinAge").getAsInt();
        if (Period.between(date, LocalDate.now()).getYears() < minAge) {
            throw new ApiServer.Failure(ApiServer.Failure.YOU_TOO_YOUNG, "You need to be at least " + minAge + " years old");
        }
    }

    private int policyVersion(String value) {
        int latest = server.catalog.data.get("PolicyVersion").getAsInt();
        int version = value == null || !value.matches("\\d+") ? 0 : Integer.parseInt(value);
        if (version < 1 || version > latest) throw new ApiServer.Failure(ApiServer.Failure.MODEL, "Unknown policy version " + value);
        return version;
    }

    private static void copyForm(Map<String, String> form, JsonObject to, String... keys) {
        for (String key : keys) if (form.get(key) != null && !form.get(key).isEmpty()) to.addProperty(key, form.get(key));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte b : digest) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
