/*
 * Runs the personal page. init fills both version lines from the installed package and sets the
 * login button. loadData shows either the user or the login prompt, then fetches settings. The
 * action methods open pages, share or check for updates. After the first successful fetch,
 * settings stay cached in the settings field. withSettings runs an action at once when settings
 * are cached; otherwise it fetches them first and runs the action on success. hasNewVersion
 * compares the server's latest version with versionName, which init sets.
 */
package com.evvorix.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.data.api.ApiClient;
import com.evvorix.shoppingguide.model.SettingsBean;
import com.evvorix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.evvorix.shoppingguide.page.index.aindex.IndexActivity;
import com.evvorix.shoppingguide.page.index.personal.IndexPersonalView;
import com.evvorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.evvorix.shoppingguide.util.common.LoginChecker;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * 我的
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private IndexPersonalView view;
    /**
     * Null until a settings request succeeds; each later success replaces it.
     */
    private SettingsBean settings;
    /**
     * Set by init from the package info; it stays at its initial value if the lookup throws.
     */
    private String versionName = "";

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    /**
     * 版本行显示本应用版本名；登录/注册跳转登录页
     */
    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A failed lookup is only logged; the version lines are still filled using the
            // unchanged versionName.
            LogUtil.e("IndexPersonalPresenter-->" + e);
        }
        view.getVersionNameOldView().setText(activity.getString(R.string.personal_version_name, versionName));
        // The second version line copies the first line's finished text.
        view.getVersionNameProView().setText(view.getVersionNameOldView().getText());
        view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
    }

    /**
     * 已登录显示用户信息，未登录显示登录/注册；再取设置（版本提醒、各页面地址）
     */
    @Override
    public void loadData() {
        Activity activity = view.getHostActivity();
        boolean login = LoginChecker.isLogin(activity);
        // The login prompt is visible only when logged out.
        view.getLoginRegisterView().setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) {
            // The user's token is sent as the only query parameter.
            ApiClient.get(activity, "api/user", Collections.singletonMap("token", LoginChecker.getToken(activity)),
                    JsonObject.class, new ApiClient.Callback<JsonObject>() {
                        @Override
                        public void onSuccess(JsonObject user) {
                            // If the user name view is null, the whole response is ignored.
                            if (view.getUserNameView() != null) {
                                // Reads nickname, money_saved and avatar from the response as
                                // strings.
                                view.getUserNameView().setText(user.get("nickname").getAsString());
                                view.getSaveMoneyValueView().setText(user.get("money_saved").getAsString());
                                ApiClient.loadImage(view.getUserLogoView(), user.get("avatar").getAsString());
                                showUser(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            LogUtil.e("IndexPersonalPresenter-->" + message);
                        }
                    });
        } else {
            // A logged-out user has the name and savings areas hidden.
            showUser(View.GONE);
        }
        // Settings are fetched on every loadData with no follow-up action, which updates the cache
        // and the version reminders.
        loadSettings(null);
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void openPage(final int code) {
        Activity activity = view.getHostActivity();
        // Codes 20005 and 20006 need no settings; every other code opens a URL from settings.
        if (code == 20005) {
            ((IndexActivity) activity).selectTab(IndexActivity.TAB_COLLECT);
        } else if (code == 20006) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            withSettings(new Runnable() {
                @Override
                public void run() {
                    // 20007 opens feedback, 20008 service and 20009 about; any other code, for
                    // example 20010, falls through to the help URL.
                    openUrl(code == 20007 ? settings.getFeedbackUrl() : code == 20008 ? settings.getServiceUrl()
                            : code == 20009 ? settings.getAboutUrl() : settings.getHelpUrl());
                }
            });
        }
    }

    @Override
    public void openTradePage(final int code) {
        withSettings(new Runnable() {
            @Override
            public void run() {
                // 30001 opens the cart URL; any other code opens the orders URL.
                openUrl(code == 30001 ? settings.getCartUrl() : settings.getOrdersUrl());
            }
        });
    }

    @Override
    public void share() {
        withSettings(new Runnable() {
            @Override
            public void run() {
                    // Share text and link are joined by one space and sent as plain text through a
                    // chooser.
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, settings.getShareText() + " " + settings.getShareLink());
                Activity activity = view.getHostActivity();
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
            }
        });
    }

    @Override
    public void updateOld() {
        // Both update entries go through the same check.
        updatePro();
    }

    /**
     * 有新版本时打开下载地址并显示下载状态，否则提示已是最新版本
     */
    @Override
    public void updatePro() {
        withSettings(new Runnable() {
            @Override
            public void run() {
                if (hasNewVersion()) {
                    // Only the new-version branch opens the download link and shows the download
                    // status.
                    openUrl(settings.getDownloadUrl());
                    view.getDownloadStatusProLayout().setVisibility(View.VISIBLE);
                    view.getAppUpdateDownloadStatusView().setText(R.string.personal_update_downloading);
                } else {
                    Toast.makeText(view.getHostActivity(), R.string.personal_update_latest, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showUser(int visibility) {
        // Name and savings areas always change visibility together.
        view.getUserNameView().setVisibility(visibility);
        view.getSaveMoneyBaseLayout().setVisibility(visibility);
    }

    /**
     * 逐段比较点分版本号：服务器最新版本比本应用新
     */
    private boolean hasNewVersion() {
        // Each segment must parse as an integer, and missing trailing segments count as 0. So 1.2
        // against 1.2.0 gives no difference and false, while 1.10 against 1.9 gives 10 minus 9 and
        // true.
        String[] latest = settings.getLatestVersion().split("\\.");
        String[] current = versionName.split("\\.");
        for (int i = 0; i < Math.max(latest.length, current.length); i++) {
            int diff = (i < latest.length ? Integer.parseInt(latest[i]) : 0) - (i < current.length ? Integer.parseInt(current[i]) : 0);
            if (diff != 0) {
                // The first differing segment decides; later segments are not looked at.
                return diff > 0;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    private void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void withSettings(Runnable action) {
        // Cached settings skip the request; otherwise the action waits for the fetch and is
        // dropped if the fetch fails.
        if (settings != null) {
            action.run();
        } else {
            loadSettings(action);
        }
    }

    /**
     * 取设置，有新版本时版本行显示新版本提醒
     */
    private void loadSettings(final Runnable then) {
        ApiClient.get(view.getHostActivity(), "api/settings", null, SettingsBean.class, new ApiClient.Callback<SettingsBean>() {
            @Override
            public void onSuccess(SettingsBean data) {
                settings = data;
                // With no reminder view, settings are still cached but the pending action is not
                // run.
                if (view.getVersionNameRemindOldView() == null) {
                    return;
                }
                // Both reminder lines get the same text and the same visibility.
                for (TextView remind : new TextView[]{view.getVersionNameRemindOldView(), view.getVersionNameRemindProView()}) {
                    remind.setText(R.string.personal_version_new);
                    remind.setVisibility(hasNewVersion() ? View.VISIBLE : View.GONE);
                }
                if (then != null) {
                    then.run();
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure the cache keeps its previous value and any pending action is dropped.
                LogUtil.e("IndexPersonalPresenter-->" + message);
            }
        });
    }
}
