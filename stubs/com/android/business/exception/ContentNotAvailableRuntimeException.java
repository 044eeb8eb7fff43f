// Stand-in for the private SDK's unchecked form of an unavailable stream: the track no longer exists.
package com.android.business.exception;

public class ContentNotAvailableRuntimeException extends MusicNotExistException {
}
