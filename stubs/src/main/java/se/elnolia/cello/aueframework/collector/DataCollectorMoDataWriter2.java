/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: the writer of a
 * collector's data, under the collector MO of that identity.
 */
package se.elnolia.cello.aueframework.collector;

public class DataCollectorMoDataWriter2 {

    private final String collectorIdentity;

    public DataCollectorMoDataWriter2(String collectorIdentity) {
        this.collectorIdentity = collectorIdentity;
    }
}
