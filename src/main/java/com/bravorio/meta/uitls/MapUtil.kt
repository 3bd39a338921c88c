/*
 * Sends broadcast intents from the application context to control a floating map window and a
 * navigation app, and never reads a reply. Window commands go out on ACTION with a KEY_CMD code.
 * Navigation requests go out on AMAP_ACTION_RECV with a KEY_TYPE code and extras. The companion
 * holds state that every instance shares: isMapShown, whose setter notifies registered listeners,
 * and requestShowMapCallback, which each navigation method calls when its showMap argument is true
 * so the host can put the map on screen.
 */
package com.bravorio.meta.uitls

import android.app.Application
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.bravorio.meta.self.MetaSet

class MapUtil {
    companion object {

        /**
         * 高德车机包名
         */
        const val GAO_DE_PACKAGE_NAME = "com.autonavi.amapauto.dc"
        const val GAO_DE_PACKAGE_NAME2 = "com.autonavi.amapauto.deepal"

        /**
         * 百度车机包名
         */
        const val BAI_DU_PACKAGE_NAME = "com.baidu.mapauto"

        /**
         * 白天模式
         */
        const val THEME_DAY = 1

        /**
         * 夜晚模式
         */
        const val THEME_NIGHT = 2

        /**
         * These are the values for KEY_CMD on the ACTION channel, and SHOW_CLOSE_BTN below
         * continues the sequence with 4.
         */
        private const val SHOW_MAP = 0
        private const val DISMISS_MAP = 1
        private const val ROUNDED_MAP = 2
        private const val HIDE_CLOSE_BTN = 3

        const val SEND_ACTION_HIDE = "club.deepal.floatmap.send.hide"
        private const val SHOW_CLOSE_BTN = 4
        private const val KEY_HEIGHT = "KEY_HEIGHT"
        private const val KEY_WIDTH = "KEY_WIDTH"
        private const val KEY_Y = "KEY_Y"
        private const val KEY_X = "KEY_X"
        private const val KEY_RADIUS = "KEY_RADIUS"
        private const val KEY_CMD = "KEY_CMD"
        private const val ACTION = "club.deepal.floatmap"
        /**
         * These are the values for KEY_TYPE on the AMAP_ACTION_RECV channel; goCollect sends a
         * literal code instead of one of these constants.
         */
        private const val KEY_TYPE_START_NAVI = 10009
        private const val KEY_TYPE_EXIT_NAVI = 10010
        private const val KEY_TYPE_SET_THEME = 10048
        private const val KEY_TYPE_GO_HOME_OR_COMPANY = 10040
        private const val KEY_TYPE_SEARCH = 10036
        private const val KEY_TYPE = "KEY_TYPE"
        private const val IS_START_NAVI = "IS_START_NAVI"
        private const val AMAP_ACTION_RECV = "AUTONAVI_STANDARD_BROADCAST_RECV"

        private var xCache = 0
        private var yCache = 0
        private var widthCache = 0
        private var heightCache = 0

        /**
         * Each assignment calls every listener in registration order, even when the value does not
         * change; only showMap and dismissMap assign it.
         */
        var isMapShown = false
            set(value) {
                field = value
                for (listener in onMapVisibilityChangedListeners) {
                    listener.onMapVisibilityChangedListener(field)
                }
            }

        /**
         * The host sets this; while it is null, a request with showMap = true sends its broadcast
         * but nothing shows the map.
         */
        var requestShowMapCallback: (() -> Unit)? = null

        /**
         * Broadcasts the window position and size, then marks the map as shown without waiting for
         * any confirmation.
         */
        fun showMap(x: Int, y: Int, width: Int, height: Int) {
            Log.d("NaviUtil2", "x=$x y=$y width=$width height=$height")
            val app = Utils.getApp()
            val intent = Intent(ACTION)
            intent.putExtra(KEY_CMD, SHOW_MAP)
            intent.putExtra(KEY_X, x)
            // With the immersion bar on, y is moved up by the status-bar height, so y = 200 with a
            // 48 bar sends KEY_Y = 152; x, width and height are sent unchanged.
            if (MetaSet.getAppSet().isShowImmersionBar) {
                intent.putExtra(KEY_Y, y - getStatusBarHeight())
            } else {
                intent.putExtra(KEY_Y, y)
            }
            intent.putExtra(KEY_WIDTH, width)
            intent.putExtra(KEY_HEIGHT, height)
            app.sendBroadcast(intent)
            isMapShown = true
        }

        private fun getStatusBarHeight(): Int {
            return BarUtils.getStatusBarHeight()
        }

        /**
         * Sends the same DISMISS_MAP command as hideMap but also clears isMapShown, which notifies
         * listeners with false.
         */
        fun dismissMap() {
            val app = Utils.getApp()
            val intent = Intent(ACTION)
            intent.putExtra(KEY_CMD, DISMISS_MAP)
            app.sendBroadcast(intent)
            isMapShown = false
        }

        /**
         * Removes the window without touching isMapShown, so listeners are not told and the flag
         * stays true.
         */
        fun hideMap() {
            val app = Utils.getApp()
            val intent = Intent(ACTION)
            intent.putExtra(KEY_CMD, DISMISS_MAP)
            app.sendBroadcast(intent)
        }

        fun startMap() {
        }

        /**
         * Shared by all instances, and changed only through the add and remove methods below.
         */
        private val onMapVisibilityChangedListeners = ArrayList<OnMapVisibilityChangedListener>()

    }

