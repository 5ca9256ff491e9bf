/*
 * Supplies contact rows for a list widget, mixing team header rows with selectable contact rows. A
 * contact whose name is the marker "teamTitle" becomes a header that shows its email field as the
 * title. Any other contact shows its name, an underlined email and a radio button that mirrors the
 * model's selected flag. The constructor's Context must implement ItemSelectListener, and each
 * radio button gets a ContactClickListener holding this adapter and the row position.
 */
package com.elvavan.shrm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.ContactModel;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {

    ArrayList<ContactModel> contacts;
    /**
     * Set to the last bound row whose contact is selected.
     */
    int selectedPosition = 0;

    ItemSelectListener listener;

    private Context context;

    public ContactListAdapter(Context context,
                              ArrayList<ContactModel> contacts) {
        this.context = context;
        this.contacts = contacts;

        try {
            // The cast is checked at construction. A context that doesn't implement
            // ItemSelectListener gets a ClassCastException naming it.
            listener = (ItemSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ItemSelectListener");
        }
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int i) {
        return contacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Index of the first equal element, which is i unless an earlier element compares equal.
        return contacts.indexOf(contacts.get(i));
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vi;

        String contactName = contacts.get(position)
                .getContact_name();

        ContactViewHolder holder = new ContactViewHolder();

        if (contactName.equals("teamTitle")) {
            vi = inflater.inflate(R.layout.contact_row_title, null);

            holder.titleView = (TextView) vi.findViewById(R.id.txtTeamName);

            holder.titleView.setText(contacts.get(position)
                    .getContact_email());

        } else {
            vi = inflater.inflate(R.layout.contact_row, null);

            holder.titleView = (TextView) vi.findViewById(R.id.txtContactName);
            holder.subtitleView = (TextView) vi.findViewById(R.id.txtContactEmail);
            holder.radioButton = (RadioButton) vi.findViewById(R.id.optionRad);

            // A blank or whitespace-only name leaves the title view at its layout's default
            // visibility. Otherwise the name is shown and the view made visible.
            if (!contacts.get(position).getContact_name().trim()
                    .equals("")) {

                holder.titleView
                        .setText(contacts.get(position).getContact_name());
                holder.titleView
                        .setVisibility(View.VISIBLE);
            }

            // Wrapping the email in <u> tags and parsing it with Html.fromHtml underlines it.
            String email = "<u>" + contacts.get(position).getContact_email() + "</u>";
            holder.subtitleView.setText(Html.fromHtml(email));

            // Header rows never change selectedPosition, and unselected rows leave it as it was,
            // so it stays 0 until a selected contact is bound.
            if (contacts.get(position)
                    .isSelected()) {
                selectedPosition = position;
            }
            holder.radioButton.setChecked(contacts.get(position)
                    .isSelected());
            holder.radioButton.setOnClickListener(new ContactClickListener(this, position));
        }
        return vi;
    }
}
