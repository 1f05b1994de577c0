package com.google.android.material;

public final class R {

    /**
     * Holds the integer IDs of dimension resources, one public static final int per name, so code can
     * write R.dimen.name instead of a literal number. Every ID follows the Android resource ID layout
     * 0xPPTTEEEE: the top byte is the package, the next byte is the resource type, and the low 16 bits
     * are the entry index. All IDs here share the prefix 0x7f07, so only the entry index tells them
     * apart. Because the top byte is 0x7f, the sign bit is always clear, so every ID here is a
     * positive, nonzero int. An ID only means something against the resource table it was generated
     * for. Used with any other table, it resolves to a different resource or to none.
     */
    public static final class dimen {
        /**
         * Fields with an initializer are compile-time constants. javac copies the number into every
         * class that reads them, so changing a value here has no effect on already-compiled callers
         * until they are rebuilt. Reading such a field also does not trigger initialization of this
         * class. These fields can serve as switch case labels and annotation values.
         */
        public static final int abc_action_bar_content_inset_material     = 0x7f070002;
        public static final int abc_action_bar_content_inset_with_nav     = 0x7f070003;
        public static final int abc_action_bar_default_height_material    = 0x7f070004;
        public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
        public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
        public static final int abc_action_bar_elevation_material         = 0x7f070007;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
        public static final int abc_action_bar_stacked_max_height          = 0x7f07000b;
        public static final int abc_action_bar_stacked_tab_max_width       = 0x7f07000c;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
        public static final int abc_action_button_min_height_material      = 0x7f07000f;
        public static final int abc_action_button_min_width_material       = 0x7f070010;
        public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
        public static final int abc_alert_dialog_button_bar_height         = 0x7f070012;
        public static final int abc_alert_dialog_button_dimen             = 0x7f070013;
        public static final int abc_button_inset_horizontal_material       = 0x7f070014;
        public static final int abc_button_inset_vertical_material         = 0x7f070015;
        public static final int abc_button_padding_horizontal_material    = 0x7f070016;
        public static final int abc_button_padding_vertical_material       = 0x7f070017;
        public static final int abc_cascading_menus_min_smallest_width     = 0x7f070018;
        public static final int abc_config_prefDialogWidth                 = 0x7f070019;
        public static final int abc_control_corner_material                = 0x7f07001a;
        public static final int abc_control_inset_material                = 0x7f07001b;
        public static final int abc_control_padding_material              = 0x7f07001c;
        public static final int abc_dialog_corner_radius_material          = 0x7f07001d;
        public static final int abc_dialog_fixed_height_major              = 0x7f07001e;
        public static final int abc_dialog_fixed_height_minor              = 0x7f07001f;
        public static final int abc_dialog_fixed_width_major               = 0x7f070020;
        public static final int abc_dialog_fixed_width_minor               = 0x7f070021;
        public static final int abc_dialog_list_padding_bottom_no_buttons  = 0x7f070022;
        public static final int abc_dialog_list_padding_top_no_title       = 0x7f070023;
        public static final int abc_dialog_min_width_major                 = 0x7f070024;
        public static final int abc_dialog_min_width_minor                 = 0x7f070025;
        public static final int abc_dialog_padding_material                = 0x7f070026;
        public static final int abc_dialog_padding_top_material            = 0x7f070027;
        public static final int abc_dialog_title_divider_material          = 0x7f070028;
        public static final int abc_disabled_alpha_material_dark            = 0x7f070029;
        public static final int abc_disabled_alpha_material_light          = 0x7f07002a;
        public static final int abc_dropdownitem_icon_width                = 0x7f07002b;
        public static final int abc_dropdownitem_text_padding_left          = 0x7f07002c;
        public static final int abc_dropdownitem_text_padding_right         = 0x7f07002d;
        public static final int abc_edit_text_inset_bottom_material        = 0x7f07002e;
        public static final int abc_edit_text_inset_horizontal_material    = 0x7f07002f;
        public static final int abc_edit_text_inset_top_material           = 0x7f070030;
        public static final int abc_floating_window_z                       = 0x7f070031;
        public static final int abc_list_item_height_large_material        = 0x7f070032;
        public static final int abc_list_item_height_material              = 0x7f070033;
        public static final int abc_list_item_height_small_material        = 0x7f070034;
        public static final int abc_list_item_padding_horizontal_material   = 0x7f070035;
        public static final int abc_panel_menu_list_width                   = 0x7f070036;
        public static final int abc_progress_bar_height_material            = 0x7f070037;
        public static final int abc_search_view_preferred_height            = 0x7f070038;
        public static final int abc_search_view_preferred_width             = 0x7f070039;
        public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
        public static final int abc_seekbar_track_progress_height_material  = 0x7f07003b;
        /**
         * The entry indices are not contiguous. This field is 0x7f07003c, and the next one is
         * 0x7f070040, a gap of 4. No ID can be worked out by adding one to its neighbour, so each
         * value has to be taken as written.
         */
        public static final int abc_select_dialog_padding_start_material    = 0x7f07003c;
        public static final int abc_switch_padding                          = 0x7f070040;
        public static final int abc_text_size_body_1_material                = 0x7f070041;
        public static final int abc_text_size_body_2_material                = 0x7f070042;
        public static final int abc_text_size_button_material                = 0x7f070043;
        public static final int abc_text_size_caption_material               = 0x7f070044;
        public static final int abc_text_size_display_1_material             = 0x7f070045;
        public static final int abc_text_size_display_2_material             = 0x7f070046;
        public static final int abc_text_size_display_3_material             = 0x7f070047;
        public static final int abc_text_size_display_4_material             = 0x7f070048;
        public static final int abc_text_size_headline_material              = 0x7f070049;
        public static final int abc_text_size_large_material                 = 0x7f07004a;
        public static final int abc_text_size_medium_material                = 0x7f07004b;
        public static final int abc_text_size_menu_header_material           = 0x7f07004c;
        public static final int abc_text_size_menu_material                  = 0x7f07004d;
        public static final int abc_text_size_small_material                 = 0x7f07004e;
        public static final int abc_text_size_subhead_material               = 0x7f07004f;
        public static final int abc_text_size_subtitle_material_toolbar     = 0x7f070050;
        public static final int abc_text_size_title_material                = 0x7f070051;
        public static final int abc_text_size_title_material_toolbar        = 0x7f070052;
        /**
         * Another jump in the sequence. abc_text_size_title_material_toolbar is 0x7f070052 and
         * action_bar_size is 0x7f07005a, a difference of 8.
         */
        public static final int action_bar_size                            = 0x7f07005a;
        public static final int appcompat_dialog_background_inset          = 0x7f07005b;
        /**
         * A larger jump. appcompat_dialog_background_inset is 0x7f07005b and
         * cardview_compat_inset_shadow is 0x7f070150, a difference of 0xf5, or 245 entries.
         */
        public static final int cardview_compat_inset_shadow               = 0x7f070150;
        public static final int cardview_default_elevation                  = 0x7f070151;
        public static final int cardview_default_radius                     = 0x7f070152;
        public static final int compat_button_inset_horizontal_material     = 0x7f070165;
        public static final int compat_button_inset_vertical_material       = 0x7f070166;
        public static final int compat_button_padding_horizontal_material   = 0x7f070167;
        public static final int compat_button_padding_vertical_material     = 0x7f070168;
        public static final int compat_control_corner_material              = 0x7f070169;
        public static final int compat_notification_large_icon_max_height   = 0x7f07016a;
        public static final int compat_notification_large_icon_max_width    = 0x7f07016b;
        /**
         * default_dimension at 0x7f070197 is immediately followed in the sequence by
         * design_appbar_elevation at 0x7f070198, which is assigned in the static block below.
         * Neighbouring IDs are therefore split between initializers and the static block.
         */
        public static final int default_dimension                            = 0x7f070197;

