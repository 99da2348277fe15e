/*
 * Part of the replacement API server (see ApiServer): the catalogue, settings, hero banners,
 * designs, gift wraps and shipping places read from stubs/server/catalogue.json, the prices in
 * every currency worked out from its USD prices and Settings.Rates, and the files the catalogue
 * links to (generated one-colour images, the font file, the policy and terms pages).
 */
package com.garrorix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    /** CurrencyType in declaration order; the app sends and reads a currency as its position + 1. */
    static final String[] CURRENCIES = {"kwd", "aed", "usd", "gbp", "eur", "sar", "bhd", "qar", "omr", "uah", "rub", "yen", "try"};

    private final ApiServer server;
    private final Path dataDir;
    final JsonObject data;
    final JsonObject settings;
    private final JsonObject rates;
    final Map<Integer, JsonObject> countries = new LinkedHashMap<>();
    final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();

    Catalog(ApiServer server, Path dataDir) throws IOException {
        this.server = server;
        this.dataDir = dataDir;
        data = JsonParser.parseString(ApiServer.readText(dataDir.resolve("catalogue.json")).replace("{base}", server.base)).getAsJsonObject();
        settings = data.getAsJsonObject("Settings");
        rates = settings.getAsJsonObject("Rates");
        for (JsonElement e : data.getAsJsonArray("Countries")) countries.put(id(e), e.getAsJsonObject());
        JsonObject defaults = data.getAsJsonObject("ItemDefaults");
        for (JsonElement e : data.getAsJsonArray("Items")) {
            JsonObject item = defaults.deepCopy();
            e.getAsJsonObject().entrySet().forEach(en -> item.add(en.getKey(), en.getValue()));
            JsonObject done = JsonParser.parseString(item.toString().replace("{id}", String.valueOf(id(e)))).getAsJsonObject();
            // the editors read these again from the item's default view settings
            JsonObject view = done.getAsJsonObject("DefaultViewSettings");
            for (String key : new String[]{"UIType", "MaxPhotoSize", "Margins", "ContentRect", "Dimensions", "IsAllowText", "IsTwoSided", "Orientation", "FigureType"}) {
                if (done.has(key) && !view.has(key)) view.add(key, done.get(key));
            }
            fillCurrencies(done.getAsJsonObject("Price"));
            if (done.has("DiscountedPrice")) fillCurrencies(done.getAsJsonObject("DiscountedPrice"));
            items.put(id(done), done);
        }
        fillCurrencies(data.getAsJsonObject("GiftWrapPrice"));
        for (JsonElement e : data.getAsJsonArray("Coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.has("ValueUSD")) {
                for (String cur : CURRENCIES) {
                    if (rates.has(cur)) coupon.addProperty("Value" + cur.toUpperCase(), convert(coupon.get("ValueUSD").getAsDouble(), cur));
                }
            }
            coupons.put(coupon.get("Code").getAsString().toUpperCase(), coupon);
        }
    }

    boolean handle(ApiServer.Call c) throws IOException {
        if (c.is("GET", "api/v1/settings")) {
            c.json(settings);
        } else if (c.is("GET", "api/v2/categories/items/*")) {
            c.json(categoriesAndItems(country(c.intArg(0)).get("ID").getAsInt()));
        } else if (c.is("GET", "api/v2/items/*")) {
            int categoryId = c.intArg(0);
            JsonArray list = new JsonArray();
            items.values().stream().filter(i -> i.get("CategoryID").getAsInt() == categoryId).forEach(list::add);
            c.json(list);
        } else if (c.is("POST", "api/v2/items/by-ids")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : idsOf(c.jsonElement())) {
                JsonObject item = items.get(id.getAsInt());
                if (item != null) list.add(item);
            }
            c.json(list);
        } else if (c.is("GET", "api/v1/design/*")) {
            c.json(design(c.intArg(0), null));
        } else if (c.is("GET", "api/v1/design/*/*")) {
            c.json(design(c.intArg(0), country(c.intArg(1))));
        } else if (c.is("GET", "api/v4/heroes/*/*")) {
            c.json(heroes(c.intArg(0), country(c.intArg(1)).get("ID").getAsInt()));
        } else if (c.is("GET", "api/v1/gift-wraps")) {
            c.json(data.get("GiftWraps"));
        } else if (c.is("GET", "api/v3/shipping/countries")) {
            JsonObject answer = new JsonObject();
            answer.add("Countries", data.get("Countries"));
            answer.add("Continents", data.get("Continents"));
            c.json(answer);
        } else if (c.is("GET", "api/v3/shipping/states/*")) {
            c.json(select("States", "CountryID", country(c.intArg(0)).get("ID").getAsInt()));
        } else if (c.is("GET", "api/v3/shipping/cities/*/*")) {
            JsonArray cities = select("Cities", "CountryID", country(c.intArg(0)).get("ID").getAsInt());
            if (Boolean.parseBoolean(c.args[1])) {
                // only the cities that have a pick-up warehouse
                JsonArray withWarehouses = new JsonArray();
                for (JsonElement city : cities) if (select("Warehouses", "CityID", id(city)).size() > 0) withWarehouses.add(city);
                cities = withWarehouses;
            }
            c.json(cities);
        } else if (c.is("GET", "api/v3/shipping/areas/*")) {
            c.json(select("Areas", "CountryID", country(c.intArg(0)).get("ID").getAsInt()));
        } else if (c.is("GET", "api/v3/shipping/areas/*/*")) {
            JsonArray areas = new JsonArray();
            int cityId = c.intArg(1);
            for (JsonElement area : select("Areas", "CountryID", country(c.intArg(0)).get("ID").getAsInt())) {
                if (area.getAsJsonObject().get("CityID").getAsInt() == cityId) areas.add(area);
            }
            c.json(areas);
        } else if (c.is("GET", "api/v3/shipping/warehouses/*")) {
            c.json(select("Warehouses", "CityID", c.intArg(0)));
        } else if (c.is("POST", "api/v3/shipping/validate-address")) {
            Accounts.Account user = server.accounts.user(c);
            JsonObject country = countries.get(user.countryId);
            JsonObject currency = new JsonObject();
            currency.add("CountryCode", country.get("Code"));
            currency.add("Currency", country.get("Currency"));
            JsonObject answer = new JsonObject();
            answer.add("CountryCurrency", currency);
            answer.addProperty("Result", user.addressCountry() == user.countryId);
            c.json(answer);
        } else if (c.is("GET", "pages/*") && (c.args[0].equals("policy") || c.args[0].equals("terms"))) {
            String title = c.args[0].equals("policy") ? "Privacy policy" : "Terms of service";
            c.send(200, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>Version " + data.get("PolicyVersion") + ". This shop keeps the photos and the address you give it only to print and"
                    + " deliver your orders.</p></body></html>");
        } else if (c.is("GET", "img/*")) {
            c.send(200, c.args[0].endsWith(".jpg") ? "image/jpeg" : "image/png", image(c.args[0]));
        } else if (c.is("GET", "files/*") && !c.args[0].startsWith(".")) {
            Path file = dataDir.resolve("files").resolve(c.args[0]);
            if (!Files.isRegularFile(file)) return false;
            c.send(200, "application/octet-stream", Files.readAllBytes(file));
        } else {
            return false;
        }
        return true;
    }

    JsonObject country(int id) {
        JsonObject country = countries.get(id);
        if (country == null) throw new ApiServer.Failure(ApiServer.Failure.OBJECT_NOT_FOUND, "Unknown country " + id);
        return country;
    }

    JsonObject detectedCountry() {
        String code = data.get("DetectCountryCode").getAsString();
        return countries.values().stream().filter(c -> c.get("Code").getAsString().equals(code)).findFirst().orElseThrow();
    }

    static String currency(JsonObject country) {
        return CURRENCIES[country.get("Currency").getAsInt() - 1];
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static int id(JsonElement e) {
        return e.getAsJsonObject().get("ID").getAsInt();
    }

    boolean availableIn(JsonObject item, int countryId) {
        if (!flag(item, "IsActive")) return false;
        if (!item.has("OnlyCountries")) return true;
        for (JsonElement c : item.getAsJsonArray("OnlyCountries")) if (c.getAsInt() == countryId) return true;
        return false;
    }

    /** The item's unit price in the currency: the discounted price when it has one above zero. */
    double unitPrice(JsonObject item, String cur) {
        if (item.has("DiscountedPrice")) {
            double discounted = item.getAsJsonObject("DiscountedPrice").get(cur).getAsDouble();
            if (discounted > 0) return discounted;
        }
        return item.getAsJsonObject("Price").get(cur).getAsDouble();
    }

    double giftWrapPrice(String cur) {
        return data.getAsJsonObject("GiftWrapPrice").get(cur).getAsDouble();
    }

    boolean hasGiftWrap(int designId) {
        for (JsonElement e : data.getAsJsonArray("GiftWraps")) if (id(e) == designId) return true;
        return false;
    }

    JsonObject giftWrap(int designId) {
        for (JsonElement e : data.getAsJsonArray("GiftWraps")) if (id(e) == designId) return e.getAsJsonObject();
        return null;
    }

    double convert(double usd, String cur) {
        // a rate is the USD value of one unit of the currency (what the app reports a purchase with)
        return round(usd / rates.get(cur).getAsDouble(), cur);
    }

    static double round(double value, String cur) {
        int scale = cur.equals("kwd") || cur.equals("bhd") || cur.equals("omr") ? 3 : 2;
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    private void fillCurrencies(JsonObject price) {
        double usd = price.get("usd").getAsDouble();
        for (String cur : CURRENCIES) if (rates.has(cur) && !price.has(cur)) price.addProperty(cur, convert(usd, cur));
    }

    private JsonObject categoriesAndItems(int countryId) {
        JsonArray itemList = new JsonArray();
        List<Integer> used = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (availableIn(item, countryId)) {
                itemList.add(item);
                used.add(item.get("CategoryID").getAsInt());
            }
        }
        JsonArray categoryList = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Categories")) {
            if (!used.contains(id(e))) continue;
            JsonObject category = e.getAsJsonObject().deepCopy();
            JsonArray banners = new JsonArray();
            for (JsonElement b : data.getAsJsonArray("HeroBanners")) {
                JsonObject banner = b.getAsJsonObject();
                if (banner.get("LinkCategoryID").getAsInt() == id(e) && !flag(banner, "Featured") && shownIn(banner, countryId)) banners.add(banner);
            }
            category.add("HeroBanners", banners);
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("ID", id(e));
            JsonObject image = new JsonObject();
            image.addProperty("u2x", server.base + "/img/category-" + id(e) + ".png");
            image.addProperty("u3x", server.base + "/img/category-" + id(e) + ".png");
            thumbnail.add("Image", image);
            category.add("ThumbnailIOS", thumbnail);
            category.add("ThumbnailIOSV2", thumbnail);
            categoryList.add(category);
        }
        JsonObject answer = new JsonObject();
        answer.add("Categories", categoryList);
        answer.add("Items", itemList);
        return answer;
    }

    private static boolean shownIn(JsonObject o, int countryId) {
        if (!o.has("Countries")) return true;
        for (JsonElement c : o.getAsJsonArray("Countries")) if (c.getAsInt() == countryId) return true;
        return false;
    }

    private JsonObject design(int itemId, JsonObject country) {
        if (!items.containsKey(itemId)) throw new ApiServer.Failure(ApiServer.Failure.OBJECT_NOT_FOUND, "Unknown item " + itemId);
        JsonObject answer = new JsonObject();
        answer.add("Themes", new JsonArray());
        answer.add("Layouts", new JsonArray());
        for (JsonElement e : data.getAsJsonArray("Designs")) {
            JsonObject theme = e.getAsJsonObject();
            boolean forCountry = country == null ? !theme.has("Countries") : shownIn(theme, country.get("ID").getAsInt());
            if (theme.get("ItemID").getAsInt() == itemId && flag(theme, "IsActive") && forCountry) {
                answer.getAsJsonArray(theme.get("Kind").getAsString()).add(theme);
            }
        }
        return answer;
    }

    /** Banners for the country whose format (HeroBannerVersion, V1 = 0) the asked version knows. */
    private JsonObject heroes(int version, int countryId) {
        List<JsonObject> plain = new ArrayList<>(), featured = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("HeroBanners")) {
            JsonObject banner = e.getAsJsonObject();
            if (banner.get("Version").getAsInt() < version && shownIn(banner, countryId)) {
                (flag(banner, "Featured") ? featured : plain).add(banner);
            }
        }
        Comparator<JsonObject> byPosition = Comparator.comparingInt(b -> b.get("Position").getAsInt());
        plain.sort(byPosition);
        featured.sort(byPosition);
        JsonObject answer = new JsonObject();
        answer.add("HeroBanners", ApiServer.GSON.toJsonTree(plain));
        answer.add("FeaturedHeroBanners", ApiServer.GSON.toJsonTree(featured));
        answer.addProperty("IsFeatured", !featured.isEmpty());
        return answer;
    }

    private JsonArray select(String list, String key, int value) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get(key).getAsInt() == value) answer.add(e);
        return answer;
    }

    /** The ids of a by-ids body: a bare array, or the first array member of an object. */
    private static JsonArray idsOf(JsonElement body) {
        if (body.isJsonArray()) return body.getAsJsonArray();
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) if (e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        throw new ApiServer.Failure(ApiServer.Failure.MODEL, "No item ids in the request");
    }

    /** A one-colour image whose colour comes from its name; photos (.jpg) are large enough to print. */
    static byte[] image(String name) throws IOException {
        boolean photo = name.endsWith(".jpg");
        int size = photo ? 1200 : 300;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode();
        int rgb = (0x40 + (h & 0x7F)) << 16 | (0x40 + ((h >> 8) & 0x7F)) << 8 | (0x40 + ((h >> 16) & 0x7F));
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, photo ? "jpg" : "png", out);
        return out.toByteArray();
    }
}
