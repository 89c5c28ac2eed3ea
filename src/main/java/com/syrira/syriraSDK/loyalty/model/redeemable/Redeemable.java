/*
 * Holds a host-app reward's SKU, amount, and per-language title, description and image paths. The
 * setters replace whole maps. Localized.get falls back to the first value the map iterates over,
 * so with title {"en": "Coins"}, get("fr") returns "Coins". The SKU has no setter.
 */
package com.syrira.syriraSDK.loyalty.model.redeemable;

import com.syrira.syriraSDK.loyalty.model.localization.Localized;
import java.util.List;

/**
 * What the host app hands out for a reward: its SKU and amount, with titles and images by language.
 */
public class Redeemable {
    private String sku;
    private long amount;
    private Localized<String> title;
    private Localized<String> description;
    /**
     * Each language maps to a list of paths, as in WPImage's url.
     */
    private Localized<List<String>> image;

    public String getSku() {
        return sku;
    }

    public long getAmount() {
        return amount;
    }

    public Localized<String> getTitle() {
        return title;
    }

    public Localized<String> getDescription() {
        return description;
    }

    public Localized<List<String>> getImage() {
        return image;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setTitle(Localized<String> title) {
        this.title = title;
    }

    public void setDescription(Localized<String> description) {
        this.description = description;
    }

    public void setImage(Localized<List<String>> image) {
        this.image = image;
    }
}
