/*
 * Shows the achievements passed to newInstance in a vertical list. newInstance stores them in the
 * arguments Bundle, onCreate reads them back and builds the adapter, and onCreateView attaches
 * that adapter to the RecyclerView and fills it. This works because onCreate runs before
 * onCreateView. Clicks are routed to the hosting activity's presenter.
 */
package com.syrira.syriraSDK.loyalty.ui.achievement.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyActivity;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;
import com.syrira.syriraSDK.loyalty.ui.achievement.AchievementPresenter;
import com.syrira.syriraSDK.loyalty.ui.adapter.AchievementAdapter;

import java.util.ArrayList;

/**
 * Lists the achievements not yet claimed. A claim click hands the item to the screen's presenter,
 * which redeems it. Items arrive through the arguments Bundle, like HistoryFragment's.
 */
public final class AvailableFragment extends Fragment {

    /**
     * The Bundle key under which newInstance stores the list and onCreate reads it back; both
     * sides must use this constant.
     */
    private static final String EXTRA_ITEMS = "extra";
    private AchievementAdapter adapter;
    private ArrayList<Item> items;

    public static AvailableFragment newInstance(ArrayList<Item> items) {
        AvailableFragment fragment = new AvailableFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Arguments are null only for a fragment not made through newInstance; items then stay
        // null and are handed to the adapter as null.
        if (getArguments() != null) {
            this.items = getArguments().getParcelableArrayList(EXTRA_ITEMS);
        }
        LoyaltyManager loyaltyManager = LoyaltyManager.getInstance();
        adapter = new AchievementAdapter(loyaltyManager.getLoyaltyLanguage(), loyaltyManager, getContext(),
                new LoyaltyStringProvider(getActivity(), loyaltyManager), Syrira.isRtl());
        // The host must be a BaseLoyaltyActivity whose presenter is an AchievementPresenter, or
        // the click throws ClassCastException.
        adapter.onItemClickListener = item ->
                ((AchievementPresenter) ((BaseLoyaltyActivity) getActivity()).presenter).redeem(item);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the history list layout; all this fragment needs from it is a view with id
        // recycler_view.
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Items are set again each time the view is created, so a recreated view shows the same
        // list from the arguments.
        adapter.setItems(this.items);
        return view;
    }
}
