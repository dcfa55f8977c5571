/*
 * Opens the help screen with no server and checks, through Robolectric's WebView shadow, that the
 * WebView placed as the first child of webview_fl was last asked to load ApiUrls.HELP_URL.
 */
package com.dallavan.android.ui.activity.help;

import static com.dallavan.android.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help: the help page in a web view. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void loadsTheHelpPage() throws Exception {
        HelpActivity help = open(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        // The cast expects the container's first child to be the WebView; any other first child
        // fails with a ClassCastException.
        WebView web = (WebView) ((ViewGroup) help.findViewById(R.id.webview_fl)).getChildAt(0);
        assertEquals(ApiUrls.HELP_URL, shadowOf(web).getLastLoadedUrl());
    }
}
