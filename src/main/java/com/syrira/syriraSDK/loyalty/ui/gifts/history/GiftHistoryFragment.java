/*
 * Shows a vertical list of gift packs passed in at creation, using a GiftPackAdapter built from
 * the shared LoyaltyManager and a LoyaltyStringProvider. newInstance stores the list in the
 * fragment arguments. onCreate reads the list back and builds the adapter, and onCreateView
 * inflates the layout, attaches the adapter and hands it the list. The list is filled in that
 * order.
 */
package com.syrira.syriraSDK.loyalty.ui.gifts.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.model.giftpack.GiftPack;
import com.syrira.syriraSDK.loyalty.ui.adapter.GiftPackAdapter;
import com.syrira.syriraSDK.loyalty.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

public final class GiftHistoryFragment extends Fragment implements OnItemClickListener {

    private RecyclerView recyclerView;
    private GiftPackAdapter adapter;

    private ArrayList<GiftPack> giftPacks;
    private LoyaltyManager loyaltyManager;
    private LoyaltyStringProvider stringProvider;

    public GiftHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * The list travels in the arguments bundle under the key "extra", so it comes back when the
     * system recreates the fragment through the empty constructor.
     */
    public static GiftHistoryFragment newInstance(ArrayList<GiftPack> giftPacks) {
        GiftHistoryFragment fragment = new GiftHistoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra", giftPacks);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments were set, and that null is what later reaches
            // setGiftPacks in onCreateView.
            giftPacks = getArguments().getParcelableArrayList("extra");
        }
        loyaltyManager = LoyaltyManager.getInstance();
        stringProvider = new LoyaltyStringProvider(getActivity(), loyaltyManager);

        // The adapter is built once here rather than in onCreateView, so a recreated view reuses
        // it. Setting this fragment as its listener routes item taps to onClick.
        adapter = new GiftPackAdapter(loyaltyManager.getLoyaltyLanguage(), loyaltyManager, stringProvider);
        adapter.onItemClickListener = this;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setGiftPacks(giftPacks);
        return view;
    }

    @Override
    public final void onClick(final Object obj) {

    }

}
