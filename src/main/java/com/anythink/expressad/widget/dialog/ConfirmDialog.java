/*
 * Builds a full-screen confirmation dialog with two buttons that cannot be dismissed by tapping
 * outside it or pressing back. Its title, message and button labels come from stored preferences,
 * the app's ad settings or built-in strings. The constructor inflates a layout, looks up four
 * views and wires both buttons to an ActionListener. A caller can then fill the labels with
 * loadTextsForKey or loadTextsWithFallback and call show(), which applies immersive window flags.
 * Every label write goes through a null-checked setter, so a view that was not found is skipped.
 * Exceptions during lookup, text loading and window setup are logged and swallowed.
 */
package com.anythink.expressad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.settings.CommonConfig;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.PreferenceUtil;
import com.anythink.expressad.foundation.util.ResourceIdHelper;
import com.app.resources.StringResolver;

import java.util.Locale;

public final class ConfirmDialog extends Dialog {
    /**
     * Set from the constructor and nulled by clearListener. The click handlers call the captured
     * constructor argument instead, so this field is not what they invoke.
     */
    private ActionListener listener;
    private TextView messageText;
    private Button cancelButton;
    private Button confirmButton;
    private TextView titleText;
    /**
     * Log tag shared by the text loaders and show(). The constructor's lookups log under their own
     * resolved tags.
     */
    private static final String tag = StringResolver.decode("");

