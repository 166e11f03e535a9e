/*
 * Stand-in for the node's MO framework, which is not rebuilt here: attribute values by name.
 */
package se.elnolia.cello.moframework;

import java.util.Map;

public interface AttrList extends Map<String, Object> {
}
