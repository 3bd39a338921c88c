package com.bravorio.meta.infomations;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void aSentCommandReachesTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyReceiver receiver = new MyReceiver(activity);
        List<String> got = new ArrayList<>();
        receiver.setCallback(got::add);
        receiver.send("登录失败");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("登录失败"), got);
    }
}
