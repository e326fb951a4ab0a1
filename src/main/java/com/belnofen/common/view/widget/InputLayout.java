/*
 * Shows a labelled text field with an optional required marker, inflated from a layout and
 * configured from XML attributes. init reads the name and the hint both as strings and as resource
 * IDs and applies both forms. Each setter skips a blank string or -1, so whichever form is present
 * takes effect. getText and setFouceEnd read the field and move focus to it.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.utils.StringUtils;

public class InputLayout extends LinearLayout {

    private TextView tvName;
    private TextView tvRequired;
    private EditText clearEditView;

    public InputLayout(Context context) {
        super(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Returns before inflating when attrs is null, leaving the view fields null.
        if (attrs == null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.layout_input, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputLayout);
        String nameStr = typedArray.getString(R.styleable.InputLayout_name);
        // For a literal string the resource lookup returns the default -1, so only setName(String)
        // changes the label; for a string resource reference both calls set the same text.
        int nameId = typedArray.getResourceId(R.styleable.InputLayout_name, -1);
        String hintStr = typedArray.getString(R.styleable.InputLayout_hint);
        int hintId = typedArray.getResourceId(R.styleable.InputLayout_hint, -1);
        boolean isRequired = typedArray.getBoolean(R.styleable.InputLayout_is_required, false);
        // Must run before the setters below, because they all use the fields it assigns.
        initView();
        setName(nameStr);
        setName(nameId);
        setHint(hintStr);
        setHint(hintId);
        isRequired(isRequired);
        typedArray.recycle();
    }

    private void initView() {
        tvName = findViewById(R.id.tv_name);
        tvRequired = findViewById(R.id.tv_required);
        clearEditView = findViewById(R.id.et_text);
    }

    public void setName(String name) {
        if (StringUtils.isNotBlank(name)) {
            tvName.setText(name);
        }
    }

    public void setName(int resId) {
        if (resId != -1) {
            tvName.setText(resId);
        }
    }

    public void setHint(String hint) {
        if (StringUtils.isNotBlank(hint)) {
            clearEditView.setHint(hint);
        }
    }

    public void setHint(int resId) {
        if (resId != -1) {
            clearEditView.setHint(resId);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden marker takes up no layout space.
     */
    public void isRequired(boolean isRequired) {
        if (isRequired) {
            tvRequired.setVisibility(VISIBLE);
        } else {
            tvRequired.setVisibility(GONE);
        }
    }

    public String getText() {
        return clearEditView.getText().toString();
    }

    /**
     * Focuses the field, then puts the cursor after the last character, so "hello" gives selection
     * 5.
     */
    public void setFouceEnd(){
        clearEditView.requestFocus();
        clearEditView.setSelection(getText().length());
    }
}
