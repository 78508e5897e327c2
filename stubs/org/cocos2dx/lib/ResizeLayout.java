/*
 * Stand-in for the cocos2d-x engine's root layout, which is not served and is not rebuilt here.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class ResizeLayout extends FrameLayout {

    public ResizeLayout(Context context) {
        super(context);
    }
}
