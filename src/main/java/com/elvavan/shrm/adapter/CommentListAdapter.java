/*
 * Binds a list of CommentListMod entries to RecyclerView rows that show the commenter's name, the
 * comment text and an avatar. Creation and binding delegate to typed helpers that build and fill
 * CommentViewHolder instances. A CommentCallback can be stored through setListener, but binding
 * does not call it.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.CommentListMod;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter {

    private ArrayList<CommentListMod> comments;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setListener is called.
     */
    public CommentCallback listener;

    public CommentListAdapter(Context context,ArrayList<CommentListMod> comments){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    public CommentViewHolder createCommentHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.award_winner_profile_comment_row, parent, false);
        return new CommentViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCommentHolder( (CommentViewHolder) holder, position);
    }



    public void bindCommentHolder(CommentViewHolder holder, int position){

        // Name and text are set on every bind, so a recycled holder never keeps an earlier
        // comment.
        holder.name.setText(comments.get(position).getsocial_comment_user_name());
        holder.comment.setText(comments.get(position).getsocial_comment());

        // An empty avatar URL shows the default drawable without a network load. Otherwise Picasso
        // shows the default while loading and on failure. The URL must not be null.
        if(!comments.get(position).getsocial_comment_user_image().equals("")){
            Picasso.with(context).load(comments.get(position).getsocial_comment_user_image())
                    .placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(holder.image);

        }else {
            holder.image.setImageResource(R.drawable.default_menu);
        }
    }

    public void setListener(CommentCallback listener){
        this.listener = listener;
    }
}
