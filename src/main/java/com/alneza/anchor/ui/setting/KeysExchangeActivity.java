/*
 * Lets the user submit an exchange key. A click on the complete button trims the text field and,
 * if anything remains, passes it to the view model's exchangeKeys. The activity observes the view
 * model's exchange result, and each value emitted opens a success dialog whose callback closes the
 * screen. Other screens open it through the static launcher.
 */
package com.alneza.anchor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alneza.anchor.R;
import com.alneza.anchor.ui.setting.viewmodel.KeysExchangeViewModel;
import com.zt.commonlib.base.BaseActivity;

import app.databinding.KeyExchangeActivityBinding;

import kotlin.text.StringsKt;

import util.ToastUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

public final class KeysExchangeActivity extends BaseActivity<KeysExchangeViewModel, KeyExchangeActivityBinding> {

    private void onExchangeSuccess(String it) {
        // The emitted string is ignored, and the dialog text always comes from the
        // exchange-success resource. finish runs only when the dialog invokes finishActivity.
        showSuccessMsgDialog(getString(R.string.text_toast_exchange_success), this::finishActivity);
    }

    private Unit finishActivity() {
        finish();
        return Unit.INSTANCE;
    }

    private void onSubmitClick(View it) {
        // An input that is empty after trim is rejected with a message and no request is made.
        if (StringsKt.trim(getMBinding().keysEditText.getText().toString()).toString().length() == 0) {
            ToastUtils.show(getString(R.string.text_toast_enter_exchange));
            return;
        }
        // The text is trimmed again here, so "  ab12 " reaches the view model as "ab12".
        getViewModel().exchangeKeys(StringsKt.trim(getMBinding().keysEditText.getText().toString()).toString());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_key_exchange;
    }

    @Override
    public void initData(@Nullable Bundle param1Bundle) {

    }

    @Override
    public void initView(@Nullable Bundle param1Bundle) {
        setTitle(getString(R.string.text_title_keys_exchange));
        getMBinding().completeButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initListener(@Nullable Bundle param1Bundle) {
        getViewModel().getExchangeResult().observe(this, this::onExchangeSuccess);
    }

    @NonNull
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {
        public Launcher() {
        }

        public final void start(@NonNull Context context) {
            context.startActivity(new Intent(context, KeysExchangeActivity.class));
        }
    }
}
