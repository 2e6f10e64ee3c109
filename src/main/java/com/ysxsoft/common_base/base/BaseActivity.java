package com.ysxsoft.common_base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.coollearning.R;

import butterknife.ButterKnife;

/**
 * Base of every screen (part of the maker's base library, written here from its callers).
 * onCreate sets getLayoutId() as the content view, binds ButterKnife and then calls doWork().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** This activity, for the subclasses that need a Context. */
    protected Context mContext;

    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        doWork();
    }

    /** Setup hook, run once the layout is set and bound; subclasses may call it again. */
    public void doWork() {
    }

    /** Leaves the screen, as the back key does. */
    public void backToActivity() {
        finish();
    }

    /** Shows the modal loading dialog; does nothing if it is already showing. */
    public void showLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Hides the loading dialog if it is showing. */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }

    static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
