/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: what a
 * collector does when the upgrade sends it a trigger.
 */
package se.elnolia.cello.aueframework.collector;

import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.transaction.Coordinator;

public interface CollectorHandler {

    String readRevision(Coordinator coordinator);

    void trigger(String trigger, CollectorContext context, Coordinator coordinator) throws AueException;
}
