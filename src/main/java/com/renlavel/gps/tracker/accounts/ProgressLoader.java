/*
 * Shows a full-area overlay with the app icon and a ring of dots animated by SpinnerDrawable,
 * either inside a given root view or in an activity's own layout. Either host must contain views
 * with ids iv_progress_icon and rl_progress_layout. A java.util.Timer ticks every 80 ms and, on
 * the UI thread, invalidates the drawable so its next frame is drawn. hide cancels that timer and
 * hides the overlay, and the many other show and hide methods are aliases of these two.
 */
package com.renlavel.gps.tracker.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressLoader {

    /**
     * Replaced by each show; after hide it stays cancelled and is never reused, since a cancelled
     * Timer cannot schedule again.
     */
    Timer timer;
    Drawable spinnerDrawable;

    Activity activity;
    private FragmentActivity host;
    private View rootView;

    RelativeLayout progressLayout;
    int screenWidth, iconSize;

    private ImageView progressIcon;

    /**
     * Activity-based loader; rootView stays null, so show draws in the activity's layout.
     */
    public ProgressLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fragment-based loader; the non-null rootView makes show search that view instead of the
     * activity.
     */
    public ProgressLoader(FragmentActivity host, View rootView) {
        this.host = host;
        this.rootView = rootView;
    }

    /**
     * Decodes the app icon and scales it to an iconSize square, so iconSize must be set first.
     */
    private Bitmap createIconBitmap(Resources resources) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.mipmap.appicon);
        return Bitmap.createScaledBitmap(bitmap,
                iconSize, iconSize, true);
    }

    public void hide() {
        if (timer != null) {
            timer.cancel();
        }

        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the loader over the view or the activity this loader was made for; a loader already
     * showing is stopped first.
     */
    public void show() {
        // Stopping first keeps only one timer running when show is called twice in a row.
        hide();
        if (rootView != null) {
            showOnView();
        } else {
            showOnActivity();
        }
    }

    public void showLoading() {
        show();
    }

    public void showLoader() {
        show();
    }

    public void showProgress() {
        show();
    }

    public void hideLoading() {
        hide();
    }

    public void hideLoader() {
        hide();
    }

    public void hideProgress() {
        hide();
    }

    public void dismiss() {
        hide();
    }

    public void showOnActivity() {
        progressIcon = activity.findViewById(R.id.iv_progress_icon);
        progressLayout = activity.findViewById(R.id.rl_progress_layout);
        // A clickable overlay takes the taps, so views beneath it cannot be used while loading.
        progressLayout.setClickable(true);

        screenWidth = BaseApplication.getDensityPercent31((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        iconSize = BaseApplication.getDensityPercent20((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));

        // The icon view is a screenWidth square centered in the overlay; the bitmap drawn into it
        // is sized separately by iconSize.
        RelativeLayout.LayoutParams lpcc = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        lpcc.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressIcon.setLayoutParams(lpcc);
        Bitmap bitmap = createIconBitmap(activity.getResources());
        spinnerDrawable = new SpinnerDrawable(bitmap, activity);
        progressIcon.setBackgroundDrawable(spinnerDrawable);

        progressLayout.setVisibility(View.VISIBLE);

        timer = new Timer();
        // The first tick comes with no delay and later ones 80 ms apart, about 12 frames a second.
        // The task runs on the timer's own thread, hence the hop to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // redraw the next spinner frame on the UI thread
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spinnerDrawable.invalidateSelf();
                        progressIcon.setBackgroundDrawable(spinnerDrawable);
                    }
                });

            }
        }, 0, 80);
    }

    public void showOnView() {
        progressIcon = rootView.findViewById(R.id.iv_progress_icon);
        progressLayout = rootView.findViewById(R.id.rl_progress_layout);
        progressLayout.setClickable(true);

        // Window metrics come from the host activity even though the views are found in rootView.
        screenWidth = BaseApplication.getDensityPercent31((WindowManager) host.getSystemService(Context.WINDOW_SERVICE));
        iconSize = BaseApplication.getDensityPercent20((WindowManager) host.getSystemService(Context.WINDOW_SERVICE));

        RelativeLayout.LayoutParams lpcc = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        lpcc.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressIcon.setLayoutParams(lpcc);
        Bitmap bitmap = createIconBitmap(host.getResources());
        spinnerDrawable = new SpinnerDrawable(bitmap, host);
        progressIcon.setBackgroundDrawable(spinnerDrawable);

        progressLayout.setVisibility(View.VISIBLE);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // redraw the next spinner frame on the UI thread
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spinnerDrawable.invalidateSelf();
                        progressIcon.setBackgroundDrawable(spinnerDrawable);
                    }
                });

            }
        }, 0, 80);
    }
}
