/*
 * Decides whether the app is in day or night mode, applies the matching skin through
 * SkinCompatManager and notifies registered listeners. The theme mode from AppSet picks the
 * source: the system UI mode, a fixed choice, the last day/night broadcast or custom times.
 * onConfigurationChanged and setAmapDay trigger a new check. Only a real switch from the last
 * known mode reloads the skin and calls the listeners.
 */
package com.bravorio.meta.self;

import android.content.res.Configuration;

import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.uitls.TimeUtils;
import com.bravorio.music.engine.utils.SPUtils;

import java.util.ArrayList;

import skin.support.SkinCompatManager;

public class MetaStyle {

    /**
     * Seeds the last known mode from the skin currently loaded, so the first check acts only if
     * the computed mode differs from it.
     */
    private MetaStyle(){
        if (SkinCompatManager.getInstance().getCurSkinName().equals("night")){
            mCurrentDay=false;
        }else{
            mCurrentDay=true;
        }
    }

    /**
     * The holder class is initialised on the first call to self(), which creates the single
     * instance lazily; the JVM makes that initialisation thread-safe.
     */
    private static class SingletonHolder {
        private static final MetaStyle instance = new MetaStyle();
    }
    public static MetaStyle self() {
        return SingletonHolder.instance;
    }

    private ArrayList<OnDayNightChangedListener> onDayNightChangedListeners = new ArrayList<>();
    /**
     * Duplicates are ignored. A listener stays referenced by the singleton until it is removed.
     */
    public void addOnDayNightChangedListeners(OnDayNightChangedListener listener){
        if(!onDayNightChangedListeners.contains(listener)){
            onDayNightChangedListeners.add(listener);
        }
    }

    public void removeOnDayNightChangedListeners(OnDayNightChangedListener listener){
        onDayNightChangedListeners.remove(listener);
    }


    boolean mCurrentDay=true;


    private boolean amapDay=true;
    /**
     * Once any broadcast has arrived this stays true, so mode "4" follows amapDay from then on
     * instead of the system mode.
     */
    boolean haveAmapChange=false;

    public void setAmapDay(boolean amapDay) {
        this.amapDay = amapDay;
        haveAmapChange=true;
        onConfigurationChanged();
    }

    public boolean isDayMode() {
        String themeMode = MetaSet.getAppSet().getThemeMode();
        switch (themeMode){
            case "1":{
                return isSystemDayMode();
            }
            case "2":{
                return true;
            }
            case "3":{
                return false;
            }
            case "4":{
                if(haveAmapChange){
                    return amapDay;
                }else{
                    return isSystemDayMode();
                }
            }
            case "5":{
                return customMode();
            }
            default:{
                return isSystemDayMode();
            }
        }
    }


    public  void onConfigurationChanged() {
        change();
    }


    public boolean isSystemDayMode(){
        //获取当前模式
        int currentNightMode = LauncherApplication.getApplication().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // 白天模式
                return true;
            case Configuration.UI_MODE_NIGHT_YES: // 夜间模式
                return false;
        }
        // An undefined night mode counts as day.
        return true;
    }

    public boolean customMode(){
        String lightTime = SPUtils.getAnyByKey("ligthTimeCustom", "");
        String nightTime = SPUtils.getAnyByKey("nightTimeCustom", "");

        return TimeUtils.isDayForCustomTime(lightTime, nightTime);
    }



    private void change(){

        boolean dayMode = isDayMode();
        // Skips checks that land on the same mode, so the skin is not reloaded and listeners are
        // not called twice.
        if(mCurrentDay==dayMode){
            return;
        }
        mCurrentDay=dayMode;

        setTheme();
        // The list is iterated directly, so a listener must not add or remove listeners inside its
        // callback. Each call reads the mode again rather than passing dayMode.
        for (OnDayNightChangedListener l:onDayNightChangedListeners){
            l.onDayNightChangedListener(isDayMode());
        }
    }


    public interface OnDayNightChangedListener {
        void onDayNightChangedListener(boolean isDay);
    }

    public void setTheme(){
        if(isDayMode()){
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }else{
            SkinCompatManager.getInstance().loadSkin("night",null,1);
        }
    }


}
