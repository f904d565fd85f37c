/*
 * Custom FrameLayout that renders a native ad without an XML layout. The constructor builds a
 * padded vertical LinearLayout of three TextViews, and setNativeAd fills them from the ad. The
 * text views exist from construction, so setNativeAd can run at any time afterwards and can be
 * called again to swap the ad.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad as a vertical column built in code: headline, body and call to action.
 */
public class TemplateView extends FrameLayout {
    public final TextView headlineView;
    public final TextView bodyView;
    public final TextView callToActionView;
    /**
     * The last ad passed to setNativeAd.
     */
    public NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    /**
     * Layout inflation uses the two-argument constructor, so the view can be declared in XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp, the padding of the column and of the call-to-action text inside its coloured bar.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);
        headlineView = new TextView(context);
        headlineView.setTypeface(Typeface.DEFAULT_BOLD);
        headlineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bodyView = new TextView(context);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        callToActionView = new TextView(context);
        callToActionView.setGravity(Gravity.CENTER);
        callToActionView.setPadding(padding, padding, padding, padding);
        callToActionView.setTextColor(Color.WHITE);
        callToActionView.setBackgroundColor(context.getColor(R.color.colorPrimary));
        column.addView(headlineView);
        column.addView(bodyView);
        // Full width, so the call-to-action background spans the column instead of hugging its
        // text.
        column.addView(callToActionView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The column wraps its content in height, so the view is only as tall as the visible text.
        addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        // A part the ad leaves out takes no space.
        headlineView.setVisibility(nativeAd.getHeadline() == null ? View.GONE : View.VISIBLE);
        bodyView.setVisibility(nativeAd.getBody() == null ? View.GONE : View.VISIBLE);
        callToActionView.setVisibility(nativeAd.getCallToAction() == null ? View.GONE : View.VISIBLE);
    }
}
