// Stand-in for RxCache 1.x EvictDynamicKeyGroup: whether the cached result for the key and group is dropped first.
package io.rx_cache;

public class EvictDynamicKeyGroup {
    private final boolean evict;

    public EvictDynamicKeyGroup(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
