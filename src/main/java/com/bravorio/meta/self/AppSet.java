/*
 * Holds the user's launcher settings as a plain bean that MetaSet turns into JSON with Gson and
 * stores under one preference key. Readers such as BootReceiver and MetaStyle get a freshly parsed
 * copy from MetaSet.getAppSet. A change made through a setter is therefore seen elsewhere only
 * after MetaSet.saveAppSet writes the object back.
 */
package com.bravorio.meta.self;

/**
 * Gson writes and reads the fields by their declared names. Renaming or removing a field drops its
 * stored value on the next load, and the field then takes its initializer.
 */
public class AppSet {
    /**
     * These initializers are the defaults for a new AppSet and for any field missing from stored
     * JSON. Gson builds the object through the implicit no-argument constructor before filling in
     * what the JSON holds.
     */
    private boolean fullscreen=false;
    private String desktopShowMode="1";
    private boolean floatMusic=false;
    /**
     * Fields without an initializer default to false.
     */
    private boolean floatLogo;
    private boolean autoPlayMusic;
    private boolean floatLogoActivity;
    private boolean normalShowMusic;
    private boolean normalShowMap;

    private boolean showImmersionBar=true;
    private boolean systemLauncherWakeup=false;
    private boolean backgroundShowMenu=false;
    private boolean showBlur=false;

    private int mapTopNum=10;
    private int screenSize=100;
    private boolean openShoushi=false;
    private String musicLocationMode = "1";
    private String weatherLocationMode = "3";
    /**
     * Read by MetaStyle.isDayMode: "1" follows the system, "2" forces day and "3" forces night.
     * "4" follows the day/night broadcast once one has arrived, "5" uses the custom day and night
     * times, and any other value falls back to the system.
     */
    private String themeMode = "1";
    private boolean showWeather=true;
    /**
     * Checked by BootReceiver before it starts the launcher; it is true by default, so autostart
     * stays on until the user turns it off.
     */
    private boolean autostart=true;

    private boolean startWifi;
    /**
     * Its JSON key is "isHijack", because Gson uses the field name and not the setHijack/isHijack
     * accessor names.
     */
    private boolean isHijack;
    private boolean showPet;
    private boolean track;

    private int showWeatherScale=60;


    public boolean isAutostart() {
        return autostart;
    }

    public void setAutostart(boolean autostart) {
        this.autostart = autostart;
    }

    public int getShowWeatherScale() {
        return showWeatherScale;
    }

    public void setShowWeatherScale(int showWeatherScale) {
        this.showWeatherScale = showWeatherScale;
    }

    public boolean isFloatMusic() {
        return floatMusic;
    }

    public void setFloatMusic(boolean floatMusic) {
        this.floatMusic = floatMusic;
    }

    public boolean isAutoPlayMusic() {
        return autoPlayMusic;
    }

    public void setAutoPlayMusic(boolean autoPlayMusic) {
        this.autoPlayMusic = autoPlayMusic;
    }

    public boolean isOpenShoushi() {
        return openShoushi;
    }

    public void setOpenShoushi(boolean openShoushi) {
        this.openShoushi = openShoushi;
    }

    public boolean isBackgroundShowMenu() {
        return backgroundShowMenu;
    }

    public void setBackgroundShowMenu(boolean backgroundShowMenu) {
        this.backgroundShowMenu = backgroundShowMenu;
    }

    public boolean isShowBlur() {
        return showBlur;
    }

    public void setShowBlur(boolean showBlur) {
        this.showBlur = showBlur;
    }

    public int getMapTopNum() {
        return mapTopNum;
    }

    public void setMapTopNum(int mapTopNum) {
        this.mapTopNum = mapTopNum;
    }

    public boolean isStartWifi() {
        return startWifi;
    }

    public void setStartWifi(boolean startWifi) {
        this.startWifi = startWifi;
    }

    public boolean isHijack() {
        return isHijack;
    }

    public void setHijack(boolean hijack) {
        isHijack = hijack;
    }

    public boolean isShowPet() {
        return showPet;
    }

    public void setShowPet(boolean showPet) {
        this.showPet = showPet;
    }

    public boolean isShowWeather() {
        return showWeather;
    }

    public void setShowWeather(boolean showWeather) {
        this.showWeather = showWeather;
    }

    public boolean isTrack() {
        return track;
    }

    public void setTrack(boolean track) {
        this.track = track;
    }

    public boolean isNormalShowMusic() {
        return normalShowMusic;
    }

    public void setNormalShowMusic(boolean normalShowMusic) {
        this.normalShowMusic = normalShowMusic;
    }

    public boolean isNormalShowMap() {
        return normalShowMap;
    }

    public void setNormalShowMap(boolean normalShowMap) {
        this.normalShowMap = normalShowMap;
    }

    public int getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(int screenSize) {
        this.screenSize = screenSize;
    }

    public boolean isFloatLogo() {
        return floatLogo;
    }

    public void setFloatLogo(boolean floatLogo) {
        this.floatLogo = floatLogo;
    }

    public boolean isFloatLogoActivity() {
        return floatLogoActivity;
    }

    public void setFloatLogoActivity(boolean floatLogoActivity) {
        this.floatLogoActivity = floatLogoActivity;
    }

    public String getMusicLocationMode() {
        return musicLocationMode;
    }

    /**
     * Stored as given; like the other string modes, the value is not checked here.
     */
    public void setMusicLocationMode(String musicLocationMode) {
        this.musicLocationMode = musicLocationMode;
    }

    public String getWeatherLocationMode() {
        return weatherLocationMode;
    }

    public void setWeatherLocationMode(String weatherLocationMode) {
        this.weatherLocationMode = weatherLocationMode;
    }

    public String getThemeMode() {
        return themeMode;
    }

    /**
     * No check is made on the value, so an unknown mode string is accepted here and later treated
     * as system mode.
     */
    public void setThemeMode(String themeMode) {
        this.themeMode = themeMode;
    }

    public boolean isShowImmersionBar() {
        return showImmersionBar;
    }

    public void setShowImmersionBar(boolean showImmersionBar) {
        this.showImmersionBar = showImmersionBar;
    }

    public boolean isSystemLauncherWakeup() {
        return systemLauncherWakeup;
    }

    public void setSystemLauncherWakeup(boolean systemLauncherWakeup) {
        this.systemLauncherWakeup = systemLauncherWakeup;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public String getDesktopShowMode() {
        return desktopShowMode;
    }

    public void setDesktopShowMode(String desktopShowMode) {
        this.desktopShowMode = desktopShowMode;
    }
}
