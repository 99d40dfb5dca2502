/*
 * Lists sound styles, shows a play button on the selected row, and plays one style's audio at a
 * time through a single MediaPlayer. The fields player, playingPosition and playingImage hold the
 * shared playback state. togglePlayback replaces or pauses the player, its prepared and completion
 * callbacks mark the row through setPlayingState, and stopPlayback tears everything down. The
 * playing flag on each data item decides which icon convert shows.
 */
package app.ui.sound;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.DrawStyleBean;

import util.ToastUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SoundPlayerAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> implements LoadMoreModule {
    @NonNull
    private DrawStyleBean selectedStyle = new DrawStyleBean();
    /**
     * Only one player is kept; starting another releases the current one first.
     */
    @Nullable
    public MediaPlayer player;
    /**
     * Set only once a player is prepared, and cleared when playback pauses, completes or stops; it
     * is an index into getData().
     */
    @Nullable
    public Integer playingPosition;
    @Nullable
    public ImageView playingImage;

    public SoundPlayerAdapter() {
        super(R.layout.item_sound_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull DrawStyleBean item) {
        helper.setText(R.id.tv_sound_name, item.getStyleName()).setText(R.id.tv_sound_type, item.getStyleDesc());
        ImageLoader.loadImage((ImageView) helper.getView(R.id.icon_sound_thumb), getContext(), item.getStyleImage());
        if (Intrinsics.areEqual(selectedStyle.getDrawStyleId(), item.getDrawStyleId())){
            helper.setGone(R.id.btn_player, false);
            helper.setBackgroundResource(R.id.layout_main, R.drawable.bg_56bc92_19_radius8_boder_56bc92);
        }else {
            helper.setBackgroundResource(R.id.layout_main, R.drawable.bg_56bc92_19_radius8);
            helper.setGone(R.id.btn_player, true);
        }

        ImageView ivStartPlayer = helper.getView(R.id.btn_player);
        // The icon follows the item's playing flag, which setPlayingState updates before rebinding
        // the row.
        ivStartPlayer.setImageResource(item.getPlaying() ? R.mipmap.icon_main_sound_type : R.mipmap.icon_sound_voice_player);

        ivStartPlayer.setOnClickListener(v -> {
            String styleAudioUrl = item.getStyleAudioUrl();
            // The position is read at click time, so it reflects the holder's current place rather
            // than its place at bind time.
            togglePlayback(helper.getLayoutPosition(), ivStartPlayer, styleAudioUrl);
        });
    }

    public final void stopPlayback() {
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        player = null;
        Integer playing = playingPosition;
        if (playing != null) {
            int previousPosition = playing;
            if (playingImage != null) {
                playingImage.setImageResource(R.mipmap.icon_sound_voice_player);
            }
            // Assumes the recorded position still indexes getData(); a list that has shrunk would
            // throw IndexOutOfBoundsException here.
            getData().get(previousPosition).setPlaying(false);
            notifyItemChanged(previousPosition);
        }
        playingPosition = null;
        playingImage = null;
    }
    @NonNull
    public final DrawStyleBean getSelectedStyle() {
        return selectedStyle;
    }
    public final void setSelectedStyle(@NonNull DrawStyleBean styleBean) {
        selectedStyle=styleBean;
        notifyDataSetChanged();
    }

    public final void togglePlayback(final int position, final ImageView imageView, String audioPath) {
        // A missing or empty path only shows a toast.
        if (audioPath == null || audioPath.length()==0){
            ToastUtils.show("暂无音频文件");
            return;
        }

        // Tapping the item that is currently playing pauses it
        Integer playing = playingPosition;
        if (playing != null && playing == position) {
            MediaPlayer mediaPlayer = player;
            // Only a player that is actually playing gets paused; otherwise control falls through
            // and a new player replaces it. Pausing clears playingPosition, so a second tap on the
            // same row starts again from the beginning instead of resuming.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                try {
                    if (player != null) {
                        player.pause();
                    }
                } catch (IllegalStateException e) {
                    LogUtils.e("Failed to pause MediaPlayer: " +e.getMessage());
                }
                setPlayingState(position, false);
                imageView.setImageResource(R.mipmap.icon_sound_voice_player);
                return;
            }
        }

        if (this.player != null) {
            this.player.release();
        }

        if (this.playingPosition != null) {
            int previousPosition = this.playingPosition;
            // The same row is skipped, because the prepared callback sets its flag again.
            if (previousPosition != position) {
                getData().get(previousPosition).setPlaying(false);
                notifyItemChanged(previousPosition);
            }
        }

        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepareAsync();
            // Starting waits for the asynchronous preparation; playingImage is recorded so
            // stopPlayback can reset this icon later.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                setPlayingState(position, true);
                imageView.setImageResource(R.mipmap.icon_main_sound_type);
                this.playingImage = imageView;
            });
            // On completion the row is reset, all playback state is cleared and the finished
            // player is released.
            mediaPlayer.setOnCompletionListener(mp -> {
                setPlayingState(position, false);
                imageView.setImageResource(R.mipmap.icon_sound_voice_player);
                this.playingPosition = null;
                this.playingImage = null;
                if (this.player != null) {
                    this.player.release();
                }
                this.player = null;
            });
            // Assigned right away, before preparation ends, so a later toggle or stopPlayback can
            // release this player.
            this.player = mediaPlayer;
        } catch (Throwable th) {
            // The new player is let go, then setDataSource's checked exception is rethrown
            // unchanged instead of wrapped.
            mediaPlayer.release();
            this.player = null;
            throw sneakyThrow(th);
        }
    }

    public final void setPlayingState(int position, boolean isPlaying) {
        // Marks the item and rebinds its row. The position is recorded only while playing; false
        // sets it to null, whichever row was recorded before.
        getData().get(position).setPlaying(isPlaying);
        notifyItemChanged(position);
        this.playingPosition = isPlaying ? position : null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable is thrown unchanged
        // and nothing is ever returned.
        throw (T) throwable;
    }
}
