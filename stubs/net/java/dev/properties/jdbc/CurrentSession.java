// Stand-in for Bean Properties, which no registry serves: only the members this library calls.
package net.java.dev.properties.jdbc;

/**
 * The session of the current unit of work.
 */
public class CurrentSession {

    private static final CurrentSession _current = new CurrentSession();

    private final SessionConfiguration _configuration = new SessionConfiguration();

    public static CurrentSession get() {
        return _current;
    }

    /**
     * The values of the bean's primary-key properties, in order.
     */
    public Object[] getPrimaryKey(Object bean) {
        return _configuration.getPersister(bean.getClass()).getPrimaryKey(bean);
    }
}
