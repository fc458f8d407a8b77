// Stand-in for the ProgressActivity state layout of the LCRapidDevelop library, which no registry
// serves: it switches between the XML content, a loading indicator and an error page.
package com.xiaochao.lcrapiddeveloplibrary.viewtype;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches this frame layout between its own children, a centred ProgressBar created on first
 * showLoading, and an error page of image, title, text and button built on first showError. Hiding
 * the content records each child's visibility only once, so repeated showLoading or showError
 * calls keep the original value rather than GONE; showContent hides the other two views, restores
 * those saved values and clears the record. The error image is hidden when the drawable is null.
 */
public class ProgressActivity extends FrameLayout {
    // Visibility each content child had before it was hidden, restored by showContent().
    private final Map<View, Integer> hiddenContent = new HashMap<View, Integer>();
    private ProgressBar loadingView;
    private LinearLayout errorView;
    private ImageView errorImage;
    private TextView errorTitle;
    private TextView errorContent;
    private Button errorButton;

    public ProgressActivity(Context context) {
        super(context);
    }

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        hide(loadingView);
        hide(errorView);
        for (Map.Entry<View, Integer> entry : hiddenContent.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        hiddenContent.clear();
    }

    public void showLoading() {
        hideContent();
        hide(errorView);
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(VISIBLE);
    }

    public void showError(Drawable image, String title, String content, String buttonText,
                          View.OnClickListener listener) {
        hideContent();
        hide(loadingView);
        if (errorView == null) {
            buildErrorView();
        }
        errorImage.setImageDrawable(image);
        errorImage.setVisibility(image == null ? GONE : VISIBLE);
        errorTitle.setText(title);
        errorContent.setText(content);
        errorButton.setText(buttonText);
        errorButton.setOnClickListener(listener);
        errorView.setVisibility(VISIBLE);
    }

    private void hideContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != errorView && !hiddenContent.containsKey(child)) {
                hiddenContent.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    private void buildErrorView() {
        Context context = getContext();
        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setPadding(dp(24), dp(24), dp(24), dp(24));

        errorImage = new ImageView(context);
        errorImage.setAdjustViewBounds(true);
        errorImage.setMaxWidth(dp(120));
        errorImage.setMaxHeight(dp(120));
        errorView.addView(errorImage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        errorTitle = new TextView(context);
        errorTitle.setTextSize(18);
        errorTitle.setTextColor(0xFF333333);
        errorTitle.setTypeface(Typeface.DEFAULT_BOLD);
        errorTitle.setGravity(Gravity.CENTER);
        errorView.addView(errorTitle, wrap(16));

        errorContent = new TextView(context);
        errorContent.setTextSize(14);
        errorContent.setTextColor(0xFF666666);
        errorContent.setGravity(Gravity.CENTER);
        errorView.addView(errorContent, wrap(8));

        errorButton = new Button(context);
        errorView.addView(errorButton, wrap(16));

        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private LinearLayout.LayoutParams wrap(int topMarginDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(topMarginDp);
        return params;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
