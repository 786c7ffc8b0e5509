// Stands in for drozdzynski's SteppersAdapter (me.drozdzynski.library.steppers:steppers, not served).
package me.drozdzynski.library.steppers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.functions.Action;
import java.util.List;

/**
 * One row per step: a numbered circle with the label and sub-label; the current step also shows
 * its fragment and, when the config enables buttons, a button that moves on.
 */
public class SteppersAdapter extends RecyclerView.Adapter<SteppersAdapter.StepHolder> {
    private final SteppersView.Config config;
    private final List<SteppersItem> items;
    private final int[] containerIds;
    private int currentStep;
    private boolean allStepsDone;
    private RecyclerView list;

    public SteppersAdapter(SteppersView steppersView, SteppersView.Config config, List<SteppersItem> items) {
        this.config = config;
        this.items = items;
        containerIds = new int[items.size()];
        for (int i = 0; i < containerIds.length; i++) containerIds[i] = View.generateViewId();
    }

    public List<SteppersItem> getItems() {
        return items;
    }

    public boolean getAllStepsDone() {
        return allStepsDone;
    }

    public void setAllStepsDone(boolean allStepsDone) {
        this.allStepsDone = allStepsDone;
        notifyDataSetChanged();
    }

    public void nextStep() {
        if (currentStep == items.size() - 1) {
            setAllStepsDone(true);
            Action onFinish = config.getOnFinishAction();
            if (onFinish != null) {
                try {
                    onFinish.run();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return;
        }
        Fragment done = items.get(currentStep).getFragment();
        if (done != null && done.isAdded()) config.getFragmentManager().beginTransaction().remove(done).commitNow();
        currentStep++;
        notifyDataSetChanged();
        if (list != null) list.smoothScrollToPosition(currentStep);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        list = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public StepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull StepHolder holder, int position) {
        SteppersItem item = items.get(position);
        boolean current = position == currentStep;
        boolean done = allStepsDone || position < currentStep;
        holder.number.setText(done ? "\u2713" : String.valueOf(position + 1));
        ((GradientDrawable) holder.number.getBackground()).setColor(done || current ? checkedColor(holder) : uncheckedColor());
        holder.label.setText(item.getLabel());
        holder.subLabel.setText(item.getSubLabel());
        holder.subLabel.setVisibility(item.getSubLabel() == null || item.getSubLabel().isEmpty() ? View.GONE : View.VISIBLE);
        holder.content.setId(current ? containerIds[position] : View.NO_ID);
        holder.content.setVisibility(current ? View.VISIBLE : View.GONE);
        holder.next.setVisibility(current && config.isButtonsEnabled() ? View.VISIBLE : View.GONE);
        holder.next.setEnabled(item.isPositiveButtonEnabled());
        if (current) {
            holder.content.setAlpha(0f);
            holder.content.animate().alpha(1f).setDuration(config.getAnimationDuration()).start();
            holder.content.post(() -> showFragment(holder.content, position));
        }
    }

    private void showFragment(FrameLayout container, int position) {
        if (position != currentStep || container.getId() != containerIds[position]) return;
        Fragment fragment = items.get(position).getFragment();
        if (fragment == null) return;
        if (!fragment.isAdded()) {
            config.getFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        } else {
            View view = fragment.getView();
            if (view != null && view.getParent() != container) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
            }
        }
    }

    private int checkedColor(StepHolder holder) {
        if (config.getUseCustomColors()) return config.getStepCheckedColor();
        TypedValue value = new TypedValue();
        holder.itemView.getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.data;
    }

    private int uncheckedColor() {
        return config.getUseCustomColors() ? config.getStepUncheckedColor() : Color.LTGRAY;
    }

    public class StepHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView label;
        final TextView subLabel;
        final FrameLayout content;
        final Button next;

        StepHolder(Context context) {
            super(new LinearLayout(context));
            float dp = context.getResources().getDisplayMetrics().density;
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));

            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            number = new TextView(context);
            number.setGravity(Gravity.CENTER);
            number.setTextColor(Color.WHITE);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            number.setBackground(circle);
            header.addView(number, new LinearLayout.LayoutParams((int) (28 * dp), (int) (28 * dp)));
            LinearLayout labels = new LinearLayout(context);
            labels.setOrientation(LinearLayout.VERTICAL);
            labels.setPadding((int) (12 * dp), 0, 0, 0);
            label = new TextView(context);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            subLabel = new TextView(context);
            labels.addView(label);
            labels.addView(subLabel);
            header.addView(labels);
            root.addView(header);

            content = new FrameLayout(context);
            LinearLayout.LayoutParams indent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indent.setMarginStart((int) (40 * dp));
            root.addView(content, indent);
            next = new Button(context);
            next.setText(android.R.string.ok);
            next.setOnClickListener(v -> nextStep());
            LinearLayout.LayoutParams buttonIndent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonIndent.setMarginStart((int) (40 * dp));
            root.addView(next, buttonIndent);
        }
    }
}
