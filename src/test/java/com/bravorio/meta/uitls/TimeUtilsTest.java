package com.bravorio.meta.uitls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void dayIsTheTimeBetweenLightAndNight() {
        boolean morning = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
        String[] nowHalf = morning ? new String[]{"00:00:00", "11:59:59"} : new String[]{"12:00:00", "23:59:59"};
        String[] otherHalf = morning ? new String[]{"12:00:00", "23:59:59"} : new String[]{"00:00:00", "11:59:59"};

        assertTrue(TimeUtils.isDayForCustomTime(nowHalf[0], nowHalf[1]));
        assertFalse(TimeUtils.isDayForCustomTime(otherHalf[0], otherHalf[1]));
    }
}
