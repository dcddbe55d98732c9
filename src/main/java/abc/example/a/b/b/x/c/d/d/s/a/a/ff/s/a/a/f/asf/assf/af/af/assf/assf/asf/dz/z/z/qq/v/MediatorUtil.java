/*
 * Static helpers the auction uses on Mediator lists. Names come from each mediator's partner.
 * optimizeYield sorts the list in place into auction order, and pickWinner walks that order for
 * the first ad that is ready. Sorting must therefore happen before picking, or the first ready
 * mediator found is not the best one.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.Mediator;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Names, ordering and winner pick of the mediators in an auction.
 */
public class MediatorUtil {
    public static String getName(Mediator mediator) {
        // A null mediator gives a null name instead of an exception.
        return mediator == null ? null : mediator.mPartner.getPartnerName();
    }

    /** Key of the in-progress flag; the same as getName, so setting and clearing agree. */
    public static String getStateKey(Mediator mediator) {
        return getName(mediator);
    }

    public static String getMediatorName(Mediator mediator) {
        return getName(mediator);
    }

    static LVDOConstants.AuctionState getStatus(Mediator mediator) {
        return mediator.getStatus();
    }

    /** Orders by priority, then by yield, highest first. */
    static void optimizeYield(List<Mediator> mediators) {
        Collections.sort(mediators, new Comparator<Mediator>() {
            @Override
            public int compare(Mediator m1, Mediator m2) {
                if (m1.mPartner.getPriority() != m2.mPartner.getPriority())
                    return m2.mPartner.getPriority() - m1.mPartner.getPriority();
                // The arguments are swapped for descending order. A yield that fails to parse
                // counts as 0, so "1.5" sorts before "abc".
                return Float.compare(yieldOf(m2), yieldOf(m1));
            }
        });
    }

    private static float yieldOf(Mediator mediator) {
        try {
            return Float.parseFloat(mediator.mPartner.getYield());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The first mediator in auction order that has an ad. */
    static Mediator pickWinner(List<Mediator> mediators) {
        for (Mediator mediator : mediators) {
            // Both checks must pass: the status must be AD_AVAILABLE and isAdReadyToShow must be
            // true. An empty list or no match returns null.
            if (mediator.getStatus() == LVDOConstants.AuctionState.AD_AVAILABLE && mediator.isAdReadyToShow())
                return mediator;
        }
        return null;
    }
}
