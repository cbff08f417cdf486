package com.dravador.resources;

/**
 * Generated resource class. The nested styleable class holds the attribute
 * index constants and the int arrays that map each custom view's attributes
 * to their resource ids.
 */
public final class R {

    public static final class styleable {
        private styleable() {}

        public static final int[] ImageAndTextView = { 0x7f040233, 0x7f040475 };
        public static final int ImageAndTextView_imageUrl = 0;
        public static final int ImageAndTextView_text = 1;

        public static final int[] InkPageIndicator = { 0x7f040043, 0x7f040163, 0x7f04018f, 0x7f040190, 0x7f04037d };
        public static final int InkPageIndicator_animationDuration = 0;
        public static final int InkPageIndicator_currentPageIndicatorColor = 1;
        public static final int InkPageIndicator_dotDiameter = 2;
        public static final int InkPageIndicator_dotGap = 3;
        public static final int InkPageIndicator_pageIndicatorColor = 4;

        public static final int[] ListingsFilterWidget = { 0x7f040271 };
        public static final int ListingsFilterWidget_layoutType = 0;

        public static final int[] OverlayView = { 0x7f0401a7 };
        public static final int OverlayView_editable = 0;

        public static final int[] PMAvataarGlideImageView = { 0x7f0403ba };
        public static final int PMAvataarGlideImageView_retail_condition = 0;

        public static final int[] PMBaseSlider = {
                0x01010024, 0x01010146, 0x010102de, 0x010102df,
                0x7f040209, 0x7f04020a, 0x7f0404a5, 0x7f0404a6,
                0x7f0404a7, 0x7f0404ad, 0x7f0404ae, 0x7f0404af,
                0x7f0404d2, 0x7f0404d3, 0x7f0404d4, 0x7f0404d6
        };
        public static final int PMBaseSlider_android_value = 0;
        public static final int PMBaseSlider_android_stepSize = 1;
        public static final int PMBaseSlider_android_valueFrom = 2;
        public static final int PMBaseSlider_android_valueTo = 3;
        public static final int PMBaseSlider_haloColor = 4;
        public static final int PMBaseSlider_haloRadius = 5;
        public static final int PMBaseSlider_thumbColor = 6;
        public static final int PMBaseSlider_thumbElevation = 7;
        public static final int PMBaseSlider_thumbRadius = 8;
        public static final int PMBaseSlider_tickColor = 9;
        public static final int PMBaseSlider_tickColorActive = 10;
        public static final int PMBaseSlider_tickColorInactive = 11;
        public static final int PMBaseSlider_trackColor = 12;
        public static final int PMBaseSlider_trackColorActive = 13;
        public static final int PMBaseSlider_trackColorInactive = 14;
        public static final int PMBaseSlider_trackHeight = 15;

        public static final int[] PMCommon = { 0x7f0401f7 };
        public static final int PMCommon_fontSize = 0;

        public static final int[] PMEditText = { 0x7f040333, 0x7f040340, 0x7f0403b8 };
        public static final int PMEditText_message = 0;
        public static final int PMEditText_mode = 1;
        public static final int PMEditText_required = 2;

        public static final int[] PMEditTextCustom = { 0x7f040172, 0x7f040173 };
        public static final int PMEditTextCustom_custom_view = 0;
        public static final int PMEditTextCustom_customview_id = 1;

        public static final int[] PMEditTextFloatingLabel = {
                0x7f04005a, 0x7f040090, 0x7f0400cb, 0x7f0401a6,
                0x7f040217, 0x7f040368, 0x7f04043a
        };
        public static final int PMEditTextFloatingLabel_automation_id = 0;
        public static final int PMEditTextFloatingLabel_bottom_hint = 1;
        public static final int PMEditTextFloatingLabel_chars_counter = 2;
        public static final int PMEditTextFloatingLabel_editText_id = 3;
        public static final int PMEditTextFloatingLabel_hintAnimOnLoad = 4;
        public static final int PMEditTextFloatingLabel_nextFocusEditText = 5;
        public static final int PMEditTextFloatingLabel_static_hint = 6;

