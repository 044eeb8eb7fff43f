// Stand-in for Google sign-in's token step (sign-in services are not rebuilt): a device account's token is its own stand-in token.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                return "stand-in:" + accountName;
            }
        }
        throw new GoogleAuthException("no account " + accountName);
    }

    public static void invalidateToken(Context context, String token) {
    }
}
