/*
 * Wraps a Gson-read agenda reply: a list of AgendaData under the key data, plus error and success
 * values kept as plain Strings.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AgendaResponse {

    /**
     * Starts empty, so getData returns null only after setData(null).
     */
    @SerializedName("data")
    private ArrayList<AgendaData> data = new ArrayList<>();
    @SerializedName("error")
    private String error;
    @SerializedName("success")
    private String success;
    public ArrayList<AgendaData> getData() {
        return data;
    }

    public void setData(ArrayList<AgendaData> data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