        public static final int[] PMEditTextSpinner = { 0x7f040423, 0x7f040424 };
        public static final int PMEditTextSpinner_spinner_heigth = 0;
        public static final int PMEditTextSpinner_spinner_width = 1;

        public static final int[] PMFlowLayout = {
                0x010100af, 0x010100c4, 0x7f040178,
                0x7f04026e, 0x7f04032d, 0x7f040505
        };
        public static final int PMFlowLayout_android_gravity = 0;
        public static final int PMFlowLayout_android_orientation = 1;
        public static final int PMFlowLayout_debugDraw = 2;
        public static final int PMFlowLayout_layoutDirection = 3;
        public static final int PMFlowLayout_maxLines = 4;
        public static final int PMFlowLayout_weightDefault = 5;

        public static final int[] PMFlowLayout_LayoutParams = {
                0x010100b3, 0x7f0402c7, 0x7f0402cf
        };
        public static final int PMFlowLayout_LayoutParams_android_layout_gravity = 0;
        public static final int PMFlowLayout_LayoutParams_layout_newLine = 1;
        public static final int PMFlowLayout_LayoutParams_layout_weight = 2;

        public static final int[] PMGlideImageView = {
                0x7f04004f, 0x7f040087, 0x7f0400f7, 0x7f040158,
                0x7f040159, 0x7f04017d, 0x7f0401fb, 0x7f0401fc,
                0x7f04022f, 0x7f0403f5, 0x7f0404db
        };
        public static final int PMGlideImageView_aspect_ratio = 0;
        public static final int PMGlideImageView_borderType = 1;
        public static final int PMGlideImageView_clickable = 2;
        public static final int PMGlideImageView_corner_radius = 3;
        public static final int PMGlideImageView_corner_type = 4;
        public static final int PMGlideImageView_default_image = 5;
        public static final int PMGlideImageView_font_family = 6;
        public static final int PMGlideImageView_font_size = 7;
        public static final int PMGlideImageView_imageLayoutType = 8;
        public static final int PMGlideImageView_showBorder = 9;
        public static final int PMGlideImageView_transformation = 10;

        public static final int[] PMHeightBasedImageView = { 0x7f04044d, 0x7f04044e };
        public static final int PMHeightBasedImageView_suggested_height = 0;
        public static final int PMHeightBasedImageView_suggested_minheight = 1;

        public static final int[] PMSearchWidget = { 0x7f040400, 0x7f040403 };
        public static final int PMSearchWidget_show_bottom_line = 0;
        public static final int PMSearchWidget_show_label = 1;

        public static final int[] PMSuffixEditText = { 0x7f040447, 0x7f04044b };
        public static final int PMSuffixEditText_suffix = 0;
        public static final int PMSuffixEditText_suffix_color = 1;

        public static final int[] PMTabButton = { 0x7f040000, 0x7f0401ff, 0x7f0403d5, 0x7f040470 };
        public static final int PMTabButton_PMIcon = 0;
        public static final int PMTabButton_fragmentId = 1;
        public static final int PMTabButton_selectedIcon = 2;
        public static final int PMTabButton_tag = 3;

        public static final int[] PMTextView = { 0x7f04016f, 0x7f0402da, 0x7f0402db, 0x7f0402dc };
        public static final int PMTextView_customSize = 0;
        public static final int PMTextView_linkBold = 1;
        public static final int PMTextView_linkColor = 2;
        public static final int PMTextView_linkUnderline = 3;

        public static final int[] PMToolbar = { 0x7f04005b };
        public static final int PMToolbar_back_arrow_tint = 0;

