/*
 * Holds one chat message read from JSON by Gson: its id, text, time and mode, plus the id, name
 * and image of both sender and receiver. All ten values are Strings and there is no constructor,
 * so each is null until Gson or a setter fills it. Because every field carries Expose, the class
 * reads and writes the same way whether or not the Gson instance is set to skip fields without
 * Expose. ChatDisplayResponse holds a list of these under its data key.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field carries both Expose and SerializedName; give a new field both annotations to match the rest.
 */
public class ChatData {

    @Expose
    @SerializedName("chat_id")
    private String chatId;
    @Expose
    @SerializedName("chat_message")
    private String chatMessage;
    @Expose
    @SerializedName("chat_time")
    private String chatTime;
    /**
     * A plain String under the key mode; nothing here limits which values it takes.
     */
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("receiver_id")
    private String receiverId;
    @Expose
    @SerializedName("receiver_image")
    private String receiverImage;
    @Expose
    @SerializedName("receiver_name")
    private String receiverName;
    /**
     * The sender fields mirror the receiver fields above: id, image and name, each under its own
     * key.
     */
    @Expose
    @SerializedName("sender_id")
    private String senderId;
    @Expose
    @SerializedName("sender_image")
    private String senderImage;
    @Expose
    @SerializedName("sender_name")
    private String senderName;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    /**
     * chat_time is stored exactly as received; no parsing or time zone handling happens here.
     */
    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverImage() {
        return receiverImage;
    }

    public void setReceiverImage(String receiverImage) {
        this.receiverImage = receiverImage;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public void setSenderImage(String senderImage) {
        this.senderImage = senderImage;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

}
