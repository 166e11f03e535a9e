/*
 * Creates an AtmConfService managed object under the node's TransportNetwork, but only when the
 * node has ATM configuration and no AtmConfService exists yet. perform first selects the MOs
 * accepted by AtmConfMoServiceFilter. A non-empty result leads to moAlreadyExists, which stores
 * its lookup result in atmConfMo, and only a null result there leads to createAtmConfServiceMo,
 * which overwrites atmConfMo with the new MO. Both outcomes that skip creation are only logged.
 */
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

public class CreateAtmConfServiceMoAction implements DataCollectorAction, Constants {
    /**
     * Identity given to the created MO; the constructor rejects null, so it is never null here.
     */
    private String identity;
    private static final String USERLABEL="userLabel";
    /**
     * Shared between the existence check and the creation step; it stays null when no ATM MOs are
     * found.
     */
    private ManagedObject atmConfMo=null;

    public CreateAtmConfServiceMoAction(String identity) throws NullPointerException {
        if (identity == null) {
            throw new NullPointerException("AtmConfService MO identity is null");
        } 
        this.identity = identity;
    }
    
    public void perform(CollectorContext context, Coordinator coordinator, String moDN)
            throws AueException {
        
        MoIterator mos = context.getMoAccessor().select(new AtmConfMoServiceFilter());
           if(mos != null && mos.size()> 0){
            // This check also caches any found MO in atmConfMo.
            if(moAlreadyExists(context) == false){
                createAtmConfServiceMo(context, coordinator);
            }else{
                context.getLogger().info(getClass(), " AtmConfService MO already exists...");
            }            
        }else{
            context.getLogger().info(getClass(), " This node is not ATM configred...");
           
        }
    }

    private void createAtmConfServiceMo(CollectorContext context, Coordinator coordinator)
            throws AueException {
        // The list carries a single empty userLabel, matching the capacity of one given to
        // AttrListImpl.
        AttrListImpl attrList = new AttrListImpl(1);
        attrList.addElement(USERLABEL,"");
        ManagedObject transportNetwork = context.getMoAccessor().lookupType(TRANSPORTNETWORK)
        .nextMo();
        MoFactory atmConfFactory = context.getMoAccessor().lookupMoFactory(
                ATMCONF);
        // Without a TransportNetwork there is no parent, so the method returns without creating
        // anything or logging.
        if (transportNetwork == null)
            return;
        try {
             atmConfMo = atmConfFactory.createMo(transportNetwork, attrList,
                    identity, null, coordinator);
            
            context.getLogger().info(getClass(),
                    atmConfMo.getLocalDistinguishedName() + " MO created successfully...");
        } catch (MoAccessException e) {
            throw new AueException("Unable to create AtmConfService", e);
        }

    }

    private boolean moAlreadyExists(CollectorContext context) {
        atmConfMo = findAtmConfServiceMo(context);
        if(atmConfMo != null)
            return true;
        else
            return false;
    }
    
    public ManagedObject findAtmConfServiceMo(CollectorContext context) {
        ManagedObject found = null;
        MoIterator moit = context.getMoAccessor().lookupType(
                ATMCONF);

        // Only the first AtmConfService is returned; a null iterator, or one with no elements,
        // gives null.
        if (moit != null && moit.hasMoreElements())
            found = moit.nextMo();

        return found;
    }
}
