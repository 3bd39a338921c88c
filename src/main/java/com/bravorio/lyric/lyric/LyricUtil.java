package com.bravorio.lyric.lyric;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Guesses the charset of a lyric file: a byte-order mark, else UTF-8 when the bytes are valid
 * UTF-8, else GBK.
 */
public class LyricUtil {

    public static Charset getCharset(String path) {
        byte[] head = new byte[64 * 1024];
        int n = 0;
        try (InputStream in = new FileInputStream(path)) {
            int r;
            while (n < head.length && (r = in.read(head, n, head.length - n)) > 0) {
                n += r;
            }
        } catch (IOException e) {
            return StandardCharsets.UTF_8;
        }
        if (n >= 2 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xFE) {
            return StandardCharsets.UTF_16LE;
        }
        if (n >= 2 && (head[0] & 0xFF) == 0xFE && (head[1] & 0xFF) == 0xFF) {
            return StandardCharsets.UTF_16BE;
        }
        try {
            StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(head, 0, n == head.length ? trimPartial(head, n) : n));
            return StandardCharsets.UTF_8;
        } catch (CharacterCodingException e) {
            return Charset.forName("GBK");
        }
    }

    /**
     * The length without a UTF-8 sequence cut off at the end of the buffer.
     */
    private static int trimPartial(byte[] bytes, int n) {
        int i = n - 1;
        while (i > 0 && i > n - 4 && (bytes[i] & 0xC0) == 0x80) {
            i--;
        }
        return (bytes[i] & 0x80) == 0 ? n : i;
    }
}
