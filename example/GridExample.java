/*
 * Describes two people and their teams as synthetic property contexts, registers a primary key for
 * each bean class, adds the people's columns to a GridConfig and prints the grid it creates.
 * Registrations go into SessionConfiguration's static map, so they must run before createGrid. The
 * columns, data model, delete flag and rows are all set before the single createGrid call at the
 * end.
 */
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.java.dev.properties.container.IPropertyContext;
import net.java.dev.properties.container.SyntheticPropertyContext;
import net.java.dev.properties.jdbc.SessionConfiguration;
import net.jalmetor.json.GridConfig;

/**
 * Builds the grid of two people, with their teams, and prints its JSON.
 */
public class GridExample {

    static class Team {
        final int id;
        final String name;

        Team(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static class Person {
        final int id;
        final String name;
        final Integer age;
        final Date joined;
        final Team team;
        final List<Team> formerTeams;

        Person(int id, String name, Integer age, Date joined, Team team, List<Team> formerTeams) {
            this.id = id;
            this.name = name;
            this.age = age;
            this.joined = joined;
            this.team = team;
            this.formerTeams = formerTeams;
        }
    }

    public static void main(String[] args) {
        // getType() comes from this anonymous subclass's generic superclass, so this context
        // reports Integer; without the type argument it would fall back to Object.
        IPropertyContext teamId = new SyntheticPropertyContext<Integer, Team>("id") {
            protected Integer getValueImpl(Team t) { return t.id; }
        };
        IPropertyContext teamName = new SyntheticPropertyContext<String, Team>("name") {
            protected String getValueImpl(Team t) { return t.name; }
        };
        // Team's primary key is id alone, so red's key is the single value 1 and blue's is 2.
        SessionConfiguration.register(Team.class, teamId);
        SessionConfiguration.register(Person.class, new SyntheticPropertyContext<Integer, Person>("id") {
            protected Integer getValueImpl(Person p) { return p.id; }
        });

        GridConfig config = new GridConfig();
        config.addColumns(new SyntheticPropertyContext<String, Person>("name") {
            protected String getValueImpl(Person p) { return p.name; }
        }, new SyntheticPropertyContext<Integer, Person>("age") {
            protected Integer getValueImpl(Person p) { return p.age; }
        }, new SyntheticPropertyContext<Date, Person>("joined") {
            protected Date getValueImpl(Person p) { return p.joined; }
        }, new SyntheticPropertyContext<Team, Person>("team") {
            protected Team getValueImpl(Person p) { return p.team; }
        });
        // formerTeams is a List<Team>, so the context reports itself as indexed with type Team
        // rather than List. addColumn also gives this column its own title.
        config.addColumn("Former teams", new SyntheticPropertyContext<List<Team>, Person>("formerTeams") {
            protected List<Team> getValueImpl(Person p) { return p.formerTeams; }
        });
        // The lambda ignores the class it is given and returns teamName for every class.
        config._dataModel = klass -> teamName;
        config.allowDeletes = true;

        Team red = new Team(1, "Red");
        Team blue = new Team(2, "Blue");
        // Ann has one former team, blue, and Bob has two, red then blue, in list order.
        config.rows = Arrays.asList(
                new Person(10, "Ann", 34, new Date(1700000000000L), red, Arrays.asList(blue)),
                new Person(11, "Bob", 28, new Date(1710000000000L), blue, Arrays.asList(red, blue)));

        // createGrid runs only here, after every setting above, so it sees the whole
        // configuration.
        System.out.println(config.createGrid().write());
    }
}
