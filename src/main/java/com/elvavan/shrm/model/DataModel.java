/*
 * Holds a Gson-read listing with top-level files under file and folders under folder. Each
 * FolderModel holds its own fileinner list of FileInnerModel but no further folders, so nesting
 * stops at one level.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataModel {

    @SerializedName("file")
    private List<FileInnerModel> file = new ArrayList<>();
    @SerializedName("folder")
    private List<FolderModel> folder = new ArrayList<>();

    public List<FileInnerModel> getFile() {
        return file;
    }

    public void setFile(List<FileInnerModel> file) {
        this.file = file;
    }

    public List<FolderModel> getFolder() {
        return folder;
    }

    public void setFolder(List<FolderModel> folder) {
        this.folder = folder;
    }

}
