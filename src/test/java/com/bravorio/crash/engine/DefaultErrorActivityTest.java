package com.bravorio.crash.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravorio.crash.engine.activity.DefaultErrorActivity;
import com.bravorio.crash.engine.config.CaocConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DefaultErrorActivityTest {

    @Test
    public void crashScreenOffersRestartAndShowsTheStackTrace() {
        CaocConfig.Builder.create().restartActivity(Activity.class).apply();
        Intent intent = CustomActivityOnCrash.createErrorIntent(RuntimeEnvironment.getApplication(),
                DefaultErrorActivity.class, new IllegalStateException("boom"));

        DefaultErrorActivity activity = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        Button restart = activity.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        assertEquals(activity.getString(R.string.customactivityoncrash_error_activity_restart_app), restart.getText().toString());

        activity.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void withoutConfigTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class);
        DefaultErrorActivity activity = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
