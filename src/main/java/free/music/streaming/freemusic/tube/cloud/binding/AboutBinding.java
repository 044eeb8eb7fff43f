/*
 * Holds final references to the about screen's views: a toolbar, a logo image, name and version
 * texts, and five AboutItem rows. Callers reach them through these fields without looking them up
 * by id. A concrete subclass finds the views in the inflated tree and hands them to the
 * constructor, after which the references never change.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.AboutItem;

public abstract class AboutBinding extends ViewDataBinding {
  public final AboutItem followUsItem;

  public final AboutItem privacyItem;

  public final AboutItem shareItem;

  public final AboutItem updateItem;

  public final AboutItem userLicenseItem;

  public final ImageView logoView;

  public final TextView nameText;

  public final TextView versionText;

  public final Toolbar toolbar;

  /**
   * Passes the root and component to ViewDataBinding first, then stores each view. localFieldCount
   * is the number of observable fields the binding tracks.
   */
  protected AboutBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      AboutItem followUsItem,  AboutItem privacyItem,  AboutItem shareItem,
       AboutItem updateItem,  AboutItem userLicenseItem,  ImageView logoView,
       TextView nameText,  TextView versionText,  Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.followUsItem = followUsItem;
    this.privacyItem = privacyItem;
    this.shareItem = shareItem;
    this.updateItem = updateItem;
    this.userLicenseItem = userLicenseItem;
    this.logoView = logoView;
    this.nameText = nameText;
    this.versionText = versionText;
    this.toolbar = toolbar;
  }

}
