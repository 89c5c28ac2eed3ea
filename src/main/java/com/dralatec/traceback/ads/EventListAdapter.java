/*
 * Binds each CacheEntry to one list row: the name, the url and checksum (after string replacement
 * and word capitalisation), and the entry's timestamp as a local time and date. Rows are LabelRow
 * views reused through a ViewHolder kept in the view tag, so the TextView lookups happen once per
 * row.
 */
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

public final class EventListAdapter extends ArrayAdapter<CacheEntry> {
    public EventListAdapter(Context context, List<CacheEntry> list) {
        // Resource id 0 is passed because getView builds its own rows and never uses the base
        // adapter's inflation.
        super(context, 0, list);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The holder is attached with setTag here so that a recycled view reaching the else branch
        // can be cast back to it.
        if (convertView == null) {
            vh = new ViewHolder();
            LabelRow row = new LabelRow(getContext());
            vh.titleView = row.primaryRight;
            vh.sourceView = row.secondaryLeft;
            vh.targetView = row.primaryLeft;
            vh.timeView = row.secondaryRight;
            convertView = row;

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        CacheEntry cacheEntry = getItem(position);

        // For a null item the recycled row keeps the texts of whatever entry it last showed.
        if (cacheEntry != null) {
            String sourceStr = removeMarkers(cacheEntry.getUrl());
            String targetStr = removeMarkers(cacheEntry.getChecksum());
            sourceStr = capitalizeWords(sourceStr);
            targetStr = capitalizeWords(targetStr);
            String titleStr = cacheEntry.getName();
            long timestamp = cacheEntry.getTimestamp();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            DateFormat format1 = DateFormat.getDateInstance(DateFormat.SHORT);
            String dateString = format1.format(cal.getTime());
            DateFormat format2 = DateFormat.getTimeInstance(DateFormat.MEDIUM);
            String timeString = format2.format(cal.getTime());
            // Time comes first, then the short date, joined by the string from unmaskText.
            String timeAndDate = timeString + unmaskText("").intern() + dateString;

            vh.titleView.setText(titleStr);
            vh.sourceView.setText(sourceStr);
            vh.targetView.setText(targetStr);
            vh.timeView.setText(timeAndDate);
        }

        return convertView;
    }

    private static String removeMarkers(String in) {
        // Null or empty input yields unmaskText("") rather than null or the input itself.
        boolean b = !TextUtils.isEmpty(in);
        if (b) {
            String target = unmaskText("").intern();
            String replacement = unmaskText("").intern();
            return in.replace(target, replacement);
        }
        return unmaskText("").intern();
    }

    private static String capitalizeWords(String val) {
        if (TextUtils.isEmpty(val)) {
            return val;
        }
        final char[] array = val.toCharArray();
        // Start of word
        char prev = ' ';
        for (int i = 0; i < array.length; i++) {
            if (prev  == ' ' ) {
                array[i] = Character.toUpperCase(array[i]);
            }
            prev = array[i];
        }
        return new String(array);
    }

    public final class ViewHolder {
        private TextView titleView;
        private TextView sourceView;
        private TextView targetView;
        private TextView timeView;
    }
    /**
     * Used both by CharMixer2.mix and in the per-character XOR in unmaskText.
     */
    private static long cipherKey = -5241327986761712309L;

    private static String unmaskText(String masked) {
        char[] maskedChars = masked != null ? masked.toCharArray() : null;
        char[] mixed = CharMixer2.mix(cipherKey, maskedChars);
        // The first four characters seed the XOR mask for the rest
        for (int i = 4; i < mixed.length; i++) {
            // Each character from index 4 on is XORed with one of the first four characters,
            // chosen by i % 4, and with (i - 4) times the key.
            mixed[i] = (char) (int) (mixed[i] ^ mixed[i % 4] ^ (i - 4) * cipherKey);
        }
        // The four seed characters are dropped, so the mixed array needs at least four characters.
        return new String(mixed, 4, mixed.length - 4);
    }
}
