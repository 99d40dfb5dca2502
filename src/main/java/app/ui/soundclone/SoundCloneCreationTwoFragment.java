/*
 * Shows voice-clone sample styles one per page, records a WAV take for the page on screen with the
 * shared recorder singleton, hands it to the view model for upload, and plays back example or
 * recorded audio. The style list from the view model passes through mergeCloneData, which overlays
 * any saved clone results, into the adapter. Later review events update the pass state of matching
 * items. The page listener sets currentPage and pageCount, which navigation, upload and the hint
 * all read. Moving forward needs an idle recorder and a passed current item, and finishing needs
 * every item passed.
 */
package app.ui.soundclone;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.sound.SoundCloneStyleAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.SoundCloneDataBean;
import com.alneza.anchor.bean.SoundCloneStyleBean;
import com.alneza.anchor.ui.sound.viewmodel.SoundCloneCreationViewModel;
import com.alneza.anchor.utils.pagelayout.PagerGridLayoutManager;
import com.alneza.anchor.utils.recorderlib.recorder.RecordConfig;
import com.alneza.anchor.utils.recorderlib.recorder.RecorderStates;
import com.zt.commonlib.base.BaseApplication;
import com.zt.commonlib.base.BaseFragment;

import app.databinding.FragmentSoundCloneCreationTwoBinding;

import ext.Empty;
import ext.OutcomeValue;
import ext.ResultState;
import util.ToastUtils;

import app.ffmpeg.FFmpegConfigKt;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import listener.RecordStateListener;

import recorderlib.AudioRecorder;

import snaphelper.PagerGridSnapHelper;

public final class SoundCloneCreationTwoFragment extends BaseFragment<SoundCloneCreationViewModel, FragmentSoundCloneCreationTwoBinding> {
   public static final SoundCloneCreationTwoFragment.Companion Companion = new SoundCloneCreationTwoFragment.Companion();
   // 1-based number of the page currently shown
   public int currentPage = 1;
   /**
    * Stays 20 until the layout manager reports the real count through onPageCountChanged, so early
    * progress and navigation checks use this value.
    */
   public int pageCount = 20;
   /**
    * Builds the adapter once, on the first getAdapter call, with the example button wired to play
    * that item's demo audio; a null demo audio does nothing.
    */
   public final Lazy adapterLazy;
   /**
    * Assigned in setupPager; the navigation methods dereference it, so they rely on initView
    * having run.
    */
   public PagerGridLayoutManager pageManager;
   /**
    * Holds at most one player; it is released before a replacement is made, on completion, on
    * error and when the view is destroyed.
    */
   public MediaPlayer mediaPlayer;

   public SoundCloneCreationTwoFragment() {
      this.adapterLazy = LazyKt.lazy(() -> {
         SoundCloneStyleAdapter adapter = new SoundCloneStyleAdapter();
         adapter.addChildClickViewIds(R.id.btn_audio_example);
         adapter.setOnItemChildClickListener((itemAdapter, view, position) -> {
            if (view.getId() == R.id.btn_audio_example) {
               this.playAudioIfPresent(adapter.getItem(position).getDemoAudio());
            }
         });
         return adapter;
      });
   }

   public final SoundCloneStyleAdapter getAdapter() {
      return (SoundCloneStyleAdapter)this.adapterLazy.getValue();
   }

   @Override
   public void initData(Bundle savedInstanceState) {
   }

   @Override
   @SuppressLint({"NotifyDataSetChanged"})
   public void initListeners(Bundle savedInstanceState) {
      this.getViewModel().getStyleListLiveData().observe(this, list -> this.mergeCloneData(list));
      // A review result for one recording, matched by audio id; every matching item gets the
      // reason and both pass fields, and the hint is refreshed even when nothing matched.
      this.getViewModel().getStyleEvent().observe(this, updatedItem -> {
         for (SoundCloneStyleBean item : this.getAdapter().getData()) {
            if (Objects.equals(item.getAudioId(), updatedItem.getAudioId())) {
               item.setReason(updatedItem.getReason());
               item.setPass(updatedItem.isPass());
               item.setIsPass(updatedItem.getIsPass());
               this.getAdapter().notifyDataSetChanged();
            }
         }

         this.updateHint();
      });
   }

   @Override
   public void initView(Bundle savedInstanceState) {
      this.setupPager();
      this.bindClickListeners();
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_sound_clone_creation_two;
   }

