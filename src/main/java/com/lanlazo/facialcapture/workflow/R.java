package com.lanlazo.facialcapture.workflow;

public final class R {
    private R() {}

    public static final class anim {
        public static final int facialcapture_countdown_scale_reverse = 2130772014;
        public static final int facialcapture_countdown_scale_up = 2130772015;
        public static final int facialcapture_success_animation = 2130772016;

        private anim() {}
    }

    public static final class array {
        public static final int facialcapture_overlay_countdown_timer_labels = 2130903044;

        private array() {}
    }

    public static final class attr {
        public static final int countdownTimerStyle = 2130968922;
        public static final int labels = 2130969190;
        public static final int time = 2130969780;

        private attr() {}
    }

    public static final class color {
        public static final int alertTextColor = 2131099696;
        public static final int colorAccessories = 2131099853;
        public static final int colorBackground = 2131099854;
        public static final int colorBackgroundHints = 2131099855;
        public static final int colorCameraIconBackground = 2131099856;
        public static final int colorCameraIconShutter = 2131099857;
        public static final int colorClothes = 2131099858;
        public static final int colorDeviceBezel = 2131099859;
        public static final int colorDeviceEdge = 2131099860;
        public static final int colorDeviceScreen = 2131099861;
        public static final int colorDeviceSpeakerGrill = 2131099862;
        public static final int colorEyes = 2131099863;
        public static final int colorFace = 2131099864;
        public static final int colorHair = 2131099865;
        public static final int colorHandOutline = 2131099866;
        public static final int colorOnBackground = 2131099867;
        public static final int colorOnPrimary = 2131099868;
        public static final int colorOnSecondary = 2131099869;
        public static final int colorOnSurface = 2131099870;
        public static final int colorOvalError = 2131099871;
        public static final int colorOvalNoError = 2131099872;
        public static final int colorPrimary = 2131099873;
        public static final int colorSecondary = 2131099874;
        public static final int colorSmile = 2131099875;
        public static final int colorSuccess = 2131099876;
        public static final int colorSurface = 2131099877;
        public static final int colorTextCountdownTimer = 2131099878;
        public static final int colorVignette = 2131099879;
        public static final int color_oval = 2131099881;

        private color() {}
    }

    public static final class dimen {
        public static final int facialcapture_workflow_horizontal_margin = 2131165466;
        public static final int facialcapture_workflow_horizontal_margin_double = 2131165467;
        public static final int facialcapture_workflow_horizontal_margin_half = 2131165468;
        public static final int facialcapture_workflow_vertical_margin = 2131165469;
        public static final int facialcapture_workflow_vertical_margin_double = 2131165470;
        public static final int facialcapture_workflow_vertical_margin_half = 2131165471;

        private dimen() {}
    }

    public static final class drawable {
        public static final int facial_capture_success_dialog = 2131231170;
        public static final int facialcapture_button_help = 2131231171;
        public static final int facialcapture_camera_cancel_icon = 2131231172;
        public static final int facialcapture_camera_shutter_icon = 2131231173;
        public static final int facialcapture_capture_help_icon = 2131231174;
        public static final int facialcapture_capture_success = 2131231175;
        public static final int facialcapture_help_error_auto_1 = 2131231176;
        public static final int facialcapture_help_error_auto_2 = 2131231177;
        public static final int facialcapture_help_error_auto_3 = 2131231178;
        public static final int facialcapture_help_error_auto_4 = 2131231179;
        public static final int facialcapture_help_error_auto_5 = 2131231180;
        public static final int facialcapture_misnap_powered_by_mitek = 2131231181;
        public static final int facialcapture_overlay_and_oval = 2131231182;
        public static final int facialcapture_real_time_messages = 2131231183;
        public static final int facialcapture_timeout_auto = 2131231184;
        public static final int facialcapture_timeout_manual = 2131231185;
        public static final int facialcapture_timer_icon = 2131231186;
        public static final int facialcapture_tutorial_animation = 2131231187;
        public static final int facialcapture_tutorial_auto_animation_1 = 2131231188;
        public static final int facialcapture_tutorial_auto_animation_2 = 2131231189;

        private drawable() {}
    }

