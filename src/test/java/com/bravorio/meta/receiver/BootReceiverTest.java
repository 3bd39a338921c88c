package com.bravorio.meta.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravorio.meta.Launcher;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsTheDesktopOnceWhenAutostartIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        AppSet appSet = MetaSet.getAppSet();
        appSet.setAutostart(false);
        MetaSet.saveAppSet(appSet);
        new BootReceiver().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedActivity());

        appSet.setAutostart(true);
        MetaSet.saveAppSet(appSet);
        new BootReceiver().onReceive(app, boot);
        assertEquals(Launcher.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        new BootReceiver().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
