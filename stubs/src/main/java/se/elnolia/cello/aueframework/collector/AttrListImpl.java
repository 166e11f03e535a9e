/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: the attributes
 * that an MO is created with, by name in the order they were added.
 */
package se.elnolia.cello.aueframework.collector;

import java.util.LinkedHashMap;

import se.elnolia.cello.moframework.AttrList;

public class AttrListImpl extends LinkedHashMap<String, Object> implements AttrList {

    public AttrListImpl() {
    }

    public AttrListImpl(int size) {
        super(size);
    }

    public void addElement(String name, Object value) {
        put(name, value);
    }
}
