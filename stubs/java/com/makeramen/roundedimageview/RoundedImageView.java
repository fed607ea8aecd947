/* Stand-in for makeramen RoundedImageView: an ImageView clipped to rounded corners or an oval,
 * from setCornerRadius/setOval or the riv_corner_radius / riv_oval layout attributes. */
package com.makeramen.roundedimageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // No border attributes or per-corner radii are read. The library can draw a border and
        // round each corner separately.
        if (attrs != null) {
            oval = attrs.getAttributeBooleanValue(NS, "riv_oval", false);
            // A riv_corner_radius given as a dimension resource reference reads as 0 here, since
            // only literal dip, dp, sp or px text is parsed. The library resolves such references.
            cornerRadius = parseDimension(attrs.getAttributeValue(NS, "riv_corner_radius"));
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (oval) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            }
        });
        setClipToOutline(oval || cornerRadius > 0);
    }

    // binary layout XML gives dimensions back as text such as "10.0dip"
    private float parseDimension(String value) {
        if (value == null) {
            return 0;
        }
        String[][] units = {{"dip", "dp"}, {"sp"}, {"px"}};
        int[] types = {TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_SP, TypedValue.COMPLEX_UNIT_PX};
        for (int i = 0; i < units.length; i++) {
            for (String unit : units[i]) {
                if (value.endsWith(unit)) {
                    try {
                        float number = Float.parseFloat(value.substring(0, value.length() - unit.length()));
                        return TypedValue.applyDimension(types[i], number, getResources().getDisplayMetrics());
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        setClipToOutline(oval || cornerRadius > 0);
        invalidateOutline();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        setClipToOutline(oval || cornerRadius > 0);
        invalidateOutline();
    }
}
