package net.jalmetor.json;

/**
 * The JSON object that this package builds and reads, joined to org.json's.
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
        super();
    }
}
