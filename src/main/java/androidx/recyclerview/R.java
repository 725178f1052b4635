package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int layoutManager = 0x7f04031d;
        public static final int reverseLayout = 0x7f04049e;
        public static final int spanCount = 0x7f040518;
        public static final int stackFromEnd = 0x7f040523;
        public static final int recyclerViewStyle = 0x7f040494;
        public static final int fastScrollVerticalThumbDrawable = 0x7f04025b;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f04024f;
        public static final int fastScrollEnabled = 0x7f04024e;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f040250;
        public static final int fastScrollVerticalTrackDrawable = 0x7f04025c;

        private attr() {}
    }

    public static final class dimen {
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0703f0;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0703f1;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0703ef;
        public static final int fastscroll_default_thickness = 0x7f0703bd;
        public static final int fastscroll_margin = 0x7f0703c1;
        public static final int fastscroll_minimum_range = 0x7f0703c2;

        private dimen() {}
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 0x7f0a0321;

        private id() {}
    }

    public static final class styleable {
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100eb, 0x010100f1,
            0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f04025b, 0x7f04025c,
            0x7f04031d, 0x7f04049e, 0x7f040518, 0x7f040523
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {}
    }
}
