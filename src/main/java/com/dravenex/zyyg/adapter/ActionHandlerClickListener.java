package com.dravenex.zyyg.adapter;

import android.view.View;

/**
 * Every click runs prepare() and then execute() on the same handler, always in that order.
 */
class ActionHandlerClickListener implements View.OnClickListener {
   final ActionHandler target;

   ActionHandlerClickListener(ActionHandler actionHandler) {
		this.target = actionHandler;
	}

	@Override
	public void onClick(View paramView) {
      this.target.prepare();
      this.target.execute();
   }
}