        /**
         * From here on, some fields are blank finals with no initializer. Their values are assigned
         * once in the static block, so they are not compile-time constants. Every read goes through
         * the field at run time, and the first read triggers initialization of this class. They cannot
         * be used as switch case labels or in annotations, unlike the initialized fields around them.
         * Giving one of them an initializer as well as a static assignment, or removing its static
         * assignment, is a compile error, because a blank final must be assigned exactly once.
         */
        public static final int design_appbar_elevation;
        public static final int design_bottom_navigation_active_item_max_width;
        public static final int design_bottom_navigation_active_item_min_width;
        /**
         * This constant sits between blank finals in the numbering.
         * design_bottom_navigation_active_item_max_width is 0x7f070199 and _min_width is 0x7f07019a,
         * both set in the static block, and this field is 0x7f07019b. Checking for an unused or
         * duplicate ID means reading both the declarations and the static block.
         */
        public static final int design_bottom_navigation_active_text_size              = 0x7f07019b;
        public static final int design_bottom_navigation_elevation                    = 0x7f07019c;
        /**
         * The run 0x7f07019d to 0x7f0701a1 belongs to the five blank finals from here down to
         * design_bottom_navigation_margin. design_bottom_navigation_shadow_height then resumes with
         * 0x7f0701a2.
         */
        public static final int design_bottom_navigation_height;
        public static final int design_bottom_navigation_icon_size;
        public static final int design_bottom_navigation_item_max_width;
        public static final int design_bottom_navigation_item_min_width;
        public static final int design_bottom_navigation_margin;
        public static final int design_bottom_navigation_shadow_height                = 0x7f0701a2;
        public static final int design_bottom_navigation_text_size                    = 0x7f0701a3;
        public static final int design_bottom_sheet_elevation                        = 0x7f0701a4;
        public static final int design_bottom_sheet_modal_elevation                   = 0x7f0701a5;
        public static final int design_bottom_sheet_peek_height_min;
        public static final int design_fab_border_width                             = 0x7f0701a7;
        public static final int design_fab_elevation                                = 0x7f0701a8;
        public static final int design_fab_image_size                               = 0x7f0701a9;
        public static final int design_fab_size_mini;
        public static final int design_fab_size_normal;
        public static final int design_fab_translation_z_hovered_focused             = 0x7f0701ac;
        public static final int design_fab_translation_z_pressed                     = 0x7f0701ad;
        public static final int design_navigation_elevation                          = 0x7f0701ae;
        public static final int design_navigation_icon_padding                       = 0x7f0701af;
        public static final int design_navigation_icon_size;
        public static final int design_navigation_item_horizontal_padding            = 0x7f0701b1;
        public static final int design_navigation_item_icon_padding                  = 0x7f0701b2;
        public static final int design_navigation_max_width                          = 0x7f0701b3;
        public static final int design_navigation_padding_bottom                     = 0x7f0701b4;
        public static final int design_navigation_separator_vertical_padding;
        public static final int design_snackbar_action_inline_max_width               = 0x7f0701b6;
        public static final int design_snackbar_action_text_color_alpha             = 0x7f0701b7;
        public static final int design_snackbar_background_corner_radius            = 0x7f0701b8;
        public static final int design_snackbar_elevation                           = 0x7f0701b9;
        public static final int design_snackbar_extra_spacing_horizontal            = 0x7f0701ba;
        public static final int design_snackbar_max_width                           = 0x7f0701bb;
        public static final int design_snackbar_min_width                           = 0x7f0701bc;
        public static final int design_snackbar_padding_horizontal                  = 0x7f0701bd;
        public static final int design_snackbar_padding_vertical;
        public static final int design_snackbar_padding_vertical_2lines;
        public static final int design_snackbar_text_size                           = 0x7f0701c0;
        public static final int design_tab_max_width                                = 0x7f0701c1;
        public static final int design_tab_scrollable_min_width;
        public static final int design_tab_text_size                                 = 0x7f0701c3;
        public static final int design_tab_text_size_2line;
        public static final int design_textinput_caption_translate_y;
        /**
         * Another jump. design_textinput_caption_translate_y is assigned 0x7f0701c5 in the static
         * block, and this field is 0x7f0701d0.
         */
        public static final int disabled_alpha_material_dark                        = 0x7f0701d0;
        public static final int disabled_alpha_material_light                       = 0x7f0701d1;
        public static final int fastscroll_default_thickness                        = 0x7f0701da;
        public static final int fastscroll_margin                                   = 0x7f0701db;
        public static final int fastscroll_minimum_range                            = 0x7f0701dc;
        public static final int highlight_alpha_material_colored                    = 0x7f0701e4;
        public static final int highlight_alpha_material_dark                       = 0x7f0701e5;
        public static final int highlight_alpha_material_light                      = 0x7f0701e6;
        public static final int hint_alpha_material_dark                            = 0x7f0701e7;
        public static final int hint_alpha_material_light                           = 0x7f0701e8;
        public static final int hint_pressed_alpha_material_dark                    = 0x7f0701e9;
        public static final int hint_pressed_alpha_material_light                   = 0x7f0701ea;
        public static final int item_touch_helper_max_drag_scroll_per_frame         = 0x7f070208;
        public static final int item_touch_helper_swipe_escape_max_velocity         = 0x7f070209;
        public static final int item_touch_helper_swipe_escape_velocity             = 0x7f07020a;
        public static final int material_emphasis_disabled                           = 0x7f070255;
        public static final int material_emphasis_high_type                         = 0x7f070256;
        public static final int material_emphasis_medium                            = 0x7f070257;
        public static final int material_text_view_test_line_height                 = 0x7f070258;
        public static final int material_text_view_test_line_height_override        = 0x7f070259;
        public static final int mtrl_alert_dialog_background_inset_bottom           = 0x7f070279;
        public static final int mtrl_alert_dialog_background_inset_end               = 0x7f07027a;
        public static final int mtrl_alert_dialog_background_inset_start             = 0x7f07027b;
        public static final int mtrl_alert_dialog_background_inset_top                = 0x7f07027c;
        public static final int mtrl_alert_dialog_picker_background_inset           = 0x7f07027d;
        /**
         * The badge fields 0x7f07027e to 0x7f070283 are mixed. mtrl_badge_text_size holds 0x7f070282
         * as a constant, and the other five are assigned in the static block. The ascending order by
         * name still holds across both kinds.
         */
        public static final int mtrl_badge_horizontal_edge_offset;
        public static final int mtrl_badge_long_text_horizontal_padding;
        public static final int mtrl_badge_radius;
        public static final int mtrl_badge_text_horizontal_edge_offset;
        public static final int mtrl_badge_text_size                                  = 0x7f070282;
        public static final int mtrl_badge_with_text_radius;
        public static final int mtrl_bottomappbar_fabOffsetEndMode;
        public static final int mtrl_bottomappbar_fab_bottom_margin;
        public static final int mtrl_bottomappbar_fab_cradle_margin                 = 0x7f070286;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius   = 0x7f070287;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset          = 0x7f070288;
        public static final int mtrl_bottomappbar_height                            = 0x7f070289;
        public static final int mtrl_btn_corner_radius                               = 0x7f07028a;
        public static final int mtrl_btn_dialog_btn_min_width                        = 0x7f07028b;
        public static final int mtrl_btn_disabled_elevation                         = 0x7f07028c;
        public static final int mtrl_btn_disabled_z                                  = 0x7f07028d;
        public static final int mtrl_btn_elevation                                  = 0x7f07028e;
        public static final int mtrl_btn_focused_z                                   = 0x7f07028f;
        public static final int mtrl_btn_hovered_z                                   = 0x7f070290;
        public static final int mtrl_btn_icon_btn_padding_left                      = 0x7f070291;
        public static final int mtrl_btn_icon_padding                                = 0x7f070292;
        public static final int mtrl_btn_inset                                      = 0x7f070293;
        public static final int mtrl_btn_letter_spacing                              = 0x7f070294;
        public static final int mtrl_btn_padding_bottom                              = 0x7f070295;
        public static final int mtrl_btn_padding_left                                = 0x7f070296;
        public static final int mtrl_btn_padding_right                               = 0x7f070297;
        public static final int mtrl_btn_padding_top                                 = 0x7f070298;
        public static final int mtrl_btn_pressed_z                                   = 0x7f070299;
        public static final int mtrl_btn_stroke_size                                 = 0x7f07029a;
        public static final int mtrl_btn_text_btn_icon_padding                       = 0x7f07029b;
        public static final int mtrl_btn_text_btn_padding_left                        = 0x7f07029c;
        public static final int mtrl_btn_text_btn_padding_right                      = 0x7f07029d;
        public static final int mtrl_btn_text_size                                   = 0x7f07029e;
        public static final int mtrl_btn_z                                           = 0x7f07029f;
        public static final int mtrl_calendar_action_height                          = 0x7f0702a0;
        public static final int mtrl_calendar_action_padding                        = 0x7f0702a1;
        /**
         * The calendar IDs run from 0x7f0702a0 to 0x7f0702c8. Blank finals fill 0x7f0702a2,
         * 0x7f0702a3, 0x7f0702a5, 0x7f0702a9 to 0x7f0702ab, and 0x7f0702b6 to 0x7f0702bb. The rest are
         * constants.
         */
        public static final int mtrl_calendar_bottom_padding;
        public static final int mtrl_calendar_content_padding;
        public static final int mtrl_calendar_day_corner                              = 0x7f0702a4;
        public static final int mtrl_calendar_day_height;
        public static final int mtrl_calendar_day_horizontal_padding                 = 0x7f0702a6;
        public static final int mtrl_calendar_day_today_stroke                      = 0x7f0702a7;
        public static final int mtrl_calendar_day_vertical_padding                   = 0x7f0702a8;
        public static final int mtrl_calendar_day_width;
        public static final int mtrl_calendar_days_of_week_height;
        public static final int mtrl_calendar_dialog_background_inset;
        public static final int mtrl_calendar_header_content_padding                 = 0x7f0702ac;
        public static final int mtrl_calendar_header_content_padding_fullscreen      = 0x7f0702ad;
        public static final int mtrl_calendar_header_divider_thickness              = 0x7f0702ae;
        public static final int mtrl_calendar_header_height                         = 0x7f0702af;
        public static final int mtrl_calendar_header_height_fullscreen              = 0x7f0702b0;
        public static final int mtrl_calendar_header_selection_line_height          = 0x7f0702b1;
        public static final int mtrl_calendar_header_text_padding                   = 0x7f0702b2;
        public static final int mtrl_calendar_header_toggle_margin_bottom           = 0x7f0702b3;
        public static final int mtrl_calendar_header_toggle_margin_top              = 0x7f0702b4;
        public static final int mtrl_calendar_landscape_header_width               = 0x7f0702b5;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis;
        public static final int mtrl_calendar_month_horizontal_padding;
        public static final int mtrl_calendar_month_vertical_padding;
        public static final int mtrl_calendar_navigation_bottom_padding;
        public static final int mtrl_calendar_navigation_height;
        public static final int mtrl_calendar_navigation_top_padding;
        public static final int mtrl_calendar_pre_l_text_clip_padding                = 0x7f0702bc;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen   = 0x7f0702bd;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom     = 0x7f0702be;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0702bf;
        public static final int mtrl_calendar_selection_text_baseline_to_top         = 0x7f0702c0;
        public static final int mtrl_calendar_text_input_padding_top                = 0x7f0702c1;
        public static final int mtrl_calendar_title_baseline_to_top                 = 0x7f0702c2;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen       = 0x7f0702c3;
        public static final int mtrl_calendar_year_corner                            = 0x7f0702c4;
        public static final int mtrl_calendar_year_height                           = 0x7f0702c5;
        public static final int mtrl_calendar_year_horizontal_padding               = 0x7f0702c6;
        public static final int mtrl_calendar_year_vertical_padding                  = 0x7f0702c7;
        public static final int mtrl_calendar_year_width                            = 0x7f0702c8;
        public static final int mtrl_card_checked_icon_margin;
        public static final int mtrl_card_checked_icon_size;
        public static final int mtrl_card_corner_radius                              = 0x7f0702cb;
        public static final int mtrl_card_dragged_z                                  = 0x7f0702cc;
        public static final int mtrl_card_elevation                                  = 0x7f0702cd;
        public static final int mtrl_card_spacing                                   = 0x7f0702ce;
        public static final int mtrl_chip_pressed_translation_z                      = 0x7f0702cf;
        public static final int mtrl_chip_text_size                                  = 0x7f0702d0;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset       = 0x7f0702d2;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
        public static final int mtrl_extended_fab_bottom_padding                      = 0x7f0702d4;
        public static final int mtrl_extended_fab_corner_radius                       = 0x7f0702d5;
        public static final int mtrl_extended_fab_disabled_elevation                  = 0x7f0702d6;
        public static final int mtrl_extended_fab_disabled_translation_z               = 0x7f0702d7;
        public static final int mtrl_extended_fab_elevation                            = 0x7f0702d8;
        public static final int mtrl_extended_fab_end_padding                         = 0x7f0702d9;
        public static final int mtrl_extended_fab_end_padding_icon                    = 0x7f0702da;
        public static final int mtrl_extended_fab_icon_size                           = 0x7f0702db;
        public static final int mtrl_extended_fab_icon_text_spacing                   = 0x7f0702dc;
        public static final int mtrl_extended_fab_min_height                          = 0x7f0702dd;
        public static final int mtrl_extended_fab_min_width                            = 0x7f0702de;
        public static final int mtrl_extended_fab_start_padding                       = 0x7f0702df;
        public static final int mtrl_extended_fab_start_padding_icon                  = 0x7f0702e0;
        public static final int mtrl_extended_fab_top_padding                          = 0x7f0702e1;
        public static final int mtrl_extended_fab_translation_z_base                  = 0x7f0702e2;
        public static final int mtrl_extended_fab_translation_z_hovered_focused       = 0x7f0702e3;
        public static final int mtrl_extended_fab_translation_z_pressed                = 0x7f0702e4;
        public static final int mtrl_fab_elevation                                     = 0x7f0702e5;
        public static final int mtrl_fab_min_touch_target;
        public static final int mtrl_fab_translation_z_hovered_focused                 = 0x7f0702e7;
        public static final int mtrl_fab_translation_z_pressed                          = 0x7f0702e8;
        public static final int mtrl_high_ripple_default_alpha                         = 0x7f0702e9;
        public static final int mtrl_high_ripple_focused_alpha                         = 0x7f0702ea;
        public static final int mtrl_high_ripple_hovered_alpha                         = 0x7f0702eb;
        public static final int mtrl_high_ripple_pressed_alpha                          = 0x7f0702ec;
        public static final int mtrl_large_touch_target                                 = 0x7f0702ed;
        public static final int mtrl_low_ripple_default_alpha                         = 0x7f0702ee;
        public static final int mtrl_low_ripple_focused_alpha                         = 0x7f0702ef;
        public static final int mtrl_low_ripple_hovered_alpha                         = 0x7f0702f0;
        public static final int mtrl_low_ripple_pressed_alpha                          = 0x7f0702f1;
        public static final int mtrl_min_touch_target_size                              = 0x7f0702f2;
        public static final int mtrl_navigation_elevation                               = 0x7f0702f3;
        public static final int mtrl_navigation_item_horizontal_padding                 = 0x7f0702f4;
        public static final int mtrl_navigation_item_icon_padding                        = 0x7f0702f5;
        public static final int mtrl_navigation_item_icon_size                           = 0x7f0702f6;
        public static final int mtrl_navigation_item_shape_horizontal_margin             = 0x7f0702f7;
        public static final int mtrl_navigation_item_shape_vertical_margin               = 0x7f0702f8;
        public static final int mtrl_shape_corner_size_large_component                   = 0x7f0702f9;
        public static final int mtrl_shape_corner_size_medium_component                  = 0x7f0702fa;
        public static final int mtrl_shape_corner_size_small_component;
        public static final int mtrl_snackbar_action_text_color_alpha                  = 0x7f0702fc;
        public static final int mtrl_snackbar_background_corner_radius                  = 0x7f0702fd;
        public static final int mtrl_snackbar_background_overlay_color_alpha            = 0x7f0702fe;
        public static final int mtrl_snackbar_margin                                   = 0x7f0702ff;
        public static final int mtrl_switch_thumb_elevation;
        public static final int mtrl_textinput_box_corner_radius_medium                  = 0x7f070301;
        public static final int mtrl_textinput_box_corner_radius_small                   = 0x7f070302;
        public static final int mtrl_textinput_box_label_cutout_padding;
        public static final int mtrl_textinput_box_stroke_width_default;
        public static final int mtrl_textinput_box_stroke_width_focused;
        public static final int mtrl_textinput_end_icon_margin_start                    = 0x7f070306;
        public static final int mtrl_textinput_outline_box_expanded_padding              = 0x7f070307;
        public static final int mtrl_textinput_start_icon_margin_end                     = 0x7f070308;
        public static final int mtrl_toolbar_default_height                             = 0x7f070309;
        public static final int notification_action_icon_size                            = 0x7f07030b;
        public static final int notification_action_text_size                            = 0x7f07030c;
        public static final int notification_big_circle_margin                          = 0x7f07030d;
        public static final int notification_content_margin_start                       = 0x7f07030e;
        public static final int notification_large_icon_height                          = 0x7f07030f;
        public static final int notification_large_icon_width                           = 0x7f070310;
        public static final int notification_main_column_padding_top                    = 0x7f070311;
        public static final int notification_media_narrow_margin                         = 0x7f070312;
        public static final int notification_right_icon_size                             = 0x7f070313;
        public static final int notification_right_side_padding_top                     = 0x7f070314;
        public static final int notification_small_icon_background_padding             = 0x7f070315;
        public static final int notification_small_icon_size_as_large                   = 0x7f070316;
        public static final int notification_subtext_size                                = 0x7f070317;
        public static final int notification_top_pad                                     = 0x7f070318;
        public static final int notification_top_pad_large_text                         = 0x7f070319;
        /**
         * Another jump. mtrl_toolbar_default_height is 0x7f070309, notification_action_icon_size is
         * 0x7f07030b, and notification_top_pad_large_text is 0x7f070319. This field is 0x7f070365.
         */
        public static final int test_mtrl_calendar_day_cornerSize                        = 0x7f070365;
        public static final int tooltip_corner_radius                                    = 0x7f07036a;
        public static final int tooltip_horizontal_padding                                = 0x7f07036b;
        public static final int tooltip_margin                                             = 0x7f07036c;
        public static final int tooltip_precise_anchor_extra_offset                       = 0x7f07036d;
        public static final int tooltip_precise_anchor_threshold                            = 0x7f07036e;
        public static final int tooltip_vertical_padding                                    = 0x7f07036f;
        public static final int tooltip_y_offset_non_touch                                 = 0x7f070370;
        public static final int tooltip_y_offset_touch                                       = 0x7f070371;

