package com.evlavio.plvideoplayer.lib;

public final class R {
    private R() {}

    public static final class styleable {
        private styleable() {}

        public static final int[] zxing_finder = { 0x7f010000, 0x7f010001,
                0x7f010003, 0x7f010004 };

        public static final int[] zxing_view = { 0x7f010002 };

        public static final int zxing_finder_zxing_possible_result_points = 0;

        public static final int zxing_finder_zxing_result_view = 1;

        public static final int zxing_finder_zxing_viewfinder_laser = 2;

        public static final int zxing_finder_zxing_viewfinder_mask = 3;

        public static final int zxing_view_zxing_scanner_layout = 0;
    }

    public static final class style {
        private style() {}

        public static final int zxing_CaptureTheme = 0x7f090002;
    }

    public static final class string {
        private string() {}

        public static final int acallback = 0x7f080000;

        public static final int action_settings = 0x7f080001;

        public static final int app_name = 0x7f080002;

        public static final int auto_decode = 0x7f080003;

        public static final int back_title = 0x7f080004;

        public static final int btn_click_list = 0x7f080005;

        public static final int btn_click_play = 0x7f080006;

        public static final int btn_local_file = 0x7f080007;

        public static final int btn_pause = 0x7f080008;

        public static final int btn_play_setting = 0x7f080009;

        public static final int btn_resume = 0x7f08000a;

        public static final int btn_scan_Qrcode = 0x7f08000b;

        public static final int btn_start = 0x7f08000c;

        public static final int btn_stop = 0x7f08000d;

        public static final int buffering = 0x7f08000e;

        public static final int cache = 0x7f08000f;

        public static final int change_title = 0x7f080010;

        public static final int choose_audio = 0x7f080011;

        public static final int choose_ok = 0x7f080012;

        public static final int choose_video = 0x7f080013;

        public static final int decode_config = 0x7f080014;

        public static final int disable_log = 0x7f080015;

        public static final int dlg_cancel = 0x7f080016;

        public static final int dlg_ok = 0x7f080017;

        public static final int hw_decode = 0x7f080018;

        public static final int input_title = 0x7f080019;

        public static final int input_video_path = 0x7f08001a;

        public static final int live_streaming = 0x7f08001b;

        public static final int loop = 0x7f08001c;

        public static final int notifacation_dialog_cancel_btn = 0x7f08001d;

        public static final int notifacation_dialog_ok_btn = 0x7f08001e;

        public static final int notification_dialog_alert = 0x7f08001f;

        public static final int notification_dialog_title = 0x7f080020;

        public static final int permission_camera = 0x7f080021;

        public static final int permission_contacts = 0x7f080022;

        public static final int permission_location = 0x7f080023;

        public static final int permission_phone_state = 0x7f080024;

        public static final int permission_record_audio = 0x7f080025;

        public static final int permission_storage = 0x7f080026;

        public static final int play_setting = 0x7f080027;

        public static final int playback = 0x7f080028;

        public static final int pls_choose_activity = 0x7f080029;

        public static final int pls_choose_setting = 0x7f08002a;

        public static final int pls_choose_videopath = 0x7f08002b;

        public static final int start_pos = 0x7f08002c;

        public static final int sw_decode = 0x7f08002d;

        public static final int title_activity_audio_player = 0x7f08002e;

        public static final int vcallback = 0x7f080035;

        public static final int zxing_app_name = 0x7f080036;

        public static final int zxing_button_ok = 0x7f080037;

        public static final int zxing_msg_camera_framework_bug = 0x7f080038;

        public static final int zxing_msg_default_status = 0x7f080039;
    }

    public static final class raw {
        private raw() {}

        public static final int zxing_beep = 0x7f070000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int bg = 0x7f060000;

        public static final int ic_launcher = 0x7f060001;
    }

    public static final class layout {
        private layout() {}

        public static final int view_pl_video_view = 0x7f050003;

        public static final int zxing_barcode_scanner = 0x7f050004;

        public static final int zxing_capture = 0x7f050005;
    }

    public static final class id {
        private id() {}

        public static final int LoadingView = 0x7f040000;

        public static final int VideoView = 0x7f040001;

        public static final int fullScreenBtn = 0x7f040002;

        public static final int imageButton = 0x7f040003;

        public static final int zxing_back_button = 0x7f040017;

        public static final int zxing_barcode_scanner = 0x7f040018;

        public static final int zxing_barcode_surface = 0x7f040019;

        public static final int zxing_camera_error = 0x7f04001a;

        public static final int zxing_decode = 0x7f04001b;

        public static final int zxing_decode_failed = 0x7f04001c;

        public static final int zxing_decode_succeeded = 0x7f04001d;

        public static final int zxing_possible_result_points = 0x7f04001e;

        public static final int zxing_prewiew_size_ready = 0x7f04001f;

        public static final int zxing_status_view = 0x7f040020;

        public static final int zxing_viewfinder_view = 0x7f040021;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_rotate_right = 0x7f030000;

        public static final int ic_switch_screen = 0x7f030001;

        public static final int ic_switch_screen_2 = 0x7f030002;

        public static final int oc_button_back = 0x7f030003;
    }

    public static final class color {
        private color() {}

        public static final int zxing_custom_possible_result_points = 0x7f020000;

        public static final int zxing_custom_result_view = 0x7f020001;

        public static final int zxing_custom_viewfinder_laser = 0x7f020002;

        public static final int zxing_custom_viewfinder_mask = 0x7f020003;

        public static final int zxing_possible_result_points = 0x7f020004;

        public static final int zxing_result_view = 0x7f020005;

        public static final int zxing_status_text = 0x7f020006;

        public static final int zxing_transparent = 0x7f020007;

        public static final int zxing_viewfinder_laser = 0x7f020008;

        public static final int zxing_viewfinder_mask = 0x7f020009;
    }

    public static final class attr {
        private attr() {}

        public static final int zxing_possible_result_points = 0x7f010000;

        public static final int zxing_result_view = 0x7f010001;

        public static final int zxing_scanner_layout = 0x7f010002;

        public static final int zxing_viewfinder_laser = 0x7f010003;

        public static final int zxing_viewfinder_mask = 0x7f010004;
    }
}
