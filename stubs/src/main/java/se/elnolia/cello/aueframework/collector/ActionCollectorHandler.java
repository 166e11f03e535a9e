/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: a handler that
 * performs the actions added for a trigger in the order they were added.
 */
package se.elnolia.cello.aueframework.collector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.aueframework.common.RevisionReader;
import se.elnolia.cello.transaction.Coordinator;

public class ActionCollectorHandler implements CollectorHandler {

    private final RevisionReader revisionReader;
    private final Map<String, List<DataCollectorAction>> actions = new HashMap<String, List<DataCollectorAction>>();

    public ActionCollectorHandler(RevisionReader revisionReader) {
        this.revisionReader = revisionReader;
    }

    public void add(DataCollectorAction action, String trigger) {
        actions.computeIfAbsent(trigger, name -> new ArrayList<DataCollectorAction>()).add(action);
    }

    public String readRevision(Coordinator coordinator) {
        return revisionReader.readRevision(coordinator);
    }

    /** Performs the trigger's actions with one Coordinator; the first AueException stops them. */
    public void trigger(String trigger, CollectorContext context, Coordinator coordinator) throws AueException {
        if (actions.containsKey(trigger)) {
            for (DataCollectorAction action : actions.get(trigger)) {
                // The stand-in keeps no meta file.
                action.perform(context, coordinator, null);
            }
        }
    }
}
