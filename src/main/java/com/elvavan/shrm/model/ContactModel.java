/*
 * Holds one contact's id, name, detail text, email, mobile and team as Strings, plus a boolean
 * isSelected. All seven values go in through the constructor, and each has a setter, so an
 * instance can be changed after it is built.
 */
package com.elvavan.shrm.model;

public class ContactModel {
    private String contact_detail;
    private String contact_email;
    private String contact_mobile;
    private String contact_name;
    private String contact_id;
    /**
     * This is the only non-String field. Its accessors are isSelected and setSelected, without the
     * underscore style the String fields use.
     */
    private boolean isSelected;
    private String contact_team;

    /**
     * Arguments run id, detail, name, email, mobile, team, then isSelected. The six Strings can be
     * swapped without a compile error, so callers must keep this order.
     */
    public ContactModel(String contact_id, String contact_detail, String contact_name, String contact_email, String contact_mobile,String contact_team,boolean isSelected) {
        this.contact_detail=contact_detail;
        this.contact_email=contact_email;
        this.contact_id=contact_id;
        this.contact_mobile=contact_mobile;
        this.contact_name=contact_name;
        this.contact_team=contact_team;
        this.isSelected=isSelected;
    }

    public String getContact_detail() {
        return contact_detail;
    }

    public void setContact_detail(String contact_detail) {
        this.contact_detail = contact_detail;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getContact_team() {
        return contact_team;
    }

    public void setContact_team(String contact_team) {
        this.contact_team = contact_team;
    }
}
