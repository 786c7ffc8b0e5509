// Stands in for drozdzynski's SteppersItem (me.drozdzynski.library.steppers:steppers, not served).
package me.drozdzynski.library.steppers;

import androidx.fragment.app.Fragment;

public class SteppersItem {
    private String label;
    private String subLabel;
    private Fragment fragment;
    private boolean positiveButtonEnabled;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPositiveButtonEnable() {
        positiveButtonEnabled = true;
    }

    boolean isPositiveButtonEnabled() {
        return positiveButtonEnabled;
    }
}
