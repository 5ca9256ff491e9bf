/*
 * Supplies rows for a list widget that shows comments, each with the commenter's name, optional
 * text and an avatar. getView inflates and fills a new row on every call and stores a
 * CommentDialogViewHolder with the found views as the row's tag. The avatar is loaded with Picasso
 * while skipping both the memory and HTTP caches, so each display fetches the image again.
 */
package com.elvavan.shrm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.CommentModel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CommentDialogAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<CommentModel> comments;

    private String defaultText = "";

    public CommentDialogAdapter(Context context, ArrayList<CommentModel> commentSet) {
        this.context = context;
        this.comments = commentSet;
    }


    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the index of the first element equal to item i, which is i unless an earlier
        // element compares equal to it.
        return comments.indexOf(comments.get(i));
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the layout parameters of the XML root are not applied,
        // and the view passed in is not reused.
        View vi = inflater.inflate(R.layout.comment_dialog_row2, null);

        CommentDialogViewHolder holder = new CommentDialogViewHolder();

        holder.name = (TextView) vi.findViewById(R.id.txtCommentName);
        holder.text = (TextView) vi.findViewById(R.id.txtCommentText);
        holder.image = (ImageView) vi.findViewById(R.id.imageComment);
        holder.container = (LinearLayout) vi.findViewById(R.id.commentLy);

        vi.setTag(holder);

        CommentModel currentComment = (CommentModel) getItem(position);

        holder.name.setText(currentComment.getName());

        String path = currentComment.getImageUrl();
        Log.d("path", "" + path);

        // An empty path sets the default drawable as the background rather than the image. The
        // path must not be null.
        if (!path.equals("")) {

            Picasso.with(context).
                    load(path).
                    placeholder(R.drawable.default_menu).
                    memoryPolicy(MemoryPolicy.NO_CACHE).
                    networkPolicy(NetworkPolicy.NO_CACHE).
                    error(R.drawable.default_menu).
                    into(holder.image);

        } else {
            holder.image.setBackgroundResource(R.drawable.default_menu);
        }


        String comment = currentComment.getComment();

        // Empty comment text hides the text view, leaving only the name and the avatar.
        if (comment.equals("")) {

            holder.text.setVisibility(View.GONE);

        } else {
            holder.text.setText(comment);
        }

        return vi;
    }
}
