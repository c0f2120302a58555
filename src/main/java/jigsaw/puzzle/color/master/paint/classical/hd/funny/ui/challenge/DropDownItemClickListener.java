/*
 * Forwards a BaseQuickAdapter item click to one of two static handlers chosen by kind: 0 goes to
 * PlayerInfoActivity with a PopupWindow, and any other value goes to NewSignInDialog with a
 * String.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.NewSignInDialog;

public final class DropDownItemClickListener implements OnItemClickListener {

  // Selects which handler the item click is forwarded to
  public final int kind;

  public final Object first;

  public final Object second;

  public DropDownItemClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The first and second fields are cast to the types this kind expects, so a pair built for the
    // other branch throws ClassCastException.
    switch (kind) {
      case 0:
        PlayerInfoActivity.onPopupItemClick((PopupWindow) first, (PlayerInfoActivity) second, adapter, view, position);
        return;
      default:
        NewSignInDialog.onSignInItemClick((NewSignInDialog) first, (String) second, adapter, view, position);
        return;
    }
  }
}
