/*
 * Creates the reserved BACKPLANE_PORT_SUPERVISION VLAN on each Ethernet switch fabric when the
 * node's hardware matches one of two recognised layouts and that VLAN does not yet exist. perform
 * checks the first Subrack's board positions and then, only if that check fails, every Slot's
 * product number. It then looks up the VLAN by its fixed distinguished name and creates it only
 * when absent. Several MO attributes and the VLAN factory call are reached through reflection,
 * using getAttribute and loadClass, so a missing method surfaces as an AueException at run time
 * rather than as a compile error.
 */
package se.elnolia.cello.cmaaue.to;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

import se.elnolia.cello.aueframework.collector.AttrListImpl;
import se.elnolia.cello.aueframework.collector.CollectorContext;
import se.elnolia.cello.aueframework.collector.DataCollectorAction;
import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFilter;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.transaction.Coordinator;

public class CreateBspVlanMoAction implements DataCollectorAction, Constants {

    public void perform(CollectorContext context, Coordinator coordinator, String moDN)
    throws AueException {
        // The || operator evaluates left to right, so the Slot scan runs only when the Subrack
        // check returns false.
        if (isEvoc8200Node(context,coordinator) || isEvoc8300Node(context,coordinator)) {
            if (!bspVlanMoExists(context, coordinator)) {
                createBspVlan(context, coordinator);
            }
        }
    }

