// Stand-in for NewPipe extractor's ContentNotAvailableException (only this class is used).
package org.schabi.newpipe.extractor.exceptions;

public class ContentNotAvailableException extends Exception {
    public ContentNotAvailableException(String message) {
        super(message);
    }
}
