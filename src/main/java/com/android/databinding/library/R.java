package com.android.databinding.library;

public final class R {
   private R() {
   }

   public static final class bool {
      public static final int abc_action_bar_embed_tabs = 2131034112;

      private bool() {
      }
   }

   public static final class color {
      public static final int notification_action_color_filter = 2131099769;
      public static final int notification_icon_bg_color = 2131099770;
      public static final int ripple_material_light = 2131099781;
      public static final int secondary_text_default_material_light = 2131099783;

      private color() {
      }
   }

   public static final class dimen {
      public static final int compat_button_inset_horizontal_material = 2131165265;
      public static final int compat_button_inset_vertical_material = 2131165266;
      public static final int compat_button_padding_horizontal_material = 2131165267;
      public static final int compat_button_padding_vertical_material = 2131165268;
      public static final int compat_control_corner_material = 2131165269;
      public static final int notification_action_icon_size = 2131165382;
      public static final int notification_action_text_size = 2131165383;
      public static final int notification_big_circle_margin = 2131165384;
      public static final int notification_content_margin_start = 2131165385;
      public static final int notification_large_icon_height = 2131165386;
      public static final int notification_large_icon_width = 2131165387;
      public static final int notification_main_column_padding_top = 2131165388;
      public static final int notification_media_narrow_margin = 2131165389;
      public static final int notification_right_icon_size = 2131165390;
      public static final int notification_right_side_padding_top = 2131165391;
      public static final int notification_small_icon_background_padding = 2131165392;
      public static final int notification_small_icon_size_as_large = 2131165393;
      public static final int notification_subtext_size = 2131165394;
      public static final int notification_top_pad = 2131165395;
      public static final int notification_top_pad_large_text = 2131165396;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int notification_action_background = 2131230852;
      public static final int notification_bg = 2131230853;
      public static final int notification_bg_low = 2131230854;
      public static final int notification_bg_low_normal = 2131230855;
      public static final int notification_bg_low_pressed = 2131230856;
      public static final int notification_bg_normal = 2131230857;
      public static final int notification_bg_normal_pressed = 2131230858;
      public static final int notification_icon_background = 2131230859;
      public static final int notification_template_icon_bg = 2131230860;
      public static final int notification_template_icon_low_bg = 2131230861;
      public static final int notification_tile_bg = 2131230862;
      public static final int notify_panel_notification_icon_bg = 2131230863;

      private drawable() {
      }
   }

   public static final class id {
      public static final int action_container = 2131296271;
      public static final int action_divider = 2131296273;
      public static final int action_image = 2131296274;
      public static final int action_text = 2131296281;
      public static final int actions = 2131296282;
      public static final int async = 2131296291;
      public static final int blocking = 2131296294;
      public static final int chronometer = 2131296303;
      public static final int dataBinding = 2131296320;
      public static final int forever = 2131296345;
      public static final int icon = 2131296351;
      public static final int icon_group = 2131296352;
      public static final int info = 2131296357;
      public static final int italic = 2131296358;
      public static final int line1 = 2131296366;
      public static final int line3 = 2131296367;
      public static final int normal = 2131296387;
      public static final int notification_background = 2131296388;
      public static final int notification_main_column = 2131296389;
      public static final int notification_main_column_container = 2131296390;
      public static final int right_icon = 2131296404;
      public static final int right_side = 2131296405;
      public static final int text = 2131296453;
      public static final int text2 = 2131296454;
      public static final int time = 2131296464;
      public static final int title = 2131296465;

      private id() {
      }
   }

   public static final class integer {
      public static final int status_bar_notification_info_maxnum = 2131361807;

      private integer() {
      }
   }

   public static final class layout {
      public static final int notification_action = 2131492924;
      public static final int notification_action_tombstone = 2131492925;
      public static final int notification_template_custom_big = 2131492932;
      public static final int notification_template_icon_group = 2131492933;
      public static final int notification_template_part_chronometer = 2131492937;
      public static final int notification_template_part_time = 2131492938;

      private layout() {
      }
   }

   public static final class string {
      public static final int status_bar_notification_info_overflow = 2131689648;

      private string() {
      }
   }

   public static final class style {
      public static final int TextAppearance_Compat_Notification = 2131755292;
      public static final int TextAppearance_Compat_Notification_Info = 2131755293;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131755295;
      public static final int TextAppearance_Compat_Notification_Time = 2131755298;
      public static final int TextAppearance_Compat_Notification_Title = 2131755300;
      public static final int Widget_Compat_NotificationActionContainer = 2131755475;
      public static final int Widget_Compat_NotificationActionText = 2131755476;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] FontFamily = new int[]{2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797};
      public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968790, 2130968798, 2130968799, 2130968800, 2130969048};
      public static final int FontFamilyFont_android_font = 0;
      public static final int FontFamilyFont_android_fontStyle = 2;
      public static final int FontFamilyFont_android_fontVariationSettings = 4;
      public static final int FontFamilyFont_android_fontWeight = 1;
      public static final int FontFamilyFont_android_ttcIndex = 3;
      public static final int FontFamilyFont_font = 5;
      public static final int FontFamilyFont_fontStyle = 6;
      public static final int FontFamilyFont_fontVariationSettings = 7;
      public static final int FontFamilyFont_fontWeight = 8;
      public static final int FontFamilyFont_ttcIndex = 9;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;

      private styleable() {
      }
   }

   public static final class attr {
      public static final int font = 2130968790;
      public static final int fontProviderAuthority = 2130968792;
      public static final int fontProviderCerts = 2130968793;
      public static final int fontProviderFetchStrategy = 2130968794;
      public static final int fontProviderFetchTimeout = 2130968795;
      public static final int fontProviderPackage = 2130968796;
      public static final int fontProviderQuery = 2130968797;
      public static final int fontStyle = 2130968798;
      public static final int fontWeight = 2130968800;

      private attr() {
      }
   }
}
