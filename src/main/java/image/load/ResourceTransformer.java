/*
 * Key that also transforms a Glide Resource to given output dimensions.
 */
package image.load;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

public interface ResourceTransformer extends Key {
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
