/*
 * Holds one award winner's details as plain strings, including the like flag and the like count,
 * which are kept as text rather than numbers. Values arrive through the constructor and are read
 * through the W-suffixed getters, and the setters replace single fields without any checks.
 */
package com.elvavan.shrm.model;

public class WinnerListMod {



    String award_winner_id,  award_winner_name , award_winner_image, award_winner_project, award_winner_function, award_winner_info,
            my_LikeW, likeCountW;

    /**
     * The parameters run id, name, image, function, project, info, like flag, like count. Function
     * comes before project here, while the fields declare project first, so callers must follow
     * this parameter order rather than the field order.
     */
    public WinnerListMod(String award_winner_id, String award_winner_name, String award_winner_image, String award_winner_function, String award_winner_project, String award_winner_info, String my_Like, String likeCount) {
        this.award_winner_id = award_winner_id;
        this.award_winner_name = award_winner_name;
        this.award_winner_image = award_winner_image;
        this.award_winner_project = award_winner_project;
        this.award_winner_function = award_winner_function;
        this.award_winner_info = award_winner_info;

        this.my_LikeW = my_Like;
        this.likeCountW = likeCount;
    }

    /**
     * Returns the count as the string it was stored with, so callers that need a number must parse
     * it themselves.
     */
    public String getLikeCountW() {
        return likeCountW;
    }

    public String getMy_LikeW() {
        return my_LikeW;
    }


    public String getWfunction() {
        return award_winner_function;
    }

    public String getWid() {
        return award_winner_id;
    }

    public String getWimage() {
        return award_winner_image;
    }

    public String getWinfo() {
        return award_winner_info;
    }

    public String getWname() {
        return award_winner_name;
    }

    public String getWproj() {
        return award_winner_project;
    }

    public void setLikeCountW(String likeCountW) {
        this.likeCountW = likeCountW;
    }

    public void setMy_LikeW(String my_LikeW) {
        this.my_LikeW = my_LikeW;
    }

    public void setaward_winner_function(String award_winner_function) {
        this.award_winner_function = award_winner_function;
    }

    public void setaward_winner_id(String award_winner_id) {
        this.award_winner_id = award_winner_id;
    }

    public void setaward_winner_image(String award_winner_image) {
        this.award_winner_image = award_winner_image;
    }

    public void setaward_winner_info(String award_winner_info) {
        this.award_winner_info = award_winner_info;
    }

    public void setaward_winner_name(String award_winner_name) {
        this.award_winner_name = award_winner_name;
    }

    public void setaward_winner_project(String award_winner_project) {
        this.award_winner_project = award_winner_project;
    }
}
