/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: the node's
 * string database, named tables kept in memory.
 */
package se.elnolia.cello.aueframework.common;

import java.util.TreeMap;

public class StringDatabase extends TreeMap<String, StringTable> {

    /** The named table; a table with no rows is empty, never null. */
    public StringTable getTable(String name) {
        return computeIfAbsent(name, table -> new StringTable());
    }
}
