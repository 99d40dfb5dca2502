/*
 * Runs a two-page sound clone wizard held in a ViewPager2 with swiping turned off. initData fills
 * the view model from an existing work passed as JSON, or else from a saved draft, then builds
 * both fragments and picks the start page. initView has to run afterwards because it reads that
 * list and page. The text event validates the name and description, asks for the record-audio
 * permission and, once granted, moves to the second page. The toast event opens a completion
 * dialog that posts a bus event and closes the screen, and the overridden finish may save a draft.
 */
package com.alneza.anchor.ui.sound;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.ArtisticDetailBean;
import com.alneza.anchor.bean.SoundCloneDataBean;
import com.alneza.anchor.ui.sound.viewmodel.SoundCloneCreationViewModel;
import com.zt.commonlib.base.BaseActivity;

import adapter.FragmentListAdapter;

import app.databinding.ActivitySoundCloneCreationBinding;

import event.EventMessage;

import app.ui.soundclone.SoundCloneCreationOneFragment;
import app.ui.soundclone.SoundCloneCreationTwoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import helper.SoundCloneDataHelper;
import helper.SoundCloneDraft;

import permission.PermissionDescriptionProviderImpl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;

import kotlin.collections.CollectionsKt;

public final class SoundCloneCreationActivity extends BaseActivity<SoundCloneCreationViewModel, ActivitySoundCloneCreationBinding> {

    /**
     * Index 0 is the first creation fragment and index 1 the second. startPage, finish and the
     * permission callback all depend on that order.
     */
    @NonNull
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Set only in initData from the artDetail extra, and null for a plain start.
     */
    @Nullable
    public ArtisticDetailBean artisticDetail;

    /** The page initView opens on: 1 when a draft was loaded (the pager has no pages before initView). */
    private int startPage;

    private void onNameConfirmed(String it) {
        validateAndRequestRecord();
    }

    private void onFinishRequested(String it) {
        showSaveDialog();
    }

    /**
     * Both checks treat null and empty the same way, so permission is requested only when the name
     * and description are both non-empty. The result arrives in PermissionCallback.
     */
    public final void validateAndRequestRecord() {
        String audioName = getViewModel().getAudioName().get();
        if (audioName == null || audioName.length() == 0) {
            ToastUtils.show(getString(R.string.text_enter_name));
            return;
        }
        String description = getViewModel().getDescription().get();
        if (description == null || description.length() == 0) {
            ToastUtils.show(getString(R.string.text_upload_image));
            return;
        }
        XXPermissions.with(this)
                .permission(new String[][]{{Manifest.permission.RECORD_AUDIO}})
                .interceptor(new PermissionDescriptionProviderImpl())
                .request(new PermissionCallback(this));
    }

    public final void showSaveDialog() {
        // Cancel and confirm both lead to notifyRecordingFinished, so either button closes the
        // screen.
        new XPopup.Builder(this)
                .asConfirm(getString(R.string.text_dialog_hint_title),
                        getString(R.string.text_sound_recording_completed),
                        getString(R.string.text_btn_cancel),
                        getString(R.string.text_btn_confirm),
                        this::onDialogNegative,
                        this::onDialogPositive,
                        true)
                .show();
    }

    private void onDialogPositive() {
        notifyRecordingFinished();
    }

    private void onDialogNegative() {
        notifyRecordingFinished();
    }

    public final void notifyRecordingFinished() {
        // The event goes to EventBus's default bus with an empty payload before finish runs the
        // draft check below.
        EventBus.getDefault().post(new EventMessage<>(196614, ""));
        finish();
    }

    @Override
    public void finish() {
        // A draft is written only when getToastEvent().getValue() returns null and the fragment chosen
        // for the current pager item is the second page. Its adapter data is saved with the name,
        // description and sex.
        if (getViewModel().getToastEvent().getValue() == null) {
            // getOrNull returns null for an index outside the list, so that case writes no draft
            // instead of throwing.
            Fragment fragment = CollectionsKt.getOrNull(fragments, getMBinding().viewPager.getCurrentItem());
            if (fragment instanceof SoundCloneCreationTwoFragment) {
                SoundCloneDataHelper.INSTANCE.saveDraft(
                        this,
                        getViewModel().getAudioName().get(),
                        getViewModel().getDescription().get(),
                        getViewModel().getSoundSex().get(),
                        ((SoundCloneCreationTwoFragment) fragment).getAdapter().getData()
                );
            }
        }
        super.finish();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sound_clone_creation;
    }

