package com.ysxsoft.common_base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of every fragment (part of the maker's base library, written here from its callers).
 * onCreateView inflates getLayoutId(), binds ButterKnife and then calls doWork(view).
 */
public abstract class BaseFragment extends Fragment {

    private Dialog loadingDialog;

    public abstract int getLayoutId();

    /** Setup hook, run once the view is inflated and bound; view is the fragment's root. */
    protected abstract void doWork(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doWork(view);
    }

    /** Shows the modal loading dialog; does nothing if it is already showing. */
    public void showLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = BaseActivity.createLoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Hides the loading dialog if it is showing. */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()
                && getActivity() != null && !getActivity().isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }
}