    /**
     * Sends the home-or-company request with IS_START_NAVI = 1, and the broadcast goes out before
     * the show-map callback runs.
     */
    fun goHome(showMap: Boolean = false) {
        val app = Utils.getApp()
        val intent = Intent(AMAP_ACTION_RECV)
        intent.putExtra(KEY_TYPE, KEY_TYPE_GO_HOME_OR_COMPANY)
        intent.putExtra(IS_START_NAVI, 1)
        app.sendBroadcast(intent)
        if (showMap) {
            requestShowMapCallback?.invoke()
        }
    }

    fun goCompany(showMap: Boolean = false) {
        val app = Utils.getApp()
        val intent = Intent(AMAP_ACTION_RECV)
        intent.putExtra(KEY_TYPE, KEY_TYPE_GO_HOME_OR_COMPANY)
        intent.putExtra(IS_START_NAVI, 1)
        // This extra is the only difference from goHome, which sends the same KEY_TYPE without
        // DEST.
        intent.putExtra("DEST", 1)
        app.sendBroadcast(intent)
        if (showMap) {
            requestShowMapCallback?.invoke()
        }
    }

    fun goCollect(showMap: Boolean = false) {
        val app = Utils.getApp()
        val intent = Intent(AMAP_ACTION_RECV)
        // Unlike goHome and goCompany, this sends no IS_START_NAVI extra.
        intent.putExtra(KEY_TYPE, 10028)
        app.sendBroadcast(intent)
        if (showMap) {
            requestShowMapCallback?.invoke()
        }
    }

    /**
     * 搜索充电站
     */
    fun goCharge(showMap: Boolean = false) {
        val app = Utils.getApp()
        val intent = Intent(AMAP_ACTION_RECV)
        intent.putExtra(KEY_TYPE, KEY_TYPE_SEARCH)
        // Same request as search, but with a fixed keyword.
        intent.putExtra("KEYWORDS", "充电")
        app.sendBroadcast(intent)
        if (showMap) {
            requestShowMapCallback?.invoke()
        }
    }

    /**
     * 关键字搜索
     *
     * @param keyword 关键字
     */
    fun search(keyword: String = "", showMap: Boolean = false) {
        val app = Utils.getApp()
        val intent = Intent(AMAP_ACTION_RECV)
        intent.putExtra(KEY_TYPE, KEY_TYPE_SEARCH)
        // The default empty keyword is sent as it is, with no check.
        intent.putExtra("KEYWORDS", keyword)
        app.sendBroadcast(intent)
        if (showMap) {
            requestShowMapCallback?.invoke()
        }
    }


    /**
     * 设置地图主题
     *
     * @param theme 1: 白天模式；2: 夜晚模式
     */
    fun setMapTheme(theme: Int) {
        val intent = Intent(AMAP_ACTION_RECV)
        intent.putExtra(KEY_TYPE, KEY_TYPE_SET_THEME)
        // The theme value is passed through unchecked; THEME_DAY and THEME_NIGHT are the values
        // documented above.
        intent.putExtra("EXTRA_DAY_NIGHT_MODE", theme)
        Utils.getApp().sendBroadcast(intent)
    }

    fun pause() {
        // Hides only while the flag is true, and because hideMap leaves the flag set, repeated
        // calls keep sending the hide command.
        if (isMapShown) {
            hideMap()
        }
    }

    fun addMapVisibilityChangedListener(listener: OnMapVisibilityChangedListener) {
        // contains compares with equals, so an equal listener is not added twice and each one is
        // notified once per change.
        if (!onMapVisibilityChangedListeners.contains(listener)) {
            onMapVisibilityChangedListeners.add(listener)
        }
    }

    fun removeMapVisibilityChangedListener(listener: OnMapVisibilityChangedListener) {
        // Removing a listener that was never registered does nothing.
        onMapVisibilityChangedListeners.remove(listener)
    }

    fun exitNavi() {
        // exitNavi and startNavi send only KEY_TYPE, with no other extras.
        val intent = Intent(AMAP_ACTION_RECV)
        intent.putExtra(KEY_TYPE, KEY_TYPE_EXIT_NAVI)
        Utils.getApp().sendBroadcast(intent)
    }

    fun startNavi() {
        val intent = Intent(AMAP_ACTION_RECV)
        intent.putExtra(KEY_TYPE, KEY_TYPE_START_NAVI)
        Utils.getApp().sendBroadcast(intent)
    }

    fun showCloseBtn() {
        val app = Utils.getApp()
        // This method and hideCloseBtn switch the window's close button through KEY_CMD and do not
        // change isMapShown.
        val intent = Intent(ACTION)
        intent.putExtra(KEY_CMD, SHOW_CLOSE_BTN)
        app.sendBroadcast(intent)
    }

    fun hideCloseBtn() {
        val app = Utils.getApp()
        val intent = Intent(ACTION)
        intent.putExtra(KEY_CMD, HIDE_CLOSE_BTN)
        app.sendBroadcast(intent)
    }

    fun resume() {
    }

}
