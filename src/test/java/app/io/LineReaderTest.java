/*
 * Writes a temp file with LF and CRLF endings, a 9000-character line and a CRLF that straddles a
 * buffer boundary, then reads it back with LineReader. Lines come back without their terminators.
 * The unterminated "tail" is never returned: the read that reaches it throws EOFException. A read
 * after close must throw a plain IOException.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** Job 17: LineReader's lines across buffer fills, its end of stream, charset and close. */
public class LineReaderTest {

    @Test
    public void readsLfAndCrlfLinesAcrossFillsUntilEndOfStream() throws IOException {
        String longLine = "x".repeat(9000);
        // The second line of y's ends its CR on the last byte of the second 8192-byte fill.
        String split = "y".repeat(2 * 8192 - 1 - (7 + 9001));
        File file = File.createTempFile("lines", ".txt");
        Files.write(file.toPath(), ("ab\ncd\r\n" + longLine + "\n" + split + "\r\ntail").getBytes(StandardCharsets.US_ASCII));
        try (FileInputStream in = new FileInputStream(file)) {
            // A UTF-8 reader must be refused at construction. The try block closes this stream
            // because no reader comes back to close it.
            assertThrows(IllegalArgumentException.class, () -> new LineReader(in, StandardCharsets.UTF_8));
        }
        LineReader reader = new LineReader(new FileInputStream(file), Charsets.SUPPORTED);
        assertEquals("ab", reader.readLine());
        assertEquals("cd", reader.readLine());
        assertEquals(longLine, reader.readLine());
        assertEquals(split, reader.readLine());
        assertThrows(EOFException.class, reader::readLine);
        reader.close();
        IOException closed = assertThrows(IOException.class, reader::readLine);
        // The exact class check rules out EOFException, which is a subclass of IOException. A
        // closed reader must therefore report closure, not end of stream.
        assertEquals(IOException.class, closed.getClass());
        file.delete();
    }
}
