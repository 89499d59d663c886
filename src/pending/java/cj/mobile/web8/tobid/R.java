package cj.mobile.web8.tobid;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int web8_ad_logo = 2131233745;

        private drawable() {
        }
    }
}
