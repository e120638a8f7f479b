/*
 * Lists the views the presenter needs from the personal page: the host Activity plus the user,
 * savings, share and two version-update groups. IndexPersonalFragment implements each getter by
 * returning its bound field, so the results are null while the view is unbound.
 */
package com.evvorix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {

    Activity getHostActivity();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    LinearLayout getSaveMoneyBaseLayout();

    TextView getSaveMoneyValueView();

    LinearLayout getShareLayout();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameRemindOldView();

    TextView getVersionNameOldView();

    TextView getVersionNameNotificationOldView();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameRemindProView();

    TextView getVersionNameProView();

    TextView getVersionNameNotificationProView();

    LinearLayout getDownloadStatusProLayout();

    TextView getAppUpdateDownloadStatusView();

}
