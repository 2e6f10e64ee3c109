package com.example.coollearning.tal;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the screen into an mp4 file: the MediaProjection's picture goes through a virtual
 * display into a MediaRecorder (with the microphone when allowed). Screens bind to it and drive it
 * through TalScreenUtils.
 */
public class TalScreenRecordService extends Service {

    private MediaRecorder recorder;
    private MediaProjection projection;
    private VirtualDisplay virtualDisplay;
    private RandomAccessFile output;
    private String filePath;
    private boolean running;
    private boolean paused;

    public class RecordBinder extends Binder {
        public TalScreenRecordService getRecordService() {
            return TalScreenRecordService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    /**
     * Runs as a foreground service with a notification, which a device asks for before it hands
     * out a screen capture.
     */
    void foreground() {
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("screen_record", "录屏", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "screen_record");
        }
        Notification notification = builder.setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle("正在录屏").build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
    }

    /**
     * Starts a new recording of the projection into a new file. The projection is null only where
     * no screen can be captured (no grant came with the result); then only the recorder runs.
     */
    void startRecord(MediaProjection mediaProjection) throws IOException {
        if (running) {
            stopRecord();
            foreground();
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "screen_" + System.currentTimeMillis() + ".mp4");
        output = new RandomAccessFile(file, "rw");
        filePath = file.getAbsolutePath();
        projection = mediaProjection;
        recorder = new MediaRecorder();
        try {
            boolean audio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED;
            if (audio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(output.getFD());
            recorder.setVideoSize(TalScreenParams.width, TalScreenParams.height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (audio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoEncodingBitRate(5 * TalScreenParams.width * TalScreenParams.height);
            recorder.setVideoFrameRate(30);
            recorder.prepare();
            if (projection != null) {
                virtualDisplay = projection.createVirtualDisplay("screen-record", TalScreenParams.width,
                        TalScreenParams.height, TalScreenParams.dpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            }
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // released as a stop releases a recording: recorder, display, projection, file and
            // the foreground notification
            running = true;
            stopRecord();
            throw e;
        }
        running = true;
        paused = false;
    }

    void pauseRecord() {
        if (running && !paused) {
            recorder.pause();
            paused = true;
        }
    }

    void resumeRecord() {
        if (running && paused) {
            recorder.resume();
            paused = false;
        }
    }

    /** Ends the recording; the file stays at filePath. */
    void stopRecord() {
        if (!running) {
            return;
        }
        running = false;
        paused = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // a recording stopped at once has no frames; its file is still closed below
        }
        recorder.release();
        recorder = null;
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        try {
            output.close();
        } catch (IOException ignored) {
        }
        stopForeground(true);
    }

    /** Recording (paused or not) and not yet stopped. */
    boolean isRunning() {
        return running;
    }

    String getFilePath() {
        return filePath;
    }

    @Override
    public void onDestroy() {
        stopRecord();
        super.onDestroy();
    }
}
