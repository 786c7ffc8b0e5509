// Stands in for LinkedIn shaky's ShakeDelegate (com.linkedin.android.shaky:shaky, not served).
package com.linkedin.android.shaky;

import android.app.Activity;

public abstract class ShakeDelegate {
    /** Starts the feedback flow over the activity that was in front when the device was shaken. */
    public abstract void onShake(Activity activity);
}
