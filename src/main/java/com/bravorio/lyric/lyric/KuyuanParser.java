/*
 * Rewrites a lyric text line by line into bracketed minute:second.hundredths timestamps followed
 * by the lyric text. For each line, it takes the last bracket match, keeps the part of the bracket
 * before the first comma and converts its third colon field into two digits. If any line fails to
 * parse, the whole input is returned unchanged.
 */
package com.bravorio.lyric.lyric;

import java.time.LocalTime;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KuyuanParser {

    public static String parserKunyuanLyric(String lyric){
        Scanner scanner = new Scanner(lyric);
        String result = "";
        try{
            while (scanner.hasNextLine()){
                String data = scanner.nextLine();
                // Group 1 is the bracket content (non-greedy, up to the first ']'), and group 2 is
                // everything after it.
                String regex = "\\[(.*?)\\](.*)";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(data);
                String time = "";
                String songText = "";
                // If a line holds several matches, the last one wins. A line with no match leaves
                // time empty, so temp has a single element and temp[2] throws.
                while (m.find()){
                    time = m.group(1).split(",")[0];
                    songText = m.group(2);
                }
                String[] temp = time.split(":");
                // c is in tenths of a millisecond; d is c divided by 100, truncated and written as
                // two digits (hundredths): "2500" gives 25, "345" gives 03.
                int second = (int) (parseInt(temp[2])/100f);
                // Worked example: "[01:02:2500,9]Hi" gives temp {"01","02","2500"}, second 25, and
                // the output "[01:02.25]Hi".
                time = "[" + temp[0] + ":" + temp[1] + "." + (second < 10 ? "0" : "") + second+ "]"+ songText;
                result += time+ "\n";
            }
        }catch (Exception e){
            e.printStackTrace();
            // A single bad line, such as a line without a bracket or with a non-numeric field,
            // discards all converted output and returns the original text.
            return lyric;
        }
        return result;
    }

    private static int parseInt(String data){
        return Integer.parseInt(data);
    }

    /**
     * Hour is fixed at 0. The third field is multiplied by 1,000,000 to form nanoseconds, so it is
     * read as milliseconds.
     */
    private static LocalTime parseTime(String data){
        String[] temp = data.split(":");
        int h = 0;
        int m = parseInt(temp[0]);
        int s = parseInt(temp[1]);
        int ns = parseInt(temp[2])*1000000;
        return LocalTime.of(h,m,s,ns);
    }
}
