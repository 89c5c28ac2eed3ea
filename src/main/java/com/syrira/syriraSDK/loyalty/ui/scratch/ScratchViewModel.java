package com.syrira.syriraSDK.loyalty.ui.scratch;

import androidx.lifecycle.ViewModel;

import java.util.HashSet;
import java.util.Set;

/**
 * What the user has scratched off so far, kept while the scratch screen is recreated.
 */
public class ScratchViewModel extends ViewModel {
    public final Set<Integer> scratchedCells = new HashSet<>();
}
