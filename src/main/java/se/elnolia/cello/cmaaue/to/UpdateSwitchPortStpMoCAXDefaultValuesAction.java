/*
 * Sets path-cost attributes on back-plane switch ports in two-fan subracks. perform visits every
 * SwitchPortStp MO and passes it, with its parent EthernetBridgePort, to updateCaxDefaultValues.
 * That method sets manualPathCost to true and configuredPathCost to 200 only when the port is
 * named BackPlaneLinkEBP1 and the Subrack four levels above it refers to a product type whose
 * fanConfiguration is 5.
 */
package se.elnolia.cello.cmaaue.to;

import se.elnolia.cello.aueframework.collector.CollectorContext;
import se.elnolia.cello.aueframework.collector.DataCollectorAction;
import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.transaction.Coordinator;

public class UpdateSwitchPortStpMoCAXDefaultValuesAction implements DataCollectorAction, Constants {

    public static final int     CAX_TWO             = 5;

	public static final String		FAN_CONFIGURATION = "fanConfiguration";

	public static final String 		SUBRACK_PROD_TYPE_REF = "subrackProdTypeRef";

	public static final String	CONFIGURED_PATH_COST	= "configuredPathCost";

	public static final String	MANUAL_PATH_COST		= "manualPathCost";

	public static final Integer	CONFIGURED_PATH_COST_CAX_DEFAULT	= new Integer(200);

	public static final Boolean	MANUAL_PATH_COST_CAX_DEFAULT	= true;

	public void perform(CollectorContext context, Coordinator coordinator,String aMeta) 
		throws AueException {			
		MoIterator switchPortStpMoItr =  context.getMoAccessor().lookupType("SwitchPortStp");	
		while( switchPortStpMoItr != null && switchPortStpMoItr.hasMoreElements() ) {
			ManagedObject switchPortStp = switchPortStpMoItr.nextMo();
			context.getLogger().info(this.getClass(), switchPortStp.getLocalDistinguishedName()+ "switchPortStptMO created successfully..." );
			ManagedObject parent = switchPortStp.getParent(); // Parent mo is EthernetBridgePort 
			// A SwitchPortStp without a parent is skipped.
			if (parent != null) {
				try {
					updateCaxDefaultValues(parent, switchPortStp, coordinator);
				} catch (MoAccessException e) {
					throw new AueException("Unable to set " + describe(switchPortStp,CONFIGURED_PATH_COST)+
							" to " + CONFIGURED_PATH_COST_CAX_DEFAULT,e);
				}
			}
		}
	}
	/**
	 * This method will do the CAX specific updates on switchPortStpMo.
	 * we set ManualPathCost=true and ConfiguredPathCost=200 if 
	 * the subrack has fanConfiguration 5 (two fans) and the ethernetBridgePort is the auto created one.
	 * @param ethernetBridgePort
	 * @param switchPortStp
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private void updateCaxDefaultValues(ManagedObject ethernetBridgePort, ManagedObject switchPortStp, Coordinator coordinator) throws MoAccessException {
		// Both checks run for every port, and the values are written only when both hold. Writing
		// the same values again on a later run changes nothing.
		boolean caxTwo = isCaxSubrack(ethernetBridgePort,coordinator);
		boolean autoCreated = isAutoCreated(ethernetBridgePort);
		
		if(caxTwo && autoCreated) {
			switchPortStp.setAttribute(MANUAL_PATH_COST, MANUAL_PATH_COST_CAX_DEFAULT, coordinator);
			switchPortStp.setAttribute(CONFIGURED_PATH_COST, CONFIGURED_PATH_COST_CAX_DEFAULT, coordinator);
		}
	}

	private static String describe(ManagedObject mo, String attrName) {
		// For example, an MO whose local name is X with attribute configuredPathCost gives
		// "(X)#configuredPathCost".
		return new StringBuffer().append("(").append(mo.getLocalDistinguishedName()).append(")#").append(attrName).toString();
	}

	private static boolean isAutoCreated(ManagedObject ethernetMo) {
		boolean rslt = false;
		// Only this exact relative name counts as the auto-created port. Any other
		// EthernetBridgePort is left unchanged.
		if(ethernetMo.getRelativeDistinguishedName().equals("EthernetBridgePort=BackPlaneLinkEBP1")){
			rslt = true;
		}
		return rslt;
	}

	private boolean isCaxSubrack(ManagedObject ethernetMo, Coordinator coordinator) throws MoAccessException {
		boolean rslt = false;
		ManagedObject subrackProdTypeMo = null;
		// get the Subrack Mo
		ManagedObject subrackOptionalMo =  ethernetMo.getParent().getParent().getParent().getParent();

		if(subrackOptionalMo.getType().equals("Subrack")) {
			subrackProdTypeMo = (ManagedObject) subrackOptionalMo.getAttribute(SUBRACK_PROD_TYPE_REF, coordinator);
		}

		// A null subrackProdTypeRef or a non-Subrack ancestor gives false. Otherwise
		// fanConfiguration must read as an Integer equal to CAX_TWO.
		if(subrackProdTypeMo!=null && 
			   ((Integer)subrackProdTypeMo.getAttribute(FAN_CONFIGURATION, coordinator)).intValue()==CAX_TWO ) {
			rslt= true;
		}


		return rslt;
	}
}
