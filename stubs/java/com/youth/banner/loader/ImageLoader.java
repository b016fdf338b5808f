// Stand-in for Banner (com.youth.banner.loader), not served by any registry: only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** How a banner shows one of its images: subclasses load path (a URL, Bitmap, ...) into imageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
