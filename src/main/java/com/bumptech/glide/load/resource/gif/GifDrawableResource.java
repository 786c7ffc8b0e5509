/*
 * Adapts one Drawable to the engine's resource contract, and classId decides how much of it this
 * object owns: 0 means a GifDrawable whose frame loader and decoder buffers are released here, and
 * any other value means a plain drawable that is only measured and handed out. Callers get
 * drawables through get, which copies through the constant state when it can. getSize and
 * initialize read the same frame loader and decoder that recycle later tears down. For case 0,
 * recycle nulls the decoder's raw data, so size and preparation are read before that call.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.util.Executors;

import retrofit2.DefaultCallAdapterFactory$1;

public final class GifDrawableResource implements Resource, Initializable {
    // 0: GIF drawable resource, otherwise a plain non-owned drawable resource
    public final int classId;
    public final Drawable drawable;

    public GifDrawableResource(Drawable drawable, int classId) {
        this.classId = classId;
        // The null check runs before the assignment, so every later method can dereference
        // drawable without checking it again.
        Executors.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void recycleNonOwnedDrawableResource() {
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        // A constant state lets each caller get its own drawable that shares the same underlying
        // data, so bounds or alpha set by one caller do not reach another; without one, every
        // caller shares this single object.
        android.graphics.drawable.Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public final Class getResourceClass() {
        switch (this.classId) {
            case 0:
                // Case 0 reports GifDrawable.class whatever the runtime class is; other ids report
                // the drawable's actual runtime class.
                return GifDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public final int getSize() {
        switch (this.classId) {
            case 0:
                GifFrameLoader frameLoader = (GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader;
                StandardGifDecoder gifDecoder = frameLoader.gifDecoder;
                // Sums bytes: the first frame size, plus 4 per int in the scratch array, plus 1
                // per byte of raw data up to its limit and of the pixel array; for example 40000 +
                // 10000*4 + 5000 + 10000 = 95000.
                return frameLoader.firstFrameSize + gifDecoder.mainScratch.length * 4 + (gifDecoder.rawData.limit() + gifDecoder.mainPixels.length);
            default:
                Drawable drawable = this.drawable;
                // Assumes 4 bytes per pixel, so 100x50 gives 20000; a missing intrinsic size of -1
                // can make the product negative, as in -1*100*4 = -400, and the floor of 1 keeps
                // the reported size positive.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
        }
    }

    @Override
    public void initialize() {
        // Both branches call prepareToDraw, which asks Android to ready a bitmap ahead of its
        // first draw, on either the GIF's first frame or a BitmapDrawable's bitmap.
        switch (this.classId) {
            case 0:
                ((GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader).firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                if ((drawable instanceof BitmapDrawable)) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if ((drawable instanceof GifDrawable)) {
                    ((GifFrameLoader) ((GifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                    return;
                } else {
                    // Drawables of any other kind get no preparation.
                    return;
                }
        }
    }

    @Override
    public final void recycle() {
        // Only case 0 frees anything, and the order matters: the animation stops and listeners
        // detach before the bitmaps and buffers it draws from go back to their pools.
        switch (this.classId) {
            case 0:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
                // Drops every registered callback so none is notified after this point.
                gifFrameLoader.callbacks.clear();
                Bitmap bitmap = gifFrameLoader.firstFrame;
                if (bitmap != null) {
                    gifFrameLoader.bitmapPool.put(bitmap);
                    // Nulled after pooling so a second recycle skips the check above and cannot
                    // put the same bitmap into the pool twice.
                    gifFrameLoader.firstFrame = null;
                }
                gifFrameLoader.isRunning = false;
                GifFrameLoader$DelayTarget current = gifFrameLoader.current;
                RequestManager requestManager = gifFrameLoader.requestManager;
                // The current, next and pending targets are each cleared through the request
                // manager and then nulled; a null target is skipped.
                if (current != null) {
                    requestManager.clear(current);
                    gifFrameLoader.current = null;
                }
                GifFrameLoader$DelayTarget next = gifFrameLoader.next;
                if (next != null) {
                    requestManager.clear(next);
                    gifFrameLoader.next = null;
                }
                GifFrameLoader$DelayTarget pendingTarget = gifFrameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.clear(pendingTarget);
                    gifFrameLoader.pendingTarget = null;
                }
                StandardGifDecoder standardGifDecoder = gifFrameLoader.gifDecoder;
                standardGifDecoder.header = null;
                byte[] mainPixels = standardGifDecoder.mainPixels;
                DefaultCallAdapterFactory$1 bitmapProvider = standardGifDecoder.bitmapProvider;
                // Each array goes back to the LruArrayPool held in bitmapProvider.val$executor
                // only when both the array and that pool are non-null; otherwise it is not pooled.
                if (mainPixels != null) {
                    LruArrayPool lruArrayPool = (LruArrayPool) bitmapProvider.val$executor;
                    if (lruArrayPool != null) {
                        lruArrayPool.put(mainPixels);
                    }
                }
                int[] mainScratch = standardGifDecoder.mainScratch;
                if (mainScratch != null) {
                    LruArrayPool lruArrayPool2 = (LruArrayPool) bitmapProvider.val$executor;
                    if (lruArrayPool2 != null) {
                        lruArrayPool2.put(mainScratch);
                    }
                }
                Bitmap previousImage = standardGifDecoder.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) bitmapProvider.val$responseType).put(previousImage);
                }
                // These fields are nulled whether or not the bitmap was pooled, which drops the
                // decoder's references to its image and input.
                standardGifDecoder.previousImage = null;
                standardGifDecoder.rawData = null;
                standardGifDecoder.isFirstFrameTransparent = null;
                byte[] block = standardGifDecoder.block;
                if (block != null) {
                    LruArrayPool lruArrayPool3 = (LruArrayPool) bitmapProvider.val$executor;
                    if (lruArrayPool3 != null) {
                        lruArrayPool3.put(block);
                    }
                }
                // Marks the loader as cleared as the last step, after every resource above has
                // been let go.
                gifFrameLoader.isCleared = true;
                return;
            default:
                // Non-GIF drawables are not owned here, so recycling releases nothing.
                return;
        }
    }
}
