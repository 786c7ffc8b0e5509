package com.lornenex.core;

/**
 * Common android resources
 */
public final class R {

    private R() {
        // Private to prevent instantiation
    }

    public static final class color {
        public static int action_blue_50 = 0x7f06001f;
        public static int action_blue_100 = 0x7f06001b;
        public static int action_blue_200 = 0x7f06001c;
        public static int action_blue_300 = 0x7f06001d;
        public static int action_blue_400 = 0x7f06001e;
        public static int action_blue_500 = 0x7f060020;
        public static int action_blue_600 = 0x7f060021;
        public static int action_blue_700 = 0x7f060022;
        public static int action_blue_800 = 0x7f060023;
        public static int action_blue_900 = 0x7f060024;
        public static int as_background_material_dark = 0x7f060029;
        public static int as_blue_50 = 0x7f06002e;
        public static int as_blue_100 = 0x7f06002a;
        public static int as_blue_200 = 0x7f06002b;
        public static int as_blue_300 = 0x7f06002c;
        public static int as_blue_400 = 0x7f06002d;
        public static int as_blue_500 = 0x7f06002f;
        public static int as_blue_600 = 0x7f060030;
        public static int as_blue_700 = 0x7f060031;
        public static int as_blue_800 = 0x7f060032;
        public static int as_blue_900 = 0x7f060033;
        public static int as_blue_A100 = 0x7f060034;
        public static int as_blue_A200 = 0x7f060035;
        public static int as_blue_A400 = 0x7f060036;
        public static int as_blue_A700 = 0x7f060037;
        public static int as_green_500 = 0x7f060038;
        public static int as_green_A100 = 0x7f060039;
        public static int as_green_A200 = 0x7f06003a;
        public static int as_green_A400 = 0x7f06003b;
        public static int as_green_A700 = 0x7f06003c;
        public static int as_grey_light = 0x7f06003e;
        public static int as_grey_regular = 0x7f060041;
        public static int as_grey_medium_dark = 0x7f06003f;
        public static int as_grey_dark = 0x7f06003d;
        public static int as_grey_super_dark = 0x7f060042;
        public static int as_grey_mega_dark = 0x7f060040;
        public static int as_grey_super_light = 0x7f060043;
        public static int as_red_500 = 0x7f060045;
        public static int as_red_A100 = 0x7f060046;
        public static int as_red_A200 = 0x7f060047;
        public static int as_red_A400 = 0x7f060048;
        public static int as_red_A700 = 0x7f060049;
        public static int black = 0x7f060054;
        public static int black_overlay = 0x7f060055;
        public static int blocking_background = 0x7f060056;
        public static int blue_foreground = 0x7f060057;
        public static int blue_surface = 0x7f060058;
        public static int colorDivider = 0x7f060076;
        public static int colorPanel = 0x7f060077;
        public static int colorPanelText = 0x7f060078;
        public static int colorPanelTextLight = 0x7f060079;
        public static int dark_orange = 0x7f060091;
        public static int fontDark = 0x7f0600d4;
        public static int fontDisabled = 0x7f0600d5;
        public static int fontLight = 0x7f0600d6;
        public static int fontNormal = 0x7f0600d7;
        public static int fontNormalHint = 0x7f0600d8;
        public static int fontVeryDark = 0x7f0600d9;
        public static int green_foreground = 0x7f0601c7;
        public static int green_surface = 0x7f0601c8;
        public static int light_overlay = 0x7f0601d2;
        public static int material_gray = 0x7f0603d6;
        public static int orange = 0x7f060479;
        public static int orange_foreground = 0x7f06047a;
        public static int orange_surface = 0x7f06047b;
        public static int orange_text = 0x7f06047c;
        public static int red_foreground = 0x7f0605fa;
        public static int red_surface = 0x7f0605fb;
        public static int red_text = 0x7f0605fc;
        public static int snackbar_network_background = 0x7f06060c;
        public static int snackbar_network_text = 0x7f06060d;
        public static int snackbar_retry_action = 0x7f06060e;
        public static int snackbar_retry_background = 0x7f06060f;
        public static int snackbar_retry_text = 0x7f060610;
        public static int toast_bg_dark = 0x7f060620;
        public static int toast_bg_error = 0x7f060621;
        public static int toast_fg_light = 0x7f060622;
        public static int white = 0x7f06062a;
        public static int white_deselected = 0x7f06062d;
        public static int yellow = 0x7f06062f;
        public static int yellow_foreground = 0x7f060630;
        public static int yellow_surface = 0x7f060631;