   @Override
   public void onFirstVisible() {
      super.onFirstVisible();
      // Because the view model is shared with the activity, a list already loaded is merged again
      // here; otherwise a fetch starts and its result arrives through the observer in
      // initListeners.
      this.initRecorder();
      List<SoundCloneStyleBean> styleList = this.getViewModel().getStyleListLiveData().getValue();
      if (styleList != null && !styleList.isEmpty()) {
         this.mergeCloneData(this.getViewModel().getStyleListLiveData().getValue());
      } else {
         this.getViewModel().getAudioDrawWorkList();
      }

   }

   @Override
   public void onDestroyView() {
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.release();
      }

      this.mediaPlayer = null;
      // The shared recorder outlives this view: its listeners are let go, then a recording stops.
      AudioRecorder recorder = AudioRecorder.getInstance();
      recorder.setStateListener(null);
      recorder.setVolumeListener(null);
      recorder.setRecordFinishedListener(null);
      recorder.stopRecording();
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      super.onPause();
      // isPlaying can throw IllegalStateException when the player is in an error state, so the
      // exception is logged rather than allowed to escape onPause.
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         try {
            if (player.isPlaying()) {
               player.pause();
            }
         } catch (IllegalStateException e) {
            LogUtils.e("Failed to pause MediaPlayer: " + e.getMessage());
         }

      }
   }

   /**
    * Sets the recorder to mono 16-bit PCM WAV at 48000 Hz. The state listener switches the label
    * and button between an animated GIF while recording and a static icon once stopped. A finished
    * file is uploaded against the item at currentPage - 1 after a bounds check: with currentPage 3
    * and only 2 items, index 2 is out of range and the file is dropped.
    */
   public final void initRecorder() {
      AudioRecorder recorder = AudioRecorder.getInstance();
      recorder.init(BaseApplication.Companion.getInstance(), false);
      recorder.setConfig(new RecordConfig(RecordConfig.AudioFormat.WAV, android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, 48000));
      recorder.setStateListener(new RecordStateListener() {
         @Override
         public void onStateChanged(RecorderStates.RecordState state) {
            switch (state) {
               case RECORDING:
                  getBinding().tvAudioState.setText(getString(R.string.text_toast_during_record_end));
                  Glide.with(requireContext()).asGif().load(R.mipmap.icon_creation_audio_underway).into(getBinding().btnAudioRecord);
                  break;
               case STOP:
                  getBinding().tvAudioState.setText(getString(R.string.text_sound_re_record));
                  Glide.with(requireContext()).load(R.mipmap.icon_creation_audio_record).into(getBinding().btnAudioRecord);
                  break;
               default:
                  break;
            }

         }

         @Override
         public void onError(String msg) {
            ToastUtils.show("Recording failed: " + msg);
         }
      });
      // Volume readings are only logged.
      recorder.setVolumeListener(dB -> LogUtils.d("Volume: " + dB + " db"));
      recorder.setRecordFinishedListener(file -> {
         String path = file.getAbsolutePath();
         if (!this.getAdapter().getData().isEmpty()) {
            int size = this.getAdapter().getData().size();
            int index = this.currentPage - 1;
            if (index >= 0 && index < size) {
               this.getViewModel().uploadAudioAndPass(path, this.getAdapter().getData().get(this.currentPage - 1));
            }
         }

      });
   }

   private final void setupPager() {
      RecyclerView recyclerView = this.getBinding().recyclerView;
      // The rest of the fragment indexes data by currentPage - 1, so it relies on each page
      // holding exactly one item.
      PagerGridLayoutManager manager = new PagerGridLayoutManager(1, 1, 1);
      // With scrolling off, page changes come only from the buttons, which apply the recorder and
      // pass checks.
      manager.setScrollEnabled(false);
      manager.setPageListener(new PagerGridLayoutManager.PageListener() {
         @Override
         public void onPageSelected(int pageIndex) {
            // The manager reports 0-based pages and the fragment keeps them 1-based: index 0
            // becomes page 1.
            currentPage = pageIndex + 1;
            updateProgress();
            updateNavButtons();
            updateHint();
         }

         @Override
         public void onPageCountChanged(int count) {
            pageCount = count;
            updateProgress();
         }
      });
      this.pageManager = manager;
      recyclerView.setLayoutManager(manager);
      recyclerView.setAdapter(this.getAdapter());
      (new PagerGridSnapHelper()).attachToRecyclerView(recyclerView);
   }

   public final void bindClickListeners() {
      this.getBinding().btnSoundCloneUp.setOnClickListener(view -> this.goToPreviousPage());
      this.getBinding().btnSoundCloneDown.setOnClickListener(view -> this.goToNextPage());
      // Both buttons advance; updateNavButtons shows one or the other depending on whether this is
      // the last page.
      this.getBinding().btnNext.setOnClickListener(view -> this.goToNextPage());
      this.getBinding().btnListening.setOnClickListener(view -> this.playCurrentAudio());
      this.getBinding().btnAudioRecord.setOnClickListener(view -> this.toggleRecording());
      this.getBinding().btnComplete.setOnClickListener(view -> this.submitSounds());
   }

   public final void goToNextPage() {
      // Changing pages mid-take would make the finished listener, which reads currentPage, upload
      // to a different item, so any non-idle state blocks navigation.
      if (AudioRecorder.getInstance().getState() != RecorderStates.RecordState.IDLE) {
         ToastUtils.show(this.getString(R.string.text_sound_being_recorded));
      } else {
         // On the last page this does nothing. Otherwise a missing item (getOrNull gives null) or
         // an unpassed one shows the unfinished toast instead of moving.
         if (this.currentPage < this.pageCount) {
            SoundCloneStyleBean bean = CollectionsKt.getOrNull(this.getAdapter().getData(), this.currentPage - 1);
            if (bean != null && bean.isPass()) {
               this.pageManager.moveToNextPage();
            } else {
               ToastUtils.show(this.getString(R.string.text_toast_unfinished_sound));
            }
         }

      }
   }

   public final void goToPreviousPage() {
      if (AudioRecorder.getInstance().getState() != RecorderStates.RecordState.IDLE) {
         ToastUtils.show(this.getString(R.string.text_sound_being_recorded));
      } else {
         // Going back checks only the recorder; reaching the first page is left to the layout
         // manager.
         this.pageManager.moveToPreviousPage();
      }
   }

   public final void playCurrentAudio() {
      // A null path does nothing and an empty path only shows a toast. The Empty branch, used for
      // a non-empty path, is the one that plays; the OutcomeValue value is read and discarded.
      SoundCloneStyleBean bean = CollectionsKt.getOrNull(this.getAdapter().getData(), this.currentPage - 1);
      if (bean != null) {
         String audioPath = bean.getAudioPath();
         if (audioPath != null) {
            ResultState result;
            if (audioPath.length() == 0) {
               ToastUtils.show(this.getString(R.string.text_toast_has_clone_audio));
               result = new OutcomeValue<>(Unit.INSTANCE);
            } else {
               result = Empty.INSTANCE;
            }

            if (result instanceof OutcomeValue) {
               ((OutcomeValue)result).getValue();
            } else {
               this.playAudio(audioPath);
            }
         }
      }
   }

   public final void playAudioIfPresent(String audioPath) {
      if (audioPath != null) {
         this.playAudio(audioPath);
      }

   }

   /**
    * Shows a loading dialog, has transWavRepair produce a playable path, then plays it from the
    * callback, where the dialog is dismissed first.
    */
   public final void playAudio(String audioPath) {
      String message = this.getString(R.string.text_toast_loading_audio);
      this.showLoading(message);
      FFmpegConfigKt.transWavRepair(audioPath, targetPath -> {
         this.dismissLoading();
         LogUtils.d("Playing audio from: " + targetPath);

         try {
            // Releasing the old player first keeps playbacks from overlapping.
            MediaPlayer previous = this.mediaPlayer;
            if (previous != null) {
               previous.release();
            }

            MediaPlayer player = new MediaPlayer();
            // The field is set at once, so a failed load below releases this player.
            this.mediaPlayer = player;
            player.setDataSource(targetPath);
            player.prepare();
            player.start();
            // Completion frees the player and clears the field, so onPause and onDestroyView then
            // see null.
            player.setOnCompletionListener(mp -> {
               player.release();
               this.mediaPlayer = null;
            });
            player.setOnErrorListener((mp, what, extra) -> {
               LogUtils.e("MediaPlayer error: what=" + what + ", extra=" + extra);
               ToastUtils.show("Playback error");
               player.release();
               this.mediaPlayer = null;
               // Returning true marks the error handled, so MediaPlayer does not also call the
               // completion listener.
               return true;
            });
         } catch (Exception e) {
            LogUtils.e("Error playing audio: " + e.getMessage());
            ToastUtils.show("Failed to play audio");
            MediaPlayer current = this.mediaPlayer;
            if (current != null) {
               current.release();
            }

            this.mediaPlayer = null;
         }

         // The callback is a Kotlin function type, so it must return Unit.
         return Unit.INSTANCE;
      });
   }

   /**
    * States other than idle and recording are ignored.
    */
   public final void toggleRecording() {
      RecorderStates.RecordState state = AudioRecorder.getInstance().getState();
      if (state == RecorderStates.RecordState.IDLE) {
         AudioRecorder.getInstance().startRecording();
      } else if (state == RecorderStates.RecordState.RECORDING) {
         AudioRecorder.getInstance().stopRecording();
      }

   }

   /**
    * Every item must be passed before the view model builds the model; an empty list counts as all
    * passed and is submitted as is.
    */
   public final void submitSounds() {
      List<SoundCloneStyleBean> data = this.getAdapter().getData();
      boolean allPassed = true;
      for (SoundCloneStyleBean bean : data) {
         if (!bean.isPass()) {
            allPassed = false;
            break;
         }
      }

      if (allPassed) {
         this.getViewModel().createAvatarAudioModelDrawWork(this.getAdapter().getData());
      } else {
         ToastUtils.show(this.getString(R.string.text_toast_unfinished_sound));
      }
   }

   // Applies the saved clone results of the view model to the fetched style list
   public final void mergeCloneData(List<? extends SoundCloneStyleBean> list) {
      // Each item takes the first result with an equal audio id. Its URL fills both audioUrl and
      // audioPath, the raw isSuccess goes to isPass, and pass is true only when isSuccess is 1
      // (null or 0 give false). Unmatched items, a null result or an empty result list leave the
      // data untouched, but the list is always handed to the adapter.
      SoundCloneDataBean cloneData = this.getViewModel().getDataLiveData().getValue();
      if (cloneData != null) {
         List<SoundCloneDataBean.SoundCloneDataDtos> dtosList = cloneData.getSoundCloneInfoDataDtos();
         if (dtosList != null && !dtosList.isEmpty()) {
            for (SoundCloneStyleBean item : list) {
               SoundCloneDataBean.SoundCloneDataDtos match = null;
               for (SoundCloneDataBean.SoundCloneDataDtos dtos : dtosList) {
                  if (Objects.equals(dtos.getAudioId(), item.getAudioId())) {
                     match = dtos;
                     break;
                  }
               }

               if (match != null) {
                  item.setAudioUrl(match.getAudioUrl());
                  item.setAudioPath(match.getAudioUrl());
                  item.setIsPass(match.getIsSuccess());
                  Integer isSuccess = match.getIsSuccess();
                  item.setPass(isSuccess != null && isSuccess.intValue() == 1);
               }
            }
         }
      }

      this.getAdapter().setList(list);
   }

   /**
    * A passed item clears the label. An unpassed item with no reason prompts a first recording,
    * and one with a reason asks for a re-record.
    */
   public final void updateHint() {
      SoundCloneStyleBean bean = CollectionsKt.getOrNull(this.getAdapter().getData(), this.currentPage - 1);
      if (bean != null) {
         TextView stateView = this.getBinding().tvAudioState;
         String text;
         if (bean.isPass()) {
            text = "";
         } else {
            CharSequence reason = bean.getReason();
            if (reason == null || reason.length() == 0) {
               text = this.getString(R.string.text_btn_click_recording);
            } else {
               text = this.getString(R.string.text_sound_re_record);
            }
         }

         stateView.setText(text);
      }

   }

   public final void updateNavButtons() {
      // Android visibility values: 4 is INVISIBLE, which keeps the layout space, 0 is VISIBLE and
      // 8 is GONE. On the last page Complete replaces Next and the down arrow is hidden.
      this.getBinding().btnSoundCloneUp.setVisibility(this.currentPage == 1 ? 4 : 0);
      this.getBinding().btnSoundCloneDown.setVisibility(this.currentPage == this.pageCount ? 4 : 0);
      this.getBinding().btnComplete.setVisibility(this.currentPage == this.pageCount ? 0 : 8);
      this.getBinding().btnNext.setVisibility(this.currentPage == this.pageCount ? 8 : 0);
   }

   public final void updateProgress() {
      // Page 3 of 20 shows the label followed by ":3/20", with the bar's max set to 20 and its
      // progress to 3.
      this.getBinding().tvSoundCloneCreationSchedule.setText(this.getString(R.string.text_sound_recording_progress) + ":" + this.currentPage + "/" + this.pageCount);
      this.getBinding().progressSound.setMax(this.pageCount);
      this.getBinding().progressSound.setProgress(this.currentPage);
   }

   @Override
   public boolean useActivityViewModel() {
      // Sharing the activity's view model keeps the loaded style list and clone data across
      // fragment views, which onFirstVisible relies on.
      return true;
   }

   @Override
   public void applyStatusBarColor() {
   }

   /**
    * Its only member is the newInstance factory, which takes no arguments.
    */
   public static final class Companion {
      public Companion() {
      }

      public final SoundCloneCreationTwoFragment newInstance() {
         return new SoundCloneCreationTwoFragment();
      }
   }
}
