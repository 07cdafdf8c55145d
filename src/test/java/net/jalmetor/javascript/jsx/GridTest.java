/*
 * Unit tests for Grid and JsxEditor. The Grid test builds headers, column settings, parameters,
 * and body and footer rows by hand, then compares the whole written text. The JsxEditor test
 * checks each constant's editor name.
 */
package net.jalmetor.javascript.jsx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import net.jalmetor.javascript.JsonObject;

import org.junit.Test;

public class GridTest {

	@Test
	public void writesHeadersColumnSettingsParmsAndRows() {
		Grid g = new Grid();
		// Each header call returns the column index it takes, counting from 0 in call order.
		assertEquals(0, g.addHeader("Name"));
		assertArrayEquals(new int[] { 1, 2 }, g.addHeaderRightAlign(new String[] { "Qty", "Price" }));
		assertEquals(3, g.addHeader("Id", "id", new JsonObject("w", 5)));
		g.addEditor(0, JsxEditor.Textfield.getJsxEditorName());
		g.addSortSupression(new int[] { 1, 2 });
		g.addFormat(2, Grid.MONEY_FORMAT);
		g.addParm("page", 2);
		g.setDynamicRows(false);
		g.addRowProcessor("fn");

		Grid.BodyRow row = g.addBodyRow();
		row.addCell(1234567);
		// 2.345 with 2 digits is expected as 2.35, in both the display and the raw form.
		row.addCell(new BigDecimal("2.345"), 2);
		row.addCell("x", "k", null);
		row.addCell("y", Grid.BOLD_TEXT);
		row.addRowStyle("hot");
		Grid.BodyRow footer = g.addFooterRow();
		// 123456789.12f has no exact float, and Float.toString gives 1.23456792E8. Its plain
		// digits grouped by three are therefore expected as 123,456,792.
		footer.addCell(-1234.5f);
		footer.addCell(123456789.12f);

		assertEquals("{grid:{parms:{page:2},dynamicRows:false},"
				+ "thead:[\"Name\",\"Qty\",\"Price\",{d:\"Id\",u:\"id\",a:{w:5}}],"
				+ "tbody:{\"0\":{tr:{y:\"hot\"},td:[{d:\"1,234,567\",r:1234567},{d:\"2.35\",r:2.35},"
				+ "{d:\"x\",u:\"k\"},{d:\"y\",y:[\"oBold\"]}]}},"
				+ "tfoot:[[\"-1,234.5\",\"123,456,792\"]],rows:{rp:\"fn\"},"
				+ "cols:{y:{1:\"oRight\",2:\"oRight\"},e:{\"0\":\"com_myjsx_ui_form_Textfield\"},c:{},"
				+ "r:{1:false,2:false},dt:{},t:{},f:{2:\"money\"},hf:{}}}", g.write());
	}

	@Test
	public void editorNamesFallBackToTheConstantName() {
		assertEquals("com_myjsx_ui_form_DropDown", JsxEditor.DropDown.getJsxEditorName());
		assertEquals("com_myjsx_ui_form_DateField", JsxEditor.Date.getJsxEditorName());
		// Int is expected to share the Textfield editor name.
		assertEquals("com_myjsx_ui_form_Textfield", JsxEditor.Int.getJsxEditorName());
	}
}
