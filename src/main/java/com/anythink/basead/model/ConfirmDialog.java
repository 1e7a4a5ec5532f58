/*
 * Shows a non-cancelable dialog, built from a layout resource, when execute runs on an Activity;
 * it has a message line naming the ad and two tappable text views. One tap reports flow event 7
 * and closes the dialog. The other reports event 8, passes the ad to AdActionHandler.handleClick
 * and reports event 9 only when that call returns true, then closes the dialog. Each report
 * carries unitId, the ad's offer id and requestId, all from the constructor.
 */
package com.anythink.basead.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.anythink.basead.click.AdActionHandler;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdActivityTask;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.util.DeviceUtils;
import com.app.resources.StringResolver;

public final class ConfirmDialog extends AdActivityTask {
    public String requestId;
    public String unitId;

    public ConfirmDialog(AdInfo3 adInfo, String str, String str2) {
        this.requestId = str;
        this.unitId = str2;
        this.adInfo = adInfo;
    }

    @Override
    public final void execute(final Activity activity) {
        try {
            // The label comes from the AdTrackingInfo tag when adInfo is of that type; an empty or
            // missing tag falls back to the ad title.
            String tag = this.adInfo instanceof AdTrackingInfo ? ((AdTrackingInfo) this.adInfo).getTag() : "";
            if (TextUtils.isEmpty(tag)) {
                tag = this.adInfo.getTitle();
            }
            // Resource ids are resolved against the SDK-wide context, while inflation and the
            // Dialog itself use the activity.
            final Context context = SdkInitManager.getInstance().getContext();
            View inflate = LayoutInflater.from(activity).inflate(DeviceUtils.getResourceId(context, StringResolver.resolve(""), StringResolver.resolve("")), null, false);
            TextView textView = (TextView) inflate.findViewById(DeviceUtils.getResourceId(context, StringResolver.resolve(""), StringResolver.resolve("")));
            TextView textView2 = (TextView) inflate.findViewById(DeviceUtils.getResourceId(context, StringResolver.resolve(""), StringResolver.resolve("")));
            TextView textView3 = (TextView) inflate.findViewById(DeviceUtils.getResourceId(context, StringResolver.resolve(""), StringResolver.resolve("")));
            textView.setText(StringResolver.resolve("") + tag + StringResolver.resolve(""));
            textView2.setText(StringResolver.resolve(""));
            textView3.setText(StringResolver.resolve(""));
            final Dialog dialog = new Dialog(activity, DeviceUtils.getResourceId(context, StringResolver.resolve(""), StringResolver.resolve("")));
            dialog.setContentView(inflate);
            // With cancel turned off, the dialog closes only through one of the two listeners
            // below.
            dialog.setCancelable(false);
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ReportHelper.sendFlowEvent(ConfirmDialog.this.unitId, ConfirmDialog.getOfferForConfirm(ConfirmDialog.this).getOfferId(), ConfirmDialog.this.requestId, 7, null, 0L, 0L);
                    try {
                        dialog.dismiss();
                    } catch (Throwable th) {
                    }
                }
            });
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        ReportHelper.sendFlowEvent(ConfirmDialog.this.unitId, ConfirmDialog.getOfferForCancel(ConfirmDialog.this).getOfferId(), ConfirmDialog.this.requestId, 8, null, 0L, 0L);
                        // The event 9 report depends on handleClick returning true; the dialog is
                        // dismissed either way, unless an earlier step throws.
                        if (AdActionHandler.handleClick(context, ConfirmDialog.getOfferForSkip(ConfirmDialog.this))) {
                            ReportHelper.sendFlowEvent(ConfirmDialog.this.unitId, ConfirmDialog.getOfferForClick(ConfirmDialog.this).getOfferId(), ConfirmDialog.this.requestId, 9, null, 0L, 0L);
                        }
                        dialog.dismiss();
                    } catch (Throwable th) {
                    }
                }
            });
            // Any Throwable while building or showing the dialog is swallowed, so a missing
            // resource leaves nothing shown and nothing reported.
            dialog.show();
        } catch (Throwable th) {
        }
    }

    /**
     * Each of the four static accessors returns the same adInfo; they differ only in which
     * listener calls them.
     */
    public static AdInfo3 getOfferForCancel(ConfirmDialog confirmDialog) {
        return confirmDialog.adInfo;
    }

    public static AdInfo3 getOfferForConfirm(ConfirmDialog confirmDialog) {
        return confirmDialog.adInfo;
    }

    public static AdInfo3 getOfferForSkip(ConfirmDialog confirmDialog) {
        return confirmDialog.adInfo;
    }

    public static AdInfo3 getOfferForClick(ConfirmDialog confirmDialog) {
        return confirmDialog.adInfo;
    }
}
