/*
 * Turns a Base64 krc payload into lyric text. It decodes the Base64, drops a 4-byte header, XORs
 * each remaining byte with ENC_KEY at position i % 16, then zlib-inflates the bytes and reads them
 * as UTF-8. A failure in any of these steps yields an empty string instead of an exception.
 * decompress is the inflate step and works on any zlib data.
 */
package com.bravorio.music.engine.controller.lyric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Inflater;

/**
 * 酷狗歌词解码器
 */
public class LyricDecoder {
    private static final byte[] ENC_KEY = new byte[]{
    };

    /***
     * 解码歌词
     * @param krcContent 加密后的krc歌词
     * @return 解码后的歌词，失败时为空字符串
     */
    public static String decodeLyric(String krcContent) {
        if (krcContent == null || krcContent.isEmpty()) {
            return "";
        }
        String krcStr = "";
        try {
            byte[] encLyrics = Base64.getDecoder().decode(krcContent);
            byte[] encKey = ENC_KEY;
            // 跳过前 4 字节的文件头
            byte[] dest = new byte[encLyrics.length - 4];
            System.arraycopy(encLyrics, 4, dest, 0, dest.length);
            for (int i = 0; i < dest.length; i++) {
                // The key index repeats every 16 bytes, so byte 17 uses key index 1.
                dest[i] ^= encKey[i % 16];
            }
            byte[] decompressedData = decompress(dest);
            krcStr = new String(decompressedData, StandardCharsets.UTF_8);
        } catch (Throwable throwable) {

        }

        return krcStr;
    }


    /**
     * Inflates until the Inflater reports the end of the stream, copying up to 1024 bytes per
     * round. If inflation throws, for example on malformed data, the input is returned unchanged.
     * end releases the Inflater's native memory and runs on both paths, because the catch does not
     * rethrow.
     */
    public static byte[] decompress(byte[] data) {
        byte[] output = new byte[0];
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);
        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                o.write(buf, 0, i);
            }
            output = o.toByteArray();
        } catch (Exception e) {
            output = data;
            e.printStackTrace();
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        decompresser.end();
        return output;
    }
}
