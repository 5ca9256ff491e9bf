/*
 * Holds one attendee's name, email, designation, image and id as Strings, set through the
 * constructor and changeable through setters. It carries no Gson annotations and is not
 * Serializable.
 */
package com.elvavan.shrm.model;

public class AttendeeModel {
    private String attendeeDesignation;
    private String attendeeName;
    private String attendeeEmail;
    private String attendeeImage;
    private String attendeeId;
    /**
     * Arguments run name, email, designation, image, id, unlike the field order. All five are
     * Strings, so a swap compiles and only shows up as wrong data.
     */
    public AttendeeModel(String attendeeName, String attendeeEmail, String attendeeDesignation, String attendeeImage, String attendeeId){
        this.attendeeName=attendeeName;
        this.attendeeEmail=attendeeEmail;
        this.attendeeDesignation=attendeeDesignation;
        this.attendeeImage=attendeeImage;
        this.attendeeId=attendeeId;
    }

    public String getAttendeeDesignation() {
        return attendeeDesignation;
    }

    public void setAttendeeDesignation(String attendeeDesignation) {
        this.attendeeDesignation = attendeeDesignation;
    }

    public String getAttendeeEmail() {
        return attendeeEmail;
    }

    public void setAttendeeEmail(String attendeeEmail) {
        this.attendeeEmail = attendeeEmail;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public void setAttendeeId(String attendeeId) {
        this.attendeeId = attendeeId;
    }

    public String getAttendeeImage() {
        return attendeeImage;
    }

    public void setAttendeeImage(String attendeeImage) {
        this.attendeeImage = attendeeImage;
    }

    public String getAttendeeName() {
        return attendeeName;
    }

    public void setAttendeeName(String attendeeName) {
        this.attendeeName = attendeeName;
    }
}
