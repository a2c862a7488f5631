/*
 * A RelativeLayout that inflates a data-bound button layout into itself and styles its card,
 * title, icons and progress spinner from XML attributes. Each constructor calls init right after
 * the superclass constructor, so the binding exists before any attribute is applied, and later
 * methods reach the inner views through that binding. showProgress and hideProgress form a pair
 * that shares cacheText: the first saves the title and swaps it for a spinner while disabling the
 * card, and the second restores it. The Activity overloads also add or remove a shade over the
 * window's root view through showShade, and click listeners are routed onto the inner card.
 */
package com.app.generic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.app.extension.R;
import com.app.extension.databinding.RectangleButtonBinding;

public class RectangleButton extends RelativeLayout {
    /**
     * Set by init. It is null only while the superclass constructor runs, which setOnClickListener
     * checks for.
     */
    RectangleButtonBinding rectangleButtonBinding;
    LayoutInflater mInflater;

    /**
     * Holds the title saved by the last showProgress that found a non-empty title, and
     * hideProgress writes it back. It starts as "", so calling hideProgress without an earlier
     * showProgress blanks the title.
     */
    String cacheText = "";
    /**
     * Code-created instance: it only inflates the layout and reads no attributes, so icons, tint,
     * radius and title keep whatever the layout file defines.
     */
    public RectangleButton(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        init();
    }

    public RectangleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        init();
        // Only attrs and the theme are consulted, because both default style arguments are 0. The
        // TypedArray is recycled at the end of the constructor.
        TypedArray a = context.getTheme().obtainStyledAttributes( attrs, R.styleable.RectangleButton, 0, 0);
        //get the text and colors specified using the names in attrs.xml
        String text = a.getString(R.styleable.RectangleButton_android_text);

        rectangleButtonBinding.tvTitle.setText(text);
        // getResourceId returns the fallback when the attribute is a literal colour rather than a
        // reference, so textColor="#000" gives white and only @color references take effect.
        int textColor = a.getResourceId(R.styleable.RectangleButton_android_textColor, R.color.white);
        rectangleButtonBinding.tvTitle.setTextColor(getContext().getResources().getColor(textColor));
        // Pixel size with rounding. For example, 16sp at a scaled density of 2.0 becomes 32, which
        // is applied as raw pixels so it is not scaled a second time. A result of 0 means unset
        // and keeps the layout's own size.
        int textSize = a.getDimensionPixelSize(R.styleable.RectangleButton_android_textSize, 0);
        if (textSize != 0)
        rectangleButtonBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        int textFont = a.getResourceId(R.styleable.RectangleButton_font, 0);
        // Fonts are skipped in the layout editor preview. At runtime a font that fails to load is
        // swallowed by the catch, and the layout's typeface stays.
        if (textFont > 0)
            if (!this.isInEditMode()){
                try {
                    rectangleButtonBinding.tvTitle.setTypeface(ResourcesCompat.getFont(getContext(),textFont));
                }catch (Exception e){}
            }

        // Tints the card with a colour state list resource and falls back to colorPrimary. As with
        // textColor, a literal colour value has no resource id and also falls back.
        int backgroundColor = a.getResourceId(R.styleable.RectangleButton_btnBackgroundColor, R.color.colorPrimary);
        rectangleButtonBinding.cardView.setBackgroundTintList(getContext().getResources().getColorStateList(backgroundColor));
        // Radius and elevation default to 0, so an unset attribute replaces any corners or shadow
        // the layout file gave the card.
        float radius = a.getDimension(R.styleable.RectangleButton_android_radius,0);
        rectangleButtonBinding.cardView.setRadius(radius);
        float elevation = a.getDimension(R.styleable.RectangleButton_android_elevation,0);
        rectangleButtonBinding.cardView.setElevation(elevation);

