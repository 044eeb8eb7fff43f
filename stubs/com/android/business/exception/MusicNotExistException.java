// Stand-in for the private SDK's error for a track that no longer exists.
package com.android.business.exception;

public class MusicNotExistException extends RuntimeException {
}
