/*
 * Adds an Icmp child MO under each IpSystem MO that lacks one, but only when at least one Ipv6 MO
 * exists. perform checks for Ipv6 first and then walks the IpSystem MOs. It tests each one's
 * children by type and creates any missing child through the Icmp factory's autoCreateMo method,
 * called by reflection with identity "1".
 */
package se.elnolia.cello.cmaaue.to;

import java.lang.reflect.Method;

import se.elnolia.cello.aueframework.collector.CollectorContext;
import se.elnolia.cello.aueframework.collector.DataCollectorAction;
import se.elnolia.cello.aueframework.common.AueException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.transaction.Coordinator;

public class CreateIcmpChildAction implements DataCollectorAction {

    private static final String ICMP = "Icmp";

    public void perform(CollectorContext context, Coordinator coordinator, String metaFileName) throws AueException {

        if(!isIpv6Configured(context)) {
            return;
        }

        MoIterator ipSystemMoIts = findIpSystemMos(context);

        if (ipSystemMoIts == null) {
            return;
        }

        // Each IpSystem is handled on its own. One that already has an Icmp child is left alone,
        // so running the action again creates nothing new.
        while (ipSystemMoIts.hasMoreElements()) {
            ManagedObject ipSystemMo = ipSystemMoIts.nextMo();
            if (hasIcmpChild(ipSystemMo) == false) {
                createIcmpChild(ipSystemMo, context, coordinator);

            }

        }

    }

    /*
     * Do we have an IPV6 MO?
     */
    private boolean isIpv6Configured(CollectorContext context) {
        MoIterator ipv6MOIterator = context.getMoAccessor().lookupType("Ipv6");
        // A null iterator and an empty one both count as no Ipv6 configured.
        if(ipv6MOIterator != null && ipv6MOIterator.size() > 0) {
            return true;
        }
        return false;
    }

    private void createIcmpChild(ManagedObject ipSystemMo,  CollectorContext context, Coordinator coordinator) throws AueException {
        MoFactory icmpFactory = context.getMoAccessor().lookupMoFactory(ICMP);
        try {
            // Invoke autoCreateMo(ManagedObject, String, Coordinator) on the Icmp factory by reflection
            Method autoCreateMoMethod = icmpFactory.getClass().getMethod("autoCreateMo", new Class[] {ManagedObject.class, String.class, Coordinator.class});
            // The arguments follow the looked-up signature in order: the parent IpSystem, identity
            // "1" and the coordinator.
            autoCreateMoMethod.invoke(icmpFactory, new Object[] {ipSystemMo,  "1", coordinator});
        } catch (Exception e) {
            throw new AueException("Unable to call IcmpFactory.autoCreateMo()", e);
        }

    }

    /*
     * Check for an Icmp MO in this child list
     */
    private boolean hasIcmpChild(ManagedObject ipSystemMo) {
        MoIterator children = ipSystemMo.getChildren();
        ManagedObject child = null;
        if (children != null) {
            while (children.hasMoreElements() ) {
                child = children.nextMo();
                // Only the type is compared, not the identity, so an Icmp child with any name
                // counts.
                if (child.getType().equals(ICMP)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * get the IpSystemMOIterators
     *
     * @param context - collector context
     * @return - Iterators of the IpSystemMo
     */
    private MoIterator findIpSystemMos(CollectorContext context) {
        return context.getMoAccessor().lookupType("IpSystem");
    }

}
