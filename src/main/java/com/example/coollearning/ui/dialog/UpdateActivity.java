/*
 * Shows an app-update screen configured by intent extras; the update button downloads an APK to
 * external storage and then opens the system installer. A click goes through getPermissions, which
 * may wait for onRequestPermissionsResult, to StartDownApk. StartDownApk posts a progress
 * notification and starts a background thread that streams the URL into a file. A Timer thread
 * samples the byte count once a second and sends handler messages: 2002 for progress, 2001 when
 * the count equals the length, and 2003 on failure. The static fileLength and downFileSize are
 * shared by the download thread, the timer and the main-thread handler.
 */
package com.example.coollearning.ui.dialog;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.coollearning.R;
import com.open.hule.library.view.NumberProgressBar;
import com.ysxsoft.common_base.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateActivity extends BaseActivity {
    @BindView(R.id.up_title)
    TextView upTitle;
    @BindView(R.id.tvForceUpdate)
    TextView tvForceUpdate;
    @BindView(R.id.up_version)
    TextView upVersion;
    @BindView(R.id.up_size)
    TextView upSize;
    @BindView(R.id.up_content)
    TextView upContent;
    @BindView(R.id.up_ProgressBar)
    NumberProgressBar upProgressBar;
    @BindView(R.id.up_cancle)
    Button upCancle;
    @BindView(R.id.up_update)
    Button upUpdate;
    /**
     * 0 shows the cancel button and 1 hides it; any other value, including this -1 default when
     * the extra is missing, makes initView close the screen.
     */
    int force = -1;
    String versionurl = "";
    String versionname = "";
    String versioncontent = "";
    @BindView(R.id.btnUpdateRetry)
    Button btnUpdateRetry;
    @BindView(R.id.llEvent)
    LinearLayout llEvent;
    @BindView(R.id.tvContentTips)
    TextView tvContentTips;
    @BindView(R.id.up_line)
    View upLine;
    /**
     * Server-reported length in bytes, read by the timer and by the handler's percentage; static,
     * so it outlives this activity instance until a completed download resets it to 0.
     */
    static private double fileLength;
    /**
     * Running byte total that the download loop adds to and the timer samples; reset to 0 after
     * success and after an IOException.
     */
    static private double downFileSize;
    private static String apkName = "kdx.apk";
    private static Notification notif;
    private static NotificationManager manager;
    private static String channelID = "0";
    private static String channelName = "channelName";
    /**
     * Exactly one of build and buildO is filled, chosen by the same SDK check that the handler
     * repeats, so progress updates go to the builder that was created.
     */
    private static NotificationCompat.Builder build;
    private static Notification.Builder buildO;
    /**
     * Stays false below Android O, where the query in doWork is skipped.
     */
    boolean haveInstallPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty override swallows the back key, so the screen closes only through the cancel button or
     * the finish calls in initView and the handler.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void doWork() {
        super.doWork();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            haveInstallPermission = getPackageManager().canRequestPackageInstalls();
        }
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        force = intent.getIntExtra("force", -1);

        // A missing versionurl is null, and new URL(null) throws MalformedURLException, an
        // IOException, so the download then takes the 2003 failure path.
        versionurl = intent.getStringExtra("versionurl");
        versionname = intent.getStringExtra("versionname");
        versioncontent = intent.getStringExtra("versioncontent");
        upVersion.setText("最新版本：" + versionname);
        upContent.setText(versioncontent);
        upSize.setVisibility(View.GONE);
        //force--0非强制更新,1--强制更新
        switch (force) {
            case 0:
                upLine.setVisibility(View.VISIBLE);
                upCancle.setVisibility(View.VISIBLE);
                break;
            case 1:
                upCancle.setVisibility(View.GONE);
                upLine.setVisibility(View.GONE);
                break;
            // An unknown force code closes the screen before the user can act.
            default:
                finish();
                break;
        }
    }

    private void StartDownApk() {
        upProgressBar.setVisibility(View.VISIBLE);
        // Disabling the button blocks a second concurrent download; only the 2003 failure path
        // enables it again, and onRequestPermissionsResult checks it too.
        upUpdate.setEnabled(false);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(mChannel);

            buildO = new Notification.Builder(getApplicationContext(), channelID)
                    .setTicker("新通知")
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle("正在下载")
                    .setAutoCancel(true)
                    .setProgress(100, 0, false)
                    .setContentText("0%");
            notif = buildO.build();
        } else {
            Intent intent = new Intent();
            PendingIntent intent1 = PendingIntent.getActivity(this, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
            build = new NotificationCompat.Builder(getApplicationContext());
            build.setTicker("新通知")
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentIntent(intent1)
                    .setContentTitle("正在下载")
                    .setAutoCancel(true)
                    .setProgress(100, 0, false)
                    .setContentText("0%");
            notif = build.build();
        }
        // Notification id 0 is reused by every progress update and by the cancel calls, so there
        // is a single download notification.
        manager.notify(0, notif);
        new Thread(new Runnable() {
            private FileOutputStream fos = null;
            private InputStream is = null;
            private String filePath = getSdPath() + "/Apk";
            private File file = new File(filePath);
            // Each download gets its own Timer; it is cancelled once the count reaches the length,
            // or on IOException.
            private final Timer timer = new Timer();

            @Override
            public void run() {
                //判断文件目录是否存在
                if (!file.exists()) {
                    file.mkdirs();
                }
                Log.e("UPDATE", file.toString());
                try {
                    File apkFile = new File(file + "/" + apkName);
                    Log.e("UPDATE", apkFile.toString());
                    // An old APK is deleted and a missing one is created; either way the
                    // FileOutputStream below creates or truncates the file.
                    if (!apkFile.exists()) {
                        apkFile.createNewFile();
                    } else {
                        apkFile.delete();
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(versionurl).openConnection();
                    fileLength = conn.getContentLength();
                    // The progress bar is a view, so its max is set through post on the UI thread
                    // and not on this download thread.
                    upProgressBar.post(new Runnable() {
                        @Override
                        public void run() {
                            upProgressBar.setMax((int) fileLength);
                            upProgressBar.setProgress(0);
                        }
                    });
                    //获得输入流
                    is = conn.getInputStream();
                    fos = new FileOutputStream(apkFile);
                    // Runs on the Timer's own thread, so it hands values to the main-thread
                    // handler instead of touching views.
                    TimerTask timerTask = new TimerTask() {

                        @Override
                        public void run() {
                            //主线程更新下载进度
                            Message message = new Message();
                            message.what = 2002;
                            message.obj = downFileSize;
                            handler.sendMessage(message);
                            //打印查看文件加载进度
                            Log.e("tag", downFileSize + "");
                            //判断文件是否下载完毕
                            if (downFileSize == fileLength) {
                                // Cancelling here stops further runs, so message 2001 is sent only
                                // once.
                                timer.cancel();
                                Message message2 = new Message();
                                message2.what = 2001;
                                message2.obj = apkFile;
                                handler.sendMessage(message2);
                                Log.e("下载apk", "更新文件下载完成！");
                            }
                        }
                    };
                    // A zero delay and a 1000 ms period mean the first sample is immediate and the
                    // install message can arrive up to about a second after the last byte.
                    timer.schedule(timerTask, 0, 1000);
                    //缓冲区
                    byte[] bytes = new byte[2048];
                    int c;
                    while ((c = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, c);
                        downFileSize += c;
                    }
                    // A positive length that was not reached counts as failure. An unknown length
                    // (-1) skips the check, and the next line sets fileLength to the bytes read,
                    // so the timer's equality test can fire.
                    if (fileLength > 0 && downFileSize != fileLength) {
                        throw new IOException("incomplete download");
                    }
                    fileLength = downFileSize;
                } catch (IOException e) {
                    e.printStackTrace();
                    timer.cancel();
                    downFileSize = 0D;
                    handler.sendEmptyMessage(2003);
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 得到手机的sd卡路径
     * Environment.getExternalStorageState()--SD卡的状态
     * Environment.MEDIA_MOUNTED--手机装有SD卡，并且可以进行读写
     */
    private static String getSdPath() {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            path = "-1";
        }
        return path;
    }

    /**
     * Created during field initialisation on the main thread, so the callback runs there; it
     * handles 2002 progress, 2001 completion and 2003 failure.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 2002) {
                double d = (double) msg.obj;
                //保留2位小数
                DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                String result = decimalFormat.format(d / fileLength);
                result = result.replace(".", "");
                if (result.charAt(0) == '0') {
                    result = result.substring(1);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The notification's maximum is the byte length itself, cast to int, with the
                    // current byte count as its progress.
                    buildO.setProgress((int) fileLength, (int) d, false)
                            .setContentText(result + "%");
                    manager.notify(0, buildO.build());

                } else {
                    build.setProgress((int) fileLength, (int) d, false)
                            .setContentText(result + "%");
                    manager.notify(0, build.build());
                }
                upProgressBar.setProgress((int) d);

            } else if (msg.what == 2001) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(UpdateActivity.this, getPackageName() + ".fileProvider", (File) msg.obj);
                } else {
                    uri = Uri.fromFile((File) msg.obj);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Deleting the channel on O and later also removes its notification; below O
                    // the notification is cancelled by id.
                    manager.deleteNotificationChannel(channelID);
                } else {
                    manager.cancel(0);
                }
                // Resetting the static counters keeps stale values out of a later download in the
                // same process.
                downFileSize = 0D;
                fileLength = 0D;
                //安装
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The intent is started from the application context, which needs NEW_TASK; the
                // read grant below lets the installer open the content URI.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setDataAndType(uri, "application/vnd.android.package-archive");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                getApplication().startActivity(i);
                finish();
                //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                android.os.Process.killProcess(android.os.Process.myPid());
            } else if (msg.what == 2003) {
                manager.cancel(0);
                // Enabling the button again is the only way to retry after a failure.
                upUpdate.setEnabled(true);
                Toast.makeText(UpdateActivity.this, "下载失败，请重试", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    /**
     * On Android M and later, a missing read or write storage permission triggers a request for
     * both under code 1001, and the download then waits for the result callback; earlier versions
     * grant them at install time.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(UpdateActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            } else {
                StartDownApk();
            }
        } else {
            StartDownApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts only if both permissions were granted and the button is still
        // enabled, which means no download is running; on denial nothing happens and the user can
        // tap again.
        if (requestCode == 1001 && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && upUpdate.isEnabled()) {
            StartDownApk();
        }
    }

    @OnClick({R.id.up_cancle, R.id.up_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_cancle:
                finish();
                break;
            case R.id.up_update:
                getPermissions();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }
}
