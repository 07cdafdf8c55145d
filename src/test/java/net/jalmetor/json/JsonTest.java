/*
 * Tests this package's cookie list parsing and writing, its HTTP token reading and its JSON
 * stringer.
 */
package net.jalmetor.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonTest {

	@Test
	public void cookieListParsesAndWrites() {
		// %3d is expected to decode to '=', and an empty value after '=' to an empty string.
		JSONObject jo = CookieList.toJSONObject("a=1; b=x%3dy; c=");
		assertEquals("1", jo.getString("a"));
		assertEquals("x=y", jo.getString("b"));
		assertEquals("", jo.getString("c"));
		assertTrue(CookieList.toJSONObject(CookieList.toString(jo)).similar(jo));

		JSONObject out = new JSONObject();
		out.put("k", "x;y");
		out.put("gone", JSONObject.NULL);
		// The semicolon in the value is written as %3b, and the key holding JSONObject.NULL is
		// left out.
		assertEquals("k=x%3by", CookieList.toString(out));
	}

	@Test
	public void httpTokenerReadsPlainAndQuotedTokens() {
		HTTPTokener t = new HTTPTokener("  text/html 'a \"b' \"c");
		assertEquals("text/html", t.nextToken());
		// Single quotes delimit this token, so the double quote inside is kept. The last token
		// opens a double quote that never closes.
		assertEquals("a \"b", t.nextToken());
		try {
			t.nextToken();
			fail();
		} catch (JSONException e) {
			assertTrue(e.getMessage().startsWith("Unterminated string."));
		}
		assertEquals("", new HTTPTokener("  ").nextToken());
	}

	@Test
	public void stringerWritesBalancedTextOnly() {
		JSONString raw = () -> "{\"x\":1}";
		JSONStringer s = new JSONStringer();
		s.object().key("a").array().value(1).value("b").value(raw).endArray().endObject();
		assertEquals("{\"a\":[1,\"b\",{\"x\":1}]}", s.toString());

		JSONStringer open = new JSONStringer();
		open.array();
		// With the array still open, toString gives null rather than partial text.
		assertNull(open.toString());
	}
}
