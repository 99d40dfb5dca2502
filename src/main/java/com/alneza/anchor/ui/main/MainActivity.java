/*
 * Main creation screen, where the user gathers a draw style, some input text and a source video (a
 * local file or a network draw work) before submitting a draw work. Picker screens send their
 * choices back as EventBus messages, and each handler writes them into MainViewModel LiveData. The
 * observers registered in initListener redraw the matching views and then call updateSubmitButton,
 * which enables the submit control only once every required input is set. A single ExoPlayer plays
 * a network work's video, and its state callbacks switch the play button, thumbnail and progress
 * bar. The chosen network work is saved to preferences and restored on the next launch.
 */
package com.alneza.anchor.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.ActivityMainBinding;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.jaeger.library.StatusBarUtil;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.ArtisticDetailBean;
import com.alneza.anchor.bean.DrawStyleBean;
import com.alneza.anchor.bean.DrawWorkResult;
import com.alneza.anchor.bean.LocationMediaBean;
import com.alneza.anchor.dialog.DialogRemind;
import com.alneza.anchor.ui.album.MinePhotoAlbumActivity;
import com.alneza.anchor.ui.main.viewmodel.MainViewModel;
import com.alneza.anchor.ui.sound.MineSoundSelectActivity;
import com.alneza.anchor.ui.text.TextCreationActivity;
import com.alneza.anchor.ui.video.VideoCraftSuccessActivity;
import com.zt.commonlib.base.BaseActivity;

import util.DensityUtils;
import ext.Empty;
import prefs.PrefsHelper;
import ext.OutcomeValue;
import ext.ResultState;
import util.ToastUtils;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import dialog.ActionSheetDialog;

import image.ImageLoader;

import kotlin.Unit;

public final class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {
   @Nullable
   public ArtisticDetailBean drawBean;
   /**
    * Built in initView and released in onDestroy; onPause and onResume check it for null before
    * using it.
    */
   public ExoPlayer player;
   @NotNull
   public static final Companion Companion = new Companion(null);

   @Override
   public boolean useEventBus() {
      // Returning true subscribes this activity to the EventBus, which the four @Subscribe
      // handlers below depend on.
      return true;
   }

   @Override
   public void initStatusBar() {
      super.initStatusBar();
      StatusBarUtil.setTransparentForImageView(this.getMActivity(), this.getMBinding().clRoot);
   }

   @Override
   public int layoutId() {
      return R.layout.activity_main;
   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
      // A missing or empty saved string leaves drawBean null, so no network tab is preselected.
      String videoDrawBean = PrefsHelper.getString("main_video_draw_bean");
      if (videoDrawBean != null && videoDrawBean.length() != 0) {
         // The anonymous TypeReference subclass keeps the generic target type, so fastjson builds
         // an ArtisticDetailBean from the saved JSON.
         this.drawBean = JSON.parseObject(videoDrawBean, new TypeReference<ArtisticDetailBean>() {
         });
      }

   }

