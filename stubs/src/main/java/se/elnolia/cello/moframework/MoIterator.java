/*
 * Stand-in for the node's MO framework, which is not rebuilt here: goes once through a list of
 * MOs taken when it was made.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

public class MoIterator {

    private final List<ManagedObject> mos;
    private int next;

    MoIterator(List<ManagedObject> mos) {
        this.mos = new ArrayList<ManagedObject>(mos);
    }

    public boolean hasMoreElements() {
        return next < mos.size();
    }

    /** The next MO, or null once all have been given. */
    public ManagedObject nextMo() {
        return hasMoreElements() ? mos.get(next++) : null;
    }

    public int size() {
        return mos.size();
    }
}
