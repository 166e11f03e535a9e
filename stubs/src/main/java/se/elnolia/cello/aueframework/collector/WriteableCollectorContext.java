/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: the context of
 * a collector, which also takes the writer of its collected data.
 */
package se.elnolia.cello.aueframework.collector;

import se.elnolia.cello.aueframework.common.Logger;
import se.elnolia.cello.aueframework.common.StringDatabase;
import se.elnolia.cello.moframework.MoAccessor;

public class WriteableCollectorContext extends CollectorContext {

    private DataCollectorMoDataWriter2 dataWriter;

    public WriteableCollectorContext(MoAccessor moAccessor, StringDatabase stringDatabase, Logger logger) {
        super(moAccessor, stringDatabase, logger);
    }

    public void setDataWriter(DataCollectorMoDataWriter2 dataWriter) {
        this.dataWriter = dataWriter;
    }
}