    public static final class id {
        public static final int autoCaptureGroup = 2131362121;
        public static final int buttonAutoCapture = 2131362333;
        public static final int buttonCancel = 2131362334;
        public static final int buttonCapture = 2131362335;
        public static final int buttonConfirmImage = 2131362336;
        public static final int buttonContinue = 2131362338;
        public static final int buttonManualCapture = 2131362340;
        public static final int buttonRetake = 2131362342;
        public static final int captureReviewText = 2131362402;
        public static final int container = 2131362682;
        public static final int countdownTimer = 2131362714;
        public static final int facialcapture_overlay_layout = 2131363108;
        public static final int guidelineBottomButton = 2131363287;
        public static final int guidelineBottomImage = 2131363288;
        public static final int guidelineBottomImageRow1 = 2131363289;
        public static final int guidelineBottomImageRow2 = 2131363290;
        public static final int guidelineEndButton = 2131363291;
        public static final int guidelineEndButtonAutoCapture = 2131363292;
        public static final int guidelineEndButtonConfirmImage = 2131363293;
        public static final int guidelineEndButtonManualCapture = 2131363294;
        public static final int guidelineEndButtonRetake = 2131363295;
        public static final int guidelineEndMargin = 2131363296;
        public static final int guidelineMarginTop10 = 2131363297;
        public static final int guidelineMarginTop2 = 2131363298;
        public static final int guidelineMarginTop25 = 2131363299;
        public static final int guidelineStartButton = 2131363300;
        public static final int guidelineStartButtonAutoCapture = 2131363301;
        public static final int guidelineStartButtonConfirmImage = 2131363302;
        public static final int guidelineStartButtonManualCapture = 2131363303;
        public static final int guidelineStartButtonRetake = 2131363304;
        public static final int guidelineStartMargin = 2131363305;
        public static final int guidelineTopButton = 2131363306;
        public static final int guidelineTopCaptureButton = 2131363307;
        public static final int guidelineTopImage = 2131363308;
        public static final int guidelineTopImageRow1 = 2131363309;
        public static final int guidelineTopImageRow2 = 2131363310;
        public static final int hintMessage = 2131363349;
        public static final int iconTimer = 2131363382;
        public static final int image = 2131363397;
        public static final int imageAutoCapture = 2131363398;
        public static final int imageManualCapture = 2131363400;
        public static final int imagePreview = 2131363402;
        public static final int imageStep1 = 2131363403;
        public static final int imageStep2 = 2131363404;
        public static final int imageStep3 = 2131363405;
        public static final int imageStep4 = 2131363406;
        public static final int imageStep5 = 2131363407;
        public static final int manualCaptureGroup = 2131363805;
        public static final int messageAutoCapture = 2131363872;
        public static final int messageInstructions = 2131363873;
        public static final int messageManualCapture = 2131363874;
        public static final int messageStep1 = 2131363875;
        public static final int messageStep2 = 2131363876;
        public static final int messageStep3 = 2131363877;
        public static final int messageStep4 = 2131363878;
        public static final int messageStep5 = 2131363879;
        public static final int messageTimeAgain = 2131363882;
        public static final int messageTimer = 2131363883;
        public static final int oval = 2131364276;
        public static final int step1Group = 2131365124;
        public static final int step2Group = 2131365125;
        public static final int step3Group = 2131365126;
        public static final int step4Group = 2131365127;
        public static final int step5Group = 2131365128;
        public static final int successDialog = 2131365239;
        public static final int successDialogText = 2131365240;
        public static final int titleDo = 2131365399;
        public static final int titleDoNot = 2131365400;

        private id() {}
    }

    public static final class layout {
        public static final int facialcapture_activity_facialcaptureworkflow = 2131558661;
        public static final int facialcapture_fragment_auto_mode_failover = 2131558662;
        public static final int facialcapture_fragment_auto_mode_help = 2131558663;
        public static final int facialcapture_fragment_auto_mode_tutorial = 2131558664;
        public static final int facialcapture_fragment_facialcapture_overlay = 2131558665;
        public static final int facialcapture_fragment_manual_mode_help = 2131558666;
        public static final int facialcapture_fragment_manual_review = 2131558667;

        private layout() {}
    }

