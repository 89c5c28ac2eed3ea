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
 * List adapter used to display a list with title/subtitle pairs.
 */
public final class TextPairAdapter extends ArrayAdapter {

	private LayoutInflater inflater;
	private ArrayList<String> titles;
	private ArrayList<String> subtitles;
	private TextPairViewHolder holder;

	/**
	 * Class constructor.
	 * @param context Valid context.
	 * @param contents Content in the list.
	 */
	public TextPairAdapter(final Context context, final KeyValueLists contents) {
		super(context, android.R.layout.simple_list_item_2, contents.getKeys());

		titles = contents.getValues();
		subtitles = contents.getKeys();

		inflater = LayoutInflater.from(context);
	}

	/**
	 * Gets a View that displays the data at the specified position in the data
	 * set. You can either create a View manually or inflate it from an XML
	 * layout file. When the View is inflated, the parent View (GridView,
	 * ListView...) will apply layout parameters defined in the XML file to the
	 * parent View. You can also looked at a previous view.
	 *
	 * @param position    The position of the item within the adapter's data set
	 *                    of the item whose view we want.
	 * @param convertView Recycled view to populate.
	 * @param parent      The parent that this view will eventually be attached to.
	 * @return The {@link View} corresponding to the data at the specified
	 * position.
	 */
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_2,
					parent, false);
			holder = new TextPairViewHolder();
			holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
			holder.subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
			convertView.setTag(holder);
		} else {
			holder = (TextPairViewHolder) convertView.getTag();
		}

		holder.titleView.setText(titles.get(position));
		holder.titleView.setTextColor(Color.BLACK);
		holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		holder.subtitleView.setText(subtitles.get(position));
		holder.subtitleView.setTextColor(Color.GRAY);
		holder.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

		convertView.setClickable(false);

		return convertView;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}


	static final class TextPairViewHolder {

		TextView titleView;
		TextView subtitleView;
	}
}
