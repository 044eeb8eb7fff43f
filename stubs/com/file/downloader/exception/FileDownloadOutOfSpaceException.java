// Stand-in for the private downloader's error when the file does not fit on the disk.
package com.file.downloader.exception;

import java.io.IOException;

public class FileDownloadOutOfSpaceException extends IOException {
    public FileDownloadOutOfSpaceException(long needed, long free) {
        super("Needs " + needed + " bytes, " + free + " free");
    }
}
