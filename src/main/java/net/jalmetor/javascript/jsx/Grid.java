/*
 * Builds a nested tree of JsonObject and JsArray values that describes a table and writes it as
 * one JS object literal. The tree holds the header cells, body rows keyed by index, footer rows,
 * row settings and per-column settings. The constructor links every sub-object into the root once,
 * and each later add or set call changes those same objects, so anything added before write
 * appears in the output. Column settings map a column index, written as a string, to a value.
 * Those indices come from the addHeader methods, so headers normally come before the styles,
 * editors or formats for their columns.
 */
package net.jalmetor.javascript.jsx;

import java.io.PrintWriter;
import java.math.BigDecimal;

import net.jalmetor.javascript.JS;
import net.jalmetor.javascript.JsArray;
import net.jalmetor.javascript.JsonObject;
import net.jalmetor.lang.StringX;

public class Grid extends JS {
	
	/**
	 * Root of the output; JsonObject keeps insertion order, so the constructor fixes the key order
	 * grid, thead, tbody, tfoot, rows, cols.
	 */
	private JsonObject _data = new JsonObject();
	private JsArray _header = new JsArray();
	private JsonObject _grid = new JsonObject();
	private JsonObject _gridParms = new JsonObject();
	private JsonObject _rows = new JsonObject();
	private JsonObject _cols = new JsonObject();
	private JsonObject _styles = new JsonObject();
	private JsonObject _editors = new JsonObject();
	private JsonObject _configs = new JsonObject();
	private JsonObject _types = new JsonObject(); // The data type format
	private JsonObject _sorts = new JsonObject();
	private JsonObject _formats = new JsonObject(); // Conclude a format type for conditional formatting.
	private JsonObject _headerFormats = new JsonObject(); // Conclude a format type for conditional formatting.
	
	private JsArray _footer = new JsArray();
	
	private JsonObject _colData = new JsonObject(); // Does the object have any
																// data? - if
																// not then it's
																// okay not to
																// add a cell to
																// it
	
	public static final String UID = "u";
	
	/**
	 * These short strings are the keys written inside cells, header cells and the cols map;
	 * asLabel writes them bare because none is reserved or holds a non-word character.
	 */
	public static final String DISPLAY = "d";
	
	public static final String ATTRIBUTES = "a";
	
	public static final String STYLE = "y";
	
	public static final String SORT = "r";
	
	public static final String EDITOR = "e";
	
	public static final String TYPE = "t";
	
	public static final String CONFIG = "c";
	
	public static final String ROW_PROCESSORS = "rp";
	
	public static final String GRID_PARMS = "parms";
	
	public static final String BREADCRUMBS = "breadcrumbs";
	
	public static final String DATA = "dt";
	
	public static final String FORMATTER = "f";
	
	public static final String HEADER_FORMAT = "hf";
	
	/**
	 * Body rows are kept in an object keyed by index string rather than an array, so a row can be
	 * placed at an explicit index and later replaced.
	 */
	private JsonObject _oBody = new JsonObject();
	
	/**
	 * Style and button names are plain string values for addStyle, addCell or addRowStyle; this
	 * class only stores them.
	 */
	public static final String RIGHT_ALIGN_STYLE = "oRight";
	
	public static final String CENTER_ALIGN_STYLE = "oCenter";
	
	public static final String LEFT_ALIGN_STYLE = "oLeft";
	
	public static final String BOLD_TEXT = "oBold";
	
	public static final String BUTTON_LEFT = "buttonLeft";
	
	public static final String BUTTON_CENTER = "buttonCenter";
	
	public static final String BUTTON_CENTER_MAX_HEIGHT = "buttonCenterMaxHeight";
	
	public static final String BUTTON_RIGHT = "buttonRight";
	
	public static final String BUTTON_DELETE = "buttonDeleteRow";
	
	public static final String DYNAMIC_ROWS = "dynamicRows";
	