        static {
            // Runs once, when the class is first initialized, which happens on the first read of a
            // blank-final field. Each assignment must match the slot its name takes in the ascending
            // sequence. For example, design_appbar_elevation 0x7f070198 lies between default_dimension
            // 0x7f070197 and design_bottom_navigation_active_text_size 0x7f07019b. The assignments
            // follow the same name order as the declarations, so the IDs here also rise steadily.
            design_appbar_elevation = 0x7f070198;
            design_bottom_navigation_active_item_max_width = 0x7f070199;
            design_bottom_navigation_active_item_min_width = 0x7f07019a;
            design_bottom_navigation_height = 0x7f07019d;
            design_bottom_navigation_icon_size = 0x7f07019e;
            design_bottom_navigation_item_max_width = 0x7f07019f;
            design_bottom_navigation_item_min_width = 0x7f0701a0;
            design_bottom_navigation_margin = 0x7f0701a1;
            design_bottom_sheet_peek_height_min = 0x7f0701a6;
            design_fab_size_mini = 0x7f0701aa;
            design_fab_size_normal = 0x7f0701ab;
            design_navigation_icon_size = 0x7f0701b0;
            design_navigation_separator_vertical_padding = 0x7f0701b5;
            design_snackbar_padding_vertical = 0x7f0701be;
            design_snackbar_padding_vertical_2lines = 0x7f0701bf;
            design_tab_scrollable_min_width = 0x7f0701c2;
            design_tab_text_size_2line = 0x7f0701c4;
            design_textinput_caption_translate_y = 0x7f0701c5;
            mtrl_badge_horizontal_edge_offset = 0x7f07027e;
            mtrl_badge_long_text_horizontal_padding = 0x7f07027f;
            mtrl_badge_radius = 0x7f070280;
            mtrl_badge_text_horizontal_edge_offset = 0x7f070281;
            mtrl_badge_with_text_radius = 0x7f070283;
            // The mixed-case name is used as declared. Code refers to the field by this exact
            // spelling.
            mtrl_bottomappbar_fabOffsetEndMode = 0x7f070284;
            mtrl_bottomappbar_fab_bottom_margin = 0x7f070285;
            // These fill the calendar gaps left by the constants. mtrl_calendar_action_padding is
            // 0x7f0702a1, so bottom and content padding take 0x7f0702a2 and 0x7f0702a3.
            // mtrl_calendar_day_corner is 0x7f0702a4, so mtrl_calendar_day_height takes 0x7f0702a5.
            mtrl_calendar_bottom_padding = 0x7f0702a2;
            mtrl_calendar_content_padding = 0x7f0702a3;
            mtrl_calendar_day_height = 0x7f0702a5;
            mtrl_calendar_day_width = 0x7f0702a9;
            mtrl_calendar_days_of_week_height = 0x7f0702aa;
            mtrl_calendar_dialog_background_inset = 0x7f0702ab;
            mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0702b6;
            mtrl_calendar_month_horizontal_padding = 0x7f0702b7;
            mtrl_calendar_month_vertical_padding = 0x7f0702b8;
            mtrl_calendar_navigation_bottom_padding = 0x7f0702b9;
            mtrl_calendar_navigation_height = 0x7f0702ba;
            mtrl_calendar_navigation_top_padding = 0x7f0702bb;
            mtrl_card_checked_icon_margin = 0x7f0702c9;
            mtrl_card_checked_icon_size = 0x7f0702ca;
            mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0702d1;
            mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0702d3;
            mtrl_fab_min_touch_target = 0x7f0702e6;
            mtrl_shape_corner_size_small_component = 0x7f0702fb;
            mtrl_switch_thumb_elevation = 0x7f070300;
            mtrl_textinput_box_label_cutout_padding = 0x7f070303;
            mtrl_textinput_box_stroke_width_default = 0x7f070304;
            mtrl_textinput_box_stroke_width_focused = 0x7f070305;
        }

        /**
         * The private constructor means no instance can be created, and the final class means no
         * subclass can add one. The class is only ever used through its static fields.
         */
        private dimen() {
        }
    }
}
