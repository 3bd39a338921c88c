package com.bravorio.meta.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabChooseLayoutTest {

    @Test
    public void tapOnAnotherTabSelectsItAndReportsIt() {
        TabChooseLayout tabs = new TabChooseLayout(RuntimeEnvironment.getApplication());
        List<String> reported = new ArrayList<>();
        tabs.setOnSelectChangeLisitener((index, label, value) -> reported.add(index + " " + label + " " + value));
        tabs.setMenus(new String[]{"ExoPlayer", "系统内核", "ijk内核"}, new String[]{"1", "2", "3"});
        tabs.setSelectValue("3");
        assertTrue(tabs.getChildAt(2).isSelected());

        tabs.getChildAt(2).performClick();
        tabs.getChildAt(1).performClick();

        assertEquals(List.of("1 系统内核 2"), reported);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }
}