        private color() {
            // Private to prevent instantiation
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int extra_margin = 0x7f0700c8;
        public static int fab_margin = 0x7f0700c9;
        public static int font_size_large = 0x7f0700d1;
        public static int font_size_normal = 0x7f0700d2;
        public static int font_size_small = 0x7f0700d3;
        public static int font_size_very_small = 0x7f0700d4;
        public static int half_margin = 0x7f0700f3;
        public static int margin = 0x7f070299;
        public static int max_edit_text_width = 0x7f0702c8;
        public static int mid_margin = 0x7f0702cd;
        public static int min_touch_target = 0x7f0702ce;
        public static int small_margin = 0x7f0703de;
        public static int text_margin = 0x7f0703e1;
        public static int toolbar_elevation = 0x7f0703e2;

        private dimen() {
            // Private to prevent instantiation
        }
    }

    public static final class drawable {
        public static int ic_location_red = 0x7f0801aa;
        public static int stop_error = 0x7f080ba4;

        private drawable() {
            // Private to prevent instantiation
        }
    }

    public static final class id {
        public static int coordinator_id = 0x7f0b0136;
        public static int toast_background = 0x7f0b05ac;
        public static int toast_message = 0x7f0b05ad;

        private id() {
            // Private to prevent instantiation
        }
    }

    public static final class layout {
        public static int view_toast = 0x7f0e0184;

        private layout() {
            // Private to prevent instantiation
        }
    }

    public static final class string {
        public static int accept = 0x7f15001c;
        public static int cancel = 0x7f1500bf;
        public static int close_navigation_menu = 0x7f15013e;
        public static int continue_action = 0x7f15018b;
        public static int decline = 0x7f1501ab;
        public static int dismiss = 0x7f1501cd;
        public static int display_date_format = 0x7f1501ce;
        public static int done = 0x7f1501d0;
        public static int email_address = 0x7f1501db;
        public static int find = 0x7f150294;
        public static int find_next = 0x7f150295;
        public static int find_previous = 0x7f150296;
        public static int lat_long_format = 0x7f1502ea;
        public static int lat_long_format_with_labels = 0x7f1502eb;
        public static int latitude_longitude = 0x7f1502ec;
        public static int loading = 0x7f1502fd;
        public static int loading_more = 0x7f1502ff;
        public static int next = 0x7f150410;
        public static int no = 0x7f150411;
        public static int no_apps_available = 0x7f150414;
        public static int no_network_connection = 0x7f15041d;
        public static int off = 0x7f150432;
        public static int ok = 0x7f150433;
        public static int on = 0x7f150434;
        public static int open_navigation_menu = 0x7f150439;
        public static int overflow_more_options = 0x7f150442;
        public static int prev = 0x7f150488;
        public static int reset = 0x7f1504c8;
        public static int retry = 0x7f1504d2;
        public static int save = 0x7f1504e1;
        public static int search = 0x7f1504e4;
        public static int search_hint = 0x7f1504e8;
        public static int send = 0x7f150517;
        public static int share = 0x7f150561;
        public static int submit = 0x7f15058e;
        public static int today = 0x7f1505ee;
        public static int update = 0x7f150606;
        public static int username = 0x7f15060d;
        public static int yes = 0x7f150626;
        public static int yesterday = 0x7f150627;

        private string() {
            // Private to prevent instantiation
        }
    }

    public static final class style {
        public static int AppToolbarPopupAppearance = 0x7f160013;
        public static int Font = 0x7f160155;
        public static int Font_Minor = 0x7f160156;
        public static int Font_Minor_Bold = 0x7f160157;
        public static int Font_Minor_Light = 0x7f160158;
        public static int Font_Normal = 0x7f160159;
        public static int Font_Normal_Bold = 0x7f16015a;
        public static int Font_Normal_Light = 0x7f16015b;
        public static int Font_Small = 0x7f16015c;
        public static int Font_Small_Light = 0x7f16015d;
        public static int Font_Small_Light_Panel = 0x7f16015e;
        public static int Font_Title = 0x7f160161;
        public static int Font_Title_Bold = 0x7f160162;
        public static int Font_Title_Light = 0x7f160164;
        public static int OverflowAppCompat = 0x7f160180;
        public static int OverflowMaterial = 0x7f160181;

        private style() {
            // Private to prevent instantiation
        }
    }
}
