/*
 * Supplies one shared no-op transformation: transform hands back the given resource unchanged for
 * any width and height, and updateDiskCacheKey writes nothing into the digest.
 */
package app.resource;

import com.bumptech.glide.f_2;

import transform.ResourceTransformation;

import engine.ResourceHolder;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final ResourceHolder transform(f_2 context, ResourceHolder resource, int width, int height) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