	/**
	 * Format names for addFormat, stored in the cols map under the f key.
	 */
	public static final String DATE_FORMAT = "date";
	
	public static final String TIME_FORMAT = "time";
	
	public static final String MONEY_FORMAT = "money";
	
	public static final String PERCENT_FORMAT = "percent";
	
	
	/**
	 * Links the sub-objects by reference, so an empty grid writes
	 * {grid:{parms:{}},thead:[],tbody:{},tfoot:[],rows:{},cols:{y:{},e:{},c:{},r:{},dt:{},t:{},f:{},hf:{}}}.
	 */
	public Grid(){
		
		_data.set("grid", _grid);
		_grid.set(GRID_PARMS, _gridParms);
		_data.set("thead", _header);
		_data.set("tbody", _oBody);
		_data.set("tfoot", _footer);
		_data.set("rows", _rows);
		_data.set("cols", _cols);
		_cols.set(STYLE, _styles);
		_cols.set(EDITOR, _editors);
		_cols.set(CONFIG, _configs);
		_cols.set(SORT, _sorts);
		_cols.set(DATA, _colData);
		_cols.set(TYPE, _types);
		_cols.set(FORMATTER, _formats);
		_cols.set(HEADER_FORMAT, _headerFormats);
	}

	/**
	 * asLabel throws when a label is a JS reserved word, so an addParm id such as "class" fails
	 * only here, when the grid is written.
	 */
	public void write(PrintWriter out) throws Exception {
		_data.write(out);
	}
	
	/**
	 * The index becomes a label; asLabel quotes one that starts with 0, so styles on columns 0 and
	 * 1 write {"0":"oLeft",1:"oRight"}. Setting the same index again replaces its value.
	 */
	private void addProperty(JsonObject object, int index, Object value){
		object.set(String.valueOf(index), value);
	}
	
	/**
	 * Every listed index gets the same value object.
	 */
	private void addProperty(JsonObject object, int[] indicies, Object value){
		for(int i = 0; i < indicies.length; i++){
			addProperty(object, indicies[i], value);
		}
	}
	
	public void addBreadcrumbs(Object breadCrumbs){
		_gridParms.set(BREADCRUMBS, breadCrumbs);
	}
	
	/**
	 * Shares the parms map with addBreadcrumbs, so the id "breadcrumbs" replaces any breadcrumbs
	 * already set.
	 */
	public void addParm(String id, Object value){
		_gridParms.set(id, value);
	}
	
	public void setDynamicRows(boolean dynamicRows){
		_grid.set(DYNAMIC_ROWS, Boolean.valueOf(dynamicRows));
	}
	
	/**
	 * Editors and editor suppressions share one map, so the last call for a column wins.
	 */
	public void addEditor(int[] columnIndicies, String editor){
		addProperty(_editors, columnIndicies, editor);
	}
	
	public void addEditor(int columnIndex, String editor){
		addProperty(_editors, columnIndex, editor);
	}
	
	public void addEditorSuppression(int[] columnIndicies){
		addProperty(_editors, columnIndicies, Boolean.valueOf(false));
	}
	
	public void addEditorSuppression(int columnIndex){
		addProperty(_editors, columnIndex, Boolean.valueOf(false));
	}
	
	public void addNonDataFlag(int index){
		addProperty(_colData, index, Boolean.valueOf(false));
	}
	
	public void addNonDataFlag(int[] indicies){
		addProperty(_colData, indicies, Boolean.valueOf(false));
	}
	
	public void addConfig(int index, String value){
		addProperty(_configs, index, value);
	}
	
	public void addConfig(int[] indicies, String value){
		addProperty(_configs, indicies, value);
	}
	
	public void addSortSupression(int[] indicies){
		addProperty(_sorts, indicies, Boolean.valueOf(false));
	}
	
	public void addSortSupression(int index){
		addProperty(_sorts, index, Boolean.valueOf(false));
	}
	
