package se.elnolia.cello.cmaaue.to;

import se.elnolia.cello.aueframework.collector.AttrListImpl;
import se.elnolia.cello.aueframework.collector.CollectorContext;
import se.elnolia.cello.aueframework.collector.DataCollectorAction;
import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Class to handle the creation of EthernetSwitchModule and 
 * ControlSwitch MOs on slots 1 and 27 when an SMXB board is configured
 * 
 */
public class CreateESMandControlSwitchMOsAction implements Constants, DataCollectorAction {
	
	/**
	 * create ESM and Control Switch MOs on slots 1 and 27 if an SMXB board is configured
	 * @param aContext reference to the collector context
	 * @param coordinator reference to the Coordinator
	 * @param metaFileName the MetaFile Name, not used by this method
	 * @throws AueException
	 */
	public void perform(CollectorContext aContext, Coordinator coordinator, String metaFileName)
		throws AueException {
		
		// Nothing is created unless some Slot reports an SMXB product number; on other nodes this
		// action is a no-op.
		if(isNodeSMXBConfigured(aContext, coordinator)){
			// Each existence check runs before its create so that a rerun of the upgrade does not
			// try to add a second MO with identity 1 on the same slot.
			if(!esmMoExists(aContext, SLOT_NUMBER_1, coordinator))
				createESMMo(aContext, SLOT_NUMBER_1, coordinator);
					
			if(!esmMoExists(aContext, SLOT_NUMBER_27, coordinator))
				createESMMo(aContext, SLOT_NUMBER_27, coordinator);
				
			if(!controlSwitchMoExists(aContext, SLOT_NUMBER_1, coordinator))
				createControlSwitchMo(aContext, SLOT_NUMBER_1, coordinator);
			
			if(!controlSwitchMoExists(aContext, SLOT_NUMBER_27, coordinator))
				createControlSwitchMo(aContext, SLOT_NUMBER_27, coordinator);
		}
	}
	
	/**
	 * This method is to check whether EthernetSwitchModule  MO is already existing in the MO model 
	 * @param aContext reference to the collector context
	 * @param aSlotNumber the slot number provided for processing.
	 * @param coordinator reference to the Coordinator
	 * @return boolean value. True if MO is already existing else false.
	 */
	private boolean esmMoExists(CollectorContext aContext, int aSlotNumber, Coordinator coordinator)  {		
		
		MoIterator esmMoItr = aContext.getMoAccessor().lookupType("EthernetSwitchModule");
		while (esmMoItr != null && esmMoItr.hasMoreElements()) {			
			ManagedObject esmMo = esmMoItr.nextMo();
			// Only the instance with identity 1 counts; an EthernetSwitchModule with any other
			// identity on slot 1 or 27 does not stop creation.
			if(esmMo.getRelativeDistinguishedName().equals("EthernetSwitchModule=1")){
				//Get the Slot Mo. One EthernetSwitchModule MO will be created under each slot First Child of the Slot MO is the Adaptor MO => adapterMo.parent = SlotMo
        			ManagedObject	adapterMo = esmMo.getParent();
        			// Assumes the MO sits two levels below its Slot (Slot, then adapter, then this
        			// MO); a null parent here would throw.
        			ManagedObject	slotMo = adapterMo.getParent();

        		try {
				// A failed slotNumber read is logged and the scan moves on, so an unreadable slot
				// is treated as having no MO and creation is attempted.
				int slotNo = ((Integer) slotMo.getAttribute("slotNumber", coordinator)).intValue();
				if(slotNo == aSlotNumber)
						return true;
        		} catch (NoSuchAttributeException e) {
        				aContext.getLogger().error(this.getClass(), "Failed to get slotNumber for " + esmMo.getLocalDistinguishedName());
        		} catch (MoAccessException e) {
        				aContext.getLogger().error(this.getClass(), "Failed to get slotNumber for " + esmMo.getLocalDistinguishedName());
        		}
			}
		}
	// Also reached when the MO type is unknown and lookupType returns null.
	return false;		
	}
	
