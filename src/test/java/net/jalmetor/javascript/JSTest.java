/*
 * Unit tests that pin the exact text asValue, asLabel, JsArray and JsonObject produce, including
 * the failures on reserved labels.
 */
package net.jalmetor.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;

import net.jalmetor.chrono.DateTime;
import net.jalmetor.json.JSONObject;

import org.junit.Test;

public class JSTest {

	@Test
	public void asValueWritesEachKind() {
		JSONObject jo = new JSONObject();
		jo.put("a", 1);
		assertEquals("null", JS.asValue(null));
		assertEquals("2.5", JS.asValue(2.5));
		assertEquals("true", JS.asValue(Boolean.TRUE));
		// Both Date and DateTime are expected as bare epoch milliseconds, 1000 and 2000, not as
		// quoted text.
		assertEquals("1000", JS.asValue(new Date(1000)));
		assertEquals("2000", JS.asValue(new DateTime(2000)));
		assertEquals("[1]", JS.asValue(new JsArray(new Object[] { 1 })));
		assertEquals("{\"a\":1}", JS.asValue(jo));
		// The surrounding spaces are expected to be dropped. The quote and newline are
		// backslash-escaped, and the less-than sign is written as a Unicode escape.
		assertEquals("\"a\\\"b\\n\\u003c\"", JS.asValue("  a\"b\n< "));
	}

	@Test
	public void asLabelQuotesOnlyWhatItMustAndRefusesReservedWords() throws Exception {
		assertEquals("thead", JS.asLabel("thead"));
		// "10" stays bare while "0" is quoted, so not every all-digit label is left unquoted.
		assertEquals("10", JS.asLabel("10"));
		assertEquals("\"0\"", JS.asLabel("0"));
		assertEquals("\"a-b\"", JS.asLabel("a-b"));
		assertEquals("\"data-if\"", JS.asLabel("data-if"));
		try {
			JS.asLabel("new");
			fail();
		} catch (Exception e) {
			assertEquals("label new is reserved in js", e.getMessage());
		}
	}

	@Test
	public void jsArraySplicesSearchesAndWrites() {
		JsArray a = new JsArray(new Object[] { "a", "b", "c", "d" });
		// On a, b, c, d, removing two items at index 1 and inserting x gives a, x, d. The later
		// splice at index 9, past the end, is expected to append z.
		a.splice(1, 2, "x");
		a.push(new Object[] { null, 5 });
		a.splice(9, "z");
		assertEquals(1, a.indexOf("x"));
		assertEquals(-1, a.indexOf("b"));
		assertEquals("[\"a\",\"x\",\"d\",null,5,\"z\"]", a.write());
	}

	@Test
	public void jsonObjectSetsInPlacePushesSkippingNullsAndDeletes() {
		JsonObject o = new JsonObject(new String[] { "a", "b" }, new Object[] { 1, 2 });
		// The key is trimmed, so a keeps its first place with value 3. The pushed null is skipped
		// but still uses up index 1, which is why z lands at key 2.
		o.set(" a ", 3);
		o.push(new Object[] { "x", null, "z" });
		o.delete("b");
		assertEquals("{a:3,\"0\":\"x\",2:\"z\"}", o.write());
		assertEquals("{}", new JsonObject().write());
	}

	@Test
	public void writeFailsUncheckedOnAReservedLabel() {
		try {
			new JsonObject("class", 1).write();
			fail();
		} catch (RuntimeException e) {
			// The reserved-label failure arrives wrapped, so its message is read from the cause.
			assertTrue(e.getCause().getMessage().contains("reserved"));
		}
	}
}
