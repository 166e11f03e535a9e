/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: what an action
 * reaches of the node, its MO model, string database and log.
 */
package se.elnolia.cello.aueframework.collector;

import se.elnolia.cello.aueframework.common.Logger;
import se.elnolia.cello.aueframework.common.StringDatabase;
import se.elnolia.cello.moframework.MoAccessor;

public class CollectorContext {

    private final MoAccessor moAccessor;
    private final StringDatabase stringDatabase;
    private final Logger logger;

    public CollectorContext(MoAccessor moAccessor, StringDatabase stringDatabase, Logger logger) {
        this.moAccessor = moAccessor;
        this.stringDatabase = stringDatabase;
        this.logger = logger;
    }

    public MoAccessor getMoAccessor() {
        return moAccessor;
    }

    public StringDatabase getStringDatabase() {
        return stringDatabase;
    }

    public Logger getLogger() {
        return logger;
    }
}
