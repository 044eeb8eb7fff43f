// Stand-in for RxCache 1.x DynamicKeyGroup: the key and group a provider's result is cached under.
package io.rx_cache;

public class DynamicKeyGroup {
    private final Object dynamicKey, group;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        this.dynamicKey = dynamicKey;
        this.group = group;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }

    public Object getGroup() {
        return group;
    }
}
