/*
 * Static helpers for a home-screen app. They query the package manager for home-screen activities,
 * start other apps or the system home screen, and schedule timed launch sequences on one shared
 * main-thread Handler. Fixed entry lists build the menus and plugin slots the UI shows, and
 * launchInsideApp turns the action strings in those entries into activity starts, music-player
 * calls, a dialog or map deep links. Each scheduled step is posted with its own delay measured
 * from the moment of posting, so the order of a sequence comes from the delay values rather than
 * from the order of the calls.
 */
package com.bravorio.meta.self;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.dialog.AppsManagerFragment;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.entity.PluginEntity;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.entity.WallpaperMenuEntity;
import com.bravorio.meta.event.AmapActionEvent;
import com.bravorio.meta.plugin.AmapPlugin;
import com.bravorio.meta.ui.activity.CalendarActivity;
import com.bravorio.meta.ui.activity.CityPickerActivity;
import com.bravorio.meta.ui.activity.LoginActivity;
import com.bravorio.meta.ui.activity.SettingsActivity;
import com.bravorio.meta.ui.activity.WebViewActivity;
import com.bravorio.meta.ui.music.MetaMusicActivity;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.music.engine.MusicPlayManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

public class MetaUtils {


    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread whichever thread
     * posts it. All delayed launch helpers share this one handler, and no method here removes
     * callbacks from it, so a scheduled sequence cannot be cancelled once it is posted. Each
     * runnable holds on to the Activity it was given until it runs.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    static boolean isShow =false;


    /**
     * Lists every activity that answers the MAIN/HOME intent and keeps the last one whose package
     * name lacks "settings" and that AppUtils reports as a system app. It returns {package,
     * class}, and both are empty strings when nothing matches. A later match overwrites an earlier
     * one, so with two qualifying system home apps the result depends on query order.
     */
    static public String[] getSystemLuancher(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String cachePackName = "";
        String cachePackClass = "";
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {

            // indexOf returning -1 means the substring is absent, which drops settings packages
            // that also answer the home intent.
            if (resolveInfo.activityInfo.packageName.indexOf("settings") < 0) {
                if (AppUtils.getAppInfo(resolveInfo.activityInfo.packageName).isSystem()) {
                    //是系统应用
                    cachePackName = resolveInfo.activityInfo.packageName;
                    cachePackClass = resolveInfo.activityInfo.name;
                }
            }
        }
        return new String[]{cachePackName, cachePackClass};
    }

