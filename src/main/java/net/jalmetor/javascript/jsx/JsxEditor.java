/*
 * Lists form editor types and builds each editor's name from its short name.
 */
package net.jalmetor.javascript.jsx;

/**
 * Define all the legit form editors.
 * 
 */
public enum JsxEditor {

	Textfield, EmailAddress, Password, Checkbox, Date("DateField"), Time(
			"TimeField"), DropDown, ReadOnly,
	/**
	 * Int, Long and Short reuse Textfield's short name, which is "Textfield".
	 */
	Int(Textfield.getShortName()), //
	Long(Textfield.getShortName()), //
	Short(Textfield.getShortName()), //
	None,

	;

	private String _editor;

	private JsxEditor() {
	}

	private JsxEditor(final String editor) {
		_editor = editor;
	}

	/**
	 * Date gives "com_myjsx_ui_form_DateField"; Password gives "com_myjsx_ui_form_Password".
	 */
	public String getJsxEditorName() {
		return "com_myjsx_ui_form_" + getShortName();
	}

	public String getShortName() {
		if (_editor == null)
			return name();
		else
			return _editor;
	}
}
