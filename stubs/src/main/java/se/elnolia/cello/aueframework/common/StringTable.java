/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: a table of the
 * node's string database, rows of text by an int primary key, kept in memory.
 */
package se.elnolia.cello.aueframework.common;

import java.util.TreeMap;

import se.elnolia.cello.transaction.Coordinator;

public class StringTable extends TreeMap<Integer, String> {

    /** The keys of all rows, ascending. */
    public int[] getAllPrimaryKeys() {
        int[] keys = new int[size()];
        int i = 0;
        for (Integer key : keySet()) {
            keys[i++] = key.intValue();
        }
        return keys;
    }

    public String readRow(int key, Coordinator coordinator) {
        return get(Integer.valueOf(key));
    }

    public void deleteRow(int key, Coordinator coordinator) {
        remove(Integer.valueOf(key));
    }
}
