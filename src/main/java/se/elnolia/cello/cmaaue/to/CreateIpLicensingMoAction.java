package se.elnolia.cello.cmaaue.to;

import se.elnolia.cello.aueframework.collector.AttrListImpl;
import se.elnolia.cello.aueframework.collector.CollectorContext;
import se.elnolia.cello.aueframework.collector.DataCollectorAction;
import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Class to handle the ip licensing Mo creation
 */
public class CreateIpLicensingMoAction implements DataCollectorAction, Constants {

	/**
	 * This holds the last MO created; it is kept as instance state only between calls.
	 */
	ManagedObject ipLicenseMo = null;
	
	static final String USER_LABEL = "userLabel";
	
	static final String FEATURE_STATE_IP_FLOW_MONITORING = "featureStateIpFlowMonitoring";
		
	public void perform(CollectorContext aContext, Coordinator aCoordinator,String aMeta) 
			throws AueException {
		// IpLicensing is created only when IpFlowMonitor exists and no IpLicensing exists anywhere
		// yet.
		if(isIpFlowMoExisting(aContext) && !isIpLicenseMoExisting(aContext)){
			createIpLicenseMo(aContext, aCoordinator);			
		}		
	}
	
	/**
	 * This method checks for Ip Flow Mo existence. 
	 * if it is existing it will return true else false.
	 * @param aContext
	 * @return
	 */
	private boolean isIpFlowMoExisting(CollectorContext aContext) 
	{
		MoIterator moItr = null;
				 
		moItr = aContext.getMoAccessor().lookupType("IpFlowMonitor");		
		if( moItr != null && moItr.size() >0){
			return true;
		}	
		return false;
	}
	
	/**
	 * This method checks for ipLicensing Mo existence. 
	 * if it is existing it will return true else false.
	 * @param aContext
	 * @return
	 */
	private boolean isIpLicenseMoExisting(CollectorContext aContext) 
	{
		MoIterator moItr = null;
				 
		moItr = aContext.getMoAccessor().lookupType("IpLicensing");		
		if( moItr != null && moItr.size() >0){
			return true;
		}	
		return false;
	}
	
	/**
	 * This method creates Ip Licensing MO with identity 1
	 * attribute UserLabel - IpLicensing
	 * and FeatureStateIpFlowMonitoring - 1 (True)
	 * as parent is IpSysyem MO 
	 * @param aContext
	 * @param coordinator
	 * @throws AueException
	 */
	private void createIpLicenseMo(CollectorContext aContext, Coordinator coordinator) throws AueException {

		MoIterator iterator =  aContext.getMoAccessor().lookupType("IpSystem");
		MoFactory factory = aContext.getMoAccessor().lookupMoFactory("IpLicensing");

		// One attribute list is reused for every IpSystem parent.
		AttrListImpl attributeVector = new AttrListImpl(2);
		attributeVector.addElement(USER_LABEL, "IpLicensing");
		// The integer 1 stands for the feature state being enabled.
		attributeVector.addElement(FEATURE_STATE_IP_FLOW_MONITORING, new Integer(1));

		try {
			// One IpLicensing with identity 1 is created under each IpSystem; if the factory is
			// missing, a NullPointerException escapes, not an AueException.
			while (iterator != null && iterator.hasMoreElements()) {
				ManagedObject parent = iterator.nextMo();		
				ipLicenseMo = factory.createMo(parent, attributeVector, "1", null,coordinator);				
				aContext.getLogger().info(this.getClass(), ipLicenseMo.getLocalDistinguishedName()+ " MO created successfully..." );
			}
		} catch (MoAccessException e) {
			throw new AueException("Unable to create IpLicensing MO with identity 1" + e);
		}	
	}	
}
