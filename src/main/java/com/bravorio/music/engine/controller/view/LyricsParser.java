/*
 * Turns LRC lyric text into a list of LyricBean entries sorted by their natural order, one entry
 * per time tag. It also rewrites another tag layout into LRC form. parser reads each line,
 * parserLine splits off the tags and text, and parserStartPoint converts each tag to milliseconds.
 */
package com.bravorio.music.engine.controller.view;

import com.blankj.utilcode.util.LogUtils;
import com.bravorio.music.engine.controller.bean.LyricBean;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricsParser {

    public static ArrayList<LyricBean> parser(String inStr) {
        ArrayList<LyricBean> result = new ArrayList<>();
        // Null or empty input yields a single placeholder entry at time 0.
        if (inStr == null || inStr.isEmpty()) {
            result.add(new LyricBean(0, "歌词加载中..."));
            return result;
        }

        BufferedReader bf = null;
        //使用InputStream读取内容
        try {
            bf = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(inStr.getBytes()), StandardCharsets.UTF_8));
            String line = bf.readLine();

            //读取每行
            while (line != null) {
                List<LyricBean> ls = parserLine(line);
                result.addAll(ls);
                line = bf.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //后期排序
        Collections.sort(result);
        return result;
    }

    //获取每行歌词显示的时间
    private static List<LyricBean> parserLine(String inStr) {

        List<LyricBean> result = new ArrayList<>();
        String[] eachline = inStr.split("]");
        String text = eachline[eachline.length - 1];
        for (int i = 0; i < eachline.length - 1; i++) {
            int start = parserStartPoint(eachline[i]);
            LyricBean l = new LyricBean(start, text);
            result.add(l);
        }
        return result;
    }

    /**
     * 把时间标签解析为毫秒
     * 输入的格式为
     * [00:22.11
     */
    private static int parserStartPoint(String s) {

//        时间 00:22.11
        String[] sTmp = s.split(":");

//        分钟 00
        String sM = sTmp[0].substring(1);

//        00 22.11
        String[] s2 = sTmp[1].split("\\.");

//        秒钟 22
        String sS = s2[0];
//        ms 11
        String sMS = s2[1];
        // For "[00:22.11" this gives 0 + 22000 + 110 = 22110. The fraction counts as hundredths,
        // so ".110" would add 1100 ms.
        return parseInt(sM) * 60 * 1000 + parseInt(sS) * 1000 + parseInt(sMS) * 10;
    }

    private static int parseInt(String string) {
        return Integer.parseInt(string);
    }


    /**
     * Rewrites lines of the form "[mm:ss:xxxx,...]text" into "[mm:ss.t]text", where t is xxxx / 100
     * truncated, written as two digits. Everything after the first comma in the tag is dropped. If
     * any line lacks the tag or its three fields, the whole input is returned unchanged.
     */
    public static String parserKunyuanLyric(String lyric) {
        Scanner scanner = new Scanner(lyric);
        String result = "";
        try
        {
            while (scanner.hasNextLine())
            {
                String nextLine = scanner.nextLine();

                // Group 1 stops at the first "]" and group 2 takes the rest of the line, so the
                // loop below matches at most once per line.
                Pattern pattern = Pattern.compile("\\[(.*?)\\](.*)");
                Matcher matcher = pattern.matcher(nextLine);

                String content = "", header = "";
                while (matcher.find())
                {
                    String original = matcher.group(1);
                    content = matcher.group(2);
                    header = original.split(",")[0];
                }

                String[] split = header.split(":");
                //2500 是 250ms
                int time = (int) (parseInt(split[2]) / 100F);

                // For example, "[01:02:2500,300]Hi" becomes "[01:02.25]Hi".
                result += "[" + split[0] + ":" + split[1] + "." + (time < 10 ? "0" : "") + time + "]" + content + "\n";
            }
            // The rewritten text is logged before it is returned.
            LogUtils.e(result);
            return result;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return lyric;
    }

    /**
     * Reads "a:b:c" as a minutes, b seconds and c milliseconds, converted to nanoseconds, with the
     * hour set to 0.
     */
    private static LocalTime parseTime(String string) {
        String[] split1 = string.split(":");
        int i = Integer.parseInt(split1[0]);
        int ii = Integer.parseInt(split1[1]);
        int iii = Integer.parseInt(split1[2]);
        return LocalTime.of(0, i, ii, iii * 1000000);
    }
}
