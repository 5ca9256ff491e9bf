/*
 * Shows chat messages in a RecyclerView, placing each message on the left or right side of a
 * single row layout according to its mode. Every row is inflated with both containers; binding
 * shows one, hides the other, then fills that side's time, name, text and avatar. Timestamps go
 * through AppUtils.reformatDate from one stored pattern into a date line and a time line. The list
 * is held by reference, so changes to it appear once the adapter is notified.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.ChatData;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    private final List<ChatData> messages;

    public ChatAdapter(List<ChatData> messagesList){
        this.messages =  messagesList;
    }

    @Override
    public int getItemCount() {
        return messages.size() ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatHolder(parent, viewType);
    }

    public ChatViewHolder createChatHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_row_message, parent, false);
        return new ChatViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChatHolder((ChatViewHolder) holder, position);
    }

    public void bindChatHolder(ChatViewHolder holder, final int position){
        // Mode "receiver" uses the left side, and the separate check below handles "sender". A
        // mode matching neither leaves the holder's earlier contents as they were.
        if (messages.get(position).getMode().equals("receiver")) {
            holder.rightContainer.setVisibility(View.GONE);
            holder.leftContainer.setVisibility(View.VISIBLE);
            // The stored time has the form yyyy-MM-dd HH:mm:ss. It is reformatted twice, into a
            // day-month-year line and a 12-hour clock line with AM/PM, and the date is shown above
            // the time.
            String time = AppUtils.reformatDate(messages.get(position).getChatTime(),"yyyy-MM-dd HH:mm:ss","hh:mm a");
            String date = AppUtils.reformatDate(messages.get(position).getChatTime(),"yyyy-MM-dd HH:mm:ss","dd MMM yy");
            holder.leftTime.setText(date+"\n"+time);
            holder.leftName.setText(messages.get(position).getSenderName());
            holder.leftText.setText(messages.get(position).getChatMessage());
            // An empty avatar URL shows the default drawable directly. Otherwise Picasso shows the
            // default while loading and again on failure.
            if(!messages.get(position).getSenderImage().equals("")){
                Picasso.with(holder.root.getContext()).load(messages.get(position).getSenderImage())
                        .placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(holder.leftImage);

            }else {
                holder.leftImage.setImageResource(R.drawable.default_menu);
            }
        } if (messages.get(position).getMode().equals("sender")) {
            holder.rightContainer.setVisibility(View.VISIBLE);
            holder.leftContainer.setVisibility(View.GONE);
            String time = AppUtils.reformatDate(messages.get(position).getChatTime(),"yyyy-MM-dd HH:mm:ss","hh:mm a");
            String date = AppUtils.reformatDate(messages.get(position).getChatTime(),"yyyy-MM-dd HH:mm:ss","dd MMM yy");
            holder.rightTime.setText(date + "\n" + time);
            holder.rightName.setText(messages.get(position).getSenderName());
            // The sender's own name is set but hidden on the right side.
            holder.rightName.setVisibility(View.GONE);
            holder.rightText.setText(messages.get(position).getChatMessage());
            if(!messages.get(position).getSenderImage().equals("")){
                Picasso.with(holder.root.getContext()).load(messages.get(position).getSenderImage())
                        .placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(holder.rightImage);

            }else {
                holder.rightImage.setImageResource(R.drawable.default_menu);
            }
        }

}

}
