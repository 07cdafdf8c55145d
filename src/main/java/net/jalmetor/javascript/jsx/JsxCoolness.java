/*
 * Runtime-retained field annotation that holds a field's editor, editor text, style, config and
 * sortable flag for code that reads it by reflection.
 */
package net.jalmetor.javascript.jsx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsxCoolness {
	
	public JsxEditor value() default JsxEditor.None;
	
	public String editorAsText() default "";
	
	public String style() default "";
	
	public String config() default "";
	
	public boolean sortable() default true;

}