    public static final class string {
        public static final int auto_mode_failure_message = 2131886318;
        public static final int facialcapture_auto_mode_help_cancel_button_text = 2131887356;
        public static final int facialcapture_auto_mode_help_do_message_first = 2131887357;
        public static final int facialcapture_auto_mode_help_do_message_second = 2131887358;
        public static final int facialcapture_auto_mode_help_do_message_third_iqa_only = 2131887359;
        public static final int facialcapture_auto_mode_help_do_message_third_smile = 2131887360;
        public static final int facialcapture_auto_mode_help_do_not_message_first = 2131887361;
        public static final int facialcapture_auto_mode_help_do_not_message_second = 2131887362;
        public static final int facialcapture_auto_mode_help_do_not_title = 2131887363;
        public static final int facialcapture_auto_mode_help_do_title = 2131887364;
        public static final int facialcapture_auto_mode_help_iqa_only_tts = 2131887365;
        public static final int facialcapture_auto_mode_help_process_button_text = 2131887366;
        public static final int facialcapture_auto_mode_help_smile_tts = 2131887367;
        public static final int facialcapture_auto_mode_tutorial_button_text = 2131887368;
        public static final int facialcapture_auto_mode_tutorial_tts = 2131887369;
        public static final int facialcapture_camera_permission_rationale = 2131887371;
        public static final int facialcapture_camera_permission_title = 2131887372;
        public static final int facialcapture_capture_review_confirm_button_text = 2131887373;
        public static final int facialcapture_capture_review_message = 2131887374;
        public static final int facialcapture_capture_review_retake_button_text = 2131887375;
        public static final int facialcapture_capture_review_tts = 2131887376;
        public static final int facialcapture_manual_mode_help_do_message_first = 2131887377;
        public static final int facialcapture_manual_mode_help_do_message_second = 2131887378;
        public static final int facialcapture_manual_mode_help_do_not_message_first = 2131887379;
        public static final int facialcapture_manual_mode_help_do_not_message_second = 2131887380;
        public static final int facialcapture_manual_mode_help_do_not_title = 2131887381;
        public static final int facialcapture_manual_mode_help_do_title = 2131887382;
        public static final int facialcapture_manual_mode_help_process_button_text = 2131887383;
        public static final int facialcapture_manual_mode_help_tts = 2131887384;
        public static final int facialcapture_overlay_cancel_button = 2131887385;
        public static final int facialcapture_overlay_help_button = 2131887386;
        public static final int facialcapture_overlay_message_face_get_closer = 2131887387;
        public static final int facialcapture_overlay_message_face_move_further_away = 2131887388;
        public static final int facialcapture_overlay_message_face_not_found = 2131887389;
        public static final int facialcapture_overlay_message_face_straighten = 2131887390;
        public static final int facialcapture_overlay_message_hold_still = 2131887391;
        public static final int facialcapture_overlay_message_multiple_faces_found = 2131887392;
        public static final int facialcapture_overlay_message_press_button_when_ready = 2131887393;
        public static final int facialcapture_overlay_message_smile_now = 2131887394;
        public static final int facialcapture_overlay_message_stop_smiling = 2131887395;
        public static final int facialcapture_overlay_success_text = 2131887396;
        public static final int facialcapture_timeout_auto_capture = 2131887397;
        public static final int facialcapture_timeout_auto_capture_button_text = 2131887398;
        public static final int facialcapture_timeout_manual_capture = 2131887399;
        public static final int facialcapture_timeout_manual_capture_button_text = 2131887400;
        public static final int facialcapture_timeout_message_1 = 2131887401;
        public static final int facialcapture_timeout_message_2 = 2131887402;
        public static final int facialcapture_timeout_tts = 2131887403;
        public static final int facialcapture_workflow_activity_label = 2131887406;
        public static final int manual = 2131887870;
        public static final int retry = 2131888849;
        public static final int success_message = 2131889300;

        private string() {}
    }

    public static final class style {
        public static final int AlertButtonStyle = 2131951673;
        public static final int CustomAlertDialog = 2131951941;
        public static final int FacialCaptureWorkflowTheme = 2131951977;
        public static final int FacialCaptureWorkflowTheme_Button = 2131951978;
        public static final int FacialCaptureWorkflowTheme_Button_Borderless = 2131951979;
        public static final int FacialCaptureWorkflowTheme_Button_Outlined = 2131951980;
        public static final int FacialCaptureWorkflowTheme_Dialog = 2131951981;
        public static final int FacialCaptureWorkflowTheme_TextAppearance_CountdownTimer = 2131951982;
        public static final int FacialCaptureWorkflowTheme_TextAppearance_Display1 = 2131951983;
        public static final int FacialCaptureWorkflowTheme_TextAppearance_Headline = 2131951984;
        public static final int FacialCaptureWorkflowTheme_TextAppearance_Headline_Medium = 2131951985;
        public static final int FacialCaptureWorkflowTheme_TextAppearance_Medium = 2131951986;
        public static final int FacialCaptureWorkflowTheme_TextAppearance_Small = 2131951987;
        public static final int Widget_CountdownTimer = 2131952493;

        private style() {}
    }

    public static final class styleable {
        public static final int CountdownTimerView_android_animation = 0;
        public static final int CountdownTimerView_countdownTimerStyle = 1;
        public static final int CountdownTimerView_labels = 2;
        public static final int CountdownTimerView_time = 3;
        public static final int[] CountdownTimerView = new int[]{
                16843213, 2130968922, 2130969190, 2130969780
        };

        private styleable() {}
    }
}
