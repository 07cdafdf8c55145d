/*
 * Tests that GridConfig turns beans into a grid, checking headers, row keys, cell values and
 * column settings in the written text. The static block registers primary keys for Team and Person
 * once, at class load. Because SessionConfiguration keeps them in a static map, both tests share
 * them with anything else in the same run. The first test reads people through property contexts
 * and teams through the data model; the second keys a row by a two-part key.
 */
package net.jalmetor.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.java.dev.properties.container.SyntheticPropertyContext;
import net.java.dev.properties.jdbc.SessionConfiguration;

import org.junit.Test;

public class GridConfigTest {

    static class Team {
        final int id;
        final int league;
        final String name;

        Team(int id, int league, String name) {
            this.id = id;
            this.league = league;
            this.name = name;
        }
    }

    static class Person {
        final String name;
        final Integer age;
        final Date joined;
        final Time at;
        final Team team;
        final List<Team> former;

        Person(String name, Integer age, Date joined, Time at, Team team, List<Team> former) {
            this.name = name;
            this.age = age;
            this.joined = joined;
            this.at = at;
            this.team = team;
            this.former = former;
        }
    }

    static {
        // Team's key is id then league, so red's key values are 3 and 7 in that order. Person's
        // key is its name, which is why the row is keyed Ann.
        SessionConfiguration.register(Team.class, new SyntheticPropertyContext<Integer, Team>("id") {
            protected Integer getValueImpl(Team t) { return t.id; }
        }, new SyntheticPropertyContext<Integer, Team>("league") {
            protected Integer getValueImpl(Team t) { return t.league; }
        });
        SessionConfiguration.register(Person.class, new SyntheticPropertyContext<String, Person>("name") {
            protected String getValueImpl(Person p) { return p.name; }
        });
    }

    @Test
    public void createGridWritesRowsOfBeans() {
        GridConfig config = new GridConfig();
        config.addColumns(new SyntheticPropertyContext<Integer, Person>("age") {
            protected Integer getValueImpl(Person p) { return p.age; }
        }, new SyntheticPropertyContext<Date, Person>("joined") {
            protected Date getValueImpl(Person p) { return p.joined; }
        }, new SyntheticPropertyContext<Time, Person>("at") {
            protected Time getValueImpl(Person p) { return p.at; }
        }, new SyntheticPropertyContext<Team, Person>("team") {
            protected Team getValueImpl(Person p) { return p.team; }
        });
        config.addColumn("Former", new SyntheticPropertyContext<List<Team>, Person>("former") {
            protected List<Team> getValueImpl(Person p) { return p.former; }
        });
        // The data model returns the name context for whatever class it is asked about, and the
        // expected team cells show the names Red and Blue.
        config._dataModel = klass -> new SyntheticPropertyContext<String, Team>("name") {
            protected String getValueImpl(Team t) { return t.name; }
        };
        // With deletes allowed, the expected text gains a sixth column headed Delete, with an
        // empty cell in the row.
        config.allowDeletes = true;
        config.rowProcessor = "fn";
        config.breadcrumbsParm = new JSONObject();
        config.breadcrumbsParm.put("home", "/");
        Team red = new Team(3, 7, "Red");
        Team blue = new Team(4, 1, "Blue");
        // The date and time go in as 1000 and 2000 milliseconds and are expected out as those bare
        // numbers, with the joined and at columns marked date and time.
        config.rows = Arrays.asList(new Person("Ann", 34, new Date(1000), new Time(2000), red, Arrays.asList(red, blue)));

        // The Former cell joins the team names with ", " and the team keys with ",". Each key is
        // id and league joined by a colon, so red gives 3:7 and blue gives 4:1. The expected
        // settings put oRight on age, oLeft on the other data columns and oCenter on Delete.
        assertEquals("{grid:{parms:{breadcrumbs:{\"home\":\"/\"}},dynamicRows:true},"
                + "thead:[\"age\",\"joined\",\"at\",\"team\",{d:\"Former\",u:\"former\"},\"Delete\"],"
                + "tbody:{Ann:[34,1000,2000,{d:\"Red\",u:\"3:7\"},{d:\"Red, Blue\",u:\"3:7,4:1\"},\"\"]},"
                + "tfoot:[],rows:{rp:\"fn\"},"
                + "cols:{y:{\"0\":\"oRight\",1:\"oLeft\",2:\"oLeft\",3:\"oLeft\",4:\"oLeft\",5:\"oCenter\"},e:{},"
                + "c:{4:\"jump\",5:\"buttonDeleteRow\"},r:{5:false},dt:{5:false},t:{},"
                + "f:{1:\"date\",2:\"time\"},hf:{4:false}}}", config.createGrid().write());
    }

    @Test
    public void rowsAreKeyedByACompositePrimaryKey() {
        GridConfig config = new GridConfig();
        config.addColumns(new SyntheticPropertyContext<String, Team>("name") {
            protected String getValueImpl(Team t) { return t.name; }
        });
        config.rows = Arrays.asList(new Team(3, 7, "Red"));
        // The expected row key is ":3:7", made from id 3 then league 7, each preceded by a colon.
        assertTrue(config.createGrid().write().contains("tbody:{\":3:7\":[\"Red\"]}"));
    }
}