	public void addFormat(int[] indicies, String format){
		addProperty(_formats, indicies, format);
	}
	
	public void addFormat(int index, String format){
		addProperty(_formats, index, format);
	}
	
	public void addStyle(int[] indicies, String style){
		addProperty(_styles, indicies, style);
	}
	
	public void addStyle(int index, String style){
		addProperty(_styles, index, style);
	}
	
	/**
	 * Only one processor is kept; a later call replaces the earlier one under "rp".
	 */
	public void addRowProcessor(String processor){
		_rows.set(ROW_PROCESSORS, processor);
	}
	
	public void addHeaderFormatSuppression(int[] indicies){
		addProperty(_headerFormats, indicies, Boolean.valueOf(false));
	}
	
	public void addHeaderFormatSuppression(int index){
		addProperty(_headerFormats, index, Boolean.valueOf(false));
	}
	
	/**
	 * Reads the length before the push, so the result is the new column's position; with three
	 * headers it returns 3. The cell stays a plain string unless a uid, attribute or style is
	 * given, and the style goes under the cell's c key.
	 */
	private int addHeader(String display, String uid, JsonObject attribute, String style){
		int headerIndex = _header.length();
		if(attribute == null && style == null && uid == null){
			_header.push(display);
		} else {
			JsonObject headerCell = new JsonObject(DISPLAY, display);
			if(uid != null)
				headerCell.set(UID, uid);
			if(attribute != null)
				headerCell.set(ATTRIBUTES, attribute);
			if(style != null)
				headerCell.set(CONFIG, style);
			_header.push(headerCell);
		}
		return headerIndex;
	}
	
	/**
	 * A non-null uids must have at least display.length entries, or the loop throws
	 * ArrayIndexOutOfBoundsException. Each header cell refers to the same attributes object.
	 */
	public int[] addHeader(String[] display, String[] uids, JsonObject attributes, String style){
		
		int[] headerIndicies = new int[display.length];
		if(uids != null){
			
			for(int i = 0; i < display.length; i++)
				headerIndicies[i] = addHeader(display[i], uids[i], attributes, style);
			
		} else {
			for(int i = 0; i < display.length; i++)
				headerIndicies[i] = addHeader(display[i], null, attributes, style);
		}
		
		return headerIndicies;
		
	}
	
	public int[] addHeader(String[] display){
		return addHeader(display, null, null, null);
	}

	public int addHeader(String display){
		return addHeader(display, null, null, null);
	}
	
	public int[] addHeader(String[] display, String[] uids){
		return addHeader(display, uids, null, null);
	}
	
	public int addHeader(String display, String uid){
		return addHeader(display, uid, null, null);
	}
	
	public int[] addHeader(String[] display, String[] uids, JsonObject attribute){
		return addHeader(display, uids, attribute, null);
	}
	
	public int addHeader(String display, String uid, JsonObject attribute){
		return addHeader(display, uid, attribute, null);
	}
	
	/**
	 * Adds a plain header, then records the style under the new column's index in cols.y.
	 */
	public int addHeaderLeftAlign(String display) {
		int headerIndex = addHeader(display);
		addStyle(headerIndex, LEFT_ALIGN_STYLE);
		return headerIndex;
	}

	public int[] addHeaderLeftAlign(String[] display) {
		int[] headerIndicies = addHeader(display);
		addStyle(headerIndicies, LEFT_ALIGN_STYLE);
		return headerIndicies;
	}

	public int addHeaderRightAlign(String display) {
		int headerIndex = addHeader(display);
		addStyle(headerIndex, RIGHT_ALIGN_STYLE);
		return headerIndex;
	}

	public int[] addHeaderRightAlign(String[] display) {
		int[] headerIndicies = addHeader(display);
		addStyle(headerIndicies, RIGHT_ALIGN_STYLE);
		return headerIndicies;
	}

	/**
	 * Always false, so a grid is never reported as empty even with no rows.
	 */
	public boolean isEmpty() {
		return false;
	}
	
