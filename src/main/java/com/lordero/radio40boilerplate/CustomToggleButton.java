package com.lordero.radio40boilerplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * A toggle whose state can also be set from code without running its change listener.
 */
public class CustomToggleButton extends ToggleButton {
    private OnCheckedChangeListener listener;

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * With notify false the listener is detached for the change, so a preset's minutes are kept.
     */
    public void setChecked(boolean checked, boolean notify) {
        if (!notify) super.setOnCheckedChangeListener(null);
        setChecked(checked);
        if (!notify) super.setOnCheckedChangeListener(listener);
    }
}
