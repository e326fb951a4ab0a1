/*
 * Builds one menu row from a layout resource: a left icon, a label, a right text that can switch
 * to an editable field, a right image and an arrow. init reads the XML attributes and hands them
 * to setView, which looks up the child views and applies each setter once. The public setters can
 * be called again later at runtime. setIsEnabled runs last, so its arrow visibility and enabled
 * state override what setIsEdit set. Clicks are routed to the inner row view rather than to this
 * view.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.utils.StringUtils;

public class HorizontalMenuItem extends LinearLayout {

    private ImageView ivIcon;
    private ImageView ivRight;
    private TextView tvText;
    private TextView tvRightText;
    private ImageView ivArrow;
    private EditText editRight;
    private LinearLayout llMenuItem;

    public HorizontalMenuItem(Context context) {
        super(context, null);
    }

    public HorizontalMenuItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Returns before inflating when attrs is null, which leaves every child view field null.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.menu_item_horizontal, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalMenuItem);
        // -1 is the default for a missing image; setIcon and setRightImg treat it as "hide the
        // view".
        int icon = typedArray.getResourceId(R.styleable.HorizontalMenuItem_icon, -1);
        int rightImg = typedArray.getResourceId(R.styleable.HorizontalMenuItem_right_img, -1);
        String text = typedArray.getString(R.styleable.HorizontalMenuItem_text);
        String rightText = typedArray.getString(R.styleable.HorizontalMenuItem_right_text);
        boolean isEdit = typedArray.getBoolean(R.styleable.HorizontalMenuItem_is_edit, false);
        boolean isEnabled = typedArray.getBoolean(R.styleable.HorizontalMenuItem_is_enabled, true);
        setView(icon, text, rightText, rightImg, isEdit, isEnabled);
        // Recycled only after setView has copied every value out of the array.
        typedArray.recycle();
    }

    private void setView(int iconSrc, String text, String rightText, int rightImg, boolean isEdit, boolean isEnabled) {
        ivIcon = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvText = findViewById(R.id.tv_text);
        tvRightText = findViewById(R.id.tv_right);
        ivArrow = findViewById(R.id.iv_arrow);
        editRight = findViewById(R.id.et_right);
        llMenuItem = findViewById(R.id.ll_menu_item);

        // Runs before setRightTxt, so at inflation the right text is still empty and nothing is
        // copied into the edit field; the copy only takes effect when setIsEdit is called later.
        setIsEdit(isEdit);
        setText(text);
        setRightTxt(rightText);
        setIcon(iconSrc);
        setRightImg(rightImg);
        // Runs after setIsEdit, so with is_edit and is_enabled both true the arrow ends VISIBLE
        // and the row ends enabled again.
        setIsEnabled(isEnabled);
    }

    /**
     * Edit mode disables the row so it takes no clicks, hides the arrow and shows the edit field
     * in place of the right text. Any current right text is copied into the field with the cursor
     * at its end, so "abc" gives selection 3. Leaving edit mode does not copy typed text back to
     * the text view.
     */
    public void setIsEdit(boolean isEdit) {
        llMenuItem.setEnabled(!isEdit);
        if (isEdit) {
            editRight.setVisibility(VISIBLE);
            ivArrow.setVisibility(INVISIBLE);
            tvRightText.setVisibility(GONE);
            if (StringUtils.isNotBlank(tvRightText.getText().toString())) {
                editRight.setText(tvRightText.getText());
                editRight.setSelection(tvRightText.getText().length());
            }
        } else {
            editRight.setVisibility(GONE);
            ivArrow.setVisibility(View.VISIBLE);
            tvRightText.setVisibility(View.VISIBLE);
        }
    }

    public void setIsEnabled(boolean enabled) {
        llMenuItem.setEnabled(enabled);
        if (enabled) {
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(INVISIBLE);
        }
    }

    /**
     * Blank text leaves the label's previous text and visibility unchanged, unlike setRightTxt,
     * which hides its view.
     */
    public void setText(String text) {
        if (StringUtils.isNotBlank(text)) {
            tvText.setVisibility(VISIBLE);
            tvText.setText(text);
        }
    }

    public void setIcon(int resId) {
        if (resId != -1) {
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setImageResource(resId);
        } else {
            ivIcon.setVisibility(GONE);
        }
    }

    public void setRightImg(int resId) {
        if (resId != -1) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(resId);
        } else {
            ivRight.setVisibility(GONE);
        }
    }

    public void setRightTxt(String txt) {
        if (StringUtils.isBlank(txt)) {
            tvRightText.setVisibility(GONE);
        } else {
            tvRightText.setVisibility(VISIBLE);
            tvRightText.setText(txt);
        }
    }

    /**
     * A null listener is ignored, so any earlier listener stays attached. The listener goes on the
     * inner row, whose enabled state setIsEdit and setIsEnabled control.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (l != null) {
            llMenuItem.setOnClickListener(l);
        }
    }

    /**
     * Exposes the child view so callers can change the image or read the typed input directly.
     */
    public ImageView getIvRight() {
        return ivRight;
    }

    public EditText getEditRight() {
        return editRight;
    }
}
