package net.jalmetor.json;

/**
 * Implementations must return complete valid JSON text, not a fragment.
 */
public interface JSONString extends org.json.JSONString {

    /**
     * The <code>toJSONString</code> method allows a class to produce it's own JSON
     * serialization.
     *
     * @return A strictly syntactically correct JSON text.
     */
    public String toJSONString();
}