    @Override
    public void initData(@Nullable Bundle param1Bundle) {
        String artDetailString = getIntent().getStringExtra("artDetail");
        boolean promptRestored = false;
        // artDetail is the JSON written by start(context, detail). When the extra is absent, no
        // detail values are applied.
        artisticDetail = artDetailString != null
                ? JSON.parseObject(artDetailString, new TypeReference<ArtisticDetailBean>() {
        })
                : null;
        if (artisticDetail != null) {
            getViewModel().getAudioName().set(artisticDetail.getWorkTitle());
            getViewModel().getAudioId().set(artisticDetail.getDrawWorkId());
            getViewModel().getDescription().set(artisticDetail.getWorkInputImage());
            String inputPrompt = artisticDetail.getInputPrompt();
            if (inputPrompt != null) {
                // An empty prompt is dropped like a missing one. For inputPrompt "",
                // promptRestored stays false and the draft below is still loaded.
                if (inputPrompt.length() <= 0) {
                    inputPrompt = null;
                }
                if (inputPrompt != null) {
                    getViewModel().getDataLiveData().setValue(
                            JSON.parseObject(inputPrompt, new TypeReference<SoundCloneDataBean>() {
                            })
                    );
                    promptRestored = true;
                }
            }
        }
        // The saved draft is loaded unless a non-empty prompt was restored from the detail
        if (!promptRestored) {
            SoundCloneDraft draft = SoundCloneDataHelper.INSTANCE.loadDraft(this);
            // A draft sets the name, description, sex and style list. It can overwrite a name and
            // description already copied from the detail.
            if (draft != null) {
                getViewModel().getAudioName().set(draft.getAudioName());
                getViewModel().getDescription().set(draft.getDescription());
                getViewModel().getSoundSex().set(draft.getSoundSex());
                getViewModel().getStyleListLiveData().setValue(draft.getStyleList());
                // Makes initView open the second fragment, which skips the first page's checks and
                // the permission request.
                startPage = 1;
            }
        }
        // Added after the view model is filled and before initView builds the adapter from this
        // same list.
        fragments.addAll(Arrays.asList(
                SoundCloneCreationOneFragment.Companion.newInstance(),
                SoundCloneCreationTwoFragment.Companion.newInstance()
        ));
    }

    @Override
    public void initView(@Nullable Bundle param1Bundle) {
        setTitle(getString(R.string.text_sound_clone));
        ViewPager2 viewPager2 = getMBinding().viewPager;
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(fragmentManager, lifecycle, fragments);
        pagerAdapter.notifyDataSetChanged();
        viewPager2.setAdapter((RecyclerView.Adapter<?>) pagerAdapter);
        // With swiping off, page changes come from setCurrentItem calls, such as the start page
        // here and the permission grant.
        viewPager2.setUserInputEnabled(false);
        // With two fragments the limit is 2, so both pages stay created.
        viewPager2.setOffscreenPageLimit(fragments.size());
        // Passing false skips the animation, so a restored draft opens directly on the second
        // page.
        viewPager2.setCurrentItem(startPage, false);
    }

    @Override
    public void initListener(@Nullable Bundle param1Bundle) {
        getViewModel().getTextEvent().observe(this, this::onNameConfirmed);
        getViewModel().getToastEvent().observe(this, this::onFinishRequested);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // StatusBarUtil lets rootImage show through a transparent status bar.
        com.jaeger.library.StatusBarUtil.setTransparentForImageView(getMActivity(), getMBinding().rootImage);
    }

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, SoundCloneCreationActivity.class));
    }

    /** Starts the screen for an existing work, which initData reads back from the "artDetail" extra. */
    public static void start(@NonNull Context context, @NonNull ArtisticDetailBean artisticDetailBean) {
        Intent intent = new Intent(context, SoundCloneCreationActivity.class);
        intent.putExtra("artDetail", JSON.toJSONString(artisticDetailBean));
        context.startActivity(intent);
    }

    /**
     * Holds the activity as a FragmentActivity and casts it back to SoundCloneCreationActivity.
     * The cast holds because the callback is only created with this activity in
     * validateAndRequestRecord.
     */
    private static final class PermissionCallback implements OnPermissionCallback {

        private final FragmentActivity activity;

        public PermissionCallback(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDenied(List<String> list, boolean isBoth) {
            ToastUtils.show(((SoundCloneCreationActivity) activity).getString(R.string.text_toast_no_permission));
        }

        @Override
        public void onGranted(List<String> list, boolean isBoth) {
            // A true second flag moves to the second page with animation. Otherwise the same
            // no-permission toast as in onDenied is shown and the page stays.
            if (isBoth) {
                ((SoundCloneCreationActivity) activity).getMBinding().viewPager.setCurrentItem(1, true);
                return;
            }
            ToastUtils.show(((SoundCloneCreationActivity) activity).getString(R.string.text_toast_no_permission));
        }
    }
}
