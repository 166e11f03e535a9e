/*
 * Stand-in for the node's MO framework, which is not rebuilt here: chooses the MOs of a selection.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.aueframework.common.AueRuntimeException;

public interface MoFilter {

    boolean accept(ManagedObject mo) throws AueRuntimeException;
}
