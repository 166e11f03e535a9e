/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: a collector that
 * runs on the stand-in node's model. The node is at the end of its upgrade when it loads the
 * extension, so start() sends the FINISH trigger at once.
 */
package se.elnolia.cello.aueframework.collector;

import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.aueframework.common.Logger;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.upgradepackage.main.StandInNode;

public abstract class DataCollectorMopplet {

    private static final String FINISH = "FINISH";

    private WriteableCollectorContext context;

    public void init() {
        context = new WriteableCollectorContext(StandInNode.moAccessor, StandInNode.stringDatabase, new Logger());
    }

    public void start() {
        CollectorHandler handler = getCollectorHandler(context);
        Coordinator coordinator = new Coordinator();
        Logger logger = context.getLogger();
        String collector = "Collector " + getCollectorNamePrefix() + " at revision "
                + handler.readRevision(coordinator) + ", trigger " + FINISH;
        logger.info(getClass(), collector);
        try {
            handler.trigger(FINISH, context, coordinator);
            logger.info(getClass(), collector + " done");
        } catch (AueException e) {
            logger.error(getClass(), collector + " stopped: " + e.getMessage()
                    + (e.getCause() == null ? "" : ", caused by " + e.getCause()));
        }
    }

    public abstract String getCollectorNamePrefix();

    public abstract CollectorHandler getCollectorHandler(WriteableCollectorContext context);
}
