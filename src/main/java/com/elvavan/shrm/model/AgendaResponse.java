package com.elvavan.shrm.model;

import com.google.gson.a.c_2;

import java.util.ArrayList;

/**
 * data starts empty, so getData returns null only after setData(null). error and success are
 * Strings, not booleans.
 */
public class AgendaResponse {

    @c_2(a = "data")
    private ArrayList<AgendaData> data = new ArrayList<>();
    @c_2(a = "error")
    private String error;
    @c_2(a = "success")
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
