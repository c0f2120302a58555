/*
 * Binds the layout_ad_collection native ad layout, whose root is a Google Mobile Ads NativeAdView
 * containing a MediaView, an icon and three text views. bind checks the five children in order. It
 * reuses the root itself as the nativeAdView field, so that field and getRoot return the same
 * object. Both inflate overloads inflate detached and pass the root to bind, which throws naming
 * the first missing child.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutAdCollectionBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as the private root, kept as a named field alongside the children.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutAdCollectionBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adMedia,
      @NonNull ImageView ivIcon,
      @NonNull NativeAdView nativeAdView,
      @NonNull TextView tvAction,
      @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.ivIcon = ivIcon;
    this.nativeAdView = nativeAdView;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdCollectionBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so id is not changed. A root of
      // another type throws ClassCastException rather than the missing-view exception.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found; rootView and nativeAdView are passed as the same instance.
      return new LayoutAdCollectionBinding((NativeAdView) rootView, adMedia, ivIcon, nativeAdView, tvAction, tvDesc, tvTitle);
    }
    // id is always one of the five child ids, never the root's, since the root is not looked up by
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
