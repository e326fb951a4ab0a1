/*
 * Compound widget with an optional title, a multi-line EditText and a live character counter,
 * configured from XML attributes. The attribute constructor inflates the layout, finds the child
 * views, applies literal attribute values, and then lets resource-referenced values override them.
 * After setup the view listens to its own EditText, and onTextChanged redraws the counter against
 * maxNum.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.utils.StringUtils;

/**
 * 大文本编辑框
 */
public class BigEditView extends LinearLayout implements TextWatcher {

    /**
     * This holds 0 until setMaxNum receives a positive value. Before that, the counter reads "/0"
     * and never turns red.
     */
    private int maxNum;
    private TextView tvTitle;
    private TextView tvNum;
    private EditText editText;

    /**
     * This constructor inflates nothing, so tvTitle, tvNum and editText stay null, and the setters
     * and getters need the attribute constructor.
     */
    public BigEditView(Context context) {
        super(context);
    }

    public BigEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without attributes the layout is not inflated either, which matches the single-argument
        // constructor.
        if (attrs == null)
            return;
        LayoutInflater.from(context).inflate(R.layout.layout_big_edit, this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.BigEditView);
        String title = ta.getString(R.styleable.BigEditView_edit_title);
        // getResourceId returns the -1 default when the attribute holds a literal string instead
        // of an @string reference. The -1 marks "no reference" for setTitle(int).
        int titleId = ta.getResourceId(R.styleable.BigEditView_edit_title, -1);
        String hint = ta.getString(R.styleable. BigEditView_edit_hint);
        int hintId = ta.getResourceId(R.styleable.BigEditView_edit_hint, -1);
        // When the attribute is absent, the -1 default becomes -1 after the int cast, and
        // setEditHeight ignores it because it is not positive.
        float height = ta.getDimension(R.styleable.BigEditView_edit_height, -1);
        int heightId = ta.getResourceId(R.styleable.BigEditView_edit_height, -1);
        // The -1 passes through unchanged when there is no reference, so setEditHeight skips it.
        int resHeight = heightId != -1 ? (int) context.getResources().getDimension(heightId) : heightId;
        int maxNum = ta.getInt(R.styleable.BigEditView_max_num, -1);
        int maxNumId = ta.getResourceId(R.styleable.BigEditView_max_num, -1);
        // The referenced value is read as an integer resource.
        int resMaxNum = maxNumId != -1 ? context.getResources().getInteger(maxNumId) : maxNumId;
        int lines = ta.getInt(R.styleable.BigEditView_lines, -1);
        int linesId = ta.getResourceId(R.styleable.BigEditView_lines, -1);
        int resLines = linesId != -1 ? context.getResources().getInteger(linesId) : linesId;

        // 先应用直接值，再由资源引用的值覆盖
        initView();
        setTitle(title);
        // Only a resource reference overwrites the title, so a literal string stays shown.
        if (titleId != -1)
            setTitle(titleId);
        setEditHeight((int) height);
        setEditHeight(resHeight);
        setMaxNum(maxNum);
        setMaxNum(resMaxNum);
        setEditLines(lines);
        setEditLines(resLines);
        // setHint ignores blank text and -1, so an unset hint never clears one already set.
        setHint(hint);
        setHint(hintId);

        editText.addTextChangedListener(this);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvNum = findViewById(R.id.tv_num);
        editText = findViewById(R.id.et_text);
    }

    public void setTitle(String title) {
        // Null or blank text hides the title row instead of showing an empty line.
        if (StringUtils.isNotBlank(title)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    /**
     * -1 is the "no resource" marker that the constructor uses, and it hides the title.
     */
    public void setTitle(int titleId) {
        if (titleId != -1) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(titleId);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    public void setHint(String hint) {
        if (StringUtils.isNotBlank(hint)) {
            editText.setHint(hint);
        }
    }

    public void setHint(int hintId) {
        if (hintId != -1) {
            editText.setHint(hintId);
        }
    }

    public void setEditHeight(int height) {
        if (height > 0) {
            // The cast expects the EditText's parent in layout_big_edit to be a LinearLayout.
            // Heights of 0 or less leave the layout height unchanged.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
            params.height = height;
            editText.setLayoutParams(params);
        }
    }

    public void setEditLines(int lines) {
        if (lines > 0) {
            editText.setLines(lines);
        }
    }

    public void setMaxNum(int maxNum) {
        if (maxNum > 0) {
            this.maxNum = maxNum;
            // This replaces any filters already on the EditText, so the length limit is the only
            // one left. For example, with maxNum 200, pasting 250 characters keeps the first 200.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With maxNum 200 and 5 characters typed, the counter reads "字数限制（5/200）". Until the first
        // edit, the counter shows whatever text the layout gives it.
        tvNum.setText("字数限制（" + s.length() + "/" + maxNum + "）");
        // Red only at exactly the limit; the length filter stops input going past it. Empty
        // text is never at the limit, so clearing it turns the counter grey again.
        if (s.length() > 0 && s.length() == maxNum) {
            tvNum.setTextColor(getContext().getResources().getColor(R.color.root_red));
        } else {
            tvNum.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
