/*
 * Stand-in for the node's MO framework, which is not rebuilt here: a struct attribute, members by
 * name in the order they were added.
 */
package se.elnolia.cello.moframework;

import java.util.LinkedHashMap;

public class StructImpl extends LinkedHashMap<String, Object> {

    public Object getValue(String member) throws MoAccessException {
        if (!containsKey(member)) {
            throw new MoAccessException("no struct member " + member);
        }
        return get(member);
    }
}
