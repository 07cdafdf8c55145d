// Stand-in for Bean Properties, which no registry serves: only the members this library calls.
package net.java.dev.properties.container;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * A property computed by code rather than stored in a field. Its type is the subclass's type
 * argument T; a Collection&lt;E&gt; is an indexed property of type E.
 *
 * @param <T> the property's type
 * @param <B> the bean's type
 */
public abstract class SyntheticPropertyContext<T, B> implements IPropertyContext, PropertyContextable {

    private final String _name;

    private final Class _type;

    private final boolean _indexed;

    public SyntheticPropertyContext(String name) {
        _name = name;
        Class c = getClass();
        while (c.getSuperclass() != SyntheticPropertyContext.class) {
            c = c.getSuperclass();
        }
        Type t = Object.class;
        if (c.getGenericSuperclass() instanceof ParameterizedType) {
            t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        _indexed = Collection.class.isAssignableFrom(rawClass(t));
        if (_indexed) {
            t = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
        }
        _type = rawClass(t);
    }

    private static Class rawClass(Type t) {
        if (t instanceof Class) {
            return (Class) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) t).getRawType();
        }
        return Object.class;
    }

    protected abstract T getValueImpl(B bean);

    public String getName() {
        return _name;
    }

    public Class getType() {
        return _type;
    }

    public boolean isIndexedProperty() {
        return _indexed;
    }

    @SuppressWarnings("unchecked")
    public Object getValue(Object bean) {
        return getValueImpl((B) bean);
    }

    public IPropertyContext getContext() {
        return this;
    }
}
