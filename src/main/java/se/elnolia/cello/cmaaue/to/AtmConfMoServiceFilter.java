/*
 * Accepts a managed object only when its type is one of four ATM-related type names from
 * Constants, and rejects every other type. CreateAtmConfServiceMoAction uses it to tell whether a
 * node has any ATM configuration at all.
 */
package se.elnolia.cello.cmaaue.to;

import se.elnolia.cello.aueframework.common.AueRuntimeException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFilter;

public class AtmConfMoServiceFilter implements MoFilter, Constants {
    public boolean accept(ManagedObject mo) throws AueRuntimeException {
        String type = mo.getType();

        if (type.equals(AAL0TPVCCTP))
            return true;
        if (type.equals(AAL5TPVCCTP))
            return true;
        if (type.equals(ATMPORT))
            return true;
        if (type.equals(AAL2PATHVCCTP))
            return true;

        return false;
    }
}
