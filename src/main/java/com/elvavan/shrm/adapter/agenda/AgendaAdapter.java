/*
 * Feeds a grid RecyclerView a flat list that mixes parent sessions and their child items, and
 * tells them apart by runtime type. Each position's view type is the layout resource it needs, so
 * onCreateViewHolder inflates that layout directly and the bind step switches on it. Parent rows
 * show a name, a time range, an icon and an expand toggle, while child rows show a speaker name
 * and a time range. Taps and toggle changes go out through the click and expand listeners given to
 * the constructor.
 */
package com.elvavan.shrm.adapter.agenda;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.AgendaChildItem;
import com.elvavan.shrm.model.AgendaParentSaction;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.shrm.AgendaActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AgendaAdapter extends RecyclerView.Adapter {

    final AgendaClickListener clickListener;
    final AgendaExpandListener expandListener;
    /**
     * Stored, not copied; its owner changes this same list in place and then notifies the adapter.
     */
    private ArrayList<Object> items;
    private final Context context;
    private int spanCount;

    public AgendaAdapter(Context ctx, ArrayList<Object> items, GridLayoutManager layoutManager, AgendaClickListener clickListener, AgendaExpandListener expandListener, int spans) {

        this.context = ctx;
        this.clickListener = clickListener;
        this.expandListener = expandListener;
        this.items = items;
        this.spanCount = spans;
        // The lookup calls back into isParentAt, which is why items is assigned before this line.
        layoutManager.setSpanSizeLookup(new AgendaSpanSizeLookup(this, layoutManager));
    }

    boolean isParentAt(int position) {
        return items.get(position) instanceof AgendaParentSaction;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public AgendaViewHolder createAgendaViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id, as returned by getItemViewType.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new AgendaViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAgendaViewHolder((AgendaViewHolder)holder, position);
    }

    public void bindAgendaViewHolder(AgendaViewHolder holder, final int position) {

        final AgendaParentSaction saction;

        switch ( holder.viewType ) {

            case R.layout.agenda_child_row:
                // Every non-parent entry must be an AgendaChildItem for this cast to succeed.
                final AgendaChildItem item = (AgendaChildItem)items.get(position);
                holder.childName.setText(item.getSessionSpeakerName());
                holder.childTime.setText(AppUtils.convertTo12Hour(item.getSessionStartTime()) + " - " + AppUtils.convertTo12Hour(
                        item.getSessionEndTime()));
                holder.itemView.setOnClickListener(new AgendaChildClickListener(this, item, position));
                break;

            case R.layout.agenda_parent_row:
                saction = (AgendaParentSaction)items.get(position);
                holder.parentName.setText(saction.getSessionName());
                holder.parentTime.setText(AppUtils.convertTo12Hour(saction.getSessionStartTime()) + " - " +
                        AppUtils.convertTo12Hour(saction.getSessionEndTime()));

                // A session with an empty multipart list gets a hidden toggle, which still takes
                // up its space.
                if ( saction.getSessionMultipart().size() == 0 ) {
                    holder.pinButton.setVisibility(View.INVISIBLE);
                } else {
                    holder.pinButton.setVisibility(View.VISIBLE);
                }
                // A null or empty icon name shows the default image. Otherwise the URL is
                // sessionIconPath, then AppUtils.densityFolder, then the icon name, with the
                // default image as placeholder and error image.
                if (saction.getSessionIcon() == null || saction.getSessionIcon().equals("")) {
                    holder.sessionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.default_menu));
                } else {
                    Picasso.with(context)
                            .load(AgendaActivity.sessionIconPath
                                    + AppUtils.densityFolder + saction.getSessionIcon())
                            .error(R.drawable.default_menu)
                            .placeholder(R.drawable.default_menu)
                            .into(holder.sessionImage);
                }
                // A row tap reports the click and flips the expand state through
                // AgendaParentClickListener.
                holder.parentRow.setOnClickListener(new AgendaParentClickListener(this, saction, position));

                // The previous bind's listener goes first, so setChecked does not toggle that session.
                holder.pinButton.setOnCheckedChangeListener(null);
                holder.pinButton.setChecked(saction.isExpanded);
                holder.pinButton.setOnCheckedChangeListener(new ExpandCheckListener(this, saction));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The layout id returned here is used as the type by onCreateViewHolder and by the bind
        // switch.
        return isParentAt(position) ? R.layout.agenda_parent_row : R.layout.agenda_child_row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return createAgendaViewHolder(viewGroup, viewType);
    }
}