        public static final int[] ScrollingPagerIndicator = {
                0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419,
                0x7f04041a, 0x7f04041b, 0x7f04041c, 0x7f04041d,
                0x7f04041e, 0x7f04041f
        };
        public static final int ScrollingPagerIndicator_spi_dotColor = 0;
        public static final int ScrollingPagerIndicator_spi_dotMinimumSize = 1;
        public static final int ScrollingPagerIndicator_spi_dotSelectedColor = 2;
        public static final int ScrollingPagerIndicator_spi_dotSelectedSize = 3;
        public static final int ScrollingPagerIndicator_spi_dotSize = 4;
        public static final int ScrollingPagerIndicator_spi_dotSpacing = 5;
        public static final int ScrollingPagerIndicator_spi_looped = 6;
        public static final int ScrollingPagerIndicator_spi_orientation = 7;
        public static final int ScrollingPagerIndicator_spi_visibleDotCount = 8;
        public static final int ScrollingPagerIndicator_spi_visibleDotThreshold = 9;

        public static final int[] SearchFilterTextView = { 0x7f040040 };
        public static final int SearchFilterTextView_analytics_label = 0;

        public static final int[] SwipeToActionView = { 0x7f040027 };
        public static final int SwipeToActionView_action_label = 0;

        public static final int[] ZoomImageView = {
                0x7f04051a, 0x7f04051b, 0x7f04051c, 0x7f04051d,
                0x7f04051e, 0x7f04051f, 0x7f040520, 0x7f040521,
                0x7f040522, 0x7f040523
        };
        public static final int ZoomImageView_zoomage_animateOnReset = 0;
        public static final int ZoomImageView_zoomage_autoCenter = 1;
        public static final int ZoomImageView_zoomage_autoResetMode = 2;
        public static final int ZoomImageView_zoomage_doubleTapToZoom = 3;
        public static final int ZoomImageView_zoomage_doubleTapToZoomScaleFactor = 4;
        public static final int ZoomImageView_zoomage_maxScale = 5;
        public static final int ZoomImageView_zoomage_minScale = 6;
        public static final int ZoomImageView_zoomage_restrictBounds = 7;
        public static final int ZoomImageView_zoomage_translatable = 8;
        public static final int ZoomImageView_zoomage_zoomable = 9;

        public static final int[] CameraViewportRectView = { 0x7f040161 };
        public static final int CameraViewportRectView_cropBox = 0;

        public static final int[] CollectionSortWidget = { 0x7f0400a4, 0x7f040506 };
        public static final int CollectionSortWidget_buttonCount = 0;
        public static final int CollectionSortWidget_widgetMode = 1;

        public static final int[] FormAutoFillEditText = {
                0x01010220, 0x01010264, 0x7f0401a4,
                0x7f040240, 0x7f040241, 0x7f040244,
                0x7f0403f6, 0x7f04044c
        };
        public static final int FormAutoFillEditText_android_inputType = 0;
        public static final int FormAutoFillEditText_android_imeOptions = 1;
        public static final int FormAutoFillEditText_editTextId = 2;
        public static final int FormAutoFillEditText_isEditable = 3;
        public static final int FormAutoFillEditText_isFocusDisabled = 4;
        public static final int FormAutoFillEditText_isSingleLine = 5;
        public static final int FormAutoFillEditText_showCounterAt = 6;
        public static final int FormAutoFillEditText_suffixedHint = 7;

        public static final int[] FormEditText = {
                0x01010220, 0x01010264, 0x7f0401a4,
                0x7f04023f, 0x7f040240, 0x7f040241,
                0x7f040244, 0x7f0403f6, 0x7f04044c
        };
        public static final int FormEditText_android_inputType = 0;
        public static final int FormEditText_android_imeOptions = 1;
        public static final int FormEditText_editTextId = 2;
        public static final int FormEditText_isAllowContinuedInput = 3;
        public static final int FormEditText_isEditable = 4;
        public static final int FormEditText_isFocusDisabled = 5;
        public static final int FormEditText_isSingleLine = 6;
        public static final int FormEditText_showCounterAt = 7;
        public static final int FormEditText_suffixedHint = 8;
    }
}
