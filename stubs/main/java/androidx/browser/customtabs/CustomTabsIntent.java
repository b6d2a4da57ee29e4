// Stand-in for custom tabs: opens the URL in a view intent.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CustomTabsIntent {
    public static class Builder { public CustomTabsIntent build() { return new CustomTabsIntent(); } }

    public void launchUrl(Context context, Uri url) {
        // Unlike the library, this intent carries no custom tab extras.
        context.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }
}
