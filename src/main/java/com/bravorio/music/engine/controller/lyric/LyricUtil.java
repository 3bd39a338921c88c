/*
 * Looks up lyrics for a track from online search services and hands the text to a Callback. The
 * public getWyLyric(Music, Callback) returns a cached result for the track if there is one.
 * Otherwise it searches by title, picks the first song whose name, first artist and duration
 * match, then fetches that song's lyric, caches it and delivers it. getAllPlayLyric queries
 * another service by title and artist and parses the first entry it returns. The private KuGou
 * methods chain a search, a candidate pick and a download that decodes through LyricDecoder.
 */
package com.bravorio.music.engine.controller.lyric;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bravorio.music.engine.controller.bean.KunyunLyricBean;
import com.bravorio.music.engine.controller.view.LyricsParser;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.meta.http.HttpConfigs;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LyricUtil {
    /**
     * Main-looper handler, so a cache hit, found synchronously, is still delivered later on the
     * main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /***
     * 获取一个音乐的歌词，并缓存结果
     * @param music
     * @param callback
     */
    public static void getWyLyric(Music music, Callback callback) {
        // The key joins title, artist and duration with no separator, so "Hello", "Adele" and
        // 295000 give "HelloAdele295000".
        String key = music.getTitle() + music.getArtist() + music.getDuration();
        // A cached value is the title line plus the lyric, as stored by the song-id lookup.
        String cache = SPUtils.getInstance().getString(key, null);
        if (cache != null) {
            handler.post(() -> callback.onLyricUpdate(cache));
            return;
        }
        HttpUtil.get(HttpConfigs.url("https://music.163.com/api/search/get/?s=" + URLEncoder.encode(music.getTitle()) + "&limit=10&type=1&offset=0"), new HttpUtil.Callback() {
            @Override
            public void onResponse(String res) {
                LogUtils.e("======", res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray songs = result.getJSONArray("songs");
                    for (int i = 0; i < songs.length(); i++) {
                        JSONObject song = songs.getJSONObject(i);
                        // Names match when either one contains the other, as "Hello" and "Hello
                        // (Live)" do. The artist test only checks that the local artist string
                        // contains the name of the first listed artist.
                        if ((song.getString("name").contains(music.getTitle()) || music.getTitle().contains(song.getString("name")))
                                && music.getArtist().contains(song.getJSONArray("artists").getJSONObject(0).getString("name"))
                                && almostSameDuration(song, music)) {
                            getWyLyric(music, song.getString("id"), callback, key);
                            break;
                        }
                    }
                    // new Handler() binds to the thread running onResponse, which is the main
                    // thread because HttpUtil posts there.
                    new Handler().post(() -> callback.onLyricUpdate(""));
                } catch (Throwable t) {
                    new Handler().post(() -> callback.onLyricUpdate(""));
                }
            }
        });
    }


    private static void getKuGouLyric(Music music, Callback callback) {
        String key = music.getTitle() + music.getArtist() + music.getDuration();
        String cache = SPUtils.getInstance().getString(key, null);
        if (cache != null) {
            // Unlike the public lookup, a cache hit here calls back at once on the caller's
            // thread.
            callback.onLyricUpdate(cache);
            return;
        }
        HttpUtil.get(HttpConfigs.url("https://songsearch.zaltatro.com/song_search_v2?keyword=" +
                URLEncoder.encode(music.getTitle()) + "&page=1&pagesize=50&userid=0&clientver=&platform=WebFilter&filter=2&iscorrection=1&privilege_filter=0"), new HttpUtil.Callback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray songs = data.getJSONArray("lists");
                    for (int i = 0; i < songs.length(); i++) {
                        JSONObject song = songs.getJSONObject(i);
                        // Needs an exact title match here, which is stricter than the containment
                        // test in the other search.
                        if (song.getString("name").equals(music.getTitle())
                                && music.getArtist().contains(song.getJSONArray("artists").getJSONObject(0).getString("name"))
                                && almostSameDuration(song, music)) {
                            getWyLyric(music, song.getString(""), callback, key);
                            return;
                        }
                    }
                } catch (Throwable t) {
                    new Handler().post(() -> callback.onLyricUpdate(""));
                }
            }
        });
    }

    //判断两首歌曲的时长是否几乎相同. 因为第三方平台的时长可能和本地歌曲的时长不一样，所以这里只要满足小于1s认为就满足条件
    private static boolean almostSameDuration(JSONObject song1, Music music) throws JSONException {
        // A remote 215400 against a local 215000 differs by 400 and matches; 216100 differs by
        // 1100 and does not. A song with no integer duration throws, which ends the search in the
        // caller's catch.
        return Math.abs(song1.getInt("duration") - music.getDuration()) < 1000L;
    }


    private static void getWyLyric(Music music, String songid, Callback callback, String key) {
        HttpUtil.get(HttpConfigs.url("https://music.163.com/api/song/media?id=" + songid), new HttpUtil.Callback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // The lyric is prefixed with the title line, so cache hits and fresh results
                    // have the same shape.
                    String lyric = jsonObject.getString("lyric");
                    String data = music.getTitle() + '\n' + lyric;
                    // Stored under the key from the search step, so the next request for the same
                    // title, artist and duration skips the network.
                    SPUtils.getInstance().put(key, data);
                    LogUtils.e("getWyLyric", data);
                    callback.onLyricUpdate(data);
                } catch (Throwable t) {
                    new Handler().post(() -> callback.onLyricUpdate(""));
                }
            }
        });
    }

    private static void downloadKuGouLyric(String id, String accessKey, Callback callback, String key) {
        HttpUtil.get(HttpConfigs.url("http://lyrics.zaltatro.com/download?ver=1&client=pc&id=" + id +
                "&accessKey=" + accessKey + "&fmt=krc&charset=utf8"), new HttpUtil.Callback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    String content = jsonObject.getString("content");
                    // A decoding failure gives an empty string, which is still delivered.
                    String decodeLyric = LyricDecoder.decodeLyric(content);
                    callback.onLyricUpdate(decodeLyric);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    private static void getKuGouLyric(String title, String hash, Callback callback, String key) {
        HttpUtil.get(HttpConfigs.url("http://lyrics.zaltatro.com/search?ver=1&man=yes&client=pc&keyword=" + URLEncoder.encode(title) +
                "&hash=" + hash + "&timelength="), new HttpUtil.Callback() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // Only the first candidate is used; an empty list ends the chain with no
                    // callback.
                    JSONArray candidates = jsonObject.getJSONArray("candidates");
                    if (candidates.length() > 0) {
                        JSONObject o = candidates.getJSONObject(0);
                        downloadKuGouLyric(o.getString("id"), o.getString("accesskey"), callback, key);
                    }
                } catch (Throwable ignored) {

                }
            }
        });
    }


    public static void getAllPlayLyric(String title, String artist, Callback callback) {
        HttpUtil.get(HttpConfigs.url("https://tools.lyrics-service.example/api/anon/lrc?title=" + URLEncoder.encode(title) + "&artist=" + URLEncoder.encode(artist)), new HttpUtil.Callback() {
            @Override
            public void onResponse(String res) {
                try {
                    KunyunLyricBean bean = GsonUtils.fromJson(res, KunyunLyricBean.class);
                    // Only code 200 with at least one entry produces a callback; the lrc text of
                    // the first entry is parsed into the delivered string.
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            String lycKunyuanStr = LyricsParser.parserKunyuanLyric(bean.getData().get(0).getLrc());
                            handler.post(() -> callback.onLyricUpdate(lycKunyuanStr));
                        }
                    }
                } catch (Throwable ignored) {

                }
            }
        });
    }


    public interface Callback {
        void onLyricUpdate(String lyric);
    }
}
