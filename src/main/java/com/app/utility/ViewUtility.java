/*
 * Small view helpers: SpanText turns the first occurrence of a phrase in a TextView into a styled
 * link that reports the phrase through a CallbackListener, and two converters switch between dp
 * and px using the system display density.
 */
package com.app.utility;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.extension.R;
import com.app.generic.CallbackListener;

public class ViewUtility {

    public static void SpanText(TextView textView, String span_text, CallbackListener callbackListener){
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                callbackListener.string1 = span_text;
                callbackListener.callback();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary));
                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                ds.setUnderlineText(false);
                // The link text size is 16dp in pixels, e.g. 44px at density 2.75.
                ds.setTextSize(dpToPx(16));
            }
        };
        String text= textView.getText().toString();
        try{
            // The span covers exactly the matched text
            int first=textView.getText().toString().indexOf(span_text);
            int last=first+span_text.length();
            Spannable spannableString = Spannable.Factory.getInstance().newSpannable(text);
            spannableString.setSpan(clickableSpan, first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            // LinkMovementMethod passes touches to the span so onClick fires.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            textView.setText(text);
        }
    }

    /**
     * Truncates: 100px at density 2.75 gives 36dp.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
