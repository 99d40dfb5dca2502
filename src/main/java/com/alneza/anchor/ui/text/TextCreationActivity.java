/*
 * Opens an editor prefilled from the launching intent, keeps the input at no more than 4000
 * characters with a live length counter, and on a tap of the title posts the text on the EventBus
 * and closes. Companion.start opens it with a slide transition, and finish replays the slide on
 * exit.
 */
package com.alneza.anchor.ui.text;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.databinding.ActivityTextCreationBinding;

import com.alneza.anchor.R;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TextCreationActivity extends BaseActivity<NoViewModel, ActivityTextCreationBinding> {
   @NonNull
   public static final TextCreationActivity.Companion companion = new TextCreationActivity.Companion(null);
   // Text passed in through the "content" extra, read on first use
   @NonNull
   public final Lazy contentLazy = LazyKt.lazy(() -> this.getIntent().getStringExtra("content"));

   public final String getContent() {
      // Returns null when the activity was started without a "content" extra, as start$default
      // does when content is omitted.
      return (String)this.contentLazy.getValue();
   }

   public static final void postContentAndFinish(TextCreationActivity activity, View view) {
      // The current text is read and posted with event code 262145 before finish runs.
      EventBus.getDefault().post(new EventMessage<>(262145, activity.getMBinding().etText.getText().toString()));
      activity.finish();
   }

   @Override
   public void finish() {
      super.finish();
      // Called after super.finish so the closing transition uses the same slide animations as
      // Companion.start.
      this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
   }

   @Override
   public int layoutId() {
      return R.layout.activity_text_creation;
   }

   @Override
   public void initStatusBar() {
      super.initStatusBar();
      com.jaeger.library.StatusBarUtil.setTransparentForImageView(this.getMActivity(), this.getMBinding().ivClear);
   }

   @Override
   public void initData(@Nullable Bundle bundle) {
   }

   @Override
   public void initListener(@Nullable Bundle bundle) {
   }

   @Override
   public void initView(@Nullable Bundle bundle) {
      TextView view = this.getMBinding().etText;
      // Cap the input at 4000 characters and show the current length
      view.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(@Nullable Editable editable) {
            // String.valueOf on a null Editable yields the four-character string "null", not an
            // empty one.
            String text = String.valueOf(editable);
            String limitedText;
            // Example: pasting 4100 characters cuts the text to its first 4000; setText fires this
            // watcher again, but that pass sees exactly 4000 and takes the else branch, so it does
            // not loop.
            if (text.length() > 4000) {
               limitedText = text.substring(0, 4000);
               TextCreationActivity.this.getMBinding().etText.setText(limitedText);
               TextCreationActivity.this.getMBinding().etText.setSelection(4000);
            } else {
               limitedText = text;
            }

            // tvConfirm shows the kept length, so it never reads above 4000.
            TextCreationActivity.this.getMBinding().tvConfirm.setText(String.valueOf(limitedText.length()));
         }

         @Override
         public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
         }
      });
      // Set after the watcher is added, so an over-long prefill is cut and counted like typed
      // text.
      this.getMBinding().etText.setText(this.getContent());
      this.getMBinding().tvTitle.setOnClickListener(clicked -> postContentAndFinish(this, clicked));
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(@NonNull Context context, @Nullable String content) {
         context.startActivity(new Intent(context, TextCreationActivity.class).putExtra("content", content));
         // Only a BaseActivity caller gets the slide transition; other contexts open the screen
         // with the default animation.
         if (context instanceof BaseActivity) {
            ((BaseActivity)context).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
         }
      }

      // Default-argument bridge: bit 2 of the mask means content was omitted
      public static void start$default(TextCreationActivity.Companion companion, Context context, String content, int mask, Object marker) {
         if ((mask & 2) != 0) {
            content = null;
         }
         companion.start(context, content);
      }
   }
}
