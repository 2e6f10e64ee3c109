package com.example.coollearning.tal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

/**
 * What the recording screens call: ask for the screen capture, start, pause, resume and stop the
 * recording of the bound TalScreenRecordService, and the file it records into.
 */
public class TalScreenUtils {

    private static TalScreenRecordService service;
    private static MediaProjectionManager projectionManager;

    public static void setScreenService(TalScreenRecordService recordService) {
        service = recordService;
    }

    /** Asks the user to allow the capture; the answer comes to onActivityResult under requestCode. */
    public static void startScreenRecord(Activity activity, int requestCode) {
        projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), requestCode);
    }

    /** Starts recording with the capture the user allowed. */
    public static void setUpData(int resultCode, Intent data) throws Exception {
        if (service == null) {
            throw new IllegalStateException("录屏服务未连接");
        }
        if (resultCode != Activity.RESULT_OK) {
            throw new IllegalStateException("未允许录屏");
        }
        service.foreground();
        service.startRecord(projectionManager == null ? null : projectionManager.getMediaProjection(resultCode, data));
    }

    public static void PauseScreenRecord(Context context) {
        if (service != null) {
            service.pauseRecord();
        }
    }

    public static void ResumeScreenRecord(Context context) {
        if (service != null) {
            service.resumeRecord();
        }
    }

    public static void stopScreenRecord(Context context) {
        if (service != null) {
            service.stopRecord();
        }
    }

    /** The file of the current or last recording, or null before any. */
    public static String getScreenRecordFilePath() {
        return service == null ? null : service.getFilePath();
    }

    public static boolean isCurrentRecording() {
        return service != null && service.isRunning();
    }
}
