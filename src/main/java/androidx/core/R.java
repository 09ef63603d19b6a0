package androidx.core;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 0x7f040027;
    public static final int font = 0x7f0400eb;
    public static final int fontProviderAuthority = 0x7f0400ed;
    public static final int fontProviderCerts = 0x7f0400ee;
    public static final int fontProviderFetchStrategy = 0x7f0400ef;
    public static final int fontProviderFetchTimeout = 0x7f0400f0;
    public static final int fontProviderPackage = 0x7f0400f1;
    public static final int fontProviderQuery = 0x7f0400f2;
    public static final int fontStyle = 0x7f0400f3;
    public static final int fontVariationSettings = 0x7f0400f4;
    public static final int fontWeight = 0x7f0400f5;
    public static final int ttcIndex = 0x7f040242;

    private attr() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f060092;
    public static final int notification_icon_bg_color = 0x7f060093;
    public static final int ripple_material_light = 0x7f06009e;
    public static final int secondary_text_default_material_light = 0x7f0600a0;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f070056;
    public static final int compat_button_inset_vertical_material = 0x7f070057;
    public static final int compat_button_padding_horizontal_material = 0x7f070058;
    public static final int compat_button_padding_vertical_material = 0x7f070059;
    public static final int compat_control_corner_material = 0x7f07005a;
    public static final int compat_notification_large_icon_max_height = 0x7f07005b;
    public static final int compat_notification_large_icon_max_width = 0x7f07005c;
    public static final int notification_action_icon_size = 0x7f0700e5;
    public static final int notification_action_text_size = 0x7f0700e6;
    public static final int notification_big_circle_margin = 0x7f0700e7;
    public static final int notification_content_margin_start = 0x7f0700e8;
    public static final int notification_large_icon_height = 0x7f0700e9;
    public static final int notification_large_icon_width = 0x7f0700ea;
    public static final int notification_main_column_padding_top = 0x7f0700eb;
    public static final int notification_media_narrow_margin = 0x7f0700ec;
    public static final int notification_right_icon_size = 0x7f0700ed;
    public static final int notification_right_side_padding_top = 0x7f0700ee;
    public static final int notification_small_icon_background_padding = 0x7f0700ef;
    public static final int notification_small_icon_size_as_large = 0x7f0700f0;
    public static final int notification_subtext_size = 0x7f0700f1;
    public static final int notification_top_pad = 0x7f0700f2;
    public static final int notification_top_pad_large_text = 0x7f0700f3;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f0800b2;
    public static final int notification_bg = 0x7f0800b3;
    public static final int notification_bg_low = 0x7f0800b4;
    public static final int notification_bg_low_normal = 0x7f0800b5;
    public static final int notification_bg_low_pressed = 0x7f0800b6;
    public static final int notification_bg_normal = 0x7f0800b7;
    public static final int notification_bg_normal_pressed = 0x7f0800b8;
    public static final int notification_icon_background = 0x7f0800b9;
    public static final int notification_template_icon_bg = 0x7f0800ba;
    public static final int notification_template_icon_low_bg = 0x7f0800bb;
    public static final int notification_tile_bg = 0x7f0800bc;
    public static final int notify_panel_notification_icon_bg = 0x7f0800bd;

    private drawable() {}
  }

  public static final class id {
    public static final int action_container = 0x7f090025;
    public static final int action_divider = 0x7f090028;
    public static final int action_image = 0x7f090032;
    public static final int action_text = 0x7f090040;
    public static final int actions = 0x7f090041;
    public static final int async = 0x7f090051;
    public static final int blocking = 0x7f09005e;
    public static final int chronometer = 0x7f090091;
    public static final int forever = 0x7f0900ce;
    public static final int icon = 0x7f0900d8;
    public static final int icon_group = 0x7f0900d9;
    public static final int info = 0x7f0900e3;
    public static final int italic = 0x7f0900e5;
    public static final int line1 = 0x7f0900f7;
    public static final int line3 = 0x7f0900f8;
    public static final int normal = 0x7f090117;
    public static final int notification_background = 0x7f090118;
    public static final int notification_main_column = 0x7f090119;
    public static final int notification_main_column_container = 0x7f09011a;
    public static final int right_icon = 0x7f09013b;
    public static final int right_side = 0x7f09013c;
    public static final int tag_transition_group = 0x7f090170;
    public static final int tag_unhandled_key_event_manager = 0x7f090171;
    public static final int tag_unhandled_key_listeners = 0x7f090172;
    public static final int text = 0x7f090174;
    public static final int text2 = 0x7f090175;
    public static final int time = 0x7f090183;
    public static final int title = 0x7f090184;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0a0015;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 0x7f0c007c;
    public static final int notification_action_tombstone = 0x7f0c007d;
    public static final int notification_template_custom_big = 0x7f0c0084;
    public static final int notification_template_icon_group = 0x7f0c0085;
    public static final int notification_template_part_chronometer = 0x7f0c0089;
    public static final int notification_template_part_time = 0x7f0c008a;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f0f01e6;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f10012e;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f10012f;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100131;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f100134;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f100136;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1001e0;
    public static final int Widget_Compat_NotificationActionText = 0x7f1001e1;

    private style() {}
  }

  public static final class styleable {
    public static final int ColorStateListItem_alpha = 0x00000002;
    public static final int ColorStateListItem_android_alpha = 0x00000001;
    public static final int ColorStateListItem_android_color = 0x00000000;
    public static final int[] ColorStateListItem = new int[] {
      0x010101a5, 0x0101031f, 0x7f040027
    };
    public static final int[] FontFamily = new int[] {
      0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2
    };
    public static final int FontFamilyFont_android_font = 0x00000000;
    public static final int FontFamilyFont_android_fontStyle = 0x00000002;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
    public static final int FontFamilyFont_android_fontWeight = 0x00000001;
    public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
    public static final int FontFamilyFont_font = 0x00000005;
    public static final int FontFamilyFont_fontStyle = 0x00000006;
    public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
    public static final int FontFamilyFont_fontWeight = 0x00000008;
    public static final int FontFamilyFont_ttcIndex = 0x00000009;
    public static final int[] FontFamilyFont = new int[] {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0400eb, 0x7f0400f3, 0x7f0400f4,
      0x7f0400f5, 0x7f040242
    };
    public static final int FontFamily_fontProviderAuthority = 0x00000000;
    public static final int FontFamily_fontProviderCerts = 0x00000001;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
    public static final int FontFamily_fontProviderPackage = 0x00000004;
    public static final int FontFamily_fontProviderQuery = 0x00000005;
    public static final int GradientColorItem_android_color = 0x00000000;
    public static final int GradientColorItem_android_offset = 0x00000001;
    public static final int[] GradientColorItem = new int[] {
      0x010101a5, 0x01010514
    };
    public static final int GradientColor_android_centerColor = 0x00000007;
    public static final int GradientColor_android_centerX = 0x00000003;
    public static final int GradientColor_android_centerY = 0x00000004;
    public static final int GradientColor_android_endColor = 0x00000001;
    public static final int GradientColor_android_endX = 0x0000000a;
    public static final int GradientColor_android_endY = 0x0000000b;
    public static final int GradientColor_android_gradientRadius = 0x00000005;
    public static final int GradientColor_android_startColor = 0x00000000;
    public static final int GradientColor_android_startX = 0x00000008;
    public static final int GradientColor_android_startY = 0x00000009;
    public static final int GradientColor_android_tileMode = 0x00000006;
    public static final int GradientColor_android_type = 0x00000002;
    public static final int[] GradientColor = new int[] {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    private styleable() {}
  }
}
