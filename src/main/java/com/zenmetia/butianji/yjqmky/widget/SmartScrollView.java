/*
 * Adds nothing to NestedScrollView; its one constructor takes the XML attributes, as layout
 * inflation needs.
 */
package com.zenmetia.butianji.yjqmky.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.widget.NestedScrollView;

public class SmartScrollView extends NestedScrollView {

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
