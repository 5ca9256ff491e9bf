/*
 * Handles a tap on a menu row by asking the server, through MenuStatusTask and the stored userid,
 * whether that menu is enabled; MenuItemResultCallback then acts on the answer.
 */
package com.elvavan.shrm.shrm;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.shrm.network.MenuStatusTask;
import com.elvavan.shrm.settings.AppUtils;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final Menu_Activity activity;

    MenuItemClickListener(final Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // menu_id must be a numeric string, because Integer.valueOf throws on anything else. The
        // title is set before the status check, so it changes even when the menu turns out to be
        // off.
        int menuId = Integer.valueOf(activity.menuItems.get(position).getMenu_id());
        String menuStatus = activity.menuItems.get(position).getMenu_status();
        Menu_Activity.notificationTitle = activity.menuItems.get(position).getMenu_name();

        new MenuStatusTask(activity.activity, AppUtils.getPreference(activity.activity, "userid"), new MenuItemResultCallback(this, menuId),
                activity.menuItems.get(position).getMenu_id()).execute();
    }
}
