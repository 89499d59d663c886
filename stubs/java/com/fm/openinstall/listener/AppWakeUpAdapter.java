// Stand-in for OpenInstall's AppWakeUpAdapter (com.fm.openinstall, not served): told of the link
// parameters when the app is woken by a link.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
