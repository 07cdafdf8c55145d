/*
 * Synthetic property whose value is an object's primary key from the current session; GridConfig
 * uses it as the default row id.
 */
package net.jalmetor.json;

import net.java.dev.properties.container.SyntheticPropertyContext;
import net.java.dev.properties.jdbc.CurrentSession;
import net.jalmetor.lang.StringX;

public class IdPropertyContext extends SyntheticPropertyContext<Object,Object> {
    public IdPropertyContext(String name) {
        super(name);
    }

    @Override
    protected Object getValueImpl(Object o) {
        Object[] primaryKey = CurrentSession.get().getPrimaryKey(o);
        if (primaryKey.length==1) {
            return primaryKey[0];
        } else {
            // Composite keys become one string, e.g. {4, 7} gives ":4:7".
            return ":" + StringX.join(primaryKey,":");
        }
    }
}
