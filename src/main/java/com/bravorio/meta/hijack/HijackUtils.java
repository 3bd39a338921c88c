/*
 * Defines the fixed table of voice commands and the single method that runs one. getHijacks pairs
 * a display name, an Action string and the spoken phrases meant to trigger it. Tag taps in
 * HijackAdapter and button clicks in VoiceHijackingView both end in hijackClick, which passes on
 * only the action string.
 */
package com.bravorio.meta.hijack;

import android.content.Context;

import com.bravorio.meta.entity.HijackEntity;
import com.bravorio.meta.self.MetaUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class HijackUtils {

    /**
     * Builds a new list on each call, so a caller that reorders or trims its copy does not affect
     * other callers. The list holds 15 entries, and VoiceHijackingView adds its buttons in this
     * order. The phrase lists come from Arrays.asList and are fixed-size: calling add or remove on
     * them as built here throws UnsupportedOperationException.
     */
    public static ArrayList<HijackEntity> getHijacks(){
        ArrayList<HijackEntity> hijackEntities = new ArrayList<>();
        hijackEntities.add(new HijackEntity("打开高德地图指令", Action.action_app_map_go_amap, Arrays.asList("打开地图", "打开高德地图")));
        // No phrase in the table repeats across entries. VoiceHijackingView makes one button per
        // phrase, so a repeated phrase would produce two buttons with the same text that fire
        // different actions.
        hijackEntities.add(new HijackEntity("打开高德导航去公司指令", Action.action_app_map_go_company, Arrays.asList("公司", "去公司", "我要去公司", "回公司", "我要回公司", "导航回公司", "导航去公司", "上班", "导航上班")));
        hijackEntities.add(new HijackEntity("打开高德导航去停车场指令", Action.action_app_map_go_park, Arrays.asList("停车场", "找停车场", "搜索停车场", "搜索附近停车场", "搜索附近的停车场", "导航去停车场", "导航前往停车场")));
        hijackEntities.add(new HijackEntity("打开高德导航回家指令", Action.action_app_map_go_home, Arrays.asList("回家", "导航回家", "我要回家")));
        hijackEntities.add(new HijackEntity("打开高德导航去电站指令", Action.action_app_map_go_charging, Arrays.asList("去电站", "充电站", "搜索充电站", "搜索附近充电站", "搜索附近的充电站", "导航去充电站", "导航前往充电站")));
        hijackEntities.add(new HijackEntity("打开高德进入全览指令", Action.action_app_map_go_lookthrough, Arrays.asList("全览", "打开全览", "进入全览", "路线全览", "距离目的地还有多远")));
        hijackEntities.add(new HijackEntity("打开高德退出全览指令", Action.action_app_map_go_lookthrough_close, Arrays.asList("关闭全览", "退出全览")));
        hijackEntities.add(new HijackEntity("退出高德导航指令", Action.action_app_map_go_navigation_close, Arrays.asList("退出导航", "关闭导航")));
        hijackEntities.add(new HijackEntity("打开QQ音乐指令", Action.action_oepn_qqmusic, Arrays.asList("QQ音乐", "打开QQ音乐")));
        hijackEntities.add(new HijackEntity("音乐控制下一首指令", Action.action_app_music_next, Arrays.asList("下一首", "下一个")));
        hijackEntities.add(new HijackEntity("音乐控制上一首指令", Action.action_app_music_pre, Arrays.asList("上一首", "上一个")));
        hijackEntities.add(new HijackEntity("音乐控制播放指令", Action.action_app_music_play, Arrays.asList("播放", "播放音乐", "开始播放", "播放QQ音乐")));
        hijackEntities.add(new HijackEntity("音乐控制暂停播放指令", Action.action_app_music_pause, Arrays.asList("暂停", "停止", "停止播放", "暂停播放")));
        hijackEntities.add(new HijackEntity("音乐控制收藏指令（仅支持QQ音乐）", Action.action_app_music_love, Arrays.asList("收藏", "喜欢", "收藏这首歌")));
        hijackEntities.add(new HijackEntity("音乐控制取消收藏指令（仅支持QQ音乐）", Action.action_app_music_love_cancel, Arrays.asList("取消收藏", "不喜欢", "取消收藏这首歌")));
        return hijackEntities;
    }

    /**
     * The display name and the phrases stop here; only the context and the action string reach
     * MetaUtils.
     */
    public static void hijackClick(Context context, String action) {
        MetaUtils.launchInsideApp(context, action);
    }

}
