/*
 * Holds one speaker's id and name, read from the JSON keys session_speaker_id and
 * session_speaker_name. It is Serializable, as is the AgendaParentSaction that holds a list of it.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgendaSessionSpeaker implements Serializable {

    /**
     * The annotation repeats the field name, which fixes the key if the field is renamed.
     */
    @SerializedName("session_speaker_id")
    private String session_speaker_id;
    @SerializedName("session_speaker_name")
    private String session_speaker_name;

    public String getSession_speaker_id() {
        return session_speaker_id;
    }

    public void setSession_speaker_id(String session_speaker_id) {
        this.session_speaker_id = session_speaker_id;
    }

    public String getSession_speaker_name() {
        return session_speaker_name;
    }

    public void setSession_speaker_name(String session_speaker_name) {
        this.session_speaker_name = session_speaker_name;
    }

}