	/**
	 * This method is to check whether ControlSwitch  MO is already existing in the MO model 
	 * @param aContext reference to the collector context
	 * @param aSlotNumber the slot number provided for processing.
	 * @param coordinator reference to the Coordinator
	 * @return boolean value. True if MO is already existing else false.
	 */
	private boolean controlSwitchMoExists(CollectorContext aContext, int aSlotNumber, Coordinator coordinator)  {		
		
		MoIterator csMoItr = aContext.getMoAccessor().lookupType("ControlSwitch");
		while (csMoItr != null && csMoItr.hasMoreElements()) {			
			ManagedObject csMo = csMoItr.nextMo();
			// Same rule as for EthernetSwitchModule: only identity 1 is recognised as already
			// present.
			if(csMo.getRelativeDistinguishedName().equals("ControlSwitch=1")){
 
				//Get the Slot Mo. One ControlSwitch MO will be created under each slot. First Child of the Slot MO is the Adaptor MO => adapterMo.parent = SlotMo
        			ManagedObject	adapterMo = csMo.getParent();
        			// Relies on the same Slot, adapter, MO depth as the EthernetSwitchModule
        			// check.
        			ManagedObject	slotMo = adapterMo.getParent();

        		try {
				int slotNo = ((Integer) slotMo.getAttribute("slotNumber", coordinator)).intValue();
				if(slotNo == aSlotNumber)
						return true;
        		} catch (NoSuchAttributeException e) {
        				aContext.getLogger().error(this.getClass(), "Failed to get slotNumber for " + csMo.getLocalDistinguishedName());
        		} catch (MoAccessException e) {
        				aContext.getLogger().error(this.getClass(), "Failed to get slotNumber for " + csMo.getLocalDistinguishedName());
        		}
			}
		}
	return false;		
	}
	