    /**
     * Asks the package manager for the preferred (default) activities that match a MAIN/HOME
     * filter across all packages. It returns true when one of them belongs to this app's own
     * package, and false when another app is the default or no default has been chosen.
     */
    static public boolean isLuancherDefault(Context context ) {
        {
            IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
            filter.addCategory(Intent.CATEGORY_HOME);
            List<IntentFilter> filters = new ArrayList<IntentFilter>();
            filters.add(filter);
            String packageName = context.getPackageName();
            List<ComponentName> activities = new ArrayList<ComponentName>();
            context.getPackageManager().getPreferredActivities(filters, activities, null);
            for (ComponentName activity : activities) {
                if (packageName.equals(activity.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the package of the home activity the system would start for HOME. It returns null
     * when the resolve result has no activityInfo or, as the note below says, when it lands on the
     * framework package.
     */
    static public String getLauncherPackageName(Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory(Intent.CATEGORY_HOME);
        final PackageManager pm = context.getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        if (resolveInfo.activityInfo == null) {
            return null;
        }
        if (resolveInfo.activityInfo.packageName.equals("android")) {
            // 没有指定默认 launcher,返回包名为android
            return null;
        } else {
            return resolveInfo.activityInfo.packageName;
        }
    }

    /**
     * Collects package names of all activities answering HOME, in query order. There is one entry
     * per activity, not per package, so a package with two home activities appears twice. The list
     * is empty, not null, when nothing matches.
     */
    static public List<String> getLuancherList(Context context) {
        List<String> luancherList = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            luancherList.add(resolveInfo.activityInfo.packageName);
        }
        return luancherList;
    }

    static public List<String> getDesktopList2(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String cachePackName = "";
        String cachePackClass = "";
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {

            if (resolveInfo.activityInfo.packageName.indexOf("settings") < 0) {
                if (AppUtils.getAppInfo(resolveInfo.activityInfo.packageName).isSystem()) {
                    //是系统应用
                    cachePackName = resolveInfo.activityInfo.packageName;
                    cachePackClass = resolveInfo.activityInfo.name;
                }
            }

        }

        LogUtils.e(cachePackName);
        LogUtils.e(cachePackClass);

        return new ArrayList<>();
    }

    //  打开系统自带的桌面
    static public void backSystemLuancher(Context context){
        // Finds the system home activity and starts it with FLAG_ACTIVITY_NEW_TASK, which lets a
        // non-Activity context start it too. If getSystemLuancher matched nothing, both names are
        // empty and any exception from startActivity is not caught here.
        String sysLuancherPkg[]=   getSystemLuancher(context);
        Intent intent=new Intent(Intent.ACTION_MAIN);
        intent.setClassName(sysLuancherPkg[0], sysLuancherPkg[1]);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    /**
     * 获取栈顶app的包名
     */
    public static String getCurTopAppPkg(Context context){
        // getRunningTasks is deprecated, and on newer Android versions it reports to ordinary apps
        // only their own tasks. The first element, which is the most recent task, may therefore be
        // this app rather than whatever is visible. An empty list yields "".
        ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(Integer.MAX_VALUE);
        if (!tasks.isEmpty()) {
            return tasks.get(0).topActivity.getPackageName();
        }else{
            return "";
        }
    }

    /**
     * Builds the four entries of the iOS-style wallpaper menu in display order: two ability tiles,
     * a music card, then one more ability tile. Names and icons are set only on the ability items,
     * and the music item carries only its type.
     */
    static public ArrayList<WallpaperMenuEntity> getIOSMenus() {
        ArrayList<WallpaperMenuEntity> appEntities = new ArrayList<>();

        WallpaperMenuEntity appEntity= new WallpaperMenuEntity(WallpaperMenuEntity.ITEM_APP_ABILITY_IOS);
        appEntity.setAbilityName("桌面设置");
        appEntity.setAbilityRes(R.mipmap.menu_settings);
        appEntities.add(appEntity);

        appEntity=new WallpaperMenuEntity(WallpaperMenuEntity.ITEM_APP_ABILITY_IOS);
        appEntity.setAbilityName("原车桌面");
        appEntity.setAbilityRes(R.mipmap.menu_desktop);
        appEntities.add(appEntity);

        appEntities.add(new WallpaperMenuEntity(WallpaperMenuEntity.ITEM_MUSIC_V));

        appEntity=new WallpaperMenuEntity(WallpaperMenuEntity.ITEM_APP_ABILITY_IOS);
        appEntity.setAbilityName("悬浮地图");
        appEntity.setAbilityRes(R.mipmap.menu_xfgd);
        appEntities.add(appEntity);

        return appEntities;
    }

    /**
     * Fetches this package's launch intent and starts it in a fresh task, because CLEAR_TASK
     * together with NEW_TASK discards the existing task. System.exit then ends the current
     * process, so the restarted activity comes up in a new process. Nothing happens when the
     * package has no launcher activity.
     */
    static public void relaunchApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            LogUtils.d("AppUtils", "Didn't exist launcher activity.");
            return;
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        System.exit(0);
    }

    /**
     * Opens pkg after time milliseconds on the main thread. Any failure is swallowed inside
     * startActivityNewTask.
     */
    static public void openApp(Activity activity,String pkg,long time) {
        handler.postDelayed(() -> {
            startActivityNewTask(activity, pkg);
        }, time);
    }
    static public void openSystemLauncher(Activity activity,long time) {
        handler.postDelayed(() -> {
            backSystemLuancher(activity);
        }, time);
    }
    /**
     * Brings this app forward by its hard-coded package name after time milliseconds.
     */
    static public void openSelf(long time) {
        handler.postDelayed(() -> {
            AppUtils.launchApp("com.bravorio.meta");
        }, time);
    }
    /**
     * NetworkUtils here is the utilcode class, not the app's own http NetworkUtils used in
     * launchInsideApp. After the delay it only switches WiFi on, and only when it is currently
     * off.
     */
    static public void openWifi(long time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if(!NetworkUtils.getWifiEnabled()){
                    NetworkUtils.setWifiEnabled(true);

                }
            }
        }, time);
    }
    /**
     * 用默认的launcher打开主页，1秒后恢复主页为本的launcher
     */
    static public void startLauncherAndComeback(Activity activity) {
        // These are two independent posts: system home opens at 1000 ms and this app returns at
        // 2000 ms, so the system home screen stays in front for about one second.
        handler.postDelayed(() -> backSystemLuancher(activity), 1000);
        handler.postDelayed(() -> AppUtils.launchApp("com.bravorio.meta"), 2000);
    }
    /**
     * 用默认的launcher打开主页,执行循环打开app任务，1秒后恢复主页为本的launcher
     */
    static public void startLauncherAppAndComeback(Activity activity,ArrayList<StartAppEntity> mStartApps) {
        // System home opens at 1000 ms and startAppsAndComeback starts its own chain at 2000 ms.
        // Its first launch comes 100 ms after that. Example: entries with delays 3000 and 2000
        // start at 2100 and 5100 ms, and this app returns at 7100 ms after this call.
        handler.postDelayed(() -> backSystemLuancher(activity), 1000);
        handler.postDelayed(() -> {
            startAppsAndComeback(activity,mStartApps);
        }, 2000);
    }

    /**
     * An empty package name schedules nothing, and a null one throws at isEmpty. Otherwise pkg
     * opens at 100 ms and this app returns at 2100 ms, so pkg stays in front for about two
     * seconds.
     */
    static public void startAppAndComeback(Activity activity,String pkg) {
        if(pkg.isEmpty()){return;}
        handler.postDelayed(() -> {
            startActivityNewTask(activity,pkg);
        }, 100);
        handler.postDelayed(() -> AppUtils.launchApp("com.bravorio.meta"), 2100);

    }

    /**
     * Chains the launches: each app starts at the running offset, then that entry's own delay is
     * added. An entry's delay is therefore how long it stays in front before the next launch or
     * the return. Example: delays 500 and 1000 give launches at 100 and 600 ms and the return at
     * 1600 ms. An empty list returns at once without scheduling the return.
     */
    static public void startAppsAndComeback(Activity activity,ArrayList<StartAppEntity> appEntities) {
        if(appEntities.isEmpty()){return;}
        long initial=100;
        for (StartAppEntity appEntity : appEntities) {
            handler.postDelayed(() -> {
                startActivityNewTask(activity,appEntity.getPackageName());
            }, initial);
            // The offset is fixed at posting time, so changing an entry's delay after this loop
            // has no effect.
            initial+=appEntity.getDelay();
        }
        handler.postDelayed(() -> AppUtils.launchApp("com.bravorio.meta"), initial);

    }

    /**
     * Resolves pkg's launch intent and hands it to the overload. A package with no launch intent
     * gives null, which the overload ignores. Any exception from resolving or starting is
     * discarded so that a scheduled chain keeps going.
     */
    static public void  startActivityNewTask(Activity activity,String pkg) {
        try{
            Intent intent2 = activity.getPackageManager().getLaunchIntentForPackage(pkg);

            startActivityNewTask(activity,intent2);
        }catch (Throwable tr){
        }

    }
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to the caller's own Intent object, changing it, and silently
     * ignores null.
     */
    static  public void startActivityNewTask(Activity activity,Intent intent) {
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

    }



    /**
     * APP内部主界面图标
     */
    static public ArrayList<AppEntity> getAppInsides() {
        // Builds the internal tiles. The last argument of each entry is an action string that
        // launchInsideApp matches exactly. The weather action has no case there and ends in the
        // default tip, and the "center" action, used twice here, does nothing.
        ArrayList<AppEntity> appEntities = new ArrayList<>();
        appEntities.add(new AppEntity(102, "桌面设置", "menu_settings", "com.bravorio.meta.action.set"));
        appEntities.add(new AppEntity(102, "原车桌面", "menu_desktop", "com.bravorio.meta.action.cardesktop"));

        appEntities.add(new AppEntity(102, "个人中心", "menu_desktop", "com.bravorio.meta.action.center"));
        appEntities.add(new AppEntity(102, "壁纸中心", "menu_wallpaper", "com.bravorio.meta.action.wallpaper"));
        appEntities.add(new AppEntity(102, "酷玩音乐", "logo_meta_music", "com.bravorio.meta.action.music"));

        appEntities.add(new AppEntity(102, "酷玩日历", "menu_calendar", "com.bravorio.meta.action.calendar"));
        appEntities.add(new AppEntity(102, "酷玩天气", "menu_desktop", "com.bravorio.meta.action.weather"));

        appEntities.add(new AppEntity(102, "空白", "menu_empty", "com.bravorio.meta.action.center"));
        appEntities.add(new AppEntity(102, "应用管理", "menu_apps", "com.bravorio.meta.action.appmanage"));//APPS

        return appEntities;
    }

    /**
     * 插件类
     */
    static public ArrayList<AppEntity> getAppPlugins() {
        // Starts with one type-103 entry carrying an action, then four type-104 entries that wrap
        // a PluginEntity with ids 201 to 204 and carry no action string. The home action
        // "appinsidefunction.home" is not one of launchInsideApp's cases.
        ArrayList<AppEntity> appEntities = new ArrayList<>();
        appEntities.add(new AppEntity(103, "主页", "menu_home", "com.bravorio.meta.action.appinsidefunction.home"));
        appEntities.add(new AppEntity(104, new PluginEntity(201, "音乐")));
        appEntities.add(new AppEntity(104, new PluginEntity(202, "天气")));
        appEntities.add(new AppEntity(104, new PluginEntity(203, "地图")));

        appEntities.add(new AppEntity(104, new PluginEntity(204, "日历")));
        return appEntities;
    }
    /**
     * 普通2*4系统菜单界面
     */
    static public ArrayList<AppEntity> getNormalMenus() {
        // Builds eight entries, the same home, plugin and internal-action entries as the lists
        // above, in a different order that becomes the display order.
        ArrayList<AppEntity> appEntities = new ArrayList<>();
        appEntities.add(new AppEntity(103, "主页", "menu_home", "com.bravorio.meta.action.appinsidefunction.home"));
        appEntities.add(new AppEntity(104, new PluginEntity(203, "地图")));
        appEntities.add(new AppEntity(104, new PluginEntity(201, "音乐")));
        appEntities.add(new AppEntity(102, "原车桌面", "menu_desktop", "com.bravorio.meta.action.cardesktop"));

        appEntities.add(new AppEntity(104, new PluginEntity(202, "天气")));
        appEntities.add(new AppEntity(102, "应用管理", "menu_apps", "com.bravorio.meta.action.appmanage"));//APPS

        appEntities.add(new AppEntity(104, new PluginEntity(204, "日历")));
        appEntities.add(new AppEntity(102, "桌面设置", "menu_settings", "com.bravorio.meta.action.set"));


        return appEntities;
    }


    /**
     * APP内部功能菜单
     */
    static public ArrayList<AppEntity> getAppFunctions() {
        // Holds two type-103 function entries. Neither action is one of launchInsideApp's cases.
        ArrayList<AppEntity> appEntities = new ArrayList<>();
        appEntities.add(new AppEntity(103, "主页", "menu_home", "com.bravorio.meta.action.appinsidefunction.home"));

        appEntities.add(new AppEntity(103, "悬浮地图", "menu_xfgd", "com.bravorio.meta.action.appinsidefunction.xfmap"));

        return appEntities;
    }

    /**
     * Dispatches on the exact action string, and a null action throws NullPointerException at the
     * switch. Most branches cast context to Activity, and appmanage casts it to FragmentActivity,
     * so callers should pass an Activity. The cardesktop, music-control and map cases need only a
     * Context.
     */
    static public  void launchInsideApp(Context context, String action) {
        switch (action) {
            case "com.bravorio.meta.action.calendar":
                launchActivity((Activity) context,   CalendarActivity.class);
                break;
            case "com.bravorio.meta.action.track":
                launchActivity((Activity) context,   CalendarActivity.class);
                break;
            case "com.bravorio.meta.action.center":
                break;
            case "com.bravorio.meta.action.wallpaper":
                launchActivity((Activity) context, WebViewActivity.class);
                break;
            case "com.bravorio.meta.action.cardesktop":
                backSystemLuancher(context);
                break;
            /******
             * 音乐控制
             ******/
            case "com.bravorio.meta.action.music":
                launchActivity((Activity) context,  MetaMusicActivity.class);
                break;
            case "com.bravorio.meta.action.action_app_music_play":
                MusicPlayManager.getInstance().play();
                break;
            case "com.bravorio.meta.action.openmusic":
                // Starts the external music package by name and then calls play on the player
                // manager at once, without waiting for that app to start.
                AppUtils.launchApp("com.tencent.qqmusiccar");
                MusicPlayManager.getInstance().play();
                break;
            case "com.bravorio.meta.action.action_app_music_love":
                MusicPlayManager.getInstance().like();
                break;
            case "com.bravorio.meta.action.action_app_music_love_cancel":
                MusicPlayManager.getInstance().unlike();
                break;
            case "com.bravorio.meta.action.action_app_music_pause":
                MusicPlayManager.getInstance().pause();
                break;
            case "com.bravorio.meta.action.action_app_music_pre":
                MusicPlayManager.getInstance().prev();
                break;
            case "com.bravorio.meta.action.action_app_music_next":
                MusicPlayManager.getInstance().next();
                break;
            case "com.bravorio.meta.action.set": {
                // Hides the map overlay before going to either screen. With a stored token,
                // loginDefaultCheck runs first, and isLoginState is read as soon as that call
                // returns to choose between SettingsActivity and LoginActivity. An empty token
                // goes straight to login. The log prints only "***" when a token exists, never the
                // token.
                String login_token = SpUtils.getString(SpUtils.login_token);

                AmapPlugin.hideMap(LitePalApplication.getContext());
                Log.i("MetaUtils","保存的用户login_token :" + (login_token.isEmpty() ? "" : "***"));
                if(!login_token.isEmpty()){
                    com.bravorio.meta.http.NetworkUtils.loginDefaultCheck((Activity)context, login_token);
                    if(LauncherApplication.getApplication().isLoginState()){
                        launchActivity((Activity) context, SettingsActivity.class);
                        AmapPlugin.hideMap(LitePalApplication.getContext());
                    }else{
                        launchActivity((Activity) context, LoginActivity.class);
                        AmapPlugin.hideMap(LitePalApplication.getContext());
                    }
                }else {
                    launchActivity((Activity) context, LoginActivity.class);

                    AmapPlugin.hideMap(LitePalApplication.getContext());
                }

                break;
            }
            case "com.bravorio.meta.action.appmanage":
                // Hides the map, then shows the apps dialog under the tag "apps". On dismissal it
                // posts an AmapActionEvent to EventBus subscribers. If context is not a
                // FragmentActivity or show throws, the catch starts CityPickerActivity instead.
                try{


                    AmapPlugin.hideMap(LitePalApplication.getContext());

                    FragmentManager fm = ((FragmentActivity)context).getSupportFragmentManager();
                    AppsManagerFragment appsManagerFragment = new AppsManagerFragment();
                    appsManagerFragment.setOnDismissListener(new AppsManagerFragment.OnDismissListener() {
                        @Override
                        public void onBottomSheetDismissed() {
                            EventBus.getDefault().post(new AmapActionEvent());
                        }
                    });
                    appsManagerFragment.show(fm, "apps");
                }catch (Exception e){
                    context.startActivity(new Intent(context, CityPickerActivity.class));
                    e.printStackTrace();
                }

                break;
            //地图交互
            case "com.bravorio.meta.action.action_app_map_go_home":
                // Each map case hands a fixed deep-link URI to amapAction. go_amap only launches
                // the map package without a URI.
                amapAction(context,"androidauto://navi2SpecialDest?dest=home");
                break;
            case "com.bravorio.meta.action.action_app_map_go_company":
                amapAction(context,"androidauto://navi2SpecialDest?dest=crop");
                break;
            case "com.bravorio.meta.action.action_app_map_go_park":
                amapAction(context,"androidauto://poi?keywords=停车场");
                break;
            case "com.bravorio.meta.action.action_app_map_go_charging":
                amapAction(context,"androidauto://poi?keywords=充电站");
                break;
            case "com.bravorio.meta.action.action_app_map_go_amap":
                AppUtils.launchApp("com.autonavi.amapautolite");
                break;
            case "com.bravorio.meta.action.action_app_map_go_navigation_close":
                amapAction(context,"androidauto://naviExit?sourceApplication=appname");
                break;
            case "com.bravorio.meta.action.action_app_map_go_lookthrough":
                amapAction(context,"androidauto://naviPreview?isShowPreview=0");
                break;
            case "com.bravorio.meta.action.action_app_map_go_lookthrough_close":
                amapAction(context,"androidauto://naviPreview?isShowPreview=1");
                break;
            default:
                // Any action not listed above, including ones produced by the menu builders, shows
                // this short tip.
                MetaTips.showShort("正在开发中嗷~~");
                break;
        }
    }

    /**
     * Takes the map package's launch intent, attaches schema as its data URI and starts it in a
     * new task. When the package is not installed the intent is null, and the exception from
     * setData is swallowed along with any other failure, so nothing happens.
     */
    static  private void amapAction(Context context,String schema){

        try{
            Intent amapIntent  = context.getPackageManager().getLaunchIntentForPackage("com.autonavi.amapautolite");

            amapIntent.setData(Uri.parse(schema));
            amapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(amapIntent);
        }catch (Throwable tr){
        }

    }

    /**
     * Builds an explicit intent with no flags, so cls starts in the caller's task.
     */
    public static void  launchActivity(Activity activity, Class cls) {
        activity.startActivity(new Intent(activity, cls));
    }


    /**
     * Goes through AutoSizeUtils with the given context.
     */
    public static int dp2px(Context context, float dpValue) {
        return AutoSizeUtils.dp2px(context, dpValue);
    }

    /**
     * Goes through utilcode SizeUtils and takes no context argument.
     */
    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px( dpValue);
    }


    /**
     * Opens the system screen for granting notification-listener access. Where that screen is
     * missing, or the context cannot start activities, the exception is caught and a tip is shown
     * instead.
     */
    public static void  startNotificationSetting(Context context) {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e){
                e.printStackTrace();
                MetaTips.showShort("您的设备不支持此操作,请自行百度您的机型如何给app赋予读取通知权限");
            }
    }

}
