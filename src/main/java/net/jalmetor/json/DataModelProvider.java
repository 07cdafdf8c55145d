/*
 * Gives, per class, the property context GridConfig reads display names through.
 */
package net.jalmetor.json;

import net.java.dev.properties.container.IPropertyContext;

public interface DataModelProvider {
    public IPropertyContext getVisualId(Class klass);

}
