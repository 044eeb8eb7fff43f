// Stand-in for the private SDK's cache store: entries kept in a file on external storage, so they outlive a reinstall.
package com.android.business.cache;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class CacheStore {
    private static CacheStore instance;
    private final File file = new File(Environment.getExternalStorageDirectory(), ".music_cache_store");
    private HashMap<String, Serializable> entries;

    public static synchronized CacheStore getInstance() {
        if (instance == null) instance = new CacheStore();
        return instance;
    }

    @SuppressWarnings("unchecked")
    private synchronized HashMap<String, Serializable> entries() {
        if (entries == null) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                entries = (HashMap<String, Serializable>) in.readObject();
            } catch (Exception e) {
                entries = new HashMap<>();
            }
        }
        return entries;
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(entries);
        } catch (Exception ignored) {
        }
    }

    public boolean contains(String key) {
        return entries().containsKey(key);
    }

    public Object get(String key) {
        return entries().get(key);
    }

    public synchronized void put(String key, Serializable value) {
        entries().put(key, value);
        save();
    }

    public synchronized void remove(String key) {
        entries().remove(key);
        save();
    }
}
