/*
 * Feeds the report details dialog with two-line rows built from the platform simple_list_item_2
 * layout. The constructor passes the ListPair's first list to ArrayAdapter, which sets the row
 * count, and keeps the second list as the row titles. getView pairs a title with a detail at the
 * same index and reuses recycled rows through a ViewHolder kept in the view tag. Because the count
 * comes from the first list, the second must be at least as long.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Displays individual entries for the report details list.
 */
public final class DetailListAdapter extends ArrayAdapter {

    /**
     * The same list that was given to super, so getCount and this list always agree.
     */
    private ArrayList<String> details;
    private ArrayList<String> titles;
    /**
     * Holds the holder of the row last bound; it is only read inside the same getView call.
     */
    private ViewHolder holder;
    private LayoutInflater inflater;

    static final class ViewHolder {

        TextView titleView;
        TextView detailView;

        private ViewHolder() {
        }

        ViewHolder(byte misc) {
            this();
        }
    }

    public DetailListAdapter(Context ctx, ListPair pairList) {

        super(ctx, android.R.layout.simple_list_item_2, pairList.getFirstList());
        ArrayList<String> val = pairList.getSecondList();

        titles = val;
        ArrayList<String> temp = pairList.getFirstList();
        details = temp;

        LayoutInflater inflate = LayoutInflater.from(ctx);
        inflater = inflate;
    }

    @Override
    public final View getView(int index, View parent, ViewGroup group) {
        View finalView;
        if (parent == null) {
            finalView = inflater.inflate(android.R.layout.simple_list_item_2, group, false);
            ViewHolder hold = new ViewHolder((byte) 0);

            hold.titleView = (TextView) finalView.findViewById(android.R.id.text1);
            hold.detailView = (TextView) finalView.findViewById(android.R.id.text2);

            finalView.setTag(hold);
            holder = hold;
        } else {
            finalView = parent;
            holder = (ViewHolder) parent.getTag();
        }
        holder.titleView.setText(titles.get(index));
        holder.titleView.setTextColor(Color.BLACK);
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        holder.detailView.setText(details.get(index));
        holder.detailView.setTextColor(Color.GRAY);
        holder.detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        finalView.setClickable(false);

        return finalView;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }
}
