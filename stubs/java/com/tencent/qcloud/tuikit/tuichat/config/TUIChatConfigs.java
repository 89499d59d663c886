// Stand-in for TUIKit's TUIChat (see TUIChatLog): chat settings. The call plug-in is not part of this
// app's build, so calls are off.
package com.tencent.qcloud.tuikit.tuichat.config;

public class TUIChatConfigs {
    private static final TUIChatConfigs CONFIGS = new TUIChatConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIChatConfigs getConfigs() {
        return CONFIGS;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static class GeneralConfig {
        private boolean enableVideoCall;
        private boolean enableVoiceCall;

        public boolean isEnableVideoCall() {
            return enableVideoCall;
        }

        public boolean isEnableVoiceCall() {
            return enableVoiceCall;
        }
    }
}
