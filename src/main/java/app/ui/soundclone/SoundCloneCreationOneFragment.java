/*
 * Collects a sound name, a gender and a header image, and keeps them in a view model that the
 * fragment reports it shares with its activity. initView rebuilds the screen from those view-model
 * fields, and the listeners write user edits back into them. A picked image is uploaded, and the
 * URL it returns becomes the description field, which is shown as the header. Gender 0 selects the
 * female placeholder and highlight; any other value selects the male ones.
 */
package app.ui.soundclone;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.alneza.anchor.R;
import com.alneza.anchor.network.UploadFileManager;
import com.alneza.anchor.ui.sound.viewmodel.SoundCloneCreationViewModel;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.BaseFragment;

import java.util.List;

import ext.Empty;
import ext.ImageChooseDialogs;

import image.ImageLoader;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.databinding.SoundCloneCreationOneBinding;

public final class SoundCloneCreationOneFragment extends BaseFragment<SoundCloneCreationViewModel, SoundCloneCreationOneBinding> {
    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Integer savedGender = getViewModel().getSoundSex().get();
        // A gender that has not been stored yet defaults to 1, the male option.
        int gender = savedGender != null ? savedGender : 1;
        updateGenderUi(gender);
        ImageView ivHeader = getBinding().ivHeader;
        Context context = requireContext();
        // The last argument is the placeholder that matches the current gender.
        ImageLoader.loadImage(ivHeader, context, getViewModel().getDescription().get(),
                gender == 0 ? R.mipmap.icon_digital_header_placeholder_woman
                        : R.mipmap.icon_digital_header_placeholder_man);
        String soundName = getViewModel().getAudioName().get();
        // Only a non-empty stored name is copied back, so an empty one leaves the field as it is.
        if (soundName != null && soundName.length() > 0) {
            getBinding().etSoundName.setText(soundName);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void applyStatusBarColor() {
    }

    @Override
    public void initListeners(@Nullable Bundle savedInstanceState) {
        // The click only posts an empty string on the view model's text event, and the fragment
        // checks none of the inputs first.
        getBinding().btnNext.setOnClickListener(view -> getViewModel().getTextEvent().setValue(""));
        TextView etSoundName = getBinding().etSoundName;
        etSoundName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                // Each edit writes the whole text back. A null editable is stored as the string
                // "null", because String.valueOf turns a null object into that text.
                getViewModel().getAudioName().set(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
            }
        });
        getBinding().tvMale.setOnClickListener(view -> setGender(1));
        getBinding().tvFemale.setOnClickListener(view -> setGender(0));
        getBinding().ivHeader.setOnClickListener(view -> {
            Context context = requireContext();
            // Both options request their permission with the same argument 1.
            ImageChooseDialogs.showChooseImageDialog(this, context, fragment -> {
                fragment.requestCameraPermission(1);
                return Unit.INSTANCE;
            }, fragment -> {
                fragment.requestGalleryPermission(1);
                return Unit.INSTANCE;
            });
        });
    }

    @Override
    public boolean useActivityViewModel() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound_clone_creation_one;
    }

    @Override
    public void onMediaPicked(@NotNull List<String> paths, @NotNull List<? extends LocalMedia> list) {
        super.onMediaPicked(paths, list);
        // The dialog opens at 0 of paths.size() with a ":0" label before any upload callback has
        // fired.
        showProgressDialog(true, 0, paths.size(), getResources().getString(R.string.text_toast_upload_schedule) + ":0");
        UploadFileManager.Companion.get().uploadSequential(paths, urls -> {
            // Only the first URL of the result list is used, so with several picked files only the
            // first one becomes the header.
            getViewModel().getDescription().set(urls.get(0));
            ImageView ivHeader = getBinding().ivHeader;
            BaseActivity activity = getHostActivity();
            ImageLoader.loadImage(ivHeader, activity, urls.get(0));
            dismissProgressDialog();
            showSuccessMsgDialog(getResources().getString(R.string.text_toast_upload_success), null);
            return Unit.INSTANCE;
        }, error -> {
            dismissProgressDialog();
            showErrorMsgDialog(getResources().getString(R.string.text_toast_upload_error), null);
            return Unit.INSTANCE;
        }, (current, total) -> {
            // Later updates pass false as the first argument, unlike the opening call, and label
            // the dialog as current/total, e.g. ":2/3".
            showProgressDialog(false, current, total,
                    getResources().getString(R.string.text_toast_upload_schedule) + ":" + current + "/" + total);
            return Unit.INSTANCE;
        });
    }

    public final void setGender(int gender) {
        // The gender is stored before the redraw, so the view model and the highlighted option
        // stay in step.
        getViewModel().getSoundSex().set(gender);
        updateGenderUi(gender);
    }

    // 0 selects the female option, any other value the male one
    public final void updateGenderUi(int gender) {
        if (gender == 0) {
            String headerUrl = getViewModel().getDescription().get();
            // A placeholder is loaded only when no header URL is stored, so an uploaded image is
            // never replaced by a gender switch. The else branch does nothing.
            if (headerUrl == null || headerUrl.length() == 0) {
                ImageView ivHeader = getBinding().ivHeader;
                Context context = requireContext();
                ImageLoader.loadImage(ivHeader, context, getViewModel().getDescription().get(),
                        R.mipmap.icon_digital_header_placeholder_woman);
            } else {
                Empty otherwise = Empty.INSTANCE;
            }
            getBinding().tvMale.setBackgroundResource(R.drawable.bg_1956bc92_radius5);
            // The option that matches the gender gets the primary-bordered background, and the
            // other option gets the plain one.
            getBinding().tvFemale.setBackgroundResource(R.drawable.bg_1956bc92_radius5_boder_primary);
        } else {
            String headerUrl = getViewModel().getDescription().get();
            if (headerUrl == null || headerUrl.length() == 0) {
                ImageView ivHeader = getBinding().ivHeader;
                Context context = requireContext();
                ImageLoader.loadImage(ivHeader, context, getViewModel().getDescription().get(),
                        R.mipmap.icon_digital_header_placeholder_man);
            } else {
                Empty otherwise = Empty.INSTANCE;
            }
            getBinding().tvMale.setBackgroundResource(R.drawable.bg_1956bc92_radius5_boder_primary);
            getBinding().tvFemale.setBackgroundResource(R.drawable.bg_1956bc92_radius5);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final SoundCloneCreationOneFragment newInstance() {
            return new SoundCloneCreationOneFragment();
        }
    }
}