        // -1 marks an absent icon. The view is first hidden with INVISIBLE, which keeps its space
        // in the layout, and a given drawable is applied as the background rather than the image
        // source.
        int left_icon = a.getResourceId(R.styleable.RectangleButton_left_icon, -1);
        rectangleButtonBinding.ivLeftIcon.setVisibility(INVISIBLE);
        if (left_icon != -1){
            rectangleButtonBinding.ivLeftIcon.setVisibility(VISIBLE);
            rectangleButtonBinding.ivLeftIcon.setBackgroundResource(left_icon);
        }

        int right_icon = a.getResourceId(R.styleable.RectangleButton_right_icon, -1);
        rectangleButtonBinding.ivRightIcon.setVisibility(INVISIBLE);
        if (right_icon != -1){
            rectangleButtonBinding.ivRightIcon.setVisibility(VISIBLE);
            rectangleButtonBinding.ivRightIcon.setBackgroundResource(right_icon);
        }

        // getDrawable gives null when the attribute is unset, and that value is passed to the
        // progress bar as is.
        Drawable progressIndeterminateDrawable = a.getDrawable(R.styleable.RectangleButton_btnProgressDrawable);
        rectangleButtonBinding.progressbarAdd.setIndeterminateDrawable(progressIndeterminateDrawable);

