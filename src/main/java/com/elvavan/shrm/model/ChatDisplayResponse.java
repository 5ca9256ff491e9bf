package com.elvavan.shrm.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * data starts empty, so getData is non-null unless setData(null) was called.
 */
public class ChatDisplayResponse {

    /**
     * chatDisplayAfter is a String; nothing here parses it.
     */
    @a_2
    @c_2(a = "chat_display_after")
    private String chatDisplayAfter;
    @a_2
    @c_2(a = "data")
    private List<ChatData> data = new ArrayList<>();
    @a_2
    @c_2(a = "error")
    private String error;
    /**
     * The annotation value and the field are both spelled "sucess", unlike "success" in
     * AgendaResponse; keep this spelling when editing.
     */
    @a_2
    @c_2(a = "sucess")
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
