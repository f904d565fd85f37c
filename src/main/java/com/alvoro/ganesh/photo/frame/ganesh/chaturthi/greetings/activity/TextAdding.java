/*
 * Lets the user type text, see it copied live into a preview, and pick a font from a grid in which
 * each sample is drawn in its own asset font. The font, colour, done and back buttons pass this
 * activity to separate listener classes, which act on its public fields. A banner ad is loaded
 * into adContainer only when a network is available, and onDestroy destroys it if it was created.
 * The grid adapter pairs sampleTexts with fontPaths by position.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.FrameActivityVisibilityListener;
import app.listeners.TextAddingDialogListener;
import app.listeners.TextAddingDoneListener;
import app.listeners.TextAddingFinishListener;
import app.listeners.TextAddingFontSelectListener;
import app.listeners.TextAddingToggleListener;

import ads.AdRequest;

public class TextAdding extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public EditText textInput;
    public TextView previewText;
    public GridView fontGrid;
    /**
     * Not assigned here, so it holds 0 until a listener writes it.
     */
    public int selectedPosition;


    /**
     * Asset paths under assets/fonts; getView draws grid cell i with entry i.
     */
    public final String[] fontPaths = {
           "fonts/font1.ttf",
            "fonts/font2.ttf",
            "fonts/font3.ttf",
            "fonts/font4.ttf",
            "fonts/font5.ttf",
            "fonts/font6.ttf",
            "fonts/font8.ttf",
            "fonts/font10.ttf",
            "fonts/tattoo5.ttf",
            "fonts/tattoo11.ttf"
    };

    /**
     * Starts at -1, which matches no index of fontPaths.
     */
    public int selectedFontIndex = -1;

   /**
    * Its length sets how many cells the grid shows, so it must not grow past fontPaths, or getView
    * would read beyond that array.
    */
   public final String[] sampleTexts = {
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC"
    };
    public AdView adView;

    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.add_text);
        findViewById(R.id.back_button).setOnClickListener(new TextAddingFinishListener(this));

        adContainer = findViewById(R.id.frameLayout);
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            adView = new AdView(getApplicationContext());
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
            AdRequest request = new AdRequest(requestBuilder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            // The same pixel-to-dp conversion as the sticker screen: widthPixels divided by
            // density, truncated.
            int adWidthInDp = (int) (widthPixels / density);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidthInDp));
            adView.loadAd(request);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        fontGrid = findViewById(R.id.gv);

        // A mutable copy backs the adapter, and getView reads each cell's text from it by
        // position.
        List<String> sampleTextsList = new ArrayList<>(Arrays.asList(sampleTexts));
        ArrayAdapter<String> gridAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sampleTextsList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates simple_list_item_1 or reuses convertView; the root of
                // that layout is a TextView, so the cast holds.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                textView.setLayoutParams((RelativeLayout.LayoutParams) textView.getLayoutParams());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textView.setText(sampleTextsList.get(position));
                // Cell i uses fontPaths[i], so the two arrays must stay in matching order.
                textView.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[position]));
                textView.setTextColor(Color.parseColor("#ff4081"));
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
                return textView;
            }
        };

        fontGrid.setAdapter(gridAdapter);

        fontGrid.setOnItemClickListener(new TextAddingFontSelectListener(this));

        textInput = findViewById(R.id.edittext);
        previewText = findViewById(R.id.textview);

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit is copied into previewText, so the preview always shows the input's
                // current content.
                previewText.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.text).setOnClickListener(new FrameActivityVisibilityListener(this, 1));

        findViewById(R.id.font).setOnClickListener(new TextAddingToggleListener(this.defaultFlag, this));
        findViewById(R.id.color).setOnClickListener(new TextAddingDialogListener(this));
        findViewById(R.id.done_text).setOnClickListener(new TextAddingDoneListener(this));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adView is null when the activity started offline, so only a created banner is destroyed
        // and detached.
        if (this.adView != null) {
            this.adView.destroy();
            adContainer.removeAllViews();
        }
    }
}
