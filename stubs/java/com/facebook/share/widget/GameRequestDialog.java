/* Stand-in for the Facebook SDK's GameRequestDialog: opens the game request screen (ACTION, started for a
 * result); an OK result's "request" and "to" extras give the request id and its recipients. */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

public class GameRequestDialog extends FacebookDialogBase<GameRequestContent, GameRequestDialog.Result> {

    public static final String ACTION = "com.facebook.share.GAME_REQUEST";
    public static final int REQUEST_CODE = 0xface + 1;

    public GameRequestDialog(Activity activity) {
        super(activity, REQUEST_CODE);
    }

    @Override
    protected Intent createIntent(GameRequestContent content) {
        // Unlike the Facebook SDK, which shows a game request through its own dialog activity or
        // web dialog, this stub starts whatever activity answers ACTION and passes the content as
        // plain extras.
        return new Intent(ACTION)
                .putExtra("message", content.getMessage())
                .putExtra("to", content.getTo())
                .putExtra("title", content.getTitle())
                .putExtra("data", content.getData());
    }

    @Override
    protected Result createResult(Intent data) {
        ArrayList<String> to = data.getStringArrayListExtra("to");
        return new Result(data.getStringExtra("request"), to == null ? new ArrayList<>() : to);
    }

    public static final class Result {
        private final String requestId;
        private final List<String> recipients;

        Result(String requestId, List<String> recipients) {
            this.requestId = requestId;
            this.recipients = recipients;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<String> getRequestRecipients() {
            return recipients;
        }
    }
}
