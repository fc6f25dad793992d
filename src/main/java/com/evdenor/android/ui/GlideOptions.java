package com.evdenor.android.ui;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, in the shape of Glide's generated GlideOptions: RequestOptions
 * that GlideRequests stores as its defaults. The app adds no option extensions of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
