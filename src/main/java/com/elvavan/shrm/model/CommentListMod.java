/*
 * Holds one social comment with its id, text, author name and image, time, like count and a
 * mylikestatus value, all as Strings. Values go in through the seven-argument constructor and can
 * be changed by setters. The class has no Gson annotations, so nothing here ties the fields to
 * JSON keys.
 */
package com.elvavan.shrm.model;

public class CommentListMod {


    /**
     * These fields are package-private, so code in the same package can read or write them without
     * the accessors.
     */
    String social_comment_id,social_comment,social_comment_user_name,social_comment_time,social_comment_like,social_comment_user_image,mylikestatus;

    /**
     * Accessor names keep the field spelling right after get and set, as in getmylikestatus,
     * rather than capitalizing it.
     */
    public String getmylikestatus() {
        return mylikestatus;
    }

    public void setmylikestatus(String mylikestatus) {
        this.mylikestatus = mylikestatus;
    }



    public String getsocial_comment() {
        return social_comment;
    }

    public void setsocial_comment(String social_comment) {
        this.social_comment = social_comment;
    }



    public String getsocial_comment_id() {
        return social_comment_id;
    }

    public void setsocial_comment_id(String social_comment_id) {
        this.social_comment_id = social_comment_id;
    }


    public String getsocial_comment_like() {
        return social_comment_like;
    }

    public void setsocial_comment_like(String social_comment_like) {
        this.social_comment_like = social_comment_like;
    }


    public String getsocial_comment_time() {
        return social_comment_time;
    }

    public void setsocial_comment_time(String social_comment_time) {
        this.social_comment_time = social_comment_time;
    }


    public String getsocial_comment_user_image() {
        return social_comment_user_image;
    }

    public void setsocial_comment_user_image(String social_comment_user_image) {
        this.social_comment_user_image = social_comment_user_image;
    }


    public String getsocial_comment_user_name() {
        return social_comment_user_name;
    }

    public void setsocial_comment_user_name(String social_comment_user_name) {
        this.social_comment_user_name = social_comment_user_name;
    }

    /**
     * Argument order is id, user name, user image, comment, time, like, mylikestatus, which
     * differs from the field declaration order. Every argument is a String, so a swapped pair
     * compiles silently.
     */
    public CommentListMod(String social_comment_id, String social_comment_user_name, String social_comment_user_image,
                          String social_comment,
                          String social_comment_time,
                          String social_comment_like,String mylikestatus) {
        this.social_comment_id=social_comment_id;
        this.social_comment_user_name=social_comment_user_name;
        this.social_comment_user_image=social_comment_user_image;
        this.social_comment=social_comment;
        this.social_comment_time=social_comment_time;
        this.social_comment_like=social_comment_like;
        this.mylikestatus=mylikestatus;
    }


}
