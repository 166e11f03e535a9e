/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: one action that
 * a collector handler performs on a trigger.
 */
package se.elnolia.cello.aueframework.collector;

import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.transaction.Coordinator;

public interface DataCollectorAction {

    void perform(CollectorContext context, Coordinator coordinator, String metaFileName)
            throws AueException;
}
