// Stand-in for TUIKit's TUIChat (see ChatView): a panel shown below the input bar in place of the
// keyboard.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import androidx.fragment.app.Fragment;

public class BaseInputFragment extends Fragment {
}
