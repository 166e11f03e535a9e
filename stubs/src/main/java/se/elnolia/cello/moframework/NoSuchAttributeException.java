/*
 * Stand-in for the node's MO framework, which is not rebuilt here: a read of an attribute that the
 * MO does not hold.
 */
package se.elnolia.cello.moframework;

public class NoSuchAttributeException extends MoAccessException {

    public NoSuchAttributeException(String message) {
        super(message);
    }
}
