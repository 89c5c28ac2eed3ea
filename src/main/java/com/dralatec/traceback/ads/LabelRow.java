/*
 * Lays out one 64dp-tall row with four labels: two at the top in 18sp and two at the bottom in
 * 12sp, pinned to the left and right sides. Each label starts with a hint produced by decode, and
 * the four TextViews are public so callers can set their text directly.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LabelRow extends RelativeLayout {
    private static int stateA  = 1;
    private static int stateB;
    private static long decodeKey = -6647560283826457618L;
    public TextView primaryLeft, primaryRight, secondaryLeft, secondaryRight;

    private RelativeLayout.LayoutParams rowParams;

    public LabelRow(Context context) {
        super(context);

        // Setup row container
        float scale = context.getResources().getDisplayMetrics().density;
        // 64dp rounded to whole pixels; at density 1.5 this is 64*1.5+0.5 = 96.5, truncated to 96.
        // The same variable is then reused for the 8dp padding.
        int lengthInDp = (int) (64 * scale + 0.5f);
        rowParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, lengthInDp);
        setLayoutParams(rowParams);

        lengthInDp = (int) (8 * scale + 0.5f);
        setPadding(lengthInDp, lengthInDp, lengthInDp, lengthInDp);

        // Create primary left label
        primaryLeft = createLabel(decode("").intern(), Gravity.START,
                18, Gravity.START, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT);
        addView(primaryLeft);

        // Create primary right label
        primaryRight = createLabel(decode("").intern(), Gravity.END,
                18, Gravity.END, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(primaryRight);

        // Create secondary left label
        secondaryLeft = createLabel(decode("").intern(), Gravity.START,
                12, Gravity.START, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT);
        addView(secondaryLeft);

        // Create secondary right label
        secondaryRight = createLabel(decode("").intern(), Gravity.END,
                12, Gravity.END, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(secondaryRight);
     }

    /**
     * Wraps FrameLayout params that carry contrainedGravity into RelativeLayout params, then adds
     * the alignment rules; rules must hold at least two entries.
     */
    private TextView createLabel(String hint, int gravity, int textSize, int contrainedGravity, int... rules) {
        TextView label = new TextView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = contrainedGravity;
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(params);
        // only the first two rules are applied
        for (int i = 0; i < 2; i++) {
            int stateAAA = stateA + 101;
            stateB = stateAAA % 128;
            relativeParams.addRule(rules[i]);
            stateAAA = stateA + 89;
            stateB = stateAAA % 128;
        }
        label.setTextColor(Color.WHITE);
        label.setShadowLayer(2, 0, 0, Color.BLACK);
        label.setHint(hint);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        label.setGravity(gravity);
        label.setLayoutParams(relativeParams);

        return label;
    }

    /**
     * Runs the chars through CharMixer2 with decodeKey. It then XORs each char after index 3 with
     * one of the first four, chosen by i % 4, and with the key times the char's distance past
     * index 4. The returned string drops the first four chars, so the mixed array must hold at
     * least four.
     */
    private static String decode(String value) {
        char[] e = (char[])   ((value != null) ? value.toCharArray() : value);
        char[]d =   CharMixer2.mix(decodeKey, e);
        int stateAAA = stateB + 119;
        stateA = stateAAA%128;
        
        // the first four chars are the key for the rest
        for (int i= 4;i<d.length;i++){
        	stateAAA = stateB + 33;
        	stateA = stateAAA%128;
			d[i] = (char) (d[i] ^ d[i % 4] ^ (i-4) * decodeKey);
        }
        
        String tmp = new String(d, 4, d.length - 4);

        return tmp;
    }
}
