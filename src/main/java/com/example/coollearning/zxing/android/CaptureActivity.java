/*
 * QR scanner screen, written here on the real com.google.zxing:core (the app's own zxing.android
 * package was missing). It opens the camera, decodes its preview frames and hands the first QR
 * text back to the caller as the "codedContent" extra with RESULT_OK.
 */
package com.example.coollearning.zxing.android;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.coollearning.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Camera and surface become ready in either order. onResume opens the camera and surfaceCreated
 * sets hasSurface, and whichever of the two comes second starts the preview, so startPreview only
 * runs with both in place.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String DECODED_CONTENT_KEY = "codedContent";

    private Camera camera;
    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to know whether the
     * preview display can be set yet.
     */
    private boolean hasSurface;
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * One reader and one hint map serve every frame; the hints are filled once in onCreate.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // The decoded bytes are read as UTF-8 text, and TRY_HARDER spends more time per frame to
        // find codes in poorer images.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        holder.addCallback(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If opening the camera fails for any reason, the catch below logs it, shows a toast
            // and ends the screen.
            camera = Camera.open();
            camera.setPreviewCallback(this);
            if (hasSurface) {
                startPreview();
            }
        } catch (Exception e) {
            Log.e("CaptureActivity", "camera: " + e);
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, and onResume opens it again.
        closeCamera();
        super.onPause();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            // This rotates only the on-screen preview for portrait; the bytes handed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            Log.e("CaptureActivity", "preview: " + e);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed first, so no frame is delivered for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // camera is null once closeCamera has run, so frames that arrive after a successful decode
        // or after onPause are ignored.
        if (camera == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The luminance plane alone needs width times height bytes, e.g. 1920 by 1080 needs
        // 2,073,600; a shorter buffer cannot be read.
        if (data.length < size.width * size.height) {
            return;
        }
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // Closing before finishing stops further frames from producing a second result.
            closeCamera();
            setResult(RESULT_OK, new Intent().putExtra(DECODED_CONTENT_KEY, text));
            finish();
        }
    }

    /** Reads the luminance (Y) plane of an NV21 frame; null while no QR code is in sight. */
    private String decode(byte[] data, int width, int height) {
        try {
            // The crop rectangle is the whole frame, and the first width*height bytes of an NV21
            // frame are its luminance values.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only the flag is cleared here; the camera itself is released in onPause.
        hasSurface = false;
    }
}
