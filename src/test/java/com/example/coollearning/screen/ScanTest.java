/*
 * Tests signing a classroom screen in by scanning its QR code from FragmentJob's first tile.
 * frame() paints a QR code into a synthetic NV21 preview frame, which is fed to CaptureActivity's
 * camera callback. The capture result is handed back to the host, and the test checks the toast,
 * the screen the server records and the status label. The second test covers a refused camera
 * permission and a scan result whose code is null.
 */
package com.example.coollearning.screen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.dialog.TipsDialog;
import com.example.coollearning.ui.fragment.FragmentJob;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends AppTest {

    /** An NV21 preview frame (Y plane, then neutral chroma) showing this text as a QR code, or blank. */
    private static byte[] frame(int w, int h, String text) throws Exception {
        // NV21 holds w*h luma bytes followed by w*h/2 chroma bytes. For 320x240 that is 76800 +
        // 38400 = 115200 bytes, all first set to neutral chroma 128.
        byte[] data = new byte[w * h * 3 / 2];
        Arrays.fill(data, (byte) 128);
        // Luma 235 paints a light background, and dark QR modules are written as 16.
        Arrays.fill(data, 0, w * h, (byte) 235);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (qr.get(x, y)) {
                        // Centres the 200x200 code, so w and h must be at least 200. For 320x240
                        // the offsets are 60 columns and 20 rows, so module (x, y) lands at index
                        // (y+20)*320 + x+60.
                        data[(y + (h - 200) / 2) * w + x + (w - 200) / 2] = 16;
                    }
                }
            }
        }
        return data;
    }

    /**
     * Adds the fragment to a plain host's content view synchronously, then idles the looper so its
     * view and start-up work are in place.
     */
    private FragmentJob job(AppCompatActivity host) {
        FragmentJob job = new FragmentJob();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, job).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return job;
    }

    @Test
    public void aQrPictureSignsTheClassroomScreenIn() throws Exception {
        signIn("13800000001");
        SPUtils.put(app(), "xkid", "j111");
        // Granting the camera up front lets the tile open the scanner straight away; the second
        // test instead goes through the permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentJob job = job(host.get());
        RecyclerView tiles = job.getView().findViewById(R.id.recyclerView);
        // The first of the six tiles opens the scanner, started for a result.
        waitUntil(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(0).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(host.get()).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // Sets the preview size to match the synthetic frame, so the frame is read with the right
        // width and height.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(320, 240);
        camera.setParameters(p);
        // A blank frame decodes nothing and the scanner stays open. The frame carrying a code
        // finishes it with RESULT_OK.
        shadowOf(camera).invokePreviewCallback(frame(320, 240, null));
        assertFalse(capture.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame(320, 240, "{\"code\":\"screen-9\"}"));
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        // Delivers the capture result to the host for the request it started, which passes it on
        // to the fragment.
        shadowOf(host.get()).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitForToast("登录成功");
        assertEquals("screen-9", Screen.link().get("screen").getAsString());
        // Pausing and resuming the host brings the sign-in status label into view, showing the
        // in-class text.
        host.pause().resume();
        View label = job.getView().findViewById(R.id.loginStatus);
        waitUntil(() -> label.getVisibility() == View.VISIBLE);
        assertEquals("上课中", ((TextView) label).getText().toString());
    }

    @Test
    public void aRefusedCameraOrAWrongCodeSignsNothingIn() {
        // A different user, with no camera permission granted.
        signIn("13800000002");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentJob job = job(host);
        RecyclerView tiles = job.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(0).performClick();
        // the fragment asks for the camera itself, so the answer reaches its own handler
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The denial goes through the host, and the toast that follows shows it reached the
        // fragment's handler.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("你拒绝了权限申请，可能无法打开相机扫码哟！");
        // A scan result with a null code, under request code 1013, brings up a tips dialog and
        // links no screen.
        job.onActivityResult(1013, Activity.RESULT_OK, new Intent().putExtra("codedContent", "{\"code\":null}"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        assertFalse(Screen.link().has("screen"));
        // the tile's own command counts for no sign-in
        assertEquals("0", Screen.link().get("loginStatus").getAsString());
    }
}
