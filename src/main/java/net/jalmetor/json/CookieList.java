package net.jalmetor.json;

import java.util.Iterator;

/**
 * Convert a web browser cookie list string to a JSONObject and back.
 */
public class CookieList {
    /**
     * Convert a cookie list into a JSONObject.  A cookie list is a sequence
     * of name/value pairs.  The names are separated from the values by '='.
     * The pairs are separated by ';'.  The names and the values
     * will be unescaped, possibly converting '+' and '%' sequences.
     *
     * To add a cookie to a cooklist,
     * cookielistJSONObject.put(cookieJSONObject.getString("name"),
     *     cookieJSONObject.getString("value"));
     * @param string    A cookie list string
     * @return A JSONObject
     */
    public static JSONObject toJSONObject(String string) throws JSONException {
        // Pairs with an empty or missing value still produce a key; an empty string gives an empty
        // object.
        JSONObject jo = new JSONObject();
        JSONTokener x = new JSONTokener(string);
        while (x.more()) {
            String name = Cookie.unescape(x.nextTo('='));
            // Consumes the '=' between name and value.
            x.next('=');
            jo.put(name, Cookie.unescape(x.nextTo(';')));
            // Skips the ';' after the value so the next pass starts at the following name.
            x.next();
        }
        return jo;
    }


    /**
     * Convert a JSONObject into a cookie list.  A cookie list is a sequence
     * of name/value pairs.  The names are separated from the values by '='.
     * The pairs are separated by ';'.  The characters '%', '+', '=', and ';'
     * in the names and values are replaced by "%hh".
     * @param jo A JSONObject
     * @return A cookie list string
     */
    public static String toString(JSONObject jo) throws JSONException {
        // True once a pair has been written, so ';' goes only between pairs and never leads or
        // trails.
        boolean b = false;
        Iterator keys = jo.keys();
        String k;
        StringBuffer sb = new StringBuffer();
        while (keys.hasNext()) {
            k = keys.next().toString();
            // Null values are dropped entirely, name included; an object holding only nulls yields
            // "".
            if (!jo.isNull(k)) {
                if (b) {
                    sb.append(';');
                }
                sb.append(Cookie.escape(k));
                sb.append("=");
                sb.append(Cookie.escape(jo.getString(k)));
                b = true;
            }
        }
        return sb.toString();
    }

}
