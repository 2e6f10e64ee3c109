// Stand-in for the file chooser library com.inks.fileselect, which no registry serves: the popup
// both choosers share. It lists the real files of a folder (folders first, hidden ones left out),
// starting at the external storage folder, opens a folder when it is tapped and goes up with "..".
package com.inks.fileselect;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

abstract class FileBrowserPopup {
    private Context context;
    private LayoutInflater inflater;
    private PopupWindow popup;
    private TextView pathView;
    private ListView listView;
    private File folder;
    private final List<File> entries = new ArrayList<>();
    /** Absolute paths ticked so far (multiple choice only). */
    protected final Set<String> chosen = new LinkedHashSet<>();

    /** True when several files can be ticked and sent with the confirm button. */
    protected abstract boolean multiple();

    /** A file was tapped in single choice. */
    protected abstract void onFileChosen(File file);

    /** The confirm button was pressed in multiple choice. */
    protected abstract void onConfirm(ArrayList<String> paths);

    /**
     * Shows the chooser at the bottom of parent's window. With dimBackground the window is dimmed
     * while the chooser is open.
     */
    public void popupChoose(Context context, View parent, final Window window, LayoutInflater inflater,
                            boolean dimBackground) {
        this.context = context;
        this.inflater = inflater != null ? inflater : LayoutInflater.from(context);
        chosen.clear();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        pathView = new TextView(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        pathView.setPadding(pad, pad, pad, pad);
        pathView.setTextColor(0xFF333333);
        root.addView(pathView);
        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", 0xFF999999);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (multiple()) {
            TextView ok = button("确定", 0xFF057DFF);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> paths = new ArrayList<>(chosen);
                    popup.dismiss();
                    if (!paths.isEmpty()) {
                        onConfirm(paths);
                    }
                }
            });
            buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);

        listView.setAdapter(new EntryAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View view, int position, long id) {
                onEntry(position);
            }
        });

        int height = Math.round(context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popup.setOutsideTouchable(true);
        if (dimBackground && window != null) {
            setAlpha(window, 0.5f);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setAlpha(window, 1f);
                }
            });
        }
        open(startFolder(context));
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static void setAlpha(Window window, float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static File startFolder(Context context) {
        File ext = Environment.getExternalStorageDirectory();
        if (ext != null && ext.isDirectory() && ext.canRead()) {
            return ext;
        }
        return context.getFilesDir();
    }

    private void open(File dir) {
        folder = dir;
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File f : files) {
                if (!f.getName().startsWith(".")) {
                    entries.add(f);
                }
            }
        }
        pathView.setText(dir.getAbsolutePath());
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    private boolean hasParent() {
        return folder.getParentFile() != null && folder.getParentFile().canRead();
    }

    private void onEntry(int position) {
        if (hasParent()) {
            if (position == 0) {
                open(folder.getParentFile());
                return;
            }
            position--;
        }
        File f = entries.get(position);
        if (f.isDirectory()) {
            open(f);
        } else if (multiple()) {
            String path = f.getAbsolutePath();
            if (!chosen.remove(path)) {
                chosen.add(path);
            }
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        } else {
            popup.dismiss();
            onFileChosen(f);
        }
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size() + (folder != null && hasParent() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                    : (CheckedTextView) inflater.inflate(multiple()
                    ? android.R.layout.simple_list_item_multiple_choice
                    : android.R.layout.simple_list_item_single_choice, parent, false);
            int index = hasParent() ? position - 1 : position;
            if (index < 0) {
                row.setText("..");
                row.setChecked(false);
            } else {
                File f = entries.get(index);
                row.setText(f.isDirectory() ? f.getName() + "/" : f.getName());
                row.setChecked(chosen.contains(f.getAbsolutePath()));
            }
            return row;
        }
    }
}
