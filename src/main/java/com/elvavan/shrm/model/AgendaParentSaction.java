/*
 * Holds one agenda session, either read from JSON through Gson's SerializedName keys or built by
 * hand with the long constructor. It also carries a public isExpanded flag and a reference to
 * another AgendaParentSaction. Its two list fields hold AgendaChildItem and AgendaSessionSpeaker
 * entries. The accessors store and return those lists directly, so a caller that changes a
 * returned list changes this object. Every other value, including dates, times and coordinates, is
 * kept as a String and is never parsed here.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AgendaParentSaction implements Serializable {
    /**
     * Package-private and set only by the one-argument constructor; no accessor reads it, and the
     * long constructor leaves it null. Because it is not transient, Java serialization of this
     * object also writes the referenced object.
     */
    AgendaParentSaction mAgendaParentSaction;
    /**
     * Public and mutable, so callers toggle it directly; both constructors leave it false.
     */
    public boolean isExpanded;

    @SerializedName("session_day")
    private String sessionDay;

    /**
     * Stores the given reference and nothing else, so every JSON-backed String stays null and the
     * two lists stay empty.
     */
    public AgendaParentSaction(AgendaParentSaction mAgendaParentSaction) {
        this.mAgendaParentSaction = mAgendaParentSaction;
        isExpanded = false;
    }

    @SerializedName("session_date")
    private String sessionDate;
    @SerializedName("session_end_time")
    private String sessionEndTime;
    @SerializedName("session_description")
    private String sessionDescription;
    @SerializedName("session_icon")
    private String sessionIcon;
    @SerializedName("session_image")
    private String sessionImage;
    @SerializedName("session_lat")
    private String sessionLat;
    /**
     * Starts as an empty list, but the long constructor and setSessionMultipart replace it with
     * whatever they are given, including null.
     */
    @SerializedName("session_multipart")
    private ArrayList<AgendaChildItem> sessionMultipart=new ArrayList<>();
    @SerializedName("session_long")
    private String sessionLong;
    @SerializedName("session_rate_status")
    private String sessionRateStatus;
    @SerializedName("session_speaker_name")
    private String sessionSpeakerName;
    /**
     * Follows the same rule as sessionMultipart: empty by default, and replaced as given by the
     * long constructor or the setter.
     */
    @SerializedName("session_speaker")
    private ArrayList<AgendaSessionSpeaker> sessionSpeaker=new ArrayList<>();
    @SerializedName("session_start_time")
    private String sessionStartTime;
    @SerializedName("session_location")
    private String sessionLocation;
    @SerializedName("session_name")
    private String sessionName;
    /**
     * The key session_vedio must match the JSON exactly. Renaming the field alone keeps the key,
     * while changing this annotation changes what is read.
     */
    @SerializedName("session_vedio")
    private String sessionVedio;
    @SerializedName("session_id")
    private String sessionId;

    /**
     * Parameter order is not the field order: sessionSpeakerName comes sixth, between
     * sessionSpeaker and sessionDate, and sessionDay follows sessionDate. Since most parameters
     * are String, a swapped argument compiles without error. mAgendaParentSaction stays null and
     * isExpanded stays false.
     */
    public AgendaParentSaction(String sessionVedio, ArrayList<AgendaChildItem> sessionMultipart, String sessionId, String sessionName, ArrayList<AgendaSessionSpeaker> sessionSpeaker, String sessionSpeakerName, String sessionDate, String sessionDay, String sessionStartTime, String sessionEndTime, String sessionLocation,
                               String sessionLat, String sessionLong, String sessionDescription, String sessionRateStatus,
                               String sessionIcon, String sessionImage) {
        this.sessionVedio=sessionVedio;
        // Stores the caller's list itself, so later edits to that list show up here.
        this.sessionMultipart=sessionMultipart;
        this.sessionId=sessionId;
        this.sessionName=sessionName;
        this.sessionSpeaker=sessionSpeaker;
        this.sessionDate=sessionDate;
        this.sessionDay=sessionDay;
        this.sessionStartTime=sessionStartTime;
        this.sessionEndTime=sessionEndTime;
        this.sessionLocation=sessionLocation;
        this.sessionLat=sessionLat;
        this.sessionLong=sessionLong;
        this.sessionSpeakerName=sessionSpeakerName;
        this.sessionDescription=sessionDescription;
        this.sessionRateStatus=sessionRateStatus;
        this.sessionIcon=sessionIcon;
        this.sessionImage=sessionImage;

    }

    public String getSessionDate() {
        return sessionDate;
    }

    public void setSessionDate(String sessionDate) {
        this.sessionDate = sessionDate;
    }

    public String getSessionDay() {
        return sessionDay;
    }

    public void setSessionDay(String sessionDay) {
        this.sessionDay = sessionDay;
    }

    public String getSessionDescription() {
        return sessionDescription;
    }

    public void setSessionDescription(String sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    public String getSessionEndTime() {
        return sessionEndTime;
    }

    public void setSessionEndTime(String sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public String getSessionIcon() {
        return sessionIcon;
    }

    public void setSessionIcon(String sessionIcon) {
        this.sessionIcon = sessionIcon;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionImage() {
        return sessionImage;
    }

    public void setSessionImage(String sessionImage) {
        this.sessionImage = sessionImage;
    }

    public String getSessionLat() {
        return sessionLat;
    }

    public void setSessionLat(String sessionLat) {
        this.sessionLat = sessionLat;
    }

    public String getSessionLocation() {
        return sessionLocation;
    }

    public void setSessionLocation(String sessionLocation) {
        this.sessionLocation = sessionLocation;
    }

    public String getSessionLong() {
        return sessionLong;
    }

    public void setSessionLong(String sessionLong) {
        this.sessionLong = sessionLong;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<AgendaChildItem> getSessionMultipart() {
        return sessionMultipart;
    }

    public void setSessionMultipart(ArrayList<AgendaChildItem> sessionMultipart) {
        this.sessionMultipart = sessionMultipart;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionRateStatus() {
        return sessionRateStatus;
    }

    public void setSessionRateStatus(String sessionRateStatus) {
        this.sessionRateStatus = sessionRateStatus;
    }

    public ArrayList<AgendaSessionSpeaker> getSessionSpeaker() {
        return sessionSpeaker;
    }

    public void setSessionSpeaker(ArrayList<AgendaSessionSpeaker> sessionSpeaker) {
        this.sessionSpeaker = sessionSpeaker;
    }

    public String getSessionSpeakerName() {
        return sessionSpeakerName;
    }

    public void setSessionSpeakerName(String sessionSpeakerName) {
        this.sessionSpeakerName = sessionSpeakerName;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public String getSessionVedio() {
        return sessionVedio;
    }

    public void setSessionVedio(String sessionVedio) {
        this.sessionVedio = sessionVedio;
    }
}
