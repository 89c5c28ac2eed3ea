/* Stand-in for the Facebook SDK's GameRequestContent: what a game request sends, and to whom. */
package com.facebook.share.model;

public final class GameRequestContent {

    private final String message;
    private final String to;
    private final String title;
    private final String data;

    private GameRequestContent(Builder builder) {
        message = builder.message;
        to = builder.to;
        title = builder.title;
        data = builder.data;
    }

    public String getMessage() {
        return message;
    }

    public String getTo() {
        return to;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private String message;
        private String to;
        private String title;
        private String data;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTo(String to) {
            this.to = to;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
