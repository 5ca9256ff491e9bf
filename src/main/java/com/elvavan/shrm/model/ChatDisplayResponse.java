/*
 * Wraps a Gson-read chat reply: a list of ChatData under data, a chat_display_after value, and
 * error and sucess values, all kept as Strings.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatDisplayResponse {

    @Expose
    @SerializedName("chat_display_after")
    private String chatDisplayAfter;
    /**
     * Starts empty and is replaced wholesale by setData, which stores the given list itself.
     */
    @Expose
    @SerializedName("data")
    private List<ChatData> data = new ArrayList<>();
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * The key here is sucess, while AgendaResponse reads success; each annotation must match the
     * key its own reply uses.
     */
    @Expose
    @SerializedName("sucess")
    private String sucess;

    public String getChatDisplayAfter() {
        return chatDisplayAfter;
    }

    public void setChatDisplayAfter(String chatDisplayAfter) {
        this.chatDisplayAfter = chatDisplayAfter;
    }

    public List<ChatData> getData() {
        return data;
    }

    public void setData(List<ChatData> data) {
        this.data = data;
    }
    public void setError(String error) {
        this.error = error;
    }
    public String getError() {
        return error;
    }


    public String getSucess() {
        return sucess;
    }

    public void setSucess(String sucess) {
        this.sucess = sucess;
    }

}
