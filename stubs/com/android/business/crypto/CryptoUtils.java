// Stand-in for the private SDK's string decryption; hidden strings stay hidden, so it decodes nothing.
package com.android.business.crypto;

public class CryptoUtils {
    public static String decrypt(String key, String content) {
        return null;
    }
}
