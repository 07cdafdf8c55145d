// Stand-in for Bean Properties, which no registry serves: only the members this library calls.
package net.java.dev.properties.container;

/**
 * Anything that can hand out the context of the property it stands for.
 */
public interface PropertyContextable {

    public IPropertyContext getContext();
}
