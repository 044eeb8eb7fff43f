// Stand-in for RxCache 1.x: a provider interface whose results are kept in memory for their @LifeCache time.
package io.rx_cache.internal;

import io.rx_cache.DynamicKeyGroup;
import io.rx_cache.EvictDynamicKeyGroup;
import io.rx_cache.LifeCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Action1;

public final class RxCache {
    private final Map<String, Object[]> records = new ConcurrentHashMap<>();

    public static final class Builder {
        public RxCache persistence(File cacheDirectory, GsonSpeaker jolyglot) {
            return new RxCache();
        }
    }

    /** Each provider method takes the loader Observable first, then an optional key group and eviction flag. */
    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
                if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                String key = method.getName();
                boolean evict = false;
                for (Object arg : args) {
                    if (arg instanceof DynamicKeyGroup) {
                        key += "/" + ((DynamicKeyGroup) arg).getDynamicKey() + "/" + ((DynamicKeyGroup) arg).getGroup();
                    } else if (arg instanceof EvictDynamicKeyGroup) {
                        evict = ((EvictDynamicKeyGroup) arg).evict();
                    }
                }
                final String recordKey = key;
                if (evict) records.remove(recordKey);
                Object[] record = records.get(recordKey);
                if (record != null && (Long) record[0] > System.currentTimeMillis()) return Observable.just(record[1]);
                LifeCache life = method.getAnnotation(LifeCache.class);
                final long lifetime = life == null ? Long.MAX_VALUE / 2 : life.timeUnit().toMillis(life.duration());
                return ((Observable<Object>) args[0]).doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object data) {
                        records.put(recordKey, new Object[]{System.currentTimeMillis() + lifetime, data});
                    }
                });
            }
        });
    }
}
