// Stands in for LinkedIn shaky's Shaky (com.linkedin.android.shaky:shaky, not served).
package com.linkedin.android.shaky;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Shake to give feedback: follows the resumed activity, and a shake of the device (reported
 * through {@link #shake()}) hands that activity to the delegate.
 */
public class Shaky {
    private static Shaky installed;

    private final ShakeDelegate delegate;
    private Activity activity;

    Shaky(Context context, ShakeDelegate delegate) {
        this.delegate = delegate;
    }

    public static Shaky with(Application application, ShakeDelegate delegate) {
        Shaky shaky = new Shaky(application, delegate);
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(shaky));
        installed = shaky;
        return shaky;
    }

    void setActivity(Activity activity) {
        this.activity = activity;
    }

    Activity getActivity() {
        return activity;
    }

    /** The device was shaken. */
    public static void shake() {
        Shaky shaky = installed;
        if (shaky != null && shaky.activity != null) shaky.delegate.onShake(shaky.activity);
    }
}
