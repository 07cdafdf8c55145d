// Stand-in for Bean Properties, which no registry serves: only the members this library calls.
package net.java.dev.properties.container;

/**
 * Describes one bean property: its name, its type and how to read it from a bean.
 */
public interface IPropertyContext {

    public String getName();

    /**
     * The property's type; for an indexed property, the type of its elements.
     */
    public Class getType();

    public boolean isIndexedProperty();

    public Object getValue(Object bean);
}
