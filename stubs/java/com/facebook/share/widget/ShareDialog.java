/* Stand-in for the Facebook SDK's ShareDialog: opens the share screen (ACTION, started for a result) for
 * an Open Graph action; an OK result's "post_id" extra gives the post. */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareOpenGraphContent;

public class ShareDialog extends FacebookDialogBase<ShareOpenGraphContent, Sharer.Result> {

    public static final String ACTION = "com.facebook.share.SHARE";
    public static final int REQUEST_CODE = 0xface + 2;

    public ShareDialog(Activity activity) {
        super(activity, REQUEST_CODE);
    }

    @Override
    protected Intent createIntent(ShareOpenGraphContent content) {
        String preview = content.getPreviewPropertyName();
        return new Intent(ACTION)
                .putExtra("action_type", content.getAction().getActionType())
                .putExtra("preview_property", preview)
                .putExtra("preview_url", content.getAction().getString(preview));
    }

    @Override
    protected Sharer.Result createResult(Intent data) {
        return new Sharer.Result(data.getStringExtra("post_id"));
    }
}
