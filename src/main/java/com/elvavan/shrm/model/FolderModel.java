/*
 * Holds one gallery folder read by Gson: its name, type and id, the same gallery and event values
 * that FileInnerModel has, and a fileinner list of the FileInnerModel entries inside it. DataModel
 * holds a list of these under its folder key. FolderModel has no list of its own kind, so folders
 * never nest. A Gson instance that keeps only Expose fields still reads every field here, but it
 * would drop every field of DataModel and FileInnerModel.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FolderModel {

    /**
     * fileinner starts empty, so getFileinner returns null only after setFileinner(null). The
     * setter stores the given list, not a copy. Unlike DataModel and FileInnerModel, each field
     * here also carries Expose.
     */
    @Expose
    @SerializedName("fileinner")
    private List<FileInnerModel> fileinner = new ArrayList<>();
    /**
     * The name and id keys exist only here, not in FileInnerModel.
     */
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Uses the same type key as FileInnerModel; this class does not check its value.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("gallery_title")
    private String galleryTitle;
    @Expose
    @SerializedName("gallery_image_url")
    private String galleryImageUrl;
    @Expose
    @SerializedName("gallery_id")
    private String galleryId;
    @Expose
    @SerializedName("event_id")
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public List<FileInnerModel> getFileinner() {
        return fileinner;
    }

    public void setFileinner(List<FileInnerModel> fileinner) {
        this.fileinner = fileinner;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public String getGalleryImageUrl() {
        return galleryImageUrl;
    }

    public void setGalleryImageUrl(String galleryImageUrl) {
        this.galleryImageUrl = galleryImageUrl;
    }

    public String getGalleryTitle() {
        return galleryTitle;
    }

    public void setGalleryTitle(String galleryTitle) {
        this.galleryTitle = galleryTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
