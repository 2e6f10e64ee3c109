/*
 * Tests uploading from the material screen and the list of my uploads. A picture chosen through
 * the upload dialog is saved and appears in the list. A video is refused without a title, then
 * uploaded with its cover. Documents are filtered by extension and uploaded as separate items.
 * List rows show review badges, open the player, and rename and delete items. Rows are read from
 * the adapter behind FragmentMyUpload's private "manager" field, and server state is checked
 * through the myLibraryList endpoint.
 */
package com.example.coollearning.upload;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.coollearning.R;
import com.example.coollearning.bean.MykJBean;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.MaterialActivity;
import com.example.coollearning.ui.activity.PreservationScActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.ui.dialog.UploadDialog;
import com.example.coollearning.ui.fragment.FragmentMyUpload;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.frame.list.ListManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyUploadsTest extends AppTest {

    @Before
    public void routes() {
        // ARouter routes for these three screens are registered before each test, so navigation by
        // route path resolves to these classes.
        Up.routes(PreservationScActivity.class, VerticalvideoTwoActivity.class, MaterialActivity.class);
    }

    /**
     * Builds a LocalMedia the way a picture-selector result carries it: the same path is used as
     * both the plain path and the Android Q path, and the file name is the path's last segment.
     */
    private static LocalMedia media(String path, String mime) {
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        m.setAndroidQToPath(path);
        m.setMimeType(mime);
        m.setFileName(new File(path).getName());
        return m;
    }

    private static ArrayList<LocalMedia> list(LocalMedia... m) {
        return new ArrayList<>(Arrays.asList(m));
    }

    /**
     * Searches the activity's fragments for the uploads tab and fails the test if it is not there.
     */
    private static FragmentMyUpload fragment(MaterialActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMyUpload) {
                return (FragmentMyUpload) f;
            }
        }
        throw new AssertionError("no FragmentMyUpload");
    }

    private static List<MykJBean> uploads(MaterialActivity a) {
        // Reaches the adapter's data through the fragment's private "manager" field, read by
        // reflection; callers call it again inside waitUntil, so each check reads the adapter's
        // current data.
        return Up.<ListManager<MykJBean>>field(fragment(a), "manager").getAdapter().getData();
    }

    private static JsonArray mine() {
        // Reads the first page, at most ten records, of the signed-in user's library straight from
        // the server, independent of what the screen shows.
        return Up.get("/api/user/myLibraryList?pageNo=1&pageSize=10").getAsJsonObject("result").getAsJsonArray("records");
    }

    @Test
    public void materialOpensTheUploadDialogAndAnUploadedPictureShowsInMyUploads() {
        signIn("13900000081");
        // With the "MaterialActivity" preference at "1", opening the screen shows the upload
        // dialog, and the check after it shows the preference set back to "0".
        SPUtils.put(app(), "MaterialActivity", "1");
        MaterialActivity a = Up.open(MaterialActivity.class, "pos", 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UploadDialog && dialog.isShowing());
        assertEquals("0", SPUtils.get(app(), "MaterialActivity", ""));
        dialog.findViewById(R.id.text1).performClick();
        // The gallery request is taken off the activity's result queue and off the application's
        // started-activity queue, so it is not mistaken for the save screen that follows.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(app()).getNextStartedActivity();
        // Returning one PNG as the selector's result sends the app to the save screen with extra
        // "ty" equal to 1.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(list(media(Up.file("leaf.png", null), "image/png"))));
        Intent save = nextStarted();
        assertEquals(1, save.getIntExtra("ty", 0));

        // The save screen is built from the captured intent, so it receives exactly the extras
        // MaterialActivity passed.
        PreservationScActivity p = Robolectric.buildActivity(PreservationScActivity.class, save).setup().get();
        ((EditText) p.findViewById(R.id.edit_title)).setText("叶子");
        p.findViewById(R.id.text_login).performClick();
        // Saving uploads the picture and finishes the screen; await idles the main looper in 100
        // ms steps for up to 10 s until the screen is finishing.
        Up.await(p::isFinishing);
        waitUntil(() -> uploads(a).size() == 1);
        MykJBean shown = uploads(a).get(0);
        assertEquals("叶子", shown.getTitle());
        // A cover URL under the server's /files/ shows the picture really went through the upload,
        // and fileType 0 marks a picture.
        assertTrue(shown.getCoverUrl().startsWith(server.baseUrl() + "/files/"));
        assertEquals(0, shown.getFileType());
    }

    @Test
    public void aVideoUploadsItsCoverFirstAndAnEmptyTitleIsRefused() {
        signIn("13900000082");
        String video = Up.file("clip.mp4", "not really a video");
        // The video file only holds text, so Robolectric's MediaMetadataRetriever shadow is given
        // a 16x9 frame at time 0 for that path to serve as the extracted cover.
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // Type 0 with ty 1, one video LocalMedia and an empty document list opens the save screen
        // for a video.
        PreservationScActivity p = Up.open(PreservationScActivity.class, "type", 0, "ty", 1,
                "localMedia", list(media(video, "video/mp4")), "List", new ArrayList<String>());
        p.findViewById(R.id.text_login).performClick();
        waitForToast("标题不能为空");
        ((EditText) p.findViewById(R.id.edit_title)).setText("片段");
        p.findViewById(R.id.text_login).performClick();
        Up.await(p::isFinishing);
        JsonObject m = mine().get(0).getAsJsonObject();
        assertEquals(1, m.get("fileType").getAsInt());
        assertTrue(m.get("url").getAsString().endsWith("clip.mp4"));
        // The temporary cover file, whose path the screen keeps in its private "videofile" field,
        // must be gone once the upload succeeds.
        assertTrue(!new File(Up.<String>field(p, "videofile")).exists());
    }

    @Test
    public void documentsAreChosenByTypeAndUploadAsPptOrPdf() throws Exception {
        signIn("13900000083");
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        // Four empty files with different extensions in external storage give the file chooser
        // something to list.
        for (String n : new String[]{"a.ppt", "b.pdf", "c.pptx", "d.doc"}) {
            new java.io.FileOutputStream(new File(dir, n)).close();
        }
        SPUtils.put(app(), "MaterialActivity", "1");
        MaterialActivity a = Up.open(MaterialActivity.class, "pos", 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.line1).performClick();
        // All four files are ticked, but only the .ppt and .pdf paths reach the save screen's
        // "List" extra; .pptx and .doc are left out.
        choose("a.ppt", "b.pdf", "c.pptx", "d.doc");
        Intent save = nextStarted();
        assertEquals(PreservationScActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(1, save.getIntExtra("type", 0));
        assertEquals(Arrays.asList(new File(dir, "a.ppt").getPath(), new File(dir, "b.pdf").getPath()), save.getSerializableExtra("List"));
        a.findViewById(R.id.text_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line1).performClick();
        // A choice of only the .doc file ends in the wrong-file-type toast.
        choose("d.doc");
        waitForToast("请选择正确的文件类型");
        a.findViewById(R.id.text_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line1).performClick();
        choose("c.pptx");

        // Three files of different extensions go up under one title, and each becomes its own
        // library record.
        PreservationScActivity p = Up.open(PreservationScActivity.class, "type", 1, "ty", 1,
                "localMedia", new ArrayList<LocalMedia>(), "List", new ArrayList<>(Arrays.asList(
                        Up.file("lesson.ppt", "ppt"), Up.file("notes.pdf", "pdf"), Up.file("plan.txt", "txt"))));
        ((EditText) p.findViewById(R.id.edit_title)).setText("教案");
        p.findViewById(R.id.text_login).performClick();
        waitUntil(() -> mine().size() == 3);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            types.add(mine().get(i).getAsJsonObject().get("fileType").getAsInt());
        }
        // Three records must exist with fileTypes 2, 3 and 0 in any order, so each uploaded file
        // got a distinct type.
        assertTrue(types.containsAll(Arrays.asList(2, 3, 0)));
    }

    @Test
    public void myUploadsPageShowReviewBadgesAndTheirSettingsEditAndDelete() {
        signIn("13900000084");
        // Eleven items are posted directly, so the first page of ten leaves one item for the
        // load-more request.
        for (int i = 1; i <= 11; i++) {
            Up.post("/back/materialLibrary/add", "title", "图 " + i, "type", "1", "coverUrl", server.baseUrl() + "/files/p" + i + ".png");
        }
        MaterialActivity a = Up.open(MaterialActivity.class, "pos", 0);
        waitUntil(() -> uploads(a).size() == 10);
        FragmentMyUpload f = fragment(a);
        // The adapter's private load-more listener is fired by hand, as reaching the list's end
        // would fire it, which fetches the eleventh item.
        Up.<BaseQuickAdapter.RequestLoadMoreListener>field(Up.<ListManager<MykJBean>>field(f, "manager").getAdapter(),
                "requestLoadMoreListener").onLoadMoreRequested();
        waitUntil(() -> uploads(a).size() == 11);

        // A detached row is inflated and bound with fillView directly, so each status value can be
        // checked without scrolling a RecyclerView.
        BaseViewHolder row = new BaseViewHolder(View.inflate(a, R.layout.item_myup_fragment, null));
        MykJBean bean = uploads(a).get(0);
        TextView badge = row.getView(R.id.text_type);
        // Status "1" and "3" show the badge with their own text, while "0" hides it with GONE.
        for (String[] c : new String[][]{{"1", "审核中"}, {"3", "驳回"}, {"0", null}}) {
            bean.setStatus(c[0]);
            f.fillView(row, bean);
            assertEquals(c[1] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (c[1] != null) {
                assertEquals(c[1], badge.getText().toString());
            }
        }
        bean.setStatus("0");
        // Tapping the bound row opens the vertical player, with the bean's id as the "libraryId"
        // extra.
        row.itemView.performClick();
        Intent open = nextStarted();
        assertEquals(VerticalvideoTwoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(bean.getId(), open.getStringExtra("libraryId"));

        row.getView(R.id.text_setup).performClick();
        // text4 in the settings sheet opens the rename dialog, which refuses an empty name before
        // accepting the new one.
        ShadowDialog.getLatestDialog().findViewById(R.id.text4).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        rename.findViewById(R.id.qd).performClick();
        waitForToast("名称不能为空");
        ((TextView) rename.findViewById(R.id.edit1)).setText("秋天的叶子");
        rename.findViewById(R.id.qd).performClick();
        // The rename is confirmed on the server: the first record's title must change to the new
        // name.
        Up.await(() -> "秋天的叶子".equals(mine().get(0).getAsJsonObject().get("title").getAsString()));

        row.getView(R.id.text_setup).performClick();
        // text7 and then text_sure delete the item, so the list drops from eleven to ten, and a
        // twenty-item page from the server also holds ten.
        ShadowDialog.getLatestDialog().findViewById(R.id.text7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        waitForToast("删除成功");
        waitUntil(() -> uploads(a).size() == 10);
        assertEquals(10, Up.get("/api/user/myLibraryList?pageNo=1&pageSize=20").getAsJsonObject("result").getAsJsonArray("records").size());
    }

    /** Ticks these files in the open multiple chooser and confirms. */
    private static void choose(String... names) {
        // The chooser is the latest PopupWindow; its content view holds the file ListView as child
        // 1 and the button row as child 2.
        ViewGroup root = (ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView();
        ListView files = (ListView) root.getChildAt(1);
        for (int i = 0; i < files.getCount(); i++) {
            // Each row's label comes from a view built by the adapter rather than from the
            // ListView's children, so rows that are not laid out are still checked.
            String row = ((TextView) files.getAdapter().getView(i, null, files)).getText().toString();
            if (Arrays.asList(names).contains(row)) {
                // Each row is visited once, so a name given twice still ticks its row only once.
                files.performItemClick(null, i, i);
            }
        }
        ViewGroup buttons = (ViewGroup) root.getChildAt(2);
        // The confirm button is taken to be the second child; if the row holds only one button,
        // nothing is pressed.
        if (buttons.getChildCount() > 1) {
            buttons.getChildAt(1).performClick();
        }
    }
}
