package com.bravorio.meta.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.entity.PluginEntity;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.uitls.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MetaSetTest {

    @Test
    public void appSetIsSavedAndReadBack() {
        AppSet appSet = MetaSet.getAppSet();
        appSet.setThemeMode("3");
        appSet.setAutostart(false);
        MetaSet.saveAppSet(appSet);

        AppSet read = MetaSet.getAppSet();
        assertEquals("3", read.getThemeMode());
        assertFalse(read.isAutostart());
    }

    @Test
    public void startPlanIsSavedAndReadBack() {
        ArrayList<StartAppEntity> plan = new ArrayList<>();
        plan.add(new StartAppEntity(1, "打开WiFi", 3));
        plan.add(new StartAppEntity("高德地图", "com.autonavi.amapautolite", 5));
        MetaSet.saveAppStart(plan);

        ArrayList<StartAppEntity> read = MetaSet.getAppStart();
        assertEquals(2, read.size());
        assertEquals(1, read.get(0).getType());
        assertEquals(4, read.get(1).getType());
        assertEquals("com.autonavi.amapautolite", read.get(1).getPackageName());
        assertEquals(5, read.get(1).getDelay());
    }

    @Test
    public void menusAreSavedAndReadBackWithTheirPlugins() {
        ArrayList<AppEntity> menus = new ArrayList<>();
        menus.add(new AppEntity(102, "桌面设置", "menu_settings", "com.bravorio.meta.action.set"));
        menus.add(new AppEntity(104, new PluginEntity(202, "天气")));
        MetaSet.saveMenus(menus);

        ArrayList<AppEntity> read = MetaSet.getMenus();
        assertEquals(2, read.size());
        assertEquals("com.bravorio.meta.action.set", read.get(0).getAction());
        assertEquals(202, read.get(1).getPluginEntity().getType());
    }

    @Test
    public void plainValuesAreSavedAndReadBack() {
        assertTrue(MetaSet.isFirst());
        MetaSet.setFirst(false);
        MetaSet.saveWeatherCode("110101");
        MetaSet.saveLatLng("116.40,39.90");
        MetaSet.setDeepalClubLogin(true);
        MetaSet.setMapVersion("7.5");

        assertFalse(MetaSet.isFirst());
        assertEquals("110101", MetaSet.getWeatherCode());
        assertEquals("116.40,39.90", MetaSet.getLatLng());
        assertTrue(MetaSet.isDeepalClubLogin());
        assertEquals("7.5", MetaSet.getMapVersion());
    }

    @Test
    public void nothingOrBrokenDataGivesTheDefaults() {
        assertEquals(MetaUtils.getNormalMenus().size(), MetaSet.getMenus().size());
        SpUtils.putString("Key_AppConfig_v6", "{not json");
        SpUtils.putString("Key_AppStart_v2.3", "[oops");
        assertEquals("1", MetaSet.getAppSet().getThemeMode());
        assertTrue(MetaSet.getAppStart().isEmpty());
    }
}
