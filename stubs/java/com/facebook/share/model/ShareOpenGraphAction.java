/* Stand-in for the Facebook SDK's ShareOpenGraphAction: an Open Graph action type and its properties. */
package com.facebook.share.model;

import android.os.Bundle;

public final class ShareOpenGraphAction {

    private final String actionType;
    private final Bundle properties;

    private ShareOpenGraphAction(Builder builder) {
        actionType = builder.actionType;
        properties = new Bundle(builder.properties);
    }

    public String getActionType() {
        return actionType;
    }

    public String getString(String key) {
        return properties.getString(key);
    }

    public static class Builder {
        private String actionType;
        private final Bundle properties = new Bundle();

        public Builder setActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder putString(String key, String value) {
            properties.putString(key, value);
            return this;
        }

        public ShareOpenGraphAction build() {
            return new ShareOpenGraphAction(this);
        }
    }
}
