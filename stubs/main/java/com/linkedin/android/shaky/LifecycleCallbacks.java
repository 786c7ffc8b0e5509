// Stands in for LinkedIn shaky's LifecycleCallbacks (com.linkedin.android.shaky:shaky, not served).
package com.linkedin.android.shaky;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Shaky shaky;

    LifecycleCallbacks(Shaky shaky) {
        this.shaky = shaky;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        shaky.setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (shaky.getActivity() == activity) shaky.setActivity(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
