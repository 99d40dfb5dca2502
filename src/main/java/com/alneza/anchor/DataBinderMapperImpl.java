/*
 * Maps each bound layout id to a factory for its binding class, and a root view's tag back to its
 * layout id. BINDINGS is a fixed table scanned in order. getDataBinder finds the entry by layout
 * id and builds the binding only when the view's tag equals that entry's "layout/NAME_0" text.
 * getLayoutId goes the other way, from tag to id. collectDependencies adds the base-adapter
 * mapper, so layouts from that library are resolved too.
 */
package com.alneza.anchor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * What the data-binding compiler would generate for the app: each bound layout (its id, and the tag
 * "layout/NAME_0" on its root) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Every binding class's two-argument constructor takes (component, root), which lets the table
     * list them as constructor references.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final class Entry {
        final int layoutId;
        final String tag;
        final Factory factory;

        Entry(int layoutId, String name, Factory factory) {
            this.layoutId = layoutId;
            // The tag is built once per entry. For "activity_vip" it is "layout/activity_vip_0",
            // the value compared with the root view's tag.
            this.tag = "layout/" + name + "_0";
            this.factory = factory;
        }
    }

    /**
     * Lookups scan this array from the top, and getLayoutId returns the first tag that matches.
     * The last two entries take their layout ids from another R class and their bindings from the
     * databinding package.
     */
    private static final Entry[] BINDINGS = {
            new Entry(R.layout.dialog_custom_order_pay, "dialog_custom_order_pay", app.databinding.DialogCustomOrderPayBindingImpl::new),
            new Entry(R.layout.dialog_more, "dialog_more", app.databinding.DialogMoreBindingImpl::new),
            new Entry(R.layout.dialog_policy, "dialog_policy", app.databinding.DialogPolicyBindingImpl::new),
            new Entry(R.layout.dialog_remind, "dialog_remind", app.databinding.DialogRemindBindingImpl::new),
            new Entry(R.layout.dialog_vip_pay_select, "dialog_vip_pay_select", app.databinding.VipPaySelectDialogBindingImpl::new),
            new Entry(R.layout.fragment_sound_clone_creation_one, "fragment_sound_clone_creation_one", app.databinding.SoundCloneCreationOneBindingImpl::new),
            new Entry(R.layout.fragment_sound_clone_creation_two, "fragment_sound_clone_creation_two", app.databinding.FragmentSoundCloneCreationTwoBindingImpl::new),
            new Entry(R.layout.activity_mine_digital, "activity_mine_digital", app.databinding.MineDigitalBindingImpl::new),
            new Entry(R.layout.activity_mine_phone_album, "activity_mine_phone_album", app.databinding.ActivityMinePhoneAlbumBindingImpl::new),
            new Entry(R.layout.activity_vip, "activity_vip", app.databinding.VipBindingImpl::new),
            new Entry(R.layout.toolbar_close_transparent, "toolbar_close_transparent", app.databinding.ToolbarCloseTransparentBindingImpl::new),
            new Entry(R.layout.toolbar_transparent, "toolbar_transparent", app.databinding.ToolbarTransparentBindingImpl::new),
            new Entry(R.layout.activity_mine_sound_select, "activity_mine_sound_select", app.databinding.ActivityMineSoundSelectBindingImpl::new),
            new Entry(R.layout.activity_mine_sound_generate, "activity_mine_sound_generate", app.databinding.MineSoundGenerateBindingImpl::new),
            new Entry(R.layout.activity_sound_clone_protocol, "activity_sound_clone_protocol", app.databinding.SoundCloneProtocolBindingImpl::new),
            new Entry(R.layout.activity_sound_clone_creation, "activity_sound_clone_creation", app.databinding.ActivitySoundCloneCreationBindingImpl::new),
            new Entry(R.layout.view_toolbar_action_view_text, "view_toolbar_action_view_text", app.databinding.ToolbarActionTextBindingImpl::new),
            new Entry(R.layout.activity_feedback, "activity_feedback", app.databinding.FeedbackBindingImpl::new),
            new Entry(R.layout.activity_feedback_detail, "activity_feedback_detail", app.databinding.ActivityFeedbackDetailBindingImpl::new),
            new Entry(R.layout.activity_feedback_new, "activity_feedback_new", app.databinding.ActivityFeedbackNewBindingImpl::new),
            new Entry(R.layout.activity_key_exchange, "activity_key_exchange", app.databinding.KeyExchangeActivityBindingImpl::new),
            new Entry(R.layout.activity_user, "activity_user", app.databinding.UserActivityBindingImpl::new),
            new Entry(R.layout.activity_main, "activity_main", app.databinding.ActivityMainBindingImpl::new),
            new Entry(R.layout.activity_mine, "activity_mine", app.databinding.MineBindingImpl::new),
            new Entry(R.layout.activity_text_creation, "activity_text_creation", app.databinding.ActivityTextCreationBindingImpl::new),
            new Entry(R.layout.activity_video_craft_success, "activity_video_craft_success", app.databinding.ActivityVideoCraftSuccessBindingImpl::new),
            new Entry(R.layout.activity_video_file_details, "activity_video_file_details", app.databinding.VideoFileDetailsBindingImpl::new),
            new Entry(R.layout.layout_empty_custom, "layout_empty_custom", app.databinding.LayoutEmptyCustomBindingImpl::new),
            new Entry(R.layout.activity_account, "activity_account", app.databinding.AccountBindingImpl::new),
            new Entry(R.layout.activity_login, "activity_login", app.databinding.ActivityLoginBindingImpl::new),
            new Entry(R.layout.activity_splash, "activity_splash", app.databinding.SplashBindingImpl::new),
            new Entry(R.layout.activity_system_webview, "activity_system_webview", app.databinding.ActivitySystemWebviewBindingImpl::new),
            new Entry(R.layout.activity_user_edit_name, "activity_user_edit_name", app.databinding.UserEditNameActivityBindingImpl::new),
            new Entry(com.zt.commonlib.R.layout.activity_base_webview, "activity_base_webview", databinding.ActivityBaseWebviewBindingImpl::new),
            new Entry(com.zt.commonlib.R.layout.layout_toolbar, "layout_toolbar", databinding.LayoutToolbarBindingImpl::new),
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            // A null tag is rejected before any lookup, even when the layout id is not in the
            // table.
            throw new RuntimeException("view must have a tag");
        }
        for (Entry entry : BINDINGS) {
            if (entry.layoutId == layoutId) {
                // The comparison uses equals on the entry's String, so a tag of any other type
                // never matches and ends in the exception below.
                if (entry.tag.equals(tag)) {
                    return entry.factory.create(component, view);
                }
                // The scan stops at the first entry with this id, so a wrong tag throws instead of
                // trying later entries.
                throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + tag);
            }
        }
        // An id missing from the table gives null rather than an exception, which leaves the
        // lookup to the mappers returned by collectDependencies.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null. Otherwise only views[0] is checked and bound, and the
        // other views are ignored.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        for (Entry entry : BINDINGS) {
            if (entry.tag.equals(tag)) {
                return entry.layoutId;
            }
        }
        // An unknown tag gives 0, and so does a null tag, because equals(null) is false for every
        // entry.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new base-adapter mapper is created on each call and returned in a one-element list.
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
