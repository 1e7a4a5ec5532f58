/*
 * Opens ad links in an external activity. openUri rewrites links whose host is one of two
 * configured hosts through buildRedirectUrl, which keeps the text from pathSeparator onward and
 * prepends redirectPrefix; other links open only when their scheme exists and lacks a resolved
 * prefix. launchUri builds either an intent parsed from the URI with component and selector
 * cleared, or an intent with a resolved action and the URI as data. Failure returns false and can
 * show a toast on the main thread.
 */
package com.anythink.basead.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.anythink.core.common.config.SdkInitManager;
import com.app.resources.StringResolver;

/**
 * 地址跳转工具类
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class UrlOpener {

    // Resolved once at class load; the two hosts are compared in isAdHost, while the separator and
    // prefix are used by buildRedirectUrl.
    public static final String primaryHost;
    public static final String secondaryHost;
    public static final String pathSeparator;
    public static final String intentScheme;
    public static final String redirectPrefix;

    static {
        primaryHost = StringResolver.resolve("");
        secondaryHost = StringResolver.resolve("");
        pathSeparator = StringResolver.resolve("");
        intentScheme = StringResolver.resolve("");
        redirectPrefix = StringResolver.resolve("");
    }

    private static void openDirect(Context context, String url) {
        com.anythink.core.common.util.UrlOpener.openUrl(context, url);
    }

    /**
     * 打开链接，失败时可弹出提示
     */
    public static boolean openUri(Context context, String uri, boolean showToast) {
        if (isAdHost(uri)) { // 指定域名的链接
            // A null from buildRedirectUrl makes parsing fail inside launchUri's catch, so this
            // returns false, with a toast if requested.
            return launchUri(context, buildRedirectUrl(uri), showToast);
        } else { // 其它地址
            Uri pUri = Uri.parse(uri);
            String scheme = pUri.getScheme();
            // Links with no scheme fall through and return false without any toast.
            if (scheme != null && !scheme.startsWith(StringResolver.resolve(""))) {
                return launchUri(context, uri, showToast);
            }
        }
        return false;
    }

    /**
     * 判断host是否为指定域名之一
     */
    public static boolean isAdHost(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            Uri uri = Uri.parse(str);
            // Hosts are compared with equals, so matching is exact and case-sensitive; a subdomain
            // of either host does not match.
            return uri != null
                    && uri.getHost() != null
                    && (uri.getHost().equals(primaryHost) || uri.getHost().equals(secondaryHost));
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 从分隔符处截取路径并拼接前缀
     */
    private static String buildRedirectUrl(String originUrl) {
        try {
            // Uses the first occurrence of the separator; if it is absent indexOf gives -1,
            // substring throws, and the method returns null.
            String uriPath = originUrl.substring(originUrl.indexOf(pathSeparator));
            return redirectPrefix + uriPath;
        } catch (Throwable e) {
        }
        return null;
    }

    private static boolean launchUri(Context context, String uri, boolean showToast) {
        try {
            Uri pUri = Uri.parse(uri);
            final Intent intent;
            // A missing scheme makes getScheme return null, which throws here and ends in the
            // catch with false.
            if (pUri.getScheme().equals(StringResolver.resolve(""))) {
                intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing component and selector leaves resolution to the parsed action, data and
                // the added BROWSABLE category instead of an explicit target.
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(StringResolver.resolve(""), pUri);
                intent.setData(pUri);
            }
            // NEW_TASK is needed because the context may be a non-Activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            // Failures such as no matching activity land here; the toast goes through runOnMain
            // because the caller may be on a background thread.
            if (showToast) {
                SdkInitManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, StringResolver.resolve(""), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
        return false;
    }

}
