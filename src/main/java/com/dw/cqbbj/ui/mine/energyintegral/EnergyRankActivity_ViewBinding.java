/*
 * Assigns the ranking screen's seven view fields from views found by id under the given root,
 * failing fast if a required view is missing or has the wrong type. unbind drops all seven
 * references, so the activity no longer holds the views.
 */
package com.dw.cqbbj.ui.mine.energyintegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

public class EnergyRankActivity_ViewBinding<T extends EnergyRankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnergyRankActivity_ViewBinding(T target, View source) {
    // target is kept so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup passes a field description, which is used in the error message if the view
    // cannot be found or cast.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_myHead, "field 'ivMyHead'", ImageView.class);
    target.ivMyRank = Utils.findRequiredViewAsType(source, R.id.iv_myRank, "field 'ivMyRank'", TextView.class);
    target.ivMyEnergy = Utils.findRequiredViewAsType(source, R.id.iv_myEnergy, "field 'ivMyEnergy'", TextView.class);
    target.linearMine = Utils.findRequiredViewAsType(source, R.id.linear_mine, "field 'linearMine'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.easyRecyclerView = null;
    target.ivMyHead = null;
    target.ivMyRank = null;
    target.ivMyEnergy = null;
    target.linearMine = null;
    target.ivShare = null;
  }
}
