/*
 * Adds nothing to CommentDialogAdapter but the constructor, so likes are shown by that adapter's
 * own row code.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;

import com.elvavan.shrm.model.CommentModel;

import java.util.ArrayList;

/**
 * The people who liked a post: the comment rows with name and avatar; a like has no text, so the
 * text line is hidden.
 */
public class LikesAdapter extends CommentDialogAdapter {

    public LikesAdapter(Context context, ArrayList<CommentModel> likes) {
        super(context, likes);
    }
}
