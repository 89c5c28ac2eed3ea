/*
 * Shows a list of achievement items in a vertical RecyclerView. newInstance stores the list in the
 * fragment arguments, so it is still there when the system recreates the fragment. onCreate reads
 * it back and builds the adapter from the shared LoyaltyManager, and onCreateView binds the
 * adapter and hands it the list. A fragment made with the bare constructor has no arguments and
 * passes null items to the adapter.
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
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;
import com.syrira.syriraSDK.loyalty.ui.adapter.AchievementAdapter;

import java.util.ArrayList;

public final class HistoryFragment extends Fragment {

    private static final String EXTRA_ITEMS = "extra";
    private LoyaltyStringProvider stringProvider;
    private AchievementAdapter adapter;
    private RecyclerView recyclerView;
    private ArrayList<Item> items;
    private LoyaltyManager loyaltyManager;

    /**
     * The system uses the no-argument constructor when it recreates the fragment, so data has to
     * come through the arguments.
     */
    public HistoryFragment() {
        // Required empty public constructor
    }

    public static HistoryFragment newInstance(ArrayList<Item> items) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getArguments() != null) {
            this.items = getArguments().getParcelableArrayList(EXTRA_ITEMS);
        }
        loyaltyManager = LoyaltyManager.getInstance();
        stringProvider = new LoyaltyStringProvider(getActivity(), loyaltyManager);
        // The adapter is made here rather than in onCreateView, so it outlives each view. It gets
        // the layout direction from Syrira.isRtl.
        adapter = new AchievementAdapter(loyaltyManager.getLoyaltyLanguage(), loyaltyManager, this.getContext(), stringProvider, Syrira.isRtl());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Keeps the list out of nested scrolling with any scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, re-binding the items from the arguments, which may be null.
        adapter.setItems(this.items);
        return view;
    }
}
