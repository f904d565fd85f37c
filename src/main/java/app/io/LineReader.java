/*
 * Splits a file stream into lines ended by a line feed, decoding each with the charset fixed at
 * construction, through one reusable 8192-byte buffer. readLine first scans the unread span from
 * bufferPos to bufferEnd; only when that span holds no line feed does it copy the span into a
 * growing byte sink and refill the buffer until one appears. A null buffer marks the reader
 * closed, and close and readLine both lock on the stream so they never interleave.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int bufferPos;
    public int bufferEnd;

    public LineReader(FileInputStream stream, Charset charset) {
        // throw null raises NullPointerException, so a null charset fails before the
        // supported-charset check.
        if (charset == null)
            throw null;
        // Any charset not equal to Charsets.SUPPORTED is refused, so every later decode uses that
        // one charset.
        if (!charset.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    public void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }

        }
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                // An empty span means earlier calls consumed every buffered byte; end of stream
                // here, with no partial line pending, throws EOFException rather than returning
                // null.
                if (this.bufferPos >= this.bufferEnd) {
                    int read = this.stream.read(this.buffer, 0, this.buffer.length);
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.bufferPos = 0;
                    this.bufferEnd = read;
                }

                for (int i = this.bufferPos; i != this.bufferEnd; i++) {
                    if (this.buffer[i] == 10) {
                        // A carriage return just before the line feed is dropped: for bytes
                        // "ab\r\n" at positions 0 to 3, i is 3, endOfLine is 2, the result is
                        // "ab", and bufferPos becomes 4.
                        int endOfLine = i != this.bufferPos && this.buffer[i - 1] == 13 ? i - 1 : i;
                        String res = new String(this.buffer, this.bufferPos, endOfLine - this.bufferPos, this.charset.name());
                        this.bufferPos = i + 1;
                        return res;
                    }
                }

                // Collects a line that spans several buffer fills; a trailing carriage return is dropped.
                class ByteArrayOutputStream80 extends ByteArrayOutputStream {
                    ByteArrayOutputStream80(int size) {
                        super(size);
                    }

                    public String toString() {
                        // Stripping a final carriage return here also covers a CR at the end of
                        // one fill whose line feed starts the next fill.
                        int length = (this.count > 0 && this.buf[this.count - 1] == 13) ? this.count - 1 : this.count;

                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream80(this.bufferEnd - this.bufferPos + 80);

                int i;
                readMore:
                while (true) {
                    out.write(this.buffer, this.bufferPos, this.bufferEnd - this.bufferPos);
                    // Marking the span empty before reading means a read that throws leaves
                    // bufferPos >= bufferEnd, so the next call refills instead of returning bytes
                    // already copied into out.
                    this.bufferEnd = -1;
                    int read = this.stream.read(this.buffer, 0, this.buffer.length);
                    // End of stream before a line feed throws EOFException, and the bytes gathered
                    // so far are not returned.
                    if (read == -1) {
                        throw new EOFException();
                    }

                    this.bufferPos = 0;
                    this.bufferEnd = read;

                    i = this.bufferPos;
                    while (true) {
                        if (i == this.bufferEnd) {
                            break;
                        }

                        if (this.buffer[i] == 10) {
                            break readMore;
                        }

                        ++i;
                    }
                }

                // When the line feed is the first byte of the fill there is nothing left to
                // append.
                if (i != this.bufferPos) {
                    out.write(this.buffer, this.bufferPos, i - this.bufferPos);
                }

                this.bufferPos = i + 1;
                return out.toString();
            }
        }
    }
}
