/*
 * Shows a progress bar that a background thread fills one step every 200 ms, with an airplane
 * image and a percent label following it. The worker only increments progress and posts
 * updateProgress to a main-looper Handler, so every view change happens on the main thread. The
 * volatile running flag and the Handler queue are the shared stop controls, cleared by
 * updateProgress at 99 and by onDestroy. One button closes the screen, and the other opens
 * MineActivity first.
 */
package com.alneza.anchor.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.databinding.ActivityVideoCraftSuccessBinding;

import com.alneza.anchor.R;
import com.alneza.anchor.ui.main.MineActivity;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoCraftSuccessActivity extends BaseActivity<NoViewModel, ActivityVideoCraftSuccessBinding> {
   @NonNull
   public static final VideoCraftSuccessActivity.Companion companion = new VideoCraftSuccessActivity.Companion(null);
   /**
    * Written by the worker and read by main-thread updates, so a queued update may show a later
    * value than the one it was posted for.
    */
   public int progress;
   @NonNull
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Volatile so the worker loop sees a stop set on the main thread.
    */
   public volatile boolean running = true;

   // Runs on a worker thread: advances the progress every 200 ms until it reaches 100 or is stopped
   public static final void runProgress(VideoCraftSuccessActivity activity) {
      while (activity.progress < 100 && activity.running) {
         // From 0, reaching 100 takes 100 iterations, about 20 seconds.
         ++activity.progress;
         activity.handler.post(() -> {
            updateProgress(activity);
         });

         try {
            Thread.sleep(200L);
         } catch (InterruptedException e) {
            // An interrupt is only logged; the loop goes on until progress or running ends it.
            e.printStackTrace();
         }
      }

   }

   // Moves the airplane image along with the progress bar
   public static final void updateProgress(VideoCraftSuccessActivity activity) {
      activity.getMBinding().progressBar.setProgress(activity.progress);
      // Example: a 600 px bar at progress 50 gives offset 300; an 81 px airplane gives 81 / 2 = 40
      // by integer division, so translationX is 260, centring the image on the fill edge.
      float offset = (float)activity.getMBinding().progressBar.getWidth() * activity.progress / 100;
      int airplaneWidth = activity.getMBinding().ivAirplaneImage.getWidth();
      activity.getMBinding().ivAirplaneImage.setTranslationX(offset - airplaneWidth / 2);
      // Once 99 is shown, the worker ends on its next loop check and updates still queued are
      // dropped.
      if (activity.progress >= 99) {
         activity.running = false;
         activity.handler.removeCallbacksAndMessages(null);
      }

      // This method already runs on the main looper, so runOnUiThread runs showPercent at once.
      activity.runOnUiThread(() -> {
         showPercent(activity);
      });
   }

   public static final void showPercent(VideoCraftSuccessActivity activity) {
      activity.getMBinding().tvPercent.setText(activity.progress + "%");
   }

   public static final void onLookClick(VideoCraftSuccessActivity activity, View view) {
      activity.finish();
   }

   public static final void onMineClick(VideoCraftSuccessActivity activity, View view) {
      MineActivity.Companion.start(activity.getMContext());
      activity.finish();
   }

   @Override
   public int layoutId() {
      return R.layout.activity_video_craft_success;
   }

   @Override
   public void initData(@Nullable Bundle bundle) {
   }

   @Override
   public void initListener(@Nullable Bundle bundle) {
   }

   @Override
   public void initView(@Nullable Bundle bundle) {
      Toolbar toolbar = this.getToolbar();
      if (toolbar != null) {
         toolbar.setNavigationIcon(null);
      }

      this.setTitle(this.getString(R.string.text_title_video_craft));
      (new Thread(() -> {
         runProgress(VideoCraftSuccessActivity.this);
      })).start();
      this.getMBinding().btnLook.setOnClickListener(view -> onLookClick(this, view));
      this.getMBinding().ivMine.setOnClickListener(view -> onMineClick(this, view));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stops the worker and drops any progress updates still queued, so none reach the views
      // after destruction.
      this.running = false;
      this.handler.removeCallbacksAndMessages(null);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(@NonNull Context context) {
         context.startActivity(new Intent(context, VideoCraftSuccessActivity.class));
      }
   }
}
