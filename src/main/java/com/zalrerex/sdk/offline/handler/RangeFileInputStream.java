package com.zalrerex.sdk.offline.handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The file stream a range answer sends: after the caller skips to the range's start, it yields
 * exactly the range's length in bytes and then reports the end of the stream.
 */
class RangeFileInputStream extends FileInputStream {
    final RangeFileHandler handler;
    private long remaining;

    RangeFileInputStream(RangeFileHandler handler, File file, long length) throws FileNotFoundException {
        super(file);
        this.handler = handler;
        this.remaining = length;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(remaining, Integer.MAX_VALUE);
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int b = super.read();
        if (b >= 0) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int n = super.read(b, off, (int) Math.min(len, remaining));
        if (n > 0) {
            remaining -= n;
        }
        return n;
    }
}
