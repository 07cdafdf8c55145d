package net.jalmetor.json;

import java.io.StringWriter;

/**
 * A JSONStringer is a JSONWriter that produces a string.
 */
public class JSONStringer extends JSONWriter {
    /**
     * Make a fresh JSONStringer. It can be used to build one JSON text.
     */
    public JSONStringer() {
        // All output goes to this StringWriter, so toString can return everything written.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the
     * JSONStringer instance. It will return <code>null</code> if there was a
     * problem in the construction of the JSON text (such as the calls to
     * <code>array</code> were not properly balanced with calls to
     * <code>endArray</code>).
     * @return The JSON text.
     */
    @Override
    public String toString() {
        // Any other mode yields null rather than partial text.
        return this.mode == 'd' ? this.writer.toString() : null;
    }
}
