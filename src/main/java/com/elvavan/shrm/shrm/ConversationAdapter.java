/*
 * Supplies the row count, row views and row binding for the conversation feed list, reading
 * everything from the ConversationActivity it holds. createViewHolder inflates one row into a
 * FeedViewHolder. bindViewHolder fills it from the item at the given position and attaches new
 * click listeners that carry that position. The count comes from activity.feedItems, while most
 * fields come from activity.feedAdapter.getItems(), so both lists must cover every bound position.
 */
package com.elvavan.shrm.shrm;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.WrappedAdapterDelegate;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Delegates the adapter
 */
class ConversationAdapter implements WrappedAdapterDelegate {

    /**
     * Owning activity: the source of the item lists, the inflater, the context and the feed
     * adapter used for every row.
     */
    final ConversationActivity activity;

    ConversationAdapter(final ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.feedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, final int viewType) {
        // The name listener is set once here, not on each bind, because it does not depend on
        // position.
        final FeedViewHolder viewHolder = new FeedViewHolder(activity, activity.getLayoutInflater().inflate(R.layout.conversation_item_row, parent, false));
        viewHolder.name.setOnClickListener(new EmptyClickListener(this));
        return viewHolder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((FeedViewHolder) holder).name.setText(activity.feedAdapter.getItems().get(position).getUserName());
        // A time string that does not match the pattern throws ParseException, which is only
        // printed. The time view then keeps whatever text the recycled row had.
        try {
            String postedTime = activity.feedAdapter.getItems().get(position).getTime();
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting the current time and parsing it back drops its milliseconds, so both
            // dates are compared at whole-second precision.
            final Date postedDate = sdf.parse(postedTime);
            final String now = sdf.format(new Date());
            final Date nowDate = sdf.parse(now);
            Log.d("bothdate", postedTime + " " + now);
            final long diffMillis = nowDate.getTime() - postedDate.getTime();
            // Each unit is an integer division of the one before, so values truncate: 47 hours
            // gives diffdays 1 and "1 day ago".
            final long diff = diffMillis / 1000;
            final long diffMin = diff / 60;
            final long diffHours = diffMin / 60;
            final long diffdays = diffHours / 24;

            // Only the largest non-zero unit is shown. A posted time in the future makes every
            // difference zero or negative, so it falls through to "Just now", as do 0 and 1
            // minute; 2 minutes reads "2 mins ago".
            if (diffdays > 0) {
                if (diffdays > 1)
                    ((FeedViewHolder) holder).time.setText(diffdays + " days ago");
                else
                    ((FeedViewHolder) holder).time.setText(diffdays + " day ago");
            } else {
                // One hour or more shows in hours, so 60 to 119 minutes read "1 hr ago".
                if (diffHours > 0) {
                    if (diffHours > 1)
                        ((FeedViewHolder) holder).time.setText(diffHours + " hrs ago");
                    else
                        ((FeedViewHolder) holder).time.setText(diffHours + " hr ago");
                } else
                    ((FeedViewHolder) holder).time.setText(diffMin > 1 ? diffMin + " mins ago" : "Just now");
            }
            // Log the difference when the feed time lies in the past.
            if (postedDate.before(nowDate)) {
                Log.e("oldDate", "is previous date");
                Log.e("Difference: ", " seconds: " + diff + " minutes: " + diffMin + " hours: " + diffHours + " days: " + diffdays);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String imageUrl = activity.feedAdapter.getItems().get(position).getUserImage();
        // An empty avatar URL cancels any load still pending for this recycled ImageView, so an
        // earlier row's image cannot arrive later and replace the default.
        if (!imageUrl.equals("")) {
            Picasso.with(activity.context).load(imageUrl).placeholder(R.drawable.dummy_groom).resize(250, 250).onlyScaleDown().error(R.drawable.dummy_groom).into(((FeedViewHolder) holder).userImage);
        } else {
            Picasso.with(activity.context).cancelRequest(((FeedViewHolder) holder).userImage);
            ((FeedViewHolder) holder).userImage.setImageResource(R.drawable.default_menu);
        }
        // The view must be made visible again in the else branch, because the holder may come from
        // a row where it was hidden.
        if (activity.feedAdapter.getItems().get(position).getFeed_status().equalsIgnoreCase("")) {
            ((FeedViewHolder) holder).status.setVisibility(View.GONE);
        } else {
            ((FeedViewHolder) holder).status.setVisibility(View.VISIBLE);
            ((FeedViewHolder) holder).status.setText(activity.feedAdapter.getItems().get(position).getFeed_status());
        }
        ((FeedViewHolder) holder).commentCount.setText(activity.feedAdapter.getItems().get(position).getCommentCount());
        ((FeedViewHolder) holder).likeCount.setText(activity.feedAdapter.getItems().get(position).getLikeCount());
        if (activity.feedAdapter.getItems().get(position).getImageURL().equals("")) {
            ((FeedViewHolder) holder).feedImage.setVisibility(View.GONE);
        } else {
            ((FeedViewHolder) holder).feedImage.setVisibility(View.VISIBLE);
            String feedImageUrl = activity.feedAdapter.getItems().get(position).getImageURL();
            if (!feedImageUrl.equals("")) {
                Picasso.with(activity.context).load(feedImageUrl).placeholder(R.drawable.default_gallery_ekit).error(R.drawable.default_gallery_ekit).resize(700, 512).onlyScaleDown().into(((FeedViewHolder) holder).feedImage);
            }
            ((FeedViewHolder) holder).feedImage.setTag(holder);
        }
        ((FeedViewHolder) holder).commentButton.setOnClickListener(new FeedCommentClickListener(this, position));

        ((FeedViewHolder) holder).shareButton.setOnClickListener(new ShareClickListener(this, position));
        ((FeedViewHolder) holder).likeButton.setId(Integer.parseInt(activity.feedItems.get(position).getFeed_id()));

        // Any value other than exactly "no" shows the filled red icon.
        if (activity.feedItems.get(position).getFeed_mylike_status().equals("no")) {
            ((FeedViewHolder) holder).likeButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        } else {
            ((FeedViewHolder) holder).likeButton.setImageResource(R.drawable.ic_like_red_24dp);
        }
        ((FeedViewHolder) holder).feedImage.setOnClickListener(new ImageClickListener(this, position));
        ((FeedViewHolder) holder).likeButton.setOnClickListener(new FeedLikeClickListener(this, position, holder));
    }
}