	/**
	 * This method creates the EthernetSwitchModule Mo on the given slot. 
	 * @param aContext reference to the collector context
	 * @param aSlotNo the slot number provided for processing.
	 * @param aCoordinator reference to the Coordinator
	 * @throws AueException
	 */
	private void createESMMo(CollectorContext aContext, int aSlotNo, Coordinator aCoordinator) throws AueException 
	{
		MoFactory factory = aContext.getMoAccessor().lookupMoFactory("EthernetSwitchModule");
		// A missing factory means the type is not in this model; it is logged at info level and
		// skipped rather than failing the upgrade.
		if(factory==null){
			aContext.getLogger().info(this.getClass(),"EthernetSwitchModule MoFactory not found");
			return;
		}
		// Read the aMo [Slot] information
		MoIterator slotMoitre = aContext.getMoAccessor().lookupType("Slot");
		ManagedObject parentMo = null;
		ManagedObject createdESMMo;

		// Get the All Slot MO and check the Slot number for creating the EthernetSwitchModule MO
		while( slotMoitre != null && slotMoitre.hasMoreElements() ) {
			ManagedObject slotMo =slotMoitre.nextMo();
			try
			{
				int slotNum = ((Integer)slotMo.getAttribute("slotNumber",aCoordinator)).intValue();
				// Every Slot is scanned, so if two Slots report the same number, both get the MO.
				if(slotNum == aSlotNo){
			 		MoIterator childMo = slotMo.getChildren();
					while(childMo != null && childMo.hasMoreElements()){
						// An MO with identity 1 is created under every child of the matching Slot,
						// not just the first one.
						parentMo = childMo.nextMo();
						createdESMMo = factory.createMo(parentMo, new AttrListImpl(),"1",null, aCoordinator);
						aContext.getLogger().info(this.getClass(),createdESMMo.getLocalDistinguishedName()+ " MO created successfully..." );
					}	 
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, including a ClassCastException from slotNumber, aborts the whole
				// action; MOs already created in this call are not removed here.
				throw new AueException("ESM MO creation with identity 1 failed on Slot =" +aSlotNo+e.getMessage());
			}
		}
	}	

	/**
	 * This method creates the Control Switch Mo on the given slot. 
	 * @param aContext reference to the collector context
	 * @param aSlotNo the slot number provided for processing.
	 * @param aCoordinator reference to the Coordinator
	 * @throws AueException
	 */
	private void createControlSwitchMo(CollectorContext aContext, int aSlotNo, Coordinator aCoordinator) throws AueException 
	{
		MoFactory factory = aContext.getMoAccessor().lookupMoFactory("ControlSwitch");
		// As for EthernetSwitchModule, a missing factory skips creation without an error.
		if(factory==null){
			aContext.getLogger().info(this.getClass(),"ControlSwitch MoFactory not found");
			return;
		}
		// Read the aMo [Slot] information
		MoIterator slotMoitre = aContext.getMoAccessor().lookupType("Slot");
		ManagedObject parentMo = null;
		ManagedObject createdControlSwitchMo;

		// Get the All Slot MO and check the Slot number for creating the ControlSwich MO
		while( slotMoitre != null && slotMoitre.hasMoreElements() ) {
			ManagedObject slotMo =slotMoitre.nextMo();
			try
			{
				int slotNum = ((Integer)slotMo.getAttribute("slotNumber",aCoordinator)).intValue();				
				if(slotNum == aSlotNo){
			 		MoIterator childMo = slotMo.getChildren();
					while(childMo != null && childMo.hasMoreElements()){
				 		parentMo = childMo.nextMo();
				 		// Identity "1" matches the name that controlSwitchMoExists looks for, so a
				 		// later run sees this MO and skips it.
				 		createdControlSwitchMo = factory.createMo(parentMo, new AttrListImpl(),"1",null, aCoordinator);
						aContext.getLogger().info(this.getClass(),createdControlSwitchMo.getLocalDistinguishedName()+ " MO created successfully..." );
					}
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The original exception message is appended directly after the slot number, with
				// no separator.
				throw new AueException("Control Switch MO creation with identity 1  failed on Slot=" +aSlotNo+e.getMessage());
			}
		}
	}
	
	/**
	 * This method returns boolean value depending on whether SMXB is configured or not.
	 * @param aContext reference to the collector context
	 * @param aCoordinator reference to the Coordinator
	 * @return boolean value. True if productnumber starts with ROJ208476 or ROJ208482 else false.
	 * @throws AueException
	 */

	private boolean isNodeSMXBConfigured(CollectorContext context, Coordinator aCoordinator) throws AueException {
		MoIterator moItre = context.getMoAccessor().lookupType("Slot");
		while( moItre != null && moItre.hasMoreElements() ) {
			ManagedObject slotMo = moItre.nextMo();

			 String productNumber = null;
       		 try {
       		     	// A Slot with no productData, or a failed read, is skipped; the scan stops at
       		     	// the first match.
       		     	StructImpl productDataStruct = (StructImpl) slotMo.getAttribute("productData",aCoordinator);
         		    if (productDataStruct != null) {
           		    productNumber = (String) productDataStruct.getValue("productNumber");
          		    }
       		 } catch (MoAccessException e) {
       		     context.getLogger().error(this.getClass(), "Failed to get the  productNumber for SMXB, ESM and ControlSwitch MOs creation failed.");
       		 }				

	     if (productNumber != null) {
		       // The number is normalised by ToStateAUEUtil.optimize before the prefix test, so
		       // raw formatting differences do not defeat the match.
		       String pNumber = ToStateAUEUtil.optimize(productNumber);	  				 			   	
			   if (pNumber.startsWith("ROJ208476")||pNumber.startsWith("ROJ208482")){
					return true; 
			   }
			}	
		}
	return false;

  }

}
