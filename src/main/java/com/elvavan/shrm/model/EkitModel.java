/*
 * Holds one document entry's name, image and PDF URLs, id, description, like count and two
 * like-status Strings.
 */
package com.elvavan.shrm.model;

public class EkitModel {

    /**
     * All eight fields are public, so code can write them directly and skip the setters. No
     * constructor sets them, so each starts null. feed_mylike_status and likeStatus are separate
     * fields, and nothing here keeps them in step.
     */
    public  String imageName,imageUrl,imagePdfUrl,docuId,imageDesc,document_like_count,feed_mylike_status,likeStatus;

    public String getDocuId() {
        return docuId;
    }

    public void setDocuId(String docuId) {
        this.docuId = docuId;
    }

    /**
     * The like count is text, so changing it means parsing it, adjusting the number and storing a
     * new String.
     */
    public String getDocument_like_count() {
        return document_like_count;
    }

    public void setDocument_like_count(String document_like_count) {
        this.document_like_count = document_like_count;
    }

    public String getFeed_mylike_status() {
        return feed_mylike_status;
    }

    public void setFeed_mylike_status(String feed_mylike_status) {
        this.feed_mylike_status = feed_mylike_status;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePdfUrl() {
        return imagePdfUrl;
    }

    public void setImagePdfUrl(String imagePdfUrl) {
        this.imagePdfUrl = imagePdfUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

}