    /**
     * Returns true on the first Slot whose normalized productNumber starts with either SMXB
     * product number; a failed attribute read is logged and the scan moves on to the next Slot.
     */
    private boolean isEvoc8300Node(CollectorContext context, Coordinator coordinator) throws AueException {
        StructImpl productDataStruct = null;
        String productNumber = null;
        String optimizeProductNumber = null;
        MoIterator slots = context.getMoAccessor().lookupType(SLOT);
        ManagedObject slot;
        while (slots != null && slots.hasMoreElements()) {
            slot = slots.nextMo();
            try {
                productDataStruct = (StructImpl) slot.getAttribute("productData", coordinator);
                if (productDataStruct != null) {
                    productNumber = (String) productDataStruct.getValue("productNumber");
                }
            } catch (MoAccessException e) {
                context.getLogger().error(getClass(), "Failed to get the  productNumber for SMXB on EvoC8300 Node");
            }
            if (productNumber != null) {
                optimizeProductNumber = ToStateAUEUtil.optimize(productNumber);
                if (optimizeProductNumber.startsWith(SMXB_PRODUCT_NUMBER_1) ||
                    optimizeProductNumber.startsWith(SMXB_PRODUCT_NUMBER_2)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Only the first Subrack is examined: its SubrackProdTypeRef MO is fetched by reflection, then
     * that MO's BoardPositions struct, and the node matches only when cmxbPositionA is 2 and
     * cmxbPositionB is 28.
     */
    private boolean isEvoc8200Node(CollectorContext context, Coordinator coordinator) throws AueException {
        MoIterator subRack = context.getMoAccessor().lookupType(SUBRACK);
        StructImpl boardPositions;
        if(subRack != null && subRack.hasMoreElements()){
            ManagedObject subrackProdType = (ManagedObject)getAttribute(subRack.nextMo(),"SubrackProdTypeRef",coordinator);
            boardPositions = (StructImpl)getAttribute(subrackProdType,"BoardPositions",coordinator);
            int cmxbPositionA = 0;
            int cmxbPositionB= 0;
            try{
             // The casts unbox Integer values; if reading A fails, B is never read, and if reading
             // B fails it keeps 0, so any failure leaves cmxbPositionB at 0 and the check returns
             // false.
             cmxbPositionA = (Integer) boardPositions.getValue("cmxbPositionA");
             cmxbPositionB = (Integer) boardPositions.getValue("cmxbPositionB");
        } catch (MoAccessException e) {
            context.getLogger().error(getClass(),
                    "Failed to get the cmxb postions , vlan=BACKPLANE_PORT_SUPERVISION creation failed.");
            e.printStackTrace();
        }
        if(cmxbPositionA == 2 && cmxbPositionB == 28) {
            return true;
        }

        }

        return false;
    }

    /**
     * Returns silently when no Vlan factory is registered; otherwise it builds one attribute list
     * and auto-creates the VLAN under every EthernetSwitchFabric.
     */
    private void createBspVlan(CollectorContext context, Coordinator coordinator) throws AueException {

        MoFactory vlanFactory = context.getMoAccessor().lookupMoFactory(VLAN);
        
        if (vlanFactory == null) { 
            return; 
        }
        
        AttrListImpl attrList = new AttrListImpl(3);
        attrList.addElement(USER_LABEL,"Cma_autocreated");
        // The id is computed once before the loop, so every fabric receives the same vid in the
        // same attribute list.
        attrList.addElement(VID, Integer.valueOf(generateVid(context, coordinator)));
        attrList.addElement(VLAN_TYPE, Integer.valueOf(BACKPLANE_PORT_SUPERVISION));
        
        MoIterator fabrics = context.getMoAccessor().lookupType(ETHERNETSWITCHFABRIC);
        
        while (fabrics != null && fabrics.hasMoreElements()) {
            ManagedObject fabric = fabrics.nextMo();
            try {           
              // autoCreateMo is looked up on the factory's runtime class by name and parameter
              // types, then invoked with the fabric as parent, RESERVED_MORDN as identity and null
              // as the fourth argument.
              vlanFactory.getClass().getMethod("autoCreateMo",loadClass("se.elnolia.cello.moframework.ManagedObject") , loadClass("se.elnolia.cello.moframework.AttrList") ,loadClass("java.lang.String"),loadClass("se.elnolia.cello.moframework.ManagedObject"),loadClass("se.elnolia.cello.transaction.Coordinator")).invoke(vlanFactory,(fabric), attrList, RESERVED_MORDN, null,coordinator);
            } catch (InvocationTargetException e) {
                // An exception thrown inside autoCreateMo is unwrapped so the AueException carries
                // the real cause; other reflection failures keep only their message.
                throw new AueException("vlan=BACKPLANE_PORT_SUPERVISION creation failed", e.getTargetException()); 
            } catch (Exception e) {
                throw new AueException("vlan=BACKPLANE_PORT_SUPERVISION creation failed "+e.getMessage()); 
            }
            
            context.getLogger().info(getClass(), "vlan=BACKPLANE_PORT_SUPERVISION created successfully...");
        }
        
    }
    
    /**
     * Collects the Vid of every Vlan and VlanPort MO and hands the set to freeVid; a null iterator
     * skips the scan and returns MAX_VID directly.
     */
    private int generateVid(CollectorContext context, Coordinator coordinator) throws AueException
    {
        HashSet vidHashSet;
        MoIterator allVlans;
        
        MoFilter moDescFilter = new MoFilter() {
        public boolean accept(ManagedObject mo) {
            String type = mo.getType();                        
            if (type.equals(VLAN) || type.equals(VLANPORT))                       
            return true;                        
            return false;
        }
    };
           
        allVlans = context.getMoAccessor().select(moDescFilter);
        
        if( allVlans == null ) {
            return MAX_VID;
        }
        
        vidHashSet = new HashSet();        
        
        while (allVlans.hasMoreElements()) {
            ManagedObject vlan = allVlans.nextMo();
            // Each Vid is read through the reflective getVid(Coordinator) getter and stored as an
            // Integer, so the lookups in freeVid rely on Integer equality.
            vidHashSet.add((Integer) getAttribute(vlan, "Vid", coordinator));
        }
        return freeVid(vidHashSet);           
    }
    
    private int freeVid(HashSet vidSet) {    
        int freeVid=0;
        // Example: with 4090 and 4089 taken, both are skipped and 4088 is returned; the loop stops
        // above MIN_VID, so 1 is never chosen, and 0 comes back only when every id from 4090 down
        // to 2 is in use.
        for (int i=MAX_VID ; i>MIN_VID; i--) {
            if (!vidSet.contains(new Integer(i))) {
                freeVid=i;
                return freeVid;
            }
        }
        return freeVid;    
    }
    

    /**
     * Any MO found at RESERVED_MOLDN counts as existing, even when its VlanType is not
     * BACKPLANE_PORT_SUPERVISION; that case is only logged, so no second VLAN is created.
     */
    private boolean bspVlanMoExists(CollectorContext context, Coordinator coordinator) throws AueException {
        ManagedObject mo = (ManagedObject) context.getMoAccessor().lookup(RESERVED_MOLDN);
        
        if (mo != null) {
            int vlanType = ((Integer) getAttribute(mo, "VlanType", coordinator)).intValue();

            if(vlanType != BACKPLANE_PORT_SUPERVISION)    
            context.getLogger().error(getClass(), "vlan=BACKPLANE_PORT_SUPERVISION already exists which is wrongly configured.");
            return true;
            
        }
        return false;
    }

    // Calls the MO's "get<attributeName>(Coordinator)" method by reflection
    private Object getAttribute(ManagedObject mo, String attributeName,Coordinator coordinator)
    throws AueException {
        Object attValue= null;
         try {
        // The getter must be public, be named get plus the attribute name exactly as given, and
        // take one Coordinator; for example "Vid" resolves to getVid(Coordinator).
        Method method =  mo.getClass().getMethod("get" + attributeName,loadClass("se.elnolia.cello.transaction.Coordinator") );
        if ( method == null ) {
            throw new AueException("method get" + attributeName + "is not found");
        }
        return method.invoke( mo,  new Object[]{coordinator});
    } catch (IllegalAccessException e1) {
        e1.printStackTrace();
        throw new AueException("Method getAttribute cannot be accessed. "+e1.getCause(),e1);
    }catch (NoSuchMethodException e2) {
        e2.printStackTrace();
        throw new AueException("Method getAttribute cannot be found. "+e2.getCause(),e2);
    }catch (InvocationTargetException e) {
        e.printStackTrace();
        throw new AueException("Method getAttribute failed. "+e.getCause(),e.getTargetException());
    }

    }
    
    /**
     * Resolves a class by its fully qualified name; a ClassNotFoundException becomes a
     * NoClassDefFoundError with the original as its cause, and because that is an Error, the
     * callers' catch clauses for Exception do not intercept it.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
}
