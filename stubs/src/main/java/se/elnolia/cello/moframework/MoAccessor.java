/*
 * Stand-in for the node's MO framework, which is not rebuilt here: the node's MO model, kept in
 * memory, with its look-ups.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

public class MoAccessor {

    final List<ManagedObject> tops = new ArrayList<ManagedObject>();

    /** All MOs in model order: each before its children, the children in the order they came. */
    public List<ManagedObject> all() {
        List<ManagedObject> all = new ArrayList<ManagedObject>();
        addTrees(tops, all);
        return all;
    }

    private static void addTrees(List<ManagedObject> mos, List<ManagedObject> all) {
        for (ManagedObject mo : mos) {
            all.add(mo);
            addTrees(mo.children, all);
        }
    }

    public MoIterator select(MoFilter filter) {
        List<ManagedObject> selected = new ArrayList<ManagedObject>();
        for (ManagedObject mo : all()) {
            if (filter.accept(mo)) {
                selected.add(mo);
            }
        }
        return new MoIterator(selected);
    }

    public MoIterator lookupType(String type) {
        return select(mo -> mo.getType().equals(type));
    }

    /** The MO of that LDN, or null. */
    public ManagedObject lookup(String ldn) {
        for (ManagedObject mo : all()) {
            if (mo.getLocalDistinguishedName().equals(ldn)) {
                return mo;
            }
        }
        return null;
    }

    public MoFactory lookupMoFactory(String type) {
        return new MoFactory(this, type);
    }

    /** Removes the MO with its children. */
    public void delete(ManagedObject mo) {
        (mo.getParent() == null ? tops : mo.getParent().children).remove(mo);
    }
}
