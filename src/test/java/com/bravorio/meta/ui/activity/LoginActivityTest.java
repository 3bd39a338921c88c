package com.bravorio.meta.ui.activity;

import static com.bravorio.meta.TestWaits.get;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.bean.WxUserInfo;
import com.bravorio.meta.uitls.SpUtils;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        shadowOf(LauncherApplication.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** What a phone scanning the code reads. */
    private static String scan(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void scanningTheQrLogsInAndOpensSettings() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.iv_qrcode);
        // the spinner goes when the QR code is shown
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // the phone confirms the sign-in as the stand-in's user 10001
        get(scan(qr) + "&code=standin-code-10001");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("小明", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertTrue(LauncherApplication.getApplication().isLoginState());
        WxUserInfo stored = new Gson().fromJson(SpUtils.getString(SpUtils.login_token), WxUserInfo.class);
        assertEquals("10001", stored.data.user_id);
        assertTrue(activity.isFinishing());
        // Settings opens on the stored login
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        assertFalse(settings.isFinishing());
    }
}
