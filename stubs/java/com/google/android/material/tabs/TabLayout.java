/*
 * Tabs here are only text labels in a plain strip, without the icons, custom views, tab modes or
 * indicator animation of material's TabLayout.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material's TabLayout (an AAR that Maven Central does not serve): a strip of tabs,
 * each a view holding its label; a click selects a tab, marks it with the indicator colour and
 * tells the listeners.
 */
public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<BaseOnTabSelectedListener> listeners = new ArrayList<>();
    private ColorStateList textColors;
    private int indicatorColor;
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view);
        tab.view.setOnClickListener(v -> tab.select());
        if (selected == null) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void addOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        textColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
        for (Tab tab : tabs) {
            tab.label.setTextColor(textColors);
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorColor = color;
        if (selected != null) {
            selected.view.setBackground(new ColorDrawable(color));
        }
    }

    /** Called when tabs change their selection state. */
    public interface BaseOnTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }

    /** One tab: its label in a view of the strip. */
    public class Tab {
        final LinearLayout view;
        final AppCompatTextView label;
        int position;

        Tab() {
            view = new LinearLayout(getContext());
            label = new AppCompatTextView(getContext());
            if (textColors != null) {
                label.setTextColor(textColors);
            }
            view.addView(label);
        }

        public Tab setText(CharSequence text) {
            label.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        @SuppressWarnings("unchecked")
        public void select() {
            Tab previous = selected;
            if (previous == this) {
                for (BaseOnTabSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onTabReselected(this);
                }
                return;
            }
            selected = this;
            if (previous != null) {
                previous.view.setSelected(false);
                previous.view.setBackground(null);
                for (BaseOnTabSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onTabUnselected(previous);
                }
            }
            view.setSelected(true);
            // The indicator here fills the selected tab's whole background, unlike material, which
            // draws a bar along the tab's edge.
            view.setBackground(new ColorDrawable(indicatorColor));
            for (BaseOnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabSelected(this);
            }
        }
    }
}
