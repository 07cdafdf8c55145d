package net.jalmetor.json;

/**
 * Writes JSON text to an Appendable, joined to org.json's writer.
 */
public class JSONWriter extends org.json.JSONWriter {

    public JSONWriter(Appendable w) {
        super(w);
    }
}
