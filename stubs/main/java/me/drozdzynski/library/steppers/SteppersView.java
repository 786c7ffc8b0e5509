// Stands in for drozdzynski's SteppersView (me.drozdzynski.library.steppers:steppers, not served).
package me.drozdzynski.library.steppers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentManager;
import io.reactivex.functions.Action;
import java.util.List;

/**
 * Unlike the library's view, which builds its own list of steps, this stub adds no child views: it
 * only keeps the items, config and adapter set on it, so no steps show until a SteppersAdapter is
 * placed in a RecyclerView.
 */
public class SteppersView extends LinearLayout {
    private List<SteppersItem> items;
    private Config config;
    private SteppersAdapter steppersAdapter;

    public SteppersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<SteppersItem> getItems() {
        return items;
    }

    public void setItems(List<SteppersItem> items) {
        this.items = items;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public SteppersAdapter getSteppersAdapter() {
        return steppersAdapter;
    }

    public void setSteppersAdapter(SteppersAdapter steppersAdapter) {
        this.steppersAdapter = steppersAdapter;
    }

    public static class Config {
        private boolean buttonsEnabled;
        private int animationDuration;
        private boolean useCustomColors;
        private int stepCheckedColor;
        private int stepUncheckedColor;
        private Action onFinishAction;
        private FragmentManager fragmentManager;

        public boolean isButtonsEnabled() {
            return buttonsEnabled;
        }

        public void setButtonsEnabled(boolean buttonsEnabled) {
            this.buttonsEnabled = buttonsEnabled;
        }

        public int getAnimationDuration() {
            return animationDuration;
        }

        public void setAnimationDuration(int animationDuration) {
            this.animationDuration = animationDuration;
        }

        public boolean getUseCustomColors() {
            return useCustomColors;
        }

        public void setUseCustomColors(boolean useCustomColors) {
            this.useCustomColors = useCustomColors;
        }

        public int getStepCheckedColor() {
            return stepCheckedColor;
        }

        public void setStepCheckedColor(int stepCheckedColor) {
            this.stepCheckedColor = stepCheckedColor;
        }

        public int getStepUncheckedColor() {
            return stepUncheckedColor;
        }

        public void setStepUncheckedColor(int stepUncheckedColor) {
            this.stepUncheckedColor = stepUncheckedColor;
        }

        public Action getOnFinishAction() {
            return onFinishAction;
        }

        public void setOnFinishAction(Action onFinishAction) {
            this.onFinishAction = onFinishAction;
        }

        public FragmentManager getFragmentManager() {
            return fragmentManager;
        }

        public void setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }
    }
}