    public ConfirmDialog(Context context, final ActionListener actionListener) {
        super(context);

        //去除矩形背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        //去除边框和标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The window background and the no-title feature are set before setContentView, because
        // Android requires window features to be requested before content is added. The null check
        // below guards only the inflate result.
        final View confirmDialog = LayoutInflater.from(context).inflate(ResourceIdHelper.getResourceId(context, StringResolver.decode(""), StringResolver.decode("")), null);
        this.listener = actionListener;

        if (confirmDialog != null) {
            setContentView(confirmDialog);
            // The title lookup has its own try, so a failure there still lets the message and
            // button lookups run. A view of the wrong type throws ClassCastException and leaves
            // that field null.
            try {
                this.titleText = (TextView) confirmDialog.findViewById(ResourceIdHelper.getResourceId(context, StringResolver.decode(""), StringResolver.decode("")));
            } catch (Exception e2) {
                Logger2.debug(StringResolver.decode(""), e2.getMessage());
            }
            // These three lookups share one try. If the message lookup throws, both buttons stay
            // null, no click handler is wired and the text setters skip them.
            try {
                this.messageText = (TextView) confirmDialog.findViewById(ResourceIdHelper.getResourceId(context, StringResolver.decode(""), StringResolver.decode("")));
                this.confirmButton = (Button) confirmDialog.findViewById(ResourceIdHelper.getResourceId(context, StringResolver.decode(""), StringResolver.decode("")));
                this.cancelButton = (Button) confirmDialog.findViewById(ResourceIdHelper.getResourceId(context, StringResolver.decode(""), StringResolver.decode("")));
            } catch (Exception e) {
                Logger2.debug(StringResolver.decode(""), e.getMessage());
            }
        }
        // Each button reports to the listener captured from the constructor argument, then cancels
        // the dialog and clears the stored listener.
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (actionListener != null) {
                                actionListener.onCancel();
                            }
                            // cancel() runs after the callback, so the callback sees the dialog
                            // still showing. It then dismisses the dialog.
                            ConfirmDialog.this.cancel();
                            ConfirmDialog.this.clearListener();
                        }
                    }
            );
        }
        if (this.confirmButton != null) {
            this.confirmButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (actionListener != null) {
                                actionListener.onConfirm();
                            }
                            ConfirmDialog.this.cancel();
                            ConfirmDialog.this.clearListener();
                        }
                    }
            );
        }
        // Outside taps and the back key are both disabled, so the buttons wired above are the ways
        // this class offers to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Clears only the stored field. Handlers wired in the constructor hold their own reference to
     * the listener and keep calling it.
     */
    public final void clearListener() {
        if (this.listener != null) {
            this.listener = null;
        }
    }

    /**
     * 加载指定的国际化文本
     *
     * @param orientation
     * @param unitId
     */
    public final void loadTextsForKey(int orientation, String unitId) {
        // Reads four stored strings, each keyed by a resolved prefix joined to the unit id.
        // String.valueOf turns a null unitId into the text "null", so a null id still yields keys,
        // and the empty default makes an absent key read as empty.
        try {
            String title = PreferenceUtil.getPref(getContext(), StringResolver.decode("").concat(String.valueOf(unitId)), "").toString();
            String subtitle = PreferenceUtil.getPref(getContext(), StringResolver.decode("").concat(String.valueOf(unitId)), "").toString();
            String buttonText = PreferenceUtil.getPref(getContext(), StringResolver.decode("").concat(String.valueOf(unitId)), "").toString();
            String ctaText = PreferenceUtil.getPref(getContext(), StringResolver.decode("").concat(String.valueOf(unitId)), "").toString();

            // 检查是否所有文本都为空
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subtitle) && TextUtils.isEmpty(buttonText) && TextUtils.isEmpty(ctaText)) {
                // Built-in texts are used only when all four stored strings are empty. If any one
                // is set, all four go to setTexts as they are, so blanks stay blank. The device
                // language picks one of two built-in sets, and the orientation picks the variant
                // of title, message and confirm text; the cancel text depends on language alone.
                // Example: matching language with orientation equal to CommonConfig.PORT_T shows
                // the first set's portrait strings.
                String language = Locale.getDefault().getLanguage();
                if (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode(""))) {
                    // The local title is reused as a scratch holder for each label in turn.
                    title = StringResolver.decode(orientation == CommonConfig.PORT_T ? "" : "");
                    setTitleText(title);
                    title = StringResolver.decode(orientation == CommonConfig.PORT_T ?
                            "" :
                            "");
                    setMessageText(title);
                    title = StringResolver.decode(orientation == CommonConfig.PORT_T ? "" : "");
                    setConfirmText(title);
                    title = StringResolver.decode("");
                    setCancelText(title);
                } else {
                    title = StringResolver.decode(orientation == CommonConfig.PORT_T ? "" : "");
                    setTitleText(title);
                    title = StringResolver.decode(orientation == CommonConfig.PORT_T ?
                            "" :
                            "");
                    setMessageText(title);
                    title = StringResolver.decode(orientation == CommonConfig.PORT_T ? "" : "");
                    setConfirmText(title);
                    title = StringResolver.decode("");
                    setCancelText(title);
                }
            } else {
                // 如果字符串有值则加载
                setTexts(title, subtitle, buttonText, ctaText);
            }
        } catch (Exception e) {
            // A failure, including one in a preference read, abandons the remaining writes. Labels
            // already written keep their values.
            Logger2.debug(tag, e.getMessage());
        }
    }

    // 加载国际化文本，缺失时使用配置或默认文案
    public final void loadTextsWithFallback(String str) {
        try {
            // Same four preference reads as loadTextsForKey, keyed by the given string, with an
            // absent key reading as empty.
            String title = PreferenceUtil.getPref(getContext(), StringResolver.decode("").concat(String.valueOf(str)), "").toString();
            String subtitle = PreferenceUtil.getPref(getContext(), StringResolver.decode("").concat(String.valueOf(str)), "").toString();
            String buttonText = PreferenceUtil.getPref(getContext(), StringResolver.decode("").concat(String.valueOf(str)), "").toString();
            String ctaText = PreferenceUtil.getPref(getContext(), StringResolver.decode("").concat(String.valueOf(str)), "").toString();

            // 获取配置
            SettingsManager settingsManager = SettingsManager.getInstance();
            AppContext appContext = AppContext.getInstance();
            // App ad settings are fetched once under the SDK name. A null result sends every empty
            // label to the language-based built-in strings.
            AdConfig settings = settingsManager.loadAppSettings(appContext.getSdkName());

            // 检查所有文本都为空的情况
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subtitle) && TextUtils.isEmpty(buttonText) && TextUtils.isEmpty(ctaText)) {
                // All four stored values are empty and settings exist, so the four settings values
                // are shown even if some of them are empty themselves.
                if (settings != null) {
                    title = settings.getTitle();
                    subtitle = settings.getSubtitle();
                    buttonText = settings.getButtonText();
                    ctaText = settings.getCtaText();
                    setTexts(title, subtitle, buttonText, ctaText);
                } else {
                    String language = Locale.getDefault().getLanguage();
                    if (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode(""))) {
                        title = StringResolver.decode("");
                        setTitleText(title);
                        title = StringResolver.decode("");
                        setMessageText(title);
                        title = StringResolver.decode("");
                        setConfirmText(title);
                        title = StringResolver.decode("");
                        setCancelText(title);
                    } else {
                        title = StringResolver.decode("");
                        setTitleText(title);
                        title = StringResolver.decode("");
                        setMessageText(title);
                        title = StringResolver.decode("");
                        setConfirmText(title);
                        title = StringResolver.decode("");
                        setCancelText(title);
                    }
                }
                // Returns so the partial-fill steps below do not write the labels a second time.
                return;
            }

            // 处理部分文本为空的情况
            final String language = Locale.getDefault().getLanguage();

            // Partial case: each empty stored value is replaced by a setting or, without settings,
            // by a built-in string that is also written at once. The final setTexts call writes
            // all four labels again, so a value taken from settings only reaches the screen there.
            if (TextUtils.isEmpty(title)) {
                if (settings != null) {
                    title = settings.getTitle();
                } else {
                    if (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode(""))) {
                        title = StringResolver.decode("");
                    } else {
                        title = StringResolver.decode("");
                    }
                    setTitleText(title);
                }
            }

            if (TextUtils.isEmpty(subtitle)) {
                if (settings != null) {
                    subtitle = settings.getSubtitle();
                } else {
                    subtitle = (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode("")))
                            ? StringResolver.decode("")
                            : StringResolver.decode("");
                    setMessageText(subtitle);
                }
            }

            // An empty ctaText is filled from getButtonText and an empty buttonText from
            // getCtaText. The final call then sends ctaText to the confirm button and buttonText
            // to the cancel button, while the all-empty path sends buttonText to confirm. Example:
            // stored title T, subtitle S, buttonText empty, ctaText C, with settings present:
            // confirm shows C and cancel shows the settings' CTA text.
            if (TextUtils.isEmpty(ctaText)) {
                if (settings != null) {
                    ctaText = settings.getButtonText();
                } else {
                    ctaText = (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode("")))
                            ? StringResolver.decode("")
                            : StringResolver.decode("");
                    setConfirmText(ctaText);
                }
            }

            if (TextUtils.isEmpty(buttonText)) {
                if (settings != null) {
                    buttonText = settings.getCtaText();
                } else {
                    buttonText = (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode("")))
                            ? StringResolver.decode("")
                            : StringResolver.decode("");
                    setCancelText(buttonText);
                }
            }

            setTexts(title, subtitle, ctaText, buttonText);
        } catch (Exception e) {
            // Logged under the shared tag. Labels written before the failure stay as they are.
            Logger2.debug(tag, e.getMessage());
        }
    }

    @Override
    public final void show() {
        // The dialog is shown first, then marked not focusable (flag 8) and shown again, so the
        // window styling is applied while the window holds no focus. The flag is cleared at the
        // end so the window can take focus again.
        super.show();
        try {
            getWindow().setFlags(8, 8);
            super.show();
            Window window = getWindow();
            if (window != null) {
                // 1024 is the full-screen flag. On API 19 and up, the translucent status flag is
                // added and system UI visibility combines hidden navigation with sticky immersive
                // mode; older versions only hide navigation.
                window.setFlags(1024, 1024);
                if (Build.VERSION.SDK_INT >= 19) {
                    window.addFlags(67108864);
                    window.getDecorView().setSystemUiVisibility(4098);
                } else {
                    window.getDecorView().setSystemUiVisibility(2);
                }
                // From API 28, content may be laid out into short-edge display cutouts.
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = 1;
                    window.setAttributes(attributes);
                }
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Match-parent size in both directions with centered gravity, so the transparent
                // window covers the screen and the layout sits in its middle.
                window.setLayout(-1, -1);
                window.setGravity(17);
            }
            getWindow().clearFlags(8);
        } catch (Exception e) {
            // On any failure the error is logged and the parent show() is called again, so the
            // dialog still appears without the styling.
            Logger2.error(tag, e.getMessage());
            super.show();
        }
    }

    /**
     * 设置各个文本
     *
     * @param title
     * @param subtitle
     * @param buttonText
     * @param ctaText
     */
    private void setTexts(String title, String subtitle, String buttonText, String ctaText) {
        // The parameter order maps to title, message, confirm button and cancel button. Each
        // caller's argument order decides which value lands on which button.
        setTitleText(title);
        setMessageText(subtitle);
        setConfirmText(buttonText);
        setCancelText(ctaText);
    }

    /**
     * Each setter skips its write when its view was not found in the constructor, so a text write
     * never fails on an absent view.
     */
    private void setTitleText(String txt) {
        if (titleText != null) {
            titleText.setText(txt);
        }
    }

    private void setMessageText(String txt) {
        if (messageText != null) {
            messageText.setText(txt);
        }
    }

    private void setConfirmText(String txt) {
        if (confirmButton != null) {
            confirmButton.setText(txt);
        }
    }

    private void setCancelText(String txt) {
        if (cancelButton != null) {
            cancelButton.setText(txt);
        }
    }

    /**
     * 窗口设置
     *
     * @param window
     */
    private static void applyWindowStyle(Window window){
        // Applies the same window settings as the body of show() to the given window. A null
        // window is ignored.
        if (window != null) {
            window.setFlags(1024, 1024);

            if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(67108864);
                window.getDecorView().setSystemUiVisibility(4098);
            } else {
                window.getDecorView().setSystemUiVisibility(2);
            }

            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = 1;
                window.setAttributes(attributes);
            }

            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
            window.setGravity(17);
        }
    }

    /**
     * 设置默认兜底文案
     *
     * @param orientation
     */
    private void applyTypeTexts(int orientation){
            // 获取系统语言
            final String language = Locale.getDefault().getLanguage();

            // Same built-in choice as the all-empty branch of loadTextsForKey. Language picks the
            // set, orientation against CommonConfig.PORT_T picks the variant of title, message and
            // confirm text, and the cancel text depends only on language.
            if (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode(""))) {
                // 根据方向设置不同的标题
                String titleId = orientation == CommonConfig.PORT_T
                        ? StringResolver.decode("")
                        : StringResolver.decode("");
                setTitleText(titleId);

                // 根据方向设置不同的消息内容
                String messageId = orientation == CommonConfig.PORT_T
                        ? StringResolver.decode("")
                        : StringResolver.decode("");
                setMessageText(messageId);

                // 根据方向设置不同的确认文本
                String confirmId = orientation == CommonConfig.PORT_T
                        ? StringResolver.decode("")
                        : StringResolver.decode("");
                setConfirmText(confirmId);

                String cancelId = StringResolver.decode("");
                setCancelText(cancelId);
            } else {
                String titleId = orientation == CommonConfig.PORT_T
                        ? StringResolver.decode("")
                        : StringResolver.decode("");
                setTitleText(titleId);

                String messageId = orientation == CommonConfig.PORT_T
                        ? StringResolver.decode("")
                        : StringResolver.decode("");
                setMessageText(messageId);

                String confirmId = orientation == CommonConfig.PORT_T
                        ? StringResolver.decode("")
                        : StringResolver.decode("");
                setConfirmText(confirmId);

                String cancelId = StringResolver.decode("");
                setCancelText(cancelId);
            }
    }

    // 设置默认文案
    private void setDefaultTexts() {
        // Writes one of two built-in sets chosen by device language, with no orientation variant,
        // in the same way as the no-settings branch of loadTextsWithFallback.
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode(""))) {
            setTitleText(StringResolver.decode(""));
            setMessageText(StringResolver.decode(""));
            setConfirmText(StringResolver.decode(""));
            setCancelText(StringResolver.decode(""));
        } else {
            setTitleText(StringResolver.decode(""));
            setMessageText(StringResolver.decode(""));
            setConfirmText(StringResolver.decode(""));
            setCancelText(StringResolver.decode(""));
        }
    }

    // 使用配置中的文案，无配置时使用默认文案
    private void applyConfigTexts() {
        // Settings take priority when present. Here the cancel label comes from getCtaTextAlt, not
        // from getCtaText as in loadTextsWithFallback.
        SettingsManager settingsManager = SettingsManager.getInstance();
        AppContext appContext = AppContext.getInstance();
        AdConfig settings = settingsManager.loadAppSettings(appContext.getSdkName());
        if (settings != null) {
            setTexts(settings.getTitle(), settings.getSubtitle(), settings.getButtonText(), settings.getCtaTextAlt());
            return;
        }
        // Without settings, writes the language-matched set of resolved strings and returns early.
        // Any other language gets the set below.
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode(""))) {
            setTitleText(StringResolver.decode(""));
            setMessageText(StringResolver.decode(""));
            setConfirmText(StringResolver.decode(""));
            setCancelText(StringResolver.decode(""));
            return;
        }
        setTitleText(StringResolver.decode(""));
        setMessageText(StringResolver.decode(""));
        setConfirmText(StringResolver.decode(""));
        setCancelText(StringResolver.decode(""));
    }

    // 设置另一组默认文案
    private void setSecondaryDefaultTexts() {
        // Same language test as setDefaultTexts, writing its own set of resolved strings for each
        // of the four labels.
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && language.equals(StringResolver.decode(""))) {
            setTitleText(StringResolver.decode(""));
            setMessageText(StringResolver.decode(""));
            setConfirmText(StringResolver.decode(""));
            setCancelText(StringResolver.decode(""));
        } else {
            setTitleText(StringResolver.decode(""));
            setMessageText(StringResolver.decode(""));
            setConfirmText(StringResolver.decode(""));
            setCancelText(StringResolver.decode(""));
        }
    }

}
