package com.valtetra.drawable;

public final class R {

    public static final class attr {
        public static final int td_arrowHeadLength = 0x7f010007;
        public static final int td_arrowShaftLength = 0x7f010008;
        public static final int td_color = 0x7f010175;
        public static final int td_crossLength = 0x7f010009;
        public static final int td_drawableSize = 0x7f010177;
        public static final int td_gapSize = 0x7f01000a;
        public static final int td_searchLength = 0x7f01000b;
        public static final int td_searchRadius = 0x7f01000c;
        public static final int td_spin = 0x7f010176;
        public static final int td_stroke = 0x7f010178;

        public static final int drawerArrowDrawableStyle = 0x7f010000;
        public static final int searchArrowDrawableStyle = 0x7f010005;
        public static final int searchCrossDrawableStyle = 0x7f010006;
      }

      public static final class style {
        public static final int DrawerArrowDrawable = 0x7f0a00db;
        public static final int SearchArrowDrawable = 0x7f0a00f2;
        public static final int SearchCrossDrawable = 0x7f0a00f3;
          public static final int ToggleDrawable = 0x7f0a0147;
      }

      public static final class styleable {
        public static final int[] DrawerArrowToggle = {
          0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
          0x7f0100d7, 0x7f0100d8, 0x7f0100d9, 0x7f0100da,
          0x7f0100db, 0x7f0100dc, 0x7f0100dd, 0x7f0100de
        };
        public static final int[] ToggleDrawable = {
          0x7f010175, 0x7f010176, 0x7f010177, 0x7f010178
        };
        public static final int[] SearchArrowToggle = {
          0x7f010007, 0x7f010008, 0x7f01000b, 0x7f01000c
        };
        public static final int[] SearchCrossToggle = {
          0x7f010009, 0x7f01000b, 0x7f01000c
        };
          public static final int ToggleDrawable_td_stroke    = 3;
          public static final int ToggleDrawable_td_drawableSize = 2;
          public static final int ToggleDrawable_td_spin        = 1;
          public static final int ToggleDrawable_td_color       = 0;
          public static final int SearchCrossToggle_td_crossLength     = 0;
          public static final int SearchCrossToggle_td_searchLength    = 1;
          public static final int SearchCrossToggle_td_searchRadius    = 2;
          public static final int SearchArrowToggle_td_arrowHeadLength  = 0;
          public static final int SearchArrowToggle_td_arrowShaftLength = 1;
          public static final int SearchArrowToggle_td_searchLength     = 2;
          public static final int SearchArrowToggle_td_searchRadius     = 3;
          public static final int DrawerArrowToggle_td_arrowHeadLength  = 0;
          public static final int DrawerArrowToggle_td_arrowShaftLength = 1;
          public static final int DrawerArrowToggle_td_crossLength      = 2;
          public static final int DrawerArrowToggle_td_gapSize          = 3;
      }
}
