// Stand-in for AndroidUtils (mlxy.utils), not served by any registry: only the members this app calls.
package mlxy.utils;

import android.content.Context;

/** Device helpers. */
public final class Dev {

    private Dev() {
    }

    /** Converts density-independent pixels to whole pixels for the context's screen. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
