package net.jalmetor.json;

/**
 * The exception that this package's parsers throw, joined to org.json's.
 */
public class JSONException extends org.json.JSONException {

    public JSONException(String message) {
        super(message);
    }
}
