package com.elvavan.shrm.model;

import com.google.gson.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty, so the getters return null only after a setter is given null.
 */
public class DataModel {

    @c_2(a = "file")
    private List<FileInnerModel> file = new ArrayList<>();
    @c_2(a = "folder")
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
