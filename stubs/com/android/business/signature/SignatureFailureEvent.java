// Stand-in for the private SDK's event posted when the app signature check fails.
package com.android.business.signature;

public class SignatureFailureEvent {
}
