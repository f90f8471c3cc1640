/*
 * Opens a URL in a Custom Tab when a custom tabs service is found in the com.android.chrome
 * package, and otherwise through a view intent, optionally routed through a document viewer page.
 * Every throwable is swallowed, so callers get no signal that opening failed.
 */
package com.example;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.text.TextUtils;

import java.util.List;

public class ExternalLinkOpener {
    private static boolean hasCustomTabsService(Activity activity) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        intent.setPackage("com.android.chrome");
        // A null or empty result means no such service, so the browser path is taken.
        List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentServices(intent, 0);
        return resolveInfos != null && !resolveInfos.isEmpty();
    }

    public static void openLink(Activity activity, String reportLink) {
        openLinkWithFallback(activity, reportLink, false);
    }

    public static void openLinkInViewer(Activity activity, String url) {
        openLinkWithFallback(activity, url, true);
    }

    public static void openLinkWithFallback(Activity activity, String url, boolean externalViewer) {
        try {
            if (activity == null || TextUtils.isEmpty(url)) {
                return;
            }
            // The Custom Tab path ignores externalViewer, so openLinkInViewer only wraps the URL
            // when no custom tabs service is found.
            if (hasCustomTabsService(activity)) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setShowTitle(true);
                builder.build().launchUrl(activity, Uri.parse(url));
                return;
            }
            openInBrowser(activity, url, externalViewer);
        } catch (Throwable ignore) {
        }
    }

    private static void openInBrowser(Activity activity, String url, boolean externalViewer) {
        try {
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            // When externalViewer is set, Uri.encode turns the whole URL into one query value,
            // e.g. a space becomes %20. The other branch views the URL as given.
            if (externalViewer) {
                // Open the link through the Google Docs viewer
                browserIntent.setDataAndType(Uri.parse("http://drive.google.com/viewer?url=" + Uri.encode(url)), "text/html");
            } else {
                browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            }
            activity.startActivity(browserIntent);
        } catch (Throwable ignore) {
        }
    }
}
