package se.elnolia.cello.cmaaue.to;

import se.elnolia.cello.aueframework.collector.ActionCollectorHandler;
import se.elnolia.cello.aueframework.collector.CollectorHandler;
import se.elnolia.cello.aueframework.collector.DataCollectorMoDataWriter2;
import se.elnolia.cello.aueframework.collector.DataCollectorMopplet;
import se.elnolia.cello.aueframework.collector.WriteableCollectorContext;
import se.elnolia.cello.aueframework.collector.actions.DeleteCollectorMo;
import se.elnolia.cello.aueframework.common.RevisionReader;
import se.elnolia.cello.transaction.Coordinator;

public class ToStateAueMopplet extends DataCollectorMopplet {

	public static final String FINISH_TRIGGER = "FINISH";
	
	/**
	 * Gets the name prefix of the collector.
	 * @return a string with the collector name - "CMA".
	 */
	public String getCollectorNamePrefix() {
		return "CMA";
	}

	/**
	 * This method gets the CollectorHandler
	 * @return CollectorHandler -This returns the action collector handler for invoking the AUEs.
	 */
	public CollectorHandler getCollectorHandler(WriteableCollectorContext context) {
		// Set up the data writer first
		setupContext(context);

		// Fixed revision given to the handler, so its actions run whatever revision the node
		// reports.
		RevisionReader	revisionReader = new RevisionReader() {
			public String readRevision(Coordinator coordinator) {
				return Constants.SPLIT_AUE_REVISION;
			}
		};
		ActionCollectorHandler handler = new ActionCollectorHandler(revisionReader);
		// All actions share the FINISH trigger and run in the order they are added.
		handler.add(new CreateAtmConfServiceMoAction(Constants.ATM_CONF_SERVICE_IDENTITY), FINISH_TRIGGER);
		handler.add(new CreateIcmpChildAction(), FINISH_TRIGGER);
		handler.add(new CreateIpLicensingMoAction(), FINISH_TRIGGER);

		handler.add(new CreateBspVlanMoAction(), FINISH_TRIGGER);
		handler.add(new UpdateSwitchPortStpMoCAXDefaultValuesAction(), FINISH_TRIGGER); 
		// This comes after CreateBspVlanMoAction and the SwitchPort update, so it sees whatever
		// those have changed.
		handler.add(new CreateESMandControlSwitchMOsAction(), FINISH_TRIGGER); 		

		// The collector's extra rows in modata_r2 go first.
		handler.add(new DeleteCollectorMOsAction(Constants.CMA_COLLECTOR_MO_IDENTITY), FINISH_TRIGGER);
		// The collector MO is deleted last, after every action has read the collected data.
		handler.add(new DeleteCollectorMo("CMA"), FINISH_TRIGGER);

		return handler;
	}
	private void setupContext(WriteableCollectorContext context) {
		// Set up the DataWriter
        context.setDataWriter(new DataCollectorMoDataWriter2("CMA"));
	}
}
