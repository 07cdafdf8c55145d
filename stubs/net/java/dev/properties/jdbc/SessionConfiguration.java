// Stand-in for Bean Properties, which no registry serves: only the members this library calls,
// plus register, which is how a caller declares its persisted classes here.
package net.java.dev.properties.jdbc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.java.dev.properties.container.IPropertyContext;

/**
 * Knows the persisted classes. Registrations are shared by every instance.
 */
public class SessionConfiguration {

    private static final Map<Class, Persister> _persisters = new ConcurrentHashMap<Class, Persister>();

    /**
     * Declares the class as persisted, with the properties of its primary key in order.
     */
    public static void register(Class type, IPropertyContext... primaryKey) {
        _persisters.put(type, new Persister(primaryKey));
    }

    /**
     * The persister registered for the class, or null when it is not persisted.
     */
    public Persister getPersister(Class type) {
        return _persisters.get(type);
    }

    /**
     * As getPersister(Class); this stand-in makes no use of the flag.
     */
    public Persister getPersister(Class type, boolean flag) {
        return getPersister(type);
    }

    /**
     * Reads the primary key of one persisted class.
     */
    public static class Persister {

        private final IPropertyContext[] _primaryKey;

        Persister(IPropertyContext[] primaryKey) {
            _primaryKey = primaryKey;
        }

        public Object[] getPrimaryKey(Object bean) {
            Object[] key = new Object[_primaryKey.length];
            for (int i = 0; i < key.length; i++) {
                key[i] = _primaryKey[i].getValue(bean);
            }
            return key;
        }
    }
}
