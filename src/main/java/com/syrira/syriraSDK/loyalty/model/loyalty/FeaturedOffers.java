package com.syrira.syriraSDK.loyalty.model.loyalty;


/**
 * The offer that the home screen features, by id and type.
 */
public class FeaturedOffers {
    private String _id;
    private String type;
    private Featured featuredView;

    public String get_id() {
        return _id;
    }

    public String getType() {
        return type;
    }

    public Featured getFeaturedView() {
        return featuredView;
    }
}
