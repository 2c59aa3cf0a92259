/*
 * Converts theme colour schemes between JSON and ThemeColors, and parses a full theme
 * configuration. parseThemeConfig reads "light" and "dark" objects through parseColorScheme, which
 * in turn uses parseColorList for the colour arrays. toJson writes the same four keys that
 * parseColorScheme reads, so its output can be parsed back. Parse errors are logged and reported
 * as null rather than thrown.
 */
package theme.config;

import app.api.ThemeColors;
import app.api.ThemeConfig;
import app.api.ThemeMode;

import tn.JsonArray;
import tn.JsonException;
import tn.JsonObject;

import app.format.CardFormatter;

import app.money.StringTrimmer;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeJson {
    public static final CardFormatter LOG = CardFormatter.getLogger(ThemeJson.class);

    public static ThemeColors parseColorScheme(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        JsonArray jsonArray = jsonObject.getJsonArray("themePrimaryColors");
        JsonArray jsonArray2 = jsonObject.getJsonArray("themeSecondaryColors");
        int i2 = 0;
        // Each content colour defaults to 0 when its key is missing or unreadable, because the
        // exception is swallowed.
        int i = 0;
        try {
            i = jsonObject.getInt("contentOnPrimaryColor");
        } catch (Exception unused) {
        }
        try {
            i2 = jsonObject.getInt("contentOnSecondaryColor");
        } catch (Exception unused2) {
        }
        ThemeColors themeColors = new ThemeColors();
        // An absent colour array leaves the list null, not empty.
        themeColors.primary = jsonArray != null ? parseColorList(jsonArray) : null;
        themeColors.secondary = jsonArray2 != null ? parseColorList(jsonArray2) : null;
        themeColors.contentOnPrimary = i;
        themeColors.contentOnSecondary = i2;
        return themeColors;
    }

    public static JsonObject toJson(ThemeColors themeColors) {
        if (themeColors == null) {
            return null;
        }
        try {
            JsonObject jsonObject = new JsonObject();
            List list = themeColors.primary;
            Object obj;
            if (list != null) {
                JsonArray jsonArray = new JsonArray();
                obj = jsonArray;
                for (Integer color : (List<Integer>) list) {
                    jsonArray.put(color);
                }
            } else {
                // Null lists are written as the JSON null marker, so the key is still present in
                // the output.
                obj = JsonObject.NULL;
            }
            // This put takes the value first and the key second.
            jsonObject.put(obj, "themePrimaryColors");
            List list2 = themeColors.secondary;
            Object obj2;
            if (list2 != null) {
                JsonArray jsonArray2 = new JsonArray();
                obj2 = jsonArray2;
                for (Integer color : (List<Integer>) list2) {
                    jsonArray2.put(color);
                }
            } else {
                obj2 = JsonObject.NULL;
            }
            jsonObject.put(obj2, "themeSecondaryColors");
            jsonObject.put(themeColors.contentOnPrimary, "contentOnPrimaryColor");
            jsonObject.put(themeColors.contentOnSecondary, "contentOnSecondaryColor");
            return jsonObject;
        } catch (JsonException e) {
            // Any failure while building discards the partial object and returns null.
            LOG.logError(e);
            return null;
        }
    }

    public static ThemeConfig parseThemeConfig(String str) {
        if (!ThemeConfig.class.equals(ThemeConfig.class)) {
            throw new IllegalArgumentException("Object with class " + String.valueOf(ThemeConfig.class) + " does not supported");
        }
        // A null or empty string returns null without attempting a parse.
        if (StringTrimmer.isNotEmpty(str)) {
            try {
                JsonObject jsonObject = new JsonObject(str);
                jsonObject.optString("type", null);
                ThemeMode themeMode = ThemeMode.DEFAULT;
                // The light and dark schemes are parsed independently, so either can be null while
                // the other is filled.
                ThemeColors light = parseColorScheme(jsonObject.getObject("light"));
                ThemeColors dark = parseColorScheme(jsonObject.getObject("dark"));
                ThemeConfig themeConfig = new ThemeConfig();
                themeConfig.mode = themeMode;
                themeConfig.light = light;
                themeConfig.dark = dark;
                return themeConfig;
            } catch (JsonException e) {
                LOG.logError(e);
                return null;
            }
        }
        return null;
    }

    public static ArrayList parseColorList(JsonArray jsonArray) {
        ArrayList values;
        // The list is sized to the input and each entry is placed at its own index, so the output
        // length always equals the array length. For example, [16711680, "255", "x"] gives
        // [16711680, 255, 0].
        ArrayList arrayList = new ArrayList((values = jsonArray.values).size());
        for (int i = 0; i < values.size(); i++) {
            int color = 0;
            // entries that are not numbers are stored as 0
            try {
                Object value = jsonArray.get(i);
                try {
                    color = value instanceof Number ? ((Number) value).intValue() : Integer.parseInt((String) value);
                } catch (Exception e) {
                    throw new JsonException("JSONArray[" + i + "] is not a number.");
                }
            } catch (Exception e) {
            }
            arrayList.add(i, Integer.valueOf(color));
        }
        return arrayList;
    }
}
