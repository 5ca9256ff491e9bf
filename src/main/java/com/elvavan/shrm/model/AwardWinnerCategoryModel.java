/*
 * Holds one award category's id, name, image, info text and winner count, all as Strings. It has
 * only the default constructor, so every field is null until its setter runs.
 */
package com.elvavan.shrm.model;

public class AwardWinnerCategoryModel {
    /**
     * A count kept as text; callers that need a number must parse it and handle null or
     * non-numeric values themselves.
     */
    private String awardsWinnerCount;
    private String awardsCategoryImage;
    private String awardsCategoryName;
    private String awardsCategoryId;
    /**
     * Named with award rather than awards, unlike the other fields, and its accessors follow that
     * spelling.
     */
    private String awardCategoryInfo;

    public String getAwardCategoryInfo() {
        return awardCategoryInfo;
    }

    public void setAwardCategoryInfo(String awardCategoryInfo) {
        this.awardCategoryInfo = awardCategoryInfo;
    }

    public String getAwardsCategoryId() {
        return awardsCategoryId;
    }

    public void setAwardsCategoryId(String awardsCategoryId) {
        this.awardsCategoryId = awardsCategoryId;
    }

    public String getAwardsCategoryImage() {
        return awardsCategoryImage;
    }

    public void setAwardsCategoryImage(String awardsCategoryImage) {
        this.awardsCategoryImage = awardsCategoryImage;
    }

    public String getAwardsCategoryName() {
        return awardsCategoryName;
    }

    public void setAwardsCategoryName(String awardsCategoryName) {
        this.awardsCategoryName = awardsCategoryName;
    }

    public String getAwardsWinnerCount() {
        return awardsWinnerCount;
    }

    public void setAwardsWinnerCount(String awardsWinnerCount) {
        this.awardsWinnerCount = awardsWinnerCount;
    }

}
