/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: reads the
 * revision that a collector handler runs its actions for.
 */
package se.elnolia.cello.aueframework.common;

import se.elnolia.cello.transaction.Coordinator;

public interface RevisionReader {

    String readRevision(Coordinator coordinator);
}
