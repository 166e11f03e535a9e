/*
 * Stand-in for the node's MO framework, which is not rebuilt here: creates the MOs of one type in
 * the model of an MoAccessor.
 */
package se.elnolia.cello.moframework;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

public class MoFactory {

    private final MoAccessor moAccessor;
    private final String type;

    MoFactory(MoAccessor moAccessor, String type) {
        this.moAccessor = moAccessor;
        this.type = type;
    }

    /**
     * Adds the child Type=identity with the attributes given under the parent, or as a top MO
     * where the parent is null. The stand-in makes no use of the related MO.
     */
    public ManagedObject createMo(ManagedObject parent, AttrList attributes, String identity,
            ManagedObject related, Coordinator coordinator) throws MoAccessException {
        return create(parent, attributes, identity);
    }

    public ManagedObject autoCreateMo(ManagedObject parent, AttrList attributes, String identity,
            ManagedObject related, Coordinator coordinator) throws MoAccessException {
        return create(parent, attributes, identity);
    }

    public ManagedObject autoCreateMo(ManagedObject parent, String identity, Coordinator coordinator)
            throws MoAccessException {
        return create(parent, Collections.<String, Object>emptyMap(), identity);
    }

    private ManagedObject create(ManagedObject parent, Map<String, Object> attributes, String identity)
            throws MoAccessException {
        List<ManagedObject> siblings = parent == null ? moAccessor.tops : parent.children;
        ManagedObject mo = new ManagedObject(parent, type, identity, attributes);
        for (ManagedObject sibling : siblings) {
            if (sibling.getRelativeDistinguishedName().equals(mo.getRelativeDistinguishedName())) {
                throw new MoAccessException(mo.getLocalDistinguishedName() + " exists already");
            }
        }
        siblings.add(mo);
        return mo;
    }
}
