/*
 * Shows a crash screen built from the crash configuration carried in the launching intent.
 * onCreate falls back to a light AppCompat theme when none is in effect, finishes at once if the
 * intent holds no config, and then wires two buttons: one restarts or closes the app, and the
 * other opens a dialog of full error details whose copy button calls copyErrorToClipboard. The
 * dialog and the clipboard copy each read the details from the same intent.
 */
package com.bravorio.crash.engine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bravorio.crash.engine.CustomActivityOnCrash;
import com.bravorio.crash.engine.R;
import com.bravorio.crash.engine.config.CaocConfig;

public final class DefaultErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme attributes are read only to test whether an AppCompat theme is already applied. If
        // windowActionBar has no value, a default theme is set before setContentView inflates the
        // AppCompat widgets.
        final TypedArray typedAttributes = obtainStyledAttributes(R.styleable.AppCompatTheme);

        if (!typedAttributes.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }

        // TypedArray instances are pooled and must be recycled once read; no attribute is read
        // after this point.
        typedAttributes.recycle();

        setContentView(R.layout.customactivityoncrash_default_error_activity);
        final Button restartButton = findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        if (config == null) {
            //No config available, just finish the activity.
            finish();
            return;
        }

        // Restart is offered only when it is enabled and a target activity class is known.
        // Otherwise the same button closes the app and keeps the label set in the layout.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app);
            restartButton.setOnClickListener(v -> CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, config));
        } else {
            restartButton.setOnClickListener(v -> CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, config));
        }

        final Button moreInfoButton = findViewById(R.id.customactivityoncrash_error_activity_more_info_button);

        // With details disabled, the button is set to GONE, so it is removed from the layout
        // rather than left as blank space.
        if (config.isShowErrorDetails()) {
            moreInfoButton.setOnClickListener(v -> {
                final AlertDialog dialog = new AlertDialog.Builder(DefaultErrorActivity.this)
                        .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                        .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent()))
                        .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                        .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy,
                                (dialogInterface, i) -> copyErrorToClipboard())
                        .show();
                // The message view is looked up after show(), because the dialog's views exist
                // only then. The dimension is already in pixels, hence COMPLEX_UNIT_PX.
                TextView textView = dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
            });
        } else {
            moreInfoButton.setVisibility(View.GONE);
        }

        // A null drawable id leaves the image from the layout in place.
        Integer defaultErrorActivityDrawableId = config.getErrorDrawable();
        ImageView errorImageView = findViewById(R.id.customactivityoncrash_error_activity_image);

        if (defaultErrorActivityDrawableId != null) {
            errorImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), defaultErrorActivityDrawableId, getTheme()));
        }
    }

    /**
     * This method is responsible for copying the error details that are on the error screen.
     */
    private void copyErrorToClipboard() {
        final String errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent());

        final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // If getSystemService returns null, nothing is copied and no toast is shown.
        if (clipboard != null) {
            final ClipData clip = ClipData.newPlainText(
                    getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                    errorDetails);

            clipboard.setPrimaryClip(clip);

            Toast.makeText(DefaultErrorActivity.this, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
