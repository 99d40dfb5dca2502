/*
 * Screen that only inflates the account layout and uses no view model of its own.
 */
package com.alneza.anchor.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

public final class AccountActivity extends BaseActivity<NoViewModel, ViewDataBinding> {


    @Override
    public int layoutId() {
        return R.layout.activity_account;
    }

    /**
     * All three setup hooks are left empty, so nothing is bound, listened to or loaded beyond the
     * static layout.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