        // The container background is replaced only when the attribute is given; otherwise the
        // layout's background stays.
        int btnBackground = a.getResourceId(R.styleable.RectangleButton_btnBackground, -1);
        if (btnBackground != -1)
            rectangleButtonBinding.clContainer.setBackgroundResource(btnBackground);
        a.recycle();
    }

    /**
     * Applies the same attributes as the two-argument constructor, and defStyleAttr only reaches
     * the superclass. Here an exception from loading the font is not caught and propagates out of
     * the constructor.
     */
    public RectangleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        init();
        TypedArray a = context.getTheme().obtainStyledAttributes( attrs, R.styleable.RectangleButton, 0, 0);
        //get the text and colors specified using the names in attrs.xml
        String text = a.getString(R.styleable.RectangleButton_android_text);
        rectangleButtonBinding.tvTitle.setText(text);
        int textColor = a.getResourceId(R.styleable.RectangleButton_android_textColor, R.color.white);
        rectangleButtonBinding.tvTitle.setTextColor(getContext().getResources().getColor(textColor));
        int textSize = a.getDimensionPixelSize(R.styleable.RectangleButton_android_textSize, 0);
        if (textSize != 0)
            rectangleButtonBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        int textFont = a.getResourceId(R.styleable.RectangleButton_font, 0);
        if (textFont > 0)
            if (!this.isInEditMode())
                rectangleButtonBinding.tvTitle.setTypeface(ResourcesCompat.getFont(getContext(),textFont));

        int backgroundColor = a.getResourceId(R.styleable.RectangleButton_btnBackgroundColor, R.color.colorPrimary);
        rectangleButtonBinding.cardView.setBackgroundTintList(getContext().getResources().getColorStateList(backgroundColor));
        float radius = a.getDimension(R.styleable.RectangleButton_android_radius,0);
        rectangleButtonBinding.cardView.setRadius(radius);
        float elevation = a.getDimension(R.styleable.RectangleButton_android_elevation,0);
        rectangleButtonBinding.cardView.setElevation(elevation);

        int left_icon = a.getResourceId(R.styleable.RectangleButton_left_icon, -1);
        rectangleButtonBinding.ivLeftIcon.setVisibility(INVISIBLE);
        if (left_icon != -1){
            rectangleButtonBinding.ivLeftIcon.setVisibility(VISIBLE);
            rectangleButtonBinding.ivLeftIcon.setBackgroundResource(left_icon);
        }

        int right_icon = a.getResourceId(R.styleable.RectangleButton_right_icon, -1);
        rectangleButtonBinding.ivRightIcon.setVisibility(INVISIBLE);
        if (right_icon != -1){
            rectangleButtonBinding.ivRightIcon.setVisibility(VISIBLE);
            rectangleButtonBinding.ivRightIcon.setBackgroundResource(right_icon);
        }

        Drawable progressIndeterminateDrawable = a.getDrawable(R.styleable.RectangleButton_btnProgressDrawable);
        rectangleButtonBinding.progressbarAdd.setIndeterminateDrawable(progressIndeterminateDrawable);

        int btnBackground = a.getResourceId(R.styleable.RectangleButton_btnBackground, -1);
        if (btnBackground != -1)
            rectangleButtonBinding.clContainer.setBackgroundResource(btnBackground);
        a.recycle();
    }

    /**
     * Same attribute handling again, with defStyleAttr and defStyleRes passed only to the
     * superclass.
     */
    public RectangleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mInflater = LayoutInflater.from(context);
        init();
        TypedArray a = context.getTheme().obtainStyledAttributes( attrs, R.styleable.RectangleButton, 0, 0);
        //get the text and colors specified using the names in attrs.xml
        String text = a.getString(R.styleable.RectangleButton_android_text);
        rectangleButtonBinding.tvTitle.setText(text);
        int textColor = a.getResourceId(R.styleable.RectangleButton_android_textColor, R.color.white);
        rectangleButtonBinding.tvTitle.setTextColor(getContext().getResources().getColor(textColor));
        int textSize = a.getDimensionPixelSize(R.styleable.RectangleButton_android_textSize, 0);
        if (textSize != 0)
            rectangleButtonBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        int textFont = a.getResourceId(R.styleable.RectangleButton_font, 0);
        if (textFont > 0)
            if (!this.isInEditMode())
                rectangleButtonBinding.tvTitle.setTypeface(ResourcesCompat.getFont(getContext(),textFont));

        int backgroundColor = a.getResourceId(R.styleable.RectangleButton_btnBackgroundColor, R.color.colorPrimary);
        rectangleButtonBinding.cardView.setBackgroundTintList(getContext().getResources().getColorStateList(backgroundColor));
        float radius = a.getDimension(R.styleable.RectangleButton_android_radius,0);
        rectangleButtonBinding.cardView.setRadius(radius);
        float elevation = a.getDimension(R.styleable.RectangleButton_android_elevation,0);
        rectangleButtonBinding.cardView.setElevation(elevation);

        int left_icon = a.getResourceId(R.styleable.RectangleButton_left_icon, -1);
        rectangleButtonBinding.ivLeftIcon.setVisibility(INVISIBLE);
        if (left_icon != -1){
            rectangleButtonBinding.ivLeftIcon.setVisibility(VISIBLE);
            rectangleButtonBinding.ivLeftIcon.setBackgroundResource(left_icon);
        }

        int right_icon = a.getResourceId(R.styleable.RectangleButton_right_icon, -1);
        rectangleButtonBinding.ivRightIcon.setVisibility(INVISIBLE);
        if (right_icon != -1){
            rectangleButtonBinding.ivRightIcon.setVisibility(VISIBLE);
            rectangleButtonBinding.ivRightIcon.setBackgroundResource(right_icon);
        }

        Drawable progressIndeterminateDrawable = a.getDrawable(R.styleable.RectangleButton_btnProgressDrawable);
        rectangleButtonBinding.progressbarAdd.setIndeterminateDrawable(progressIndeterminateDrawable);

        int btnBackground = a.getResourceId(R.styleable.RectangleButton_btnBackground, -1);
        if (btnBackground != -1)
            rectangleButtonBinding.clContainer.setBackgroundResource(btnBackground);
        a.recycle();
    }

    public void init(){
        // attachToRoot is true, so the inflated layout becomes this view's child. mInflater must
        // already be set, which is why each constructor assigns it before calling init. Calling
        // init again would add a second copy and point the binding at it.
        rectangleButtonBinding = DataBindingUtil.inflate(mInflater, R.layout.rectangle_button, this, true);
    }

    /**
     * Sets only the visible title and leaves cacheText alone, so text set while progress shows is
     * replaced by the saved title on hideProgress.
     */
    public void setText(String text){
        rectangleButtonBinding.tvTitle.setText(text);
    }


    public void showProgress() {
        Log.i("ProgressButton", "showProgress");
        // Only a non-empty title is cached, so a repeat call keeps the saved text. For example,
        // "Save" is cached and the title becomes ""; a second call sees "" and leaves "Save" in
        // the cache.
        if (!rectangleButtonBinding.tvTitle.getText().toString().isEmpty())
        cacheText = rectangleButtonBinding.tvTitle.getText().toString();

        rectangleButtonBinding.tvTitle.setText("");
        rectangleButtonBinding.ivLeftIcon.setVisibility(INVISIBLE);
        rectangleButtonBinding.progressbarAdd.setVisibility(View.VISIBLE);
        // Both this view and the card are disabled, so the card's click listener cannot fire while
        // the spinner shows.
        this.setEnabled(false);
        rectangleButtonBinding.cardView.setEnabled(false);
    }

    public void hideProgress() {
        Log.i("ProgressButton", "hideProgress");
        // Restores whatever cacheText holds and makes the left icon view visible, whether or not a
        // left_icon attribute was given. The right icon is left as it is.
        rectangleButtonBinding.tvTitle.setText(cacheText);
        rectangleButtonBinding.ivLeftIcon.setVisibility(VISIBLE);
        rectangleButtonBinding.progressbarAdd.setVisibility(View.INVISIBLE);
        this.setEnabled(true);
        rectangleButtonBinding.cardView.setEnabled(true);
    }

    /**
     * Same steps as showProgress plus a shade over the root view through showShade. This overload
     * writes no log line.
     */
    public void showProgress(Activity activity) {
        if (!rectangleButtonBinding.tvTitle.getText().toString().isEmpty())
        cacheText = rectangleButtonBinding.tvTitle.getText().toString();

        rectangleButtonBinding.tvTitle.setText("");
        rectangleButtonBinding.ivLeftIcon.setVisibility(INVISIBLE);
        rectangleButtonBinding.progressbarAdd.setVisibility(View.VISIBLE);
        this.setEnabled(false);
        rectangleButtonBinding.cardView.setEnabled(false);

        showShade(activity, true);
    }

    /**
     * Pairs with showProgress(Activity), because each shade added there is removed by one call
     * here.
     */
    public void hideProgress(Activity activity) {
        rectangleButtonBinding.tvTitle.setText(cacheText);
        rectangleButtonBinding.ivLeftIcon.setVisibility(VISIBLE);
        rectangleButtonBinding.progressbarAdd.setVisibility(View.INVISIBLE);
        this.setEnabled(true);
        rectangleButtonBinding.cardView.setEnabled(true);

        showShade(activity, false);
    }

    @SuppressLint("InflateParams")
    public void showShade(Activity activity, Boolean show){
        try {
            // The window's root view receives the shade as its last child, so it is drawn over the
            // content. If the root is not a ViewGroup, the cast throws ClassCastException and the
            // catch prints it.
            ViewGroup viewGroup = (ViewGroup) getRootView();
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // A new shade is inflated on every call, including hide calls, where it is not used.
            // Each show adds another shade, so two shows need two hides.
            View shadeView = layoutInflater.inflate(R.layout.shade_layout, null);

            if (show) {
                viewGroup.addView(shadeView);
            }
            else {
                // Removal looks up R.id.shade in the root, so the view in shade_layout needs that
                // id for a hide to take effect.
                viewGroup.removeView(viewGroup.findViewById(R.id.shade));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is attached to cardView, not this view. A call made while cardView is disabled,
     * for example during progress, is ignored and the earlier listener stays. The one set by an XML
     * click handler, while the superclass constructor runs and cardView is not inflated yet, stays
     * on this view.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (rectangleButtonBinding == null) {
            super.setOnClickListener(l);
            return;
        }
        if (!rectangleButtonBinding.cardView.isEnabled())
            return;
        rectangleButtonBinding.cardView.setOnClickListener(l);
    }
}
