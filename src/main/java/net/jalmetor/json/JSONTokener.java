package net.jalmetor.json;

/**
 * A tokener over a string, joined to org.json's; its syntax errors are this package's
 * JSONException.
 */
public class JSONTokener extends org.json.JSONTokener {

    public JSONTokener(String s) {
        super(s);
    }

    @Override
    public JSONException syntaxError(String message) {
        return new JSONException(message + this.toString());
    }
}
