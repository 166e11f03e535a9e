/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: an unchecked
 * failure, as an MoFilter may raise.
 */
package se.elnolia.cello.aueframework.common;

public class AueRuntimeException extends RuntimeException {
}
