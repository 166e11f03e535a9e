/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: a failure that
 * stops the actions of a trigger.
 */
package se.elnolia.cello.aueframework.common;

public class AueException extends Exception {

    public AueException(String message) {
        super(message);
    }

    public AueException(String message, Throwable cause) {
        super(message, cause);
    }
}
