package com.bravorio.meta.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.ui.activity.UploadFileActivity;
import com.bravorio.meta.ui.fragment.set.QuickPassFragment;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.wallpaper.WallpaperUtils;
import com.bravorio.meta.wallpaper.adapter.WallpaperLocalAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class UploadServerTest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start: images are decoded for real
    public void imageAndApkPostedToTheLanServerAreListed() throws Exception {
        ActivityController<UploadFileActivity> upload = Robolectric.buildActivity(UploadFileActivity.class).setup();
        RecyclerView grid = upload.get().findViewById(R.id.rv_local);
        // the add tile opens the QR dialog, which makes uploads wallpapers
        grid.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // no VIP: the phone gets no address
        TextView url = ShadowDialog.getLatestDialog().findViewById(R.id.tv_url);
        assertEquals("请开通VIP会员", url.getText().toString());
        awaitServer();
        // the phone's page, from the assets
        try (Response page = CLIENT.newCall(new Request.Builder()
                .url("http://127.0.0.1:9527/server/file/uploadFile.html").build()).execute()) {
            assertTrue(page.body().string().contains("name=\"fileName\""));
        }

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        assertEquals("文件上传成功！", post("fileName", "sea.png", png.toByteArray()));
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperLocalAdapter adapter = (WallpaperLocalAdapter) grid.getAdapter();
        assertEquals(2, adapter.getItems().size());
        assertEquals("sea.png", adapter.getItems().get(1).getName());
        assertTrue(new File(WallpaperUtils.getWallpaperDirectoryPath(), "sea.png").isFile());
        upload.destroy();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, QuickPassFragment.newInstance()).commitNow();
        awaitServer();
        assertEquals("文件上传成功！", post("fileName", "tool.apk", new byte[]{4, 5}));
        shadowOf(Looper.getMainLooper()).idle();
        ListView files = host.findViewById(R.id.lv_file);
        assertEquals(1, files.getAdapter().getCount());
        assertEquals("tool.apk", ((File) files.getAdapter().getItem(0)).getName());
        ServerManager.getInstance().stopServer();
    }

    @Test
    public void aPostWithoutTheFileIsRefused() throws Exception {
        ActivityController<UploadFileActivity> upload = Robolectric.buildActivity(UploadFileActivity.class).setup();
        awaitServer();
        Request request = new Request.Builder().url("http://127.0.0.1:9527/uploadFile")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", "x").build())
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            assertEquals(400, response.code());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(WallpaperUtils.getWallpaperDirectoryPath()).exists());
        upload.destroy();
    }

    @Test
    public void aTransferThatFailsReportsFailure() throws Exception {
        ActivityController<UploadFileActivity> upload = Robolectric.buildActivity(UploadFileActivity.class).setup();
        SpUtils.putInt(SpUtils.UPLOAD_FILE_TYPE, 1);
        // a folder, not empty, where the upload would go
        File taken = new File(WallpaperUtils.getWallpaperDirectoryPath(), "sea.png/kept.txt");
        taken.getParentFile().mkdirs();
        taken.createNewFile();
        awaitServer();
        assertEquals("文件上传失败", post("fileName", "sea.png", new byte[]{1}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((WallpaperLocalAdapter) ((RecyclerView) upload.get().findViewById(R.id.rv_local)).getAdapter()).getItems().size());
        upload.destroy();
    }

    private static String post(String field, String name, byte[] content) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(field, name, RequestBody.create(content, MediaType.get("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1:9527/uploadFile").post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static void awaitServer() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 9527)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("no server on 9527");
    }
}
