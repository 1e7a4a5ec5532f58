/*
 * Shows a modal feedback dialog for an ad and passes the user's choice to c.a. show stores the ad,
 * settings and callback, inflates a layout chosen by screen orientation, finds the close button,
 * text input, submit button and nine options, and wires them in bindClicks before opening a sized
 * Dialog. Picking an option or sending text calls c.a, then onConfirm, then about 30 ms later
 * onDismiss, dismiss and release. Closing or cancelling calls onDismiss and release.
 */
package com.anythink.basead;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.common.model.h;
import com.anythink.core.common.model.i;
import com.anythink.core.common.report.c;
import com.app.resources.StringDecoder;

public final class FeedbackDialog {
    /**
     * Created anew by each show and never cleared by release, so isShowing and the delayed close
     * in scheduleReset still work after the other fields are nulled.
     */
    private Dialog dialog;

    private View contentView;

    private Context context;

    /**
     * Set by show, read by both click listeners when calling c.a, and set to null by release.
     */
    public h adInfo;

    public i adSettings;

    /**
     * May be null at click time because release clears it while views and posted runnables can
     * still fire, so every call site checks it first.
     */
    private DialogCallback callback;

    private ImageView closeView;

    private EditText inputContent;
    private TextView inputSubmit;
    /**
     * Empty text shows a temporary hint instead of sending; non-empty text goes to c.a and the
     * dialog closes. Nothing happens if inputContent is null.
     */
    private View.OnClickListener inputSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (inputContent != null) {
                String content = inputContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    // hintShown stops the hint from restarting while it is visible, so a second
                    // empty tap within the 1500 ms window does nothing.
                    if (!isHintShown()) {
                        setHintShown(true);
                        inputContent.setCursorVisible(false);

                        inputContent.setHint(com.anythink.core.common.j.h.a(getContext(),
                                StringDecoder.resolve(""), StringDecoder.resolve("")));
                        inputContent.setHintTextColor(Color.parseColor(StringDecoder.resolve("")));

                        // After 1500 ms the hint and flag are cleared and the cursor returns, so
                        // the next empty submit shows the hint again; View.postDelayed runs this
                        // on the UI thread.
                        inputContent.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setHintShown(false);
                                inputContent.setCursorVisible(true);
                                inputContent.setHint("");
                            }
                        }, 1500);

                        return;
                    }
                } else {
                    // The typed text is passed as-is; a field holding only spaces counts as
                    // non-empty, because TextUtils.isEmpty checks only for null or zero length.
                    c.a(adInfo, adSettings,
                            StringDecoder.resolve(""),
                            content);

                    // The close is delayed by 30 ms, so onConfirm below runs first and onDismiss
                    // follows in the posted runnable.
                    scheduleReset();

                    if (getCallback() != null) {
                        getCallback().onConfirm();
                    }

                }
            }
        }
    };

    private TextView optionOne;
    private TextView optionTwo;
    private TextView optionThree;
    private TextView optionFour;
    private TextView optionFive;
    private TextView optionSix;
    private TextView optionSeven;
    private TextView optionEight;
    private TextView optionNine;

    private boolean hintShown;


    public FeedbackDialog() {
    }

    /**
     * Fields are assigned before anything can fail. Any Throwable from inflation, lookup or
     * showing is caught and printed; in that case no dialog appears and the callback gets neither
     * onConfirm nor onDismiss.
     */
    public void show(Context context, h adInfo, i adSettings, DialogCallback callback) {

        try {
            this.context = context;
            this.adInfo = adInfo;
            this.adSettings = adSettings;
            this.callback = callback;

            // Width strictly greater than height picks the landscape layout and window size, so a
            // square screen takes the portrait branch; a 2340x1080 screen is portrait, a 1080x2340
            // screen in landscape is not.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;

            if (width > height) {
                contentView = LayoutInflater.from(context).inflate(com.anythink.core.common.j.h.a(context,
                        StringDecoder.resolve(""), StringDecoder.resolve("")), null, false);
            } else {
                contentView = LayoutInflater.from(context).inflate(com.anythink.core.common.j.h.a(context,
                        StringDecoder.resolve(""), StringDecoder.resolve("")), null, false);
            }

            // The h.a results are used as view ids; all twelve views must exist in both layouts,
            // since bindClicks calls setOnClickListener on each.
            closeView = (ImageView) contentView.findViewById(com.anythink.core.common.j.h.a(this.context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            inputContent = (EditText) contentView.findViewById(com.anythink.core.common.j.h.a(this.context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            inputSubmit = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(this.context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));

            optionOne = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            optionTwo = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            optionThree = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            optionFour = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            optionFive = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            optionSix = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            optionSeven = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            optionEight = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));
            optionNine = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                    StringDecoder.resolve(""), StringDecoder.resolve("")));

            bindClicks();

            dialog = new Dialog(this.context,
                    com.anythink.core.common.j.h.a(context, StringDecoder.resolve(""), StringDecoder.resolve("")));
            dialog.setContentView(contentView);
            // Cancelable lets back-press cancel the dialog, which runs the listener below; the
            // close button and scheduleReset call dismiss instead, which does not fire
            // OnCancelListener, so onDismiss is sent once per close.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (FeedbackDialog.this.callback != null) {
                        FeedbackDialog.this.callback.onDismiss();
                    }
                    release();
                }
            });


            // Window.setLayout takes pixels, so the h.a values built from 280x320 in landscape or
            // 300x426 in portrait become the window's width and height; a null window keeps the
            // theme's size.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                int widthWindow;
                int heightWindow;
                if (width > height) {
                    widthWindow = com.anythink.core.common.j.h.a(context, 280.0F);
                    heightWindow = com.anythink.core.common.j.h.a(context, 320.0F);
                } else {
                    widthWindow = com.anythink.core.common.j.h.a(context, 300.0F);
                    heightWindow = com.anythink.core.common.j.h.a(context, 426.0F);
                }
                dialogWindow.setLayout(widthWindow, heightWindow);
            }

            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Repeats the dialog setup from show using the stored context and contentView, which must both
     * be set before calling it.
     */
    private void showDialog(int width, int height) {
        dialog = new Dialog(context,
                com.anythink.core.common.j.h.a(context, StringDecoder.resolve(""), StringDecoder.resolve("")));
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (FeedbackDialog.this.callback != null) {
                    FeedbackDialog.this.callback.onDismiss();
                }
                release();
            }
        });

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            int widthWindow;
            int heightWindow;
            if (width > height) {
                widthWindow = com.anythink.core.common.j.h.a(context, 280.0F);
                heightWindow = com.anythink.core.common.j.h.a(context, 320.0F);
            } else {
                widthWindow = com.anythink.core.common.j.h.a(context, 300.0F);
                heightWindow = com.anythink.core.common.j.h.a(context, 426.0F);
            }
            dialogWindow.setLayout(widthWindow, heightWindow);
        }

        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Drops the context, ad, settings and callback but leaves the views and dialog in place;
     * calling it again only reassigns nulls.
     */
    public void release() {
        context = null;
        adInfo = null;
        adSettings = null;
        callback = null;
    }

    private Context getContext() {
        return context;
    }


    /**
     * new Handler() binds to the calling thread's Looper, here the UI thread since this runs from
     * click listeners. The runnable rechecks that the dialog is still showing, so if it was closed
     * or cancelled within the 30 ms, onDismiss and release are not repeated.
     */
    private void scheduleReset() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (FeedbackDialog.this.dialog != null && FeedbackDialog.this.dialog.isShowing()) {
                    if (FeedbackDialog.this.callback != null) {
                        FeedbackDialog.this.callback.onDismiss();
                    }
                    FeedbackDialog.this.dialog.dismiss();
                    release();
                }
            }
        }, 30);
    }

    private DialogCallback getCallback() {
        return callback;
    }


    /**
     * Repeats the view lookups from show and then wires clicks; contentView and context must be
     * set first.
     */
    private void findViews() {
        closeView = (ImageView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        inputContent = (EditText) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        inputSubmit = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));

        optionOne = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        optionTwo = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        optionThree = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        optionFour = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        optionFive = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        optionSix = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        optionSeven = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        optionEight = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));
        optionNine = (TextView) contentView.findViewById(com.anythink.core.common.j.h.a(context,
                StringDecoder.resolve(""), StringDecoder.resolve("")));

        bindClicks();
    }

    private void bindClicks() {
        // Acts only while the dialog is showing: sends onDismiss before dismiss, then release,
        // without calling c.a.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FeedbackDialog.this.dialog != null && FeedbackDialog.this.dialog.isShowing()) {
                    if (FeedbackDialog.this.callback != null) {
                        FeedbackDialog.this.callback.onDismiss();
                    }
                    FeedbackDialog.this.dialog.dismiss();
                    release();
                }
            }
        });

        // All nine options share one listener; the tag on the tapped view tells which option was
        // picked.
        optionOne.setOnClickListener(optionClickListener);
        optionTwo.setOnClickListener(optionClickListener);
        optionThree.setOnClickListener(optionClickListener);
        optionFour.setOnClickListener(optionClickListener);
        optionFive.setOnClickListener(optionClickListener);
        optionSix.setOnClickListener(optionClickListener);
        optionSeven.setOnClickListener(optionClickListener);
        optionEight.setOnClickListener(optionClickListener);
        optionNine.setOnClickListener(optionClickListener);

        inputSubmit.setOnClickListener(inputSubmitListener);
    }

    /**
     * Passes the tapped option's tag string to c.a with empty text, then closes like submit:
     * onConfirm now, onDismiss and dismiss about 30 ms later. Each option view needs a non-null
     * tag, because getTag().toString() is called on it.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                c.a(adInfo, adSettings, textView.getTag().toString(), "");

                scheduleReset();

                if (getCallback() != null) {
                    getCallback().onConfirm();
                }
            }
        }
    };



    private boolean isHintShown() {
        return hintShown;
    }

    private void setHintShown(boolean b) {
        hintShown = b;
    }


    /**
     * Supplied by the caller of show; onConfirm fires on a picked option or sent text and
     * onDismiss on every close path, so a confirmed choice produces both, in that order.
     */
    public interface DialogCallback {
        void onConfirm();

        void onDismiss();
    }
}
