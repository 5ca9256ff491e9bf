/*
 * Holds one gallery file entry read by Gson: a type, title, image URL, gallery id and event id,
 * all Strings. It is Serializable, unlike FolderModel and DataModel. It appears both in
 * DataModel's file list and in each FolderModel's fileinner list.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileInnerModel implements Serializable {

    /**
     * The type key is shared with FolderModel; nothing here checks or restricts its value.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("gallery_title")
    private String galleryTitle;
    @SerializedName("gallery_image_url")
    private String galleryImageUrl;
    @SerializedName("gallery_id")
    private String galleryId;
    @SerializedName("event_id")
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