	/**
	 * The new index is the current row count: after only addBodyRow(5) the size is 1, so the next
	 * row gets label "1", and an existing label is replaced in place.
	 */
	public FormattedBodyRow addFormattedBodyRow(){
		return addFormattedBodyRow(_oBody.size());
	}
	
	public FormattedBodyRow addFormattedBodyRow(Object index){
		FormattedBodyRow row = new FormattedBodyRow();
		_oBody.set(String.valueOf(index), row);
		return row;
	}
	
	public BodyRow addBodyRow(){
		return addBodyRow(_oBody.size());
	}
	
	/**
	 * Creates a FormattedBodyRow, so addCell(int) or addCell(float) called through the returned
	 * BodyRow reference runs the overriding versions and adds a sort value.
	 */
	public BodyRow addBodyRow(Object index){
		FormattedBodyRow row = new FormattedBodyRow();
		_oBody.set(String.valueOf(index), row);
		return row;
	}
	
	/**
	 * Footer rows are plain BodyRow objects kept in call order, so their number cells carry no
	 * sort value.
	 */
	public BodyRow addFooterRow(){
		BodyRow row = new BodyRow();
		_footer.push(row);
		return row;
	}
	
	/**
	 * Inner class, so creating one needs a Grid instance, as in grid.new BodyRow().
	 */
	public class BodyRow extends JS {
		
		/**
		 * Half-up rounding: 2.345 at scale 2 becomes 2.35.
		 */
		final static int ROUNDING = BigDecimal.ROUND_HALF_UP;

		JsArray cells = new JsArray();

		JsonObject trAttr = new JsonObject();

		public BodyRow() {
		}

		/**
		 * With no row style the row writes as a bare cell array; otherwise it writes
		 * {tr:{y:"style"},td:[...]}.
		 */
		public void write(PrintWriter out) throws Exception {
			if (trAttr.isEmpty())
				cells.write(out);
			else
				(new JsonObject(new String[] { "tr", "td", },
						new Object[] { trAttr, cells, })).write(out);
		}

		public boolean isEmpty() {
			return cells.isEmpty();
		}

		/**
		 * Holds one style; a later call replaces it.
		 */
		public void addRowStyle(final String style) {
			trAttr.set(Grid.STYLE, style);
		}

		/**
		 * The value is pushed bare when uid and sortObj are both null; otherwise it is wrapped in
		 * an object with only the non-null keys.
		 */
		public void addCell(Object value, Object uid, Object sortObj){
			if(uid == null && sortObj == null){
				cells.push(value);
			} else {
				JsonObject cell = new JsonObject(DISPLAY, value);
				if(uid != null)
					cell.set(UID, uid);
				if(sortObj != null)
					cell.set(SORT, sortObj);
				cells.push(cell);
			}
		}

		public void addCell(Object value, String[] styles){
			cells.push(new JsonObject(new String[] { DISPLAY, Grid.STYLE },
					new Object[] { value, new JsArray(styles) }));
		}
		
		public void addCell(Object value, String style) {
			this.addCell(value, new String[] { style });
		}
		
		public void addCell(Object display, JsonObject attributes){
			cells.push(new JsonObject(new String[] { DISPLAY, Grid.ATTRIBUTES }, new Object[] { display, attributes }));
		}
		
		/**
		 * The row-selector flag goes under the e key next to d and a.
		 */
		public void addCell(Object display, JsonObject attributes, boolean rowSelector){
			cells.push(new JsonObject(new String[] { DISPLAY, Grid.ATTRIBUTES, "e"}, new Object[] { display, attributes, Boolean.valueOf(rowSelector) }));
		}
		
		public void addCell(Object value, boolean rowSelector){
			cells.push(new JsonObject(new String[] { DISPLAY, "e"},
					new Object[] { value, Boolean.valueOf(rowSelector) }));
		}

		public void addCell(String value) {
			cells.push(value);
		}
		
