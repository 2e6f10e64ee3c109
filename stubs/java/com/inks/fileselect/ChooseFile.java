// Stand-in for the file chooser library com.inks.fileselect, which no registry serves: a popup
// that browses real folders and returns the one file tapped.
package com.inks.fileselect;

import java.io.File;
import java.util.ArrayList;

public class ChooseFile extends FileBrowserPopup {

    public interface onChooseFileBack {
        void onChooseBack(String path, String fileName);
    }

    private onChooseFileBack back;

    public void setOnChooseFileBack(onChooseFileBack back) {
        this.back = back;
    }

    @Override
    protected boolean multiple() {
        return false;
    }

    @Override
    protected void onFileChosen(File file) {
        if (back != null) {
            back.onChooseBack(file.getAbsolutePath(), file.getName());
        }
    }

    @Override
    protected void onConfirm(ArrayList<String> paths) {
        // single choice has no confirm button
    }
}
