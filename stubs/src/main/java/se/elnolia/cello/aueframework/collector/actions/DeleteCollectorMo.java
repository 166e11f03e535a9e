/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: removes the
 * DataCollector MO of one identity, with its children.
 */
package se.elnolia.cello.aueframework.collector.actions;

import se.elnolia.cello.aueframework.collector.CollectorContext;
import se.elnolia.cello.aueframework.collector.DataCollectorAction;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.transaction.Coordinator;

public class DeleteCollectorMo implements DataCollectorAction {

    private final String identity;

    public DeleteCollectorMo(String identity) {
        this.identity = identity;
    }

    public void perform(CollectorContext context, Coordinator coordinator, String metaFileName) {
        MoIterator collectors = context.getMoAccessor().lookupType("DataCollector");
        while (collectors.hasMoreElements()) {
            ManagedObject collector = collectors.nextMo();
            if (collector.getRelativeDistinguishedName().equals("DataCollector=" + identity)) {
                context.getMoAccessor().delete(collector);
                context.getLogger().info(getClass(), collector.getLocalDistinguishedName() + " deleted");
            }
        }
    }
}
