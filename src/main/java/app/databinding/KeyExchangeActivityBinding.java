/*
 * Declares the activity_key_exchange views that callers use, each set once by the constructor.
 * Static factories either inflate that layout or attach to a view that is already inflated, and
 * both routes hand the work to ViewDataBinding with the activity_key_exchange layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Binding for activity_key_exchange: the key field (et_keys) and its redeem button
 * (btn_complete), under the included transparent toolbar. KeyExchangeActivityBindingImpl is its
 * concrete class.
 */
public abstract class KeyExchangeActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView completeButton;

    @NonNull
    public final EditText keysEditText;

    /**
     * _localFieldCount tells the base class how many observed fields to track. The views arrive
     * already found and cast by the subclass.
     */
    public KeyExchangeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView completeButton, EditText keysEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeButton = completeButton;
        this.keysEditText = keysEditText;
    }

    @NonNull
    public static KeyExchangeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KeyExchangeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_key_exchange and returns its binding, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<KeyExchangeActivityBinding>inflateInternal(inflater, R.layout.activity_key_exchange, root, attachToRoot, component);
    }

    public static KeyExchangeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeyExchangeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated activity_key_exchange layout.
        return (KeyExchangeActivityBinding) bind(component, view, R.layout.activity_key_exchange);
    }
}
