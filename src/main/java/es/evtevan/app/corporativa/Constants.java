package es.evtevan.app.corporativa;

public class Constants {

    /**
     * The WS paths below are relative, each starting with a slash. The system property
     * "evtevan.portal" points the app at another portal (the stand-in on this machine).
     */
    public static final String BASE_URL = System.getProperty("evtevan.portal", "https://portal.example");

    //Llamadas al WS.
    public static final String LOGIN_URL = "/api/jsonws/middleware-portlet.usuario/login";
    public static final String FORGOT_MAIL = "/api/jsonws/middleware-portlet.usuario/reiniciar-mail";
    public static final String FORGOT_PASS = "/api/jsonws/middleware-portlet.usuario/reiniciar-password";
    public static final String LINKS_URL = "/api/jsonws/middleware-portlet.contenido/get-journal-article/url-site/area-clientes/url-title/carrusel-de-enlaces-externos";

    /**
     * Configuration class to change aspects of the UI.
     */
    public static class Config {

        /**
         * Toggle for the splash screen
         */
        public static final boolean SPLASH_SCREEN = Boolean.TRUE;
        public static final long SPLASH_SCREEN_DELAY = 2000L;

        // Can't init this class
        private Config() {
        }
    }

    /**
     * Social related constants.
     */
    public static class Social {
        public static final String FACEBOOK_PKG = "com.facebook.katana";
        // Can't init this class
        private Social() {
        }
    }

    public static class Charset {
        /**
         * These are standard charset names, as accepted by Charset.forName and String.getBytes.
         */
        public static final String ISO_8859_1 = "ISO-8859-1";
        public static final String UTF8 = "UTF-8";

        private Charset() {
        }
    }

    /**
     * The activities also hard-code the Bold and Thin paths in Typeface.createFromAsset calls.
     * Renaming a font file here has to be mirrored there.
     */
    public static class Fontface {
        /**
         * Assets path for the fontface fonts
         */
        public static final String VAGROUNDED_THIN = "fonts/VAGRoundedStd-Thin.otf";
        public static final String VAGROUNDED_LIGHT = "fonts/VAGRoundedStd-Light.otf";
        public static final String VAGROUNDED_BOLD = "fonts/VAGRoundedStd-Bold.otf";
        public static final String VAGROUNDED_BLACK = "fonts/VAGRoundedStd-Black.otf";

        // Can't init this class
        private Fontface() {
        }
    }
}
