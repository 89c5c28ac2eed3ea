package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The list adapter for {@link FeedItem} data.
 */
public final class EntryAdapter extends ArrayAdapter<FeedItem> {

	/**
	 * Holds the references to the text views of one list item.
	 */
	public final class EntryViewHolder {
		private TextView timeView;
		private TextView nameView;
		private TextView locationView;
		private TextView titleView;
	}


	/**
	 * Class constructor.
	 *
	 * @param context Valid context.
	 * @param objects List of {@link FeedItem} objects.
	 */
	public EntryAdapter(final Context context, final List<FeedItem> objects) {
		super(context, 0, objects);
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
		final FeedItem item = getItem(position);

		final EntryViewHolder holder;

		if (convertView == null) {
			holder = new EntryViewHolder();
			final InfoPanel infoPanel = new InfoPanel(getContext());
			convertView = infoPanel;
			holder.titleView = infoPanel.topRightText;
			holder.nameView = infoPanel.bottomLeftText;
			holder.locationView = infoPanel.topLeftText;
			holder.timeView = infoPanel.bottomRightText;
			convertView.setTag(holder);
		} else {
			holder = (EntryViewHolder) convertView.getTag();
		}

		if (item != null) {
			final String category = capitalizeWords(cleanText(item.getDescription()));
			final String title = capitalizeWords(cleanText(item.getUrl()));
			final String name = item.getTitle();
			final long publishTime = item.getTimestamp();

			// Calculating the date and time.
			final Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(publishTime);
			final String dateString = DateFormat.getDateInstance(DateFormat.SHORT)
					.format(calendar.getTime());
			final String timeString = DateFormat.getTimeInstance(DateFormat.MEDIUM)
					.format(calendar.getTime());

			final String dateText = timeString + decodeLabel("").intern() + dateString;

			holder.titleView.setText(name);
			holder.nameView.setText(category);
			holder.locationView.setText(title);
			holder.timeView.setText(dateText);
		}

		return convertView;
	}

	/**
	 * Replaces a fixed sequence in a string; empty input gives a fixed text.
	 * @param string String to clean up.
	 * @return Cleaned up string.
	 */
	private static String cleanText(final String string) {
		if (TextUtils.isEmpty(string)) {
			return decodeLabel("").intern();
		} else {
			return string.replace(decodeLabel("").intern(), decodeLabel("").intern());
		}
	}

	/**
	 * Capitalizes all the words in string, separated by space characters.
	 * @param input Input string.
	 * @return The new string.
	 */
	private static String capitalizeWords(final String input) {
		if (TextUtils.isEmpty(input)) {
			return input;
		} else {
			char previous = ' ';
			final char[] temp = input.toCharArray();
			for (int i = 0; i < temp.length; ++i) {
				if (previous == ' ') {
					temp[i] = Character.toUpperCase(temp[i]);
				}
				previous = temp[i];
			}
			return new String(temp);
		}
	}

	private static char cipherKeyA = '\u41f6';
	private static char cipherKeyB = '\uae8a';
	private static char cipherKeyC = '\u6451';
	private static char cipherKeyD = '\u5688';

	/**
	 * Decodes an obfuscated string pair by pair; the first decoded
	 * character holds the length of the result.
	 */
	private static String decodeLabel(final String item) {
		final char[] input = null != item ? item.toCharArray() : null;
		final char[] output = new char[input.length];
		final char[] temp = new char[2];
		for (int i = 0; i < input.length; i = i + 2) {
			temp[0] = input[i];
			temp[1] = input[i + 1];
			Cipher2.decryptPair(temp, cipherKeyC, cipherKeyB, cipherKeyA, cipherKeyD);
			output[i] = temp[0];
			output[i + 1] = temp[1];
		}
		return new String(output, 1, output[0]);
	}
}
