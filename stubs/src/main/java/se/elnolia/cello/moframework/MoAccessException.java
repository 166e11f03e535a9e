/*
 * Stand-in for the node's MO framework, which is not rebuilt here: a failed read, write or
 * creation in the MO model.
 */
package se.elnolia.cello.moframework;

public class MoAccessException extends Exception {

    public MoAccessException(String message) {
        super(message);
    }
}
