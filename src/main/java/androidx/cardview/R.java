package androidx.cardview;

public final class R {

    private R() {
        /*empty*/
    }

    /**
     * Attributes that can be used with a CardView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_android_minWidth android:minWidth}</td><td>{@code dimension} The minimum width the CardView will use.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_android_minHeight android:minHeight}</td><td>{@code dimension} The minimum height the CardView will use.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_cardBackgroundColor cardBackgroundColor}</td><td>{@code color} Sets the background color of the CardView.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_contentPadding contentPadding}</td><td>{@code dimension} Sets a padding for the CardView's content.
     * In addition, you can directly set the contentPaddingLeft, contentPaddingTop,
     * contentPaddingRight and contentPaddingBottom to set each padding differently.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_contentPaddingLeft contentPaddingLeft}</td><td>{@code integer} Sets a padding for the CardView's content.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_contentPaddingTop contentPaddingTop}</td><td>{@code integer} Sets a padding for the CardView's content.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_contentPaddingRight contentPaddingRight}</td><td>{@code integer} Sets a padding for the CardView's content.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_contentPaddingBottom contentPaddingBottom}</td><td>{@code integer} Sets a padding for the CardView's content.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_cardCornerRadius cardCornerRadius}</td><td>{@code dimension} Sets the corner radius of the corners when the CardView's
     * preventCornerOverlap is true.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_cardElevation cardElevation}</td><td>{@code dimension} Sets the elevation of the CardView over its child
     * views and their shadows.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_cardMaxElevation cardMaxElevation}</td><td>{@code dimension} Sets the maximum elevation the CardView can
     * use to cast shadows.</td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_cardUseCompatPadding cardUseCompatPadding}</td><td>{@code boolean} Sets whether the CardView should add extra padding
     * to draw shadows, which will reserve space for the shadow when the
     * elevation is too large. If true, the CardView works as expected in
     * API 21+ and it adds additional padding for API 17-20 possibly
     * because of the lack of clipPath. See
     * <a href="#setUseCompatPadding(boolean)">setUseCompatPadding(boolean)</a></td></tr>
     * <tr><td>{@link androidx.cardview.R.styleable#CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</td><td>{@code boolean} Sets whether CardView should add padding to its
     * content in order to prevent content from overlapping with rounded
     * corners. If true the CardView works as expected in API 21+ and it
     * does not add additional padding for API 17-20 possibly because of
     * the lack of clipPath. See
     * <a href="#setPreventCornerOverlap(boolean)">setPreventCornerOverlap(boolean)</a></td></tr>
     * </table>
     * @see #CardView_android_minWidth
     * @see #CardView_android_minHeight
     * @see #CardView_cardBackgroundColor
     * @see #CardView_cardCornerRadius
     * @see #CardView_cardElevation
     * @see #CardView_cardMaxElevation
     * @see #CardView_cardPreventCornerOverlap
     * @see #CardView_cardUseCompatPadding
     * @see #CardView_contentPadding
     * @see #CardView_contentPaddingBottom
     * @see #CardView_contentPaddingLeft
     * @see #CardView_contentPaddingRight
     * @see #CardView_contentPaddingTop
     */
    public static final class styleable {
        private styleable() {
        }

        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#minWidth android:minWidth}
         * attribute's value can be found in the
         * {@link #CardView}
         * array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "{@code 14.5sp}".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * </p>
         *
         * @attr name android:minWidth
         * @see #CardView
         */
        public static final int CardView_android_minWidth = 0;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#minHeight android:minHeight}
         * attribute's value can be found in the
         * {@link #CardView}
         * array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "{@code 14.5sp}".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * </p>
         *
         * @attr name android:minHeight
         * @see #CardView
         */
        public static final int CardView_android_minHeight = 1;
        /**
         * <p><description>Sets the background color of the CardView.</description>
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardBackgroundColor
         * @see #CardView
         */
        public static final int CardView_cardBackgroundColor = 2;
        /**
         * <p><description>
         * Sets the corner radius of the corners when the CardView's preventCornerOverlap is true.
         * </description>
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardCornerRadius
         * @see #CardView
         */
        public static final int CardView_cardCornerRadius = 3;
        /**
         * <p><description>
         * Sets the elevation of the CardView over its child views and their shadows.
         * </description>
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardElevation
         * @see #CardView
         */
        public static final int CardView_cardElevation = 4;
        /**
         * <p><description>
         * Sets the maximum elevation the CardView can use to cast shadows.
         * </description>
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardMaxElevation
         * @see #CardView
         */
        public static final int CardView_cardMaxElevation = 5;
        /**
         * <p>
         * <description>
         * Sets whether CardView should add padding to its content in order to prevent content from
         * overlapping with rounded corners. If true the CardView works as expected in API 21+ and it
         * does not add additional padding for API 17-20 possibly because of the lack of clipPath.
         * </description>
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardPreventCornerOverlap
         * @see #CardView
         */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /**
         * <p><description>
         * Sets whether the CardView should add extra padding to draw shadows, which will reserve
         * space for the shadow when the elevation is too large. If true, the CardView works as
         * expected in API 21+ and it adds additional padding for API 17-20 possibly because of the
         * lack of clipPath
         * </description>
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardUseCompatPadding
         * @see #CardView
         */
        public static final int CardView_cardUseCompatPadding = 7;
        /**
         * <p><description>
         * Sets a padding for the CardView's content. In addition, you can directly set the
         * contentPaddingLeft, contentPaddingTop, contentPaddingRight and contentPaddingBottom
         * attributes to set each padding differently
         * </description>
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPadding
         * @see #CardView
         */
        public static final int CardView_contentPadding = 8;
        /**
         * <p><description>
         * Sets a padding for the CardView's content.
         * </description>
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPaddingBottom
         * @see #CardView
         */
        public static final int CardView_contentPaddingBottom = 9;
        /**
         * <p><description>
         * Sets a padding for the CardView's content.
         * </description>
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPaddingLeft
         * @see #CardView
         */
        public static final int CardView_contentPaddingLeft = 10;
        /**
         * <p><description>
         * Sets a padding for the CardView's content.
         * </description>
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPaddingRight
         * @see #CardView
         */
        public static final int CardView_contentPaddingRight = 11;
        /**
         * <p><description>
         * Sets a padding for the CardView's content.
         * </description>
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPaddingTop
         * @see #CardView
         */
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {
            0x0101013f, 0x01010140, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation,
            R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding,
            R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
        };
    }

    public static final class style {
        private style() {
        }

        public static final int Base_CardView = 0x7f120020;
        public static final int CardView = 0x7f120120;
        public static final int CardView_Dark = 0x7f120121;
        public static final int CardView_Light = 0x7f120122;
    }

    public static final class dimen {
        private dimen() {
        }
        public static final int cardview_compat_inset_shadow = 0x7f07006c;
        public static final int cardview_default_elevation = 0x7f07006d;
        public static final int cardview_default_radius = 0x7f07006e;
    }

    public static final class color {
        private color() {
        }
        public static final int cardview_dark_background = 0x7f06002d;
        public static final int cardview_light_background = 0x7f06002e;
        public static final int cardview_shadow_end_color = 0x7f06002f;
        public static final int cardview_shadow_start_color = 0x7f060030;
    }

    public static final class attr {
        private attr() {
        }
        public static final int cardBackgroundColor = 0x7f04007d;
        public static final int cardCornerRadius = 0x7f04007e;
        public static final int cardElevation = 0x7f04007f;
        public static final int cardMaxElevation = 0x7f040081;
        public static final int cardPreventCornerOverlap = 0x7f040082;
        public static final int cardUseCompatPadding = 0x7f040083;
        public static final int cardViewStyle = 0x7f040084;
        public static final int contentPadding = 0x7f0400df;
        public static final int contentPaddingBottom = 0x7f0400e0;
        public static final int contentPaddingLeft = 0x7f0400e1;
        public static final int contentPaddingRight = 0x7f0400e2;
        public static final int contentPaddingTop = 0x7f0400e3;
    }
}