   @Override
   public void initListener(@Nullable Bundle savedInstanceState) {
      // A style id of null or 0 counts as no selection: the placeholder ivThird is shown and tvOne
      // is hidden. A style with id 7 shows its name in tvOne instead. Every observer below ends
      // with updateSubmitButton because each input takes part in enabling submit.
      this.getViewModel().getDrawStyle().observe(this, it -> {
         Long drawStyleId = it.getDrawStyleId();
         if (drawStyleId != null && drawStyleId != 0L) {
            this.getMBinding().ivThird.setVisibility(View.GONE);
            this.getMBinding().tvOne.setVisibility(View.VISIBLE);
            this.getMBinding().tvOne.setText(it.getStyleName());
         } else {
            this.getMBinding().ivThird.setVisibility(View.VISIBLE);
            this.getMBinding().tvOne.setVisibility(View.GONE);
         }

         this.updateSubmitButton();
      });
      // Empty text also clears tvTwo, because onTextClick passes tvTwo's current text to the
      // editor screen.
      this.getViewModel().getInputText().observe(this, it -> {
         if (it != null && it.length() != 0) {
            this.getMBinding().tvThree.setVisibility(View.GONE);
            this.getMBinding().tvTwo.setVisibility(View.VISIBLE);
            this.getMBinding().tvTwo.setText(it);
         } else {
            this.getMBinding().tvThree.setVisibility(View.VISIBLE);
            this.getMBinding().tvTwo.setVisibility(View.GONE);
            this.getMBinding().tvTwo.setText("");
         }

         this.updateSubmitButton();
      });
      // Runs when a local video is picked, giving the thumbnail view a frame taken from the file
      // at the given path.
      this.getViewModel().getLocation().observe(this, it -> {
         // Use a frame of the local video as its thumbnail
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         retriever.setDataSource(it.getPath());
         // The frame is the sync frame nearest to 1 microsecond, in practice the first key frame.
         Bitmap bitmap = retriever.getFrameAtTime(1L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
         // Failing to release the retriever is ignored, so the frame already taken is still shown.
         try {
            retriever.release();
         } catch (java.io.IOException ignored) {
         }
         this.getMBinding().ivVideoThumbnail.setImageBitmap(bitmap);
         this.updateSubmitButton();
      });
      // The work's cover goes both into the large thumbnail and into a small preview rounded by 5
      // dp, converted to pixels for the current screen density.
      this.getViewModel().getArtisticDetail().observe(this, it -> {
         ImageView ivVideoThumbnail = this.getMBinding().ivVideoThumbnail;
         ImageLoader.loadImage(ivVideoThumbnail, this.getMContext(), it.getWorkCoverImage());
         ImageView ivSelectVideo = this.getMBinding().ivSelectVideo;
         ImageLoader.loadRoundImage(ivSelectVideo, this.getMContext(), it.getWorkCoverImage(), DensityUtils.dpToPx(5.0F));
         this.updateSubmitButton();
      });
      // Any emitted result opens the success screen; the result's contents are not read here.
      this.getViewModel().getDrawWorkResult().observe(this, (DrawWorkResult it) -> {
         VideoCraftSuccessActivity.companion.start(this.getMContext());
      });
   }

   @Override
   public void initView(@Nullable Bundle savedInstanceState) {
      // ivBack acts as the play button and tvTitle as the submit button.
      this.getMBinding().ivFirst.setOnClickListener(this::onMineClick);
      this.getMBinding().layoutMiddle.setOnClickListener(this::onSoundClick);
      this.getMBinding().flContainer.setOnClickListener(this::onTextClick);
      this.getMBinding().layoutTop.setOnClickListener(this::onPhotoAlbumClick);
      this.getMBinding().tvTitle.setOnClickListener(this::onSubmitClick);
      this.getMBinding().ivBack.setOnClickListener(this::onPlayClick);
      // Both callbacks pass the current pair of isPlaying and playback state, so the views always
      // reflect the two together whichever one changed.
      this.player = new ExoPlayer.Builder(this).build();
      this.player.addListener(new Player.Listener() {
         @Override
         public void onPlaybackStateChanged(int playbackState) {
            MainActivity.this.handlerPlayer(MainActivity.this.player.isPlaying(), playbackState);
         }

         @Override
         public void onIsPlayingChanged(boolean isPlaying) {
            MainActivity.this.handlerPlayer(isPlaying, MainActivity.this.player.getPlaybackState());
         }
      });
      this.getMBinding().playerView.setPlayer(this.player);
   }

   private void onMineClick(View it) {
      MineActivity.Companion.start(this.getMContext());
   }

   private void onSoundClick(View it) {
      MineSoundSelectActivity.Companion.start(this.getMContext());
   }

   private void onTextClick(View it) {
      TextCreationActivity.companion.start(this.getMContext(), this.getMBinding().tvTwo.getText().toString());
   }

   /**
    * Returns Unit so it can serve as a Kotlin function-typed callback for DialogRemind.
    */
   private Unit openPhotoAlbum() {
      MinePhotoAlbumActivity.Companion.start(this.getMContext());
      return Unit.INSTANCE;
   }

   /**
    * The album is not opened directly: openPhotoAlbum is handed to the disclaimer dialog as its
    * callback.
    */
   private void onPhotoAlbumClick(View it) {
      (new ActionSheetDialog.ActionSheetDialogBuilder(this.getMContext())).asCustom(new DialogRemind(this.getMContext(), this.getString(R.string.text_title_disclaimer_clause), this.getString(R.string.text_disclaimer_clause), () -> this.openPhotoAlbum())).show();
   }

   /**
    * Kicks off the view model's create request, whose result reaches the getDrawWorkResult
    * observer.
    */
   private Unit createDrawWork() {
      this.getViewModel().createAvatarVideoDrawWork();
      return Unit.INSTANCE;
   }

   /**
    * Submission also goes through the disclaimer dialog, with createDrawWork as the callback.
    */
   private void onSubmitClick(View it) {
      (new ActionSheetDialog.ActionSheetDialogBuilder(this.getMContext())).asCustom(new DialogRemind(this.getMContext(), this.getString(R.string.text_title_disclaimer_clause), this.getString(R.string.text_disclaimer_clause), () -> this.createDrawWork())).show();
   }

   private void onPlayClick(View it) {
      // Only a network work carries a video URL here. When detail is null, or its URL is null or
      // empty (for example after picking only a local video), a toast is shown instead.
      ArtisticDetailBean detail = this.getViewModel().getArtisticDetail().getValue();
      if (detail != null) {
         String workVideoUrl = detail.getWorkVideoUrl();
         if (workVideoUrl != null && workVideoUrl.length() != 0) {
            this.playVideoUrl(workVideoUrl);
            return;
         }
      }

      ToastUtils.show(this.getString(R.string.text_toast_no_video));
   }

   /**
    * Replaces any current media item, then prepares and starts it; the listener set up in initView
    * then drives the overlay views.
    */
   public final void playVideoUrl(String url) {
      MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
      this.player.setMediaItem(mediaItem);
      this.player.prepare();
      this.player.play();
   }

   public final void updateSubmitButton() {
      // Tab 2 (network video) needs a selected draw work; other tabs pass this step
      Integer tabIndex = this.getViewModel().getTabIndex().getValue();
      boolean enabled;
      if (tabIndex != null && tabIndex == 2) {
         ArtisticDetailBean detail = this.getViewModel().getArtisticDetail().getValue();
         Long drawWorkId = detail != null ? detail.getDrawWorkId() : null;
         enabled = drawWorkId != null && drawWorkId != 0L;
      } else {
         enabled = true;
      }

      CharSequence inputText = this.getViewModel().getInputText().getValue();
      if (inputText == null || inputText.length() == 0) {
         enabled = false;
      }

      DrawStyleBean drawStyle = this.getViewModel().getDrawStyle().getValue();
      Long drawStyleId = drawStyle != null ? drawStyle.getDrawStyleId() : null;
      if (drawStyleId == null || drawStyleId == 0L) {
         enabled = false;
      }

      // Example: tab 1, text "hi" and style id 5 give enabled = true. Tab 2 with drawWorkId 0, or
      // an empty text, or a style id of 0 gives false.
      ResultState result;
      if (enabled) {
         this.getMBinding().tvTitle.setClickable(true);
         this.getMBinding().tvTitle.setBackgroundResource(R.drawable.btn_bg_primary_radius60);
         this.getMBinding().tvTitle.setTextColor(ColorUtils.getColor(R.color.color_white));
         result = new OutcomeValue<>(Unit.INSTANCE);
      } else {
         result = Empty.INSTANCE;
      }

      // Only the disabled case restyles tvTitle here, turning off clicks and applying the grey
      // background and text colour.
      if (result instanceof OutcomeValue) {
         ((OutcomeValue) result).getValue();
      } else {
         this.getMBinding().tvTitle.setClickable(false);
         this.getMBinding().tvTitle.setBackgroundResource(R.drawable.btn_bg_black_1a2_radius60);
         this.getMBinding().tvTitle.setTextColor(ColorUtils.getColor(R.color.color_6c7477));
      }

   }

   public final void handlerPlayer(boolean isPlaying, int playbackState) {
      // Posts the view changes to the UI thread so they are applied there whichever thread
      // delivered the player callback.
      this.runOnUiThread(() -> MainActivity.updatePlayerViews(playbackState, this, isPlaying));
   }

   private static void updatePlayerViews(int playbackState, MainActivity activity, boolean isPlaying) {
      // The cases match ExoPlayer's Player.STATE_IDLE, STATE_BUFFERING, STATE_READY and
      // STATE_ENDED. When ready, isPlaying decides: playing hides the play button and thumbnail,
      // paused shows them again.
      switch (playbackState) {
         case 1:
            activity.getMBinding().ivBack.setVisibility(View.VISIBLE);
            activity.getMBinding().ivVideoThumbnail.setVisibility(View.VISIBLE);
            break;
         case 2:
            activity.getMBinding().progressBar.setVisibility(View.VISIBLE);
            activity.getMBinding().ivBack.setVisibility(View.GONE);
            break;
         case 3:
            activity.getMBinding().progressBar.setVisibility(View.GONE);
            if (isPlaying) {
               activity.getMBinding().ivBack.setVisibility(View.GONE);
               activity.getMBinding().ivVideoThumbnail.setVisibility(View.GONE);
            } else {
               activity.getMBinding().ivBack.setVisibility(View.VISIBLE);
               activity.getMBinding().ivVideoThumbnail.setVisibility(View.VISIBLE);
            }
            break;
         case 4:
            activity.getMBinding().ivBack.setVisibility(View.VISIBLE);
            activity.getMBinding().ivVideoThumbnail.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void lazyLoadData() {
      super.lazyLoadData();
      // The tab index is set before the detail, so the updateSubmitButton call made by the detail
      // observer already sees tab 2.
      if (this.drawBean != null) {
         this.getViewModel().getTabIndex().setValue(2);
         this.getViewModel().getArtisticDetail().setValue(this.drawBean);
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Frees the player's decoders and other resources when the screen is destroyed.
      this.player.release();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Pausing only clears playWhenReady, so onResume continues the same item from where it
      // stopped.
      if (this.player != null) {
         this.player.setPlayWhenReady(false);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.player != null) {
         this.player.setPlayWhenReady(true);
      }

   }

   // Local video picked (event code 0x10001)
   @Subscribe
   public final void onEventMsgSelectVideoLocation(@NotNull EventMessage<LocationMediaBean> locationMediaBean) {
      // As with the network handler, the tab index is set first so the location observer's button
      // check reads tab 1.
      if (locationMediaBean.getCode() == 65537) {
         this.getViewModel().getTabIndex().setValue(1);
         this.getViewModel().getLocation().setValue(locationMediaBean.getData());
      }

   }

   // Network video picked (event code 0x10002); remembered for the next launch
   @Subscribe
   public final void onEventMsgSelectVideoNetwork(@NotNull EventMessage<ArtisticDetailBean> msg) {
      if (msg.getCode() == 65538) {
         this.getViewModel().getTabIndex().setValue(2);
         this.getViewModel().getArtisticDetail().setValue(msg.getData());
         // initData reads this key back on the next launch to restore the work.
         PrefsHelper.putString("main_video_draw_bean", JSON.toJSONString(msg.getData()));
      }

   }

   @Subscribe
   public final void onEventMsgSound(@NotNull EventMessage<DrawStyleBean> soundBean) {
      // Only messages carrying this code change the style; setting the value fires the drawStyle
      // observer.
      if (soundBean.getCode() == 196609) {
         this.getViewModel().getDrawStyle().setValue(soundBean.getData());
      }

   }

   @Subscribe
   public final void onEventMsgTextContent(@NotNull EventMessage<String> content) {
      // Only messages with this code are applied; the new text reaches tvTwo through the inputText
      // observer.
      if (content.getCode() == 262145) {
         this.getViewModel().getInputText().setValue(content.getData());
      }

   }

   // The one way in, called as MainActivity.start(context) from Kotlin and Java alike
   public static void start(@NotNull Context context) {
      context.startActivity(new Intent(context, MainActivity.class));
   }

   /**
    * launchFromActivity builds the same explicit intent as start, but takes a FragmentActivity;
    * the marker constructor only delegates to the no-argument one.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void launchFromActivity(@NotNull FragmentActivity context) {
         context.startActivity(new Intent(context, MainActivity.class));
      }

      public Companion() {
      }
   }
}
