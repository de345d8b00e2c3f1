package com.briretix.thrift;

public final class R {
    public static final class drawable {
        public static final int left_menu_bt_bg = 0x7f0200b6;
    }
    public static final class id {
        public static final int iv_image = 0x7f0e015d;
        public static final int tv_text = 0x7f0e015e;
    }
    public static final class layout {
        public static final int left_menu_button = 0x7f04006f;
    }
    public static final class styleable {
        public static final int[] FlowLayout = { 0x010100af };
        public static final int FlowLayout_android_gravity = 0;
        public static final int[] FlowLayout_Layout = { 0x010100b3 };
        public static final int FlowLayout_Layout_android_layout_gravity = 0;
    }
}
