/*
 * Stand-in for the node's MO framework, which is not rebuilt here: an MO of the node's in-memory
 * model, with its children in the order they came and its attributes by name.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

public class ManagedObject {

    private final String type;
    private final String identity;
    private final ManagedObject parent;
    final List<ManagedObject> children = new ArrayList<ManagedObject>();
    private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

    ManagedObject(ManagedObject parent, String type, String identity, Map<String, Object> attributes) {
        this.parent = parent;
        this.type = type;
        this.identity = identity;
        this.attributes.putAll(attributes);
    }

    public String getType() {
        return type;
    }

    public String getRelativeDistinguishedName() {
        return type + "=" + identity;
    }

    /** The RDNs from the top MO down to this one, joined with ",". */
    public String getLocalDistinguishedName() {
        return parent == null ? getRelativeDistinguishedName()
                : parent.getLocalDistinguishedName() + "," + getRelativeDistinguishedName();
    }

    public ManagedObject getParent() {
        return parent;
    }

    public MoIterator getChildren() {
        return new MoIterator(children);
    }

    /** The attributes by name; a reference attribute holds the MO it names. */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException {
        if (!attributes.containsKey(name)) {
            throw new NoSuchAttributeException(getLocalDistinguishedName() + " has no attribute " + name);
        }
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException {
        attributes.put(name, value);
    }

    public Object getSubrackProdTypeRef(Coordinator coordinator) throws MoAccessException {
        return getAttribute("subrackProdTypeRef", coordinator);
    }

    public Object getBoardPositions(Coordinator coordinator) throws MoAccessException {
        return getAttribute("boardPositions", coordinator);
    }

    public Object getVid(Coordinator coordinator) throws MoAccessException {
        return getAttribute("vid", coordinator);
    }

    public Object getVlanType(Coordinator coordinator) throws MoAccessException {
        return getAttribute("vlanType", coordinator);
    }
}
