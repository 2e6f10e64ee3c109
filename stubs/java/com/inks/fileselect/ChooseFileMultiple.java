// Stand-in for the file chooser library com.inks.fileselect, which no registry serves: a popup
// that browses real folders, ticks files (in several folders if wished) and returns their paths.
package com.inks.fileselect;

import java.io.File;
import java.util.ArrayList;

public class ChooseFileMultiple extends FileBrowserPopup {

    public interface onChooseFileBack {
        void onChooseBack(ArrayList<String> paths);
    }

    private onChooseFileBack back;

    public void setOnChooseFileBack(onChooseFileBack back) {
        this.back = back;
    }

    @Override
    protected boolean multiple() {
        return true;
    }

    @Override
    protected void onFileChosen(File file) {
        // multiple choice ticks files instead
    }

    @Override
    protected void onConfirm(ArrayList<String> paths) {
        if (back != null) {
            back.onChooseBack(paths);
        }
    }
}
