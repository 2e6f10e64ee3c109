/*
 * Bottom-sheet dialog that lists four fixed source labels in a RecyclerView and passes the tapped
 * label to a listener. The static show factory builds the dialog with CenterDialogStyle, stores
 * the listener and calls showDialog. Inside showDialog, show() runs onCreate, which builds the
 * content through init and initRv. showDialog then stretches the window to the full display width
 * and anchors it to the bottom. Tapping a row hands that row's text to onPositiveClick and
 * dismisses the dialog.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SourceChoiceDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Backing data for the adapter, filled in init. init runs from onCreate, so the list is empty
     * until the dialog is first shown.
     */
    private List<String> mlist = new ArrayList<>();

    public SourceChoiceDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * Inflates the layout, appends the four labels in the order they appear on screen, then binds
     * the RecyclerView through initRv.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_source_choice, null);
        mlist.add("素材库");
        mlist.add("我的上传");
        mlist.add("我的录制");
        mlist.add("我的收藏");
        RecyclerView popularRv = view.findViewById(R.id.recyclerView);
        initRv(popularRv);
        return view;
    }

    private void initRv(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new RBaseAdapter<String>(mContext, R.layout.item_source_choice_dialog, mlist) {
            @Override
            protected int getViewType(String s, int position) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, final String s, int position) {
                TextView tvAttentionCount = holder.getView(R.id.text);
                tvAttentionCount.setText(s + "");
                // The label text itself, not its position, is passed to the listener, so callers
                // branch on the string. A listener has to be set before any row is tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPositiveClick(s);
                        dismiss();
                    }
                });
            }
        });
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // Skips all work when already visible. show() runs first so that onCreate has set the
        // content and the window attributes exist to be edited.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Integer math keeps the full width, for example 1080 * 10 / 10 = 1080 px.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static SourceChoiceDialog show(Context context, OnDialogClickListener listener) {
        SourceChoiceDialog dialog = new SourceChoiceDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String id);
    }
}
