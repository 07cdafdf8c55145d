/*
 * Collects column definitions, row objects and options, then turns them into a Grid in createGrid.
 * Each column holds a heading, an optional uid and the property context that reads its cell from a
 * row object. createGrid first walks the columns to set headers, formats and alignment. It then
 * walks every row, showing values whose type has a session persister as a display name plus
 * primary-key link. The session configuration is injected on construction, and rows must be set
 * before createGrid runs.
 */
package net.jalmetor.json;

import com.google.inject.Inject;

import java.sql.Time;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.java.dev.properties.container.IPropertyContext;
import net.java.dev.properties.container.PropertyContextable;
import net.java.dev.properties.jdbc.CurrentSession;
import net.java.dev.properties.jdbc.SessionConfiguration;
import net.jalmetor.chrono.DateTime;
import net.jalmetor.collections.ListX;
import net.jalmetor.guice.DependencyInjector;
import net.jalmetor.javascript.jsx.Grid;
import net.jalmetor.lang.ClassX;
import net.jalmetor.lang.StringX;

public class GridConfig {
    public boolean newUsesPropertyPage = true;

    /**
     * List order is the column index x used for every header, format, style and config call in
     * createGrid.
     */
    public List<Column> columns = ListX.create();

    public List<?> rows;

    public String rowProcessor;

    public boolean allowDeletes = false;

    public JSONObject breadcrumbsParm;

    /**
     * When null, createGrid installs an IdPropertyContext, so each body row is keyed by the
     * object's primary key.
     */
    public PropertyContextable idProperty;

    public DataModelProvider _dataModel;

    @Inject
    SessionConfiguration _sessionConfiguration;

    public GridConfig() {
        // Fills the @Inject field _sessionConfiguration, which createGrid needs for its persister
        // lookups.
        DependencyInjector.inject(this);
    }

    /**
     * The heading is the property's own name and _uid stays null, so createGrid does not suppress
     * header formatting for these columns.
     */
    public void addColumns(PropertyContextable... propertyContextables) {
        for (PropertyContextable pc : propertyContextables) {
            Column c = new Column();
            c._heading = pc.getContext().getName();
            c._context = pc.getContext();
            columns.add(c);
        }
    }

    /**
     * The property name becomes the uid, which makes createGrid suppress header formatting for
     * this column.
     */
    public void addColumn(String heading, PropertyContextable pc) {
        Column c = new Column();
        c._uid = pc.getContext().getName();
        c._heading = heading;
        c._context = pc.getContext();
        columns.add(c);
    }

    public DataModelProvider getDataModelProvider() {
        return _dataModel;
    }

    public static class Column {
        private String _uid;

        private String _heading;

        private IPropertyContext _context;

    }

    public Grid createGrid() {
        if (idProperty == null) {
            idProperty = new IdPropertyContext(":uid");
        }

        Grid grid = new Grid();
        grid.setDynamicRows(newUsesPropertyPage);
        grid.addBreadcrumbs(breadcrumbsParm);
        if (rowProcessor != null) {
            grid.addRowProcessor(rowProcessor);
        }

        for (int x = 0; x < columns.size(); x++) {
            Column col = columns.get(x);

            IPropertyContext context = col._context;
            boolean formatted = false;
            // Indexed properties whose type has a persister get the "jump" config at this column
            // index.
            if (context.isIndexedProperty() && _sessionConfiguration.getPersister(context.getType())!=null) {
                grid.addConfig(x,"jump");
            }

            grid.addHeader(col._heading, col._uid);
            if (StringX.isNotBlank(col._uid)) {
                grid.addHeaderFormatSuppression(x);
            }

            // Time extends Date, so it is tested first.
            if (Time.class.isAssignableFrom(context.getType())) {
                formatted = true;
                grid.addFormat(x, Grid.TIME_FORMAT);
            } else if (Date.class.isAssignableFrom(context.getType()) ||
                    DateTime.class.isAssignableFrom(context.getType())) {
                formatted = true;
                grid.addFormat(x, Grid.DATE_FORMAT);
            }

            // Strings and every non-numeric type align left; only Number subtypes align right,
            // whatever date format was set above.
            if (context.getType().equals(String.class)) {
                grid.addStyle(x, Grid.LEFT_ALIGN_STYLE);
            } else if (ClassX.isAssignable(Number.class, context.getType())) {
                grid.addStyle(x, Grid.RIGHT_ALIGN_STYLE);
            } else if (formatted) {
                grid.addStyle(x, Grid.LEFT_ALIGN_STYLE);
            } else {
                grid.addStyle(x, Grid.LEFT_ALIGN_STYLE);
            }

        }

        if (allowDeletes) {
            // The Delete column takes whatever index addHeader returns, which comes after all data
            // columns.
            int x = grid.addHeader("Delete");
            grid.addStyle(x, Grid.CENTER_ALIGN_STYLE);
            grid.addConfig(x, Grid.BUTTON_DELETE);
            grid.addSortSupression(x);
            grid.addNonDataFlag(x);
        }

        {
            // Each row object is read once per column, in the same order as the headers.
            for (Object o : rows) {
                Grid.BodyRow bodyRow = grid.addBodyRow(idProperty.getContext().getValue(o));
                for (Column col : columns) {
                    IPropertyContext context = col._context;
                    Object v = context.getValue(o);
                    // Non-null values whose property type has a persister become a display name
                    // plus link; nulls and other values go in as plain cells.
                    if (v != null && _sessionConfiguration.getPersister(context.getType(), false) != null) {
                        String dataValue;
                        String dataLink;
                        if (v instanceof Collection) {
                            IPropertyContext nameLookup = getDataModelProvider().getVisualId(context.getType());
                            List dataLinks = ListX.create();
                            List dataNames = ListX.create();
                            for (Object o2 : (Collection) v) {

                                // Each element's key parts are joined with ':' and the element
                                // links with ','. For example, keys {1} and {2, 3} give the link
                                // "1,2:3", while names are joined with ", ".
                                dataLinks.add(StringX.join(CurrentSession.get().getPrimaryKey(o2), ":"));
                                dataNames.add((String) nameLookup.getValue(o2));
                            }
                            dataValue = StringX.join(dataNames, ", ", null);
                            dataLink = StringX.join(dataLinks, ",", null);
                        } else {
                            IPropertyContext nameLookup = getDataModelProvider().getVisualId(context.getType());
                            // A single related object links by its own key parts, e.g. {5, 9}
                            // gives "5:9".
                            dataLink = StringX.join(CurrentSession.get().getPrimaryKey(v), ":");
                            dataValue = (String) nameLookup.getValue(v);
                        }

                        bodyRow.addCell(dataValue, dataLink, null);
                    } else {
                        bodyRow.addCell(v);
                    }
                }

                if (allowDeletes) {
                    // The blank cell keeps each row's cell count equal to the header count when
                    // the Delete column exists.
                    bodyRow.addCell("");
                }
            }
        }
        return grid;
    }
}
