/*
 * Gives typed access to two text views and two recycler views of the activity_mine_phone_album
 * layout, and creates the binding either by inflating that layout or by attaching to a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Only those deprecated overloads name the
 * layout id, passing it to ViewDataBinding's inflateInternal or bind. The class is abstract, so
 * the object returned is a subclass picked by the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.anchor.R;

public abstract class ActivityMinePhoneAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllDigital;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView recyclerviewLocation;

  @NonNull
  public final RecyclerView recyclerviewUploaded;

  /**
   * Parameters are in alphabetical field order. ActivityMinePhoneAlbumBindingImpl passes slots 2, 5, 4, 3
   * to match.
   */
  public ActivityMinePhoneAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAllDigital, TextView btnConfirm, RecyclerView recyclerviewLocation,
      RecyclerView recyclerviewUploaded) {
    // The view fields are final, so all four are assigned here, after the superclass has recorded
    // the component, the root and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllDigital = btnAllDigital;
    this.btnConfirm = btnConfirm;
    this.recyclerviewLocation = recyclerviewLocation;
    this.recyclerviewUploaded = recyclerviewUploaded;
  }

  @NonNull
  public static ActivityMinePhoneAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMinePhoneAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMinePhoneAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMinePhoneAlbumBinding>inflateInternal(inflater, R.layout.activity_mine_phone_album, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMinePhoneAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is not added to any view
    // group.
    return ViewDataBinding.<ActivityMinePhoneAlbumBinding>inflateInternal(inflater, R.layout.activity_mine_phone_album, null, false, component);
  }

  public static ActivityMinePhoneAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMinePhoneAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the binding class the library registers for
    // R.layout.activity_mine_phone_album, so the view must come from that layout.
    return (ActivityMinePhoneAlbumBinding)bind(component, view, R.layout.activity_mine_phone_album);
  }
}