		public void addCell(Object value) {
			cells.push(value);
		}
		
		/**
		 * Pushes the string from StringX.formatCommas, so asValue writes it quoted.
		 */
		public void addCell(int cell) {
			cells.push(StringX.formatCommas(String.valueOf(cell)));
		}
		
		/**
		 * Unboxes the argument, so a null Long throws NullPointerException; the value is written
		 * as a bare number.
		 */
		public void addCellUnformatted(Long cell){
			cells.push(Long.valueOf(cell));
		}

		public void addCell(float cell) {
			cells.push(StringX.formatCommas(cell));
		}
		
		/**
		 * type is the BigDecimal scale: 1.005 with type 2 becomes 1.01, then it goes through
		 * addCell(float). A null cell throws NullPointerException.
		 */
		public void addCell(BigDecimal cell, int type) {
			addCell(cell.setScale(type,
					ROUNDING).floatValue());
		}
		
		/**
		 * A Float plus styles resolves to addCell(Object, String[]), so the number is written
		 * unformatted inside {d:..,y:[..]}.
		 */
		public void addCell(BigDecimal cell, int type, String[] styles) {
			addCell(Float.valueOf(cell.setScale(type,
					ROUNDING).floatValue()), styles);
		}
		
		public void addCell(BigDecimal cell, int type, String style){
			addCell(Float.valueOf(cell.setScale(type,
					ROUNDING).floatValue()), style);
		}
		
		/**
		 * The display text and its sort key are both stored, so the shown string can differ from
		 * the sort value.
		 */
		public void addCellAsSortableString(String cell, String sort){
			cells.push(new JsonObject(new String[] {Grid.DISPLAY, Grid.SORT}, new Object[]{cell, sort}));
		}
		
		public void addCellAsSortableString(String cell, String sort, JsonObject attributes){
			cells.push(new JsonObject(new String[] {Grid.DISPLAY, Grid.SORT, Grid.ATTRIBUTES}, new Object[]{cell, sort, attributes}));
		}

	}
	
	/**
	 * Adds overloads that store a sort value under r next to the display value.
	 */
	public class FormattedBodyRow extends BodyRow {
		
		public FormattedBodyRow() {
		}
		
		public void addCell(Object display, Object sortable, String[] styles) {
			cells.push(new JsonObject(new String[] { Grid.DISPLAY, Grid.SORT, Grid.STYLE }, new Object[] { display , sortable, new JsArray(styles)}));
		}
		
		public void addCell(Object display, Object sortable, String style) {
			this.addCell(display, sortable, new String[] { style });
		}
		
		public void addCell(Object display, Object sortable) {
			cells.push(new JsonObject(new String[] { Grid.DISPLAY, Grid.SORT}, new Object[] { display, sortable}));
		}
		
		/**
		 * For 1234 the display is the formatCommas string and r holds the integer 1234.
		 */
		public void addCell(int cell) {
			this.addCell(StringX.formatCommas(String.valueOf(cell)), Integer.valueOf(cell));
		}

		public void addCell(float cell) {
			this.addCell(StringX.formatCommas(cell), Float.valueOf(cell));
		}
		
		/**
		 * Same as the base method, but addCell(float) here is the overriding version, so the cell
		 * also gets an r value.
		 */
		public void addCell(BigDecimal cell, int type) {
			addCell(cell.setScale(type,
					ROUNDING).floatValue());
		}
		
		/**
		 * The (Float, String[]) call resolves to BodyRow.addCell(Object, String[]), which is more
		 * specific than addCell(Object, Object), so this cell has no r key.
		 */
		public void addCell(BigDecimal cell, int type, String[] styles) {
			addCell(Float.valueOf(cell.setScale(type,
					ROUNDING).floatValue()), styles);
		}
		
		public void addCell(BigDecimal cell, int type, String style){
			addCell(Float.valueOf(cell.setScale(type,
					ROUNDING).floatValue()), style);
		}

	 }

}
