package net.jalmetor.json;

/**
 * The HTTPTokener extends the JSONTokener to provide additional methods
 * for the parsing of HTTP headers.
 */
public class HTTPTokener extends JSONTokener {

    /**
     * Construct an HTTPTokener from a string.
     * @param s     A source string.
     */
    public HTTPTokener(String s) {
        super(s);
    }

    /**
     * Get the next token or string.  This is used in parsing HTTP headers.
     * @throws JSONException
     * @return A String.
     */
    public String nextToken() throws JSONException {
        char c;
        char q;
        StringBuffer sb = new StringBuffer();
        // Leading whitespace is skipped; at end of input the result is "".
        do {
            c = next();
        } while (Character.isWhitespace(c));
        // A quoted token returns its contents without the quotes; the other quote kind stays
        // literal inside it.
        if (c == '"' || c == '\'') {
            q = c;
            for (;;) {
                c = next();
                // A control character, including end of input, before the closing quote is an
                // error.
                if (c < ' ') {
                    throw syntaxError("Unterminated string.");
                }
                if (c == q) {
                    return sb.toString();
                }
                sb.append(c);
            }
        }
        for (;;) {
            // An unquoted token ends at whitespace or end of input; the ending whitespace is
            // consumed.
            if (c == 0 || Character.isWhitespace(c)) {
                return sb.toString();
            }
            sb.append(c);
            c = next();
        }
    }
}
