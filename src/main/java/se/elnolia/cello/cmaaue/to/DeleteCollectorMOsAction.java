/*
 * Trims duplicate collector rows from the string database. perform takes the key of the
 * "DataCollector" row in table motype_r1 as the collector ID. It then deletes from modata_r2 every
 * row for that ID and this action's identity, except the first one met.
 */
package se.elnolia.cello.cmaaue.to;

import se.elnolia.cello.aueframework.collector.CollectorContext;
import se.elnolia.cello.aueframework.collector.DataCollectorAction;
import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.aueframework.common.StringDatabase;
import se.elnolia.cello.aueframework.common.StringTable;
import se.elnolia.cello.transaction.Coordinator;

public class DeleteCollectorMOsAction implements DataCollectorAction {

	/**
	 * Identity matched against the name field that ends each qualifying row entry. It is set once,
	 * in the constructor.
	 */
	private String identity;
	
	public DeleteCollectorMOsAction(String identity) {
		super();
		this.identity = identity;
	}

	public void perform(CollectorContext aContext, Coordinator coordinator,
			String metaFileName) throws AueException {

		StringDatabase	db = aContext.getStringDatabase();	
		StringTable		moTypeTable = db.getTable("motype_r1");
		int				collectorId = determineCollectorId(moTypeTable);
		
		// Zero means no DataCollector type row was found, so nothing is deleted.
		if (collectorId > 0) {
			StringTable		moDataTable = db.getTable("modata_r2");
			deleteMatchingRows(collectorId, moDataTable, coordinator);
		}
	}
	
	// Read through the modata table, removing all but the first row where the type has 
	// a collector ID matching collectorId and an identity whose last field
	// matches this.identity
	public void deleteMatchingRows(int collectorId, StringTable moDataTable, 
			Coordinator coordinator) throws AueException {
		
		int[]			keys = moDataTable.getAllPrimaryKeys();
		String			siteBasicPrefix = new StringBuffer().append("").append(collectorId).append("^").toString();
		// Example: collectorId 7 and identity "1" give the prefix "7^" and the matcher ",7=1^", so
		// a row such as "7^...,7=1^..." qualifies. The first qualifying row in key order is kept
		// and each later one is deleted.
		String			identityMatcher = new StringBuffer().append(",").append(collectorId).append("=").append(identity).append("^").toString();
		boolean			siteBasicFound = false;
		
		for (int i=0; i<keys.length; i++) {
			int			rowKey = keys[i];
			String		rowValue = moDataTable.readRow(rowKey, null);
			if (rowValue.startsWith(siteBasicPrefix) == false) {
				continue;
			}
			if (rowValue.indexOf(identityMatcher) < 0) {
				continue;
			}
			if (siteBasicFound == false) {
				siteBasicFound = true;
				continue;
			} else {
				moDataTable.deleteRow(rowKey, coordinator);
			}
		}
	}
	
	// Reads through the motype table determining the collectorId for the DataCollector MO
	public int determineCollectorId(StringTable moTypeTable) throws AueException {
		int[]			keys = moTypeTable.getAllPrimaryKeys();
		for (int i=0; i<keys.length; i++) {
			String			rowValue = moTypeTable.readRow(keys[i], null);
			if (rowValue.equals("DataCollector")) {
				return keys[i];
			}
		}
		return 0;
	}
}
