/*
 * Keeps tracking items in memory, grouped by mediatorId in the order each id first appeared.
 * getInstance creates one shared store lazily under the class lock. addItem, clear and getGroups
 * do no locking of their own, so callers must synchronize on the store. getGroups returns a new
 * list, but the groups and their item lists in it are the live objects.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracking items waiting to be sent, grouped by auction (the mediator's request id). One store
 * per process; callers lock on it.
 */
class AuctionStore {
    private static AuctionStore instance;
    private final Map<String, AuctionGroup> groups = new LinkedHashMap<>();

    static synchronized AuctionStore getInstance(Context context) {
        if (instance == null) {
            instance = new AuctionStore();
        }
        return instance;
    }

    void addItem(AuctionItem item) {
        // A null mediatorId still works, because LinkedHashMap allows a null key. All such items
        // share one group whose id is null.
        AuctionGroup group = groups.get(item.mediatorId);
        if (group == null) {
            group = new AuctionGroup();
            group.id = item.mediatorId;
            groups.put(item.mediatorId, group);
        }
        group.items.add(item);
    }

    void clear() {
        groups.clear();
    }

    List<AuctionGroup> getGroups() {
        // The copied list stays unchanged if the map is cleared later, but adding items to a group
        // in it still changes the store.
        return new ArrayList<>(groups.values());
    }

    public static class AuctionItem {
        String mediatorId;
        String measure;
        String partnerId;
        String yield;
        String pri;
        String responseTime;
        String timestamp;
        String secret;
        String url;

        public AuctionItem() {
        }
    }

    static class AuctionGroup {
        String id;
        List<AuctionItem> items = new ArrayList<>();
    }
}
